/*
 * Produces a skip communication order from order parameters using TransferOfControllerDataBuilder,
 * and delegates its execution to a CDBOrderExecutor. The prototype built from a triliteral alone
 * has no data from this class. getNewInstance creates the parameterized command, which fills data
 * right after the superclass constructor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SkipCommunicationOrderCommand extends CDBCommandFlight {
    public SkipCommunicationOrderCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    private SkipCommunicationOrderCommand(IOrderParameters orderParameters_,
            String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        data = TransferOfControllerDataBuilder.buildSkipCommunicationOrderData(orderParameters_);
    }

    @Override
    public SkipCommunicationOrderCommand getNewInstance(IOrderParameters orderParameters_) {
        return new SkipCommunicationOrderCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        // Returns the executor's IOrderResult directly, without wrapping or checking it.
        return cdbOrderExecutor.executeCommand();
    }
}
