/*
 * Prepares and executes a transfer-of-control order for a flight. The public constructor records
 * only the triliteral. getNewInstance supplies the parameters to a private constructor that fills
 * the inherited data field through buildTransferOfControlData. Execute hands that configured
 * instance to a fresh CDBOrderExecutor and returns what executeCommand yields.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Transfer Of Control
 * order execution
 *
 */
public class TransferOfControlCommand extends CDBCommandFlight {

    public TransferOfControlCommand(String orderTriLit) {
        super(orderTriLit);
    }

    private TransferOfControlCommand(IOrderParameters parameters, String orderTriLit) {
        super(parameters, orderTriLit);
        // The payload depends only on the parameters; the triliteral is kept as passed, with no
        // renaming.
        this.data = TransferOfControllerDataBuilder.buildTransferOfControlData(parameters);
    }

    @Override
    public TransferOfControlCommand getNewInstance(IOrderParameters parameters) {
        return new TransferOfControlCommand(parameters, this.orderTriliteral);
    }

    /**
     * esegue il comando ed invia il messaggio
     */
    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }

}
