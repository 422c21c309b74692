/*
 * Wraps a flight order whose payload CoordinationDataBuilder.buildAcceptDialogue derives from the
 * order parameters, and runs it by handing the whole command to a CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.CoordinationDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class AcceptDialogueCommand extends CDBCommandFlight {
    /**
     * This is the only constructor and it is private; it assigns data right after the superclass
     * constructor, so each instance carries its payload from creation.
     */
    private AcceptDialogueCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        this.data = CoordinationDataBuilder.buildAcceptDialogue(parameters);
    }

    @Override
    public AcceptDialogueCommand getNewInstance(IOrderParameters parameters) {
        // Keeps this instance's orderTriliteral and builds fresh data from the new parameters.
        return new AcceptDialogueCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
