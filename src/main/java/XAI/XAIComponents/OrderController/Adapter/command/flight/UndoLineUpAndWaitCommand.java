/*
 * Command for the Back-To-The-Line-Up 'Wait' order, using the same prototype pattern. The
 * triliteral-only constructor gives a template, getNewInstance binds order parameters and builds
 * the payload, and execute delegates to a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Classe che definisce l'ordine di controller di Back-To-The-Line-Up di tipo 
 * 'Wait'.
 *
 */
public class UndoLineUpAndWaitCommand extends CDBCommandFlight {

    public UndoLineUpAndWaitCommand(String orderTriliteral) {
        super(orderTriliteral);
    }
	
    private UndoLineUpAndWaitCommand(IOrderParameters orderParameter, 
                                    String orderTriliteral) {
        super(orderParameter, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildUndoLineUpAndWait(orderParameter);
    }

    @Override
    public UndoLineUpAndWaitCommand getNewInstance(IOrderParameters param) {
        // The prototype's triliteral is carried over, so every instance created here reports the
        // same order code as the template.
        return new UndoLineUpAndWaitCommand(param, orderTriliteral);
    }
    
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
