/*
 * Decodes each runway/airport control sector message into one held message object and republishes
 * the result under the ENV_RWY_AIRP_CONTROL_SEC blackboard key. encodeToJson reads only the held
 * message, so it shows new data only after decodeMsg has initialised that message from the
 * payload.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.RwyAirpSector_Msg;

import applicationLIS.BlackBoardConstants_LIS.DataType;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

public class RwyAirpControlSectorElaboration {

    /**
     * Shared instance; the constructor is public, so other instances would hold separate messages.
     */
    private static final RwyAirpControlSectorElaboration instance = new RwyAirpControlSectorElaboration();
    private final RwyAirpSector_Msg msg;

    public static RwyAirpControlSectorElaboration getInstance() {
        return instance;
    }

    public RwyAirpControlSectorElaboration() {
        this.msg = new RwyAirpSector_Msg();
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
        IRawData message = encodeToJson();
        BlackBoardUtility.addData(DataType.ENV_RWY_AIRP_CONTROL_SEC.name(), message);
    }

    public IRawData encodeToJson() {
        IRawData json = RawDataFactory.create();
        
        // creo l'array per i airport e lo inserisco
        IRawDataArray jAirpArray = RawDataFactory.createArray();
        for (int i = 0; i < this.msg.getRwyAirpControlSec().length; i++) {
            IRawDataElement jRwyAirpSect = RawDataFactory.createElem();
            // Entries whose airport name is blank after trimming are skipped, so positions in
            // RWY_AIRP_SECT_LIST need not match message indices.
            if(!(this.msg.getRwyAirpControlSec()[i].getAirpName().trim().isEmpty())) {
                jRwyAirpSect.put("SITE_NAME", this.msg.getRwyAirpControlSec()[i].getSiteName());
                jRwyAirpSect.put("AIRP_NAME", this.msg.getRwyAirpControlSec()[i].getAirpName());
    
                // Sector indices are joined with commas and no trailing comma; [3, 7, 9] gives
                // "3,7,9" and an empty array gives an empty string.
                StringBuilder sectListAirp = new StringBuilder();
                for (int j = 0; j < this.msg.getRwyAirpControlSec()[i].getSect_index().length; j++) {
                    if (j == this.msg.getRwyAirpControlSec()[i].getSect_index().length - 1) {
                        sectListAirp.append(this.msg.getRwyAirpControlSec()[i].getSect_index()[j]);
                    } else {
                        sectListAirp.append(this.msg.getRwyAirpControlSec()[i].getSect_index()[j]).append(",");
                    }
                }
                jRwyAirpSect.put("SECT_AIRP", sectListAirp.toString());	
                jAirpArray.put(jRwyAirpSect);   
                    
            }
        }
        json.put("RWY_AIRP_SECT_LIST", jAirpArray);
        
        return json;
    }
}
