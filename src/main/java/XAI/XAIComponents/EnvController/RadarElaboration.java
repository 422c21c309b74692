/*
 * Keeps the latest decoded radar messages in one shared object and republishes the radar table
 * under the ENV_RADAR_TABLE blackboard key after every message. decodeMsg picks a decoder by
 * message ID, and that decoder fills the matching held message. encodeMsgToBlackboard then either
 * patches the table already on the blackboard (IDs 18, 40, 16) or rebuilds it from the held state.
 * The radarListChanged and fullNamesChanged flags are set by decoders and cleared by
 * encodeToRawData, and they decide whether the stored RADAR_LIST is reused or rebuilt. Status and
 * channel messages also update radar_msg's list in place, so a later full rebuild carries them.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.DSC_Change_Msg;
import XAI.XAIData.env.RCI_Msg;
import XAI.XAIData.env.RCS_Msg;
import XAI.XAIData.env.RDS_Msg;
import XAI.XAIData.env.Radar;
import XAI.XAIData.env.RadarExtInfo;
import XAI.XAIData.env.Radar_Full_Name_Msg;
import XAI.XAIData.env.Radar_Msg;

import applicationLIS.BlackBoardConstants_LIS.DataType;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

import java.util.Optional;

public class RadarElaboration {

    /**
     * Shared instance; the constructor is public, so separately created instances keep their own
     * independent state.
     */
    private static final RadarElaboration instance = new RadarElaboration();
    private Radar_Msg radar_msg;
    private final RDS_Msg rds_msg;
    private RCI_Msg rci_msg;
    private RCS_Msg rcs_msg;
    private final Radar_Full_Name_Msg radar_Full_Name_msg;
    private final DSC_Change_Msg dsc_msg;
    /**
     * Set when a radar list message is decoded; tells encodeToRawData to rebuild RADAR_LIST from
     * radar_msg instead of reusing the blackboard copy.
     */
    private boolean radarListChanged;
    /**
     * Set when full names are decoded; makes encodeToRawData rewrite RADAR_FULL_NAME on a reused
     * list.
     */
    private boolean fullNamesChanged;

    public static RadarElaboration getInstance() {
        return instance;
    }

    public RadarElaboration() {
        this.radar_msg = new Radar_Msg();
        this.rds_msg = new RDS_Msg();
        this.rci_msg = new RCI_Msg();
        this.rcs_msg = new RCS_Msg();
        this.radar_Full_Name_msg = new Radar_Full_Name_Msg();
        this.dsc_msg = new DSC_Change_Msg();
    }

    /**
     * An ID that matches no decoder still reaches sendData and falls into the full-rebuild branch,
     * so the table is republished unchanged from the current state.
     */
    public void decodeMsg(CDBMessage cdbMessage, short ID) throws Exception {

        boolean deletePlot = false;

        if (ID == 39) {
            decodeRadarMsgCDB(cdbMessage);
        }
        if (ID == 40) {
            decodeRCIMsgCDB(cdbMessage);
        }
        if (ID == 16) {
            decodeRCSMsgCDB(cdbMessage);
        }
        if (ID == 82) {
            decodeRadarFullNameMsgCDB(cdbMessage);
        }
        if (ID == 18) {
            decodeDSCMsgCDB(cdbMessage);
        }
        if (ID == 17) {
            // Only this message ID leads to clearing all PLOT data, and that happens after the
            // table is republished.
            decodeRadarSelectedMsgCDB(cdbMessage);
            deletePlot = true;
        }
        sendData(deletePlot, ID);
    }

    private void sendData(boolean delete, short ID) {
        encodeMsgToBlackboard(delete, ID);
    }

    private void decodeRadarMsgCDB(CDBMessage cdbMessage) throws Exception {
        radar_msg.init(cdbMessage.getPayload());
        radarListChanged = true;
    }

    private void decodeRadarSelectedMsgCDB(CDBMessage cdbMessage) throws Exception {
        rds_msg.init(cdbMessage.getPayload());
    }

    private void decodeRCIMsgCDB(CDBMessage cdbMessage) throws Exception {
        rci_msg.init(cdbMessage.getPayload());

        // The id is used directly as an index into radar_msg's list, so only ids below
        // getNum_radar change the held list. encodeToRawDataRCI still matches the id against
        // RADAR_ID in the blackboard copy.
        if( (radar_msg.getNum_radar()> rci_msg.getId()) && (radar_msg.getRadarList()!=null)){
            radar_msg.getRadarList()[rci_msg.getId()].setStatus(rci_msg.isStatus());
        }
    }

    private void decodeRCSMsgCDB(CDBMessage cdbMessage) throws Exception {
        rcs_msg.init(cdbMessage.getPayload());

        if( (radar_msg.getNum_radar()> rcs_msg.getId()) && (radar_msg.getRadarList()!=null)){
            radar_msg.getRadarList()[rcs_msg.getId()].setChannel(rcs_msg.getChannel());
        }
    }

    private void decodeRadarFullNameMsgCDB(CDBMessage cdbMessage) throws Exception {
        radar_Full_Name_msg.init(cdbMessage.getPayload());
        fullNamesChanged = true;
    }

    /**
     * IDs 18, 40 and 16 edit the stored table and publish nothing when no table is stored yet.
     * Every other ID rebuilds the table through encodeToRawData and always publishes it.
     */
    private void encodeMsgToBlackboard(boolean delete, short ID) {
        if(ID == 18){
            Optional<IRawData> message = encodeToRawDataDSC();
            message.ifPresent(mg->BlackBoardUtility.addData(DataType.ENV_RADAR_TABLE.name(), mg));
        }else if( ID == 40){
            Optional<IRawData> message = encodeToRawDataRCI();
            message.ifPresent(mg->BlackBoardUtility.addData(DataType.ENV_RADAR_TABLE.name(), mg));
        }else if( ID == 16){
            Optional<IRawData> message = encodeToRawDataRCS();
            message.ifPresent(mg->BlackBoardUtility.addData(DataType.ENV_RADAR_TABLE.name(), mg));
        }
        else {
            IRawData message = encodeToRawData();
            BlackBoardUtility.addData(DataType.ENV_RADAR_TABLE.name(), message);
            if (delete) {
                BlackBoardUtility.removeAllData(DataType.PLOT.name());
            } 
        }       
    }

    /**
     * Sets the status on the first RADAR_LIST element whose RADAR_ID equals the message id, puts
     * the list back into the same stored object and returns that object for republishing. Example:
     * id 2 against elements with RADAR_ID 0..3 changes only the third element.
     */
    private Optional<IRawData> encodeToRawDataRCI() {
        Optional<IRawData> radarBlack = BlackBoardUtility.getDataOpt(DataType.ENV_RADAR_TABLE.name(), "NO_ID");
        if(radarBlack.isPresent()) {
            IRawDataArray radarArray = radarBlack.get().getSafeRawDataArray("RADAR_LIST");;
            short id = rci_msg.getId();
            for(IRawDataElement  iRawDataElement: radarArray) {
                int radarId = iRawDataElement.getSafeInt("RADAR_ID");
                if(radarId == id) {
                    iRawDataElement.put("RADAR_STATUS", rci_msg.isStatus());
                    break;
                }
            }
            radarBlack.get().put("RADAR_LIST", radarArray);
            return radarBlack;
        }
        return radarBlack;
    }

    /**
     * Works like encodeToRawDataRCI, but writes RADAR_CHANNEL from the RCS message instead of the
     * status.
     */
    private Optional<IRawData> encodeToRawDataRCS() {
        Optional<IRawData> radarBlack = BlackBoardUtility.getDataOpt(DataType.ENV_RADAR_TABLE.name(), "NO_ID");
        if(radarBlack.isPresent()) {
            IRawDataArray radarArray = radarBlack.get().getSafeRawDataArray("RADAR_LIST");;
            short id = rcs_msg.getId();
             for(IRawDataElement  iRawDataElement: radarArray) {
                int radarId = iRawDataElement.getSafeInt("RADAR_ID");
                if(radarId == id) {
                    iRawDataElement.put("RADAR_CHANNEL", rcs_msg.getChannel());
                    break;
                }            }
            radarBlack.get().put("RADAR_LIST", radarArray);
            return radarBlack;
        }
        return radarBlack;
    }


    /**
     * Replaces the held radar message directly, without decoding and without setting
     * radarListChanged.
     */
    public void setRadarMsg_Test(Radar_Msg msg) {
        this.radar_msg = msg;
    }

    /**
     * Mirrors decodeRCSMsgCDB without a payload: stores the message and applies its channel to the
     * held list when the id is in range.
     */
    public void setRCSMsg_Test(RCS_Msg msg) {
        this.rcs_msg = msg;

        if( (radar_msg.getNum_radar()> rcs_msg.getId()) && (radar_msg.getRadarList()!=null)){
            radar_msg.getRadarList()[rcs_msg.getId()].setChannel(rcs_msg.getChannel());
        }
    }


    public IRawData encodeToRawData() {
        IRawData json = RawDataFactory.create();

        json.put("RADAR_NUMITEM", this.radar_msg.getNum_radar());
        json.put("RADAR_SELECTED", rds_msg.getRadarSelectedId());

        // creo l'array per i radar e lo inserisco
        IRawDataArray jRadarArray = RawDataFactory.createArray();
        // A non-empty RADAR_LIST already on the blackboard is reused unless a new radar message has
        // been decoded. Status, channel and RPU edits made there are kept, and radar_msg's list is
        // not encoded again.
        Optional<IRawData> radarBlack = BlackBoardUtility.getDataOpt(DataType.ENV_RADAR_TABLE.name(), "NO_ID");
        if(radarBlack.isPresent() && !radarListChanged) {
            jRadarArray = radarBlack.get().getSafeRawDataArray("RADAR_LIST");
        }
        // Cleared right after the check, so only the first encode after a radar list message
        // rebuilds from radar_msg.
        radarListChanged = false;
        // The list is built from radar_msg when no list is reused.
        if(jRadarArray.isEmpty()) {
            for (int i = 0; i < this.radar_msg.getNum_radar(); i++) {
                IRawDataElement jradar = RawDataFactory.createElem();
                encodeRadarToJson(i, jradar, this.radar_msg.getRadarList()[i]);
                jRadarArray.put(jradar);
            }
        } else if (fullNamesChanged) {
            for (IRawDataElement jradar : jRadarArray) {
                putFullName(jradar.getSafeInt("RADAR_ID"), jradar);
            }
        }
        // Cleared on either branch; a rebuilt list already gets names through encodeRadarToJson.
        fullNamesChanged = false;
        json.put("RADAR_LIST", jRadarArray);

        // creo l'array per i radar ext e lo inserisco
        IRawDataArray jRadarExtArray = RawDataFactory.createArray();
        // External radars are always rebuilt from radar_msg and never taken from the blackboard.
        for (int i = 0; i < this.radar_msg.getNum_radar_ext(); i++) {
            IRawDataElement jradarExt = RawDataFactory.createElem();
            encodeRadarExtToJson(i, jradarExt, this.radar_msg.getRadarExtList()[i]);
            jRadarExtArray.put(jradarExt);
        }
        json.put("RADAR_EXT_LIST", jRadarExtArray);

        return json;
    }

    /**
     * Moves an RPU assignment. It sets RPU on the first element whose non-blank RADAR_NAME equals
     * the DSC radar name. It then sets RPU to three spaces on the first element with another name
     * that holds the same RPU name. Example: A has RPU R1 and B is blank; a change of B to R1
     * gives B R1 and A blank. radarName keeps the last name read, which is the matched name when a
     * match was found.
     */
    public Optional<IRawData> encodeToRawDataDSC() {
        Optional<IRawData> radarBlack = BlackBoardUtility.getDataOpt(DataType.ENV_RADAR_TABLE.name(), "NO_ID");
        if(radarBlack.isPresent()){
            IRawDataArray radarArray = radarBlack.get().getSafeRawDataArray("RADAR_LIST");;
            String radarName = "";
            String previuousRpu = dsc_msg.getRpuName();
            for(IRawDataElement  iRawDataElement: radarArray) {
                radarName = iRawDataElement.getSafeString("RADAR_NAME");
                if(!radarName.isBlank() && radarName.equals(dsc_msg.getRadarName())) {
                    iRawDataElement.put("RPU", dsc_msg.getRpuName());
                    break;
                }
            }

            for(IRawDataElement  iRawDataElement: radarArray) {
                if(!radarName.equals(iRawDataElement.getSafeString("RADAR_NAME")) &&
                        previuousRpu.equals(iRawDataElement.getSafeString("RPU"))) {
                    iRawDataElement.put("RPU", "   ");
                    break;
                }
            }
            System.out.println(radarArray);
            radarBlack.get().put("RADAR_LIST", radarArray);
            return radarBlack;
        }
        return radarBlack;
    }

    /**
     * The list position i becomes RADAR_ID, and putFullName uses the same index into the full-name
     * array.
     */
    private void encodeRadarToJson(int id, IRawDataElement jradar, Radar radar) {
        jradar.put("RADAR_ID", id);
        jradar.put("RADAR_NAME", radar.getRadar_name());

        putFullName(id, jradar);

        jradar.put("RADAR_STATUS", radar.isStatus());
        jradar.put("RADAR_CHANNEL", radar.getChannel());
        jradar.put("RPU", radar.getRpu());
    }

    /**
     * Gives the trimmed full name at index id. When there is no name array or the index is past
     * its end, it writes the fixed text "Name not found".
     */
    private void putFullName(int id, IRawDataElement jradar) {
        if (this.radar_Full_Name_msg.getFull_name() != null && (id<this.radar_Full_Name_msg.getFull_name().length)){
            jradar.put("RADAR_FULL_NAME", this.radar_Full_Name_msg.getFull_name()[id].trim());
        }else{
            jradar.put("RADAR_FULL_NAME", "Name not found");
        }
    }


    /**
     * External entries carry only a position-based id and a name.
     */
    private static void encodeRadarExtToJson(int id, IRawDataElement jradar, RadarExtInfo radar) {
        jradar.put("RADAR_ID", id);
        jradar.put("RADAR_NAME", radar.getRn());
    }

    private void decodeDSCMsgCDB(CDBMessage cdbMessage) throws Exception {
        dsc_msg.init(cdbMessage.getPayload());
    }
}
