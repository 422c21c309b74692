package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;
import DormeMex.ResultCode;

import XAI.XAIComponents.OrderController.CDBOrderMessage;
import XAI.XAIUtilities.Utils;

import com.fourflight.WP.ECI.edm.DataRoot;
import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.blackboard.ManagerBlackboard;
import com.google.protobuf.InvalidProtocolBufferException;

import usi.StringMsg;

/**
 * Turns a Diag server response into a SESAR_ORDER_RESULT line on the JV output list.
 */
public class DiagMsgElaboration {

	private static final DiagMsgElaboration instance = new DiagMsgElaboration();
	public static final String DATA_TYPE_SESAR_ORDER_RESULT = "SESAR_ORDER_RESULT";

	public static final String ORDER_ID = "ORDER_ID";
	public static final String OBJECT_TYPE = "OBJECT_TYPE";
	public static final String RESULT = "RESULT";
	public static final String ERROR_DESCRIPTION = "ERROR_DESCRIPTION";
	public static final String ACK_ID = "ACK_ID";
	public static final String CALLSIGN = "CALLSIGN";
	public static final String RESULT_IN_DIAG_LIST = "RESULT_IN_DIAG_LIST";
	

	/**
	 * Holds the text of the latest decode. It is singleton state shared between decode and send.
	 */
	String result;

	public static DiagMsgElaboration getInstance() {
		return instance;
	}

	private DiagMsgElaboration() {

	}

	public void decodeMsg(CDBMessage cdbMessage) {

		decodeMsgCDB(cdbMessage);
	}

	/**
	 * decode the CDB message to our data structure
	 * 
	 * @param msg
	 */
	private void decodeMsgCDB(CDBMessage msg) {
		CDBOrderMessage returnMessage = new CDBOrderMessage(msg);

		short responseCode =  returnMessage.getSimpleHeader().getResponseCode();
		String parsedMsg = "";

		StringMsg stringMsg = new StringMsg();
		byte[] message = returnMessage.getPayload();

		try {
			// On a parse failure parsedMsg stays empty, so the result falls back to the response
			// code name.
			stringMsg.parse(message, message.length);
			parsedMsg = stringMsg.getMessage();
		} catch (InvalidProtocolBufferException e) {

			e.printStackTrace();
		}
		
		// The text is cut before the first NUL, so "ab\0cd" becomes "ab".
		if (parsedMsg.contains("\0")) {
			int index = parsedMsg.indexOf("\0");
			parsedMsg = parsedMsg.substring(0, index);
		}
		
		// Enter here only if no error text is present
		if (parsedMsg.isEmpty()) {
			// The response code is looked up by value; an unknown code is shown as its number.
			result = String.valueOf(responseCode);
			for (ResultCode code : ResultCode.values()) {
				if (code.getCode() == responseCode) {
					result = code.name();
					break;
				}
			}
		} else {
			String msgError = Utils.trimSpaceAndZeroesEndString(parsedMsg).trim();
			// Double quotes are stripped from the error text.
			msgError  = msgError.replace("\"", "");
			result=  msgError;
		}
		
		sendOrderResult();
		
	}

	/**
	 * Send the result received from the Diag server as an order result.
	 * Basically just the string
	 */
	private void sendOrderResult() {
		DataRoot rootData = DataRoot.createMsg();  
		// Only ERROR_DESCRIPTION and RESULT_IN_DIAG_LIST carry values; the other lines are empty
		// strings.
		HeaderNode serviceNode = rootData.addHeaderOfService(DATA_TYPE_SESAR_ORDER_RESULT);
		serviceNode.addLine(ORDER_ID, "");
		serviceNode.addLine(OBJECT_TYPE, "");
		serviceNode.addLine(RESULT, "");
		serviceNode.addLine(ERROR_DESCRIPTION, result);
		serviceNode.addLine(ACK_ID, "");
		serviceNode.addLine(CALLSIGN, "");
		serviceNode.addLine(RESULT_IN_DIAG_LIST, true);
		
		ManagerBlackboard.addJVOutputList(rootData);// sending JVOutputList
	}

}
