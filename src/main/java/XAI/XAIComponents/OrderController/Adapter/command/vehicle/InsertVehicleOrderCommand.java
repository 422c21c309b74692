/*
 * Produces the ItemVehicle returned by VehicleOrderBuilder.buildInsertVehicle and executes it
 * through CDBOrderExecutor. The public constructor only records the triliteral, and getNewInstance
 * builds a copy from the parameters that carries the vehicle data.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Insert vehicle order command.
 *
 */
public class InsertVehicleOrderCommand extends CDBCommandVehicleToRP {

    /**
     * Constructor.
     *
     * @param orderTriliteral the orderTriliteral.
     */
    public InsertVehicleOrderCommand(final String orderTriliteral) {
        // Template instance: the base gets null parameters, so data stays null here.
        super(orderTriliteral);
    }

    /**
     * Constructor.
     *
     * @param parameters the IOrderParameters.
     */
    protected InsertVehicleOrderCommand(final IOrderParameters parameters, final String orderTriliteral) {
        super(parameters, orderTriliteral);
        // Fills data after the base has mapped "RTDL" to order_type (true gives DL, false gives
        // RT, absent leaves it unset). A null parameters skips that mapping, but the builder is
        // still called.
        data = VehicleOrderBuilder.buildInsertVehicle(parameters);
    }

    /**
     * @see CDBCommandVehicleToRP#getNewInstance(IOrderParameters)
     */
    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
        // The triliteral passes from template to copy unchanged.
        return new InsertVehicleOrderCommand(parameters, orderTriliteral);
    }

    /**
     * @see CDBCommandVehicleToRP#execute()
     */
    @Override
    public IOrderResult execute() {
        final CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        // The executor gets this instance, and getData exposes its ItemVehicle.
        return cdbOrderExecutor.executeCommand();
    }
}
