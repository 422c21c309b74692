/*
 * Decodes a line status message from a CDB payload and republishes it as a line array on the
 * blackboard under ENV_OLDI_LINE. decodeMsg decodes and then encodes, and a single OLDILine_Msg is
 * reused and re-initialised on every call.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.OLDILine_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

public class OLDILineNotifyElaboration 
{
    private static OLDILineNotifyElaboration instance = null;

    /**
     * Creates the instance on the first call.
     */
    public static OLDILineNotifyElaboration getInstance() 
    {
        if (instance == null)
            instance = new OLDILineNotifyElaboration();

        return instance;
    }

    private final OLDILine_Msg msg = new OLDILine_Msg();

    /**
     * If init throws, the exception propagates and nothing is published for this message.
     */
    public void decodeMsg(CDBMessage cdbMessage) throws Exception 
    {
        this.decodeMsgCDB(cdbMessage);
        this.sendData();
    }

    private void sendData() 
    {
        this.encodeJson();
    }

    private void encodeJson() 
    {
        
        IRawData json = RawDataFactory.create();
        // NUM_LINE is copied from the message as is, so it can differ from LINE_ARRAY's size when
        // lines are skipped below.
        json.put("NUM_LINE", this.msg.getNum_lines());
        IRawDataArray lineArray = RawDataFactory.createArray();
        // A null line list publishes an empty LINE_ARRAY.
        if(this.msg.getLines() != null)
        {
            for(OLDILine_Msg.Lines line : msg.getLines()) 
            {
                // Lines with an empty name are left out.
                if (!(line.getLinesName().isEmpty())) {
                    IRawDataElement lineObject = RawDataFactory.createElem();
                    lineObject.put("LINE_NAME", line.getLinesName());
                    lineObject.put("LINE_TYPE", line.getType());
                    lineObject.put("LINE_STATUS", line.getStatus());
                    lineArray.put(lineObject);
                }
            }
        }
        json.put("LINE_ARRAY", lineArray);
        
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_OLDI_LINE.name(), json);   
    }

    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
        this.msg.init(cdbMessage.getPayload());
    }

}
