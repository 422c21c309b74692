package XAI.XAIComponents;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

/**
 * Publishes the XAI alignment state as the single XAI_STATE record (key NO_ID). Each state field,
 * e.g. XAI_ENV_STATE, holds the id of the last state message received from the CDB: 1
 * START_ALIGN, 2 OPERATIVE, 3 RESTART_ALIGN, 76 STOP. AnalyzerSettings waits for XAI_ENV_STATE == 2.
 */
public class XaiStateMessageElaboration {

    private XaiStateMessageElaboration() {
    }

    /**
     * @param msgReceived true when the state message has been received, and only then is the state
     *                    published
     * @param msgId       the id of the state message, written as the value of the field
     * @param field       the state field of the XAI_STATE record
     */
    public static void decodeMsg(boolean msgReceived, short msgId, String field) {
        if (!msgReceived) {
            return;
        }
        encodeMsgToBlackboard(msgId, field);
    }

    private static void encodeMsgToBlackboard(short msgId, String field) {
        // The other state fields of the record are kept: only the given field is replaced.
        IRawData json = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.XAI_STATE.name())
                .map(RawDataFactory::create)
                .orElseGet(RawDataFactory::create);
        json.put(field, msgId);
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.XAI_STATE.name(), "NO_ID", json);
    }
}
