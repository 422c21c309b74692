/*
 * Holds descriptor codes as short constants, plus a few zero and filler values. The names fall
 * into an HDI_ group and a CDB_ group, and several values appear under more than one name, so a
 * code alone does not show which constant produced it. A descriptor is a 16-bit value, which is
 * what CDBMessage.addDescriptor takes and writes as two bytes, low byte first.
 */
package DormeMex;

public class CDBToXAIDescriptors {

    /**
     * Every value in the class is below 0x100, so the high byte that addDescriptor writes for any
     * of them is zero. The trailing decimal comments are only a reading aid, because the hex
     * literal is what compiles.
     */
    public static final short HDI_START_ALIGN = 0x0001; // 1
    public static final short HDI_OPERATIVE = 0x0002; // 2
    public static final short HDI_RESTART_ALIGN = 0x0003; // 3
    public static final short HDI_PASSWORD = 0x0008; // 8
    public static final short HDI_OWN_INFO = 0x000B; // 11
    public static final short HDI_CDB_INFO = 0x000C; // 12
    public static final short HDI_PHYSICAL_CONFIG = 0x000D; // 13
    public static final short HDI_RCS = 0x0010; // 16
    public static final short HDI_RDS = 0x0011; // 17
    public static final short HDI_MOC = 0x0013; // 19
    public static final short HDI_QNH = 0x0014; // 20
    public static final short HDI_CP12 = 0x0018; // 24
    public static final short HDI_SVR = 0x0019; // 25
    public static final short HDI_DPS = 0x001A; // 26
    public static final short HDI_CHANGE_WORLD = 0x001B; // 27
    public static final short HDI_FREQUENCY_TABLE = 0x001E; // 30
    public static final short HDI_SID_TABLE = 0x0020; // 32
    public static final short HDI_STAR_TABLE = 0x0021; // 33
    public static final short HDI_RADAR = 0x0027; // 39
    public static final short HDI_RCI = 0x0028; // 40
    public static final short HDI_FLIGHT_NOTIFY = 0x0034; // 52
    public static final short HDI_FLIGHT_DELETE = 0x0035; // 53
    public static final short HDI_INACTIVE_FLIGHT = 0x0036; // 54
    public static final short HDI_FPM_ITEM_NOTIFY = 0x003E; // 62
    public static final short HDI_MET_AIS_ITEM_NOTIFY = 0x003F; // 63
    public static final short HDI_MSP = 0x0045;// 69
    public static final short HDI_AHS = 0x0046;// 70
    public static final short HDI_AUD = 0x0047;// 71
    public static final short HDI_PROBE_ITEM_NOTIFY = 0x004A; // 74
    public static final short HDI_STOP = 0x004C;// 76
    public static final short HDI_WARNING = 0x004D; // 77
    public static final short HDI_EXTRADAR_NAME = 0x0052; // 82
    public static final short HDI_PROBE_NOTIFY = 0x005C; // 92
    public static final short HDI_CONSPICUITY_TABLE = 0x0060; // 96
    public static final short HDI_QNA = 0x0065; // 101
    public static final short HDI_CPDLC_CONFIG = 0x006B; // 107
    public static final short HDI_UDN_GDB = 0x006D;// 109
    public static final short HDI_DDN_GDB = 0x006E;// 110
    public static final short HDI_RDN_GDB = 0x006F;// 111
    public static final short HDI_NEW_MTC_ITEM_NOTIFY = 0x0070; // 112
    public static final short HDI_NEW_MTC_RESET_ITEM_NOTIFY = 0x0071; // 113
    public static final short HDI_LDAP_NOTIFY = 0x0072; // 114
    public static final short HDI_LOGICAL_CONFIG_MAX = 0x0073; // 115
    public static final short HDI_MINSEPARATION_NOTIFY = 0x0077; // 119
    public static final short HDI_LINES_OLDI_NOTIFY = 0x0078; // 120
    public static final short HDI_AIRLAND_STATUS = 0x0079; // 121
    public static final short HDI_LIST_LOGIN_NOTIFY = 0x007A; // 122
    public static final short HDI_VUD = 0x00B7; // 183
    public static final short HDI_FAILED_LOGON_NOTIFY = 0x00B9; // 185
    /**
     * Values restart at 0x7C here after 0xB9 above, and 0xC3 below sits between 0x8B and 0x95, so
     * the list is not sorted and the whole class must be searched for a value before a new code is
     * added.
     */
    public static final short HDI_FLIGHT_LAND_NOTIFY = 0x007C;// 124
    public static final short HDI_DIAGNOSTIC_AIF_NOTIFY = 0x0080;// 128
    public static final short HDI_GDN = 0x0082;// 130
    public static final short HDI_DBA_NOTIFY = 0x0088;// 136
    public static final short HDI_FIR_CPDLC_CONFIG = 0x008B;// 139
    public static final short HDI_FIR_AOISECT_CPDLC_CONFIG = 0x00C3;// 195
    public static final short HDI_GENERIC_DB_NOTIFY = 0x0095;// 149
    public static final short HDI_LEVEL_PROBE_NOTIFY = 0x0097; // 151
    public static final short HDI_OXFTIME_NOTIFY = 0x0099; // 153
    public static final short HDI_HISTORY_LOGON_NOTIFY = 0x009A; // 154
    public static final short HDI_FALSE_FLIGHT_NOTIFY = 0x009D; // 157
    public static final short HDI_RW2_IN_USE_EXTENDED = 0x009F; // 159
    public static final short HDI_RWY_AIRP_CONTROL_SEC = 0x00A1; // 161 
    public static final short HDI_QNH_AIRP_CONTROL_SEC = 0x00A2; // 162
    public static final short HDI_FUNCTION_FILTER_NOTIFY = 0x00A3; // 163
    public static final short HDI_CWP_ORDER_EXEC_RESPONSE = 0x00A8; // 168
    public static final short HDI_ADSC_REPO_NOTIFY = 0x00A9; // 169
    public static final short HDI_FLIGHT_USI_NOTIFY = 0x00AA; // 170
    public static final short HDI_INTERACTION_ITEM_NOTIFY = 0x00AE; // 174
    public static final short HDI_VEHICLE_NOTIFY = 0x00B3; // 179
    public static final short HDI_CWP_ORDER_DATA_RESPONSE = 0x00BA; // 186
    public static final short HDI_GEN_PARAM_CONFIG_SECTIONS = 0x00BB; // 187
    public static final short HDI_FLIGHT_USI_NOTIFY_PROBE = 0x00BC; // 188
    public static final short HDI_DELAY_SHARING = 0x00BD; // 189
    public static final short HDI_DELETE_SINGLE_PROBE_GRP = 0x00BE; // 190
    public static final short HDI_DELETE_ALL_PROBE_GRP = 0x00BF; // 191
    public static final short HDI_SECTOR_LEVEL = 0x00C2; // 194
    public static final short HDI_LDAP_C2_NOTIFY = 0x00C4; // 196

    /**
     * CDB_ codes reuse HDI_ values: 0x0011 is also HDI_RDS, 0x0013 HDI_MOC, 0x001A HDI_DPS, 0x001B
     * HDI_CHANGE_WORLD and 0x001E HDI_FREQUENCY_TABLE. A single switch cannot use both names of
     * such a pair as case labels, because Java rejects duplicate case constants.
     */
    public static final short CDB_CONF_LAN_DISPATCH = 0x0000; // 0
    public static final short CDB_CONF_REQUEST = 0x0005; // 5
    public static final short CDB_LDAP_DATA = 0x0011; // 17
    public static final short CDB_LOGIN_LIST_REQUEST = 0x0013; // 19
    public static final short CDB_FILTER_REQUEST = 0x001A; // 26
    public static final short CDB_STOPBAR_DATA = 0x001B; // 27
    public static final short CDB_CWP_ORDER_EXEC_REQUEST = 0x001D; // 29
    public static final short CDB_XAI_SELECT = 0x001E; // 30
    public static final short CDB_CWP_ORDER_DATA_REQUEST = 0x001F; // 31

    /**
     * These HDI_ codes sit apart from the main HDI_ list, and 0x0012, 0x00C8 and 0x00A7 do not
     * repeat any value listed above.
     */
    public static final short HDI_DSC = 0x0012; // 18
    public static final short HDI_READ_GROUND_CFG = 0x00C8; // 200
    public static final short HDI_STOPBAR_NOTIFY = 0x00A7;// 167
    /**
     * NULL_BYTE and NULL_SHORT are both zero, and NULL_SHORT equals CDB_CONF_LAN_DISPATCH, so a
     * zero short cannot tell these two apart.
     */
    public static final byte NULL_BYTE = 0x00;
    /**
     * The cast is needed because 0xFE (254) is outside the byte range. The stored value is -2, so
     * comparing it with an int 254 fails unless the byte is first masked with 0xFF.
     */
    public static final byte OXFE_BYTE = (byte) 0xFE;
    public static final short NULL_SHORT = 0x00;
    /**
     * In decimal, this value and the five below are 160, 171, 175, 180, 199 and 201, and none of
     * them repeats a value found elsewhere in the class.
     */
    public static final short HDI_NSL_ITEM_NOTIFY = 0x00A0;
    public static final short HDI_NSL_ITEM_EPP_ETA = 0x00AB;
    public static final short HDI_SEQUENCED_FLIGHTS_CANCELLATION_NOTIFY = 0x00AF;
    public static final short HDI_NS3INDEX_ITEM_NOTIFY = 0x00B4;
    public static final short HDI_USI_VERSION = 0x00C7;
    public static final short HDI_TCAT_NOTIFY = 0x00C9;


}
