/*
 * Command for the Back-To-The-Line-Up 'Go' order. A prototype built from the triliteral alone
 * yields, through getNewInstance, a parameterised instance whose payload comes from
 * FlightOrderDataBuilder; execute runs that instance through a fresh CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Classe che definisce l'ordine di controller di Back-To-The-Line-Up di tipo 
 * 'Go'.
 */
public class UndoLineUpAndGoCommand extends CDBCommandFlight {

    public UndoLineUpAndGoCommand(String orderTriliteral) {
        super(orderTriliteral);
    }
    
    private UndoLineUpAndGoCommand(IOrderParameters orderParameter, 
                                    String orderTriliteral) {
        super(orderParameter, orderTriliteral);
        // The payload is built after super(...) has stored the parameters, so it is ready before
        // execute can be called.
        this.data = FlightOrderDataBuilder.buildUndoLineUpAndGo(orderParameter);
    }
    
    @Override
    public UndoLineUpAndGoCommand getNewInstance(IOrderParameters param) {
        return new UndoLineUpAndGoCommand(param, orderTriliteral);
    }
    
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
