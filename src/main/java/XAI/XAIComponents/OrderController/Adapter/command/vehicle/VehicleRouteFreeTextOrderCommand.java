/*
 * Wraps the vehicle route free-text order as a command. A triliteral-only instance acts as a
 * prototype; getNewInstance builds a parameterized instance whose data VehicleOrderBuilder
 * produces. execute passes that instance to a newly made CDBOrderExecutor and returns whatever
 * result it gives back.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class VehicleRouteFreeTextOrderCommand extends CDBCommandVehicleToRP {

    public VehicleRouteFreeTextOrderCommand(final String orderTriliteral){
        super(orderTriliteral);
    }

    protected VehicleRouteFreeTextOrderCommand(final IOrderParameters parameters, final String orderTriliteral){
        super(parameters, orderTriliteral);

        // Build specific order
        this.data = VehicleOrderBuilder.buildVehicleRouteFreeText(parameters);
    }

    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
		// Passing this.orderTriliteral keeps the prototype's triliteral on every instance it
		// creates, so only the parameters differ between them.
		return new VehicleRouteFreeTextOrderCommand(parameters, this.orderTriliteral);
	}

    @Override
    public IOrderResult execute() {
        // Create Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        // Forward command to CDB
        return cdbOrderExecutor.executeCommand();
    }
}
