/*
 * Keeps the latest frequency table and publishes it. decodeMsg loads the CDB payload into the
 * single shared message, sets the received flag and adds the encoded table under
 * ENV_HDI_TABLE_FREQ. findFreq reads from the same message, but only after a first decodeMsg has
 * set the flag.
 */
package XAI.XAIComponents.FlightDataController;

import DormeMex.CDBMessage;

import XAI.XAIData.flight.FrequencyTable_Msg;

import applicationLIS.BlackBoardConstants_LIS.DataType;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

public class FrequencyTableElaboration {

	/**
	 * Read only by findFreq. It becomes true on the first decodeMsg and is never reset to false.
	 */
	private boolean msgReceived = false;

	private final FrequencyTable_Msg msg = new FrequencyTable_Msg();

	private static final FrequencyTableElaboration instance = new FrequencyTableElaboration();

	public static FrequencyTableElaboration getInstance() {
		return instance;
	}

	private FrequencyTableElaboration() {
	}

	public void decodeMsg(CDBMessage cdbMessage) throws Exception {
		decodeMsgCDB(cdbMessage);
		if (!msgReceived)
			msgReceived = true;
		sendData();
	}

	private void sendData() {

		encodeMsgToBlackboard();
	}

	/**
	 * This method encodes the frequency table and adds it to the blackboard
	 */
	private void encodeMsgToBlackboard() {

		IRawData message = encodeToRawData();

		// Adding the frequency table to blackboard
		BlackBoardUtility.addData(DataType.ENV_HDI_TABLE_FREQ.name(), message);
	}

	/**
	 * It create the FrequencyTable list in JSON format
	 */
	public IRawData encodeToRawData() {

		IRawData json = RawDataFactory.create();
		IRawDataArray jFreqArray = RawDataFactory.createArray();

		// N_FREQ comes from the message's own count, not from the array length, and the two are
		// not compared here.
		json.put("N_FREQ", msg.getFreqNum());
		// A null or empty list still yields an empty FREQ_LIST array. Each entry carries its
		// zero-based position; for example, a two-item list gives IND_FREQ 0 and 1.
		if (msg.getFreqList() != null && msg.getFreqList().length > 0) {
			for (int i = 0; i < msg.getFreqList().length; i++) {

				IRawDataElement jFreqData = RawDataFactory.createElem();

				jFreqData.put("IND_FREQ", i);
				jFreqData.put("DATA_FREQ", msg.getFreqList()[i]);

				jFreqArray.put(jFreqData);
			}
		}
		json.put("FREQ_LIST", jFreqArray);

		return json;
	}

	private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
		msg.init(cdbMessage.getPayload());
	}

	/**
	 * Find the Freq data at index pos, if message not received it return null;
	 */
	public String findFreq(int pos) {
		// Returns null before any message has been decoded; after that, the lookup for pos is left
		// to the message object.
		String result = null;
		if (msgReceived) {
			result = msg.findFreq(pos);
		}
		return result;
	}
}
