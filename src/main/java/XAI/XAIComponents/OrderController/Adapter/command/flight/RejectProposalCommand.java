/*
 * Builds order data with CoordinationDataBuilder.buildRejectProposal and runs it through a
 * CDBOrderExecutor. Only the private constructor exists, so new instances come only from
 * getNewInstance.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.CoordinationDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class RejectProposalCommand extends CDBCommandFlight {

    private RejectProposalCommand(IOrderParameters parameters, String orderTriliteral) {

        super(parameters, orderTriliteral);
        this.data = CoordinationDataBuilder.buildRejectProposal(parameters);
    }

    /**
     * Called on an existing instance, this passes that instance's triliteral and the new
     * parameters to the private constructor.
     */
    @Override
    public RejectProposalCommand getNewInstance(IOrderParameters parameters) {

        return new RejectProposalCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
