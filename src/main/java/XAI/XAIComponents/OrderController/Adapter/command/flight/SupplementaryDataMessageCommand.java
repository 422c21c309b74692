/*
 * Prepares and executes a supplementary data message for a flight. Unlike most commands in this
 * package, it takes its payload from TransferOfControllerDataBuilder rather than
 * FlightOrderDataBuilder. A prototype keeps the triliteral, and getNewInstance creates a
 * configured copy through the private constructor. Execute passes that copy to a new
 * CDBOrderExecutor and returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Supplementary Data Message
 * order execution
 *
 */
public class SupplementaryDataMessageCommand extends CDBCommandFlight {

    public SupplementaryDataMessageCommand(String orderTriLit) {
        super(orderTriLit);
    }

    private SupplementaryDataMessageCommand(IOrderParameters parameters, String orderTriLit) {
        super(parameters, orderTriLit);
        // Uses buildSupplementaryData, so any change to the supplementary payload belongs in the
        // transfer-of-control builder.
        this.data = TransferOfControllerDataBuilder.buildSupplementaryData(parameters);
    }

    @Override
    public SupplementaryDataMessageCommand getNewInstance(IOrderParameters parameters) {
        return new SupplementaryDataMessageCommand(parameters, this.orderTriliteral);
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
