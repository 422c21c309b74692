/*
 * Sets an ATD on a flight by building a payload with DepartureClearanceDataBuilder and executing
 * it through a CDBOrderExecutor. It follows the same prototype-and-copy pattern as the other
 * flight commands: getNewInstance binds the parameters and execute delegates.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.DepartureClearanceDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SetATDCommand extends CDBCommandFlight {
    public SetATDCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    private SetATDCommand(IOrderParameters orderParameters_, String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        data = DepartureClearanceDataBuilder.buildSetATD(orderParameters_);
    }

    @Override
    public SetATDCommand getNewInstance(IOrderParameters orderParameters_) {
        return new SetATDCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // A fresh executor per call means that each repeated execute starts from this command's
        // current state.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
