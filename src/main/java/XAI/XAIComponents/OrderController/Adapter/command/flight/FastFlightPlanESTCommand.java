/*
 * Handles the fast flight plan EST order in the same two modes as the plain fast flight plan
 * command. For ORDER_EXEC it builds the EST payload and executes directly. Otherwise it switches
 * the triliteral to FFP, builds the DoppioGiro payload and executes with a callback keyed by the
 * inherited ackId.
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

public class FastFlightPlanESTCommand extends CDBCommandFlight {

    public FastFlightPlanESTCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private FastFlightPlanESTCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        if (getMessageIdType() == MessageIdType.ORDER_EXEC) {
            data = FlightOrderDataBuilder.buildFastFlightPlanESTData(parameters);
        } else {
            // In this mode the instance's triliteral becomes FFP, while the response handler below
            // still receives EST explicitly.
            this.orderTriliteral = "FFP";
            data = FlightOrderDataBuilder.buildFastFlightPlanDataDoppioGiro(parameters);
        }
    }

    @Override
    public FastFlightPlanESTCommand getNewInstance(IOrderParameters parameters) {
        return new FastFlightPlanESTCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        ICommandExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        if (getMessageIdType() == MessageIdType.ORDER_EXEC) {
            return cdbOrderExecutor.executeCommand();
        } else {
            // Here ackId is the executor's second argument, where the sibling fast flight plan
            // commands pass the object type.
            return cdbOrderExecutor.executeCommand(this::MessageEvaluatorIfOk, ackId);
        }
    }

    private void MessageEvaluatorIfOk(CDBOrderMessage responseMessage) {
        OrderDataResponseHandler.manageOrderDataResponse(responseMessage, "EST", ackId);
    }
}
