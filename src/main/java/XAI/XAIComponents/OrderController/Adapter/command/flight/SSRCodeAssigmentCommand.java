/*
 * Prepares an SSR code assignment order with SSRCodeDataBuilder and executes it through a
 * CDBOrderExecutor. Each parameterized copy fixes its payload once in the constructor, and every
 * execute call creates its own executor around that copy.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.SSRCodeDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SSRCodeAssigmentCommand extends CDBCommandFlight {
    public SSRCodeAssigmentCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    private SSRCodeAssigmentCommand(IOrderParameters orderParameters_, String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        // Uses SSRCodeDataBuilder, which the release command shares, rather than
        // FlightOrderDataBuilder.
        data = SSRCodeDataBuilder.buildSSRCodeAssignmentData(orderParameters_);
    }

    @Override
    public SSRCodeAssigmentCommand getNewInstance(IOrderParameters orderParameters_) {
        return new SSRCodeAssigmentCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
