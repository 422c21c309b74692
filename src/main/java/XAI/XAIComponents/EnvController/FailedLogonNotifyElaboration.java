/*
 * Decodes a failed-logon CDB payload into one reused FailedLogonData_Msg and replaces the
 * ENV_FAILED_LOGON_NOTIFY blackboard data with a single record listing the logon items. Each item
 * holds the raw fields, a CPDLC address, version and qualifier taken from the first qualifier slot
 * whose text equals qualifierTable[4], and text forms of the reason, EOBT and logon type.
 * decodeMsg must decode before it encodes, because encoding reads the decoded message.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.CPCFailedLogonItemExt;
import XAI.XAIData.env.FailedLogonData_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class FailedLogonNotifyElaboration {

	private static final ILogger logger = LoggerFactory.CreateLogger(FailedLogonNotifyElaboration.class);
	private final FailedLogonData_Msg msg = new FailedLogonData_Msg();

	private static final FailedLogonNotifyElaboration instance = new FailedLogonNotifyElaboration();

	public static FailedLogonNotifyElaboration getInstance() {
		return instance;
	}

	private FailedLogonNotifyElaboration() {
	}

	public void decodeMsg(CDBMessage cdbMessage) throws Exception {
		decodeMsgCDB(cdbMessage);
		sendData();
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
		
		// Clearing first leaves only the latest list on the blackboard instead of adding to
		// earlier ones.
		BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.ENV_FAILED_LOGON_NOTIFY.name());
		IRawData message = encodeToRawData();
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_FAILED_LOGON_NOTIFY.name(), message);
	}

	public IRawData encodeToRawData() {

		java.lang.String loggerCaller = "encodeToRawData()";

		IRawData json = RawDataFactory.create();

		json.put("numItems", msg.getNumItems());

		IRawDataArray jLogonFailedJsonArray = RawDataFactory.createArray();

		// The bound is getNumItems, so the logon item array must hold at least that many entries.
		// A count of 0 gives an empty historyLogonList, and numItems then matches the array
		// length.
		for (int i = 0; i < msg.getNumItems(); i++) {
			CPCFailedLogonItemExt logonItem = msg.getLogonitem()[i];
			IRawDataElement item = RawDataFactory.createElem();
			item.put("reason", logonItem.getReason());
			item.put("callsign", logonItem.getCallsign());
			item.put("dep", logonItem.getDep());
			item.put("des", logonItem.getDes());
			item.put("logonType", logonItem.getLogonType());

			item.put("adsu", logonItem.getAdsu());
			item.put("reg", logonItem.getReg());
			item.put("cmAddress", logonItem.getCmAddress());
			// CPDLC QUALIFIER
			if (logonItem.getQualifierTypeStr(logonItem.getCpdlcQualifier())
					.equals(CPCFailedLogonItemExt.qualifierTable[4])) {
				// The five qualifier slots are checked in order: base, 1, 2, 3, 4. If slots 1 and
				// 3 both match, the slot 1 address and version are used. If none match, the item
				// gets no cpdlc keys at all.
				item.put("cpdlcAddress", logonItem.getCpdlcAddress());
				item.put("cpdlcVersion", logonItem.getCpdlcVersion());
				item.put("cpdlcQualifier",
						logonItem.getQualifierTypeStr(logonItem.getCpdlcQualifier()));

			} else if (logonItem.getQualifierTypeStr(logonItem.getCpdlcQualifier1())
					.equals(CPCFailedLogonItemExt.qualifierTable[4])) {
				item.put("cpdlcAddress", logonItem.getCpdlcAddress1());
				item.put("cpdlcVersion", logonItem.getCpdlcVersion1());
				item.put("cpdlcQualifier",
						logonItem.getQualifierTypeStr(logonItem.getCpdlcQualifier1()));

			} else if (logonItem.getQualifierTypeStr(logonItem.getCpdlcQualifier2())
					.equals(CPCFailedLogonItemExt.qualifierTable[4])) {
				item.put("cpdlcAddress", logonItem.getCpdlcAddress2());
				item.put("cpdlcVersion", logonItem.getCpdlcVersion2());
				item.put("cpdlcQualifier",
						logonItem.getQualifierTypeStr(logonItem.getCpdlcQualifier2()));

			} else if (logonItem.getQualifierTypeStr(logonItem.getCpdlcQualifier3())
					.equals(CPCFailedLogonItemExt.qualifierTable[4])) {
				item.put("cpdlcAddress", logonItem.getCpdlcAddress3());
				item.put("cpdlcVersion", logonItem.getCpdlcVersion3());
				item.put("cpdlcQualifier",
						logonItem.getQualifierTypeStr(logonItem.getCpdlcQualifier3()));

			} else if (logonItem.getQualifierTypeStr(logonItem.getCpdlcQualifier4())
					.equals(CPCFailedLogonItemExt.qualifierTable[4])) {
				item.put("cpdlcAddress", logonItem.getCpdlcAddress4());
				item.put("cpdlcVersion", logonItem.getCpdlcVersion4());
				item.put("cpdlcQualifier",
						logonItem.getQualifierTypeStr(logonItem.getCpdlcQualifier4()));
			}

			// These fields are added to every item, whichever qualifier branch was taken.
			item.put("eobt", logonItem.getEobt());
			item.put("icaoCountry", logonItem.getIcaoCountry());
			item.put("icaoCode", logonItem.getIcaoCode());

			// The item carries both the raw eobt above and its HHMM form built from the same
			// value. Reason and logon type text come from calls given an empty string.
			item.put("reasonStr", logonItem.getReasonType(""));
			item.put("eobtHHMM", logonItem.getEobtHHMM(logonItem.getEobt()));
			item.put("logonTypeStr", logonItem.getLogonTypeStr(""));
			jLogonFailedJsonArray.put(item);
		}
		json.put("historyLogonList", jLogonFailedJsonArray);

		return json;
	}
}
