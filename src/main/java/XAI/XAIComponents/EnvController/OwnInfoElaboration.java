/*
 * Builds the description of this console's own position and role from an OwnInfo_Msg and publishes
 * it on the blackboard as ENV_OWN, with the system center and conformance radius as
 * ENV_SYSTEM_CENTER. decodeMsg decodes the payload, then initOwnInfo gathers values from the
 * logical, physical, CPDLC and multi-sector-planner elaborations keyed by the own suite and
 * logical console indexes. initOwnInfo also sets the coordinate system center and publishes, and
 * decodeMsg then publishes again. A change of own world, or of exercise simulator in the
 * simulation world, reloads both alarm sockets, and a role change seen at publication forces an
 * update of MTCD_ITEM_NOTIFY.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIComponents.SnetController.AlarmExternalAccess;
import XAI.XAIComponents.TctController.AlarmExternalAccessTct;
import XAI.XAIData.env.OwnInfo;
import XAI.XAIData.env.OwnInfo_Msg;
import XAI.XAIData.env.StateInfo;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.blackboard.ManagerBlackboard;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.Coordinate;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.leonardo.infrastructure.Strings;

import java.util.ArrayList;
import java.util.Optional;

// ENV_OWN
public class OwnInfoElaboration
{

    private final static OwnInfoElaboration instance = new OwnInfoElaboration();

    /**
     * Reused for every message; each decode re-initialises it and initOwnInfo reads it afterwards.
     */
    private final OwnInfo_Msg msg;

    private final OwnInfo ownInfo;

    /**
     * Replaced on every initOwnInfo with the list from LogicalConfigElaboration.
     */
    private ArrayList<Short> myResponsibilityListByIndex;

    public static OwnInfoElaboration getInstance()
    {
        return instance;
    }

    private OwnInfoElaboration()
    {
        msg = new OwnInfo_Msg();
        ownInfo = new OwnInfo();
        myResponsibilityListByIndex = new ArrayList<>();
    }

    /**
     * initOwnInfo already publishes, so the sendData call here publishes ENV_OWN and
     * ENV_SYSTEM_CENTER a second time from unchanged state.
     */
    public void decodeMsg(CDBMessage cdbMessage) throws Exception
    {
        this.decodeMsgCDB(cdbMessage);
        this.initOwnInfo();
        this.sendData();
    }

    /**
     * Reads the previously published role before ENV_OWN is overwritten, so the comparison is old
     * against new; when nothing has been published yet the old role is empty and any non-empty new
     * role forces the MTCD update.
     */
    private void sendData()
    {
        String roleSave = getRoleFromBLack();
        this.encodeMsgToBlackboard();
        if (!roleSave.equals(ownInfo.getMyRoles()))
            ManagerBlackboard.forcedAllUpdate(BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name());
    }

    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception
    {
        this.msg.init(cdbMessage.getPayload());
    }

    /**
     * Must run after decodeMsgCDB, since every value comes from msg or from other elaborations
     * indexed by its suite and console indexes.
     */
    public void initOwnInfo()
    {
        String myLogicalPosition = LogicalConfigElaboration.getInstance().getMyLP(msg.getOwn_suite_ind(),
                msg.getOwn_lc_ind());
        this.ownInfo.setMyLogicalPosition(myLogicalPosition);

        boolean myCPDLCConfig = CPDLCConfigElaboration.getInstance().getCPDLCConfig(msg.getOwn_suite_ind());
        this.ownInfo.setCpdlcEnabled(myCPDLCConfig);

        this.ownInfo.setMyHostName(PhysicalConfigElaboration.getInstance().getPun());

        this.ownInfo.setMonitoring(PhysicalConfigElaboration.getInstance().isCiStatus());

        int defComResp = LogicalConfigElaboration.getInstance().getDefComResp(msg.getOwn_suite_ind());
        // -1 means no default; DEFAULT_COM_RESP then keeps whatever an earlier message set.
        if(defComResp != -1)
            this.ownInfo.setDefaultComResp(Integer.toString(defComResp));

        String myResponsibilityList = LogicalConfigElaboration.getInstance().getMyResponsibilityListString(msg.getOwn_suite_ind());
        this.ownInfo.setMyResponsibilityList(myResponsibilityList);
        this.myResponsibilityListByIndex = LogicalConfigElaboration.getInstance().getMyResponsibilityListByIndex(msg.getOwn_suite_ind());

        int family = LogicalConfigElaboration.getInstance().getFamily(msg.getOwn_suite_ind());
        String familyType = "";
        // family indexes familyTable and must be 0 to 13 or -1; for example 2 gives ACC, -1 stores
        // family -1 with an empty type, and any other value throws ArrayIndexOutOfBoundsException.
        if(family != -1)
            familyType = familyTable[family];
        this.ownInfo.setFamily(family);
        this.ownInfo.setFamilyType(familyType);

        String suite = LogicalConfigElaboration.getInstance().getSuite(msg.getOwn_suite_ind());
        this.ownInfo.setSuite(suite);

        Short ownP = LogicalConfigElaboration.getInstance().getOwnP(msg.getOwn_suite_ind());
        this.ownInfo.setOwnP(ownP);

        String ownPNAME = LogicalConfigElaboration.getInstance().getOwnPName(msg.getOwn_suite_ind());
        this.ownInfo.setOwnPName(ownPNAME);
        
        Short ownSectorType = LogicalConfigElaboration.getInstance().getMySectorType(msg.getOwn_suite_ind());
        this.ownInfo.setOwnSectorType(ownSectorType);

        ownInfo.setPlaybackMode(String.valueOf(msg.getOwn_world()));
        StateInfo.StateInfoType type = StateInfo.StateInfoType.getStateInfoType(msg.getOwn_world());
        this.ownInfo.setStateInfoWpSubSys(new StateInfo(type));


        this.ownInfo.setMyAtsuName(msg.getOpsN());


        this.ownInfo.setExeSim(String.valueOf(msg.getExer_sim()));

        this.ownInfo.setClFunc(LogicalConfigElaboration.getInstance().getClFunc(msg.getOwn_suite_ind(), msg.getOwn_lc_ind()));
        // clFunc must be 0 to 9 to index roleTable; 9 gives MSP, which gets a space and the
        // multi-sector planner type appended, so MY_ROLES reads "MSP " followed by that type.
        String myRoles = roleTable[ownInfo.getClFunc()];
        if(myRoles.equals("MSP"))
        {
            myRoles = myRoles+" ";
            myRoles = myRoles+MultiSectorPlannerElaboration.getInstance().getMspType();
        }
        this.ownInfo.setMyRoles(myRoles);
        
        // The orientation arrives as a decimal character code that Byte.parseByte parses and the
        // cast turns into a char, so "78" becomes 'N'; a non-numeric string throws
        // NumberFormatException.
        Coordinate centersystemlatitude = new Coordinate(msg.getLat_grd(),msg.getLat_min(),msg.getLat_sec(),(char)Byte.parseByte(msg.getLat_ori()));
        double center_latitude = Coordinate.convertCoordFromDMSToDec(centersystemlatitude);
        this.ownInfo.setSys_center_lat(center_latitude);
        
        Coordinate centersystemlongitude = new Coordinate(msg.getLon_grd(),msg.getLon_min(),msg.getLon_sec(),(char)Byte.parseByte(msg.getLon_ori()));
        double center_longitude = Coordinate.convertCoordFromDMSToDec(centersystemlongitude);
        this.ownInfo.setSys_center_lon(center_longitude);
        
        ConversionFunction.setSystemCenter(center_latitude, center_longitude);
        // A radius of 0 is stored as is but not passed to ConversionFunction here.
        // encodeMsgToBlackboard, called just below, sets it again with the same check.
        double radiusConformance = ConfigurationFile.getDoubleProperties("CONFORMANCE_RADIUS");
        if (radiusConformance != 0)
            ConversionFunction.setConformanceRadius(radiusConformance);
        this.ownInfo.setConformanceRadius(radiusConformance);
        
        // Publishing happens before the world check, so the blackboard is already updated if a
        // socket reload below throws.
        this.sendData();
        
        // maps the own world (and the exercise simulator) to the alarm socket world index
        int world = 0;
        switch(msg.getOwn_world())
        {
            case 2:
                world = 0;
                break;
            case 4:
                world = 1;
                break;
            // With exer_sim 1 to 4 the world becomes 2 to 5, for example exer_sim 3 gives 4; any
            // other exer_sim leaves 0. This case falls into default, which only breaks.
            case 5:
                if(msg.getExer_sim()== 1)
                    world = 2;
                else if(msg.getExer_sim()== 2)
                    world = 3;
                else if(msg.getExer_sim()== 3)
                    world = 4;
                else if(msg.getExer_sim()== 4)
                    world = 5;
            default:
                break;
        }
        // On the first message ownWorl and sim are still 0, so any non-zero own world triggers a
        // reload; the remembered world and simulator are updated only when a reload happens.
        if(isChangeWorldOrSim()){
            AlarmExternalAccess.getInstance().reloadSocket(world);
            AlarmExternalAccessTct.getInstance().reloadSocket(world);

            ownWorl = msg.getOwn_world();
            sim = msg.getExer_sim();
        }

    }

    /**
     * Own world and exercise simulator at the last socket reload; both start at 0.
     */
    private byte sim;
    
    private byte ownWorl;
    
    private boolean isChangeWorldOrSim(){
        // The simulator is compared only in Utils.SIM_WORLD; in other worlds a simulator change
        // alone triggers no reload.
        return (msg.getOwn_world() != ownWorl) || (msg.getOwn_world() == Utils.SIM_WORLD && msg.getExer_sim() != sim);
    }

    /**
     * Indexed by clFunc from LogicalConfigElaboration.
     */
    private final static String[] roleTable = {
        "WATCHER",
        "EXEC",
        "PLANNER",
        "EXE+PLN",
        "ASS",
        "SUP",
        "NL1",
        "NL2",
        "FLWATCH",
        "MSP"};

    /**
     * Returns an empty string when ENV_OWN is not yet on the blackboard.
     */
    private static String getRoleFromBLack() 
    {
        String roleBlk = "";
        Optional<IRawData> own = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
        if (own.isPresent())
        {            
            roleBlk = own.get().getSafeString("MY_ROLES");
        }
        return roleBlk;        
    }
    
    /**
     * ENV_SYSTEM_CENTER carries the radius stored in ownInfo, while the radius applied to
     * ConversionFunction is read from the configuration again.
     */
    private void encodeMsgToBlackboard()
    {
        IRawData message = this.encodeToRawData();
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_OWN.name(), message);
        IRawData json = RawDataFactory.create();        
        json.put("SYS_CENTER_LAT", ownInfo.getSys_center_lat());
        json.put("SYS_CENTER_LON", ownInfo.getSys_center_lon());
        double radiusConformance = ConfigurationFile.getDoubleProperties("CONFORMANCE_RADIUS");
        json.put("CONFORMANCE_RADIUS", ownInfo.getConformaceRadius());
        if (radiusConformance != 0)
            ConversionFunction.setConformanceRadius(radiusConformance);
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_SYSTEM_CENTER.name(), json);        
    }

    public IRawData encodeToRawData()
    {

        IRawData json = RawDataFactory.create();
        
        json.put("CPDLC_ENABLED", ownInfo.isCpdlcEnabled());

        json.put("OWN_SUITE_INDEX", msg.getOwn_suite_ind());
        json.put("OWN_WORLD", msg.getOwn_world());
        json.put("OWN_NODE_INDEX", msg.getOwn_node_ind());
        json.put("OWN_LOGICAL_CONSOLE_INDEX", msg.getOwn_lc_ind());
        
        json.put("MY_LP", ownInfo.getMyLogicalPosition());
        json.put("MY_HOSTNAME", ownInfo.getMyHostName());
        json.put("DEFAULT_COM_RESP", ownInfo.getDefaultComResp());
        json.put("MY_ROLES", ownInfo.getMyRoles());
        json.put("MONITORING", ownInfo.isMonitoring());
        json.put("OWNP", ownInfo.getOwnP());
        // Puts the own sector name first, then a comma and the responsibility list string.
        String respList = Strings.concat(ownInfo.getOwnPName(), ",", ownInfo.getMyResponsibilityList());
        json.put("MY_RESPLIST", respList);
        json.put("QNH_START_TYPE", this.ownInfo.getQnhStartType());
        json.put("PLB_MODE", ownInfo.getPlaybackMode());

        json.put("STATE_INFO_WP", ownInfo.getStateInfoWpSubSys().toString());
        json.put("MY_ATSU", ownInfo.getMyAtsuName());

        json.put("EXER_SIM", ownInfo.getExeSim());
        
        json.put("FAMILY", ownInfo.getFamily() );
        json.put("FAMILY_TYPE", ownInfo.getFamilyType() );
        json.put("SUITE", ownInfo.getSuite() );

        json.put("CLFUNC", ownInfo.getClFunc());
        
        // Same value that opens MY_RESPLIST.
        json.put("OWN_SECTORID", ownInfo.getOwnPName());
        
        json.put("OWN_SECTORTYPE", ownInfo.getOwnSectorType());

        return json;
    }

    /**
     * Indexed by family from LogicalConfigElaboration; with 14 entries the valid indexes are 0 to
     * 13.
     */
    private final static String[] familyTable = {
        "TWR",
        "APP",
        "ACC",
        "TWRMIL",
        "APPMIL",
        "ACCMIL",
        "FIS",
        "NIMA",
        "APPTWR",
        "AOI",
        "AOIJOIN",
        "CDC",
        "APR",
        "GND"};    

    /**
     * Returns the list held in the field, not a copy made here; initOwnInfo replaces it on the
     * next message.
     */
    public ArrayList<Short> getMyResponsibilityListByIndex()
    {
        return myResponsibilityListByIndex;
    }

}
