/*
 * Turns order parameters into accept-instruction data through TransferOfControllerDataBuilder and
 * executes the command through a CDBOrderExecutor. An instance made from the orderTriliteral alone
 * serves as a template, and getNewInstance produces a populated command with the same
 * orderTriliteral.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class AcceptTacticalInstructionCommand extends CDBCommandFlight {
    /**
     * Assigns no data here; only the private parameterised constructor sets it.
     */
    public AcceptTacticalInstructionCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private AcceptTacticalInstructionCommand(IOrderParameters orderParameters, String orderTriliteral) {
        super(orderParameters, orderTriliteral);
        this.data = TransferOfControllerDataBuilder.buildAcceptInstructionData(orderParameters);
    }

    @Override
    public AcceptTacticalInstructionCommand getNewInstance(IOrderParameters parameters) {
        return new AcceptTacticalInstructionCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // A new executor is created on each call, so no executor state carries over between
        // executions.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
