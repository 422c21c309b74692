/*
 * Decodes a failed-logon history payload and publishes it under ENV_HISTORY_LOGON_NOTIFY as a
 * count plus one element per failed logon. Each element copies the raw fields and adds readable
 * forms: the qualifier text, the EOBT as HHMM, and the reason and logon type strings. The single
 * message object is refilled on each decodeMsg call, so each publish reflects only the latest
 * payload.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.CPCFailedLogonItem;
import XAI.XAIData.env.HistoryLogonData_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class HistoryLogonNotifyElaboration {

    private static final ILogger logger = LoggerFactory.CreateLogger(HistoryLogonNotifyElaboration.class);
    /**
     * Final and reused across decodes; msg.init overwrites its contents each time.
     */
    private final HistoryLogonData_Msg msg;

    private static final HistoryLogonNotifyElaboration instance = new HistoryLogonNotifyElaboration();

    public static HistoryLogonNotifyElaboration getInstance() {
        return instance;
    }

    private HistoryLogonNotifyElaboration() {
        this.msg = new HistoryLogonData_Msg();
    }

    public void decodeMsg(CDBMessage cdbMessage) throws Exception {
        decodeMsgCDB(cdbMessage);
        sendData();
    }

    private void sendData() {
        encodeMsgToBlackboard();
    }

    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
        msg.init(cdbMessage.getPayload());
    }


    private void encodeMsgToBlackboard() {
        IRawData message = encodeToRawData();
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_HISTORY_LOGON_NOTIFY.name(), message);
    }

    //conversion CDB <-> Blackboard
    public IRawData encodeToRawData() {
        IRawData json = RawDataFactory.create();
        // Keys in this record use camelCase, unlike the upper-case keys in the other environment
        // records.
        json.put("numItems", msg.getNumItems());

        IRawDataArray jLogonFailedJsonArray = RawDataFactory.createArray();
        // Iteration is driven by getNumItems, not the array length, so the logon item array must
        // hold at least that many entries or the indexing throws. A count of 0 yields an empty
        // historyLogonList.
        for (int i = 0; i < msg.getNumItems(); i++) {
            CPCFailedLogonItem logonItem = msg.getLogonitem()[i];
            IRawDataElement item = RawDataFactory.createElem();
            item.put("reason",logonItem.getReason());
            item.put("callsign",logonItem.getCallsign());
            item.put("dep",logonItem.getDep());
            item.put("des",logonItem.getDes());
            item.put("logonType",logonItem.getLogonType());
            item.put("adsu",logonItem.getAdsu());
            item.put("reg",logonItem.getReg());
            item.put("cmAddress",logonItem.getCmAddress());
            item.put("cpdlcAddress",logonItem.getCpdlcAddress());
            item.put("cpdlcVersion",logonItem.getCpdlcVersion());
            // The numeric qualifier is converted to text through a static helper on
            // CPCFailedLogonItem.
            item.put("cpdlcQualifier", CPCFailedLogonItem.getQualifierTypeStr(logonItem.getCpdlcQualifier()));
            item.put("eobt", logonItem.getEobt());
            item.put("icaoCountry", logonItem.getIcaoCountry());
            item.put("icaoCode", logonItem.getIcaoCode());
            // The reason and logon type text come from instance helpers called with an empty
            // string argument. eobtHHMM is derived from the same eobt value stored raw above.
            item.put("reasonStr", logonItem.getReasonType(""));
            item.put("eobtHHMM", CPCFailedLogonItem.getEobtHHMM(logonItem.getEobt()));
            item.put("logonTypeStr", logonItem.getLogonTypeStr(""));
            jLogonFailedJsonArray.put(item);
        }

        json.put("historyLogonList", jLogonFailedJsonArray);
        return json;
    }

}
