/*
 * Defines the string keys under which environment data are put on and read from the blackboard,
 * grouped by topic: own-position info, current ATSU responsibility, guidance, sectors, aerodromes
 * and QNH, equipment, LDAP notifications, passwords, CDBINFO, function filters, DPS, radars and a
 * few more. The enum declares no values, so it serves only as a namespace for its static final
 * Strings, which are compile-time constants and can be used as switch labels. What matters when
 * matching keys is each string value, not the Java name. Several constants share a value, and many
 * values differ from their constant's name.
 */
package XAI.XAIData.env;

/**
 * this class contains the blackboard tags registered and used by the Environment agent (EnvAgency)
 */
public enum EnvBlackboardTags {
  /**
   * The lone semicolon ends an empty constant list. Java needs it before any field can be declared
   * in an enum body, and it leaves the type with no values, so values() returns an empty array.
   */
  ;

  public static final String OWN_SUITE_INDEX = "OWN_SUITE_INDEX";
  public static final String OWN_NODE_INDEX = "OWN_NODE_INDEX";
  public static final String OWN_LOGICAL_CONSOLE_INDEX = "OWN_LOGICAL_CONSOLE_INDEX";
  public static final String OWN_WORLD = "OWN_WORLD";

  /*
  Own info tags
   */
  public static final String OWNINFO_MY_HOSTNAME = "MY_HOSTNAME";
  /**
   * Most OWNINFO_* values drop the OWNINFO prefix, for example OWNINFO_CPDLC_ENABLED is stored as
   * "CPDLC_ENABLED". Search for the value, not the constant name, when tracing where a key is
   * produced.
   */
  public static final String OWNINFO_CPDLC_ENABLED = "CPDLC_ENABLED";
  public static final String OWNINFO_DEFAULT_COM_RESP = "DEFAULT_COM_RESP";
  public static final String OWNINFO_MYROLES = "MY_ROLES";
  public static final String OWNINFO_QNHSTARTTYPE = "QNH_START_TYPE";
  public static final String OWNINFO_PLBMODE = "PLB_MODE";
  public static final String OWNINFO_STATEINFOWP = "STATE_INFO_WP";
  public static final String OWNINFO_MY_ATSU = "MY_ATSU";
  public static final String OWNINFO_MY_LP = "MY_LP";
  public static final String OWNINFO_MY_RESPLIST = "MY_RESPLIST";
  public static final String OWNINFO_OWNP = "OWNP";
  public static final String OWNINFO_EXER_SIM = "EXER_SIM";
  public static final String OWNINFO_FAMILY = "FAMILY";
  public static final String OWNINFO_FAMILY_TYPE = "FAMILY_TYPE";
  public static final String OWNINFO_SUITE = "SUITE";
  public static final String OWNINFO_CLFUNC = "CLFUNC";
  /**
   * Unlike its neighbours, this value keeps an OWN_ prefix, so it stays distinct from the plain
   * "SECTOR_ID" string used by CURRENTATSURESP_SECTOR_ID and SECTOR_ID.
   */
  public static final String OWNINFO_SECTORID = "OWN_SECTORID";
  public static final String OWNINFO_SECTORTYPE = "OWN_SECTORTYPE";
  public static final String OWNINFO_MONITORING = "MONITORING";


  //CURRENTATSURESP

  public static final String CURRENTATSURESP_SECTOR_ID = "SECTOR_ID";
  public static final String CURRENTATSURESP_NAME = "ATSU_NAME";
  public static final String CURRENTATSURESP_LP_CPDLC_ENABLED = "LP_CPDLC_ENABLED";
  public static final String CURRENTATSURESP_FREQ833 = "FREQ833";

  public static final String CURRENTATSURESP_FREQINUSE = "FREQINUSE";
  public static final String CURRENTATSURESP_CPDLC_LOWER_LEVEL = "CPDLC_LOWER_LEVEL";
  public static final String CURRENTATSURESP_CPDLC_UPPER_LEVEL = "CPDLC_UPPER_LEVEL";
  /*Number of Sector of ATSU*/
  public static final String CURRENTATSURESP_NUM_SECTOR = "CPDLC_NUM_SECTOR";


  /**
   * The sector-count key just above is stored as "CPDLC_NUM_SECTOR", a value that carries neither
   * its CURRENTATSURESP group name nor the word NUM_SECTOR in the same place as its constant.
   */
  public static final String CURRENTATSURESP_ATSULIST = "ATSULIST";

  //GUIDANCE
  public static final String GDN_NUMBER_GUIDANCE = "NUM_GUIDANCE";
  /**
   * GDN_NUMBER_GUIDANCE above is stored as "NUM_GUIDANCE", so a search for "NUMBER_GUIDANCE" in
   * the data will not find it.
   */
  public static final String GDN_GUIDANCE = "GUIDANCE";
  public static final String GDN_GUIDANCE_STATUS = "GUIDANCE_STATUS";
  public static final String GDN_GUIDANCE_LIST = "GUIDANCE_LIST";


  //SECTOR TABLE
  public static final String NUM_OF_SECTORS = "NUM_OF_SECTORS";
  /**
   * Holds the same "SECTOR_ID" string as CURRENTATSURESP_SECTOR_ID, so the two constants are
   * interchangeable wherever keys are compared by value.
   */
  public static final String SECTOR_ID = "SECTOR_ID";
  public static final String SECTOR_NAME = "SECTOR_NAME";
  public static final String SECTOR_TABLE = "SECTOR_TABLE";
  public static final String SECTOR_FAMILY = "SECTOR_FAMILY";

  //AERODROME INFOS

  public static final String AERODROME_INFO_AERODROME_NAME = "AERODROME_NAME";
  public static final String AERODROME_INFO_TRANSITION_LEVEL = "TRANSITION_LEVEL";
  public static final String AERODROME_INFO_ALTITUDE_CORRECTION = "ALTITUDE_CORRECTION";
  public static final String AERODROME_INFO_QNH = "QNH";
  public static final String AERODROME_INFO_ISMAIN = "ISMAIN";

  public static final String AERODROME_INFO_QNH_INT = "QNH_INT";
  public static final String AERODROME_INFO_QNH_DEC = "QNH_DEC";

  /**
   * The proposed-value keys reverse the word order in their strings:
   * AERODROME_INFO_QNH_PROPOSED_INT is stored as "QNH_INT_PROPOSED", not "QNH_PROPOSED_INT", and
   * the DEC key follows the same pattern.
   */
  public static final String AERODROME_INFO_QNH_PROPOSED_INT = "QNH_INT_PROPOSED";
  public static final String AERODROME_INFO_QNH_PROPOSED_DEC = "QNH_DEC_PROPOSED";
  public static final String AERODROME_INFO_QNH_STATE = "QNH_STATE";
  public static final String AERODROME_INFO_QNH_PROPOSED = "QNH_PROPOSED";

  public static final String AERODROME_INFO_QNH_QNHFL = "QNHFL";
  public static final String AERODROME_INFO_QNH_TLVFL = "TLVFL";
  public static final String AERODROME_INFO_QNH_TEMPFL = "TEMPFL";
  public static final String AERODROME_INFO_QNH_SYMBOL = "QNH_SYMBOL";
  public static final String AERODROME_INFO_TEMPERATURE = "TEMPERATURE";
  /**
   * Unlike the upper-case keys elsewhere, this key and the two airp keys below use camel-case
   * values ("aerodromeList", "airpList", "airpCat"). String keys are case-sensitive, so the exact
   * spelling must be kept.
   */
  public static final String AERODROME_LIST = "aerodromeList";

  public static final String AIRP_LIST = "airpList";
  public static final String AIRP_CAT = "airpCat";

  //QNH INFO
  public static final String QNH_TYPE = "QNH_TYPE";
  /**
   * Same "QNH" string as AERODROME_INFO_QNH. Likewise, the values "TEMPERATURE", "QNH_PROPOSED",
   * "QNH_SYMBOL", "QNH_STATE", "QNHFL", "TLVFL" and "TEMPFL" are each shared by one
   * AERODROME_INFO_* key and one key in this group.
   */
  public static final String QNH = "QNH";
  /**
   * Not an alias of the aerodrome key: this stores "TRANS_LEVEL" and QNH_INFO_ALT_CORR stores
   * "ALT_CORR". AERODROME_INFO_TRANSITION_LEVEL and AERODROME_INFO_ALTITUDE_CORRECTION use the
   * full words, so they are different keys.
   */
  public static final String QNH_TRANS_LEVEL = "TRANS_LEVEL";
  public static final String QNH_INFO_ALT_CORR = "ALT_CORR";
  public static final String QNH_TEMPERATURE = "TEMPERATURE";
  public static final String QNHProposed_Value = "QNH_PROPOSED";
  public static final String QNH_SYMBOL = "QNH_SYMBOL";
  public static final String QNH_STATE = "QNH_STATE";
  public static final String QNH_QNHFL = "QNHFL";
  public static final String QNH_TLVFL = "TLVFL";
  public static final String QNH_TEMPFL = "TEMPFL";

  //EQUIPMENTS, where Equipment are the items like CP12, CP*, CDB, etc.
  public static final String CP12_NUM_ITEMS = "CP12_NUM_ITEMS";
  /**
   * The value abbreviates the name as "CP12_EQPMT_LIST", not "CP12_EQUIPMENT_LIST".
   */
  public static final String CP12_EQUIPMENT_LIST = "CP12_EQPMT_LIST";
  public static final String CP12_NAME = "CP12_NAME";
  public static final String CP12_TYPE = "CP12_TYPE";
  public static final String CP12_STATUS = "CP12_STATUS";

  //MSP
  public static final String MSP_MY_SECTOR = "MSP_MY_SECTOR";
  public static final String MSP_TYPE = "MSP_TYPE";

  /**
   * The LDAPC2 keys use bare values ("USERNAME", "ROLE", "RESULT", "LOG_STATUS"), while the LDAP
   * keys below carry an "LDAP_" prefix, so no string is shared between the two groups.
   */
  public static final String LDAPC2_NOTIFY_USERNAME = "USERNAME";
  public static final String LDAPC2_NOTIFY_ROLE = "ROLE";
  public static final String LDAPC2_NOTIFY_RESULT = "RESULT";
  public static final String LDAPC2_NOTIFY_LOG_STATUS = "LOG_STATUS";

  public static final String LDAP_NOTIFY_USERNAME = "LDAP_USERNAME";
  public static final String LDAP_NOTIFY_LOCALSETTING = "LDAP_LOCALSETTING";
  public static final String LDAP_NOTIFY_ROLE = "LDAP_ROLE";
  public static final String LDAP_NOTIFY_GROUP_BELONGING = "LDAP_GROUP_BELONGING";
  public static final String LDAP_NOTIFY_LOG_STATUS = "LDAP_LOG_STATUS";
  public static final String LDAP_NOTIFY_NAME = "LDAP_NAME";
  public static final String LDAP_NOTIFY_SURNAME = "LDAP_SURNAME";
  public static final String LDAP_NOTIFY_CIV_MIL_SUPERVISOR = "LDAP_CIV_MIL_SUPERVISOR";
  public static final String LDAP_NOTIFY_ACCESS_TIME_DAY = "LDAP_ACCESS_TIME_DAY";
  public static final String LDAP_NOTIFY_ACCESS_TIME_MONTH = "LDAP_ACCESS_TIME_MONTH";
  public static final String LDAP_NOTIFY_ACCESS_TIME_YEAR = "LDAP_ACCESS_TIME_YEAR";
  public static final String LDAP_NOTIFY_ACCESS_TIME_HOUR = "LDAP_ACCESS_TIME_HOUR";
  public static final String LDAP_NOTIFY_ACCESS_TIME_MINUTE = "LDAP_ACCESS_TIME_MINUTE";
  public static final String LDAP_NOTIFY_ACCESS_TIME_SECOND = "LDAP_ACCESS_TIME_SECOND";
  /**
   * Access and exit times each come as six separate fields, from day to second, plus one combined
   * key. The combined key's value is the bare prefix "LDAP_ACCESS_TIME" or "LDAP_EXIT_TIME", with
   * no unit suffix.
   */
  public static final String LDAP_NOTIFY_ACCESS_DateTIME = "LDAP_ACCESS_TIME";
  public static final String LDAP_NOTIFY_EXIT_TIME_DAY = "LDAP_EXIT_TIME_DAY";
  public static final String LDAP_NOTIFY_EXIT_TIME_MONTH = "LDAP_EXIT_TIME_MONTH";
  public static final String LDAP_NOTIFY_EXIT_TIME_YEAR = "LDAP_EXIT_TIME_YEAR";
  public static final String LDAP_NOTIFY_EXIT_TIME_HOUR = "LDAP_EXIT_TIME_HOUR";
  public static final String LDAP_NOTIFY_EXIT_TIME_MINUTE = "LDAP_EXIT_TIME_MINUTE";
  public static final String LDAP_NOTIFY_EXIT_TIME_SECOND = "LDAP_EXIT_TIME_SECOND";
  public static final String LDAP_NOTIFY_EXIT_DateTIME = "LDAP_EXIT_TIME";

  //PASSWORD
  public static final String PASSWORD_PASSW_ACTION = "PASSWORD_ACTION";
  public static final String PASSWORD_SPV_TYPE = "SPV_TYPE";
  /**
   * The civil flag's value spells out "CIVIL_SPV_ENABLE" although its constant says CIV, while the
   * military flag's value matches its name.
   */
  public static final String PASSWORD_CIV_SPV_ENABLE = "CIVIL_SPV_ENABLE";
  public static final String PASSWORD_MIL_SPV_ENABLE = "MIL_SPV_ENABLE";
  public static final String PASSWORD_PASSWORD = "PASSWORD";

  //CDBINFO
  public static final String CDBINFO_LAN_SEL = "CDBINFO_LAN_SEL";
  public static final String CDBINFO_FREEZE_STATUS = "CDBINFO_FREEZE_STATUS";
  public static final String CDBINFO_MODALITY = "CDBINFO_MODALITY";
  public static final String CDBINFO_SPEED = "CDBINFO_SPEED";
  public static final String CDBINFO_SIM_STATUS = "CDBINFO_SIM_STATUS";
  public static final String CDBINFO_FDP_TYPE = "CDBINFO_FDP_TYPE";
  public static final String CDBINFO_MOD_INTEGRATA = "CDBINFO_MOD_INTEGRATA";
  public static final String CDBINFO_CRAV_TORRE = "CDBINFO_CRAV_TORRE";
  public static final String CDBINFO_COO_FIR_FLAG = "CDBINFO_COO_FIR_FLAG";
  public static final String CDBINFO_NMAX_FLI = "CDBINFO_NMAX_FLI";
  public static final String CDBINFO_NMAX_TRACK = "CDBINFO_NMAX_TRACK";
  public static final String CDBINFO_ADS_SPV = "CDBINFO_ADS_SPV";

  //PROBE
  public static final String PROBE_FLAG = "PROBE";

  //FUNCTION FILTER
  public static final String FUNCTIONFILTER_NUMITEM = "FUNCTIONFILTER_NOTIFY_NUMITEM";
  /**
   * The count, list, id and name keys insert NOTIFY into their values, for example
   * FUNCTIONFILTER_LIST is "FUNCTIONFILTER_NOTIFY_LIST". The eight *_DISABLED keys below do not;
   * they cover buzzer and function at each of the global, local, localsup and suite levels.
   */
  public static final String FUNCTIONFILTER_LIST = "FUNCTIONFILTER_NOTIFY_LIST";
  public static final String FUNCTIONFILTER_FUNCTIONID = "FUNCTIONFILTER_NOTIFY_FUNCTIONID";
  public static final String FUNCTIONFILTER_FUNCTIONNAME = "FUNCTIONFILTER_NOTIFY_FUNCTIONNAME";
  public static final String FUNCTIONFILTER_BUZZGLOBAL_DISABLED = "FUNCTIONFILTER_BUZZGLOBAL_DISABLED";
  public static final String FUNCTIONFILTER_BUZZLOCAL_DISABLED = "FUNCTIONFILTER_BUZZLOCAL_DISABLED";
  public static final String FUNCTIONFILTER_BUZZLOCALSUP_DISABLED = "FUNCTIONFILTER_BUZZLOCALSUP_DISABLED";
  public static final String FUNCTIONFILTER_BUZZSUITE_DISABLED = "FUNCTIONFILTER_BUZZSUITE_DISABLED";
  public static final String FUNCTIONFILTER_FUNCTIONGLOBAL_DISABLED = "FUNCTIONFILTER_FUNCTIONGLOBAL_DISABLED";
  public static final String FUNCTIONFILTER_FUNCTIONLOCALSUP_DISABLED = "FUNCTIONFILTER_FUNCTIONLOCALSUP_DISABLED";
  public static final String FUNCTIONFILTER_FUNCTIONLOCAL_DISABLED = "FUNCTIONFILTER_FUNCTIONLOCAL_DISABLED";
  public static final String FUNCTIONFILTER_FUNCTIONSUITE_DISABLED = "FUNCTIONFILTER_FUNCTIONSUITE_DISABLED";

  //DPS
  public static final String DPS_DISABLE = "DPS_DISABLE";
  public static final String DPS_OPERATIVE = "DPS_OPERATIVE";
  public static final String DPS_STANDBY = "DPS_STANDBY";
  public static final String DPS_MAGNETIC_CORRECTION = "DPS_MAGNETIC_CORRECTION";

  //MOC
  public static final String MOC_SFN = "MOC_SFN";

  //RADARS
  public static final String RADAR_ID = "RADAR_ID";
  public static final String RADAR_NAME = "RADAR_NAME";
  public static final String RADAR_FULL_NAME = "RADAR_FULL_NAME";
  public static final String RADAR_CHANNEL = "RADAR_CHANNEL";
  /**
   * The only radar key whose value is bare ("RPU"); every other RADAR_* constant stores a string
   * starting with "RADAR_".
   */
  public static final String RADAR_RPU = "RPU";
  public static final String RADAR_STATUS = "RADAR_STATUS";
  public static final String RADAR_NUMITEM = "RADAR_NUMITEM";
  public static final String RADAR_SELECTED = "RADAR_SELECTED";
  public static final String RADAR_LIST = "RADAR_LIST";
  public static final String RADAR_EXT_LIST = "RADAR_EXT_LIST";



  //FPMPlus
  public static final String CALLSIGN = "CALLSIGN";
  public static final String TEXT = "TEXT";

  //FPS
  public static final String ORDERRESULT = "ORDERRESULT";
  public static final String TIME = "TIME";

  //SupervisorMap
  public static final String SUPERVISOR_MAP_NAME = "SUPERVISOR_MAP_NAME";
  public static final String SUPERVISOR_MAP_DATA = "SUPERVISOR_MAP_DATA";

   //VERSION DB
  public static final String DB_VERSION = "VERSION";
  /**
   * DB_VERSION just above is stored as "VERSION", and this key as "TIMESTAMP", so neither value
   * carries a DB prefix.
   */
  public static final String TIMESTAMP = "TIMESTAMP";

}
