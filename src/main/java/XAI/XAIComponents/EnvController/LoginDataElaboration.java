/*
 * Decodes login data messages into one shared LoginData_Msg and, on each message, publishes a list
 * of physical consoles to the Blackboard under ENV_LOGIN_DATA. decodeMsg runs init on the payload
 * and then encodeToRawData, so a failed decode publishes nothing.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.LoginDataConsole;
import XAI.XAIData.env.LoginData_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

public class LoginDataElaboration {
    // Initialization of the message class
    private final LoginData_Msg msg = new LoginData_Msg();
    // Singleton of the class
    private static final LoginDataElaboration instance = new LoginDataElaboration();

    public static LoginDataElaboration getInstance() {
            return instance;
    }

    private LoginDataElaboration() {
    }

    public void decodeMsg(final CDBMessage cdbMessage) throws Exception {
        // 1) DECODE MESSAGE
        decodeMsgCDB(cdbMessage);
        // 2) SEND DATA TO BLACKBOARD
        sendData();
    }

    private void sendData() { // SEND DATA
        encodeMsgToBlackboard();
    }

    private void decodeMsgCDB(final CDBMessage cdbMessage) throws Exception {
        msg.init(cdbMessage.getPayload());
    }

    private void encodeMsgToBlackboard() { // SEND LOGINDATA MESSAGE TO BLACKBOARD
        IRawData message = encodeToRawData();
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_LOGIN_DATA.name(), message);
    }

    public IRawData encodeToRawData() {
        IRawData json = RawDataFactory.create();
        json.put("physConsoleNum", msg.getNumOfConsole());
        IRawDataArray jPhysConsoleJsonArray = RawDataFactory.createArray();

        // The loop bound is the console count field, not the array length, so the array must hold
        // at least that many entries. physConsoleNum still reports every console, including those
        // skipped for a blank name: with 3 consoles and one blank name, physConsoleNum is 3 but
        // the list has 2 entries.
        for (int i = 0; i < msg.getNumOfConsole(); i++) {
            LoginDataConsole physConsole = msg.getNewLoginData()[i];
            // PHYSICAL CONSOLE NAME CHECK. IF THE PATTERN IS BLANK THE PHYSICAL CONSOLE IS
            // INVALID
            if (!physConsole.getPhysConsoleName().equals("")) {
                IRawDataElement jPhysConsole = RawDataFactory.createElem();
                jPhysConsole.put("physConsoleName", physConsole.getPhysConsoleName());
                jPhysConsole.put("userName", physConsole.getUsername());
                jPhysConsole.put("sector", physConsole.getSector());
                jPhysConsole.put("logStatus", physConsole.isLoginStatus() ? "ON" : "OFF");
                // IF LOGIN STATUS IS ON THEN INSERT LOGIN AND TUBETIME
                if (physConsole.isLoginStatus()) {
                    jPhysConsole.put("loginTime", physConsole.getStringFormatLoginTime());
                    jPhysConsole.put("tubeTime", physConsole.getStringFormatTubeTime());
                } else {
                    jPhysConsole.put("logoutTime", "");
                    jPhysConsole.put("tubeTime", "");
                }
                jPhysConsoleJsonArray.put(jPhysConsole);
            }

        }
        json.put("physConsoleList", jPhysConsoleJsonArray);

        return json;
    }

}
