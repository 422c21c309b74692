/*
 * Groups viewer constants: an air/ground status enum, a table of template names and integer
 * correlation states.
 */
package XAI.XAIData.flight;

public class FlightViewerConstants {
	 public enum SYSTEM_STATUS{
	    	AIR,
	    	GROUND
	 };
	 public static final String mtsTemplateTable[] = {"UNCORRELATE","AIS","CONTROLLED","NEARBY","HANDOVER_SENDING","NOTIFIED","HANDOVER_RECEIVING","TENTATIVE","NEARBY_PAST","NEARBY_FUTURE","AIS_ABR_STATUS","NEARBY_NEXT_LEG","SMT_NOTIFIED","SMT_NEARBY"};
    
    public static final int NOT_YET_CORRELATED = 0x0000;
    public static final int CORRELATED = 0x0001; 
    public static final int DECORRELATED_MANUALLY = 0x0002; 
    public static final int DECORRELATED_FOR_LOST_TRACK = 0x0004;
    /**
     * 0x0005 has the bits of both 0x0001 and 0x0004, so a bit-mask test for either of those is
     * also true for it.
     */
    public static final int DECORRELATED_AUTOMATICALLY = 0x0005;
}
