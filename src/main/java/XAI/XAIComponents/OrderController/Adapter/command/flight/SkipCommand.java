/*
 * Builds a skip order with TransferOfControllerDataBuilder.buildSkip and executes it through a
 * CDBOrderExecutor. A prototype holding only the triliteral creates parameterized copies, and each
 * execute call wraps the copy in a new executor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SkipCommand extends CDBCommandFlight {
    public SkipCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    private SkipCommand(IOrderParameters orderParameters_, String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        // data is filled only in this private constructor, and getNewInstance is the only caller
        // of that constructor.
        data = TransferOfControllerDataBuilder.buildSkip(orderParameters_);
    }

    @Override
    public SkipCommand getNewInstance(IOrderParameters orderParameters_) {
        return new SkipCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
