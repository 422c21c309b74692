/*
 * Command for the vertical aid window order, using the shared pattern: a triliteral-only template,
 * a parameterised instance from getNewInstance that builds its payload with
 * FlightOrderDataBuilder, and execution through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class VerticalAidWindowCommand extends CDBCommandFlight {

    public VerticalAidWindowCommand(String orderTriliteral) {
        super(orderTriliteral);
    }
    
    private VerticalAidWindowCommand(IOrderParameters orderParameter, 
                                    String orderTriliteral) {
        super(orderParameter, orderTriliteral);
        // Assigned after super(...), so the inherited data field holds the builder's output for
        // this parameter set.
        this.data = FlightOrderDataBuilder.buildVerticalAidWindowData(orderParameter);
    }
    @Override
    public VerticalAidWindowCommand getNewInstance(IOrderParameters param) {
        return new VerticalAidWindowCommand(param, orderTriliteral);
    }
    
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
