/*
 * Executes a terminated copy order for a flight, choosing both the payload and the handling of the
 * response by message id type. The private constructor records the object type from the
 * parameters. It then builds data with buildTerminatedCopyData for ORDER_EXEC, or with
 * buildTerminatedCopyDataDoppioGiro for any other type. Execute tests the same type again: for
 * ORDER_EXEC it runs the plain executeCommand, and otherwise it passes MessageEvaluatorIfOk and
 * objType so the response reaches OrderDataResponseHandler.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Access.OrderDataResponseHandler;
import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIComponents.OrderController.CDBOrderMessage;
import XAI.XAIComponents.OrderController.MessageIdType;
import XAI.XAIInterfaces.order.ICommandExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Terminated Copy order execution
 *
 */
public class TerminatedCopyCommand extends CDBCommandFlight {

    /**
     * The prototype keeps the empty string; only parameterised instances copy the object type into
     * this field.
     */
    private String objType = "";

    public TerminatedCopyCommand(String orderTriLit) {
        super(orderTriLit);
    }

    private TerminatedCopyCommand(IOrderParameters parameters, String orderTriLit) {
        super(parameters, orderTriLit);
        this.objType = parameters.getObjectType();
        // This test mirrors the one in execute; if only one of the two is changed, a payload would
        // be paired with the other response path.
        if (getMessageIdType() == MessageIdType.ORDER_EXEC) {
            this.data = FlightOrderDataBuilder.buildTerminatedCopyData(parameters);
        } else {
            this.data = FlightOrderDataBuilder.buildTerminatedCopyDataDoppioGiro(parameters);
        }
    }

    @Override
    public TerminatedCopyCommand getNewInstance(IOrderParameters parameters) {
        return new TerminatedCopyCommand(parameters, this.orderTriliteral);
    }

    /**
     * esegue il comando ed invia il messaggio; fuori da ORDER_EXEC la
     * risposta viene gestita da MessageEvaluatorIfOk
     */
    @Override
    public IOrderResult execute() {
        ICommandExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        if (this.getMessageIdType() == MessageIdType.ORDER_EXEC) {
            return cdbOrderExecutor.executeCommand();
        } else {
            // The callback is a method reference to this instance, so it reads this command's
            // triliteral and objType when the response arrives.
            return cdbOrderExecutor.executeCommand(this::MessageEvaluatorIfOk, this.objType);
        }

    }

    /**
     * Forwards the response message together with this command's triliteral and stored object
     * type.
     */
    private void MessageEvaluatorIfOk(CDBOrderMessage responseMessage) {
        OrderDataResponseHandler.manageOrderDataResponse(responseMessage, this.orderTriliteral, objType);
    }

}
