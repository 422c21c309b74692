/*
 * Turns each ADSC report notification into a single blackboard entry under FLIGHT_ADSC_REPORT.
 * decodeMsg loads the CDB payload into the one shared message object, marks it received, then
 * calls sendData. sendData builds the raw-data tree with encodeToRawData and adds it to the
 * blackboard. Callers use the static instance, so they all share the same message and received
 * flag. sendData does nothing until a message has arrived, either through decodeMsg or through
 * setMsg_Test, which swaps in a prepared message.
 */
package XAI.XAIComponents.FlightDataController;

import DormeMex.CDBMessage;

import XAI.XAIData.flight.AdscRepNotify_Msg;
import XAI.XAIData.flight.CurrentPosition;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS.DataType;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

public class AdscRepNotifyElaboration {
	private static final AdscRepNotifyElaboration instance = new AdscRepNotifyElaboration();
	/**
	 * Guards sendData: it stays false until the first message is decoded or injected, so an
	 * earlier sendData call adds nothing to the blackboard.
	 */
	private boolean msgReceived = false;
	private AdscRepNotify_Msg msg = new AdscRepNotify_Msg();

	public static AdscRepNotifyElaboration getInstance() {
		return instance;
	}

	public void decodeMsg(CDBMessage cdbMessage) throws Exception {
		decodeMsgCDB(cdbMessage);
		if (!msgReceived) {
			msgReceived = true;
		}
		sendData();
	}

	public void sendData() {
		if (!msgReceived)
			return;

		encodeMsgToBCV();
	}

	private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
		msg.init(cdbMessage.getPayload());
	}

	/**
	 * Replaces the shared message and marks it received, so a later sendData or encodeToRawData
	 * works on this object without any CDB payload.
	 */
	public void setMsg_Test(AdscRepNotify_Msg msg) {
		this.msg = msg;
		msgReceived = true;
	}

	private void encodeMsgToBCV() {
		IRawData message = encodeToRawData();

		BlackBoardUtility.addData(DataType.FLIGHT_ADSC_REPORT.name(), message);

	}

	/**
	 * It recreate a JSON element with the ADSC_REPORT data
	 */
	public IRawData encodeToRawData() {
		// Every field is read from the contract of the current message, and each getter result is
		// dereferenced directly, so the contract, its current position and its compute time must
		// not be null.
		IRawData json = RawDataFactory.create();

		json.put("NUMITEM", msg.getNumItems());
		json.put("DATALENGHT", msg.getDataLength());
		json.put("CAT", msg.getContract().getCategory());
		json.put("ORDTYPE", msg.getContract().getOrderType());
		json.put("CS", msg.getContract().getCallsign());
		json.put("CONTRACT", msg.getContract().getContractNum());

		// Both DATE fields use the same pattern: two-digit year, month and day, a space, then
		// hours:minutes.
		String dateTime = Utils.getFormatDateTime(msg.getContract().getDayTimestamp(), "yyMMdd' 'HH:mm");
		json.put("DATE", dateTime);

		IRawDataElement jobj = RawDataFactory.createElem();
		encodeCurrentPositionToJson(jobj, msg.getContract().getCurrentPos());
		// The single current position is wrapped in a one-element array under CURRENT_POS.
		IRawDataArray jarray = RawDataFactory.createArray();
		jarray.put(jobj);
		json.put("CURRENT_POS", jarray);

		json.put("ACCPOS", msg.getContract().getAccuracyPos());
		json.put("AAIS", msg.getContract().getAais());
		json.put("NAVUNIT", msg.getContract().getNavUnit());
		json.put("COMPUTE_TIME", msg.getContract().getComputeTime().toString());

		// Only order type 11 adds the GROSS and NUM_WPTS fields; every other order type leaves the
		// tree as built above.
		switch(msg.getContract().getOrderType()) {
		case 11: {
			json.put("GROSS", msg.getContract().getEppr().getGrossMan());
			json.put("NUM_WPTS", msg.getContract().getEppr().getNumWaypoints());
			IRawDataArray jWptArray = RawDataFactory.createArray();
			json.put("WPT_LIST", jWptArray);
			
			break;
		}
		default: {
			break;
		}
		}
		
		return json;
	}

	/**
	 * Copies latitude, longitude, altitude validity, altitude type, altitude and the formatted
	 * position time into the given element; value and its lat/lon position must not be null.
	 */
	private static void encodeCurrentPositionToJson(IRawDataElement json, CurrentPosition value) {
		json.put("LAT",value.getLatlonPosition().getLatitude());
		json.put("LON",value.getLatlonPosition().getLongitude());
		json.put("ALTITUDE_VALID",value.getAltitudeValidity());
		json.put("ALTITUDE_TYPE",value.getAltitudeType());
		json.put("ALTITUDE",value.getAltitude());
		String dateTime = Utils.getFormatDateTime(value.getDaytime(), "yyMMdd' 'HH:mm");
		json.put("DATE",dateTime);
	}
}
