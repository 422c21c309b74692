/*
 * Carries a point-out order whose payload comes from the OLDI point-out message builder. A
 * prototype that holds just the triliteral produces configured instances through getNewInstance,
 * and execute runs the configured instance through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ExternalPointOutCommand extends CDBCommandFlight {

    public ExternalPointOutCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private ExternalPointOutCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildPointOutOldiMessage(parameters);
    }
    
    @Override
    public ExternalPointOutCommand getNewInstance(IOrderParameters parameters) {        
        return new ExternalPointOutCommand(parameters, orderTriliteral);
    }
    
    @Override
    public IOrderResult execute() {
        // A new executor is created on each call and bound to this command.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
