/*
 * Wraps the vehicle proceed-to order as a command. An instance built from the triliteral alone
 * acts as a factory: getNewInstance turns parameters into a new instance whose data comes from
 * VehicleOrderBuilder. execute hands that instance to a fresh CDBOrderExecutor and returns its
 * result unchanged.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class VehicleProceedToOrderCommand extends CDBCommandVehicleToRP {

    /**
     * This constructor sets no order data itself; this form serves as the template that
     * getNewInstance copies the triliteral from.
     */
    public VehicleProceedToOrderCommand(final String orderTriliteral){
        super(orderTriliteral);
    }

    protected VehicleProceedToOrderCommand(final IOrderParameters parameters, final String orderTriliteral){
        super(parameters, orderTriliteral);

        // Build specific order
        this.data = VehicleOrderBuilder.buildVehicleProceedTo(parameters);
    }

    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
		return new VehicleProceedToOrderCommand(parameters, this.orderTriliteral);
	}

    @Override
    public IOrderResult execute() {
        // Create Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        // Forward command to CDB
        return cdbOrderExecutor.executeCommand();
    }
}
