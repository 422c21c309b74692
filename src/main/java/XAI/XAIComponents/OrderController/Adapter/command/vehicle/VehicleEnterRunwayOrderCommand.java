/*
 * Creates the ItemVehicle from VehicleOrderBuilder.buildVehicleEnterRunway and executes it via
 * CDBOrderExecutor. A template holding only a triliteral is expanded by getNewInstance into the
 * command that carries data built from the parameters.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Order vehicle enter runway command.
 *
 */
public class VehicleEnterRunwayOrderCommand extends CDBCommandVehicleToRP {

    /**
     * Constructor.
     *
     * @param orderTriliteral the orderTriliteral.
     */
    public VehicleEnterRunwayOrderCommand(final String orderTriliteral) {
        // Template form: the base gets null parameters, so data stays null.
        super(orderTriliteral);
    }

    /**
     * Constructor.
     *
     * @param parameters the IOrderParameters.
     */
    protected VehicleEnterRunwayOrderCommand(final IOrderParameters parameters, final String orderTriliteral) {
        super(parameters, orderTriliteral);
        // The base has already set order_type from "RTDL": true gives DL, false gives RT, and
        // absent leaves it unchanged. On null parameters the base returns early, though this
        // builder call is still made.
        data = VehicleOrderBuilder.buildVehicleEnterRunway(parameters);
    }

    /**
     * @see CDBCommandVehicleToRP#getNewInstance(IOrderParameters)
     */
    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
        // The new command inherits this template's triliteral.
        return new VehicleEnterRunwayOrderCommand(parameters, orderTriliteral);
    }

    /**
     * @see CDBCommandVehicleToRP#execute()
     */
    @Override
    public IOrderResult execute() {
        // Builds a fresh executor around this command on each call.
        final CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
