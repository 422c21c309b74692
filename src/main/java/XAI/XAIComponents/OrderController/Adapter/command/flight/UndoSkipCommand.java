/*
 * Command for the Undo Skip order. Unlike the other flight commands here, its payload is built by
 * TransferOfControllerDataBuilder; otherwise it follows the same template, getNewInstance and
 * execute sequence.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Classe che definisce l'ordine di controller di Undo Skip.
 *
 */
public class UndoSkipCommand extends CDBCommandFlight {

    public UndoSkipCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private UndoSkipCommand(IOrderParameters orderParameter, 
                String orderTriliteral) {
        super(orderParameter, orderTriliteral);
        // The payload depends only on the parameters passed through getNewInstance, since the
        // template constructor never reaches this line.
        this.data = TransferOfControllerDataBuilder.buildUndoSkip(orderParameter);
    }

    @Override
    public UndoSkipCommand getNewInstance(IOrderParameters param) {
        return new UndoSkipCommand(param, orderTriliteral);
    }
    
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
