/*
 * Enum with no constants, used only to hold string keys for sector level data.
 */
package XAI.XAIData.env;

public enum HdiSectorLevelDataBlackboardTags {
    /**
     * The lone semicolon lets an enum with no constants declare static members.
     */
    ;
    
    public static final String HDI_SECTOR_LEVEL_NUM_SECTOR  = "SECTOR_LEVEL_LIST";
    
    public static final String HDI_SECTOR_ARRAY_LIST    =   "SECTOR_ARRAY_LIST";
    public static final String HDI_SECTOR_LEVEL_SECTOR_NAME         = "SECTOR_NAME";
    public static final String HDI_SECTOR_LEVEL_ROP         = "ROP";
    public static final String HDI_SECTOR_LEVEL_MIN         = "LEVEL_MIN";
    public static final String HDI_SECTOR_LEVEL_MAX         = "LEVEL_MAX";
}
