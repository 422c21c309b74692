/*
 * Handles the fast flight plan order with optional RPAS manual entry. In ORDER_EXEC mode it builds
 * the RPAS payload and attaches an RpasInfo when any of six manual fields is filled; when none is
 * filled, it switches the triliteral to FFP. In any other mode it builds the DoppioGiro payload,
 * and execute routes a successful response, with the object type, to OrderDataResponseHandler.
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

import usi.RpasInfo;

/*
* Fast flight plan command including RPAS manual data entry
*/
public class FastFlightPlanRPASCommand extends CDBCommandFlight {

    /**
     * Object type read from the parameters and sent to the executor and the response handler
     * outside ORDER_EXEC.
     */
    private String objType = "";

    public FastFlightPlanRPASCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private FastFlightPlanRPASCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        objType = parameters.getObjectType();
        if (getMessageIdType() == MessageIdType.ORDER_EXEC) {
            data = FlightOrderDataBuilder.buildFastFlightPlanRPASData(parameters);
            // A field counts as filled only if it is non-null and non-empty, and one filled field
            // is enough. For example, with only PILOT_ID set to "A1", this branch is taken and the
            // RpasInfo gets "A1" plus the other five values exactly as getString returns them,
            // null or empty included.
            if((null != parameters.getString("PROCEDURE") && !parameters.getString("PROCEDURE").isEmpty())
                    || (null != parameters.getString("INSTRUCTION") && !parameters.getString("INSTRUCTION").isEmpty())
                    || (null != parameters.getString("PAYLOAD") && !parameters.getString("PAYLOAD").isEmpty())
                    || (null != parameters.getString("MISSION_TYPE") && !parameters.getString("MISSION_TYPE").isEmpty()) 
                    || (null != parameters.getString("PILOT_CONTACT") && !parameters.getString("PILOT_CONTACT").isEmpty()) 
                    || (null != parameters.getString("PILOT_ID") && !parameters.getString("PILOT_ID").isEmpty())){
                RpasInfo rpasstruct = new RpasInfo();
                rpasstruct.setRpasProcedure(parameters.getString("PROCEDURE"));
                rpasstruct.setRpasInstruction(parameters.getString("INSTRUCTION"));
                rpasstruct.setRpasPayload(parameters.getString("PAYLOAD"));
                rpasstruct.setRpasMissionType(parameters.getString("MISSION_TYPE"));
                rpasstruct.setRpasPilotContactNumber(parameters.getString("PILOT_CONTACT"));
                rpasstruct.setRpasPilotIdentifier(parameters.getString("PILOT_ID"));
                data.setRpasInfo(rpasstruct);
            }else{//If all manual data is empty, fall back to the FFP order.
                // This is only reached in ORDER_EXEC mode, so the callback that reads
                // orderTriliteral in the other mode never sees this FFP value.
                orderTriliteral = "FFP";
            }
        } else {
            data = FlightOrderDataBuilder.buildFastFlightPlanDataDoppioGiro(parameters);
        }
    }

    @Override
    public FastFlightPlanRPASCommand getNewInstance(IOrderParameters parameters) {
        objType = parameters.getObjectType();
        return new FastFlightPlanRPASCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        ICommandExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        // This test must match the one in the constructor, because the kind of payload built there
        // depends on the same message id type.
        if (getMessageIdType() == MessageIdType.ORDER_EXEC) {
            return cdbOrderExecutor.executeCommand();
        } else {
            return cdbOrderExecutor.executeCommand(this::MessageEvaluatorIfOk, objType);
        }
    }

    private void MessageEvaluatorIfOk(CDBOrderMessage responseMessage) {
        OrderDataResponseHandler.manageOrderDataResponse(responseMessage, orderTriliteral, objType);
    }
}
