/*
 * Builds a cancellation ItemVehicle with VehicleOrderBuilder.buildCancellationVehicle and submits
 * it through CDBOrderExecutor. The public constructor makes a template without parameters, and
 * getNewInstance derives a per-order copy whose data is filled during construction.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Cancellation vehicle order command.
 *
 */
public class CancellationVehicleOrderCommand extends CDBCommandVehicleToRP {

    /**
     * Constructor.
     *
     * @param orderTriliteral the orderTriliteral.
     */
    public CancellationVehicleOrderCommand(final String orderTriliteral) {
        // Only orderTriliteral is set here, and data remains null.
        super(orderTriliteral);
    }

    /**
     * Constructor.
     *
     * @param parameters the IOrderParameters.
     */
    protected CancellationVehicleOrderCommand(final IOrderParameters parameters, final String orderTriliteral) {
        super(parameters, orderTriliteral);
        // By this point order_type is fixed: an "RTDL" value of true maps to DL, false maps to RT,
        // and a missing value leaves it unset.
        data = VehicleOrderBuilder.buildCancellationVehicle(parameters);
    }

    /**
     * @see CDBCommandVehicleToRP#getNewInstance(IOrderParameters)
     */
    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
        // The copy takes this template's triliteral, not a value from the parameters.
        return new CancellationVehicleOrderCommand(parameters, orderTriliteral);
    }

    /**
     * @see CDBCommandVehicleToRP#execute()
     */
    @Override
    public IOrderResult execute() {
        final CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        // Returns the executor's result, and the result is not stored on the command.
        return cdbOrderExecutor.executeCommand();
    }
}
