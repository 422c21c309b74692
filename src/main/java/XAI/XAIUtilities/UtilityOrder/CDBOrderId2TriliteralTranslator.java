package XAI.XAIUtilities.UtilityOrder;

import XAI.XAIComponents.OrderController.CDBOrderId;

import java.util.HashMap;

/**
 * Enum with no constants, used only as a static holder for the lookup table, so it can never be
 * instantiated.
 */
public enum CDBOrderId2TriliteralTranslator {

    ; //empty set no enum

    private static final HashMap<Short,String> map;

    static {
        // The table is built once when the class loads and is only read afterwards.
        map = init();
    }

    private static HashMap<Short,String> init() {
        HashMap<Short,String> map = new HashMap<>();
        map.put(CDBOrderId.EXL_ID.getId() , "XFL"); //Experiment List
        map.put(CDBOrderId.ENL_ID.getId() , "PEL"); //Participant List
        map.put(CDBOrderId.TRR_ID.getId() , "TRR"); //Test Response List
        map.put(CDBOrderId.OHD_ID.getId() , "OHD"); //Own Home
        map.put(CDBOrderId.ALV_ID.getId() , "ALV"); //Adjunct Load Value of Procedure Request
        map.put(CDBOrderId.DCT_ID.getId() , "DCT"); //Request Delete Communication
        map.put(CDBOrderId.RJP_ID.getId() , "RJP"); //Request Join of Participants
        map.put(CDBOrderId.EPP_ID.getId() , "EPP"); //Request Exit from Experiment by Participants
        map.put(CDBOrderId.TTE_ID.getId() , "TTE"); //Request Test Stop / Execution
        map.put(CDBOrderId.SPC_ID.getId() , "SPC"); //Operating Status of Subsystems
        map.put(CDBOrderId.REV_ID.getId() , "REV"); //Experimentation Status
        map.put(CDBOrderId.SMA_ID.getId() , "SMA");
        map.put(CDBOrderId.COO_ID.getId() , "COO"); //Request of Communication
        // This code has four letters, unlike the three-letter ones around it.
        map.put(CDBOrderId.NRCR_ID.getId(), "NRCR"); //No-Request Communication Response
        map.put(CDBOrderId.NCH_ID.getId(), "NCH");
        return map;
    }
    
    /**
     * The short parameter boxes to Short, so it matches the map's key type. Both -1 and any id
     * missing from the table return an empty string, never null.
     */
    public static String translateTriliteral(short orderId){
        if (orderId != -1){
            if(map.get(orderId) != null){
                return map.get(orderId);
            }
        }
        return "";
    }
}
