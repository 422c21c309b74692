/*
 * Builds runway-order data with FlightOrderDataBuilder.buildRwaOrderNEW and runs the command
 * through a CDBOrderExecutor. A template instance holds only an orderTriliteral.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class AssignRwyOrderCommandNew extends CDBCommandFlight {
    /**
     * The template form leaves data unset by this class.
     */
    public AssignRwyOrderCommandNew(String orderTriliteral) {
        super(orderTriliteral);
    }

    private AssignRwyOrderCommandNew(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        // Uses buildRwaOrderNEW as named; the data is fixed once construction ends.
        this.data = FlightOrderDataBuilder.buildRwaOrderNEW(parameters);
    }

    @Override
    public AssignRwyOrderCommandNew getNewInstance(IOrderParameters parameters) {
        return new AssignRwyOrderCommandNew(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // Each execution creates its own executor bound to this command.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
