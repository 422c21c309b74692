/*
 * Wraps the vehicle modify-route order as a command. getNewInstance is called on a prototype made
 * from the triliteral alone and returns a new instance that carries the same triliteral. Its data
 * is filled by the route builder from the given parameters. execute then sends it through a
 * CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class VehicleModifyRouteOrderCommand extends CDBCommandVehicleToRP {

    public VehicleModifyRouteOrderCommand(final String orderTriliteral){
        super(orderTriliteral);
    }

    protected VehicleModifyRouteOrderCommand(final IOrderParameters parameters, final String orderTriliteral){
        super(parameters, orderTriliteral);

        // Build specific order
        this.data = VehicleOrderBuilder.buildVehicleModifyRoute(parameters);
    }

    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
		return new VehicleModifyRouteOrderCommand(parameters, this.orderTriliteral);
	}

    @Override
    public IOrderResult execute() {
        // Create Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        // Forward command to CDB
        return cdbOrderExecutor.executeCommand();
    }
}
