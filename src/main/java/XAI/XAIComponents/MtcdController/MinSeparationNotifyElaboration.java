/*
 * Decodes a minimum separation alarm from a CDB payload into a fresh message object and adds its
 * encoded form to the blackboard under the minimum separation notify type.
 */
package XAI.XAIComponents.MtcdController;

import DormeMex.CDBMessage;

import XAI.XAIData.mtcd.AlarmMinSep_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

public class MinSeparationNotifyElaboration {

    private static final MinSeparationNotifyElaboration instance = new MinSeparationNotifyElaboration();
    private AlarmMinSep_Msg msg;

    public MinSeparationNotifyElaboration() {
    }

    public static MinSeparationNotifyElaboration getInstance() {
        return instance;
    }

    /**
     * Publishes every decoded message with no count check, and builds a new message object on each
     * call, so nothing carries over between calls.
     */
    public void decodeMsg(CDBMessage cdbMessage) throws Exception {
        msg = new AlarmMinSep_Msg();
        decodeMsgCDB(cdbMessage);
        sendData();
    }

    private void sendData() {
        encodeMsgToBCV();
    }

    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
        msg.init(cdbMessage.getPayload());
    }

    private void encodeMsgToBCV() {
        IRawData message = encodeToRawData();
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.MTCD_MINSEPARATION_NOTIFY.name(), message);
    }

    private IRawData encodeToRawData() {
        IRawData json = RawDataFactory.create();
        msg.encodeToRawData(json);
        return json;
    }
}
