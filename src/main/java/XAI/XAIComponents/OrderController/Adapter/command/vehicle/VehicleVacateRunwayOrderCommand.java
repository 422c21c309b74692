/*
 * Wraps the vehicle vacate-runway order as a command. A prototype made from the triliteral alone
 * yields, through getNewInstance, instances whose data VehicleOrderBuilder builds from parameters.
 * execute gives such an instance to a new CDBOrderExecutor and returns that executor's result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class VehicleVacateRunwayOrderCommand extends CDBCommandVehicleToRP {

    public VehicleVacateRunwayOrderCommand(final String orderTriliteral){
        super(orderTriliteral);
    }

    protected VehicleVacateRunwayOrderCommand(final IOrderParameters parameters, final String orderTriliteral){
        super(parameters, orderTriliteral);

        // Build specific order
        this.data = VehicleOrderBuilder.buildVehicleVacateRunway(parameters);
    }

    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
		return new VehicleVacateRunwayOrderCommand(parameters, this.orderTriliteral);
	}

    @Override
    public IOrderResult execute() {
        // Create Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        // Forward command to CDB
        return cdbOrderExecutor.executeCommand();
    }
}
