/*
 * Builds a start-engines clearance with DepartureClearanceDataBuilder and submits it through a
 * CDBOrderExecutor. The only constructor is private and needs parameters, so every instance is
 * created from inside the class, through getNewInstance.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.DepartureClearanceDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class StartEnginesCommand extends CDBCommandFlight {

    private StartEnginesCommand(IOrderParameters orderParameters_, String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        // Shares DepartureClearanceDataBuilder with the ATD command; data is set after super(...)
        // and not changed again in this class.
        data = DepartureClearanceDataBuilder.buildStartEnginesClearance(orderParameters_);
    }

    @Override
    public StartEnginesCommand getNewInstance(IOrderParameters orderParameters_) {
        return new StartEnginesCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }

}
