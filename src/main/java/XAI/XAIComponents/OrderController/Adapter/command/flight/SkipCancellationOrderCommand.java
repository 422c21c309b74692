/*
 * Turns order parameters into a skip cancellation order via TransferOfControllerDataBuilder and
 * submits it through a CDBOrderExecutor. The public constructor makes a prototype holding only the
 * triliteral. Calling getNewInstance on it yields a command whose data was built once, at
 * construction.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SkipCancellationOrderCommand extends CDBCommandFlight {
    public SkipCancellationOrderCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    private SkipCancellationOrderCommand(IOrderParameters orderParameters_, String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        data = TransferOfControllerDataBuilder.buildSkipCancellationOrderData(orderParameters_);
    }

    @Override
    public SkipCancellationOrderCommand getNewInstance(IOrderParameters orderParameters_) {
        // The triliteral comes from the receiving instance, not from the parameters, so a copy
        // always keeps its prototype's triliteral.
        return new SkipCancellationOrderCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
