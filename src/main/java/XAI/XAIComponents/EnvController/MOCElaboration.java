package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.MOC_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

/**
 * Singleton with no private constructor. msgReceived is always true by the time decodeMsg reaches
 * sendData. setMsg_Test sets it too.
 */
public class MOCElaboration {

	private static final MOCElaboration instance = new MOCElaboration();

	private boolean msgReceived = false;
	private MOC_Msg msg = new MOC_Msg();

	public static MOCElaboration getInstance() {
		return instance;
	}

	public void decodeMsg(final CDBMessage cdbMessage) throws Exception {

		// CALL decodeMsgCDB, IT CALLS msg.init, to gife a value to msg attribute
		decodeMsgCDB(cdbMessage);

		// SET msgReceived (used to send data encoding msg attribute on Blackboard)
		if (!msgReceived) {
			msgReceived = true;
		}

		sendData();

	}

	private void sendData() { // SEND DATA
		if (!msgReceived) { // TO SEND DATA THE msgReceived ATTRIBUTE SHOULD BE true
			return;
		}
		encodeMsgToBlackboard();
	}

	private void decodeMsgCDB(final CDBMessage cdbMessage) throws Exception {
		// SET msg attribute
		msg.init(cdbMessage.getPayload());
	}

	private void encodeMsgToBlackboard() { // SEND MOC MESSAGE TO BLACKBOARD
		// GET encoded msg attribute
		IRawData message = encodeToRawData();
		// UPDATEO Blakboard
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_MOC.name(), message);
		// Every MOC message, once published, clears all PLOT and TCT entries from the Blackboard.
		// The clearing happens after the MOC data is added.
		deletePlotTimer();
		deleteTct();
	}

	public void setMsg_Test(final MOC_Msg msg) {
		this.msg = msg;
		msgReceived = true;
	}

	public IRawData encodeToRawData() {
		IRawData json = RawDataFactory.create();
		// Only the SFN value is published.
		json.put("MOC_SFN", msg.getSfn());

		return json;
	}

	private static void deletePlotTimer() {
		BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.PLOT.name());
	}

	private static void deleteTct() {
		BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.TCT.name());
	}
}
