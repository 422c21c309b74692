/*
 * Turns an order's parameters, plus records read from the blackboard, into the payloads of
 * environment orders. Many orders become a single space-separated text line with one char in front
 * holding its length. Others fill typed message objects for stop bars, SNET maps, login and
 * logout, QNH, filters, supervisor privileges, supervisor maps and runways in use. SNET map
 * building is the longest path: buildMapDescriptionData picks the database and key, may normalize
 * date and time parameters in place, builds XML with one of four generators, renames APW/SUA tags
 * and can zlib-compress the bytes. Some builders write back into the IOrderParameters they
 * receive, so callers see those changes after the call.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.env;

import DormeMex.LDAPClient;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIData.OrderData.env.FilterData;
import XAI.XAIData.OrderData.env.LoginData;
import XAI.XAIData.OrderData.env.QNHData;
import XAI.XAIData.OrderData.env.SnetDeleteMap;
import XAI.XAIData.OrderData.env.SnetMap;
import XAI.XAIData.OrderData.env.StopBarDataOrder;
import XAI.XAIData.OrderData.env.SupervisorMapData;
import XAI.XAIData.OrderData.env.SupervisorPrivilegeData;
import XAI.XAIData.OrderData.exception.GenericOrderException;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.coordinate.WorldPointNM;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Generics;
import com.leonardo.infrastructure.Numbers;
import com.leonardo.infrastructure.Pair;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Collectors;

import usi.RwyInUseT;
import usi.RwyitemT;

/**
 * Every field and method here is static, and no field holds per-call data, so calls share state
 * only through the IOrderParameters passed in and the blackboard records read on each call.
 */
public class EnvOrderDataBuilder extends AbstractBuillder {

    /**
     * Three-letter day prefixes; modifyMapDateTime builds parameter names such as monFr and monTo1
     * from them, and formatApwSuaDay builds tag names such as monFr> from them, so both depend on
     * the same spelling.
     */
    private static final String[] days = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
    /**
     * Keys that isInternalSnetKey reports as internal; the SNET XML generators skip them so they
     * never become XML nodes. Matching is exact and case-sensitive, so "Shape" would not be
     * skipped while "shape" is.
     */
    private static final String[] INTERNAL_SNET_KEYS = {"ACK_ID", "DATA_TYPE", "KEY_ID", "UID", "ISAPWSUA", "TIME_MILLIS_MAP", "OPER", "shape"};
    private static final ILogger logger = LoggerFactory.CreateLogger(EnvOrderDataBuilder.class);
    /**
     * Number of runway slots buildEryOrder probes, indices 1 to 10 inclusive.
     */
    public static final short C_MAX_NUM_RWY_PLUS = 10;

    /**
     * Builds "name subsystem node console [suite]" with single spaces and puts one char in front
     * whose code is the string length. Example: a 13-character body such as "ORD LS1 N1 C1" gets
     * (char) 13 in front. When SUITE is null the suite and its leading space are left out, and the
     * length drops accordingly.
     */
    public static String buildCwpPhisicalAssignmentData(IOrderParameters orderParameter) {
        String data = "";
        data += orderParameter.getOrderName();
        data += " ";
        data += getSubsystem(orderParameter);
        data += " ";
        data += getNode(orderParameter);
        data += " ";
        data += getConsole(orderParameter);
        if (getSuite(orderParameter) != null) {
            data += " ";
            data += getSuite(orderParameter);
        }
        // Casting the int length to char keeps its low 16 bits, so the prefix equals the length
        // for any body shorter than 65536 characters; the other length-prefixed builders below use
        // the same scheme.
        char ch = (char) data.length();

        return ch + data;
    }

    /**
     * Reads GROUND_OPEN_CLOSE_STOPBAR as a list whose element 0 is a map holding STOPBAR_ID and
     * element 1 a map holding ACTION; the list needs at least two entries or get(1) throws.
     * Missing keys default to empty strings, and the message carries exactly one item.
     */
    public static StopBarDataOrder buildCwpOpenCloseStopbarData(IOrderParameters orderParameters) {
        StopBarDataOrder msg = new StopBarDataOrder();

        List openCloseSeg = orderParameters.getList("GROUND_OPEN_CLOSE_STOPBAR");
        Map pointSegID = (Map) openCloseSeg.get(0);
        Map pointAction = (Map) openCloseSeg.get(1);
        String stopBar = (String) pointSegID.getOrDefault("STOPBAR_ID", "");
        String action = (String) pointAction.getOrDefault("ACTION", "");

        msg.setStopBarName(stopBar);
        msg.setAction(action);
        msg.setNumItem((short) 1);

        return msg;
    }

    /**
     * Produces the same layout and length prefix as buildCwpPhisicalAssignmentData for the same
     * parameters, including the optional suite.
     */
    public static String buildLogicalConsoleMonitoringData(IOrderParameters orderParameter) {
        String data = "";
        data += orderParameter.getOrderName();
        data += " ";
        data += getSubsystem(orderParameter);
        data += " ";
        data += getNode(orderParameter);
        data += " ";
        data += getConsole(orderParameter);
        if (getSuite(orderParameter) != null) {
            data += " ";
            data += getSuite(orderParameter);
        }
        char ch = (char) data.length();

        return ch + data;
    }

    /**
     * Fields are name, subsystem, suite and sector. SUITE is not guarded here, so a null suite is
     * concatenated as the text "null". The sector comes from getSector.
     */
    public static String buildSectorReconfigurationData(IOrderParameters orderParameter) {
        String data = "";
        data += orderParameter.getOrderName();
        data += " ";
        data += getSubsystem(orderParameter);
        data += " ";
        data += getSuite(orderParameter);
        data += " ";
        data += getSector(orderParameter);
        char ch = (char) data.length();

        return ch + data;
    }

    /**
     * Layout "name subsystem atcFunction console suite", length prefixed. Unlike the CWP builders,
     * the suite is always part of the layout, so a missing SUITE appears as "null" in the text.
     */
    public static String buildFunctionAssignmentData(IOrderParameters orderParameter) {
        String data = "";
        data += orderParameter.getOrderName();
        data += " ";
        data += getSubsystem(orderParameter);
        data += " ";
        data += getAtcFunc(orderParameter);
        data += " ";
        data += getConsole(orderParameter);
        data += " ";
        data += getSuite(orderParameter);

        char ch = (char) data.length();

        return ch + data;
    }

    /**
     * Layout "name subsystem table"; LS and TAB are read with getSafeString, while the order name
     * is taken as is.
     */
    public static String buildGlobalConfigurationData(IOrderParameters orderParameter) {
        String data = "";
        data = orderParameter.getOrderName();
        data += " ";
        data += getSubsystem(orderParameter);
        data += " ";
        data += getGlobalTable(orderParameter);

        char ch = (char) data.length();

        return ch + data;
    }

    /**
     * Six fields in the order name, subsystem, console, suite, sector and planner type, each
     * separated by one space, with the whole preceded by its length char.
     */
    public static String buildMultiSectorPlannerAssignmentData(IOrderParameters orderParameter) {
        String data = "";
        data += orderParameter.getOrderName();
        data += " ";
        data += getSubsystem(orderParameter);
        data += " ";
        data += getConsole(orderParameter);
        data += " ";
        data += getSuite(orderParameter);
        data += " ";
        data += getSector(orderParameter);
        data += " ";
        data += getMultiSectorPlannerType(orderParameter);

        char ch = (char) data.length();

        return ch + data;
    }

    /**
     * Layout "name node radar" with length prefix; unlike the console and sector builders above,
     * it has no subsystem field.
     */
    public static String buildDisseminatorChangeData(IOrderParameters orderParameter) {
        String data = "";
        data += orderParameter.getOrderName();
        data += " ";
        data += getNode(orderParameter);
        data += " ";
        data += getRadar(orderParameter);

        char ch = (char) data.length();
        return ch + data;
    }

    /**
     * Shortest layout: "name node" plus the length char.
     */
    public static String buildDisseminatorDisableData(IOrderParameters orderParameter) {
        String data = "";
        data += orderParameter.getOrderName();
        data += " ";
        data += getNode(orderParameter);

        char ch = (char) data.length();
        return ch + data;
    }

    /**
     * Layout "name subsystem sector"; the sector goes through the same width-3 helper as the other
     * sector-carrying orders.
     */
    public static String buildMultiSectorPlannerRemoveData(IOrderParameters orderParameter) {
        String data = "";
        data += orderParameter.getOrderName();
        data += " ";
        data += getSubsystem(orderParameter);
        data += " ";
        data += getSector(orderParameter);

        char ch = (char) data.length();

        return ch + data;
    }

    /**
     * The SEC parameter is only a starting value: when the blackboard holds an ENV_OWN record, its
     * OWN_SECTORID replaces it, with three spaces as the default if that field is absent. The body
     * ends with a space that is counted in the length prefix.
     */
    public static String buildCPDLCSectorEnableData(IOrderParameters orderParameter) {
        String sectorName = getSector(orderParameter);
        Optional<IRawData> env = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
        if (env.isPresent()) {
            sectorName = env.get().getSafeString("OWN_SECTORID", "   ");
        }

        String data = "";
        data += orderParameter.getOrderName();
        data += " ";
        data += sectorName;
        data += " ";
        data += orderParameter.getString("ACTION");
        data += " ";

        char ch = (char) data.length();

        return ch + data;
    }

    /**
     * Returns the AERODROME parameter unchanged, with no order name and no length prefix, unlike
     * the neighbouring builders.
     */
    public static String buildAerodrome(IOrderParameters orderParameter) {
        return getAerodrome(orderParameter);
    }

    /**
     * Sector, lower limit and upper limit each fall back to three spaces when Utils.checkObject
     * rejects them. The layout "name sector low up " ends with a space that is counted in the
     * prefix.
     */
    public static String buildCPDLCAreaReconfigurationData(IOrderParameters orderParameter) {
        String sectorName = getSector(orderParameter);
        if (!Utils.checkObject(sectorName)) {
            sectorName = "   ";
        }
        String lowerlimit = getLowerlimit(orderParameter);
        if (!Utils.checkObject(lowerlimit)) {
            lowerlimit = "   ";
        }
        String upperlimit = getUpperlimit(orderParameter);
        if (!Utils.checkObject(upperlimit)) {
            upperlimit = "   ";
        }

        String data = "";
        data += orderParameter.getOrderName();
        data += " ";
        data += sectorName;
        data += " ";
        data += lowerlimit;
        data += " ";
        data += upperlimit;
        data += " ";

        char ch = (char) data.length();

        return ch + data;
    }

    /**
     * Builds the SNET map update message for several internal order codes. It chooses the database
     * name and key id, with CREATE resetting both so they are derived afresh. It may normalize
     * date and time parameters and fill missing ones, generates XML with the builder that matches
     * the order code, renames APW/SUA tags and stores the bytes, zlib-compressed when configured.
     * It writes DBNAME, id, date fields and flags into orderParameters along the way, so later
     * readers of the same parameters see those values.
     */
    public static SnetMap buildMapDescriptionData(IOrderParameters orderParameters, String internalMapOrder, boolean changeStatus) {
        SnetMap msg = new SnetMap();
        boolean skipDescr = false;
        String dbName;

        // Utils.addAllData is called with the SNET_MAP_LIST type and the hook id before anything
        // else reads the parameters. UPDSNETSSR later falls through to getAndUpdateMapSnetXml,
        // which builds the XML from these parameters.
        if (internalMapOrder.equals("UPDSNETSSR")) {
            Utils.addAllData(orderParameters, BlackBoardConstants_LIS.DataType.SNET_MAP_LIST.name(), orderParameters.getHookDataId(), false);
        }
        dbName = getMapDbName(orderParameters);
        // A present CREATE flag set to true clears the database name, so the map_type branch below
        // picks one when the order code enters that branch. CREATE false reads the same value
        // again, leaving dbName as computed on the line above.
        if (Utils.checkObject(orderParameters.get("CREATE"))) {
            if (orderParameters.getBoolean("CREATE")) {
                dbName = "";
            } else {
                dbName = getMapDbName(orderParameters);
            }
        }

        // APW/SUA creation or update, and STCA updates whose NEWMASK is the string "true", first
        // join date parts and append seconds to day times through modifyMapDateTime. This has to
        // happen before XML generation, because the generators read these parameters.
        if (internalMapOrder.equals("UPDAPWSUA") || internalMapOrder.equals("CREATEAPWSUA")
                || ((internalMapOrder.equals("UPDSTCA")) && (orderParameters.getSafeString("NEWMASK").equals("true")))) {
            modifyMapDateTime(orderParameters);

            // With no database yet, map_type selects it: APW gives daiwdb with onlyApw ON, SUA
            // gives suadb with onlySua ON, and any other value gives suadb with apwAndSua ON. In
            // this branch the three flags are written together and overwrite earlier values, and
            // DBNAME is stored so the XML head uses the chosen name.
            if (Strings.isNullOrBlank(dbName)) {
                String mapType = orderParameters.getSafeString("map_type");
                if (mapType.equals("APW")) {
                    dbName = "daiwdb";
                    orderParameters.addParameter("apwAndSua", "OFF", true);
                    orderParameters.addParameter("onlySua", "OFF", true);
                    orderParameters.addParameter("onlyApw", "ON", true);
                } else if (mapType.equals("SUA")) {
                    dbName = "suadb";
                    orderParameters.addParameter("apwAndSua", "OFF", true);
                    orderParameters.addParameter("onlySua", "ON", true);
                    orderParameters.addParameter("onlyApw", "OFF", true);
                } else { //APWSUA
                    dbName = "suadb";
                    orderParameters.addParameter("apwAndSua", "ON", true);
                    orderParameters.addParameter("onlySua", "OFF", true);
                    orderParameters.addParameter("onlyApw", "OFF", true);
                }
                orderParameters.addParameter("DBNAME", dbName, true);
            } else {
                // Get all the params of current snet map from the blackboard and insert them in the order parameters to recompose the compleate snet map even in an update order
                Optional<IRawData> map = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.SNET_MAP_LIST.name(), orderParameters.getHookDataId());
                // Stored map fields fill only gaps here, so values sent with the order take
                // precedence over the stored map.
                if (map.isPresent()) {
                    for (String key : map.get().getKeys()) { // add to the orderParameters only parameters missing in the orderParametres.
                        orderParameters.addParameter(key, map.get().get(key), false);
                    }
                }
            }
        }

        // The key id follows the same CREATE rule as the database name: a true CREATE blanks it,
        // and a blank key then falls back to map_name. That value is also stored as the id
        // parameter, so generators that read id emit the same value.
        String keyId = getMapKeyId(orderParameters);
        if (Utils.checkObject(orderParameters.get("CREATE"))) {
            if (orderParameters.getBoolean("CREATE")) {
                keyId = "";
            }
        }

        if (Strings.isNullOrBlank(keyId)) {
            keyId = orderParameters.getSafeString("map_name");
            orderParameters.addParameter("id", keyId, true);
        }

        // Each message holds a single item; both count fields are fixed at 1.
        msg.setNumItem(1);
        msg.setMaxNumItem(1);
       
        msg.setDbName(dbName);
        msg.setIdKey(keyId);

        // Sub key: MAPE uses 2 and suppresses the descriptor block in getMapAPWSUA; MAPC and MAPD
        // leave the SnetMap value untouched; every other code, such as DBCS or UPDAPWSUA, uses 1.
        switch (internalMapOrder) {
            case "MAPE":
                msg.setSubIdKey((byte) 2);
                skipDescr = true;
                break;
            case "MAPC":
            case "MAPD":
                break;
            default:
                msg.setSubIdKey((byte) 1);
        }

        msg.setRefreshDbFlag(0);

        String mapSnetXml;
        // Generator choice: MAPC and MAPE build area geometry XML from the parameters. DBCS
        // rebuilds from the stored map, using the statustt variant when STATUS_TT is present, with
        // changeStatus deciding whether a status value is flipped. All other codes build from the
        // order parameters merged above.
        if (internalMapOrder.equals("MAPC") || internalMapOrder.equals("MAPE")) {
            mapSnetXml = getMapAPWSUA(orderParameters, skipDescr);
        } else {
            if (internalMapOrder.equals("DBCS")) {
                if (Utils.checkObject(orderParameters.get("STATUS_TT"))) {
                    mapSnetXml = getMapSnetXmlStatusTT(orderParameters, changeStatus);
                } else {
                    mapSnetXml = getMapSnetXml(orderParameters, changeStatus);
                }
            } else {
                mapSnetXml = getAndUpdateMapSnetXml(orderParameters);
            }
        }

        // SNET APWSUA Compression
        boolean isSnetApwSuaCompressed = false;
        // The compression switch is read from the GI_FORK_CONFIGURATION record PLUGIN_XAI; with no
        // such record, maps are sent uncompressed.
        Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt("GI_FORK_CONFIGURATION", "PLUGIN_XAI");
        if (bbKsource.isPresent()) {
            IRawData jsonConf = bbKsource.get();
            isSnetApwSuaCompressed = jsonConf.getSafeBoolean("SNET_APW_SUA_COMPRESSED");
        }

        // APW and SUA maps get period/slot suffixes on their date and day tags
        if (dbName.equals("suadb") || dbName.equals("daiwdb")) {
            // Tag renaming works on the finished XML text, so it has to come after generation; it
            // applies only to the suadb and daiwdb databases.
            mapSnetXml = formatApwSua(mapSnetXml);
        }

        // compress APW/SUA maps when enabled in the plugin configuration
        byte[] dataXml;
        // Only daiwdb and suadb payloads are zlib-compressed, and only when the flag is set. Every
        // other database, such as stcadb, goes through Utils.stringUTF8ToByteArray regardless of
        // the flag.
        if (isSnetApwSuaCompressed && (msg.getDbName().equals("daiwdb") || msg.getDbName().equals("suadb"))) {
            dataXml = Utils.compressToZlib(mapSnetXml.getBytes());
        } else {
            dataXml = Utils.stringUTF8ToByteArray(mapSnetXml);
        }

        // The length field is the byte count actually sent, which is the compressed size when
        // compression applied, not the XML character count.
        msg.setLenDataXml(dataXml.length);
        msg.setDataXml(dataXml);

        return msg;
    }

    /**
     * Delete messages carry only the database name and the key id, resolved as on the update path,
     * with sub key 0.
     */
    public static SnetDeleteMap buildMapDeleteData(IOrderParameters orderParameters) {
        SnetDeleteMap msg = new SnetDeleteMap();

        msg.setDbName(getMapDbName(orderParameters));
        msg.setIdKey(getMapKeyId(orderParameters));
        msg.setSubIdKey((byte) 0);

        return msg;
    }

    /**
     * The LDAP check runs only when NUM_TENTATIVE is above zero; with zero or less, correctLogin
     * is skipped and the default user is returned. On success, the LDAP attributes CName,
     * CSurname, spv, rule, localSettings and group fill the message.
     */
    public static LoginData buildLoginData(IOrderParameters orderParameters) {

        String user = orderParameters.getString("USER");
        String pwd = orderParameters.getString("PASSWORD");
        int numberLdapTen = orderParameters.getInteger("NUM_TENTATIVE");
        LDAPClient client = new LDAPClient();
        if (numberLdapTen > 0 && client.correctLogin(user, pwd, false)) {
            HashMap<String, String> ldapParam = client.searchParam(user, pwd);
            LoginData msg = new LoginData();

            msg.setUsername(user);
            msg.setName(ldapParam.get("CName"));
            msg.setSurname(ldapParam.get("CSurname"));
            // Each numeric attribute is set only when non-blank, and the map must contain the key
            // because trim is called on whatever get returns. The int is cast to byte, keeping its
            // low 8 bits, so 300 would become 44.
            if (ldapParam.get("spv").trim().length() > 0) {
                byte spv = (byte) Integer.parseInt(ldapParam.get("spv").trim());
                msg.setCiv_mil_supervisor(spv);
            }
            if (ldapParam.get("rule").trim().length() > 0) {
                byte rule = (byte) Integer.parseInt(ldapParam.get("rule").trim());
                msg.setRule(rule);
            }
            if (ldapParam.get("localSettings").trim().length() > 0) {
                byte localSettings = (byte) Integer.parseInt(ldapParam.get("localSettings").trim());
                msg.setLocal_setting(localSettings);
            }
            if (ldapParam.get("group").trim().length() > 0) {
                byte group = (byte) Integer.parseInt(ldapParam.get("group").trim());
                msg.setGroup_belonging(group);
            }

            msg.setLog_status((byte) 1);
            return msg;
        } else {
            // A failed or skipped check yields username DefaultUser with log status 1, the same
            // status as a successful login, and no name, role or group fields filled.
            LoginData msg = new LoginData();
            msg.setUsername("DefaultUser");
            msg.setLog_status((byte) 1);

            return msg;
        }
    }

    /**
     * Starts from a DefaultUser message with log status 0, then copies the stored ENV_LDAP record
     * into it. The copied data covers identity, role and group bytes, and access and exit
     * timestamps split into day, month, year, hour, minute and second. Without an ENV_LDAP record
     * the default message is returned.
     */
    public static LoginData buildLogoutData() {
        String user = "DefaultUser";
        LoginData msg = new LoginData();
        msg.setUsername("DefaultUser");
        msg.setLog_status((byte) 0);
        // Any exception while copying is logged, and the message is returned as filled so far, so
        // the caller still gets a logout message.
        try {
            String userRecuperato = "";
            byte spv = 0, rule = 0, group = 0, local_setting = 0;
            byte acc_time_day = 0, acc_time_month = 0, acc_time_hour = 0, acc_time_min = 0, acc_time_sec = 0;
            byte exit_time_day = 0, exit_time_month = 0, exit_time_hour = 0, exit_time_min = 0, exit_time_sec = 0;
            short acc_time_year = 0, exit_time_year = 0;

            Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_LDAP.name());
            if (bbKsource.isPresent()) {
                IRawData json = bbKsource.get();
                if (json != null) {
                    userRecuperato = json.getSafeString("LDAP_USERNAME");
                    msg.setUsername(userRecuperato);
                    msg.setName(json.getSafeString("LDAP_NAME"));
                    msg.setSurname(json.getSafeString("LDAP_SURNAME"));
                    // The ints are cast to byte, and the year fields to short, so values outside
                    // those ranges wrap.
                    spv = (byte) json.getSafeInt("LDAP_CIV_MIL_SUPERVISOR");
                    msg.setCiv_mil_supervisor(spv);
                    rule = (byte) json.getSafeInt("LDAP_ROLE");
                    msg.setRule(rule);
                    group = (byte) json.getSafeInt("LDAP_GROUP_BELONGING");
                    msg.setGroup_belonging(group);
                    local_setting = (byte) json.getSafeInt("LDAP_LOCALSETTING");
                    msg.setLocal_setting(local_setting);
                    acc_time_day = (byte) json.getSafeInt("LDAP_ACCESS_TIME_DAY");
                    acc_time_month = (byte) json.getSafeInt("LDAP_ACCESS_TIME_MONTH");
                    acc_time_year = (short) json.getSafeInt("LDAP_ACCESS_TIME_YEAR");
                    acc_time_hour = (byte) json.getSafeInt("LDAP_ACCESS_TIME_HOUR");
                    acc_time_min = (byte) json.getSafeInt("LDAP_ACCESS_TIME_MINUTE");
                    acc_time_sec = (byte) json.getSafeInt("LDAP_ACCESS_TIME_SECOND");
                    msg.getAccess_time().setDay(acc_time_day);
                    msg.getAccess_time().setMonth(acc_time_month);
                    msg.getAccess_time().setYear(acc_time_year);
                    msg.getAccess_time().setHour(acc_time_hour);
                    msg.getAccess_time().setMinutes(acc_time_min);
                    msg.getAccess_time().setSeconds(acc_time_sec);
                    exit_time_day = (byte) json.getSafeInt("LDAP_EXIT_TIME_DAY");
                    exit_time_month = (byte) json.getSafeInt("LDAP_EXIT_TIME_MONTH");
                    exit_time_year = (short) json.getSafeInt("LDAP_EXIT_TIME_YEAR");
                    exit_time_hour = (byte) json.getSafeInt("LDAP_EXIT_TIME_HOUR");
                    exit_time_min = (byte) json.getSafeInt("LDAP_EXIT_TIME_MINUTE");
                    exit_time_sec = (byte) json.getSafeInt("LDAP_EXIT_TIME_SECOND");
                    msg.getExit_time().setDay(exit_time_day);
                    msg.getExit_time().setMonth(exit_time_month);
                    msg.getExit_time().setYear(exit_time_year);
                    msg.getExit_time().setHour(exit_time_hour);
                    msg.getExit_time().setMinutes(exit_time_min);
                    msg.getExit_time().setSeconds(exit_time_sec);
                }
            }
        } catch (Exception e) {
            logger.logError("buildLogoutData", e);
        }
        return msg;
    }

    /**
     * ACT 0 and ACT 1 fill the single QNH item; any other ACT value produces a message with only
     * the act field set. Transition level and temperature come from the blackboard aerodrome list,
     * which must list the airport, because the Integer lookups are unboxed with shortValue().
     */
    public static QNHData buildQNHData(IOrderParameters orderParameters) {

        QNHData paramQNH = new QNHData();
        int act = orderParameters.getInteger("ACT");

        paramQNH.setAct((byte) act);

        if (act == 0) {
            if (!orderParameters.getSafeString("QNH").isEmpty()) {
                String qhhString = orderParameters.getString("QNH");
                // QNH text layout: a four-character airport name, one separator at index 4, then
                // the value from index 5. Example: "ABCD 1013.2" gives airport "ABCD" and value
                // "1013.2".
                String airpName = qhhString.substring(0, 4);
                paramQNH.getQnh_item().setAirp_name(airpName);

                String qhnValue = qhhString.substring(5);
                // The dot becomes a dash before splitting on "-", so "1013.2" gives "1013" and
                // "2"; a value without a decimal part yields one element, and qnhValueArr[1] then
                // throws.
                String qhnValue_new = qhnValue.trim().replace(".", "-");
                String qnhValueArr[] = qhnValue_new.split("-");
                String qnhInt = qnhValueArr[0];
                String qnhDec = qnhValueArr[1];
                // fromDecIntToInt(1013, 2) gives 0x3f52 = 16210, which is stored as a short.
                short qnh = (short) fromDecIntToInt(Integer.parseInt(qnhInt), Integer.parseInt(qnhDec));
                paramQNH.getQnh_item().setQnh(qnh);

                short traLev = searchTRANSITION_LEVEL(airpName).shortValue();
                short tempValue = searchTEMPARATURE(airpName).shortValue();

                paramQNH.getQnh_item().setTlv(traLev);
                paramQNH.getQnh_item().setTemperature(tempValue);
                // ACT 0 items carry QNH flag 0, while every ACT 1 branch sets it to 1.
                paramQNH.getQnh_item().setQnhflag((byte) 0);

            } else {
                // Without QNH text, the airport is the hook data id and the pressure is the stored
                // QNH value, so the item repeats what the blackboard already holds.
                String airpName = orderParameters.getHookDataId();
                paramQNH.getQnh_item().setAirp_name(airpName);

                short qnh = searchQNH_VALUE(airpName).shortValue();
                paramQNH.getQnh_item().setQnh(qnh);

                short traLev = searchTRANSITION_LEVEL(airpName).shortValue();
                short tempValue = searchTEMPARATURE(airpName).shortValue();

                paramQNH.getQnh_item().setTlv(traLev);
                paramQNH.getQnh_item().setTemperature(tempValue);
                paramQNH.getQnh_item().setQnhflag((byte) 0);
            }
        } else if (act == 1) {
            // TYPE_ACT selects the action; an unmatched value leaves the item empty apart from
            // act.
            String typeACT = orderParameters.getString("TYPE_ACT");
            switch (typeACT) {
                case "ACC": { // Accepted & TemporaryAccepted
                    boolean isList = orderParameters.getBoolean("IS_LIST");
                    // The airport is the current QNH selection from ENV_QNAINFO, unless IS_LIST is
                    // true, in which case the hook data id is used.
                    String airpName = searchQNH_AIRPORT_SEL();
                    if (isList) {
                        airpName = orderParameters.getHookDataId();
                    }

                    paramQNH.getQnh_item().setAirp_name(airpName);

                    short qnh = searchQNH_VALUE(airpName).shortValue();
                    paramQNH.getQnh_item().setQnh(qnh);

                    short qnhProposed = searchQNH_PROPOSED_VALUE(airpName).shortValue();
                    paramQNH.getQnh_item().setQnhProposed(qnhProposed);

                    short traLev = searchTRANSITION_LEVEL(airpName).shortValue();
                    short tempValue = searchTEMPARATURE(airpName).shortValue();

                    paramQNH.getQnh_item().setTlv(traLev);
                    paramQNH.getQnh_item().setTemperature(tempValue);
                    paramQNH.getQnh_item().setQnhflag((byte) 1);

                    short state = searchQNH_STATE(airpName).shortValue();

                    // Acceptance moves states 1-3 to 4, 6-8 to 9 and 11-13 to 14; any other state
                    // is sent unchanged, so 4 stays 4.
                    if ((state == 1) || (state == 2) || (state == 3)) {
                        paramQNH.getQnh_item().setQnhState((byte) 4);
                    } else if ((state == 6) || (state == 7) || (state == 8)) {
                        paramQNH.getQnh_item().setQnhState((byte) 9);
                    } else if ((state == 11) || (state == 12) || (state == 13)) {
                        paramQNH.getQnh_item().setQnhState((byte) 14);
                    } else {
                        paramQNH.getQnh_item().setQnhState((byte) state);
                    }
                }
                break;
                case "REJ": { // Rejected 
                    boolean isList = orderParameters.getBoolean("IS_LIST");
                    String airpName = searchQNH_AIRPORT_SEL();
                    if (isList) {
                        airpName = orderParameters.getHookDataId();
                    }
                    paramQNH.getQnh_item().setAirp_name(airpName);

                    short qnh = searchQNH_VALUE(airpName).shortValue();
                    paramQNH.getQnh_item().setQnh(qnh);

                    short qnhProposed = searchQNH_PROPOSED_VALUE(airpName).shortValue();
                    paramQNH.getQnh_item().setQnhProposed(qnhProposed);

                    short traLev = searchTRANSITION_LEVEL(airpName).shortValue();
                    short tempValue = searchTEMPARATURE(airpName).shortValue();

                    paramQNH.getQnh_item().setTlv(traLev);
                    paramQNH.getQnh_item().setTemperature(tempValue);
                    paramQNH.getQnh_item().setQnhflag((byte) 1);

                    short state = searchQNH_STATE(airpName).shortValue();
                    // Rejection uses the same three state groups as acceptance but maps them to 5,
                    // 10 and 15.
                    if ((state == 1) || (state == 2) || (state == 3)) {
                        paramQNH.getQnh_item().setQnhState((byte) 5);
                    } else if ((state == 6) || (state == 7) || (state == 8)) {
                        paramQNH.getQnh_item().setQnhState((byte) 10);
                    } else if ((state == 11) || (state == 12) || (state == 13)) {
                        paramQNH.getQnh_item().setQnhState((byte) 15);
                    } else {
                        paramQNH.getQnh_item().setQnhState((byte) state);
                    }
                }
                break;
                // All values come from the order: QNH_INT and QNH_DEC are encoded as for ACT 0
                // text and used for both the current and the proposed QNH. TEMP_FLAG counts as set
                // when present with any non-null value, even Boolean false, and the state is
                // forced to 1.
                case "MOD": { // Modified & Temporary Rejected
                    String airpName = orderParameters.getString("AERODROME_NAME");
                    paramQNH.getQnh_item().setAirp_name(airpName);

                    String qnhInt = orderParameters.getString("QNH_INT");
                    String qnhDec = orderParameters.getString("QNH_DEC");

                    short qnh = (short) fromDecIntToInt(Integer.parseInt(qnhInt), Integer.parseInt(qnhDec));
                    paramQNH.getQnh_item().setQnh(qnh);
                    paramQNH.getQnh_item().setQnhProposed(qnh);

                    short tempValue = (short) orderParameters.getShort("TEMPERATURE");
                    paramQNH.getQnh_item().setTemperature(tempValue);
                    Object tempFlag = orderParameters.get("TEMP_FLAG");
                    if (tempFlag != null) {
                        paramQNH.getQnh_item().setTempFlag((byte) 1);
                    }

                    short traLev = (short) orderParameters.getShort("TRANSITION_LEVEL");
                    paramQNH.getQnh_item().setTlv(traLev);
                    paramQNH.getQnh_item().setQnhflag((byte) 1);
                    paramQNH.getQnh_item().setQnhState((byte) 1);
                }
                break;
            }
        }

        return paramQNH;
    }

    /**
     * Maps FUNCTION_NAME to a function id from 1 (MTCD) to 12 (TMM), and TYPE to a prefix
     * (FUNCTION or AURAL) and a scope suffix, then sets the matching mask. Errors in either part
     * are logged but do not stop the build, so a bad order still yields a message.
     */
    public static FilterData buildFilterData(IOrderParameters orderParameters) {
        String loggerCaller = "buildFilterData()";
        FilterData msg = new FilterData();

        boolean isAural = false, isFunction = false;
        int filterTypeIndex = -1;
        String functionName = orderParameters.getString("FUNCTION_NAME");
        String filterType = orderParameters.getString("TYPE");
        // FUNCTION is tested before AURAL; a TYPE with neither prefix leaves both flags false, and
        // then no mask is set below.
        if (filterType.startsWith("FUNCTION")) {
            isFunction = true;
        } else if (filterType.startsWith("AURAL")) {
            isAural = true;
        }

        // An unknown function name is only logged, and the function id keeps its FilterData value.
        switch (functionName) {
            case "MTCD":
                msg.setFunctionId((byte) 1);
                break;
            case "CLAM":
                msg.setFunctionId((byte) 2);
                break;
            case "RAM":
                msg.setFunctionId((byte) 3);
                break;
            case "APAM":
                msg.setFunctionId((byte) 4);
                break;
            case "STCA":
                msg.setFunctionId((byte) 5);
                break;
            case "MSAW":
                msg.setFunctionId((byte) 6);
                break;
            case "APW":
                msg.setFunctionId((byte) 7);
                break;
            case "NTZ":
                msg.setFunctionId((byte) 8);
                break;
            case "TTT":
                msg.setFunctionId((byte) 9);
                break;
            case "TSV":
                msg.setFunctionId((byte) 10);
                break;
            case "TTS":
                msg.setFunctionId((byte) 11);
                break;
            case "TMM":
                msg.setFunctionId((byte) 12);
                break;
            default:
                logger.logError(loggerCaller, "FilterCommand Error: Function " + functionName + " not handled");
        }
        if (isAural == false && isFunction == false) {
            logger.logError(loggerCaller, "Error in FilterData order parameter: TYPE " + filterType + " must contains FUNCTION/AURAL and LOCAL/GLOBAL tag.");
        }
        // Scope index: GLOBAL 0, SUITE 1, LOCAL_SUP 2, LOCAL 3. LOCAL is tested first, but a TYPE
        // ending in LOCAL_SUP does not end in LOCAL, so it still reaches its own branch. An
        // unmatched suffix keeps -1, which is logged and then passed to the mask setters as is.
        if (filterType.endsWith("LOCAL")) {
            filterTypeIndex = 3;
        } else if (filterType.endsWith("GLOBAL")) {
            filterTypeIndex = 0;
        } else if (filterType.endsWith("SUITE")) {
            filterTypeIndex = 1;
        } else if (filterType.endsWith("LOCAL_SUP")) {
            filterTypeIndex = 2;
        }

        if (filterTypeIndex == -1) {
            logger.logError(loggerCaller, "Error in FilterData order parameter: TYPE " + filterType + " must contains FUNCTION/AURAL and LOCAL/GLOBAL tag.");
        }

        Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_FUNCTIONFILTERNOTIFY.name());
        if (bbKsource.isPresent()) {
            IRawData json = bbKsource.get();
            IRawDataArray jsonArray = json.getSafeRawDataArray("FUNCTIONFILTER_NOTIFY_LIST");
            for (IRawDataElement jsonFilter : jsonArray) {
                if (jsonFilter.has("FUNCTIONFILTER_NOTIFY_FUNCTIONID") &&
                        jsonFilter.getSafeInt("FUNCTIONFILTER_NOTIFY_FUNCTIONID") == msg.getFunctionId()) {
                    if (filterType.endsWith("LOCAL")) {

                    } else if (filterType.endsWith("GLOBAL")) {

                    } else if (filterType.endsWith("SUITE")) {

                    } else if (filterType.endsWith("LOCAL_SUP")) {

                    }
                }
            }
        }

        // Aural types set the buzzer masks and function types set the function masks, both keyed
        // by function name and scope index.
        if (isAural) {
            msg.setReferenceBuzzerMask(filterTypeIndex);
            msg.setBuzzerMask(functionName, filterTypeIndex);
        } else if (isFunction) {
            msg.setReferenceFunctionMask(filterTypeIndex);
            msg.setFunctionMask(functionName, filterTypeIndex);
        }

        // Console and suite are the station's own, not values taken from the order.
        msg.setConsole(getOwnLogicalPosition());
        msg.setSuite(getOwnSuiteName());

        return msg;
    }

    /**
     * Builds the supervisor privilege message from the stored ENV_PASSWORD record plus the order
     * parameters; the stored password is the default and is also the old password sent on MODIFY.
     * TYPE selects SET (status 2, order 0), RELEASE (status 3, order 1, no password) or MODIFY
     * (status 4, order 2, new and old password), all with character count 24 and the stored
     * SPV_TYPE. TYPE must be present, since equals is called on its value.
     */
    public static SupervisorPrivilegeData buildSupervisorPrivilegeData(IOrderParameters orderParameters) {

        SupervisorPrivilegeData msg = new SupervisorPrivilegeData();
        final int PASSWORD_LENGTH = 10;
        String password_OLD = "";
        String password = "";
        int spvType = 0;

        Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_PASSWORD.name());
        if (bbKsource.isPresent()) {
            password = bbKsource.get().getSafeString("PASSWORD");
            password_OLD = bbKsource.get().getSafeString("PASSWORD");
            spvType = bbKsource.get().getSafeInt("SPV_TYPE");
        }

        Boolean isNewModify = orderParameters.getBoolean("NEW_MODIFY_SPV", false);
        // In change-password mode, a supplied OLD_PWD must equal the trimmed stored password,
        // compared case-sensitively, and when both NEW_PWD and CONF_PWD are supplied they must
        // match. Either failure throws GenericOrderException before any message field is set.
        if (isNewModify != null && isNewModify) {
            if ((orderParameters.getString("OLD_PWD") != null) && (!orderParameters.getString("OLD_PWD").equals(password_OLD.trim()))) {
                throw new GenericOrderException("INVALID OLD PASSWORD");
            } else {
                if ((orderParameters.getString("NEW_PWD") != null) && (orderParameters.getString("CONF_PWD") != null) && (!orderParameters.getString("CONF_PWD").equals(orderParameters.getString("NEW_PWD")))) {
                    throw new GenericOrderException("INVALID NEW PASSWORD");
                }
            }
            // The new password goes through Utils.padStringRight with width 10 and is then
            // upper-cased, so the checks above see the raw text while the message carries the
            // upper-case form.
            password = (Utils.padStringRight(orderParameters.getString("NEW_PWD"), PASSWORD_LENGTH)).toUpperCase();
        } else {
            // Outside change mode, a PASSWORD parameter replaces the stored one with the same
            // width-10 padding and upper-casing; with no PASSWORD, the stored value is sent as
            // read.
            if (orderParameters.getString("PASSWORD") != null) {
                password = (Utils.padStringRight(orderParameters.getString("PASSWORD"), PASSWORD_LENGTH)).toUpperCase();
            }
        }

        if (orderParameters.get("TYPE").equals("SET")) {
            msg.setStatus((byte) 2);
            msg.setNumOfChar((byte) 24);
            msg.setTypeOfOrder((byte) 0);
            msg.setPassword(Utils.stringUTF8ToByteArray(password));
            msg.setSupervisorType((byte) spvType);
        } else if (orderParameters.get("TYPE").equals("RELEASE")) {
            msg.setStatus((byte) 3);
            msg.setNumOfChar((byte) 24);
            msg.setTypeOfOrder((byte) 1);
            msg.setSupervisorType((byte) spvType);
        } else if (orderParameters.get("TYPE").equals("MODIFY")) {
            msg.setStatus((byte) 4);
            msg.setTypeOfOrder((byte) 2);
            msg.setNumOfChar((byte) 24);
            msg.setSupervisorType((byte) spvType);
            msg.setPassword(Utils.stringUTF8ToByteArray(password));
            // On MODIFY the old password is the stored value as read, with no padding or
            // upper-casing applied here.
            msg.setPasswordOLD(Utils.stringUTF8ToByteArray(password_OLD));
        }

        return msg;
    }

    /**
     * Variant of buildSupervisorPrivilegeData with the same TYPE codes and the same checks. In
     * change mode it sends OLD_PWD from the order, padded to width 10 and upper-cased, as the old
     * password instead of the stored value. Outside change mode it builds the same message as the
     * other method.
     */
    public static SupervisorPrivilegeData buildSupervisorPrivilegeData_NEW(IOrderParameters orderParameters) {

        SupervisorPrivilegeData msg = new SupervisorPrivilegeData();
        final int PASSWORD_LENGTH = 10;
        int spvType = 0;
        Boolean isNewModify = orderParameters.getBoolean("NEW_MODIFY_SPV", false);

        if (isNewModify != null && isNewModify) {
            String password_OLD_bck = "";
            String password_OLD = "";
            String password = "";

            Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_PASSWORD.name());
            if (bbKsource.isPresent()) {
                password_OLD_bck = bbKsource.get().getSafeString("PASSWORD");
            }

            if ((orderParameters.getString("OLD_PWD") != null) && (!orderParameters.getString("OLD_PWD").equals(password_OLD_bck.trim()))) {
                throw new GenericOrderException("INVALID OLD PASSWORD");
            } else {
                if ((orderParameters.getString("NEW_PWD") != null) && (orderParameters.getString("CONF_PWD") != null) && (!orderParameters.getString("CONF_PWD").equals(orderParameters.getString("NEW_PWD")))) {
                    throw new GenericOrderException("INVALID NEW PASSWORD");
                }
            }

            // Both passwords are normalized only after validation has passed, so the check above
            // compares the raw OLD_PWD with the trimmed stored value.
            password_OLD = (Utils.padStringRight(orderParameters.getString("OLD_PWD"), PASSWORD_LENGTH)).toUpperCase();
            password = (Utils.padStringRight(orderParameters.getString("NEW_PWD"), PASSWORD_LENGTH)).toUpperCase();

            spvType = 0;
            if (bbKsource.isPresent()) {
                spvType = bbKsource.get().getSafeInt("SPV_TYPE");
            }

            if (orderParameters.get("TYPE").equals("SET")) {

                msg.setStatus((byte) 2);
                msg.setNumOfChar((byte) 24);
                msg.setTypeOfOrder((byte) 0);
                msg.setPassword(Utils.stringUTF8ToByteArray(password));
                msg.setSupervisorType((byte) spvType);

            } else if (orderParameters.get("TYPE").equals("RELEASE")) {

                msg.setStatus((byte) 3);
                msg.setNumOfChar((byte) 24);
                msg.setTypeOfOrder((byte) 1);
                msg.setSupervisorType((byte) spvType);

            } else if (orderParameters.get("TYPE").equals("MODIFY")) {

                msg.setStatus((byte) 4);
                msg.setTypeOfOrder((byte) 2);
                msg.setNumOfChar((byte) 24);
                msg.setSupervisorType((byte) spvType);
                msg.setPassword(Utils.stringUTF8ToByteArray(password));
                msg.setPasswordOLD(Utils.stringUTF8ToByteArray(password_OLD));
            }

        } else {
            String password_OLD = "";
            String password = "";

            Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_PASSWORD.name());
            if (bbKsource.isPresent()) {
                password = bbKsource.get().getSafeString("PASSWORD");
                password_OLD = bbKsource.get().getSafeString("PASSWORD");
            }

            if (orderParameters.getString("PASSWORD") != null) {
                password = (Utils.padStringRight(orderParameters.getString("PASSWORD"), PASSWORD_LENGTH)).toUpperCase();
            }

            spvType = 0;
            if (bbKsource.isPresent()) {
                spvType = bbKsource.get().getSafeInt("SPV_TYPE");
            }

            if (orderParameters.get("TYPE").equals("SET")) {

                msg.setStatus((byte) 2);
                msg.setNumOfChar((byte) 24);
                msg.setTypeOfOrder((byte) 0);
                msg.setPassword(Utils.stringUTF8ToByteArray(password));
                msg.setSupervisorType((byte) spvType);

            } else if (orderParameters.get("TYPE").equals("RELEASE")) {

                msg.setStatus((byte) 3);
                msg.setNumOfChar((byte) 24);
                msg.setTypeOfOrder((byte) 1);
                msg.setSupervisorType((byte) spvType);

            } else if (orderParameters.get("TYPE").equals("MODIFY")) {

                msg.setStatus((byte) 4);
                msg.setTypeOfOrder((byte) 2);
                msg.setNumOfChar((byte) 24);
                msg.setSupervisorType((byte) spvType);
                msg.setPassword(Utils.stringUTF8ToByteArray(password));
                msg.setPasswordOLD(Utils.stringUTF8ToByteArray(password_OLD));
            }
        }

        return msg;
    }

    /**
     * Builds the supervisor map payload as a serialized IRawDataElement holding the destination
     * list, sender sector, operation and SVG text, encoded with Utils.stringUTF8ToByteArray. The
     * version is fixed at 1, and the database id is the map name.
     */
    public static SupervisorMapData buildSupervisorMapData(IOrderParameters orderParameters) {

        String loggerCaller = "buildSupervisorMapData()";

        SupervisorMapData msg = new SupervisorMapData();

        String orderModality = orderParameters.getString("ORDER_MODALITY");

        short version = 1;

        String mapName = orderParameters.getString("MAP_NAME");
        String mapSvg = orderParameters.getString("MAP_DATA");

        // An empty MAP_DATA is logged, but the message is still built with that value.
        if (mapSvg == null || mapSvg.isEmpty() || mapSvg.equals("")) {
            logger.logError(loggerCaller, "ERROR IN LOADING MAPFILE");
        }

        ArrayList<String> mapDest = new ArrayList<>();
        String mapOper = "I";

        // MAP_SECTOR must be present, since isEmpty is called on the list; its entries become the
        // destinations in the same order.
        List<String> appo = (List<String>) orderParameters.getList("MAP_SECTOR");
        if (!appo.isEmpty()) {
            for (String s : appo) {
                mapDest.add(s);
            }
        }
        // CANCEL turns the operation into D and appends BROADCAST after any listed sectors; every
        // other modality sends operation I.
        if (orderModality.equals("CANCEL")) {
            mapOper = "D";
            mapDest.add("BROADCAST");
        }

        String dbId = mapName;
        msg.setMapDbId(dbId);
        String ownSector = "";

        Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
        if (bbKsource.isPresent()) {
            IRawData json = bbKsource.get();
            if (json != null) {
                // The sender is the own sector from ENV_OWN, and toString is called on that field,
                // so a present record must carry OWN_SECTORID; without the record the sender stays
                // empty.
                ownSector = json.get("OWN_SECTORID").toString();
            }
        }

        IRawDataElement data = RawDataFactory.createElem();

        data.put("MAP_DEST", mapDest);
        data.put("MAP_SENDER", ownSector);
        data.put("MAP_OPER", mapOper);
        data.put("MAP_SVG", mapSvg);

        msg.setMapData(Utils.stringUTF8ToByteArray(data.toString()));
        msg.setVersion(version);
        return msg;
    }

    public static String getContinueFlag(IOrderParameters orderParameter) {
        return orderParameter.getString("C_FLAG");
    }

    protected static String getSubsystem(IOrderParameters orderParameter) {
        return orderParameter.getSafeString("LS");
    }

    protected static String getGlobalTable(IOrderParameters orderParameter) {
        return orderParameter.getSafeString("TAB");
    }

    protected static String getNode(IOrderParameters orderParameter) {
        return orderParameter.getString("NODE");
    }

    protected static String getConsole(IOrderParameters orderParameter) {
        return orderParameter.getString("LC");
    }

    protected static String getRadar(IOrderParameters orderParameter) {
        return orderParameter.getString("RDR");
    }

    protected static String getSuite(IOrderParameters orderParameter) {
        return orderParameter.getString("SUITE");
    }

    /**
     * SEC is passed through Utils.padStringRight with width 3; getLowerlimit and getUpperlimit
     * apply the same width to their limits.
     */
    protected static String getSector(IOrderParameters orderParameter) {
        String name = orderParameter.getString("SEC");
        return Utils.padStringRight(name, 3);
    }

    protected static String getAerodrome(IOrderParameters orderParameter) {
        return orderParameter.getString("AERODROME");
    }

    protected static String getMultiSectorPlannerType(IOrderParameters orderParameter) {
        return orderParameter.getString("MSP_TYPE");
    }

    protected static String getAtcFunc(IOrderParameters orderParameter) {
        return orderParameter.getString("ATC_FUN");
    }

    protected static Boolean isSecEnabled(IOrderParameters orderParameter) {
        return orderParameter.getBoolean("CPDLC_ENABLED");
    }

    protected static String getLowerlimit(IOrderParameters orderParameter) {
        String name = orderParameter.getString("SEC_LOWLEV");
        return Utils.padStringRight(name, 3);
    }

    protected static String getUpperlimit(IOrderParameters orderParameter) {
        String name = orderParameter.getString("SEC_UPPLEV");
        return Utils.padStringRight(name, 3);
    }

    /**
     * Both map identity getters delegate to getStringFromOrderParametersOrBlackboard with data
     * type SNET_MAP_LIST and differ only in the field read: DBNAME here, KEY_ID below.
     */
    protected static String getMapDbName(IOrderParameters orderParameter) {
        return getStringFromOrderParametersOrBlackboard(orderParameter, "SNET_MAP_LIST", "DBNAME");
    }

    protected static String getMapKeyId(IOrderParameters orderParameter) {
        return getStringFromOrderParametersOrBlackboard(orderParameter, "SNET_MAP_LIST", "KEY_ID");
    }

    /**
     * Rebuilds the stored map's XML for a status change driven by statustt: the status field is
     * left out, and statustt is flipped when changeStatus is true. The layout is root named after
     * DBNAME, then map, id and descr, and field order follows the map returned by toMap.
     */
    protected static String getMapSnetXmlStatusTT(IOrderParameters orderParameters, boolean changeStatus) {

        String xmlHead = "";
        String xmlSubHead = "";
        StringBuilder xmlDescr = new StringBuilder();
        String xmlBottom = "";

        IRawData map = getMap(orderParameters, "SNET_MAP_LIST");

        String fullXml;
        String key;
        String value;

        Map<String, Object> fields = map.toMap();

        for (Map.Entry<String, Object> item : fields.entrySet()) {
            key = item.getKey();

            // Internal keys and status are skipped; every other value is converted with toString
            // and trimmed, so a null value in the record would throw.
            if (isInternalSnetKey(key) || key.equals("status")) {
                continue;
            }

            value = item.getValue().toString().trim();

            // DBNAME becomes both the opening and the closing root tag, id becomes the id node
            // placed before descr, and every other key becomes a node inside descr.
            if (key.equals("DBNAME")) {
                xmlHead = Utils.openXmlNode(value);
                xmlBottom = Utils.closeXmlNode(value);
            } else if (key.equals("id")) {
                xmlSubHead = Utils.openXmlNode(key);
                xmlSubHead = Strings.concat(xmlSubHead, value);
                xmlSubHead = Strings.concat(xmlSubHead, Utils.closeXmlNode(key));
            } else if (!value.equals("\n")) {
                // Flip rule: OFF becomes ON, and any other value becomes OFF.
                if (key.equals("statustt") && changeStatus) {
                    value = (value.equals("OFF") ? "ON" : "OFF");

                }

                xmlDescr.append(Utils.openXmlNode(key)).append(value).append(Utils.closeXmlNode(key));
            }
        }

        fullXml = xmlHead
                + Utils.openXmlNode("map")
                + xmlSubHead
                + Utils.openXmlNode("descr") + xmlDescr + Utils.closeXmlNode("descr")
                + Utils.closeXmlNode("map")
                + xmlBottom;
        return fullXml;
    }

    /**
     * Same build as getMapSnetXmlStatusTT with the roles swapped: statustt is skipped, and status
     * is the field flipped when changeStatus is true.
     */
    protected static String getMapSnetXml(IOrderParameters orderParameters, boolean changeStatus) {
        String xmlHead = "";
        String xmlSubHead = "";
        StringBuilder xmlDescr = new StringBuilder();

        String xmlBottom = "";

        IRawData map = getMap(orderParameters, "SNET_MAP_LIST");

        String fullXml;
        String key;
        String value;

        Map<String, Object> fields = map.toMap();

        for (Map.Entry<String, Object> item : fields.entrySet()) {
            key = item.getKey();

            if (isInternalSnetKey(key) || key.equals("statustt")) {
                continue;
            }

            value = item.getValue().toString().trim();

            if (key.equals("DBNAME")) {
                xmlHead = Utils.openXmlNode(value);
                xmlBottom = Utils.closeXmlNode(value);
            } else if (key.equals("id")) {
                xmlSubHead = Utils.openXmlNode(key);
                xmlSubHead = Strings.concat(xmlSubHead, value);
                xmlSubHead = Strings.concat(xmlSubHead, Utils.closeXmlNode(key));
            } else if (!value.equals("\n")) {
                if (key.equals("status") && changeStatus) {
                    value = (value.equals("OFF") ? "ON" : "OFF");

                }

                xmlDescr.append(Utils.openXmlNode(key)).append(value).append(Utils.closeXmlNode(key));
            }
        }

        fullXml = xmlHead
                + Utils.openXmlNode("map")
                + xmlSubHead
                + Utils.openXmlNode("descr") + xmlDescr + Utils.closeXmlNode("descr")
                + Utils.closeXmlNode("map")
                + xmlBottom;

        return fullXml;
    }

    /**
     * Builds the SNET map XML from the order parameters rather than from the stored record, after
     * buildMapDescriptionData has merged and normalized them. Fields go through a TreeMap, so the
     * descr nodes come out in natural String order of their keys.
     */
    protected static String getAndUpdateMapSnetXml(IOrderParameters orderParameters) {
        String xmlHead = "";
        String xmlSubHead = "";
        StringBuilder xmlDescr = new StringBuilder();
        String xmlBottom = "";

        String fullXml;

        String newKey;
        String key;
        String value;

        Map<String, Object> fields = orderParameters.getParameters();

        //order the snet fields from 'a' to 'z'
        Map<String, Object> fieldsOrdered = new TreeMap<>();

        // Two passes: the first drops internal keys, pads numbered keys and drops blank values,
        // and the second writes the nodes.
        for (Map.Entry<String, Object> item : fields.entrySet()) {
            key = item.getKey();

            if (isInternalSnetKey(key)) {
                continue;
            }

            value = item.getValue().toString().trim();

            //four-character css/mcs/arp keys get a zero before their last digit,
            //e.g. css1 becomes css01, blank values of other keys are dropped.
            if (((key.contains("css")) || (key.contains("mcs")) || (key.contains("arp"))) && (key.length() == 4)) {
                // Only four-character keys containing css, mcs or arp are padded, and their values
                // are kept even when blank. The padding makes the TreeMap order numeric: css01 to
                // css09 sort before css10, whereas css2 would sort after css10.
                newKey = Strings.concat(key.substring(0, 3), "0", String.valueOf(key.charAt(3)));
                fieldsOrdered.put(newKey, value);
            } else {
                // Keys other than the padded ones are dropped when their value is blank, so they
                // produce no node.
                if ((value != null) && (!value.trim().isEmpty())) {
                    fieldsOrdered.put(key, value);
                }
            }
        }
        
        Map<String, Object> fieldsOrdered2 = new TreeMap<>(fieldsOrdered);

        for (Map.Entry<String, Object> item : fieldsOrdered2.entrySet()) {
            key = item.getKey();
            value = item.getValue().toString().trim();

            // Natural String order puts upper-case keys such as DBNAME before lower-case ones;
            // DBNAME and id are placed outside descr wherever they fall in that order.
            if (key.equals("DBNAME")) {
                xmlHead = Utils.openXmlNode(value);
                xmlBottom = Utils.closeXmlNode(value);
            } else if (key.equals("id")) {
                xmlSubHead = Utils.openXmlNode(key);
                xmlSubHead = Strings.concat(xmlSubHead, value);
                xmlSubHead = Strings.concat(xmlSubHead, Utils.closeXmlNode(key));
            } else if ((key.contains("css0")) || (key.contains("mcs0")) || (key.contains("arp0"))) {
                // drop the padding zero again
                newKey = Strings.concat(key.substring(0, 3), String.valueOf(key.charAt(4)));
                // The padded key loses its character at index 3 again, so css01 becomes css1 and
                // arp07 becomes arp7; a five-character key such as css10 does not contain css0 and
                // keeps its name.
                xmlDescr.append(Utils.openXmlNode(newKey)).append(value).append(Utils.closeXmlNode(newKey));
            } else if ((!value.equals("\n")) && (!key.equals("map_name")) && (!key.equals("map_type"))) {
                // map_name and map_type stay out of descr; buildMapDescriptionData uses them to
                // derive the id and the database name.
                xmlDescr.append(Utils.openXmlNode(key)).append(value).append(Utils.closeXmlNode(key));
            }
        }

        // The assembled layout matches the stored-map builders: root named after DBNAME, then map,
        // id and descr; without a DBNAME parameter the root tags are empty strings.
        fullXml = xmlHead
                + Utils.openXmlNode("map")
                + xmlSubHead
                + Utils.openXmlNode("descr") + xmlDescr + Utils.closeXmlNode("descr")
                + Utils.closeXmlNode("map")
                + xmlBottom;

        return fullXml;
    }

    /**
     * Turns the stored SNET_MAP_LIST record for the key into descr child nodes, leaving out
     * identity, database, flag and structure keys, compared case-insensitively. Returns an empty
     * string when no record exists, which makes getMapAPWSUA omit the descr block.
     */
    private static String buildMapDescriptorData(String mapKeyId) {

        final StringBuilder xmlDescr = new StringBuilder();

        Optional<IRawData> sourceK = BlackBoardUtility.getDataOpt("SNET_MAP_LIST", mapKeyId);

        if (sourceK.isEmpty() || sourceK.isEmpty()) {
            return "";
        }

        sourceK.ifPresent(jsonDescriptor -> {
            for (String key : jsonDescriptor.getKeys()) {
                // skip keys that are not descriptor fields
                if (!(
                        key.equalsIgnoreCase("KEY_ID") ||
                                key.equalsIgnoreCase("DBNAME") ||
                                key.equalsIgnoreCase("daiwdb") ||
                                key.equalsIgnoreCase("msawdb") ||
                                key.equalsIgnoreCase("stcadb") ||
                                key.equalsIgnoreCase("suadb") ||
                                key.equalsIgnoreCase("utmsuadb") ||
                                key.equalsIgnoreCase("descr") ||
                                key.equalsIgnoreCase("map") ||
                                key.equalsIgnoreCase("ISAPWSUA") ||
                                key.equalsIgnoreCase("ISUTMAPWSUA") ||
                                key.equalsIgnoreCase("ISSTCA") ||
                                key.equalsIgnoreCase("ISMSAW") ||
                                key.equalsIgnoreCase("DATA_TYPE") ||
                                key.equalsIgnoreCase("id")
                )
                ) {
                    // Node order follows getKeys of the stored record, and values are read with
                    // getSafeString.
                    xmlDescr.append(Utils.openXmlNode(key)).append(jsonDescriptor.getSafeString(key)).append(Utils.closeXmlNode(key));
                }
            }
        });

        return xmlDescr.toString();
    }

    /**
     * Builds the area XML for APW/SUA maps on MAPC and MAPE orders: id from KEY_ID, an optional
     * descriptor from the stored map, system centre coordinates, and an svg element holding a
     * polygon, a circle, or both. Points arrive as "lat,lon" strings and are converted to
     * cartesian coordinates with ConversionFunction.LLToXY, rounded to three decimals.
     */
    protected static String getMapAPWSUA(IOrderParameters orderParameters, boolean skipDescr) {
        String loggerCaller = "getMapAPWSUA()";

        Map<String, Object> fields = orderParameters.getParameters();

        StringBuilder fullXml = new StringBuilder();

        String dbName = "";
        String xmlHead = "";
        String xmlBottom = "";

        String areaID = "";

        String centerLat = ""; // xml Node <latSysCen>
        String centerLon = ""; // xml Node <longSysCen>
        StringBuilder areaString = new StringBuilder();

        String xmlDescr = null;

        String circleCenter = "";
        String circleRadiusPoint = "";

        // The descriptor lookup uses the KEY_ID parameter; MAPE passes skipDescr, so no descr
        // block is emitted for it.
        if (!skipDescr) {
            xmlDescr = buildMapDescriptorData((String) orderParameters.getParameters().get("KEY_ID"));
        }

        List<LatLon> geoPointList = new ArrayList<>();
        Object keyvalue;
        // Keys not named in the switch are ignored; each case only stores its value, and geometry
        // is built after the loop, so iteration order does not matter.
        for (String keyStr : fields.keySet()) {
            keyvalue = fields.get(keyStr);

            switch (keyStr) {
                case "DBNAME":
                    dbName = (String) keyvalue;
                    xmlHead = Utils.openXmlNode((String) keyvalue);
                    xmlBottom = Utils.closeXmlNode((String) keyvalue);
                    break;

                case "KEY_ID":
                    areaID = (String) keyvalue;
                    break;

                case "latSysCen":
                    centerLat = (String) keyvalue;
                    break;

                case "longSysCen":
                    centerLon = (String) keyvalue;
                    break;

                case "POINTS":
                    final ArrayList<String> prototype = new ArrayList<>();
                    // the if tryCast should be useless, but handle the possibility the points aren't a list
                    Generics.ifTryCast(keyvalue, prototype).ifPresent(points ->
                            points.stream().map(p -> {
                                try {
                                    // Each point string is trimmed and split on the comma, with
                                    // the first part taken as latitude and the second as
                                    // longitude.
                                    final String[] gp = p.trim().split(",");
                                    return new LatLon(Double.parseDouble(gp[0]), Double.parseDouble(gp[1]));
                                } catch (Exception ex) {
                                    logger.logError(loggerCaller, ex);
                                    // A point that fails to parse is logged and replaced by 0,0
                                    // rather than dropped, so it still counts toward the
                                    // three-point polygon threshold and appears as a vertex.
                                    return new LatLon(0.0, 0.0);
                                }
                            }).forEach(geoPointList::add));
                    break;

                case "CENTER":
                    circleCenter = (String) keyvalue;
                    break;
                case "RADIUSPOINT":
                    circleRadiusPoint = (String) keyvalue;
                    break;
                default:
                    break;
            }
        }

        // Conversion from geoPointList to the corresponding area_string
        if (geoPointList.size() > 2) { // polygon areas
            // Three or more points make a polygon whose points attribute is "x,y" pairs joined by
            // single spaces, such as "1.5,2.25 3.0,4.0 5.0,6.5" for three vertices; two or fewer
            // points produce no polygon.
            final String pt = geoPointList.stream()
                    .map(ConversionFunction::LLToXY)
                    .map(cp -> Strings.concat(String.valueOf(Numbers.round(cp.getX(), 3)), ",", String.valueOf(Numbers.round(cp.getY(), 3))))
                    .collect(Collectors.joining(" "));
            areaString.append("<polygon style=\"\" points=\"").append(pt).append("\" />");
        }

        // Conversion for circle areas (from CENTERPOINT + RADIUSPOINT -> to_CENTER + RADIUS)
        if (!Strings.isNullOrBlank(circleCenter) && !Strings.isNullOrBlank(circleRadiusPoint)) {

            // The circle needs a system centre whose latitude and longitude strings pass
            // Strings.hasRelevantChars; otherwise no circle is written, and the warning below is
            // not logged either.
            final String systemLat = String.valueOf(ConversionFunction.getSystemCenter().getLatitude());
            final String systemLon = String.valueOf(ConversionFunction.getSystemCenter().getLongitude());
            if (Strings.hasRelevantChars(systemLat) && Strings.hasRelevantChars(systemLon)) {
                // Creating a LatLon of system's center
                final LatLon mapSystemCenterRef = new LatLon(Double.parseDouble(systemLat), Double.parseDouble(systemLon));

                // Getting cartesian points of CENTER and RADIUSPOINT
                final Pair<Double, Double> circle = getLatLonFromXY(circleCenter, mapSystemCenterRef);
                final Pair<Double, Double> radiusPoint = getLatLonFromXY(circleRadiusPoint, mapSystemCenterRef);

                // Calculating R distance
                final Double circleRadius = Numbers.round(getXYDistance(circle, radiusPoint), 3);
                // The radius is the Euclidean distance between the converted centre and the radius
                // point, rounded to three decimals: centre (0,0) and radius point (3,4) give
                // r="5.0".
                areaString.append("<circle cx=\"").append(circle.getX()).append("\" cy=\"").append(circle.getY()).append("\" r=\"").append(circleRadius).append("\" />");
            }
        } else {
            // The warning is logged only when no circle data was given and fewer than three points
            // arrived; the XML is still built, with an empty svg element in that case.
            if (geoPointList.size() <= 2) {
                logger.logWarn(loggerCaller, "SNET (DBNAME=" + dbName + ", ID=" + areaID + ") Area, contains less than 3 points and it won't updated!");
            }
        }
        logger.logDebug(loggerCaller, areaString.toString());

        fullXml.append(xmlHead);
        fullXml.append(Utils.openXmlNode("map"));

        fullXml.append(Utils.openXmlNode("id")).append(areaID).append(Utils.closeXmlNode("id"));

        // descr appears only when the descriptor text is non-empty; the null left by skipDescr
        // also omits it.
        if (!Strings.isNullOrEmpty(xmlDescr)) {
            fullXml.append(Utils.openXmlNode("descr")).append(xmlDescr).append(Utils.closeXmlNode("descr"));
        }

        fullXml.append(Utils.openXmlNode("areas"));

        // Centre coordinates are reformatted by getCoordPadLeftSpaces before they are written.
        fullXml.append(Utils.openXmlNode("latSysCen")).append(getCoordPadLeftSpaces(centerLat)).append(Utils.closeXmlNode("latSysCen"));
        fullXml.append(Utils.openXmlNode("longSysCen")).append(getCoordPadLeftSpaces(centerLon)).append(Utils.closeXmlNode("longSysCen"));
        fullXml.append(Utils.openXmlNode("svg")).append(areaString).append(Utils.closeXmlNode("svg"));

        fullXml.append(Utils.closeXmlNode("areas"));
        fullXml.append(Utils.closeXmlNode("map"));
        fullXml.append(xmlBottom);
        return fullXml.toString();
    }

    /**
     * parseAndTrasformFieldsForRunway reads the header fields of the runway-in-use message from
     * the RWY_AIRP* parameters and RUNWAY_LIST; the runway items are read per index using the
     * listed field names.
     */
    public static RwyInUseT buildEryOrder(IOrderParameters orderParameters) {
        RwyInUseT rwyInUse = new RwyInUseT();
        parseAndTrasformFieldsForRunway(
                rwyInUse, orderParameters, "RWY_AIRPNAME", "RWY_AIRPLDX", "RWY_AIRPCAT", "RWY_AIRPDEPRATE",
                "RWY_AIRPMIXRATE", "RUNWAY_LIST"
        );
        ArrayList<RwyitemT> rwyList = new ArrayList<>();
        // Slots 1 to 10 are probed, and only items with a non-blank runway name are kept, in index
        // order; if only slots 1 and 4 are named, the list holds two items and the count is 2.
        for (int idx = 1; idx <= C_MAX_NUM_RWY_PLUS; idx++) {
            RwyitemT rwyItem = new RwyitemT();
            parseAndTrasformFieldsForRunwayItem(
                    rwyItem, idx, orderParameters,
                    "RWY_NAME", "RWY_STATE", "RWY_DD", "RWY_DA", "RWY_LANDRATE",
                    "RWY_CLOSURETIME", "RWY_ALTNAME", "RWY_RATE_DEP"
            );
            if (!Strings.isNullOrBlank(rwyItem.getRwy())) {
                rwyList.add(rwyItem);
            }
        }
        rwyInUse.setNrwyitem(rwyList.size());
        rwyInUse.setRwy(rwyList);
        return rwyInUse;
    }

    /**
     * Joins the hex digits of both parts and decodes the result: 1013 and 2 give "0x3f5" + "2" =
     * 0x3f52 = 16210. A partDec from 0 to 15 adds exactly one hex digit, which multiplies partInt
     * by 16; larger values add more digits, so 1013 and 16 give 0x3f510.
     */
    public static int fromDecIntToInt(int partInt, int partDec) {

        String intero_dec = "0x" + Integer.toHexString(partInt) + Integer.toHexString(partDec);

        return Integer.decode(intero_dec);
    }

    /**
     * Scans aerodromeList for the first element whose AERODROME_NAME equals the name and returns
     * its TEMPERATURE. Returns null when ENV_AERODROMEINFO is missing, the list is absent or no
     * element matches. Each element must carry AERODROME_NAME, since equals is called on it, and
     * the search methods below follow the same pattern for other fields.
     */
    public static Integer searchTEMPARATURE(String airpName) {

        Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_AERODROMEINFO.name());
        if (bbKsource.isPresent()) {
            IRawData json = bbKsource.get();
            IRawDataArray jsonTable = json.getSafeRawDataArray("aerodromeList");

            if (jsonTable == null) {
                return null;
            }

            for (IRawDataElement jsonElement : jsonTable) {
                if (jsonElement.get("AERODROME_NAME").equals(airpName)) {
                    return jsonElement.getSafeInt("TEMPERATURE");
                }
            }

        }
        return null;
    }

    /**
     * Same lookup as searchTEMPARATURE, returning TRANSITION_LEVEL.
     */
    public static Integer searchTRANSITION_LEVEL(String airpName) {
        Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_AERODROMEINFO.name());
        if (bbKsource.isPresent()) {
            IRawData json = bbKsource.get();
            IRawDataArray jsonTable = json.getSafeRawDataArray("aerodromeList");

            if (jsonTable == null) {
                return null;
            }

            for (IRawDataElement jsonElement : jsonTable) {
                if (jsonElement.get("AERODROME_NAME").equals(airpName)) {
                    return jsonElement.getSafeInt("TRANSITION_LEVEL");
                }
            }
        }

        return null;
    }

    /**
     * Same lookup, returning QNH_STATE, which buildQNHData maps to the accepted or rejected state.
     */
    public static Integer searchQNH_STATE(String airpName) {
        Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_AERODROMEINFO.name());
        if (bbKsource.isPresent()) {
            IRawData json = bbKsource.get();
            IRawDataArray jsonTable = json.getSafeRawDataArray("aerodromeList");

            if (jsonTable == null) {
                return null;
            }

            for (IRawDataElement jsonElement : jsonTable) {
                if (jsonElement.get("AERODROME_NAME").equals(airpName)) {
                    return jsonElement.getSafeInt("QNH_STATE");
                }
            }
        }

        return null;
    }

    /**
     * Returns the QNH_TYPE field of ENV_QNAINFO, which buildQNHData uses as the selected airport
     * name, or "" when that record is missing.
     */
    public static String searchQNH_AIRPORT_SEL() {

        Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_QNAINFO.name());
        if (bbKsource.isPresent()) {
            return bbKsource.get().getSafeString("QNH_TYPE");
        }
        return "";
    }

    /**
     * Same lookup, returning QNH_PROPOSED.
     */
    public static Integer searchQNH_PROPOSED_VALUE(String airpName) {

        Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_AERODROMEINFO.name());
        if (bbKsource.isPresent()) {
            IRawData json = bbKsource.get();
            IRawDataArray jsonTable = json.getSafeRawDataArray("aerodromeList");

            if (jsonTable == null) {
                return null;
            }

            for (IRawDataElement jsonElement : jsonTable) {
                if (jsonElement.get("AERODROME_NAME").equals(airpName)) {
                    return jsonElement.getSafeInt("QNH_PROPOSED");
                }
            }
        }

        return null;
    }

    /**
     * Same lookup, returning QNH.
     */
    public static Integer searchQNH_VALUE(String airpName) {
        Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_AERODROMEINFO.name());
        if (bbKsource.isPresent()) {
            IRawData json = bbKsource.get();
            IRawDataArray jsonTable = json.getSafeRawDataArray("aerodromeList");

            if (jsonTable == null) {
                return null;
            }

            for (IRawDataElement jsonElement : jsonTable) {
                if (jsonElement.get("AERODROME_NAME").equals(airpName)) {
                    return jsonElement.getSafeInt("QNH");
                }
            }
        }
        return null;
    }

    /**
     * Returns the stored user only when the name is non-blank and LDAP_LOG_STATUS is 1. Otherwise
     * it returns "".
     */
    public static String isUserLoggin() {

        String user = "";
        String userRecuperato;
        int logStatus = 0;

        Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_LDAP.name());
        if (bbKsource.isPresent()) {
            IRawData json = bbKsource.get();
            if (json != null) {
                // The username is trimmed before the blank test, so a name made only of spaces
                // counts as blank, and a returned name carries no surrounding spaces.
                userRecuperato = json.getSafeString("LDAP_USERNAME").trim();

                // log_status: 0 -> Not logged
                //             1 -> logged
                if (!userRecuperato.equals("")) {
                    logStatus = json.getSafeInt("LDAP_LOG_STATUS");
                }

                if (logStatus == 1) {// true
                    return userRecuperato;
                }
            }
        }

        return "";
    }

    /**
     * Returns true only when ENV_LDAP exists, its trimmed LDAP_USERNAME equals user and
     * LDAP_LOG_STATUS is 0; a different stored user, a missing record or any other status returns
     * false. user itself is not trimmed, so " X" does not match a stored "X".
     */
    public static boolean isUserLogOut(String user) {
        String userRecuperato;
        int logStatus;
        Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_LDAP.name());
        if (bbKsource.isPresent()) {
            IRawData json = bbKsource.get();
            if (json != null) {
                userRecuperato = json.getSafeString("LDAP_USERNAME").trim();

                if (userRecuperato.equals(user)) {
                    logStatus = json.getSafeInt("LDAP_LOG_STATUS");
                    // log_status: 0 -> Not logged
                    //             1 -> logged

                    if (logStatus == 0) { // False
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Layout: name, TYPE_CHANGE through Utils.padStringRight with width 8, SECT_NAME, and for UPD
     * also SEC_FREQ followed by three 0x40 chars and three spaces. TYPE_CHANGE must be present,
     * since equals is called on it.
     */
    public static String buildCpdlcChangeMainFrequencyData(IOrderParameters orderParameter) {
        StringBuilder data = new StringBuilder();
        data.append(orderParameter.getOrderName());
        data.append(" ");

        int len;
        String typFreq = getTypeChange(orderParameter);

        if (typFreq.equals("UPD")) {
            data.append(Utils.padStringRight(typFreq, 8));
            data.append(" ");
            data.append(getSectorName(orderParameter));
            data.append(" ");
            data.append(getSecFrequency(orderParameter));
            char cSpecial = 0x40;
            data.append(cSpecial);
            data.append(cSpecial);
            data.append(cSpecial);
            data.append("   ");
            // For UPD the prefix counts every character, the trailing spaces included.
            len = data.length();

        } else {
            data.append(Utils.padStringRight(typFreq, 8));
            data.append(" ");
            data.append(getSectorName(orderParameter));
            data.append(" ");
            // Other types end with a space that is sent but not counted, so a 20-character body
            // gets prefix char 19.
            len = data.length() - 1;
        }

        char ch = (char) len;

        return ch + data.toString();
    }

    /**
     * A trimmed TYPE_CHANGE of F sends the full frequency layout: name, FIR, COP name, upper and
     * lower level, COP frequency and three 0x40 chars. C sends the name, the FIR and a capability
     * letter. Any other type leaves the body empty, so the result is just the char with code 0.
     */
    public static String buildCpdlcChangeFrequencyFirData(IOrderParameters orderParameter) {
        StringBuilder data = new StringBuilder();

        String tyChange = getTypeChange(orderParameter);

        if (tyChange.trim().equals("F")) {

            char cSpecial = 0x40;
            data.append(orderParameter.getOrderName());
            data.append(" ");
            data.append(getFirName(orderParameter));
            data.append(" ");
            data.append(getCopName(orderParameter));
            data.append(" ");
            data.append(getCopUppLvel(orderParameter));
            data.append(" ");
            data.append(getCopLowLvel(orderParameter));
            data.append(" ");
            data.append(getCopFrequency(orderParameter));
            data.append(cSpecial);
            data.append(cSpecial);
            data.append(cSpecial);

        } else {
            if (tyChange.trim().equals("C")) {
                data.append(orderParameter.getOrderName());
                data.append(" ");
                data.append(getFirName(orderParameter));
                data.append(" ");

                // The letter is inverted with respect to FIR_CAP: "true" sends N and "false" sends
                // Y; any other value adds no letter, which makes the body one character shorter.
                if (getCap(orderParameter).equals("true")) {
                    data.append("N");
                } else if (getCap(orderParameter).equals("false")) {
                    data.append("Y");
                }
            }
        }

        int len = data.length();
        char ch = (char) len;

        return ch + data.toString();
    }

    /**
     * Layout "name sector frequency" followed by three spaces, all counted in the length prefix.
     */
    public static String buildCpdlcCheckStuckMicrophoneData(IOrderParameters orderParameter) {
        StringBuilder data = new StringBuilder();
        data.append(orderParameter.getOrderName());
        data.append(" ");
        data.append(getSectorName(orderParameter));
        data.append(" ");
        data.append(getSecFrequency(orderParameter));
        data.append("   ");
        int len = data.length();
        char ch = (char) len;

        return ch + data.toString();
    }

    /**
     * Layout "name text" for the supervisor text message, length prefixed.
     */
    public static String buildSupervisorMessage(IOrderParameters orderParameter) {
        String data = "";
        data += orderParameter.getOrderName();
        data += " ";
        data += getSvrText(orderParameter);

        char ch = (char) data.length();

        return ch + data;
    }

    private static String getCap(IOrderParameters orderParameter) {
        return orderParameter.getString("FIR_CAP");
    }

    private static String getTypeChange(IOrderParameters orderParameter) {
        return orderParameter.getString("TYPE_CHANGE");
    }

    private static String getSecFrequency(IOrderParameters orderParameter) {
        return orderParameter.getString("SEC_FREQ");
    }

    private static String getSectorName(IOrderParameters orderParameter) {
        return orderParameter.getString("SECT_NAME");
    }

    private static String getCopFrequency(IOrderParameters orderParameter) {
        return orderParameter.getString("COP_FREQ");
    }

    private static String getCopUppLvel(IOrderParameters orderParameter) {
        return orderParameter.getString("COP_UPPLEV");
    }

    private static String getCopLowLvel(IOrderParameters orderParameter) {
        return orderParameter.getString("COP_LOWLEV");
    }

    private static String getCopName(IOrderParameters orderParameter) {
        return orderParameter.getString("COP_NAME");
    }

    /**
     * FIR_NAME goes through Utils.padStringRight with width 4.
     */
    private static String getFirName(IOrderParameters orderParameter) {
        String firName = orderParameter.getString("FIR_NAME");
        return Utils.padStringRight(firName, 4);
    }

    protected static String getSvrText(IOrderParameters orderParameter) {
        return orderParameter.getString("SVR_TEXT");
    }

    /**
     * Reformats a five-part space-separated coordinate: each part loses up to two leading zeros,
     * and the parts are then right-aligned to widths 3, 2, 2, 3 and 1. Example: "045 07 30 000 N"
     * becomes " 45  7 30   0 N". Input with any other number of parts, including an empty string,
     * is returned unchanged.
     */
    protected static String getCoordPadLeftSpaces(String coordStr) {
        String[] coord = coordStr.split(" ");

        if (coord.length != 5) return coordStr;

        for (int i = 0; i < 5; i++) {
            // A part made only of zeros keeps its last zero only when it is three characters long:
            // "000" becomes "0", while "00" becomes "" and prints as spaces.
            if (coord[i].startsWith("00")) {
                coord[i] = coord[i].substring(2);
            } else if (coord[i].startsWith("0")) {
                coord[i] = coord[i].substring(1);
            }
        }

        String fCoordStr = String.format("%1$3s %2$2s %3$2s %4$3s %5$1s", coord[0], coord[1], coord[2], coord[3], coord[4]);

        return fCoordStr;
    }

    /**
     * Normalizes APW/SUA schedule parameters in place: dateFr and dateTo are rebuilt from their
     * parts, then each day's from times get ":00" and its to times ":59" appended. Only times of
     * exactly five characters containing a colon are changed, so a second run leaves already
     * extended values alone.
     */
    public static void modifyMapDateTime(IOrderParameters orderParameters) {
        // dates are joined in the yyyy/mm/dd format
        addMapDate("dateFr", orderParameters);
        addMapDate("dateTo", orderParameters);

        String dayFr;
        String dayTo;
        String time;
        String time00;

        String dayFrI;
        String dayToI;

        for (String day : days) {
            dayFr = Strings.concat(day, "Fr");
            dayTo = Strings.concat(day, "To");

            //Convert Fr and To time following the format 12:00:00
            time = orderParameters.getSafeString(dayFr);

            time00 = Strings.concat(time, ":00");

            // Example: a from time of 08:30 and a to time of 17:45 become 08:30:00 and 17:45:59,
            // so the to time reaches the last second of its minute.
            if (time.isEmpty() || time.isBlank()) {
                //no single time for this day: check the numbered entries 1..5
                for (int i = 1; i < 6; i++) {
                    dayFrI = Strings.concat(dayFr, String.valueOf(i));
                    dayToI = Strings.concat(dayTo, String.valueOf(i));

                    time = orderParameters.getSafeString(dayFrI);
                    if (time.contains(":") && (time.length() == 5)) {
                        orderParameters.addParameter(dayFrI, Strings.concat(time, ":00"), true);
                    }
                    time = orderParameters.getSafeString(dayToI);
                    if (time.contains(":") && (time.length() == 5)) {
                        orderParameters.addParameter(dayToI, Strings.concat(time, ":59"), true);
                    }
                }
            } else {
                // In the single-slot case the To value is still processed when the From value was
                // not in the five-character form.
                if (time.contains(":") && (time.length() == 5)) {
                    orderParameters.addParameter(dayFr, time00, true);
                }

                time = orderParameters.getSafeString(dayTo);
                if (time.contains(":") && (time.length() == 5)) {
                    orderParameters.addParameter(dayTo, Strings.concat(time, ":59"), true);
                }
            }
        }
    }

    /**
     * Joins dateName_year, _month and _day into year/month/day, stores the result under dateName
     * and removes the three parts. The parts are trimmed but not zero-padded, and nothing happens
     * when the _year parameter is absent.
     */
    public static void addMapDate(String dateName, IOrderParameters orderParameters) {

        if (orderParameters.get(dateName + "_year", false) == null) return;

        String year = orderParameters.getSafeString(dateName + "_year").trim();
        String month = orderParameters.getSafeString(dateName + "_month").trim();
        String day = orderParameters.getSafeString(dateName + "_day").trim();
        String date = "";

        // When any part is blank the date is stored as an empty string, and the three parts are
        // still removed.
        if (!year.isEmpty() && !month.isEmpty() && !day.isEmpty()) {
            date = (year + "/" + month + "/" + day);
        }

        orderParameters.addParameter(dateName, date, true);
        orderParameters.removeParameter(dateName + "_year");
        orderParameters.removeParameter(dateName + "_month");
        orderParameters.removeParameter(dateName + "_day");

    }

    /**
     * Renames the date and day tags of APW and SUA maps with period/slot suffixes.
     */
    public static String formatApwSua(String mapSnetXml) {
        // replace matches substrings, so dateFr rewrites both the opening and the closing tag, as
        // well as any other tag name that contains dateFr.
        String formattedString;

        // first of all we add first epoch in order to distinguish due date and days schedule epochs
        formattedString = mapSnetXml.replace("dateFr", "dateFrP1").replace("dateTo", "dateToP1");

        // then for each day we do P1S1 for all possible epochs
        for (String day : days) {
            // Day tags are matched by name plus ">", so monFr> and </monFr> gain P1S1 while
            // numbered slots such as monFr1> are left unchanged; date tags get only P1.
            formattedString = formatApwSuaDay(day, formattedString);
        }

        return formattedString;
    }

    /**
     * The five replacements act on opening and closing tags alike, because both end with the same
     * name followed by ">".
     */
    public static String formatApwSuaDay(String day, String mapSnetXml) {
        return mapSnetXml
                .replace(Strings.concat(day, "AupId>"), Strings.concat(day, "AupIdP1S1>"))
                .replace(Strings.concat(day, "HBot>"), Strings.concat(day, "HBotP1S1>"))
                .replace(Strings.concat(day, "HTop>"), Strings.concat(day, "HTopP1S1>"))
                .replace(Strings.concat(day, "Fr>"), Strings.concat(day, "FrP1S1>"))
                .replace(Strings.concat(day, "To>"), Strings.concat(day, "ToP1S1>"));
    }

    /**
     * Linear, case-sensitive, exact-match check against INTERNAL_SNET_KEYS.
     */
    private static boolean isInternalSnetKey(String keyStr) {
        for (String internalSnetKey : INTERNAL_SNET_KEYS) {
            if (keyStr.equals(internalSnetKey)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Parses "lat,lon", converts it with ConversionFunction.LLToXY and returns x and y, each
     * rounded to three decimals.
     */
    private static Pair<Double, Double> getLatLonFromXY(String xyPoint, LatLon mapSystemCenterRef) {
        final String[] gp = xyPoint.trim().split(",");
        final LatLon ll = new LatLon(Double.parseDouble(gp[0]), Double.parseDouble(gp[1]));
        final WorldPointNM cp = ConversionFunction.LLToXY(ll);
        return new Pair<>(Numbers.round(cp.getX(), 3), Numbers.round(cp.getY(), 3));
    }

    /**
     * Euclidean distance between two x/y pairs: (1,1) and (4,5) give 5.0.
     */
    public static Double getXYDistance(Pair<Double, Double> firstPoint, Pair<Double, Double> secondPoint) {
        return Math.sqrt(Math.pow(firstPoint.getX() - secondPoint.getX(), 2) + Math.pow(firstPoint.getY() - secondPoint.getY(), 2));
    }
}
