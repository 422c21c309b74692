/*
 * Turns order parameters into the ItemVehicle from VehicleOrderBuilder.buildVehicleHoldPosition
 * and passes the command to CDBOrderExecutor. The public constructor makes a prototype, and
 * getNewInstance returns the configured instance whose data is set at construction.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Vehicle hold position order command.
 *
 */
public class VehicleHoldPositionOrderCommand extends CDBCommandVehicleToRP {

    /**
     * Constructor.
     *
     * @param orderTriliteral the orderTriliteral.
     */
    public VehicleHoldPositionOrderCommand(final String orderTriliteral) {
        // Records the triliteral only, and data stays null.
        super(orderTriliteral);
    }

    /**
     * Constructor.
     *
     * @param parameters the IOrderParameters.
     */
    protected VehicleHoldPositionOrderCommand(final IOrderParameters parameters, final String orderTriliteral) {
        super(parameters, orderTriliteral);
        // Needs the base to run first: it stores the triliteral and derives order_type from "RTDL"
        // (true gives DL, false gives RT). When parameters is null the base skips both steps, but
        // this builder call still runs.
        data = VehicleOrderBuilder.buildVehicleHoldPosition(parameters);
    }

    /**
     * @see CDBCommandVehicleToRP#getNewInstance(IOrderParameters)
     */
    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
        // Copies this prototype's triliteral into the result.
        return new VehicleHoldPositionOrderCommand(parameters, orderTriliteral);
    }

    /**
     * @see CDBCommandVehicleToRP#execute()
     */
    @Override
    public IOrderResult execute() {
        // Each call creates a new executor and returns its result.
        final CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
