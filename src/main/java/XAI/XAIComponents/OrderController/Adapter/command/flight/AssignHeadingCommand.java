/*
 * Wraps a flight order whose data TacticalDataBuilder.buildAssignHeadingData builds from the order
 * parameters, and executes it through a CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TacticalDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class AssignHeadingCommand extends CDBCommandFlight {
    /**
     * This is the only constructor and it is private, so each instance gets its data here from its
     * parameters.
     */
    private AssignHeadingCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        this.data = TacticalDataBuilder.buildAssignHeadingData(parameters);
    }

    @Override
    public AssignHeadingCommand getNewInstance(IOrderParameters parameters) {
        // Carries over orderTriliteral and rebuilds data from the new parameters.
        return new AssignHeadingCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
