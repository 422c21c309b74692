/*
 * Collects the string keys used across the program as public static final constants, grouped by
 * comment headers into topics such as MTCD, flight, trajectory, vehicle, runway and hand-over
 * data, plus the HdmType enum of heading modes. The class has no state and no methods of its own,
 * so other code reads these names instead of repeating the literals. Several constants in
 * different groups hold the same text, and any lookup that compares keys by string equality cannot
 * tell them apart. The comments below point those pairs out. Values also often differ from the
 * constant names, so searching for a key by value needs the literal string.
 */
package auxiliary;

/**
 * Every field here is a static final String set from a literal, which makes it a compile-time
 * constant. javac copies such constants into each class that reads them, so changing a value means
 * recompiling those classes too, or they keep the old text.
 */
public class XaiConstants {
        // MTCD constants

        public static final String MTCD_ACKWARNINGMASK = "ACK_WRN_MASK";
        public static final String MTCD_CONFLICTID = "CONFLICT_ID";
        /**
         * The value is "SECTION_ID", not "SECTOR_ID" (that is MTCD_SECTOR_ID) and not "ID_SECTION"
         * (that is MTCD_ID_SECTION), so these three keys never match one another.
         */
        public static final String MTCD_SECTORTID = "SECTION_ID";
        /**
         * Holds the same text as MTCD_TIME_TO_EXECUTIVE, so either constant reads or writes one
         * entry. It is unrelated to MTCD_TTE, whose value is "TTE".
         */
        public static final String MTCD_ORDER_TTE = "TIME_TO_EXECUTIVE";
        /**
         * FLIGHTID1 and FLIGHTID2 form a pair, one key for each flight, in the same way as
         * ENCOUNTER_1 and ENCOUNTER_2 below.
         */
        public static final String MTCD_FLIGHTID1 = "FLIGHTID1";
        public static final String MTCD_FLIGHTID2 = "FLIGHTID2";
        /**
         * A single "DATE" key, separate from the YEAR through SECONDS keys further down that hold
         * the parts of a date one by one.
         */
        public static final String MTCD_DATE = "DATE";
        public static final String MTCD_SUBDES = "MTCD_SUBDES";
        /**
         * The text "MTCD_SOP" belongs to this constant. MTCD_SOP itself holds only "SOP", so the
         * two names point at different keys.
         */
        public static final String MTCD_ORDER_SOP = "MTCD_SOP";
        public static final String MTCD_ENCOUNTER_1 = "ENCOUNTER_1";
        public static final String MTCD_ENCOUNTER_2 = "ENCOUNTER_2";

        /**
         * "MTCD_CS" is its own key. It does not match CALLSIGN, FLIGHT_CS or MTCD_CALLSIGN, which
         * all hold "CALLSIGN".
         */
        public static final String MTCD_CS = "MTCD_CS";
        public static final String MTCD_INTERACTION_ID = "MTCD_INTERACTION_ID";
        public static final String MTCD_INTERACTION_2 = "MTCD_INTERACTION_2";
        public static final String MTCD_ENCOUNTER_ID = "MTCD_ENCOUNTER_ID";
        /**
         * Differs from MTCD_TTA_LBL ("TTA_LBL") and MTCD_TTA_STATUS ("TTA_STATUS"). Only this one
         * carries the MTCD_ prefix in its value.
         */
        public static final String MTCD_TTA = "MTCD_TTA";


        // GROUND_TAXI_PAUSE constants
        public static final String THRESHOLD = "THRESHOLD";
        /**
         * Same text as TCT_TIME, so the ground-taxi-pause key and the TCT key coincide.
         */
        public static final String TIME = "TIME";
        /**
         * Same text as TCT_DISTANCE and MTCD_DISTANCE, so all three constants name one key.
         */
        public static final String DISTANCE = "DISTANCE";
        public static final String DATA = "DATA";

        // TRAJECTORY constants
        public static final String TRAJ_NAME = "NAME";
        public static final String TRAJ_RPTYPE = "RPTYPE";
        public static final String TRAJ_FLAGS = "FLAGS";
        /**
         * Distinct from CROSS_TO_CLEARANCE, and both hold their full names as values.
         */
        public static final String GROUND_TAXI_TO_CLEARANCE = "GROUND_TAXI_TO_CLEARANCE";

        // FLIGHT_TRAJECTORY constants
        public static final String FLIGHT_TRAJ_RPNTID = "RPNTID";

        // VEHICLE_INTRODUCTION constants
        public static final String VEHICLE_VID = "VID";
        /**
         * The vehicle keys "DEP" and "DES" differ from the flight keys FLIGHT_DEP ("ADEP") and
         * FLIGHT_DES ("ADES").
         */
        public static final String VEHICLE_DEP = "DEP";
        public static final String VEHICLE_DES = "DES";
        public static final String VEHICLE_ACID = "ACID";
        /**
         * "ATYPE" here and FLIGHT_AIRCRAFT_TYPE's "ATY" are different keys, even though the names
         * look alike.
         */
        public static final String VEHICLE_ATY = "ATYPE";
        /**
         * Same text as TRAJ_POINT_TYPE, so a vehicle type and a trajectory point type share the
         * key "TYPE".
         */
        public static final String VEHICLE_TYPE = "TYPE";
        /**
         * Same text as FLIGHT_STN.
         */
        public static final String VEHICLE_STN = "STN";
        /**
         * Same text as FLIGHT_ETD. Not the same as FLIGHT_ETIETD.
         */
        public static final String VEHICLE_ETD = "ETD";
        /**
         * Same text as FLIGHT_ICAO ("ICAO"). It is a different key from ICAO_CODE ("ICAO_CODE").
         */
        public static final String VEHICLE_ICAO = "ICAO";
        public static final String VEHICLE_OWN = "OWN";
        public static final String VEHICLE_NOW = "NOW";
        public static final String VEHICLE_MID = "MID";
        public static final String VEHICLE_TAXITIME = "TAXI_TIME";
        /**
         * Holds "SYNTHETIC_ROUTE", while FLIGHT_SYNTROUTE holds "SYNTROUTE", so the vehicle and
         * flight route keys do not match.
         */
        public static final String VEHICLE_SYNT_ROUTE = "SYNTHETIC_ROUTE";
        public static final String VEHICLE_TAXILIMIT = "TAXI_LIMIT";
        public static final String VEHICLE_CROSSLIMIT = "CROSS_LIMIT";
        /**
         * Same text as FLIGHT_ACTUAL_MODE ("SMODE").
         */
        public static final String VEHICLE_SMODE = "SMODE";

        // AIRPORT_INTRODUCTION constants
        public static final String ICAO_CODE = "ICAO_CODE";
        /**
         * The plain airport keys. FLIGHT_ICAO_CODE and FLIGHT_ICAO_COUNTRY add an "_SFPL" suffix,
         * so they are separate entries.
         */
        public static final String ICAO_COUNTRY = "ICAO_COUNTRY";

        public static final String ENTRY_POINT = "ENTRY_POINT";
        public static final String EXIT_POINT = "EXIT_POINT";
        public static final String CROSS_TO_CLEARANCE = "CROSS_TO_CLEARANCE";
        public static final String TRAJ_SECTOR = "SECTOR";
        public static final String TRAJ_POINT_TYPE = "TYPE";

        // FLIGHT constants
        public static final String ID = "ID";
        /**
         * Same text as FLIGHT_TRAJECTORY, so the flight and point groups share the key
         * "TRAJECTORY".
         */
        public static final String TRAJECTORY = "TRAJECTORY";
        public static final String FLIGHT_SYNTROUTE = "SYNTROUTE";
        /**
         * CALLSIGN, FLIGHT_CS and MTCD_CALLSIGN all hold "CALLSIGN" and can be used
         * interchangeably.
         */
        public static final String CALLSIGN = "CALLSIGN";
        public static final String FLIGHT_ROP = "FLIGHT_ROP";
        public static final String FLIGHT_CS = "CALLSIGN";
        public static final String FLIGHT_DEP = "ADEP";
        public static final String FLIGHT_DES = "ADES";
        /**
         * FLIGHT_EQP equals FLIGHT_EQ_PERMISSION, and FLIGHT_EQS equals FLIGHT_EQ_STATUS. Each
         * pair names one key twice.
         */
        public static final String FLIGHT_EQP = "EQ_833_PERMISSION";
        public static final String FLIGHT_EQS = "EQ_833_STATUS";
        public static final String FLIGHT_STAR = "STAR";
        public static final String FLIGHT_SID = "SID";
        public static final String FLIGHT_FULLROUTE = "FULLROUTE";
        public static final String FLIGHT_ACTUAL_MODE = "SMODE";
        /**
         * Each of the actual, previous and next mode and code constants holds a distinct short
         * key. FLIGHT_NEXT_CODE and FLIGHT_NCODE share "NCODE".
         */
        public static final String FLIGHT_ACTUAL_CODE = "SCODE";
        public static final String FLIGHT_PREVIOUS_MODE = "PMODE";
        public static final String FLIGHT_PREVIOUS_CODE = "PCODE";
        public static final String FLIGHT_NEXT_MODE = "NMODE";
        public static final String FLIGHT_NEXT_CODE = "NCODE";
        public static final String FLIGHT_RVSM = "RVSM";
        /**
         * The value is "BRNAV", which is shorter than the constant name.
         */
        public static final String FLIGHT_BPRNAV = "BRNAV";
        /**
         * Same text as FLIGHT_FT. FLIGHT_FR_FTYPE is a separate key with an "FR_" prefix.
         */
        public static final String FLIGHT_FTYPE = "FTYPE";
        public static final String FLIGHT_FR_FTYPE = "FR_FTYPE";
        public static final String FLIGHT_NUM_AC = "NUM_AC";
        public static final String FLIGHT_EQ_STATUS = "EQ_833_STATUS";
        public static final String FLIGHT_EQ_PERMISSION = "EQ_833_PERMISSION";
        public static final String FLIGHT_CLR = "CLR";
        public static final String FLIGHT_MODES = "MDS";
        public static final String FLIGHT_PNV = "PNV";
        public static final String FLIGHT_RNP = "RNP";
        public static final String FLIGHT_GNSS = "GNSS";
        public static final String FLIGHT_FCF = "FCF";
        public static final String FLIGHT_STS = "STS";
        public static final String FLIGHT_AIRCRAFT_TYPE = "ATY";
        public static final String FLIGHT_TRUEAIRSPEEDINKNOTS = "TRUEAIRSPEEDINKNOTS";
        /**
         * "PEL" differs from FLIGHT_OLDI_PEL's "OLDI_PEL". The same holds for each OLDI_-prefixed
         * key against its plain form.
         */
        public static final String FLIGHT_PEL = "PEL";
        //oldi
        public static final String FLIGHT_IFIX = "IFIX";
        public static final String FLIGHT_COPFIX_IN = "COPFIX_IN";
        public static final String FLIGHT_FLIGHT_RULE = "FR";
        /**
         * The arrival-runway key "ARWY" and FLIGHT_RWA's "RWA" are separate keys.
         */
        public static final String FLIGHT_ARRIVAL_RUNWAY = "ARWY";
        public static final String FLIGHT_RWA = "RWA";
        public static final String FLIGHT_DEPARTURE_RUNWAY = "DEPRWY";
        public static final String FLIGHT_STN = "STN";
        public static final String FLIGHT_TAC_EVENT = "TAC_EVENT";
        public static final String FLIGHT_NSC = "NSC";
        public static final String FLIGHT_NPB = "NPB";
        public static final String FLIGHT_NTC = "NTC";
        public static final String FLIGHT_LSV = "LSV";
        public static final String FLIGHT_TAM = "TAM";
        public static final String FLIGHT_RESPONSE_CODE = "RESPONSE_CODE";
        public static final String FLIGHT_CF = "CF";
        /**
         * The OLDI_ keys never collide with the plain FLIGHT_ keys of similar meaning, because
         * their values keep the prefix.
         */
        public static final String FLIGHT_OLDI_ETO = "OLDI_ETO";
        public static final String FLIGHT_OLDI_XFL = "OLDI_XFL";
        public static final String FLIGHT_OLDI_SPL = "OLDI_SPL";
        public static final String FLIGHT_OLDI_PEL = "OLDI_PEL";
        public static final String FLIGHT_OLDI_CRC = "OLDI_CRC";
        public static final String FLIGHT_OLDI = "OLDI";
        public static final String FLIGHT_OLDI_EST = "OLDI_EST";
        public static final String FLIGHT_LDVA = "LDVA";

        /**
         * "NAV_PNV" is separate from FLIGHT_PNV's "PNV".
         */
        public static final String FLIGHT_NAV_PNV = "NAV_PNV";
        public static final String FLIGHT_ICAOEQUIP_RCN_EQUIP = "ICAOEQUIP_RCN_EQUIP";
        public static final String FLIGHT_ICAOEQUIP_SSR_EQUIP = "ICAOEQUIP_SSR_EQUIP";
        /**
         * The constant names for PBN, COM, NAV, DAT and STS drop "_EQUIP", but their values keep
         * it, as the RCN and SSR ones do.
         */
        public static final String FLIGHT_ICAOEQUIP_PBN = "ICAOEQUIP_PBN_EQUIP";
        public static final String FLIGHT_ICAOEQUIP_COM = "ICAOEQUIP_COM_EQUIP";
        public static final String FLIGHT_ICAOEQUIP_NAV = "ICAOEQUIP_NAV_EQUIP";
        public static final String FLIGHT_ICAOEQUIP_DAT = "ICAOEQUIP_DAT_EQUIP";
        public static final String FLIGHT_ICAOEQUIP_STS = "ICAOEQUIP_STS_EQUIP";

        // Level command constants
        public static final String FLIGHT_SPD = "SPD";
        public static final String FLIGHT_SAF = "SAF";
        public static final String FLIGHT_SPC = "SPC";
        public static final String FLIGHT_TSPD = "TSPD";
        public static final String FLIGHT_SPS = "SPS";
        /**
         * Kept separate from FLIGHT_SPD, so an original speed and a current speed can be stored
         * side by side.
         */
        public static final String FLIGHT_ORIGINAL_SPD = "ORIGINAL_SPD";
        public static final String RD_KNOTS = "RD_KNOTS";

        // Direct to command constants
        public static final String FLIGHT_TRACK_XFL = "XFL";
        /**
         * FLIGHT_TRACK_HDG equals TRAJ_HDG ("HDG"), and FLIGHT_TRACK_XFL equals TRAJ_XFL ("XFL").
         */
        public static final String FLIGHT_TRACK_HDG = "HDG";
        /**
         * Same text as HDM in the tag group.
         */
        public static final String FLIGHT_TRACK_HDM = "HDM";
        public static final String FLIGHT_TRACK_HDS = "HDS";
        /**
         * "OLDHDG" is a separate key from "HDG", so a previous heading can sit beside the new one.
         */
        public static final String FLIGHT_TRACK_OLDHDG = "OLDHDG";
        public static final String MASK_UDS = "MASK_UDS";

        // Other command constants
        public static final String FLIGHT_OBT = "OBT";
        public static final String FLIGHT_RSC = "RSC";
        public static final String FLIGHT_APB = "APB";
        public static final String FLIGHT_CTL = "CTL";
        public static final String FLIGHT_SECTOR_TYPE = "SECTOR_TYPE";

        // Flight elements constants
        public static final String FLIGHT_PLANNED_LEVEL = "PLV";
        /**
         * The value is "CFL", not "ALV".
         */
        public static final String FLIGHT_ALV = "CFL";
        public static final String FLIGHT_ETD = "ETD";
        /**
         * "ETIETD" is a key of its own and is not matched by lookups on "ETD".
         */
        public static final String FLIGHT_ETIETD = "ETIETD";
        public static final String FLIGHT_ELTI = "ELTI";

        // Point constants
        public static final String FLIGHT_POINT_LATITUDE = "LATITUDE";
        public static final String FLIGHT_POINT_LONGITUDE = "LONGITUDE";
        public static final String FLIGHT_ANGLE_HEADING = "ANGLE_HEADING";
        public static final String FLIGHT_TRAJECTORY = "TRAJECTORY";
        /**
         * The value is "CLOSED_HEADING", which differs from the constant name.
         */
        public static final String FLIGHT_CLOSE_HEADING_POINT = "CLOSED_HEADING";
        public static final String FLIGHT_POINT_ID = "ID";

        // Trajectory point constants
        public static final String TRAJ_LAT = "LAT";
        /**
         * TRAJ_LAT and TRAJ_LON equal MTCD_LAT and MTCD_LON ("LAT", "LON"). These differ from the
         * point keys "LATITUDE" and "LONGITUDE".
         */
        public static final String TRAJ_LON = "LON";
        /**
         * "LEV" differs from LEVEL and MTCD_LEVEL, which both hold "LEVEL".
         */
        public static final String TRAJ_LEV = "LEV";
        public static final String TRAJ_XFL = "XFL";
        public static final String TRAJ_HDG = "HDG";

        // Trajectory element constants
        public static final String TRAJPOINT_PN = "TRAJPOINT_PN";
        /**
         * The TRAJPOINT_ values keep their prefix. For example, TRAJPOINT_XLV ("TRAJPOINT_XLV")
         * never matches FLIGHT_XLV ("XLV").
         */
        public static final String TRAJPOINT_ETO = "TRAJPOINT_ETO";
        public static final String TRAJPOINT_XLV = "TRAJPOINT_XLV";

        // Parking bay constants
        public static final String FLIGHT_PARKING_BAY = "PARKING_BAY";

        // TAG constants
        public static final String FIX = "FIX";
        /**
         * "LATLON" is not the same key as FLIGHT_LAT_LON, whose value is "FLIGHT_LAT_LON".
         */
        public static final String LAT_LON = "LATLON";
        /**
         * Same text as MTCD_LEVEL.
         */
        public static final String LEVEL = "LEVEL";
        public static final String PT = "PT";
        public static final String HDM = "HDM";
        /**
         * TG_L, TG_B and TG_R are three distinct keys that share one prefix.
         */
        public static final String TG_L = "TG_L";
        public static final String TG_B = "TG_B";
        public static final String TG_R = "TG_R";
        public static final String AHDG = "AHDG";
        /**
         * This is a String holding digits, not an int. Matching it needs the exact text "65535",
         * so a number or a padded form such as "065535" compares unequal under equals.
         */
        public static final String NOT_ASSIGNED = "65535";

        // TAG RESPONSE constants
        public static final String ETL = "ETL";
        /**
         * "ETA" and "ETL" are separate from ETA_HHMM and ETL_HHMM further down.
         */
        public static final String ETA = "ETA";
        public static final String POINT1 = "POINT1";

        // FREE_TEXT constants
        public static final String LTX = "FREE_TEXT";
        /**
         * LTX holds "FREE_TEXT", while STX holds "STX". NEW_STX holds "NEW_TX", so none of the
         * three match.
         */
        public static final String STX = "STX";
        public static final String ARC = "ARC";
        public static final String AMM = "AMM";
        public static final String FLG_EXP = "FLG_EXP";

        // Flight coordination constants
        public static final String FLIGHT_ICAO_CODE = "ICAO_CODE_SFPL";
        public static final String FLIGHT_ICAO_COUNTRY = "ICAO_COUNTRY_SFPL";

        /**
         * PROPOSEDVALUE and ORIGINALVALUE are a pair that keeps both values under separate keys.
         */
        public static final String FLIGHT_PROPOSEDVALUE = "PROPOSEDVALUE";
        public static final String FLIGHT_ORIGINALVALUE = "ORIGINALVALUE";
        public static final String FLIGHT_ASAP = "ASAP";
        /**
         * The value is "RTDL".
         */
        public static final String FLAG_RT_DL = "RTDL";
        /**
         * "TRY" and FLAG_RESET_TRY's "RESET_TRY" are different keys.
         */
        public static final String FLAG_TRY = "TRY";

        // Segment last position
        public static final String REGISTRATION_NUMBER = "REG";

        // Formality check
        public static final String FORMALITY_CHECK = "FCK";

        // LCH, LCI
        public static final String FLIGHT_LCH = "LCH";
        public static final String FLIGHT_LCI = "LCI";

        // MAF, MAL
        public static final String MAF = "MAF";
        /**
         * MAF and MAL hold their own names. The keys used inside those messages are listed under
         * the MAF/MAL message header.
         */
        public static final String MAL = "MAL";

        // FIXTIME
        public static final String PATH = "PATH";
        public static final String FIXTIME = "FIXTIME";

        // MACRO
        public static final String MACRO_MVT_STN = "MACRO_MVT_STN";
        /**
         * MACRO_MVT_STN and MACRO_MVT_STN2 are two distinct keys.
         */
        public static final String MACRO_MVT_STN2 = "MACRO_MVT_STN2";
        public static final String FLIGHT_MTS = "MTS";
        /**
         * "ACT_TTE" differs from both MTCD_TTE ("TTE") and MTCD_TIME_TO_EXECUTIVE.
         */
        public static final String FLIGHT_ACTION_TTE = "ACT_TTE";
        public static final String FLAG_RESET_TRY = "RESET_TRY";
        public static final String FLAG_PROBE_GROUP = "PROBE_GROUP";

        // EMF
        public static final String MODE_3A = "MODE_3A";
        public static final String FLIGHT_ICAO = "ICAO";
        /**
         * Same text as RWY_NAME in the runway group. FLIGHT_RWY_TYPE, by contrast, keeps its
         * "FLIGHT_" prefix in the value.
         */
        public static final String FLIGHT_RWY_NAME = "RWY_NAME";
        public static final String FLIGHT_RWY_TYPE = "FLIGHT_RWY_TYPE";
        public static final String FLIGHT_NXS = "NXS";

        // Hand over
        public static final String IAMLASTSECTOR = "IAMLASTSECTOR";
        /**
         * "IAMLASTSECTOR" and "LAST_SECTOR" are two separate keys.
         */
        public static final String LAST_SECTOR = "LAST_SECTOR";
        /**
         * Same text as FLIGHT_NFR, so the hand-over key and the OLDI key name one entry.
         */
        public static final String NEXT_FIR = "NEXT_FIR";
        public static final String SECT_FREQ = "SECT_FREQ";
        public static final String NEXT_FIR_FRQ = "NEXT_FIR_FRQ";
        public static final String NEXT_FIR_AOI = "NEXT_FIR_AOI";
        public static final String LOGNTY = "LOGNTY";

        // Flight tracking
        public static final String MACRO_FLIGHT_ASSR = "SSR_CODE";
        /**
         * PSSR_CODE and NSSR_CODE sit beside MACRO_FLIGHT_ASSR's "SSR_CODE" as three separate
         * keys.
         */
        public static final String FLIGHT_PSSR = "PSSR_CODE";
        public static final String FLIGHT_NSSR = "NSSR_CODE";
        public static final String FLIGHT_NCODE = "NCODE";

        // Miscelaneous
        public static final String TRAJPOINT_INFO = "TRAJPOINT_INFO";
        public static final String VRP_INFO = "VRP_INFO";
        public static final String HOLDINGPOINT_INFO = "HOLDINGPOINT_INFO";

        public static final String FLIGHT_LAT_LON = "FLIGHT_LAT_LON";
        /**
         * These keys keep the HHMM suffix, which makes them distinct from ETL and ETA.
         */
        public static final String ETL_HHMM = "ETL_HHMM";
        public static final String ETA_HHMM = "ETA_HHMM";

        // OLDI only
        public static final String FLIGHT_NFR = "NEXT_FIR";
        /**
         * "FIX_NAME" differs from MTCD_CLOSEST_FIX_NAME ("CLOSEST_FIX_NAME") and from FIX ("FIX").
         */
        public static final String FLIGHT_ECL_FIX_NAME = "FIX_NAME";

        // Heading mode
        public static enum HdmType {DEFAULT, RIGHT_HDG, LEFT_HDG, CONTINUE, RIGHT_DEG, LEFT_DEG};

        // Flight Data Records
        public static final String FLIGHT_VFIX = "VFIX";
        public static final String FLIGHT_RANGE = "RANGE";
        /**
         * RANGE and BEARING are two separate keys.
         */
        public static final String FLIGHT_BEARING = "BEARING";
        /**
         * "XLV" is separate from TRAJPOINT_XLV.
         */
        public static final String FLIGHT_XLV = "XLV";
        public static final String FLIGHT_LLFIX = "LLFIX";
        public static final String FLIGHT_CFIX = "CFIX";
        public static final String FLIGHT_OFIR = "OFIR";
        public static final String FLIGHT_IFIR = "IFIR";
        public static final String FLIGHT_FT = "FTYPE";

        // ETF Command
        public static final String ETF_EOBTMIN = "ETF_EOBTMIN";
        /**
         * A pair of keys for the lower and upper bounds.
         */
        public static final String ETF_EOBTMAX = "ETF_EOBTMAX";

        //CPM
        public static final String MIN_TIME = "MIN";
        /**
         * The values are the short words "MIN" and "MAX", not the constant names.
         */
        public static final String MAX_TIME = "MAX";

        // Authority Flight Trajectory constants

        // for trajectory point
        public static final String FLIGHT_PROCEDURE = "PROCEDURE";

        public static final String FLIGHT_PILOT_ID = "PILOT_ID";
        public static final String FLIGHT_PILOT_CONTACT = "PILOT_CONTACT";
        public static final String FLIGHT_PAYLOAD = "PAYLOAD";
        public static final String FLIGHT_INSTRUCTION = "INSTRUCTION";
        /**
         * Each authority trajectory key holds its full constant name as its value.
         */
        public static final String FLIGHT_MISSION_TYPE = "MISSION_TYPE";

        // for flight
        public static final String FLIGHT_RESUME = "BTNRNS";

        // For APM
        public static final String PLUS = "PLUS";
        /**
         * PLUS and MINUS are a pair of distinct keys.
         */
        public static final String MINUS = "MINUS";
        public static final String GEO_MARKER_UPDATE_DISTANCE = "GEO_MARKER_UPDATE_DISTANCE";
        /**
         * The update and default distance keys are separate entries.
         */
        public static final String GEO_MARKER_DEFAULT_DISTANCE = "GEO_MARKER_DEFAULT_DISTANCE";
        public static final String MARKER = "MARKER";

        public static final String ALARM = "ALARM";
        public static final String INSERT_GM = "INSERT_GM";

        // HDM_mode content
        public static final String HDG_DURATION = "DURATION";

        // For TCT
        public static final String TCT_TIME = "TIME";
        /**
         * "TIME_VIS" is separate from TCT_TIME, which shares "TIME" with TIME.
         */
        public static final String TCT_TIME_VIS = "TIME_VIS";
        public static final String TCT_DISTANCE = "DISTANCE";

        // Geo APM
        public static final String FLAG_SUA_VIOLATED = "FLAG_SUA_VIOLATED";
        public static final String FLAG_SUA_MODIFIED = "FLAG_SUA_MODIFIED";
        public static final String NO_APM_ALARM = "NO_APM_ALARM";
        public static final String FLAG_ETD_FORCED = "FLAG_ETD_FORCED";
        public static final String NEW_STX = "NEW_TX";

        // TGO Message
        public static final String FLIGHT_TGO = "TGO";

        // multi sector planner
        public static final String MULTI_SECTOR_PLANNER_TYPE = "MSP_TYPE";
        /**
         * The value is "C_FLAG".
         */
        public static final String CONTINUE_FLAG = "C_FLAG";

        // MAF/MAL message
        public static final String SUBSYSTEM = "LS";
        public static final String NODE = "NODE";
        public static final String CONSOLE = "LC";
        public static final String RADAR = "RDR";
        public static final String SUITE = "SUITE";
        public static final String AERODROME = "AERODROME";
        /**
         * "SEC" differs from TRAJ_SECTOR ("SECTOR"), so the two sector keys never match.
         */
        public static final String SECTOR = "SEC";
        public static final String ATC_FUNC = "ATC_FUN";
        public static final String GLOBAL_TABLE = "TAB";

        // MAP INFO MESSAGE
        public static final String CPDLC_ENABLED = "CPDLC_ENABLED";
        /**
         * The values use "LOWLEV" and "UPPLEV", not the words in the constant names.
         */
        public static final String SEC_LOWERLIMIT = "SEC_LOWLEV";
        public static final String SEC_UPPERLIMIT = "SEC_UPPLEV";
        public static final String MAPDBNAME = "DBNAME";
        public static final String MAPKEYID = "KEY_ID";

        // ADX MESSAGE
        public static final String CENTER = "CENTER";
        public static final String RADIUSPOINT = "RADIUSPOINT";

        // DRT MESSAGES
        public static final String RWY_AIRPNAME = "RWY_AIRPNAME";
        public static final String RWY_AIRPLDX = "RWY_AIRPLDX";
        public static final String RWY_AIRPCAT = "RWY_AIRPCAT";
        public static final String RWY_AIRPDEPRATE = "RWY_AIRPDEPRATE";
        public static final String RWY_AIRPARRRATE = "RWY_AIRPARRRATE";
        public static final String RWY_AIRPMIXRATE = "RWY_AIRPMIXRATE";
        /**
         * Same text as FLIGHT_RWY_NAME.
         */
        public static final String RWY_NAME = "RWY_NAME";
        public static final String RWY_STATE = "RWY_STATE";
        public static final String RWY_DD = "RWY_DD";
        public static final String RWY_DA = "RWY_DA";
        /**
         * The landing key puts RATE after LAND ("RWY_LANDRATE"), while the departure key keeps the
         * name order ("RWY_RATE_DEP").
         */
        public static final String RWY_RATE_LAND = "RWY_LANDRATE";
        public static final String RWY_CLOSURE_TIME = "RWY_CLOSURETIME";
        public static final String RWY_ALT_NAME = "RWY_ALTNAME";
        public static final String RWY_RATE_DEP = "RWY_RATE_DEP";
        public static final String RUNWAY_LIST = "RUNWAY_LIST";

        // macro messages
        public static final String MACRO_TRACK_MODE_3A = "MODE_3A";

        // MTCD messages
        public static final String MTCD_PROBE = "PROBE";
        public static final String MTCD_CONFLICT_OR_RISK = "CONFLICT_OR_RISK";
        public static final String MTCD_CONFLICT_TYPE = "CONFLICT_TYPE";
        public static final String MTCD_TIME_TO_EXECUTIVE = "TIME_TO_EXECUTIVE";
        public static final String MTCD_OXF = "OXF";
        public static final String MTCD_SUA = "SUA";
        public static final String MTCD_MARKER_1 = "MARKER_1";
        public static final String MTCD_MARKER_2 = "MARKER_2";
        public static final String MTCD_UNIT_DISTANCE = "UNIT_DISTANCE";
        /**
         * TMD_DISTANCE and TMD_DISTANCE_DOUBLE are separate keys, so both forms can be stored at
         * once.
         */
        public static final String MTCD_TFI_DISTANCE = "TFI_DISTANCE";
        public static final String MTCD_TMD_DISTANCE = "TMD_DISTANCE";
        public static final String MTCD_TMD_DISTANCE_DOUBLE = "TMD_DISTANCE_DOUBLE";
        public static final String MTCD_TEI_DISTANCE = "TEI_DISTANCE";
        /**
         * These six keys split a time stamp into parts, apart from MTCD_DATE.
         */
        public static final String MTCD_YEAR = "YEAR";
        public static final String MTCD_MONTH = "MONTH";
        public static final String MTCD_DAY = "DAY";
        public static final String MTCD_HOURS = "HOURS";
        public static final String MTCD_MINUTES = "MINUTES";
        public static final String MTCD_SECONDS = "SECONDS";
        /**
         * The 1 and 2 suffixes pair each key with one of the two flights in a conflict.
         */
        public static final String MTCD_FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_NAME_1 = "FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_NAME_1";
        public static final String MTCD_FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_NAME_2 = "FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_NAME_2";
        public static final String MTCD_FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_FLIGHT_NUM_1 = "FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_FLIGHT_NUM_1";
        public static final String MTCD_FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_FLIGHT_NUM_2 = "FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_FLIGHT_NUM_2";
        public static final String MTCD_FLIGHT_TO_FLIGHT_CONFLICT_NUM = "FLIGHT_TO_FLIGHT_CONFLICT_NUM";
        public static final String MTCD_FLIGHT_TO_FLIGHT_CONFLICT_POINT_1 = "FLIGHT_TO_FLIGHT_CONFLICT_POINT_1";
        public static final String MTCD_FLIGHT_TO_FLIGHT_CONFLICT_POINT_2 = "FLIGHT_TO_FLIGHT_CONFLICT_POINT_2";
        public static final String MTCD_POINT_TYPE = "POINT_TYPE";
        public static final String MTCD_SOP = "SOP";
        /**
         * X, Y and Z are single-letter keys with no MTCD_ prefix in the value.
         */
        public static final String MTCD_X = "X";
        public static final String MTCD_Y = "Y";
        public static final String MTCD_Z = "Z";
        public static final String MTCD_TRJ_ID = "TRJ_ID";
        public static final String MTCD_LAT = "LAT";
        public static final String MTCD_LON = "LON";
        /**
         * ID_SECTION and SIZE_SECTION pair up, as the EXTENDED and DISTRIBUTION_LIST variants do
         * under their own distinct keys.
         */
        public static final String MTCD_ID_SECTION = "ID_SECTION";
        public static final String MTCD_SIZE_SECTION = "SIZE_SECTION";
        public static final String MTCD_ENCOUNTER_STATUS = "ENCOUNTER_STATUS";
        public static final String MTCD_ENCOUNTER_SECT = "ENCOUNTER_SECT";
        public static final String MTCD_ENCOUNTER_TYPE = "ENCOUNTER_TYPE";
        public static final String MTCD_ENCOUNTER_PROBABILITY = "ENCOUNTER_PROBABILITY";
        public static final String MTCD_ENCOUNTER_DURATION = "ENCOUNTER_DURATION";
        public static final String MTCD_NOTATION = "NOTATION";
        // optional mtcd messages
        public static final String MTCD_CLOSEST_FIX_NAME = "CLOSEST_FIX_NAME";
        public static final String MTCD_FLIGHT_TO_FLIGHT_EXTENDED_ID_SECTION = "FLIGHT_TO_FLIGHT_EXTENDED_ID_SECTION";
        public static final String MTCD_FLIGHT_TO_FLIGHT_EXTENDED_SIZE_SECTION = "FLIGHT_TO_FLIGHT_EXTENDED_SIZE_SECTION";
        public static final String MTCD_FLIGHT_TO_FLIGHT_EXTENDED_NUM = "FLIGHT_TO_FLIGHT_EXTENDED_NUM";
        public static final String MTCD_FLIGHT_TO_FLIGHT_EXTENDED_AIR_INVOLVED = "FLIGHT_TO_FLIGHT_EXTENDED_AIR_INVOLVED";
        /**
         * Same text as LEVEL.
         */
        public static final String MTCD_LEVEL = "LEVEL";
        public static final String MTCD_DEV_STATUS = "DEV_STATUS";
        public static final String MTCD_FLI_STATUS = "FLI_STATUS";
        /**
         * The MIN_DIST_ keys form one key per axis, matching X, Y and Z above.
         */
        public static final String MTCD_MIN_DIST_X = "MIN_DIST_X";
        public static final String MTCD_MIN_DIST_Y = "MIN_DIST_Y";
        public static final String MTCD_MIN_DIST_Z = "MIN_DIST_Z";
        public static final String MTCD_CROSSING_TYPE = "CROSSING_TYPE";
        /**
         * The value is "CAT".
         */
        public static final String MTCD_PROBLEM_CATEGORY = "CAT";
        public static final String MTCD_COP_NAME = "COP_NAME";
        public static final String MTCD_DISTRIBUTION_LIST_ID_SECTION = "DISTRIBUTION_LIST_ID_SECTION";
        public static final String MTCD_DISTRIBUTION_LIST_SIZE_SECTION = "DISTRIBUTION_LIST_SIZE_SECTION";
        public static final String MTCD_DISTRIBUTION_LIST_SECTOR_NUM = "DISTRIBUTION_LIST_SECTOR_NUM";
        public static final String MTCD_DISTRIBUTION_LIST_SECTORS = "DISTRIBUTION_LIST_SECTORS";
        /**
         * The value ends in "LIST", not "SECTION".
         */
        public static final String MTCD_SECTOR_CONFLICT_SECTION = "SECTOR_CONFLICT_LIST";
        public static final String MTCD_STATE = "STATE";
        /**
         * "OXF_FLAG" and MTCD_OXF's "OXF" are separate keys.
         */
        public static final String MTCD_OXF_FLAG = "OXF_FLAG";
        public static final String MTCD_TTE = "TTE";
        public static final String MTCD_SUITE_WARNING_ENCOUNTER = "SUITE_WARNING_ENCOUNTER";
        public static final String MTCD_ENCOUNTER_CONSULTATION_STATUS = "ENCOUNTER_CONSULTATION_STATUS";
        public static final String MTCD_ILS_STATUS = "ILS_STATUS";
        public static final String MTCD_TTA_LBL = "TTA_LBL";
        public static final String MTCD_WARNING_MASK = "WARNING_MASK";
        /**
         * "ACK_WARNING_MASK" differs from MTCD_ACKWARNINGMASK's "ACK_WRN_MASK". The two are not
         * interchangeable.
         */
        public static final String MTCD_ACK_WARNING_MASK = "ACK_WARNING_MASK";
        public static final String MTCD_TRASH_BIN_STATUS_MASK = "TRASH_BIN_STATUS_MASK";
        public static final String MTCD_TTA_STATUS = "TTA_STATUS";
        public static final String MTCD_PROBE_CONFLICT_ID = "PROBE_CONFLICT_ID";
        public static final String MTCD_ACTUAL_MESSAGE = "ACTUAL_MESSAGE";
        /**
         * ACTUAL_MESSAGE and TOTAL_MESSAGE are a pair of separate keys.
         */
        public static final String MTCD_TOTAL_MESSAGE = "TOTAL_MESSAGE";
        public static final String MTCD_MARK = "MARK";
        public static final String MTCD_SECTORS_TIME_NUMBER = "SECTORS_TIME_NUMBER";
        public static final String MTCD_SECTOR_TIME_ITEM = "SECTOR_TIME_ITEM";
        public static final String MTCD_SECTOR_ID = "SECTOR_ID";
        /**
         * OXF_TIME stands beside separate MIN_ and MAX_ keys for its bounds.
         */
        public static final String MTCD_OXF_TIME = "OXF_TIME";
        public static final String MTCD_MIN_OXF_TIME = "MIN_OXF_TIME";
        public static final String MTCD_MAX_OXF_TIME = "MAX_OXF_TIME";
        // messages for minimum separation analysis ALARM_MINIMUM_SEPARATION
        public static final String MTCD_CALLSIGN = "CALLSIGN";
        public static final String MTCD_ALARM_MIN_SEP_NUM = "ALARM_MIN_SEP_NUM";
        /**
         * A NUM key and a POINTS key form a pair, like the other NUM and list keys above.
         */
        public static final String MTCD_ALARM_MIN_SEP_POINTS = "ALARM_MIN_SEP_POINTS";
        public static final String MTCD_DISTANCE = "DISTANCE";

        // for DCL/FPL
        public static final String FLIGHT_POB = "POB";
        /**
         * "POB", "STRIP_TYPE" and "SCT" are three separate keys.
         */
        public static final String FLIGHT_STRIP_TYPE = "STRIP_TYPE";
        public static final String FLIGHT_SCT = "SCT";

}
