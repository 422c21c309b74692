/*
 * Decodes meteo message text into one shared MeteoAis_MessageData and adds it to the Blackboard
 * under METEO_AIS_DATA on every message received, with no received flag or change check.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.MeteoAis_MessageData;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

public class MeteoAisItemElaboration {

	private static final MeteoAisItemElaboration instance = new MeteoAisItemElaboration();

	private final MeteoAis_MessageData msg = new MeteoAis_MessageData();

	public static MeteoAisItemElaboration getInstance() {
		return instance;
	}

	private MeteoAisItemElaboration() {
	}

	public void decodeMsg(final CDBMessage cdbMessage) throws Exception {
		// CALL decodeMsgCDB, IT CALLS msg.init, to gife a value to msg attribute
		decodeMsgCDB(cdbMessage);

		sendData();
	}

	private void sendData() { // SEND DATA
		encodeMsgToBlackboard();
	}

	private void decodeMsgCDB(final CDBMessage cdbMessage) throws Exception {
		// SET msg attribute
		msg.init(cdbMessage.getPayload());
	}

	private void encodeMsgToBlackboard() { // SEND METEOAIS MESSAGE TO BLACKBOARD
		// UPDATE Blakboard
		IRawData message = encodeToRawData();
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.METEO_AIS_DATA.name(), message);
	}

	public IRawData encodeToRawData() {
		IRawData json = RawDataFactory.create();
		json.put("LEN_STRING", msg.getLenString());
		// LEN_STRING is the length field as decoded, so it can differ from the length of
		// MSG_STRING after trailing spaces and zeroes are stripped and the string is trimmed.
		json.put("MSG_STRING", Utils.trimSpaceAndZeroesEndString(msg.getMsgString()).trim());
		// TIME is taken when encoding runs, not from the message.
		json.put("TIME", Utils.getTimestamp());
		return json;
	}
}
