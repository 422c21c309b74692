/*
 * Builds an SSR request order, taking its payload from TransferOfControllerDataBuilder rather than
 * the SSR code builder, and executes it through a CDBOrderExecutor. Prototypes hold only the
 * triliteral, and getNewInstance yields the parameterized command that carries data.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SSRRequestCommand extends CDBCommandFlight {
    public SSRRequestCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    private SSRRequestCommand(IOrderParameters orderParameters_, String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        // Assigned after the superclass constructor, so this payload replaces anything that
        // constructor stored in data.
        data = TransferOfControllerDataBuilder.buildSSRRequestData(orderParameters_);
    }

    @Override
    public SSRRequestCommand getNewInstance(IOrderParameters orderParameters_) {
        return new SSRRequestCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
