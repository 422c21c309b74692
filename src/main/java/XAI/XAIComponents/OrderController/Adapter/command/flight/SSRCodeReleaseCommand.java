/*
 * Releases an SSR code by building a release payload from order parameters and passing the command
 * to a CDBOrderExecutor. getNewInstance copies the prototype's triliteral into a new command whose
 * constructor fills data before execute can be called on it.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.SSRCodeDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SSRCodeReleaseCommand extends CDBCommandFlight {
    public SSRCodeReleaseCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    private SSRCodeReleaseCommand(IOrderParameters orderParameters_,
            String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        data = SSRCodeDataBuilder.buildSSRCodeReleaseData(orderParameters_);
    }

    @Override
    public SSRCodeReleaseCommand getNewInstance(IOrderParameters orderParameters_) {
        return new SSRCodeReleaseCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // The result comes straight from executeCommand; this method adds no handling of its own
        // around it.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
