/*
 * Decodes a guidance message from a CDB payload into one shared GDN_Msg and publishes it under
 * ENV_GDN as a count plus a list of guidance text and status pairs. decodeMsg must run first, or
 * setMsg_Test must be called, before encodeToRawData reflects real data.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.GDN_Msg;
import XAI.XAIData.env.SegmentData;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

public class GDNElaboration {
    private static final GDNElaboration instance = new GDNElaboration();
    /**
     * Set once the first decode succeeds or a test message is injected. After that, sendData
     * always publishes.
     */
    private boolean msgReceived = false;
    private GDN_Msg msg = new GDN_Msg();

    public static GDNElaboration getInstance() {
        return instance;
    }

    public void decodeMsg(CDBMessage cdbMessage) throws Exception {
        decodeMsgCDB(cdbMessage);
        if (msgReceived == false) {
            msgReceived = true;
        }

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
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_GDN.name(), message);
    }

    /**
     * Replaces the message and marks it received so encodeToRawData can be exercised directly.
     */
    public void setMsg_Test(GDN_Msg msg) {
        this.msg = msg;
        this.msgReceived = true;
    }

    //Dati in JSON da inviare
    public IRawData encodeToRawData() {
        IRawData json = RawDataFactory.create();
        // The count comes from getNumOfSegment and is not checked against the list length below;
        // the two can differ.
        json.put("NUM_GUIDANCE", msg.getNumOfSegment());

        IRawDataArray jSegmentArray = RawDataFactory.createArray();
        // When no segment array is present, GUIDANCE_LIST is still written as an empty array.
        if (msg.getNewSegmentData() != null) {
            for (SegmentData segment : msg.getNewSegmentData()) {
                IRawDataElement jsegment = RawDataFactory.createElem();
                // Surrounding whitespace is stripped from the guidance text before it is stored.
                jsegment.put("GUIDANCE", segment.getGuidance().trim());
                jsegment.put("GUIDANCE_STATUS", segment.getStato());
                jSegmentArray.put(jsegment);
            }
        }
        json.put("GUIDANCE_LIST", jSegmentArray);
        return json;
    }
}
