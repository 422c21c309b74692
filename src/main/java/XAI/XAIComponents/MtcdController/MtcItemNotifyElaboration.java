/*
 * Decodes conflict item messages from a CDB payload and keeps the blackboard's item notify entries
 * in step: inserts and updates add the encoded record, and deletes remove it by its conflict id.
 * encodeToRawData maps the message's ord type to a record operation, and encodeMsgToBCV reads that
 * operation back to choose between add and remove. Static helpers clear whole data types on reset
 * and publish diagnostic records passed in by callers.
 */
package XAI.XAIComponents.MtcdController;

import DormeMex.CDBMessage;

import XAI.XAIData.mtcd.MtcItemNotify_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

public class MtcItemNotifyElaboration {

    private static final MtcItemNotifyElaboration instance = new MtcItemNotifyElaboration();
    private MtcItemNotify_Msg msg;

    public MtcItemNotifyElaboration() {
    }

    public static MtcItemNotifyElaboration getInstance() {
        return instance;
    }

    public MtcItemNotify_Msg decodeMsg(CDBMessage cdbMessage) throws Exception {
        msg = new MtcItemNotify_Msg();

        decodeMsgCDB(cdbMessage);

        sendData();

        return msg;
    }

    private void sendData() {
        encodeMsgToBCV();
    }

    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
        msg.init(cdbMessage.getPayload());
    }

    private void encodeMsgToBCV() {
        IRawData message = encodeToRawData();
        if (message.getOperation() != Operation.DELETE) {
            BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(), message);
        }
        else {
            // Deletes are keyed by the CONFLICT_ID string taken from the encoded record, so a
            // delete removes the earlier entry only if it carries the same id.
            BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(), message.getSafeString("CONFLICT_ID"));
        }
    }

    private IRawData encodeToRawData() {
        IRawData json = RawDataFactory.create();

        // An unmatched ord type leaves NONE, which is not DELETE, so such a message is added like
        // an insert.
        Operation operation = Operation.NONE;
        switch (msg.getConflict().getOrdType()) {
            case MTCD_MSG_INSERT -> {
                operation = Operation.INSERT;
            }
            case MTCD_MSG_UPDATE -> {
                operation = Operation.UPDATE;
            }
            case MTCD_MSG_DELETE -> {
                operation = Operation.DELETE;
            }
        }
        json.setOperation(operation);
        msg.encodeToRawData(json);

        return json;
    }

    public static void resetAllConflicts() {
        encodeResetMsgToBCV();
    }

    private static void encodeResetMsgToBCV() {
        // A conflict reset clears probe item entries as well as item entries, but not interaction
        // entries, which have their own reset.
        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name());
        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.MTCD_PROBE_ITEM_NOTIFY.name());
    }

    public static void sendDiagnosticMessageFromOtherXAI(IRawData encodeDiagnosticMsgToJson) {

        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.MTCD_DIAG_NOTIFY.name(), encodeDiagnosticMsgToJson);
    }

    public static void resetAllInteractions() {
        encodeResetInteractionMsgToBCV();
    }
    
    private static void encodeResetInteractionMsgToBCV() {
        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.MTCD_INTERACTION_ITEM_NOTIFY.name());
    }
}
