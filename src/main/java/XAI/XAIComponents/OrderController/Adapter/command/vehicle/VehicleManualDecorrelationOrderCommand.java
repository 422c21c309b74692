/*
 * Wraps the vehicle manual decorrelation order as a command. An instance made from the triliteral
 * alone is a prototype. getNewInstance builds a new instance from caller parameters, with its data
 * supplied by VehicleOrderBuilder. execute passes that instance to a CDBOrderExecutor and returns
 * the executor's result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class VehicleManualDecorrelationOrderCommand extends CDBCommandVehicleToRP {

    public VehicleManualDecorrelationOrderCommand(final String orderTriliteral){
        super(orderTriliteral);
    }

    protected VehicleManualDecorrelationOrderCommand(final IOrderParameters parameters, final String orderTriliteral){
        super(parameters, orderTriliteral);

        // Build specific order
        this.data = VehicleOrderBuilder.buildVehicleManualDecorrelate(parameters);
    }

    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
		return new VehicleManualDecorrelationOrderCommand(parameters, this.orderTriliteral);
	}

    @Override
    public IOrderResult execute() {
        // Create Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        // Forward command to CDB
        return cdbOrderExecutor.executeCommand();
    }
}
