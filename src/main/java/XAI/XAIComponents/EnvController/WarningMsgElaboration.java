/*
 * Turns a decoded warning message into a SESAR_ORDER_RESULT service output: decodeMsg fills the
 * one message object from the payload, sets the received flag and sends. Only ERROR_DESCRIPTION
 * carries message data, taken from the diagnostic string; ORDER_ID, OBJECT_TYPE, RESULT, ACK_ID
 * and CALLSIGN are sent empty.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.Warning_Msg;

import com.fourflight.WP.ECI.edm.DataRoot;
import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.blackboard.ManagerBlackboard;

public class WarningMsgElaboration
{
	/* Singleton management */
	private static final WarningMsgElaboration instance = new WarningMsgElaboration();

	public static WarningMsgElaboration getInstance() {
		return instance;
	}
	
	public static final String DATA_TYPE_SESAR_ORDER_RESULT = "SESAR_ORDER_RESULT";
	public static final String ORDER_ID = "ORDER_ID";
	public static final String OBJECT_TYPE = "OBJECT_TYPE";
	public static final String RESULT = "RESULT";
	public static final String ERROR_DESCRIPTION = "ERROR_DESCRIPTION";
	public static final String ACK_ID = "ACK_ID";
	public static final String CALLSIGN = "CALLSIGN";
	public static final String RESULT_IN_DIAG_LIST = "RESULT_IN_DIAG_LIST";
	
	/* CDB Message Management */
	private boolean msgReceived = false;
	private final Warning_Msg msg = new Warning_Msg();

	/**
	 * Private constructor, so the static instance is the only one.
	 */
	private WarningMsgElaboration()
	{
		super();
	}
	
	public void decodeMsg(CDBMessage cdbMessage) throws Exception
	{
		msg.init(cdbMessage.getPayload());
		
		if (!msgReceived) msgReceived = true;
		sendData();
	}
	
	private void sendData()
	{
		if (!msgReceived) return;
		sendOrderResult();
	}

	private void sendOrderResult()
	{
		final DataRoot rootData = DataRoot.createMsg();
		final HeaderNode serviceNode = rootData.addHeaderOfService(DATA_TYPE_SESAR_ORDER_RESULT);
		
		serviceNode.addLine(ORDER_ID, "");
		serviceNode.addLine(OBJECT_TYPE, "");
		serviceNode.addLine(RESULT, "");
		serviceNode.addLine(ERROR_DESCRIPTION, this.msg.getDiag_string());
		serviceNode.addLine(ACK_ID, "");
		serviceNode.addLine(CALLSIGN, "");
		// RESULT_IN_DIAG_LIST is set to true for every message; it is the one boolean line.
		serviceNode.addLine(RESULT_IN_DIAG_LIST, true);
		
		// The output goes to the JV output list rather than through BlackBoardUtility.addData like
		// the other handlers here.
		ManagerBlackboard.addJVOutputList(rootData);
	}
}
