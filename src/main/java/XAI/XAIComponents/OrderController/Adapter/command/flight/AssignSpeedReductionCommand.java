/*
 * Builds speed-reduction data with TacticalDataBuilder.buildAssignSpeedReductionData and passes
 * the command to a CDBOrderExecutor on execute. A template instance made from an orderTriliteral
 * alone yields populated copies through getNewInstance.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TacticalDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class AssignSpeedReductionCommand extends CDBCommandFlight {
    /**
     * This class assigns no data in the template form.
     */
    public AssignSpeedReductionCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private AssignSpeedReductionCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        // Assigned once, right after super stores parameters and orderTriliteral.
        this.data = TacticalDataBuilder.buildAssignSpeedReductionData(parameters);
    }

    @Override
    public AssignSpeedReductionCommand getNewInstance(IOrderParameters parameters) {
        return new AssignSpeedReductionCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // A fresh executor is used per call, so repeated execute calls do not share executor
        // state.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
