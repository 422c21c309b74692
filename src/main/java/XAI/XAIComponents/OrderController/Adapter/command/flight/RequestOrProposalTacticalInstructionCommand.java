/*
 * Builds order data with TransferOfControllerDataBuilder.buildTacticalInstructionData and reads
 * its response code from the parameters, then runs through a CDBOrderExecutor. Construction takes
 * two steps: a triliteral-only instance, then getNewInstance with parameters to get the copy that
 * execute runs.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class RequestOrProposalTacticalInstructionCommand extends CDBCommandFlight {

    public RequestOrProposalTacticalInstructionCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private RequestOrProposalTacticalInstructionCommand(IOrderParameters orderParameters, String orderTriliteral) {

        super(orderParameters, orderTriliteral);
        this.data = TransferOfControllerDataBuilder.buildTacticalInstructionData(orderParameters);
        // As in ReleaseOrderCommand, the response code comes from the RESPONSE_CODE parameter as a
        // short, read after the data is built, rather than being fixed like PotAckCommand's value
        // of 1.
        this.responseCode = orderParameters.getShort("RESPONSE_CODE");
    }

    @Override
    public RequestOrProposalTacticalInstructionCommand getNewInstance(IOrderParameters parameters) {

        return new RequestOrProposalTacticalInstructionCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
