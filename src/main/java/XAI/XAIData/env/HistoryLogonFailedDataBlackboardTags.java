/*
 * String keys for failed logon history data, one for each item field, with LOGON_numItems for the
 * count and LOGON_DATA_LIST for the list. Each value is the field name in lower camel case.
 */
package XAI.XAIData.env;

public enum HistoryLogonFailedDataBlackboardTags {
    /**
     * The semicolon stands for an empty constant list, so the enum has no instances and serves
     * only as a namespace for the keys.
     */
    ;
    
    public static final String LOGON_numItems   =   "numItems";
    public static final String LOGON_reason   =   "reason";
    public static final String LOGON_callsign   =   "callsign";
    public static final String LOGON_dep   =   "dep";
    public static final String LOGON_des   =   "des";
    public static final String LOGON_logonType   =   "logonType";
    public static final String LOGON_adsu   =   "adsu";
    public static final String LOGON_reg   =   "reg";
    public static final String LOGON_cmAddress   =   "cmAddress";
    public static final String LOGON_cpdlcAddress   =   "cpdlcAddress";
    public static final String LOGON_cpdlcVersion   =   "cpdlcVersion";
    public static final String LOGON_cpdlcQualifier   =   "cpdlcQualifier";
    public static final String LOGON_eobt   =   "eobt";
    public static final String LOGON_icaoCountry   =   "icaoCountry";
    public static final String LOGON_icaoCode   =   "icaoCode";
    public static final String LOGON_reasonStr   =   "reasonStr";
    public static final String LOGON_eobtHHMM   =   "eobtHHMM";
    public static final String LOGON_logonTypeStr   =   "logonTypeStr";
    
    public static final String LOGON_DATA_LIST  =   "historyLogonList";    
    
}
