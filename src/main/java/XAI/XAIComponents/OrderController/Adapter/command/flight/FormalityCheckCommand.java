/*
 * Runs the formality check order, building its payload with PlanningDataBuilder instead of the
 * flight order builder used by most sibling commands. getNewInstance clones the triliteral-only
 * prototype with parameters, and execute returns the result of a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.PlanningDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class FormalityCheckCommand extends CDBCommandFlight {

    public FormalityCheckCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private FormalityCheckCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        this.data = PlanningDataBuilder.buildFormalityCheckData(parameters);
    }
    
    @Override
    public FormalityCheckCommand getNewInstance(IOrderParameters parameters) {
        // The prototype's triliteral passes on unchanged, so every clone issues the same order
        // code.
        return new FormalityCheckCommand(parameters, orderTriliteral);
    }
    
    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
