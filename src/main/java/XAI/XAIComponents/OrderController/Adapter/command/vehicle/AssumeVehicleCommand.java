/*
 * Builds the ItemVehicle from VehicleOrderBuilder.buildAssumeVehicle and runs it through
 * CDBOrderExecutor. An instance made from a triliteral alone acts as a prototype, and
 * getNewInstance creates the configured copy that execute runs.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Assume vehicle command.
 *
 */
public class AssumeVehicleCommand extends CDBCommandVehicleToRP {

    /**
     * Constructor.
     *
     * @param orderTriliteral the orderTriliteral.
     */
    public AssumeVehicleCommand(final String orderTriliteral) {
        // Prototype form: the base receives null parameters, so data and order_type stay unset.
        super(orderTriliteral);
    }

    /**
     * Constructor.
     *
     * @param parameters the IOrderParameters.
     */
    protected AssumeVehicleCommand(final IOrderParameters parameters, final String orderTriliteral) {
        super(parameters, orderTriliteral);
        // The base has already stored the triliteral and set order_type from "RTDL" (true gives
        // DL, false gives RT). With null parameters the base returned early, but this builder call
        // still runs.
        data = VehicleOrderBuilder.buildAssumeVehicle(parameters);
    }

    /**
     * @see CDBCommandVehicleToRP#getNewInstance(IOrderParameters)
     */
    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
        return new AssumeVehicleCommand(parameters, orderTriliteral);
    }

    /**
     * @see CDBCommandVehicleToRP#execute()
     */
    @Override
    public IOrderResult execute() {
        // Each call wraps this command in a new executor, where the base version returns null.
        final CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
