/*
 * Produces the ItemVehicle from VehicleOrderBuilder.buildVehicleManualCorrelate and executes it
 * through CDBOrderExecutor. A prototype holding only a triliteral is turned by getNewInstance into
 * the instance that carries vehicle data built from the parameters and is then executed.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Order vehicle manual correlation command.
 *
 */
public class VehicleManualCorrelationOrderCommand extends CDBCommandVehicleToRP {

    /**
     * Constructor.
     *
     * @param orderTriliteral the orderTriliteral.
     */
    public VehicleManualCorrelationOrderCommand(final String orderTriliteral) {
        // Prototype form: the base gets null parameters, so data stays null.
        super(orderTriliteral);
    }

    /**
     * Constructor.
     *
     * @param parameters the IOrderParameters.
     */
    protected VehicleManualCorrelationOrderCommand(final IOrderParameters parameters, final String orderTriliteral) {
        super(parameters, orderTriliteral);
        // The base has already stored the triliteral and set order_type from "RTDL" (true gives
        // DL, false gives RT). With null parameters it returned before those steps, but this
        // builder call still runs.
        data = VehicleOrderBuilder.buildVehicleManualCorrelate(parameters);
    }

    /**
     * @see CDBCommandVehicleToRP#getNewInstance(IOrderParameters)
     */
    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
        // Reuses this prototype's triliteral for the new command.
        return new VehicleManualCorrelationOrderCommand(parameters, orderTriliteral);
    }

    /**
     * @see CDBCommandVehicleToRP#execute()
     */
    @Override
    public IOrderResult execute() {
        // Each call constructs its own executor around this command.
        final CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
