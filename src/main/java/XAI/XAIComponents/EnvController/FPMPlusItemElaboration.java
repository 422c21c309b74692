/*
 * Decodes an FPM payload into one reused message and posts a record under FPM_LINE_DATA with the
 * callsign, line counters, the joined line text and the current time. It then returns the trimmed
 * callsign, which is read from the same decoded message after posting.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.FPMLine;
import XAI.XAIData.env.FPMPlusItem_MessageData;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

public class FPMPlusItemElaboration {

	private static final FPMPlusItemElaboration instance = new FPMPlusItemElaboration();
	private final FPMPlusItem_MessageData msg = new FPMPlusItem_MessageData();

	public static FPMPlusItemElaboration getInstance() {
		return instance;
	}

	private FPMPlusItemElaboration() {

	}

	public String decodeMsg(CDBMessage cdbMessage) throws Exception {

		decodeMsgCDB(cdbMessage);
		sendData();
		
		return msg.getCallsign().trim();
	}

	private void sendData() {
		encodeMsgToBlackboard();
	}

	/**
	 * decode the CDB message to our data structure
	 * 
	 * @param cdbMessage
	 * @throws Exception
	 */
	private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
		msg.init(cdbMessage.getPayload());
	}

	private void encodeMsgToBlackboard() {
		IRawData message = encodeToRawData();
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.FPM_LINE_DATA.name(), message);
	}

	private IRawData encodeToRawData() {

		IRawData json = RawDataFactory.create();
		json.put("CALLSIGN", msg.getCallsign().trim());
		json.put("NUM_LINE", msg.getNumLine());
		json.put("FIRST_LINE", msg.getFirstLine());
		json.put("NUM_LINE", msg.getNumLine());

		StringBuilder textReplace = new StringBuilder();

		if (msg.getLineList() != null) {
			for (FPMLine lineItem : msg.getLineList()) {
				// The separator is the two characters backslash and n, not a newline. Lines "A",
				// an empty "00" line and "B" give the text A\n\nB\n with those literal pairs.
				if (lineItem.getLenLine().equals("00")) {
					textReplace.append("\\n");
				} else {
					textReplace.append(lineItem.getLineString()).append("\\n");
				}
			}
		}
		json.put("TEXT", textReplace);
		
		// The local clock in milliseconds at encode time, not a time carried in the message.
		json.put("TIME", System.currentTimeMillis());
		return json;
	}
}
