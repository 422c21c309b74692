package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.LDAPC2Notify_Msg;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

public class LDAPC2Elaboration {
    private static final LDAPC2Elaboration instance = new LDAPC2Elaboration();

    private boolean msgReceived = false;
    private short result = 1;
    private LDAPC2Notify_Msg msg = new LDAPC2Notify_Msg();

    public static LDAPC2Elaboration getInstance() {
        return instance;
    }

    public void decodeMsg(CDBMessage cdbMessage) throws Exception {
        decodeMsgCDB(cdbMessage);
        if (msgReceived == false) {
            msgReceived = true;
        }
        result = cdbMessage.getSimpleHeader().getResponseCode();
        sendData();
    }

    private void sendData() {
        if (!msgReceived) {
            return;
        }
        encodeMsgToBlackboard();
    }

    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
        msg.init(cdbMessage.getPayload());
    }

    private void encodeMsgToBlackboard() {
        IRawData message = encodeToRawData();
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_LDAP_C2.name(), message);
    }

    public void setMsg_Test(LDAPC2Notify_Msg msg_test) {
        msg = msg_test;
        msgReceived = true;
    }

    //Dati in JSON da inviare
    public IRawData encodeToRawData() {
        IRawData json = RawDataFactory.create();
        String appoResult = "";
        String appoFixed = msg.getUsername().replaceAll("[^\\u0000-\\uFFFF]", "");
        try {
            appoResult = Utils.trimSpaceAndZeroesEndString(appoFixed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        json.put("USERNAME", appoResult.trim());
        json.put("ROLE", msg.getRole());
        json.put("RESULT", result);
        json.put("LOG_STATUS", msg.getLog_status());
        return json;
    }
}
