/*
 * Builds the ItemVehicle from VehicleOrderBuilder.buildTowReleaseVehicle and sends the command
 * through CDBOrderExecutor. The instance made with a triliteral alone is a template, and
 * getNewInstance creates the parameterised command that execute runs.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * TowRelease vehicle order command.
 *
 */
public class TowReleaseVehicleOrderCommand extends CDBCommandVehicleToRP {

    /**
     * Constructor.
     *
     * @param orderTriliteral the orderTriliteral.
     */
    public TowReleaseVehicleOrderCommand(final String orderTriliteral) {
        // Template constructor: data and order_type are left unset.
        super(orderTriliteral);
    }

    /**
     * Constructor.
     *
     * @param parameters the IOrderParameters.
     */
    protected TowReleaseVehicleOrderCommand(final IOrderParameters parameters, final String orderTriliteral) {
        super(parameters, orderTriliteral);
        // order_type is already derived here: an "RTDL" value of true gives DL, false gives RT,
        // and a missing value changes nothing. A null parameters makes the base return early, but
        // the builder is still called with that null.
        data = VehicleOrderBuilder.buildTowReleaseVehicle(parameters);
    }

    /**
     * @see CDBCommandVehicleToRP#getNewInstance(IOrderParameters)
     */
    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
        // The new command reuses this template's triliteral.
        return new TowReleaseVehicleOrderCommand(parameters, orderTriliteral);
    }

    /**
     * @see CDBCommandVehicleToRP#execute()
     */
    @Override
    public IOrderResult execute() {
        // A new executor wraps this command on each call, and its result is returned directly.
        final CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
