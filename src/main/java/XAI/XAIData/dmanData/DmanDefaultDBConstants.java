/*
 * Names the database tables for DMAN sequence and de-sequence records and their flight rows.
 */
package XAI.XAIData.dmanData;

public class DmanDefaultDBConstants {

    public static final String TABLE_NAME_DM                 = "DM";
    public static final String TABLE_NAME_DM_FL               = "DM_FLIGHT";
    public static final String TABLE_NAME_DE            	 	= "DE";
    public static final String TABLE_NAME_DE_FL         	 	= "DE_FLIGHT";
    
}
