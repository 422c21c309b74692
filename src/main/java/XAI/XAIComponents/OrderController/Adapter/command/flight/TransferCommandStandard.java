/*
 * Prepares and executes a standard transfer-of-control order for a flight. A triliteral-only
 * prototype creates configured copies through getNewInstance. Their private constructor sets data
 * from buildTransferStandard, using only the parameters, with no flight lookup and no triliteral
 * renaming. Execute passes the copy to a new CDBOrderExecutor and returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Transfer Control
 * order execution
 *
 */
public class TransferCommandStandard extends CDBCommandFlight {

    public TransferCommandStandard(String orderTriLit) {
        super(orderTriLit);
    }

    private TransferCommandStandard(IOrderParameters parameters, String orderTriLit) {
        super(parameters, orderTriLit);
        this.data = TransferOfControllerDataBuilder.buildTransferStandard(parameters);
    }

    /**
     * The triliteral is handed over unchanged, so the copy sends the same order code as the
     * prototype.
     */
    @Override
    public TransferCommandStandard getNewInstance(IOrderParameters parameters) {
        return new TransferCommandStandard(parameters, this.orderTriliteral);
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
