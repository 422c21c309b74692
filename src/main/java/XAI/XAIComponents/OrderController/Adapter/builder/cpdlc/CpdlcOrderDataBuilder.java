/*
 * Builds CPDLC order messages for history request, history close, failed logon, and UNABLE and
 * STANDBY responses. Every builder except history close reads the console's own logical index from
 * the ENV_OWN blackboard entry, and that entry must exist because get() on an empty Optional
 * throws. The two response builders resolve a CPDLC id either from the parameters or from the
 * flight's downlink list through getCpdlcId, then read that dialogue's "min" value from the CPDLC
 * blackboard entry. The standby builder also counts STANDBY replies in the entry's auxiliary data
 * and refuses to exceed the configured maximum.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.cpdlc;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIData.OrderData.cpdlc.CpdlcCloseHistoryData;
import XAI.XAIData.OrderData.cpdlc.CpdlcFailedLogonData;
import XAI.XAIData.OrderData.cpdlc.CpdlcHistoryData;
import XAI.XAIData.OrderData.cpdlc.CpdlcResponseData;
import XAI.XAIData.OrderData.exception.GenericOrderException;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;

import java.util.Optional;

public class CpdlcOrderDataBuilder extends AbstractBuillder {
	private final static byte HISTORY_ORDER_ID = 3;
	private final static byte FAILED_LOGON_ORDER_ID = 0x0e;
	private final static byte CPDLC_RESPONSE_ORDER_ID = 0x01;

	public static CpdlcHistoryData builcCpdlcHistoryByCallsign(IOrderParameters orderParameter) {
		CpdlcHistoryData msg = new CpdlcHistoryData();

		// The status byte equals the order id, 3, as it does in the failed-logon and response
		// builders.
		msg.setStatus((byte) 3);
		msg.setNumOfBytes((short) 14);
		msg.setOrderId(HISTORY_ORDER_ID);
		Optional<IRawData> own = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
		// The cast to byte keeps only the low 8 bits of the console index.
		msg.setOwnIndex((byte) own.get().getSafeInt("OWN_LOGICAL_CONSOLE_INDEX"));
		msg.setDialogId((byte) 0);
		String callsign = getCS(orderParameter);
		msg.setCallsign(Utils.stringUTF8ToByteArray(callsign));
		// Caps the requested history at MAX_NUM_OF_CPDLC_HISTORY_MSG, which is 5.
		msg.setMaxHistory(MAX_NUM_OF_CPDLC_HISTORY_MSG);

		return msg;
	}

	public static CpdlcCloseHistoryData builcCpdlcHistoryClose(IOrderParameters orderParameter) {
		CpdlcCloseHistoryData msg = new CpdlcCloseHistoryData();

		msg.setNumOfBytes((short) 8);
		String callsign = getCS(orderParameter);
		msg.setCallsign(Utils.stringUTF8ToByteArray(callsign));

		return msg;
	}

	public static CpdlcFailedLogonData builcCpdlcFailedLogon() {
		CpdlcFailedLogonData msg = new CpdlcFailedLogonData();

		msg.setStatus((byte) 14);
		msg.setNumOfBytes((short) 14);
		msg.setOrderId(FAILED_LOGON_ORDER_ID);
		Optional<IRawData> own = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
		msg.setOwnIndex((byte) own.get().getSafeInt("OWN_LOGICAL_CONSOLE_INDEX"));
		msg.setDialogId((byte) 0);
		// Eight spaces give a blank callsign of fixed width instead of an empty byte array.
		String callsign = "        ";
		msg.setCallsign(Utils.stringUTF8ToByteArray(callsign));
		return msg;
	}

	public static CpdlcResponseData builcCpdlcUnableResponse(IOrderParameters orderParameter) {
		CpdlcResponseData msg = new CpdlcResponseData();

		msg.setStatus((byte) 1);
		msg.setNumOfBytes((short) 14);
		msg.setOrderId(CPDLC_RESPONSE_ORDER_ID);
		Optional<IRawData> own = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
		msg.setOwnIndex((byte) own.get().getSafeInt("OWN_LOGICAL_CONSOLE_INDEX"));
		msg.setDialogId((byte) 0);
		byte dialogID = 0;

		String isLIST = orderParameter.getString("ISLIST");
		String callsign = getCS(orderParameter);
		msg.setCallsign(Utils.stringUTF8ToByteArray(callsign));
		String cpdlcId;
		// The id comes from the parameters only when ISLIST is a non-empty string that getBoolean
		// reads as true; otherwise the hook data id is looked up as a flight number.
		if ((isLIST != null) && (!isLIST.isEmpty()) && (orderParameter.getBoolean("ISLIST"))) {
			cpdlcId = orderParameter.getSafeString("CPDLC_ID");
		} else {
			cpdlcId = getCpdlcId(orderParameter.getHookDataId());
		}

		// "-1" is the default getCpdlcId returns when the flight has no downlink entry, so the
		// order is rejected before any message is sent.
		if (cpdlcId.equals("-1")) {
			throw new GenericOrderException("the flight hasn't associated dialogues");
		}

		Optional<IRawData> cpdlc = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.CPDLC.name(), cpdlcId);
		byte min = 0;
		// If the dialogue entry is missing, min stays 0 and the response still goes out.
		if (cpdlc.isPresent()) {
			// Byte.parseByte throws NumberFormatException for text that is not a number in
			// -128..127, for example "130".
			min = Byte.parseByte(cpdlc.get().getSafeString("min"));
		}
		msg.setCpdlcIdMinMsg(min);
		msg.setOrderResp(RESP_NO);

		return msg;
	}

	public static CpdlcResponseData builcCpdlcStandByResponse(IOrderParameters orderParameter) {
		CpdlcResponseData msg = new CpdlcResponseData();

		msg.setStatus((byte) 1);
		msg.setNumOfBytes((short) 14);
		msg.setOrderId(CPDLC_RESPONSE_ORDER_ID);
		Optional<IRawData> own = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
		msg.setOwnIndex((byte) own.get().getSafeInt("OWN_LOGICAL_CONSOLE_INDEX"));
		byte dialogID = 0;
		msg.setDialogId((byte) 0);
		int maxSTANDBY = 1;
		Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt("GI_FORK_CONFIGURATION",
				"PLUGIN_ORDER");
		if (bbKsource.isPresent()) {
			// MAX_SBY falls back to 1 when the configuration entry lacks it, which allows one
			// STANDBY per dialogue.
			maxSTANDBY = bbKsource.get().getSafeInt("MAX_SBY", 1);
		}

		String isLIST = orderParameter.getSafeString("ISLIST");
		String callsign = getCS(orderParameter);
		msg.setCallsign(Utils.stringUTF8ToByteArray(callsign));
		String cpdlcId;
		if ((isLIST != null) && (!isLIST.isEmpty()) && (orderParameter.getBoolean("ISLIST"))) {
			cpdlcId = orderParameter.getSafeString("CPDLC_ID");
		} else {
			cpdlcId = getCpdlcId(orderParameter.getHookDataId());
		}

		if (cpdlcId.equals("-1")) {
			throw new GenericOrderException("the flight hasn't associated dialogues");
		}

		Optional<IRawData> cpdlcAux = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.CPDLC.name(), cpdlcId);
		int countSBY = 0;
		byte min = 0;
		if (cpdlcAux.isPresent()) {
			IRawDataElement cpdlcAuxiliary = cpdlcAux.get().getAuxiliaryData();
			// An empty auxiliary element leaves the count at 0.
			if (!cpdlcAuxiliary.isEmpty()) {
				countSBY = cpdlcAuxiliary.getSafeInt("SBY");

			}
			// With maxSTANDBY 1, the first call finds count 0, passes and stores 1; the second
			// finds 1 >= 1 and throws.
			if (countSBY >= maxSTANDBY) {
				throw new GenericOrderException("SBY Order exceeds the max number allowed");
			} else {
				countSBY = countSBY + 1;
				// Stores the incremented count under SBY in the same auxiliary element the check
				// reads.
				cpdlcAuxiliary.put("SBY", countSBY);
				min = Byte.parseByte(cpdlcAux.get().getSafeString("min"));
			}
		}
		// When the CPDLC entry is missing, no limit check runs and min stays 0.
		msg.setCpdlcIdMinMsg(min);
		msg.setOrderResp(RESP_YES);

		return msg;
	}

	public static String getContinueFlag(IOrderParameters orderParameter) {
		return orderParameter.getString("C_FLAG");
	}

	/**
	 * Returns the CPDLC_ID of the first element in the flight's CPDLC_LIST, or "-1" when the
	 * blackboard has no entry for that flight.
	 */
	public static String getCpdlcId(String flightNum) {
		String cpdlcID = "-1";
		Optional<IRawData> flightCpdlcMap = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_FLIGHT_CPDLC_DOWNLINK.name(), flightNum);
		if (flightCpdlcMap.isPresent()) {
			// explicit cast because the data raw array primitive returns a
			// IRawDataElement
			IRawDataArray cpdlcArray = flightCpdlcMap.get().getSafeRawDataArray("CPDLC_LIST");
			cpdlcID = ((IRawDataElement) cpdlcArray.get(0)).getSafeString("CPDLC_ID");
		}
		return cpdlcID;
	}

	private static final byte MAX_NUM_OF_CPDLC_HISTORY_MSG = 5;
	private static final byte RESP_NO = 0;
	private static final byte RESP_YES = 1;
}
