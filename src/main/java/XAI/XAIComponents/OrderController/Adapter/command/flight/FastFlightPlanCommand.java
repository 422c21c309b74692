/*
 * Handles the fast flight plan order in two modes, chosen by getMessageIdType(). For ORDER_EXEC
 * the payload comes from buildFastFlightPlanData and execute makes the plain executor call. For
 * any other id type the DoppioGiro payload is built, and execute supplies MessageEvaluatorIfOk and
 * the object type, so a successful response reaches OrderDataResponseHandler.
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

public class FastFlightPlanCommand extends CDBCommandFlight {

    /**
     * Object type taken from the parameters and passed to the executor and the response handler
     * outside ORDER_EXEC. It is empty on the prototype.
     */
    private String objType = "";

    public FastFlightPlanCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private FastFlightPlanCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        objType = parameters.getObjectType();
        // execute repeats this same test, which keeps the payload built here paired with the
        // executor call chosen there.
        if (getMessageIdType() == MessageIdType.ORDER_EXEC) {
            data = FlightOrderDataBuilder.buildFastFlightPlanData(parameters);
        } else {
            data = FlightOrderDataBuilder.buildFastFlightPlanDataDoppioGiro(parameters);
        }
    }

    @Override
    public FastFlightPlanCommand getNewInstance(IOrderParameters parameters) {
        objType = parameters.getObjectType();
        return new FastFlightPlanCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        ICommandExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        if (getMessageIdType() == MessageIdType.ORDER_EXEC) {
            return cdbOrderExecutor.executeCommand();
        } else {
            return cdbOrderExecutor.executeCommand(this::MessageEvaluatorIfOk, objType);
        }
    }

    /**
     * Callback handed to the executor; it forwards the response with this command's triliteral and
     * object type.
     */
    private void MessageEvaluatorIfOk(CDBOrderMessage responseMessage) {
        OrderDataResponseHandler.manageOrderDataResponse(responseMessage, orderTriliteral, objType);
    }
}
