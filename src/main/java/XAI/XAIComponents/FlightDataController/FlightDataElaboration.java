/*
 * Turns each flight message received from the CDB into flight records on the shared blackboard.
 * For a notify message, the simple header, the sub-header and a parsed HDIFlightNotify payload
 * pass through a chain of fill methods. These fill a FlightDataCDB and, depending on the path,
 * correlation, FPM, coordination and ground route-plan holders. The encode methods then serialize
 * those holders into blackboard entries keyed by flight record number. Delete messages instead
 * clear those entries and the cached coordinations, and a separate probe path writes only to the
 * probe blackboards. The single instance keeps per-message state in fields that every decode call
 * overwrites, plus a per-flight coordination cache that survives across messages, so decode calls
 * must not overlap.
 */
package XAI.XAIComponents.FlightDataController;

import static applicationLIS.BlackBoardConstants_LIS.DataType.BB_MIS_ACK;
import static applicationLIS.BlackBoardConstants_LIS.DataType.BB_POT_ACK;
import static applicationLIS.BlackBoardConstants_LIS.DataType.BB_STR_ACK;
import static applicationLIS.BlackBoardConstants_LIS.DataType.FLIGHT_COORDINATION;
import static applicationLIS.BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT;
import static applicationLIS.BlackBoardConstants_LIS.DataType.FLIGHT_PNT;
import static applicationLIS.BlackBoardConstants_LIS.DataType.FLIGHT_PROBE;
import static applicationLIS.BlackBoardConstants_LIS.DataType.FLIGHT_TRJ;
import static applicationLIS.BlackBoardConstants_LIS.DataType.FLIGHT_TRJ_PROBE;
import static applicationLIS.BlackBoardConstants_LIS.DataType.GI_FORK_CONFIGURATION;
import static applicationLIS.BlackBoardConstants_LIS.DataType.TRKID_LOST;
import DormeMex.CDBMessage;
import DormeMex.GroundDataBase;
import DormeMex.HDIFlightDelProbeGroupSubHeader;
import DormeMex.HDIFlightDeleteSubHeader;
import XAI.XAIComponents.OrderController.CDBOrderId;
import XAI.XAIComponents.RPController.HandlerListManager;
import XAI.XAIComponents.RPController.ListHandlerInput;
import XAI.XAIData.flight.CoordId;
import XAI.XAIData.flight.CoordStatus;
import XAI.XAIData.flight.CoordType;
import XAI.XAIData.flight.CorrelationDataCDB;
import XAI.XAIData.flight.DeleteSingleProbe_Msg;
import XAI.XAIData.flight.ExtTacEvent;
import XAI.XAIData.flight.FdmAtcFunction;
import XAI.XAIData.flight.FdmFlightPlanStatus;
import XAI.XAIData.flight.FdmFlightRules;
import XAI.XAIData.flight.FdmFlightStatus;
import XAI.XAIData.flight.FdmPosition;
import XAI.XAIData.flight.FdmSector;
import XAI.XAIData.flight.FlightConstants;
import XAI.XAIData.flight.FlightCoordData;
import XAI.XAIData.flight.FlightDB;
import XAI.XAIData.flight.FlightDataCDB;
import XAI.XAIData.flight.FlightDbItem;
import XAI.XAIData.flight.FlightPoint;
import XAI.XAIData.flight.FlightTactTrjPoint;
import XAI.XAIData.flight.FlightViewerConstants;
import XAI.XAIData.flight.Mts;
import XAI.XAIData.flight.SendRecSector;
import XAI.XAIData.flight.TacEvent;
import XAI.XAIData.fpm.FPMData;
import XAI.XAIData.rp.GroundTrajectoryData;
import XAI.XAIData.rp.RoutePlanData;
import XAI.XAIUtilities.ConfigurationDataBlackBoard;
import XAI.XAIUtilities.HDIFlightUSINotifySubHeader;
import XAI.XAIUtilities.ICAOCodeTableManager;
import XAI.XAIUtilities.OldiConfig.XmlCustomOldiMapping;
import XAI.XAIUtilities.UtilityOrder.CDBOrderId2TriliteralTranslator;
import XAI.XAIUtilities.Utils;
import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.BlackBoardUtility_LIS;
import applicationLIS.ResetBlackBoard;
import applicationLIS.Utils_LIS;
import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.coordinate.WorldPointNM;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.google.protobuf.InvalidProtocolBufferException;
import com.leonardo.infrastructure.Pair;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;
import com.leonardo.infrastructure.messaging.Messenger;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import usi.ComplTrajItemT;
import usi.CoordInfoItemT;
import usi.FlightPlanAirOpt;
import usi.HDIFlightNotify;
import usi.OldiSectionT;
import usi.RouteElement;
import usi.TrajItemT;


// Decodes flight messages received from the CDB and encodes the resulting flight data to the
// blackboard.
public class FlightDataElaboration {

    private static final ILogger logger = LoggerFactory.CreateLogger(FlightDataElaboration.class);

    /**
     * Bit masks. In fillFields, FLAG_BIT_IOAT (0x40) and FLAG_BIT_ASCL (0x80) are tested against
     * bytes that getEUROAT and getFlagAscl read from the spare6K block. Both helpers read the same
     * byte position, so the two flags are different bits of one byte.
     */
    private final static int FLAG_FTS = 0x0008;
    private final static int FLAG_BIT_AT = 0x0004;
    private final static int FLAG_BIT_IOAT = 0x0040;
    private final static int FLAG_BIT_ASCL = 0x0080;
    /**
     * A byte mask equal to 1 << 6. fillFields tests the ASAP byte against the expression (1 << 7 -
     * 1), which also gives 0x40, because Java evaluates 7 - 1 before the shift.
     */
    private final static byte FLAG_BIT_ASAP = 0x0040;


    /**
     * Receives the simple-header fields that the decode methods copy from each CDBMessage. One
     * shared instance is overwritten on every decode, except in decodeDeleteSingleMsgProbeToBCV,
     * which fills a local instance instead.
     */
    static class TestataSemplice {
        public long msgSize;
        public short msgID;
        public short flowID;
        public short response_code;
        public short man_out;
    }

    /**
     * Sub-header values of the message being decoded. FlightRecNum keys everything this class
     * writes, OrderID feeds the order name/value and the correlation status, and UsiLenght decides
     * whether a payload is parsed at all.
     */
    static class SubHeader {
        public short FlightRecNum;
        public short OrderID;
        public short UsiLenght;
    }


    /**
     * Shared per-message scratch state. Each decode call overwrites both objects, and the fill
     * methods read usiSubheader afterwards, so the header of one message must not be replaced
     * while another message is still being filled.
     */
    private final TestataSemplice usiTestataSemplice = new TestataSemplice();
    private final SubHeader usiSubheader = new SubHeader();

    /**
     * The notify payload parsed by the last decodeMsgCDB call that carried a payload. fillFields,
     * fillFlagList, fillFlightCoordData and the route-plan methods all read it, so they are only
     * valid after that parse.
     */
    private HDIFlightNotify item;
    /**
     * Replaced with a fresh object at the start of each decode. Many setters below only ever set
     * flags to true, so they depend on this reset to start every message from the defaults.
     */
    private FlightDataCDB flightData;
    private FPMData fpmData;
    private CorrelationDataCDB correlationData;
    private RoutePlanData routePlanData;
    /**
     * Ground route points built by fillRoutePlanTrajectory. They are handed to HandlerListManager
     * and serialized together with routePlanData when the flight is on the ground.
     */
    private List<GroundTrajectoryData> routeTrajectories = new ArrayList<>();
    /**
     * The coordination built most recently by the received-coordination loop in
     * fillFlightCoordData. At the end of that method it is copied into flightData.flightCoordData.
     */
    private FlightCoordData flightCoordData;

    /**
     * RouteElement type codes handled by fillRoutePlanTrajectory. Segments and links expand into
     * one point per vertex, while holding points and parking bays add one point each. A route
     * element of any other type adds no point.
     */
    public final static int TRAJECTORY_TYPE_SEGMENT = 0; // route position on a segment
    public final static int TRAJECTORY_TYPE_LINK = 1; // route position on a link
    public final static int TRAJECTORY_TYPE_HOLDINGPOINT = 2; // route position on a holding point
    public final static int TRAJECTORY_TYPE_PARKING = 5; // route position on a parking

    /**
     * Coordination cache keyed by flight record number, which persists from one message to the
     * next. fillFlightCoordData marks and sweeps each list, encodeFlightCoordinationToBCV
     * publishes it, and the delete paths drop a flight's entry.
     */
    private final Map<Integer, ArrayList<FlightCoordData>> flightsCoordMap = new HashMap<>();

    /**
     * Air/ground mode set from outside through setAirLandStatus and compared with SYSTEM_STATUS
     * ordinals in fillFields. Any value other than GROUND or AIR makes the ground decision fall
     * back to the gas field of the payload.
     */
    private int airlandStatus;


    /**
     * The callsign of the last delete message, decoded from the delete sub-header.
     */
    String callsign;

    /**
     * Created eagerly when the class is initialised, so the constructor's blackboard configuration
     * read and ICAO table parse happen at that moment.
     */
    private static final FlightDataElaboration instance = new FlightDataElaboration();

    // read from the ISTERM_INTO_ISARR setting of the XAI plugin configuration
    private boolean isTermInIsArrival =
            false;

    /**
     * Both switches are read once, when the class is initialised, and are static final, so a
     * configuration change has no effect until the process restarts. hasPNT gates every FLIGHT_PNT
     * write and removal, and visDEPARR_BV4 gates the BV4 bitfields and the BV4 list flags.
     */
    private final static boolean hasPNT = ConfigurationFile.getBoolProperties("VIS_FLIGHT_PNT");
    private final static boolean visDEPARR_BV4 =
            ConfigurationFile.getBoolProperties("DEPARR_BV4");

    /**
     * Bit mask 0x10. fillFields tests the same bit on spare3 with a literal 0x10 when it sets
     * Flag_DCL.
     */
    private final static int FLAG_BIT_FlagDCL = 0x0010;

    /**
     * Every caller shares this one instance, so all of them also share its per-message fields and
     * its coordination cache.
     */
    public static FlightDataElaboration getInstance() {
        return instance;
    }

    /**
     * Private so that only the static instance exists. It reads ISTERM_INTO_ISARR from the
     * PLUGIN_XAI entry of the GI_FORK_CONFIGURATION blackboard. When that entry is missing, the
     * field keeps its initializer value false.
     */
    private FlightDataElaboration() {
        Optional<IRawData> items =
                BlackBoardUtility.getDataOpt(
                        GI_FORK_CONFIGURATION.name(), "PLUGIN_XAI");
        // getSafeBoolean is given false as its fallback, so an entry without the key also leaves
        // the setting false.
        items.ifPresent(
                iRawData ->
                        isTermInIsArrival =
                                iRawData.getSafeBoolean("ISTERM_INTO_ISARR", false));

        // Initial holders only. decodeMsg replaces all four on every message, and
        // decodeMsgProbeFromCDB replaces only flightData.
        flightData = new FlightDataCDB();
        fpmData = new FPMData();
        correlationData = new CorrelationDataCDB();
        routePlanData = new RoutePlanData();
        // The ICAO code table is parsed once here, at construction, not per message.
        ICAOCodeTableManager.getInstance().parse();
        // clear the flight database on blackboard reset.
        Messenger.register(this, this::resetDb, ResetBlackBoard.class);
    }

    /**
     * Clears the shared FlightDB map that fillCorrelationFields reads and updates. The
     * coordination cache flightsCoordMap and the blackboard entries are left as they are.
     */
    public void resetDb(ResetBlackBoard mes) {
        FlightDB.getInstance().getFlightDb().clear();
    }

    /**
     * This function is called at each message coming from CDB. It executes all code necessary to
     * handle data coming from CDB and process it.
     *
     * @param cdbMessage the received CDB message
     * @param operation the operation carried by the message
     */
    public void decodeMsg(CDBMessage cdbMessage, Operation operation) {
        // Fresh holders for every message, so nothing decoded from the previous flight leaks into
        // this one.
        flightData = new FlightDataCDB();
        fpmData = new FPMData();
        correlationData = new CorrelationDataCDB();
        routePlanData = new RoutePlanData();
        routeTrajectories = new ArrayList<>();
        // The operation is stored before decoding because encodeFlightToBCV later chooses between
        // the publish branch and the delete branch from flightData.getOperation().
        flightData.setOperation(operation);

        // A DELETE carries only a delete sub-header, so it gets its own decoder. Any other
        // operation is decoded as a full notify message.
        if (operation == Operation.DELETE) {
            decodeDeleteMsgCDB(cdbMessage, false);
        } else {
            decodeMsgCDB(cdbMessage, false);
        }

        // Coordinations are published before the flight record. For a DELETE, decodeDeleteMsgCDB
        // has already removed the flight's cache entry, so nothing is written here. For a notify,
        // each cached coordination is added or removed according to its mark.
        encodeFlightCoordinationToBCV();
        encodeFlightToBCV();

        // The delete cleanup runs after encoding so that encodeFlightToBCV still sees the deleted
        // flight's number in flightData.
        if (operation == Operation.DELETE) {
            removeFlightCoordData(flightData.getFlightRecNum());

            // The blackboard key is the record number as decimal text, the same form that
            // encodeFlightToBCV reads back from FLIGHT_NUM.
            String flightNum = "" + flightData.getFlightRecNum();

            // remove flight informations from Blackboards
            BlackBoardUtility.removeData(BB_STR_ACK.name(), flightNum);
            BlackBoardUtility.removeData(BB_POT_ACK.name(), flightNum);
            BlackBoardUtility.removeData(BB_MIS_ACK.name(), flightNum);
        }
    }

    /**
     * This function is called at each message coming from CDB of flight probe.
     *
     * @param cdbMessage the received CDB message
     * @param operation the operation carried by the message
     */
    public void decodeMsgProbeFromCDB(CDBMessage cdbMessage, Operation operation) {
        // A fresh flight holder with this message's operation, as decodeMsg does.
        flightData = new FlightDataCDB();
        // A probe needs its operation set before decoding, just as decodeMsg does. The flight JSON
        // built for FLIGHT_PROBE comes from this flightData.
        flightData.setOperation(operation);
        if (operation == Operation.DELETE) {
            decodeDeleteMsgCDB(cdbMessage, true);
        } else {
            decodeMsgCDB(cdbMessage, true);
            // Only non-delete probes get a sector exit time. A probe DELETE is encoded with what
            // its delete sub-header gives.
            flightData.calculateExitTimeFromSector();
        }
        // Unlike decodeMsg, the probe path publishes no coordination, correlation or route-plan
        // data. Only the flight record and its trajectory reach the probe blackboards.
        encodeFlightToBCV(FLIGHT_PROBE);
    }

    /**
     * This function takes the DataCDB class and transfers all its content to the BCV.
     *
     * @param dataType : The constant identifying the type of blackboard
     */
    private void encodeFlightToBCV(BlackBoardConstants_LIS.DataType dataType) {
        final String loggerCaller = "encodeFlightToBCV()";

        try {
            // add flight to flight BB, ie. flat_flight json object (called extFlight)
            IRawData flightMessage = flightData.serialize(dataType);
            // The serialized flight is stored under the data-type name passed in, which is
            // FLIGHT_PROBE when decodeMsgProbeFromCDB calls this method.
            BlackBoardUtility.addData(dataType.name(), flightMessage);

            // add flight trajectory to trajectory_flight BB
            IRawData newTrj = flightData.createNewTrajectory(dataType);
            // The trajectory always goes to FLIGHT_TRJ_PROBE, whatever dataType was passed in.
            BlackBoardUtility.addData(FLIGHT_TRJ_PROBE.name(), newTrj);

        } catch (Exception e) {
            // A failure is only logged. If the flight record was added before the exception, it
            // stays on the blackboard without its trajectory.
            logger.logFatal(loggerCaller, e);
        }
    }

    /**
     * This function takes the FlightData and correlationData class and transfers all its content
     * to the BCV.
     */
    private void encodeFlightToBCV() {
        final String loggerCaller = "encodeFlightToBCV()";
        final BlackBoardConstants_LIS.DataType dataType = FLIGHT_EXTFLIGHT;

        // encode flight to raw data and add flight to blackboard.
        try {
            // The flight, FPM and correlation holders each serialize to a separate JSON object.
            // They are merged by cutting braces off the text and joining the pieces with commas,
            // so each part must be a non-empty JSON object.
            String flightString = flightData.serialize(dataType).toString();
            String fpmString = fpmData.serialize().toString();
            String correlationString = correlationData.serialize();
            String message;
            // Ground flights also append the route-plan object, built from routeTrajectories. In
            // that case the correlation part loses both braces and the route plan supplies the
            // final closing brace.
            if (flightData.getIsGround()) {
                final String routePlanString = routePlanData.serialize(routeTrajectories);
                // Worked example: {"A":1}, {"B":2}, {"C":3} and {"R":4} become
                // {"A":1,"B":2,"C":3,"R":4}. The flight loses its last character, the middle parts
                // lose their first and last, and the route plan loses only its first.
                message =
                        flightString.substring(0, flightString.length() - 1)
                                + ","
                                + fpmString.substring(1, fpmString.length() - 1)
                                + ","
                                + correlationString.substring(1, correlationString.length() - 1)
                                + ","
                                + routePlanString.substring(1);
            } else {
                message =
                        flightString.substring(0, flightString.length() - 1)
                                + ","
                                + fpmString.substring(1, fpmString.length() - 1)
                                + ","
                                + correlationString.substring(1);
            }

            // If the joined text is not valid JSON, the exception is caught at the bottom of the
            // method and nothing for this flight is written or removed.
            IRawData jsonFlight = RawDataFactory.createFromJson(message);

            // FLIGHT_NUM is read from the merged JSON and used as the key for every add and remove
            // below.
            final String flightNum = jsonFlight.getSafeString("FLIGHT_NUM");
            if (flightData.getOperation() != Operation.DELETE) {
                // A coasting flight, as set by fillCorrelationFields, is listed in TRKID_LOST.
                // Otherwise any earlier TRKID_LOST entry for the flight is removed, so the list
                // follows the latest message.
                if (correlationData.isCoast()) {
                    BlackBoardUtility.addData(TRKID_LOST.name(), jsonFlight);
                } else {
                    BlackBoardUtility.removeData(TRKID_LOST.name(), flightNum);
                }

                // Runs before the record is stored, so that what it adds to jsonFlight is part of
                // what is published.
                flightData.createRespTraversal(jsonFlight);

                // The previous record is fetched before the overwrite, so that checkStripTemplate
                // can compare the old record with the new one. An empty raw data object stands in
                // for a flight seen for the first time.
                IRawData oldFlight =
                        BlackBoardUtility.getDataOpt(FLIGHT_EXTFLIGHT.name(), flightNum)
                                .orElse(RawDataFactory.create());
                BlackBoardUtility.addData(FLIGHT_EXTFLIGHT.name(), jsonFlight);

                // Must follow the addData call above, because it needs both versions of the
                // record.
                flightData.checkStripTemplate(jsonFlight, oldFlight);

                // add correlation record to blackboard only for flight with correlation
                if (flightData.getSystemTrackNumber() == (FlightDbItem.ABSENT_STN.intValue())) {
                    Utils_LIS.deleteCorrelationBB("", flightNum);

                } else {
                    Utils_LIS.addCorrelationBB(
                            String.valueOf(flightData.getSystemTrackNumber()), flightNum);
                }

                // add flight trajectory to trajectory_flight BB
                IRawData newTrj = flightData.createNewTrajectory(dataType);
                BlackBoardUtility.addData(FLIGHT_TRJ.name(), newTrj);

                // A PNT entry with the converted point position is written only when all five
                // conditions hold: the message carried a point, the VIS_FLIGHT_PNT switch is on,
                // the received OLDI message is PNT, the track number equals 16777215, and the
                // first-sector check passes.
                if (flightData.hasPnt() && hasPNT && flightData.getOldiRecMsg().trim().equals("PNT")
                        && flightData.getSystemTrackNumber() == 16777215
                        && flightData.iAmFirstSectorOnly()) {
                    IRawData rawDataPnt = RawDataFactory.create();
                    rawDataPnt.put("LAT", flightData.getPntLatLon().getLatitude());
                    rawDataPnt.put("LON", flightData.getPntLatLon().getLongitude());
                    rawDataPnt.put("FLIGHT_NUM", flightData.getFlightRecNum());
                    rawDataPnt.put("CALLSIGN", flightData.getCallsignStr());
                    rawDataPnt.put("SCT", "SCT");
                    BlackBoardUtility.addData(FLIGHT_PNT.name(), rawDataPnt);
                } else if (hasPNT) {
                    BlackBoardUtility.removeData(FLIGHT_PNT.name(), flightNum);
                }
            } else {
                // The delete branch removes everything the publish branch may have written for
                // this flight number: flight, trajectory, lost-track entry, PNT entry and
                // correlation.
                final String finalFlightNum = flightNum;
                BlackBoardUtility.removeData(FLIGHT_EXTFLIGHT.name(), finalFlightNum);
                BlackBoardUtility.removeData(FLIGHT_TRJ.name(), finalFlightNum);
                BlackBoardUtility.removeData(TRKID_LOST.name(), finalFlightNum);
                if (hasPNT) {
                    BlackBoardUtility.removeData(FLIGHT_PNT.name(), flightNum);
                }
                Utils_LIS.deleteCorrelationBB("", finalFlightNum);
            }
        } catch (Exception ex) {
            logger.logFatal(loggerCaller, ex);
        }
    }

    /**
     * This function takes the FlightCoordData class and transfers all its content to the BCV.
     */
    private void encodeFlightCoordinationToBCV() {

        // Publishes the coordination cache for the current flight. Entries left with a DELETE mark
        // by fillFlightCoordData are removed from the blackboard by id, and INSERT or UPDATE
        // entries are added.
        List<FlightCoordData> coordList = flightsCoordMap.get(flightData.getFlightRecNum());
        if (coordList != null && coordList.size() > 0) {
            for (FlightCoordData element : coordList) {
                IRawData message = element.serialize();
                // The mark is read from the serialized message. serialize is therefore expected to
                // carry over the operation set on the FlightCoordData.
                if (message.getOperation() == Operation.DELETE) {
                    BlackBoardUtility.removeData(
                            FLIGHT_COORDINATION.name(), message.getId());
                } else {
                    BlackBoardUtility.addData(FLIGHT_COORDINATION.name(), message);
                }
            }
        }
    }

    /**
     * Decodes a CDB flight delete message.
     *
     * @param cdbMessage the received CDB message
     * @param isProbe true for a flight probe message
     */
    private void decodeDeleteMsgCDB(CDBMessage cdbMessage, boolean isProbe) {
        // decode the simple header
        usiTestataSemplice.msgSize = cdbMessage.getSimpleHeader().getMsgSize();
        usiTestataSemplice.msgID = cdbMessage.getSimpleHeader().getMsgID();
        usiTestataSemplice.flowID = cdbMessage.getSimpleHeader().getFlowID();
        usiTestataSemplice.response_code = cdbMessage.getSimpleHeader().getResponseCode();
        usiTestataSemplice.man_out = (short) cdbMessage.getSimpleHeader().getManAut();

        // decode the sub header
        final HDIFlightDeleteSubHeader deleteSubHeader =
                new HDIFlightDeleteSubHeader(cdbMessage.getPayload());
        // The callsign bytes from the delete sub-header are decoded as UTF-8 and kept both in the
        // callsign field and in flightData.
        this.callsign = Utils.byteArrayToStringUTF8(deleteSubHeader.getCallsign());
        this.usiSubheader.FlightRecNum = deleteSubHeader.getFlightRecNum();
        this.usiSubheader.OrderID = deleteSubHeader.getOrderID();
        flightData.setCallsignStr(callsign);
        // The record number stored here is what decodeMsg later uses for the ACK removals and what
        // the encoders use as the key.
        flightData.setFlightRecNum(this.usiSubheader.FlightRecNum);

        // fill correlationData fields from correlation fields
        if (!isProbe) {
            // Probe deletes skip the correlation reset, so the shared FlightDB item is only
            // changed when a real flight is deleted.
            fillCorrelationDeleteFields();
        }

        // delete the coordination data of the flight
        deleteFlightCoordData(this.usiSubheader.FlightRecNum);
    }

    /**
     * Decodes a CDB flight notify message.
     *
     * @param cdbMessage the received CDB message
     * @param isProbe true for a flight probe message
     */
    private void decodeMsgCDB(CDBMessage cdbMessage, boolean isProbe) {
        final String loggerCaller = "decodeMsgCDB()";

        // decode the simple header
        usiTestataSemplice.msgSize = cdbMessage.getSimpleHeader().getMsgSize();
        usiTestataSemplice.msgID = cdbMessage.getSimpleHeader().getMsgID();
        usiTestataSemplice.flowID = cdbMessage.getSimpleHeader().getFlowID();
        usiTestataSemplice.response_code = cdbMessage.getSimpleHeader().getResponseCode();
        usiTestataSemplice.man_out = (short) cdbMessage.getSimpleHeader().getManAut();

        // decode the sub header
        HDIFlightUSINotifySubHeader usiSubHead =
                new HDIFlightUSINotifySubHeader(cdbMessage.getPayload());
        // The sub-header is copied into the shared usiSubheader because the fill methods read
        // FlightRecNum and OrderID from there, not from usiSubHead.
        this.usiSubheader.FlightRecNum = usiSubHead.FlightRecNum;
        this.usiSubheader.OrderID = usiSubHead.OrderID;
        this.usiSubheader.UsiLenght = usiSubHead.UsiLenght;

        // launch parsing of protobufeMessage, else nothing to do
        if (usiSubHead.UsiLenght > 0) {
            // Everything below depends on the payload. A message with UsiLenght of 0 leaves all
            // holders at their defaults, and the encoders then publish those defaults.
            try {
                item = new HDIFlightNotify();
                item.parse(usiSubHead.usiPayLoad, usiSubHead.usiPayLoad.length);
            } catch (InvalidProtocolBufferException e) {
                // A parse failure is only logged. The fill methods below still run on the item as
                // parse left it.
                logger.logFatal(loggerCaller, e);
            }

            // fill flightData fields from flight fields
            fillFields();

            // fill correlationData fields from correlation fields
            if (!isProbe) {
                // Correlation and FPM data are filled only for real flights. Probe messages leave
                // those holders untouched.
                fillCorrelationFields(this.usiSubheader.OrderID);
                fillFpmFields();
            }

            // fill flightData fields from flag list
            fillFlagList();

            // build the flight coordination data
            fillFlightCoordData();

            // Runs after fillFields, because it reads values that fillFields stores in flightData:
            // LTI/LTO, the drawing values, the OLDI messages, MIOS/MOOS and the point-out
            // statuses.
            fillOldiFields();

            // fillFields decides isGround, so the route-plan work must come after it.
            if(flightData.getIsGround()) {
                fillRoutePlanElaboration();
            }
        }
    }

    /**
     * The order matters: fillRoutePlanTrajectory rebuilds routeTrajectories, and
     * fillRoutePlanFlagList then hands that list to HandlerListManager.
     */
    private void fillRoutePlanElaboration() {
        routePlanData.setFlightRecNum(this.usiSubheader.FlightRecNum);
        fillRoutePlanFields();
        fillRoutePlanTrajectory();
        fillRoutePlanFlagList();
    }

	/**
	 * Collects the payload values that HandlerListManager.processLists needs and passes them in
	 * one ListHandlerInput, together with routePlanData as the target. A value missing from the
	 * payload is passed as null for the Integer and String fields and as -1 for the int fields.
	 */
	private void fillRoutePlanFlagList(){

		// Read flags from HDI message

		String state = null;
		if(item.hasP1() && item.getP1().hasFfs())
			state= Utils.byteArrayToStringUTF8(item.getP1().getFfs());

		/* ATC Min Separation: Radar flag*/
		Integer rsc = null;
		if(item.hasP2() && item.getP2().hasNsc())
			rsc= item.getP2().getNsc();

		/* ADES Min Separation: Wake turbulence indicator*/
		Integer apb = null;
		if(item.hasP2() && item.getP2().hasNpb())
			apb= item.getP2().getNpb();

		/* Holding Position Hold Information: None; Holding; Holding Completed; Hold for Runway Available*/
		Integer tct = null;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasTct())
			tct= item.getHdiItemLand().getTct();

		/* Parking: petition for GAS*/
		int gas = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasGas())
			gas = item.getHdiItemLand().getGas();

		int gow = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasGow())
			gow = item.getHdiItemLand().getGow();

		int gno = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasGno())
			gno = item.getHdiItemLand().getGno();

		// The departure and arrival parking bays are stored on routePlanData only when present,
		// and are kept locally to choose pkBay.
		String depPkBay = "";
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasPkbd()) {
			depPkBay = Utils.byteArrayToStringUTF8(item.getHdiItemLand().getPkbd()).trim();
			routePlanData.setDeparturePKBStr(depPkBay);
		}
		String arrPkBay = "";
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasPkba()) {
			arrPkBay = Utils.byteArrayToStringUTF8(item.getHdiItemLand().getPkba()).trim();
			routePlanData.setArrivalPKBStr(arrPkBay);
		}
		// The arrival bay is preferred. For example, a departure bay "12" with an empty arrival
		// bay gives pkBay "12", while any non-blank arrival bay wins over the departure bay.
		String pkBay;
		if(arrPkBay.trim().length()!=0) {
			pkBay = arrPkBay;
		}else {
			pkBay = depPkBay;
		}

		/*    Selected takeoff runway code       */
		String dep=null;
		if( item.hasP1() && item.getP1().hasDep())
			dep= Utils.byteArrayToStringUTF8(item.getP1().getDep());

		/*    Selected landing runway code       */
		String des=null;
		if(item.hasP1() && item.getP1().hasDes())
			des= Utils.byteArrayToStringUTF8(item.getP1().getDes());
		/*    Reporting point for runway exit       */
		String rwyEp=null;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasHpr())
			rwyEp= Utils.byteArrayToStringUTF8(item.getHdiItemLand().getHpr());

		/* CLEARANCE LIMIT: holding point or parking bay where flight is set at TSAT*/
		String clearanceLimit =null;
		if(item.hasP2()  && item.getP2().hasClearanceLimit())
			clearanceLimit= Utils.byteArrayToStringUTF8(item.getP2().getClearanceLimit());

		/*  Arrival STAR*/
		int sta = -1;
		if(item.hasP1() && item.getP1().hasSta())
			sta = item.getP1().getSta();

		/*  Departure SID*/
		int now = -1;
		if(item.hasP1() && item.getP1().hasNow())
			now = item.getP1().getNow();

		/* Airport ready for Departure: CLEARANCE TO LAND*/
		int clt = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasClt())
			clt= item.getHdiItemLand().getClt();

		/* Airport ready for Arrival: Aircraft cleared to auto land*/
		int cl = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasFlg2() && item.getHdiItemLand().getFlg2().hasCl())
			cl = item.getHdiItemLand().getFlg2().getCl();

		/* Departure cleared for Line Up*/
		int lg = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasFlg2() && item.getHdiItemLand().getFlg2().hasLg())
			lg = item.getHdiItemLand().getFlg2().getLg();

		/* Arrival cleared for Touch and Go*/
		int lw = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasFlg2() && item.getHdiItemLand().getFlg2().hasLw())
			lw = item.getHdiItemLand().getFlg2().getLw();

		/*   Pushback Approval, CTOT  */
		int ctt = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasCtt())
			ctt= item.getHdiItemLand().getCtt();

		/*  Flag 2: takeoff  */
		int to = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasFlg2() && item.getHdiItemLand().getFlg2().hasTo())
			to = item.getHdiItemLand().getFlg2().getTo();
		/* Controlling Domain */

		int own = -1;
		if(item.hasP1() && item.getP1().hasOwn())
			own = item.getP1().getOwn();

		/* Rerouting_Process */

		int rop = -1;
		if(item.hasP1() && item.getP1().hasRop())
			rop = item.getP1().getRop();

		// Shared list handler; processLists reads the input and writes its results into
		// routePlanData.
		HandlerListManager man = HandlerListManager.getInstance();
		ListHandlerInput input = new ListHandlerInput(routeTrajectories,
				item, rsc, state, apb, tct, gas, gow, gno, sta, now, clt, cl, lg, lw, ctt, to,
				dep, des, rwyEp, clearanceLimit, own, rop, pkBay);

		man.processLists(input, routePlanData);
	}

	/**
	 * Rebuilds routeTrajectories from the ground route elements of the payload. Each element is
	 * resolved against GroundDataBase into longitude/latitude points, and the list is then
	 * reordered by sortTrajectory.
	 */
	private void fillRoutePlanTrajectory(){
		// Cleared first so that a message without a ground route leaves an empty list rather than
		// the previous flight's points.
		routeTrajectories.clear();

		/* Get the route plan source from ground from the HDI message and*/
		/* put it into internal format*/
		if(item.hasGr() && item.getGr().getNelements() > 0){
			// A new GroundTrajectoryData is made for every element, but for segments and links
			// only the per-vertex objects built below are added to the list.
			for( RouteElement routeEl : item.getGr().getRouteElements()){
				GroundTrajectoryData trajectory = new GroundTrajectoryData();
				// An element is used only when its reported flag is present and different from 1
				// and it has a type. All other elements are skipped.
				if(routeEl.hasReported() && routeEl.getReported() != 1 && routeEl.hasType()){
					/* if the message has only the id is used to have all positions*/
					/* of the segment*/
					if(routeEl.hasId()){
						trajectory.setId(routeEl.getId().trim());
					}

					if(routeEl.hasType()){
						trajectory.setType(routeEl.getType());
					}

					if(routeEl.hasCleared()){
						trajectory.setCleared((routeEl.getCleared() == 0 ? false : true));
					}

					if(routeEl.hasEto()){
						trajectory.setEto(routeEl.getEto().trim());
					}

					if(routeEl.hasPercentOfGreen()){
						trajectory.setPercentOfGreen(routeEl.getPercentOfGreen());
					}

					if(routeEl.hasStatus()){
						trajectory.setStatus(routeEl.getStatus());
					}

					if(routeEl.hasAlias()){
						trajectory.setAlias(routeEl.getAlias().trim());
					}

					if(routeEl.hasSector()){
						trajectory.setSector(routeEl.getSector().trim());
					}
					/* populate an array with route plan trajectory segment*/
					/*---------------------------------------------------------------------------------------------------*/
					/* if segment type belong taxi way segment, params manipulation*/
					if(routeEl.getType() == TRAJECTORY_TYPE_SEGMENT ||
							routeEl.getType() == TRAJECTORY_TYPE_LINK) {
						// Segments and links are looked up by the raw element id. An id missing
						// from the ground database adds no points.
						GroundDataBase.SegmentLinkSection s = GroundDataBase.getSegmentlinks().get(routeEl.getId());

						if(s != null) {
							List<GroundDataBase.SensitiveVertexSection> vertexes = s.getVertexes();
							for(GroundDataBase.SensitiveVertexSection vertex : vertexes) {
								GroundTrajectoryData trajVertex = new GroundTrajectoryData();

								// The element's own alias and sector are used when present;
								// otherwise those of the database segment are used.
								trajVertex.setAlias(routeEl.hasAlias() ? routeEl.getAlias().trim() : s.getAlias().trim());
								trajVertex.setSector(routeEl.hasSector() ? routeEl.getSector().trim() : s.getBelongingSectId().trim());
								if(routeEl.hasCleared()){
									trajVertex.setCleared((routeEl.getCleared() == 0 ? false : true));
								}
								if(routeEl.hasEto()){
									trajVertex.setEto(routeEl.getEto().trim());
								}
								if(routeEl.hasPercentOfGreen()){
									trajVertex.setPercentOfGreen(routeEl.getPercentOfGreen());
								}
								if(routeEl.hasStatus()){
									trajVertex.setStatus(routeEl.getStatus());
								}

								// Every vertex carries the element id. sortTrajectory uses that id
								// to group the vertices back into one segment.
								trajVertex.setId(routeEl.getId().trim());
								trajVertex.setType(routeEl.getType());



								trajVertex.setFixName(vertex.getFixName());

								// The vertex is stored in plane coordinates and converted to
								// latitude/longitude. X receives the longitude and Y the latitude,
								// each formatted to 5 decimals.
								WorldPointNM pointXY = new WorldPointNM(vertex.getX(), vertex.getY());
								LatLon latlon = ConversionFunction.XYToLL(pointXY);

								trajVertex.setX(LatLon.formatDouble(latlon.getLongitude(),5));
								trajVertex.setY(LatLon.formatDouble(latlon.getLatitude(), 5));

								routeTrajectories.add(trajVertex);
							}
						}
					}
					/*---------------------------------------------------------------------------------------------------*/
					/* if type is holding point*/
					if(routeEl.getType() == TRAJECTORY_TYPE_HOLDINGPOINT) {
						// A holding point contributes its single database position, and only when
						// the id is known.
						GroundDataBase.HoldingPointSection h = GroundDataBase.getHoldingpoints().get(routeEl.getId());

						if(h != null) {
							WorldPointNM pointXY = new WorldPointNM(h.getX(), h.getY());
							LatLon latlon = ConversionFunction.XYToLL(pointXY);

							trajectory.setX(LatLon.formatDouble(latlon.getLongitude(),5));
							trajectory.setY(LatLon.formatDouble(latlon.getLatitude(), 5));

							routeTrajectories.add(trajectory);
						}
					}
					/*---------------------------------------------------------------------------------------------------*/
					/* if type is parking bay*/
					if(routeEl.getType() == TRAJECTORY_TYPE_PARKING) {
						// Parking bays are keyed without the PB text, so an id of PB12 is looked
						// up as 12.
						GroundDataBase.ParkingBaySection hP = GroundDataBase.getParkingbays().get(routeEl.getId().replaceAll("PB", ""));

						if(hP != null) {
							trajectory.setType(routeEl.getType());

							WorldPointNM pointXY = new WorldPointNM(hP.getX(), hP.getY());
							LatLon latlon = ConversionFunction.XYToLL(pointXY);

							trajectory.setX(LatLon.formatDouble(latlon.getLongitude(),5));
							trajectory.setY(LatLon.formatDouble(latlon.getLatitude(), 5));

							routeTrajectories.add(trajectory);
						}
					}
				}
			}
			// Runs only when the message has a ground route with elements. Otherwise the list
			// stays empty after the clear above.
			routeTrajectories = sortTrajectory(routeTrajectories);
		}
	}

	/**
	 * Copies the scalar ground fields of the payload into routePlanData. A few of them, namely the
	 * gas, gow and gno values, are mirrored into flightData.
	 */
	private void fillRoutePlanFields(){

		final String loggerCaller = "fillRoutePlanFields()";

		// Whether the flight counts as a departure is decided by the RPController Utils helper,
		// not by this class.
		if(XAI.XAIComponents.RPController.Utils.isDep(item))
			routePlanData.setIsDep();

		if( item.hasP1()){
			/*    CALLSIGN        */
			if( item.getP1().hasCs())
				routePlanData.setCallsign(item.getP1().getCs().trim());

			if(item.getP1().hasSta())
				routePlanData.setStaInt(item.getP1().getSta());

			/*    Selected runway code       */
			if( item.getP1().hasRwy()){
				// The second byte decides the runway side: any value other than -1 selects ARR,
				// and -1 falls back to the DEP byte. For example, bytes {0x49, -1} give DEP and
				// "09R".
				byte[] cdbCodedRwy = item.getP1().getRwy();//code
				String type = "DEP";
				if (cdbCodedRwy[1] != -1) type = "ARR";
				/*    format the RWY dep-des      */
				routePlanData.setRWYStr(convertFromCdbCodedRwy(cdbCodedRwy, type));
			}

		}

		/* ALL FIELDS IN HDI ITEM GROUND*/
		String holdingPoint = "";
		if(item.hasGr()) {
			if (item.getGr().hasTaxilimit()) {
				// Initialize holding point. Departure entry point is based mostly on this
				holdingPoint = item.getGr().getTaxilimit().trim();
				// The taxi limit sets both the holding point and the entry point, so the hpr
				// fallback below is used only when no taxi limit was received.
				routePlanData.setHldp(holdingPoint);
				routePlanData.setEntryPointStr(holdingPoint);
			}
			if (item.getGr().hasTaxitime()) {
				String taxiTime = item.getGr().getTaxitime();
				// The first two characters of the taxi time are dropped, so a value such as
				// "XX0530" is stored as "0530".
				taxiTime = taxiTime.substring(2);
				logger.logDebug(loggerCaller, "Setting Taxitime to: " + taxiTime);
				routePlanData.setTaxiTime(taxiTime);
			}
		}

		/* If no holding point is set, use the reporting point of the HDI Item - Land message
		 * as entry point*/
		if(holdingPoint.isEmpty() && item.hasHdiItemLand() && item.getHdiItemLand().hasHpr() )
		{
			// Convert from bytes and take the string with no \0 inside
			String entry_point = Utils.byteArrayToStringUTF8(item.getHdiItemLand().getHpr()).replace("\0", "");
			logger.logDebug(loggerCaller, "Setting Runway Entry Point " + entry_point);


			// NUL characters are removed from the hpr text, so fixed-width padding does not reach
			// the entry point string.
			routePlanData.setEntryPointStr(entry_point);
		}

		//Calculated TSAT
		if(item.hasP2() && item.getP2().hasTsat())
			routePlanData.setTSAT(item.getP2().getTsat()/4);
		/* Petition for GAS*/
		if( item.hasHdiItemLand()){

			// The gas, gow and gno values are copied to flightData as well, so they appear in the
			// flight JSON as well as in the route plan.
			if(item.getHdiItemLand().hasGas()){
				routePlanData.setGas(item.getHdiItemLand().getGas());
				flightData.setGAS(routePlanData.getGas());
			}

			if(item.getHdiItemLand().hasGow()){
				routePlanData.setGow(item.getHdiItemLand().getGow());
				flightData.setGOW(routePlanData.getGow());
			}

			if(item.getHdiItemLand().hasGno()) {
				routePlanData.setGno(item.getHdiItemLand().getGno());
				flightData.setGNO(routePlanData.getGno());
			}

			/* Get field: route to be saved into Route plan object*/
			if( item.getHdiItemLand().hasRoute() ){
				routePlanData.setRoute((Utils.byteArrayToStringUTF8(item.getHdiItemLand().getRoute())).trim());
			}
			/* if Calculated tobt is available from the message*/
			if(item.getHdiItemLand().hasTobt()) {
				// TOBT is divided by 4, the same scaling this class applies to the other time
				// fields such as TSAT, EOBT and ETO.
				routePlanData.setTOBT(item.getHdiItemLand().getTobt()/4);
			}
			int cl = -1;
			if(item.getHdiItemLand().hasFlg2() && item.getHdiItemLand().getFlg2().hasCl())
				cl = item.getHdiItemLand().getFlg2().getCl();
			// Only a positive cl value sets clear-to-land. Absent (-1) and 0 both clear it.
			if(cl>0)
				routePlanData.setClearToLand(true);
			else
				routePlanData.setClearToLand(false);
		}


	}



	
	/**
	 * This method is used to fill a Flight Plan object with all data obtained
	 * from the USI message.
	 */
	private void fillFields() {

		 // Copies the HDIFlightNotify into flightData field by field. Any exception, for example a
		 // short flight-rule string or a non-numeric level, is caught at the end and logged, and
		 // it leaves every field after the failing line at its default for this message.
		 final String loggerCaller = "fillFields()";

		final HDIFlightNotify flight = this.item;

		// The raw payload is attached first. Some flightData methods used later, such as
		// computeSpecialPointType and calculateExitTimeFromSector, work on data set here and
		// below.
		this.flightData.setFlight(this.item);
		this.flightData.setFlightRecNum(this.usiSubheader.FlightRecNum);
		this.flightData.setIsGround(false);

		// The air/ground mode set by setAirLandStatus takes priority. Only when it is neither
		// GROUND nor AIR does a positive gas value mark the flight as on the ground.
		if (getInstance().getAirLandStatus() == FlightViewerConstants.SYSTEM_STATUS.GROUND.ordinal()) {
			this.flightData.setIsGround(true);
		} else if (getInstance().getAirLandStatus() == FlightViewerConstants.SYSTEM_STATUS.AIR.ordinal()) {
			this.flightData.setIsGround(false);
		} else if (flight.getHdiItemLand().hasGas() && flight.getHdiItemLand().getGas() > 0) {
			this.flightData.setIsGround(true);
		}


		String flightID  = "";
		// An absent callsign gives an empty ID, which is logged and stored as the callsign.
		if(flight.getP1().hasCs()){
			flightID  = flight.getP1().getCs();
		}

		logger.logInfo(loggerCaller ,"Create FlightPlan with ID: " + flightID);

		try {

			this.flightData.setUsi(flight);
			this.flightData.setCallsignStr(flightID);

			
			// convert the byte array to string (FlightProceduralStatus)
			final String flightProceduralStatus = Utils.byteArrayToStringUTF8(
					Utils.getUsiValue(flight.getP1().hasFfs(), flight.getP1().getFfs()));
			
			// Sets the pending/active/live/terminated flags that fillFlagList, the parking-bay
			// choice and the arrival-time logic read further on.
			setProceduralStatus(flightProceduralStatus);

			// OLDI messages are stored only when the section exists. A missing oam or oas value is
			// passed as 0.
			if (flight.getP1().hasOldi()) {
				byte appoOam=0;
				final OldiSectionT appoOldi = flight.getP1().getOldi();
				if(flight.getP2().hasOam()) {
					appoOam=flight.getP2().getOam();
				}
				byte appoOas=0;
				if (flight.getP2().hasOas()) {
					appoOas=flight.getP2().getOas();
				}
				this.flightData.setOldiMessages(appoOldi,appoOam,appoOas); 
			}

			// Bit 5 of flstaleg gives checkedFlight, which gates the whole trajectory block and
			// the LRP index, and bit 6 gives the terminated flag.
			final boolean checkedFlight = Utils.getBit(
					Utils.getUsiValue(flight.getP1().hasFlstaleg(), flight.getP1().getFlstaleg()), 
					5) == 1;
			this.flightData.setCheckedFlight(checkedFlight);
			final boolean terminatedFlight = Utils.getBit(
					Utils.getUsiValue(flight.getP1().hasFlstaleg(), flight.getP1().getFlstaleg()),
					6) == 1;
			this.flightData.setTer(terminatedFlight);

			this.flightData.setGatOatSwitchStr("");
			// The gos value is read as an unsigned byte and stored as a one-character string.
			// Without the field, the switch stays empty.
			if (flight.getP1().getCoorfd().hasGos()) {
				this.flightData.setGatOatSwitchStr(String.valueOf((char) Utils.getUcharFromByte(
						flight.getP1().getCoorfd().getGos())));
			}

			this.flightData.setCallsignStr(flightID);

						
			// A flight counts as linked when its STN differs from ABSENT_STN. A missing STN
			// becomes ABSENT_STN, so it is not linked.
			this.flightData.setFlightLinked(Utils.getUsiValue(flight.getP1().hasStn(),
					flight.getP1().getStn(), FlightDbItem.ABSENT_STN.intValue()) != FlightDbItem.ABSENT_STN.intValue());
			this.flightData.setSystemTrackNumber(Utils.getUsiValue(flight.getP1().hasStn(),
					flight.getP1().getStn(), FlightDbItem.ABSENT_STN.intValue()));

			
			this.flightData.setMtsValue(0);
			// The MTS value defaults to 0 when absent. The template that fillFlagList and
			// fillCorrelationFields read is derived from it through getTemplate.
			if (flight.getTxHeadHdiNotify().getCoordInfo().getSectSt().hasMts()) {
				this.flightData.setMtsValue(flight.getTxHeadHdiNotify().getCoordInfo().getSectSt().getMts());
			}

			this.flightData.setTxFDir("");
			if (flight.getTxHeadHdiNotify().getDrawingArea().hasFlightDirection()) {
				this.flightData.setTxFDir("" + flight.getTxHeadHdiNotify().getDrawingArea().getFlightDirection());
			}

			this.flightData.setAxpar(false);
			final int valueAckAlarm = Utils.getUsiValue(
					flight.getTxHeadHdiNotify().hasSpareAckAlarm(),
					flight.getTxHeadHdiNotify().getSpareAckAlarm(), 0);
			// Only a value of exactly 1 sets the flag. Any other value, or an absent field, leaves
			// it false.
			if (valueAckAlarm == 1) {
				this.flightData.setAxpar(true);
			}

			this.flightData.setTxpar(false);
			final int valueArmTimerAlarm = Utils.getUsiValue(
					flight.getTxHeadHdiNotify().hasSpareArmTimerAlarm(),
					flight.getTxHeadHdiNotify().getSpareArmTimerAlarm(), 0);
			if (valueArmTimerAlarm == 1) {
				this.flightData.setTxpar(true);
			}
			

			this.flightData.setVaw((byte) 0);
			if (flight.getTxHeadHdiNotify().hasVawFlag()) {
				this.flightData.setVaw(flight.getTxHeadHdiNotify().getVawFlag());
			}

			// The log indexes mtsTemplateTable by the MTS value, so a value outside that table
			// throws here and ends the fill.
			logger.logDebug(loggerCaller, "fillField JSON flight: callsign="
                    + this.flightData.getCallsignStr() + ", mts="
					+ FlightViewerConstants.mtsTemplateTable[this.flightData.getMts().value()]);

			final String flightRule = Utils.byteArrayToStringUTF8(
					Utils.getUsiValue(flight.getP1().hasFr(), flight.getP1().getFr()));
			this.flightData.setFlightRule1(flightRule.substring(0, 1));
			this.flightData.setFlightRule2(flightRule.substring(1, 2));

			

			final byte[] ptas =
					Utils.getUsiValue(flight.getP1().hasPtas(), flight.getP1().getPtas());
			final String ptas_value = Utils.byteArrayToStringUTF8(ptas);
			// A blank PTAS is skipped. Otherwise the text is parsed and printed again, so "0250"
			// is stored as "250".
			if (!ptas_value.isBlank()) {
				final int ptasInt = Integer.parseInt(ptas_value);
				this.flightData.setPtas("" + ptasInt);
			}




			final byte[] rob_field = Utils.getUsiValue(flight.getP1().hasRob(), flight.getP1().getRob());
			final String rob = Utils.byteArrayToStringUTF8(rob_field);

			final byte[] rob_ext_field = Utils.getUsiValue(flight.getP2().hasRobextended(), flight.getP2().getRobextended());
			final String rob_ext = Utils.byteArrayToStringUTF8(rob_ext_field);

			// The route is the base route followed directly by the extended route, trimmed as a
			// whole.
			final String fullRoute = rob + rob_ext;
			this.flightData.setRoute(fullRoute.trim());			


			final byte[] maf_field = Utils.getUsiValue(flight.getP1().hasMaf(), flight.getP1().getMaf());				
			this.flightData.setMa_fix(Utils.byteArrayToStringUTF8(maf_field));
			
			final byte[] mal_field = Utils.getUsiValue(flight.getP1().hasMal(), flight.getP1().getMal());				
			String mal = Utils.byteArrayToStringUTF8(mal_field);
			mal = Utils.removeNotValidChar(mal);
			mal = mal.replace(" ", "");
			// Invalid characters and spaces are removed before parsing. An empty result leaves the
			// value unset, while leftover non-digit text throws and ends the fill.
			if (!mal.equals(""))
				this.flightData.setMal(Integer.parseInt(mal));

			

			int radarStatus = 0;
			if (flight.getP1().hasSta()) {
				radarStatus = flight.getP1().getSta();
			}
			// For sta 3 or 4 the sector comes from own; otherwise it comes from rop. An absent
			// field gives sector 0.
			if (radarStatus == 3 || radarStatus == 4) {
				this.flightData.setSectName( String.valueOf((Utils.getUsiValue(flight.getP1().hasOwn(), flight.getP1().getOwn(), 0))));
				this.flightData.setSectorIndex(Utils.getUsiValue(flight.getP1().hasOwn(), flight.getP1().getOwn(), 0));
			}else {	
				this.flightData.setSectName( String.valueOf((Utils.getUsiValue(flight.getP1().hasRop(), flight.getP1().getRop(), 0))));
				this.flightData.setSectorIndex(Utils.getUsiValue(flight.getP1().hasRop(), flight.getP1().getRop(), 0));
			}
			this.flightData.setFlightRadarState(radarStatus);

			this.flightData.setDestinationAerodrome(Utils.byteArrayToStringUTF8(
					Utils.getUsiValue(flight.getP1().hasDes(), flight.getP1().getDes())));


			// Byte 1 holds the arrival runway and byte 0 the departure runway. A byte of -1 leaves
			// that side unset.
			final byte[] cdbCodedRwy = Utils.getUsiValue(flight.getP1().hasRwy(), flight.getP1().getRwy());
			if (cdbCodedRwy[1] != -1) {
				this.flightData.setArrRWYStr(convertFromCdbCodedRwy(cdbCodedRwy, "ARR"));
			}



			


			// The raw procedural code is translated by convertProceduralStateToFdmProceduralState.
			// For example, VT becomes PN, and unknown codes become empty.
			this.flightData.setFlightFdmProceduralState(convertProceduralStateToFdmProceduralState(flightProceduralStatus));

			this.flightData.setWakeTurbulenceCategory(Utils.getUsiValue(
					flight.getP1().hasTct(), flight.getP1().getTct(), 0));



			// Cleaned the same way as mal: invalid characters and spaces are removed, and an empty
			// result is skipped.
			String alvStr = Utils.byteArrayToStringUTF8(Utils.getUsiValue(flight.getP1().hasAlv(), flight.getP1().getAlv()));
			alvStr = Utils.removeNotValidChar(alvStr);
			alvStr = alvStr.replace(" ", "");
			if (!alvStr.equals(""))
				this.flightData.setAuthorizedLevelInt(Integer.parseInt(alvStr));


			this.flightData.setXflLevel(Utils.getUsiValue(
					flight.getTxHeadHdiNotify().hasXflLevel(),
					flight.getTxHeadHdiNotify().getXflLevel(), 0));

			this.flightData.setPelLevel(Utils.getUsiValue(
					flight.getTxHeadHdiNotify().hasPelLevel(),
					flight.getTxHeadHdiNotify().getPelLevel(), 0));

			final int value = Utils.getUsiValue(
					flight.getTxHeadHdiNotify().hasSpareArmTimerAlarm(),
					flight.getTxHeadHdiNotify().getSpareArmTimerAlarm(), 0);
			// The coordination timer uses bit 0 of the same alarm field that set txpar above, so
			// an odd value such as 3 sets the timer while txpar stays false.
			this.flightData.setCoordTimer(BigInteger.valueOf(value).testBit(0));

			this.flightData.setLchValue(Utils.getUsiValue(
					flight.getP1().getCdpuseflag().hasLch(), 
					flight.getP1().getCdpuseflag().getLch(), 0));

			this.flightData.setLciValue(0);
			// Only 0 or 1 is accepted for lci. Any other value leaves the 0 set just above.
			if ((Utils.getUsiValue(
					flight.getP1().getCdpuseflag().hasLci(), 
					flight.getP1().getCdpuseflag().getLci(), 0) == 0)
					||
					(Utils.getUsiValue(
							flight.getP1().getCdpuseflag().hasLci(), 
							flight.getP1().getCdpuseflag().getLci(), 0) == 1)
					) {
				this.flightData.setLciValue(Utils.getUsiValue(
						flight.getP1().getCdpuseflag().hasLci(), 
						flight.getP1().getCdpuseflag().getLci(), 0));
			}

			this.flightData.setMyNextRespNameStr(String.valueOf(Utils.getUsiValue(
					flight.getP1().hasNow(), flight.getP1().getNow())));

			

			// The frequency source depends on the status. For 3 or 4 it is the sector frequency of
			// the next owner, looked up by name. For 6 the table index is rop. For any other
			// status the index is ngs, but only when ngs is greater than 2.
			final int flightStatus = Utils.getUsiValue(flight.getP1().hasSta(), flight.getP1().getSta());

			int idxFreq=-1;
			String frequency = "";
			if (flightStatus == 3 || flightStatus == 4) {
				if (!this.flightData.getMyNextRespNameStr().isEmpty()) {   
					frequency = ConfigurationDataBlackBoard.getSectorFreq(
							this.flightData.getMyNextRespNameStr());
				}
			} else {
				if (flightStatus == 6) {
					idxFreq = Utils.getUsiValue(flight.getP1().hasRop(), flight.getP1().getRop());                    
				}else {
					if ((Utils.getUsiValue(flight.getP1().getCoorfd().hasNgs(), 
							flight.getP1().getCoorfd().getNgs(), 0) > 2)) {
						idxFreq = Utils.getUsiValue(flight.getP1().getCoorfd().hasNgs(), flight.getP1().getCoorfd().getNgs(), 0);
					}

				}

				if (idxFreq != -1) {
					frequency = FrequencyTableElaboration.getInstance().findFreq(idxFreq);
				}
				// The index is stored only for statuses other than 3 and 4. It stays -1 when no
				// index applies, and then no table lookup is made.
				this.flightData.setIndexFreqFlight(""+idxFreq);
			}

			this.flightData.setFrequency(frequency);
			
			if(flight.getP2().hasNfreq()) {
				// A blank next-FIR frequency is ignored, which keeps the default from the fresh
				// flightData.
				final String valu = new String(Utils.getUsiValue(flight.getP2().hasNfreq(),flight.getP2().getNfreq())).trim();
				if (!valu.isEmpty()) {
					this.flightData.setNextFirFrequency(valu);
				}
			}
			
			if(flight.getP2().hasSpare6K()) {
				this.flightData.setSpare6K(flight.getP2().getSpare6K());
			}


			this.flightData.setNextFir(new String(Utils.getUsiValue(flight.getP1().hasNfr(), flight.getP1().getNfr())));

			this.flightData.setCcs(Utils.getUsiValue(flight.getP2().getAds().hasCcs(), flight.getP2().getAds().getCcs()));
			this.flightData.setAcs(Utils.getUsiValue(flight.getP2().getAds().hasAcs(), flight.getP2().getAds().getAcs()));
			this.flightData.setMce(Utils.getUsiValue(flight.getP2().getAds().hasMce(), flight.getP2().getAds().getMce(),0));
			this.flightData.setNda(Utils.getUsiValue(flight.getP2().getAds().hasNda(), flight.getP2().getAds().getNda()));
			this.flightData.setCca(Utils.getUsiValue(flight.getP2().getAds().hasCca(), flight.getP2().getAds().getCca()));
			
			this.flightData.setRmuds(Utils.getUsiValue(flight.getP2().hasRmuds(),flight.getP2().getRmuds()));
			this.flightData.setCxuds(Utils.getUsiValue(flight.getP2().hasCxuds(),flight.getP2().getCxuds()));
			this.flightData.setLogontype(Utils.getUsiValue(flight.getP2().getCfologflag().hasLogontype(),flight.getP2().getCfologflag().getLogontype(),0));
			this.flightData.setCts(Utils.getUsiValue(flight.getP2().getTmoFlags().hasCts(),(byte) flight.getP2().getTmoFlags().getCts()));
			this.flightData.setVcuds(Utils.getUsiValue(flight.getP2().hasVcuds(),flight.getP2().getVcuds()));
			this.flightData.setVcdds(Utils.getUsiValue(flight.getP2().hasVcdds(),flight.getP2().getVcdds()));

			this.flightData.setScuds(Utils.getUsiValue(flight.getP2().hasScuds(),flight.getP2().getScuds()));
			this.flightData.setCmuds(Utils.getUsiValue(flight.getP2().hasCmuds(),flight.getP2().getCmuds()));
			this.flightData.setTcuds(Utils.getUsiValue(flight.getP2().hasTcuds(),flight.getP2().getTcuds()));
			this.flightData.setRmdds(Utils.getUsiValue(flight.getP2().hasRmdds(),flight.getP2().getRmdds()));
			this.flightData.setScdds(Utils.getUsiValue(flight.getP2().hasScdds(),flight.getP2().getScdds()));
						
			this.flightData.setnAiuds(Utils.getUsiValue(flight.getP2().hasNaiuds(),flight.getP2().getNaiuds()));
			this.flightData.setnAidds(Utils.getUsiValue(flight.getP2().hasNaidds(),flight.getP2().getNaidds()));

			this.flightData.setSqKCondition();

			this.flightData.setFlightCategory(Utils.getUsiValue(flight.getP1().hasFlc(), flight.getP1().getFlc()));
			this.flightData.setNoApmAlarm(false);
			if (flight.getP2().hasAm()) {
				if (flight.getP2().getAm().getApam() == 1) {
					this.flightData.setNoApmAlarm(true);
				}
			}

			// Both the absent marker and 65535 store 0 as the computed take-off time.
			final int computedTakeOffTime = Utils.getUsiValue(flight.getP1().getCoorfd().hasCtot(), flight.getP1().getCoorfd().getCtot(), FlightDbItem.ABSENT_INT.intValue());
			if (computedTakeOffTime == FlightDbItem.ABSENT_INT.intValue() ||
					computedTakeOffTime == 65535) {
				this.flightData.setComputedTakeOffTime(0);
			} else {
				this.flightData.setComputedTakeOffTime(computedTakeOffTime);
			}

			this.flightData.setDepartureAerodrome(Utils.byteArrayToStringUTF8(Utils.getUsiValue(
					flight.getP1().hasDep(), flight.getP1().getDep())));
			// EOBT is divided by 4; an absent EOBT gives 0.
			this.flightData.setOffBlockTime(Utils.getUsiValue(flight.getP1().hasEobt(), flight.getP1().getEobt(), 0) / 4);

			// Entries 1 to 4 of the flight-time list are read, so the list must have at least 5
			// entries or the fill ends here.
			final ArrayList<Integer> fliTime = flight.getP1().getFlitime();
			this.flightData.setElapsedTime(fliTime.get(1));
			this.flightData.setExtimatedTimeOfArrival(fliTime.get(2));
			this.flightData.setExtimateTimeNaturalLanding(fliTime.get(3));
			this.flightData.setExtimateTimeLanding(fliTime.get(4));

			this.flightData.setAircraftType(Utils.byteArrayToStringUTF8(Utils.getUsiValue(
					flight.getP1().hasAty(), flight.getP1().getAty())));

			// The departure runway is set this late but from the same bytes read earlier for the
			// arrival runway.
			if (cdbCodedRwy[0] != -1) {
				this.flightData.setDepRWYStr(convertFromCdbCodedRwy(cdbCodedRwy, "DEP"));
			}

			this.flightData.setPointSection(flight.getTraj());
			this.flightData.setPointIndex(Utils.getUsiValue(flight.hasPointIndex(), flight.getPointIndex()),
					flight.getPointIndexMaxSize());

			
			// Worked example: an lrp of 3 on a checked flight gives LRP index 2. An lrp of 0 or
			// 0xFF, or an unchecked flight, gives -1, meaning that no point has been reported.
			final int lrp = Utils.getUsiValue(flight.getP1().hasLrp(), flight.getP1().getLrp());
			if (checkedFlight && lrp != 0XFF && lrp >= 1) {
				this.flightData.setLrpIndex(lrp-1);
			} else {
				this.flightData.setLrpIndex(-1);
			}
			final StringBuilder route = new StringBuilder();



			// pnb is the expected number of points. The loop stops earlier at the first point
			// whose name is five spaces, and it cuts trajFixNumb down to that index.
			int trajFixNumb = Utils.getUsiValue(flight.getP1().hasPnb(), flight.getP1().getPnb());
			ArrayList<TrajItemT> traj = null;
			int lastReportFixIndex = -1;

			if (checkedFlight) {
				lastReportFixIndex = this.flightData.getLrpIndex();
				traj = flight.getP2().getTrajectory();
				// The two trajectory lists are joined so the loop can index past the first list.
				// After this call, traj is the same list object that getTrajectory returns.
				traj.addAll(flight.getP2().getTrajectory2());

				boolean endTraj = false;
				for (int i = 0; i < trajFixNumb && !endTraj; i++) {
					// A five-space name marks the end of the real points. For example, with pnb 10
					// and a blank name at index 7, only points 0 to 6 are used.
					if (Utils.byteArrayToStringUTF8(traj.get(i).getPn()).equals("     ")) {
						endTraj = true;
						trajFixNumb = i;
					} else {
						route.append(Utils.byteArrayToStringUTF8(traj.get(i).getPn()));
						route.append(" ");
					}

					// The complementary data is split at 50: points 0 to 49 come from the first
					// list and later points from the second list at index i minus 50. Any non-zero
					// col, ssl, lsa, law or lof value marks the flight with STR.
					if (i < 50) {
						final ComplTrajItemT my_point = flight.getP2().getComplTraj().get(i);
						if ((my_point.getCol() != 0) || (my_point.getSsl() != 0) || (my_point.getLsa() != 0)
								|| (my_point.getLaw() != 0) || (my_point.getLof() != 0)) {
							this.flightData.setSTR(true);
						}
					} else {
						final int idx = i - 50;
						final ComplTrajItemT my_point = flight.getP2().getComplTraj2().get(idx);
						if ((my_point.getCol() != 0) || (my_point.getSsl() != 0) || (my_point.getLsa() != 0)
								|| (my_point.getLaw() != 0) || (my_point.getLof() != 0)) {
							this.flightData.setSTR(true);
						}
					}
				}


				// The fixes string lists every point name followed by one space, with the trailing
				// space kept.
				this.flightData.setTrajectoryFixes(route.toString());			
				// It receives the point count already cut at the first blank name, so blank points
				// are never converted.
				fillPointArray(traj,lastReportFixIndex,trajFixNumb);
				this.flightData.setFlightPointsNum(trajFixNumb);

				this.flightData.computeSpecialPointType();


				// Tactical points are converted only when some are present. Like the main
				// trajectory, they depend on checkedFlight.
				final ArrayList<TrajItemT> trajTact=flight.getTacticalTrajectory();
				if (trajTact.size()>0) {
					fillPointTactTrjArray(trajTact, this.flightData.getLrpIndex());	
				}

			}
			// Runs for every flight, checked or not, after the points are filled.
			this.flightData.calculateExitTimeFromSector();

			this.flightData.setSidStr(Utils.trimSpaceEndString(Utils.byteArrayToStringUTF8(Utils.getUsiValue(
					flight.getP1().hasSid(), flight.getP1().getSid()))));

			// frtp indexes the joined trajectory. It is used only when it lies inside the list,
			// otherwise the SID junction point stays empty.
			final int frtp = Utils.getUsiValue(flight.getP2().hasFrpt(), flight.getP2().getFrpt());

			final ArrayList<TrajItemT> traj1 = flight.getP2().getTrajectory();

			if (flight.getP2().getTrajectory2() != null && flight.getP2().getTrajectory2().size() > 0) {
				traj1.addAll(flight.getP2().getTrajectory2());
			}

			String sidPointNameString = "";
			if (traj1 != null && frtp >= 0 && traj1.size() > frtp && traj1.get(frtp) != null) {
				final byte[] pointName = traj1.get(frtp).getPn();
				sidPointNameString =  Utils.byteArrayToStringUTF8(pointName);
			} 
			this.flightData.setSidJunctionPoint(sidPointNameString);
			
			String plannedLevelString = Utils.byteArrayToStringUTF8(
					Utils.getUsiValue(flight.getP1().hasPlv(), flight.getP1().getPlv()));
			plannedLevelString = Utils.removeNotValidChar(plannedLevelString);
			plannedLevelString = plannedLevelString.replace(" ", "");
			// The planned level is cleaned like mal and stored as a short. Text that still is not
			// numeric throws.
			if (!plannedLevelString.equals("")) {
				this.flightData.setPlannedLevelInt(Short.parseShort(plannedLevelString));
			}

			this.flightData.setExtimatedTimeOfDeparture(Utils.getUsiValue(
					flight.getP1().hasEtietd(), flight.getP1().getEtietd(), 0) / 4);

			

			// Only the low 7 bits of the RVSM field are kept (see decodeRvsm).
			final int rvsm_value = decodeRvsm(Utils.getUsiValue(flight.getP1().getCoorfd().hasRvsm(), flight.getP1().getCoorfd().getRvsm()));
			this.flightData.setRvsmValue(rvsm_value);

			// The four SSR codes default to DUMMY_SSR when absent, which decodeSSR turns into five
			// blanks.
			final String assr = decodeSSR(Utils.getUsiValue(flight.getP1().hasSsr(), flight.getP1().getSsr(), FlightDbItem.DUMMY_SSR.intValue()));
			final String pssr = decodeSSR(Utils.getUsiValue(flight.getP1().hasPssr(), flight.getP1().getPssr(), FlightDbItem.DUMMY_SSR.intValue()));
			final String nssr = decodeSSR(Utils.getUsiValue(flight.getP1().hasNssr(), flight.getP1().getNssr(), FlightDbItem.DUMMY_SSR.intValue()));
			final String bssr = decodeSSR(Utils.getUsiValue(flight.getP2().hasBckssr(), flight.getP2().getBckssr(), FlightDbItem.DUMMY_SSR.intValue()));
			this.flightData.setCsi(Utils.getUsiValue(flight.getP1().hasCsi(), flight.getP1().getCsi(), FlightDbItem.ABSENT_INT.intValue()));
			this.flightData.setLss(Utils.getUsiValue(flight.getP1().hasLss(), flight.getP1().getLss(), FlightDbItem.ABSENT_INT.intValue()));

			this.flightData.setAssr(assr);
			this.flightData.setPssr(pssr);
			this.flightData.setNssr(nssr);
			this.flightData.setBckSsr(bssr);


			// This must follow the SSR setters above, because calculateSsrNotConformance reads the
			// decoded codes back from flightData.
			final String ssrCodeNotConformance = calculateSsrNotConformance(flight);
			this.flightData.setSsrCodeNotConformance(ssrCodeNotConformance);

			this.flightData.setCpb(
					Utils.getUsiValue(flight.getP2().hasCpb(), flight.getP2().getCpb(), 0) == 1);

			byte[] cdbCodedExtPkbay = null;
			if (flight.getP2().hasEpb()) {
				cdbCodedExtPkbay=flight.getP2().getEpb();
			}

			// With cpb set to 1, bytes 0 to 3 of epb give the departure bay and bytes 4 to 7 give
			// the arrival bay.
			if (Utils.getUsiValue(flight.getP2().hasCpb(), flight.getP2().getCpb(), 0) == 1) {
				this.flightData.setArrPBStr(convertCdbCodedExtPkbayToArrPkbay(cdbCodedExtPkbay));
				this.flightData.setDepPBStr(convertCdbCodedExtPkbayToDepPkbay(cdbCodedExtPkbay));
			} else {
				String depPkb = "";
				String arrPkb = "";
				// Otherwise the whole epb text is one bay. It goes to departure while the flight
				// is neither live nor terminated, and to arrival afterwards.
				if (!this.flightData.isLive() && !this.flightData.isTerminated()){
					depPkb = Utils.trimSpaceAndZeroesEndString(Utils.byteArrayToStringUTF8(cdbCodedExtPkbay));
					// Text longer than 5 characters is cut to its first 4, while a 5-character
					// value is kept as it is.
					if (depPkb.length() > 5)
						depPkb = depPkb.substring(0, 4);
				}else {
					arrPkb = Utils.trimSpaceAndZeroesEndString(Utils.byteArrayToStringUTF8(cdbCodedExtPkbay));
					if (arrPkb.length() > 5)
						arrPkb = arrPkb.substring(0, 4);
				}
				this.flightData.setArrPBStr(arrPkb);
				this.flightData.setDepPBStr(depPkb);
			}

			if(flight.getP1().hasStx()) {
				final String stsString = Utils.trimSpaceAndZeroesEndString(Utils.byteArrayToStringUTF8(flight.getP1().getStx()));
				this.flightData.setStsFieldStr(stsString);
			} else {
				this.flightData.setStsFieldStr("");
			}
			
			if (flight.getP2().hasNewSTX()) {
				String stsString = Utils.trimSpaceAndZeroesEndString(Utils.byteArrayToStringUTF8(flight.getP2().getNewSTX()));
				// Every backslash is doubled, so A\B is stored as A\\B. The same is done for ltx
				// further down.
				stsString = stsString.replace("\\", "\\\\"); // replace(str, '\', '\\')
				this.flightData.setNewFreeText(stsString);
			} else {
				this.flightData.setNewFreeText("");
			}

			// Slot time and push-back authorization are divided by 4 like the other times; absent
			// values give 0.
			this.flightData.setSlotTime(Utils.getUsiValue(flight.getP1().hasSlt(), flight.getP1().getSlt(), 0) / 4);
			this.flightData.setAuthPushBack(Utils.getUsiValue(flight.getP2().hasApb(), flight.getP2().getApb(), 0) / 4);
			this.flightData.setAdsu(Utils.getUsiValue(flight.getP1().hasAdsu(), flight.getP1().getAdsu(), 0));

			// Only a live flight with an etietd value gets an actual departure time, etietd
			// divided by 4. Every other case stores 0x7FFF.
			if (this.flightData.isLive()) {
				if(flight.getP1().hasEtietd()) {
					this.flightData.setActualTimeOfDeparture(flight.getP1().getEtietd() / 4);
				}else {
					this.flightData.setActualTimeOfDeparture(0x7FFF);
				}
			} else {
				this.flightData.setActualTimeOfDeparture(0x7FFF);
			}

			this.flightData.setStar(Utils.trimSpaceEndString(Utils.byteArrayToStringUTF8(Utils.getUsiValue(
					flight.getP1().hasStar(), flight.getP1().getStar()))));


			// The STAR junction point uses the same bounds check as the SID one, with lrtp as the
			// index.
			final int lrtp = Utils.getUsiValue(flight.getP2().hasLrpt(), flight.getP2().getLrpt());
			final ArrayList<TrajItemT> traj2 = flight.getP2().getTrajectory();
			if (flight.getP2().getTrajectory2() != null && flight.getP2().getTrajectory2().size() > 0) {
				traj2.addAll(flight.getP2().getTrajectory2());				
			}
			String pointNameString = "";
			if (traj2 != null && lrtp != -1 && traj2.size() > lrtp && traj2.get(lrtp) != null) {
				final byte[] pointName = traj2.get(lrtp).getPn();
				pointNameString =  Utils.byteArrayToStringUTF8(pointName);
			} 
			this.flightData.setStarJunctionPoint(pointNameString);


			// For a terminated flight, the arrival time is the ETO of point pnb-1. Example: pnb 55
			// gives index 54, which is 50 or more, so the ETO comes from entry 4 of trajectory2.
			int  idxAta = Utils.getUsiValue(flight.getP1().hasPnb(), flight.getP1().getPnb());
			int etoVal;
			if ( this.flightData.isTerminated() && idxAta > 0) {
				if ((idxAta - 1) < 50 ) {
					etoVal = (flight.getP2().getTrajectory().get(idxAta-1).getEto()) / 4;

				} else {
					idxAta = idxAta - 50;
					etoVal = (flight.getP2().getTrajectory2().get(idxAta-1).getEto()) / 4;
				}
				this.flightData.setActualTimeOfArrival(etoVal);
			}else {
				this.flightData.setActualTimeOfArrival(0x7FFF);
			}

			this.flightData.setDatalinkEquipment("N");
			// Bit 11 of field10A selects J; otherwise N is stored.
			if (Utils.getBit(
					Utils.getUsiValue(flight.getP2().getIcaoEquipment().hasField10A(),
					flight.getP2().getIcaoEquipment().getField10A()), 11)
				== 1){
				this.flightData.setDatalinkEquipment("J");
			}else {
				this.flightData.setDatalinkEquipment("N");
			}
			
			if(flight.getP1().hasAcnr()) {
				this.flightData.setNum_ac(Utils.getUsiValue(flight.getP1().hasAcnr(), flight.getP1().getAcnr()));
			}
			
			this.flightData.setEquipment833Status(Utils.getUsiValue(flight.getP1().getCoorfd().hasEqs(),
																	flight.getP1().getCoorfd().getEqs()));
			this.flightData.setEquipment833Permission(Utils.getUsiValue(flight.getP1().getCoorfd().hasEqp(),
																		flight.getP1().getCoorfd().getEqp()));

			this.flightData.setMdsIntValue(Utils.getUsiValue(flight.getP2().getCdpFlag1().hasMds(), flight.getP2().getCdpFlag1().getMds(), 0));
			this.flightData.setAcf(Utils.getUsiValue(flight.getP2().getCdpFlag1().hasAcf(), flight.getP2().getCdpFlag1().getAcf(), 0));
			this.flightData.setMse(Utils.getUsiValue(flight.getP2().getMsegnsFlagStr().hasMse(), flight.getP2().getMsegnsFlagStr().getMse(), 0));
			this.flightData.setGnss(Utils.getUsiValue(flight.getP2().getMsegnsFlagStr().hasGns(), flight.getP2().getMsegnsFlagStr().getGns(), 0));
			this.flightData.setMes(Utils.getUsiValue(flight.getP2().getMsegnsFlagStr().hasMes(), flight.getP2().getMsegnsFlagStr().getMes(), 0));

			this.flightData.setRegistrationNumber(Utils.byteArrayToStringUTF8(Utils.getUsiValue(flight.getP1().hasReg(), flight.getP1().getReg())));

			// A present, non-empty rfl is parsed as a short and printed again, so "0350" becomes
			// "350". Text that is not numeric throws.
			if (flight.getP1().hasRfl()) {
				final String rfl = Utils.byteArrayToStringUTF8(flight.getP1().getRfl());
				if (!rfl.isEmpty()) {
					this.flightData.setRequestedFlightLevelInt(""+Short.parseShort(Utils.byteArrayToStringUTF8(flight.getP1().getRfl())));
				}else {
					this.flightData.setRequestedFlightLevelInt("");
				}
			} else {
				this.flightData.setRequestedFlightLevelInt("");
			}
			
			// The next fix is the point after the last reported one, but only when such a point
			// exists within the trimmed count. Example: LRP index 2 with 6 points gives point 3.
			if (lastReportFixIndex > -1 && lastReportFixIndex < trajFixNumb - 1) {
				if (traj != null && traj.get(lastReportFixIndex + 1).hasPn()) {
					this.flightData.setNextRouteFix(Utils.byteArrayToStringUTF8(traj.get(lastReportFixIndex + 1).getPn()));
				}else {
					this.flightData.setNextRouteFix("");
				}
				
				if (traj != null && traj.get(lastReportFixIndex + 1).hasEto()) {
					this.flightData.setNextRouteFixETO(traj.get(lastReportFixIndex + 1).getEto() / 4);
				}
				else {
					this.flightData.setNextRouteFixETO(0);
				}
			}

			// Bit 0x2000 of the coordination flags gives a BRNAV value of 1. Otherwise pnv equal
			// to 1 gives 2, and 0 is stored when neither is set.
			final boolean navFlag = (Utils.getUsiValue(flight.getP1().getCoorfd().hasFlags(),
					flight.getP1().getCoorfd().getFlags(), 0) & 0x2000) == 0x2000;

			final boolean pnvFlag = Utils.getUsiValue(flight.getP2().getCdpFlag1().hasPnv(),
					flight.getP2().getCdpFlag1().getPnv(), 0) == 1;

			this.flightData.setBrnavIntValue(0);
			if (navFlag) {
				this.flightData.setBrnavIntValue(1);
			} else if (pnvFlag){
				this.flightData.setBrnavIntValue(2);
			}else {
				this.flightData.setBrnavIntValue(0);
			}
			
			this.flightData.setAssignHDG(FlightDbItem.ABSENT_INT);
			// An hdg of 65535 is not treated as a heading and leaves ABSENT_INT in place.
			if (flight.getP1().getCoorfd().hasHdg() && flight.getP1().getCoorfd() != null &&
					flight.getP1().getCoorfd().getHdg() != 65535) {
				this.flightData.setAssignHDG(flight.getP1().getCoorfd().getHdg());
			}

			this.flightData.setOwnerSymbol(Utils.getUsiValue(flight.getP1().hasOwn(), flight.getP1().getOwn()));
			this.flightData.setNextOwnerSymbol(Utils.getUsiValue(flight.getP1().hasNow(),flight.getP1().getNow()));

			this.flightData.setCsDrawing(Utils.getUsiValue(
					flight.getTxHeadHdiNotify().getDrawingArea().hasCallSignDrow(),
					flight.getTxHeadHdiNotify().getDrawingArea().getCallSignDrow()));

			// Bit 0x0004 of the same coordination flags sets clr to 1.
			final boolean clearanceFlag = (Utils.getUsiValue(flight.getP1().getCoorfd().hasFlags(),
					flight.getP1().getCoorfd().getFlags(), 0) & 0x0004) == 0x0004;
			this.flightData.setClr(0);
			if (clearanceFlag) {
				this.flightData.setClr(1);
			}

			this.flightData.setCoordinationStatus(Utils.getUsiValue(flight.getP2().hasCst(), flight.getP2().getCst()));
			this.flightData.setRequiredNavigationPerformance(Utils.getUsiValue(flight.getP2().hasRnp(),
					flight.getP2().getRnp()));

			this.flightData.setHeadingModality(Utils.getUsiValue(flight.getP2().hasHdm(), flight.getP2().getHdm()));

			this.flightData.setSpeedAssignementFlag(Utils.getUsiValue(flight.getP2().getTmoFlags().hasSaf(),
					flight.getP2().getTmoFlags().getSaf(), FlightDbItem.ABSENT_INT.intValue()));
			this.flightData.setSpeedRestriction(Utils.getUsiValue(flight.getP1().getCoorfd().hasSpd(),
					flight.getP1().getCoorfd().getSpd(), FlightDbItem.ABSENT_INT.intValue()));
			this.flightData.setSpeedCancellation(Utils.getUsiValue(flight.getP1().getSpdsct().hasSpc(),
					flight.getP1().getSpdsct().getSpc(), 0));
			this.flightData.setSpeedUnit(Utils.getUsiValue(flight.getP1().getSpdsct().hasSun(),
					flight.getP1().getSpdsct().getSun(), FlightDbItem.ABSENT_INT.intValue()));
			this.flightData.setTimespd(Utils.getUsiValue(flight.getP1().hasTimespd(),
					flight.getP1().getTimespd(), FlightDbItem.ABSENT_INT.intValue()));

			
			// An absent arc, or the value 32768, stores 0 for both the rate and its indicator. The
			// min/max and indicator fields are read only when a real rate exists.
			if (!flight.getP1().hasArc() || flight.getP1().getArc() == 32768) {
				this.flightData.setAssignRateClimb((short) 0);
				this.flightData.setRateClimIndValue(0);

			} else {
				this.flightData.setAssignRateClimb((short) flight.getP1().getArc());
				this.flightData.setArcMinMax(Utils.getUsiValue(flight.getP2().getCfologflag().hasAmm(), flight.getP2().getCfologflag().getAmm(), FlightDbItem.ABSENT_INT.intValue()));
				this.flightData.setRateClimIndValue(Utils.getUsiValue(flight.getP2().hasRateClimInd(), flight.getP2().getRateClimInd(), FlightDbItem.ABSENT_INT.intValue()));
			}
			
			this.flightData.setWcp(Utils.getUsiValue(flight.getP1().hasWcp(), flight.getP1().getWcp(), 0));
			// The mcp value and its decoded code are stored only when wcp is 1.
			if (this.flightData.getWcp() == 1) {
				this.flightData.setMcp(Utils.getUsiValue(flight.getP2().hasMcp(), flight.getP2().getMcp(), 0));

				final String mcpCode = decodeSSR(Utils.getUsiValue(flight.getP2().hasMcp(),
						flight.getP2().getMcp(), FlightDbItem.DUMMY_SSR.intValue()));
				this.flightData.setMCP_Code(mcpCode);
			}
			
			this.flightData.setSCH_CCMAS(Utils.getUsiValue(flight.getP2().hasSch(), flight.getP2().getSch(), 0));

			this.flightData.setManouvreTypeValue(Utils.getUsiValue(flight.getP2().getMnv().hasMvt(), flight.getP2().getMnv().getMvt()));
			// The manoeuvre type selects the fields to read. Type 1 takes the destination point,
			// types 2 and 4 take the heading, and type 3 takes both.
			if (this.flightData.getManouvreType().value() == 1) {
				this.flightData.setManouvreDestinationPointName(Utils.getUsiValue(flight.getP2().getMnv().hasDpn(), flight.getP2().getMnv().getDpn()));
			}else if ((this.flightData.getManouvreType().value() == 2) || (this.flightData.getManouvreType().value() == 4)) {
				this.flightData.setManouvreHeading(Utils.getUsiValue(flight.getP2().getMnv().hasHdg(), flight.getP2().getMnv().getHdg(), FlightDbItem.ABSENT_INT.intValue()));
			}else if (this.flightData.getManouvreType().value() == 3) {
				this.flightData.setManouvreDestinationPointName(Utils.getUsiValue(flight.getP2().getMnv().hasDpn(), flight.getP2().getMnv().getDpn()));
				this.flightData.setManouvreHeading(Utils.getUsiValue(flight.getP2().getMnv().hasHdg(), flight.getP2().getMnv().getHdg(), FlightDbItem.ABSENT_INT.intValue()));
			}
			// A type-2 manoeuvre without a heading is reset to type 0.
			if (this.flightData.getManouvreType().value() == 2 && this.flightData.getManouvreHeading() == FlightDbItem.ABSENT_INT.intValue()) {
				this.flightData.setManouvreTypeValue(0);
			}

			this.flightData.setManouvreDirectRouteUpstreamSector(Utils.getUsiValue(flight.getP2().getMnv().hasDctup(), flight.getP2().getMnv().getDctup()));
			this.flightData.setManouvreDirectRouteDownstreamSector(Utils.getUsiValue(flight.getP2().getMnv().hasDctdown(), flight.getP2().getMnv().getDctdown()));
			this.flightData.setManouvreDirectRouteStatusValue(Utils.getUsiValue(flight.getP2().getMnv().hasDctstatus(), flight.getP2().getMnv().getDctstatus()));
			this.flightData.setManouvreOLDDestinationPointName(Utils.getUsiValue(flight.getP2().getMnv().hasOlddpn(), flight.getP2().getMnv().getOlddpn()));

			this.flightData.setManouvreTime(Utils.getUsiValue(flight.getP2().getMnv().hasTime(), flight.getP2().getMnv().getTime(), FlightDbItem.ABSENT_INT.intValue()));

			this.flightData.setXflDrawingValue(Utils.getUsiValue(flight.getTxHeadHdiNotify().getDrawingArea().hasXflDrow(),
																flight.getTxHeadHdiNotify().getDrawingArea().getXflDrow()));

			this.flightData.setPelDrawingValue(Utils.getUsiValue(flight.getTxHeadHdiNotify().getDrawingArea().hasPelDrow(),
																flight.getTxHeadHdiNotify().getDrawingArea().getPelDrow()));

			this.flightData.setCooDrawingValue(Utils.getUsiValue(flight.getTxHeadHdiNotify().getDrawingArea().hasCooDrow(),
																flight.getTxHeadHdiNotify().getDrawingArea().getCooDrow()));

			this.flightData.setStartupClearance(Utils.getUsiValue(flight.getP2().hasNsc(), flight.getP2().getNsc(), FlightDbItem.ABSENT_INT.intValue()));
			this.flightData.setTaxiClearance(Utils.getUsiValue(flight.getP2().hasNtc(), flight.getP2().getNtc(), FlightDbItem.ABSENT_INT.intValue()));
			this.flightData.setPushBackClearance(Utils.getUsiValue(flight.getP2().hasNpb(), flight.getP2().getNpb(), FlightDbItem.ABSENT_INT.intValue()));
			this.flightData.setNsc(Utils.getUsiValue(flight.getP2().hasNsc(), flight.getP2().getNsc(), FlightDbItem.ABSENT_INT.intValue()));

			this.flightData.setTacEventValue(Utils.getUsiValue(flight.getP1().getTac().hasTacEvent(), 
									flight.getP1().getTac().getTacEvent(), FlightDbItem.ABSENT_INT.intValue()));
			// LN_PB sets line-up clearance. ST forces startup clearance to 1, overriding the nsc
			// value stored just above.
			if(this.flightData.getTacEvent() == TacEvent.LN_PB){
				this.flightData.setLineUpClearance(true);
			}else{
				if(this.flightData.getTacEvent() == TacEvent.ST){
					this.flightData.setStartupClearance(1);
				}
				this.flightData.setLineUpClearance(false);
			}
			this.flightData.computeExtTacEvent();
			// computeExtTacEvent must run first. With an extended event of N, the time is 0;
			// otherwise the rsc value is used.
			if(this.flightData.getExtTacEvent() == ExtTacEvent.N){
				this.flightData.setTacTime(0);
			}else{
				this.flightData.setTacTime(Utils.getUsiValue(flight.getP2().hasRsc(), flight.getP2().getRsc(), FlightDbItem.ABSENT_INT.intValue()));
			}

			// The same tam value is passed to three setters.
			this.flightData.setTam(Utils.getUsiValue(flight.getP1().hasTam(), flight.getP1().getTam()));
			this.flightData.setTamQtr(Utils.getUsiValue(flight.getP1().hasTam(), flight.getP1().getTam()));
			this.flightData.setTamKota(Utils.getUsiValue(flight.getP1().hasTam(), flight.getP1().getTam()));

			this.flightData.setLdva(Utils.getUsiValue(
									flight.getP2().hasSparecxtime(), flight.getP2().getSparecxtime()));

			if(flight.getP2().hasIcaoEquipment()) {
			    this.flightData.setIcaoEquipment(flight.getP2().getIcaoEquipment());
			} else {
			    this.flightData.setIcaoEquipment(null);
			}

			if(flight.getP2().hasSts()) {
			    this.flightData.setField18Sts(Utils.trimSpaceEndString(
					Utils.byteArrayToStringUTF8(flight.getP2().getSts())));
			} else {
			    this.flightData.setField18Sts("");
			}

			this.flightData.setSmt(Utils.getUsiValue(flight.getP2().getCdpFlag1().hasSmt(),
													flight.getP2().getCdpFlag1().getSmt(), FlightDbItem.ABSENT_INT.intValue()));

			this.flightData.setStripEvent(Utils.getUsiValue(flight.getP2().hasStripevent(),
															flight.getP2().getStripevent(), -1));

			this.flightData.setSia(Utils.getUsiValue(flight.getP2().getCdpFlag1().hasSia(),
														flight.getP2().getCdpFlag1().getSia(), FlightDbItem.ABSENT_INT.intValue()));
			this.flightData.setIrf(Utils.getUsiValue(flight.getP2().getCdpFlag1().hasIrf(),
														flight.getP2().getCdpFlag1().getIrf(), FlightDbItem.ABSENT_INT.intValue()));

			// No speed is shown when the speed is 65535 or negative, when the unit is 0, or when
			// the speed was cancelled. In that case both strings are empty and flagged false.
			final int spd = this.flightData.getSpeedRestriction();
			if (spd == 65535 || spd < 0 || this.flightData.getSpeedUnit() == 0 || this.flightData.getSpeedCancellation()) {
				this.flightData.setSpdKnots("",false);
				this.flightData.setSpdMach("", false);
				
			} else {
				if (this.flightData.getSpeedUnit() == 1) {
					this.flightData.setSpdKnots(""+spd,true);
					String spdMach = Utils.convertKnotsToMach(spd);
					if (!spdMach.isEmpty()) {
						this.flightData.setSpdMach(spdMach, true);
					}else {
						this.flightData.setSpdMach("", false);
					}
				} else {
					// In the non-knots unit, 65534 is shown as the Mach text 1+. Other values are
					// converted in both directions, and an empty conversion result clears that
					// side.
					if (spd == 65534) {
						this.flightData.setSpdMach("1+", true);
					}else {
						String spdMach = Utils.convertCMachToMach(spd);
						if(!spdMach.isEmpty()) {
							this.flightData.setSpdMach(spdMach, true);
						}else {
							this.flightData.setSpdMach("", false);
						}
					}
					
					final String spdKnots = Utils.convertMachToKnots(spd);
					if (!spdKnots.isEmpty()) {
						this.flightData.setSpdKnots(spdKnots,true);
					}else {
						this.flightData.setSpdKnots("", false);
					}
				}
			}

			this.flightData.setFlightPlanPermittedValue(Utils.getUsiValue(flight.getP2().hasFpp(),
											flight.getP2().getFpp(), FlightDbItem.ABSENT_INT.intValue()));

			
			final byte[] ltxField = Utils.getUsiValue(flight.getP1().hasLtx(), flight.getP1().getLtx());
			String ltx = Utils.trimSpaceAndZeroesEndString(Utils.byteArrayToStringUTF8(ltxField));
			
			ltx = ltx.replace("\\", "\\\\");
			this.flightData.setLtx(ltx);


			final byte[] stxField = Utils.getUsiValue(flight.getP1().hasStx(), flight.getP1().getStx());
			final String stx = Utils.trimSpaceAndZeroesEndString(Utils.byteArrayToStringUTF8(stxField));
			
			this.flightData.setStx(stx);

			this.flightData.setLsv(Utils.byteArrayToStringUTF8(Utils.getUsiValue(flight.getP1().hasLsv(),
					flight.getP1().getLsv())));
			this.flightData.setLtoValue(Utils.getUsiValue(flight.getP2().hasLto(), flight.getP2().getLto(),FlightDbItem.ABSENT_INT.intValue()));
			this.flightData.setLtiValue(Utils.getUsiValue(flight.getP2().hasLti(), flight.getP2().getLti(),FlightDbItem.ABSENT_INT.intValue()));


			this.flightData.setCoordinationFix(Utils.byteArrayToStringUTF8(Utils.getUsiValue(
										flight.getP1().getCoorfd().hasCf(), 
										flight.getP1().getCoorfd().getCf()
										)).trim());

			this.flightData.setExitFir(Utils.getUsiValue(
					flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().hasExitFir(),
					flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().getExitFir(), FlightDbItem.ABSENT_INT.intValue()));
			this.flightData.setEntryFir(Utils.getUsiValue(
					flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().hasEntryFir(),
					flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().getEntryFir(), FlightDbItem.ABSENT_INT.intValue()));

			if(flight.getP2().hasXrq()) {
				this.flightData.setXrqSection(flight.getP2().getXrq());
			} else {
				this.flightData.setXrqSection(null);
			}

			this.flightData.setAbiNoRoute(Utils.getUsiValue(flight.getP2().hasAbinoroute(), flight.getP2().getAbinoroute(),FlightDbItem.ABSENT_INT.intValue()));
			this.flightData.setSelTime(Utils.getUsiValue(flight.getP1().hasSeltime(), flight.getP1().getSeltime(),FlightDbItem.ABSENT_INT.intValue()));

			this.flightData.setMios(Utils.byteArrayToStringUTF8(Utils.getUsiValue(flight.getP2().hasMios(), flight.getP2().getMios())).trim());
			this.flightData.setMoos(Utils.byteArrayToStringUTF8(Utils.getUsiValue(flight.getP2().hasMoos(), flight.getP2().getMoos())).trim());

			if (flight.getP2().hasSuaCdr()) {
				this.flightData.setSuaCdr(flight.getP2().getSuaCdr());
			} else {
				this.flightData.setSuaCdr(null);
			}

			this.flightData.setRonIndex((short)Utils.getUsiValue(flight.getP2().hasRonIdx(), flight.getP2().getRonIdx()));
			// The order name and order value both come from the sub-header OrderID. fillOrderValue
			// reads flightData fields that were already set above, such as the heading and the
			// levels.
			this.flightData.setOrderName(CDBOrderId2TriliteralTranslator.translateTriliteral(this.usiSubheader.OrderID));
			this.flightData.setOrderId(this.usiSubheader.OrderID);
			this.flightData.setOrderValue(fillOrderValue(this.usiSubheader.OrderID));

			this.flightData.setPhd(Utils.getUsiValue(flight.getP2().hasPhd(), flight.getP2().getPhd(), FlightDbItem.ABSENT_INT.intValue()));
			this.flightData.setPas(Utils.getUsiValue(flight.getP2().hasPas(), flight.getP2().getPas(), FlightDbItem.ABSENT_INT.intValue()));
			this.flightData.setPfl(Utils.getUsiValue(flight.getP2().hasPfl(), flight.getP2().getPfl(), FlightDbItem.ABSENT_INT.intValue()));
			this.flightData.setPdc(Utils.byteArrayToStringUTF8(Utils.getUsiValue(flight.getP2().hasPdc(), flight.getP2().getPdc())));
			this.flightData.setPsfl(Utils.getUsiValue(flight.getP2().hasPsfl(), flight.getP2().getPsfl(), FlightDbItem.ABSENT_INT.intValue()));


			this.flightData.setDynamicCopIN("");
			if(flight.getP2().hasInCop()){
				final var inCopInfo = flight.getP2().getInCop();
				// A dynamic COP (type 1) with a name and a range is shown as the first 3
				// characters of the name followed by Utils.getTwoDigitCopRange of the range. A
				// name shorter than 3 characters throws.
				if (inCopInfo.getType() == 1) { // Cop information is dynamic
					final String copDyIN = Utils.byteArrayToStringUTF8(Utils.getUsiValue(inCopInfo.hasName(), inCopInfo.getName()));
					final int rangeDyIN = Utils.getUsiValue(inCopInfo.hasRange(), inCopInfo.getRange(), -1);
					if (!(rangeDyIN == -1) && !(copDyIN.isEmpty()))
						this.flightData.setDynamicCopIN(copDyIN.substring(0, 3) + Utils.getTwoDigitCopRange(rangeDyIN));
				}
			}

			this.flightData.setDynamicCopOut("");
			if(flight.getP2().hasOutCop()){
				final var outCopInfo = flight.getP2().getOutCop();
				if (outCopInfo.getType() == 1) { // Cop information is dynamic
					final String copDyOUT = Utils.byteArrayToStringUTF8(Utils.getUsiValue(outCopInfo.hasName(), outCopInfo.getName()));
					final int rangeDyOUT = Utils.getUsiValue(outCopInfo.hasRange(), outCopInfo.getRange(), -1);
					if (!(rangeDyOUT == -1) && !(copDyOUT.isEmpty()))
						this.flightData.setDynamicCopOut(copDyOUT.substring(0, 3) + Utils.getTwoDigitCopRange(rangeDyOUT));
				}
			}

			this.flightData.setPhd(Utils.getUsiValue(flight.getP2().hasPhd(), flight.getP2().getPhd(), FlightDbItem.ABSENT_INT.intValue()));
			
			// Same rule as arc: an absent value or 32768 stores 0.
			if (!flight.getP2().hasPrt() || flight.getP2().getPrt() == 32768) {
				this.flightData.setPrt((short) 0);
			} else {
				this.flightData.setPrt((short) flight.getP2().getPrt());
			}

			this.flightData.setPsr(Utils.getUsiValue(flight.getP2().hasPsr(), flight.getP2().getPsr(), FlightDbItem.ABSENT_INT.intValue()));

			this.flightData.setRiif((char)Utils.getUsiValue(flight.getP2().hasRiif(), flight.getP2().getRiif()));
			this.flightData.setRiof((char)Utils.getUsiValue(flight.getP2().hasRiof(), flight.getP2().getRiof()));

			this.flightData.setInbRRQLevel(Utils.getUsiValue(flight.getP2().hasInbRRQLevel(), flight.getP2().getInbRRQLevel(), FlightDbItem.ABSENT_INT.intValue()));
			this.flightData.setOutRRQLevel(Utils.getUsiValue(flight.getP2().hasOutRRQLevel(), flight.getP2().getOutRRQLevel(), FlightDbItem.ABSENT_INT.intValue()));

			this.flightData.setInfofl(Utils.getUsiValue(flight.getP1().hasInfofl(), flight.getP1().getInfofl(), FlightDbItem.ABSENT_INT.intValue()));

			this.flightData.setNtsValue(Utils.getUsiValue(flight.getTxHeadHdiNotify().getCoordInfo().getSectSt().hasNts(), flight.getTxHeadHdiNotify().getCoordInfo().getSectSt().getNts()));

			this.flightData.setEppChk(Utils.getUsiValue(flight.getP2().hasEppChk(), flight.getP2().getEppChk()));

			// eppAck is tested against four separate bits: 0x20 for mtn, 0x40 for pta, 0x80 for
			// wcf and 0x08 for sdr. A clear bit leaves mtn, pta and sdr at their defaults, while
			// wcf is always written.
			final boolean mtn = (Utils.getUsiValue(flight.getP2().hasEppAck(), flight.getP2().getEppAck()) & 0x20) == 0x20;
			if (mtn) { 
				this.flightData.setMtn(1);
			}

			final boolean pta = (Utils.getUsiValue(flight.getP2().hasEppAck(), flight.getP2().getEppAck()) & 0x40) == 0x40;
			if (pta) { 
				this.flightData.setPta(1);
			}

			final boolean wcf = (Utils.getUsiValue(flight.getP2().hasEppAck(), flight.getP2().getEppAck()) & 0x80) == 0x80;
			this.flightData.setWcf(wcf);

			final boolean sdr = (Utils.getUsiValue(flight.getP2().hasEppAck(), flight.getP2().getEppAck()) & 0x08) == 0x08;
			if (sdr) { 
				this.flightData.setSdr(1);
			}

			this.flightData.setGeoMarkerDefaultDistance(Utils.getUsiValue(flight.getP2().hasGeoMarkerDefaultDistance(),
																	flight.getP2().getGeoMarkerDefaultDistance(), 0));
			this.flightData.setGeoMarkerUpdateDistance(Utils.getUsiValue(flight.getP2().hasGeoMarkerUpdateDistance(),
																	flight.getP2().getGeoMarkerUpdateDistance(), 0));
			this.flightData.setGeoMarkerAlarm(Utils.getUsiValue(flight.getP2().hasAlarm(),flight.getP2().getAlarm()));
			this.flightData.setGeoMarkerStatus((short)Utils.getUsiValue(flight.getP2().hasMarker(),flight.getP2().getMarker()));
			this.flightData.setGeoMarkerOwnp(Utils.getUsiValue(flight.getP2().hasOwnpMarker(),flight.getP2().getOwnpMarker()));
			this.flightData.setGeoMarkerNotPrior(Utils.getUsiValue(flight.getP2().hasCmn(), flight.getP2().getCmn(), 0));
			this.flightData.setGeoMarkerFlag(Utils.getUsiValue(flight.getP2().hasCMF(),flight.getP2().getCMF(),0));
			this.flightData.setGeoMarkerConflictId(Utils.getUsiValue(flight.getP2().hasConflictId(),flight.getP2().getConflictId(),0));

			this.flightData.setTgo(Utils.getUsiValue(flight.getP1().hasTag(), flight.getP1().getTag()));

			if (flight.getP2().hasAm()) {
				this.flightData.setSnetMaskSettings(flight.getP2().getAm());
			} else {
				this.flightData.setSnetMaskSettings(null);
			}

			if (flight.getP2().hasEime()) {
				this.flightData.setEime(flight.getP2().getEime());
				this.flightData.setRtiEnabled(flight.getP2().getEime().getBRTI() == 1);
			} else {
				this.flightData.setEime(null);
			}

			if (flight.getP2().hasEome()){
				this.flightData.setEome(flight.getP2().getEome());
			} else {
				this.flightData.setEome(null);
			}


			//LOF
			final String LOF_OLM =  String.valueOf(Utils.getUsiValue(flight.getP2().hasLofolm(), flight.getP2().getLofolm()));
			final String LOF_OLS =  String.valueOf(Utils.getUsiValue(flight.getP2().hasLofols(), flight.getP2().getLofols()));
			final String LOF_OIM =  String.valueOf(Utils.getUsiValue(flight.getP2().hasLofoim(), flight.getP2().getLofoim()));
			final String LOF_OIS =  String.valueOf(Utils.getUsiValue(flight.getP2().hasLofois(), flight.getP2().getLofois()));

			this.flightData.setLOF_OLM(LOF_OLM);
			this.flightData.setLOF_OLS(LOF_OLS);
			this.flightData.setLOF_OIM(LOF_OIM);
			this.flightData.setLOF_OIS(LOF_OIS);


			//NAN
			final String NAN_OLM =  String.valueOf(Utils.getUsiValue(flight.getP2().hasNanolm(), flight.getP2().getNanolm()));
			final String NAN_OLS =  String.valueOf(Utils.getUsiValue(flight.getP2().hasNanols(), flight.getP2().getNanols()));
			final String NAN_OIM =  String.valueOf(Utils.getUsiValue(flight.getP2().hasNanoim(), flight.getP2().getNanoim()));
			final String NAN_OIS =  String.valueOf(Utils.getUsiValue(flight.getP2().hasNanois(), flight.getP2().getNanois()));

			this.flightData.setNAN_OLM(NAN_OLM);
			this.flightData.setNAN_OLS(NAN_OLS);
			this.flightData.setNAN_OIM(NAN_OIM);
			this.flightData.setNAN_OIS(NAN_OIS);
			
			this.flightData.setCdplcNextfrequency(new String(Utils.getUsiValue(flight.getP2().hasCfreq(), flight.getP2().getCfreq())));

			double latCoast = 0.0;
			double lonCoast = 0.0;
			String dmsCoastStr = "";

			// The coast point is converted only if at least one coordinate differs from -1.
			// Otherwise latitude and longitude stay 0.0 and the DMS text stays empty.
			if(flight.getP2().getFptLkd().getSpx() != -1 || flight.getP2().getFptLkd().getSpy() != -1){
				final double x = flight.getP2().getFptLkd().getSpx() / 16.0;
				final double y = flight.getP2().getFptLkd().getSpy() / 16.0;

				final WorldPointNM pointXYCoast = new WorldPointNM(x, y);

				final LatLon pointLLCoast = ConversionFunction.XYToLL(pointXYCoast);

				latCoast = pointLLCoast.getLatitude();
				lonCoast = pointLLCoast.getLongitude();

				dmsCoastStr = ConversionFunction.getDMSCoast(pointLLCoast);
				
			}			

			this.flightData.setLongitudeCoast(lonCoast);
			this.flightData.setLatitudeCoast(latCoast);

			this.flightData.setDmsCoast(dmsCoastStr);

			this.flightData.setCflWarningFlag(flight.getP2().getCfw() == 1);

			this.flightData.setPotentialCoordinationFailure(flight.getP1().getDev().getPcf() == 1);

			// A threshold of 65535 is skipped, so the fresh flightData keeps its default for that
			// threshold.
			if (flight.getP2().getFplbt() != 65535) {
				this.flightData.setFirstPotentialLevelBustThr(flight.getP2().getFplbt());
			}

			if (flight.getP2().getFroct() != 65535) {
				this.flightData.setFirstRateClimbThr(flight.getP2().getFroct());
			}

			if (flight.getP2().getFrodt() != 65535) {
				this.flightData.setFirstRateDescendThr(flight.getP2().getFrodt());
			}

			if (flight.getP2().getSplbt() != 65535) {
				this.flightData.setSecondPotentialLevelBustThr(flight.getP2().getSplbt());
			}

			if (flight.getP2().getSroct() != 65535) {
				this.flightData.setSecondRateClimbThr(flight.getP2().getSroct());
			}

			if (flight.getP2().getSrodt() != 65535) {
				this.flightData.setSecondRateDescendThr(flight.getP2().getSrodt());
			}

			this.flightData.setCflDeviationThr(flight.getP2().getCfldt());

			this.flightData.setCflDeviationFlag(flight.getP1().getDev().getCdf() == 1);

			this.flightData.setMissedApproach(flight.getP2().getCmi() == 1);

			this.flightData.setHeadingDeviation(flight.getP2().getHdr() == 1);

			this.flightData.setFdmSector(FdmSector.fromCode(flight.getTxHeadHdiNotify().getFplsectorinfo().getSector()));
			this.flightData.setFdmFlightStatus(FdmFlightPlanStatus.fromCode(
					flight.getTxHeadHdiNotify().getFplsectorinfo().getFlStatus()));
			this.flightData.setFdmPosition(FdmPosition.fromCode(
					flight.getTxHeadHdiNotify().getFplsectorinfo().getPosition()));
			this.flightData.setFdmFlightPlanStatus(FdmFlightStatus.fromCode(
					flight.getTxHeadHdiNotify().getFplsectorinfo().getFplStatus()));
			this.flightData.setFdmFlightRules(FdmFlightRules.fromCode(
					flight.getTxHeadHdiNotify().getFplsectorinfo().getFlRules()));
			this.flightData.setFdmAtcFunction(FdmAtcFunction.fromCode(
					flight.getTxHeadHdiNotify().getFplsectorinfo().getAtcFunc()));


			this.flightData.setDateOfFlight(Utils.byteArrayToStringUTF8(flight.getP1().getGd()));

			// Point-Out
			this.flightData.setPointOutRxFlag(false);
			this.flightData.setPointOutTxFlag(false);
			// pof 1 means this position is sending the point-out and 2 means it is receiving it;
			// any other value sets neither flag.
			if (flight.getTxHeadHdiNotify().getCoordInfo().getSectSt().hasPof()) {
				final int pointOutSendingOrReceiving = flight.getTxHeadHdiNotify().getCoordInfo().getSectSt().getPof();
				if (pointOutSendingOrReceiving == 1) {
					this.flightData.setPointOutTxFlag(true);
				}else if (pointOutSendingOrReceiving == 2) {
					this.flightData.setPointOutRxFlag(true);
				}
			}

			//------->External Point Out
			this.flightData.setExternalPointOutTxStatus(flight.getP2().getPntOldiTx().getNStatus());
			this.flightData.setExternalPointOutRxStatus(flight.getP2().getPntOldiRx().getNStatus());

			// Without an ENV_OWN entry, the external point-out flags are not written at all and
			// keep their defaults.
			final Optional<IRawData> jsonEnvOwn = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
			if (jsonEnvOwn.isPresent()) {

				final String myRespList = jsonEnvOwn.get().getSafeString("MY_RESPLIST");

				this.flightData.setExternalPointOutRxFlag(false);
				this.flightData.setExternalPointOutTxFlag(false);
				final int sectExtPointOutTx = flight.getP2().getPntOldiTx().getIdSect();

				final int sectExtPointOutRx = flight.getP2().getPntOldiRx().getIdSect();
				// Only sector ids above 2 are resolved to names. A flag is set when that name
				// occurs as text in MY_RESPLIST.
				if (flight.getP2().getPntOldiRx().getIdSect() > 2) {
					final String rxSector = ConfigurationDataBlackBoard.getSectorName(sectExtPointOutRx);

					if (myRespList.contains(rxSector)) {
						this.flightData.setExternalPointOutRxFlag(true);
					}
				}

				if (flight.getP2().getPntOldiTx().getIdSect() > 2) {
					final String txSector = ConfigurationDataBlackBoard.getSectorName(sectExtPointOutTx);
					if (myRespList.contains(txSector)) {
						this.flightData.setExternalPointOutTxFlag(true);
					}
				}
			}
			// <-------External Point Out


			if (flight.getP1().hasTdr() && flight.getP1().getTdr() != 0) {
				this.flightData.setTOD(true);
			}
			if (flight.getP1().hasStf() && flight.getP1().getStf() != 0) {
				this.flightData.setSTF(true);
			}
			if (flight.getP2().hasDha() && flight.getP2().getDha() != 0) {
				this.flightData.setDHA(true);
			}

			this.flightData.setTcas(Utils.getUsiValue(flight.getP2().getCfologflag().hasTcas(), flight.getP2().getCfologflag().getTcas(), 0));

			this.flightData.setDclAirDialogueStatus(flight.getP2().getDsa());
			this.flightData.setDclGroundDialogueStatus(flight.getP2().getDsg());
			this.flightData.setDepartureClearanceStatus(flight.getP2().getDcs());
			this.flightData.setSEF(flight.getP2().getFptLkd().getSef());

			this.flightData.setCopFix("");
			String copNameBound="";
			// copIndex is 1-based. Example: cfp 52 gives CFP index 51 and, because 51 is 50 or
			// more, entry 1 of trajectory2. A value of 0 leaves the COP fix empty.
			int copIndex = Utils.getUsiValue(flight.getP1().hasCfp(), flight.getP1().getCfp());

			this.flightData.setCFPIndex(copIndex-1);

			final ArrayList<TrajItemT> trajCop = flight.getP2().getTrajectory();
			final ArrayList<TrajItemT> trajCop2= flight.getP2().getTrajectory2();
			if ((copIndex-1) < 50 ) {
				if (trajCop != null && !trajCop.isEmpty() && (copIndex > 0) && trajCop.get(copIndex-1) != null) {
					final byte[] pointName = trajCop.get(copIndex-1).getPn();
					copNameBound =  Utils.byteArrayToStringUTF8(pointName);
				}
			} else {
				copIndex=copIndex-50;
				if ( trajCop2!=null && !trajCop2.isEmpty() && (copIndex > 0) && trajCop2.get(copIndex-1) != null) {
					final byte[] pointName = trajCop2.get(copIndex-1).getPn();
					copNameBound =  Utils.byteArrayToStringUTF8(pointName);
				}
			}
			this.flightData.setCopFix(copNameBound);

			//RPAS info
			if(flight.hasRpasInfo()) {
				// The RPAS details are copied only when the payload has them; otherwise the flight
				// is just marked as not RPAS.
				this.flightData.setIsRpas(true);
				this.flightData.setPilotContact(flight.getRpasInfo().getRpasPilotContactNumber());
				this.flightData.setPilotId(flight.getRpasInfo().getRpasPilotIdentifier());
				this.flightData.setMissionType(flight.getRpasInfo().getRpasMissionType());
				this.flightData.setPayload(flight.getRpasInfo().getRpasPayload());
				this.flightData.setInstruction(flight.getRpasInfo().getRpasInstruction());
				this.flightData.setProcedure(flight.getRpasInfo().getRpasProcedure());
			}
			else {
				this.flightData.setIsRpas(false);
			}

			this.flightData.setFlightIsOnlyAOI(flight.getP1().getDev().getAaf()==1);
			
			this.flightData.setClearTakeOffOrder(false);
			this.flightData.setNewClearToLand(false);
			// atl, ioat and ascl are all read by helpers from byte position 69 of spare6K, and
			// each helper returns 0 when the block has 70 or fewer bytes.
			final byte[] spare6K = flight.getP2().getSpare6K();
			final byte atl = getAtl(spare6K);
			// Bit 0x04 of that byte sets the new clear-to-land flag.
			if((atl & 0x04 ) == 0x04) {	
				this.flightData.setNewClearToLand(true);
			}
			
			// Bit 0x40 of the same byte marks the flight for the IOAT list.
			final byte ioat =getEUROAT(spare6K);
			if(( ioat & FLAG_BIT_IOAT ) == FLAG_BIT_IOAT) {
				this.flightData.setIOATList(true);
			}

			this.flightData.setOldiWarnXWF(Utils.getUsiValue(flight.getP2().getOldiWrnFlags().hasXwf(),
					flight.getP2().getOldiWrnFlags().getXwf(), 0));
			this.flightData.setOldiWarnOWF(Utils.getUsiValue(flight.getP2().getOldiWrnFlags().hasOwf(),
					flight.getP2().getOldiWrnFlags().getOwf(), 0));
			this.flightData.setOldiWarnXLF(Utils.getUsiValue(flight.getP2().getOldiWrnFlags().hasXlf(),
					flight.getP2().getOldiWrnFlags().getXlf(), 0));
			this.flightData.setOldiWarnEWF(Utils.getUsiValue(flight.getP2().getOldiWrnFlags().hasEwf(),
					flight.getP2().getOldiWrnFlags().getEwf(), 0));
			this.flightData.setOldiWarnIWF(Utils.getUsiValue(flight.getP2().getOldiWrnFlags().hasIwf(),
					flight.getP2().getOldiWrnFlags().getIwf(), 0));
			this.flightData.setOldiWarnPLF(Utils.getUsiValue(flight.getP2().getOldiWrnFlags().hasPlf(),
					flight.getP2().getOldiWrnFlags().getPlf(), 0));
			this.flightData.setOldiWarnISF(Utils.getUsiValue(flight.getP2().getOldiWrnFlags().hasIsf(),
					flight.getP2().getOldiWrnFlags().getIsf(), 0));
			this.flightData.setOldiWarnOSF(Utils.getUsiValue(flight.getP2().getOldiWrnFlags().hasOsf(),
					flight.getP2().getOldiWrnFlags().getOsf(), 0));

			// spare3 is tested against three bits: 0x08 sets pwror, 0x04 sets pwvor, and further
			// down 0x10 sets Flag_DCL.
			if((Utils.getUsiValue(flight.getP2().hasSpare3(), flight.getP2().getSpare3(), 0) & 0x08) == 0x08) {
				this.flightData.setPwror(1);
			}
			if((Utils.getUsiValue(flight.getP2().hasSpare3(), flight.getP2().getSpare3(), 0) & 0x04) == 0x04) {
				this.flightData.setPwvor(1);
			}

			if(flight.hasStripInfo()) {
				this.flightData.setFplStripPresent(true);
				this.flightData.setFplStripInfo(flight.getStripInfo());
			} else {
				this.flightData.setFplStripPresent(false);
			}
			
			// The point position is given in sixteenths, like the trajectory points. It is
			// converted only when both coordinates are present.
			if(flight.hasPntPosX() && flight.hasPntPosY()) {
				final double x = flight.getPntPosX() / 16.0;
				final double y = flight.getPntPosY() / 16.0;
				final WorldPointNM pntLatLon = new WorldPointNM(x, y);
				final LatLon latLonPnt = ConversionFunction.XYToLL(pntLatLon);
				this.flightData.setPnt(true);
				this.flightData.setLatLonPnt(latLonPnt);
			}

			final int startUpReq = Utils.getUsiValue(flight.getP2().hasStrt(),
					flight.getP2().getStrt(), FlightDbItem.ABSENT_INT.intValue());
			// A start-up request equal to either absent marker stores 0. Any other value is
			// divided by 4.
			if (startUpReq != FlightDbItem.ABSENT_INT.intValue() && startUpReq != FlightDbItem.ABSENT_DUMMY_VALUE.intValue()) {
				this.flightData.setStartUpRequestTime(startUpReq/4);
			}
			else {
				this.flightData.setStartUpRequestTime(0);
			}

			this.flightData.setPeopleOnBoard(Utils.getUsiValue(flight.getP1().hasPob(),
					flight.getP1().getPob(), 0));
		
			if(flight.hasRsp()) {
				this.flightData.setValueRSP(Utils.trimSpaceEndString(
						Utils.byteArrayToStringUTF8(flight.getRsp())));
			}
		
			// Each of the three flags is set only when its value is exactly 1.
			if(flight.hasWrc()) {
				final int wrc = flight.getWrc();
				if(wrc == 1) {
					this.flightData.setFlagRCP(true);
				}
			}
		
			if(flight.hasWrs()) {
				final int wrs = flight.getWrs();
				if(wrs == 1) {
					this.flightData.setFlagRSP(true);
				}
			}
		
			if(flight.hasWrn()) {
				final int wrn = flight.getWrn();
				if(wrn == 1) {
					this.flightData.setFlagRNP(true);
				}
			}
			
			// These five values default to -1 when absent, instead of ABSENT_INT.
			this.flightData.setCfs(Utils.getUsiValue(flight.getP2().hasCfs(), flight.getP2().getCfs(),-1));
			this.flightData.setBFS(Utils.getUsiValue(flight.getP2().hasBfs(), flight.getP2().getBfs(),-1));
			this.flightData.setCFD(Utils.getUsiValue(flight.getP2().hasCfd(), flight.getP2().getCfd(),-1));
			this.flightData.setBFR(Utils.getUsiValue(flight.getP2().hasBfr(), flight.getP2().getBfr(),-1));
			this.flightData.setCFR(Utils.getUsiValue(flight.getP2().hasCfr(), flight.getP2().getCfr(),-1));

			if(flight.hasTfs()) {
				this.flightData.setTFS(Utils.getUsiValue(flight.hasTfs(), flight.getTfs()));
			}
			if(flight.hasTfr()) {
				this.flightData.setTFR(Utils.getUsiValue(flight.hasTfr(), flight.getTfr()));
			}
			

			// The strip type is the byte at position 455 of spare6K, or 0 when the block has 456
			// or fewer bytes.
			this.flightData.setStripType((short) getStripType(flight.getP2().getSpare6K()));

			this.flightData.setAscl(false);
			// Bit 0x80 of the byte at position 69 sets ascl.
			final byte asclFlag = getFlagAscl(flight.getP2().getSpare6K());
			if((asclFlag & FLAG_BIT_ASCL) == FLAG_BIT_ASCL) {
				this.flightData.setAscl(true);
			}

			this.flightData.setStarVis(true);

			this.flightData.setFlag_DCL(false);
			if((Utils.getUsiValue(flight.getP2().hasSpare3(), flight.getP2().getSpare3(), 0) & 0x10) == 0x10) {
				this.flightData.setFlag_DCL(true);
			}

			// The de-icing time is the short at position 461 of spare6K. No length check is made
			// before reading it.
			final int deicingTime = getDeicingTime(flight.getP2().getSpare6K());
			this.flightData.setDeicingTime(deicingTime);


			// The BV4 bitfields, the short at position 463, are read only when DEPARR_BV4 is
			// configured.
			if(visDEPARR_BV4){
				this.flightData.setFlagDepBv4bitfields(true);
				final short updateFieldBV4=getBV4bitfields(flight.getP2().getSpare6K());
				this.flightData.setBitFieldUpdateBV4(updateFieldBV4);
			}

			final byte asapFlag = getAsapFlag(flight.getP2().getSpare6K());
			// The shift is 1 << 6 because of operator precedence, so bit 0x40 of the byte at
			// position 55 sets the ASAP flag.
			final boolean isAsap = (asapFlag & (1 << 7 - 1)) == (1 << 7 - 1);
			this.flightData.setASAPFlag(isAsap);


		} catch (final Exception e) {
			// Every failure inside the fill lands here, so later fields stay unset for this
			// message while the decode continues with the next fill method.
			logger.logFatal(loggerCaller, e);
		}
	}
    
    /**
     * Fill the list of the trajectory points using the information received
     * from the CDB.
     * @param trajTact the list of trajectory points received from the CDB.
     * @param lastReportFixIndex the index of the last reported fix, -1 if none.
     */
    private void fillPointTactTrjArray(ArrayList<TrajItemT> trajTact, int lastReportFixIndex) {

        // Builds one FlightTactTrjPoint per tactical item, with position, ETO, speed and flags. It
        // also keeps a running sum of time and distance from the first leg after the last reported
        // fix. Unlike fillPointArray, no point is ever marked as overflown here.
        String loggerCaller = "fillPointTactTrjArray()";

        double cdis = 0.0;
        int ctim=0;
        
                
        try {

            //Fill the list of the trajectory points using the information
            //received from the CDB.
            flightData.setTactTrjPointNumber(trajTact.size());
            // All points are converted, with no cap and no end marker, unlike the main trajectory.
            for (int i = 0; i < trajTact.size(); i++) {
                flightData.setTactTrjPoint(new FlightTactTrjPoint(), i);
                
                if((trajTact.get(i).hasPt()))
                    flightData.getTactTrjPoint(i).setPointType(String.valueOf((char)Utils.getUcharFromByte(trajTact.get(i).getPt())));
                
                if (trajTact.get(i).hasXlv()) {
                    flightData.getTactTrjPoint(i).setCrossingLevelOnPoint(trajTact.get(i).getXlv());
                }

                if (trajTact.get(i).hasPn()) {
                    flightData.getTactTrjPoint(i).setPointName(Utils.byteArrayToStringUTF8(trajTact.get(i).getPn()));
                } 
                            
                //Convert the x and y coordinates expressed in 1/16 NM into
                //latitude and longitude coordinates.
                double x = (double) (trajTact.get(i).getX()) / 16.0;
                double y = (double) (trajTact.get(i).getY()) / 16.0;
                WorldPointNM pointXY = new WorldPointNM(x, y);
                LatLon pointLL = ConversionFunction.XYToLL(pointXY);
                flightData.getTactTrjPoint(i).setLongitude(pointLL.getLongitude());
                flightData.getTactTrjPoint(i).setLatitude(pointLL.getLatitude());
                flightData.getTactTrjPoint(i).setDMS(ConversionFunction.getDMS(pointLL, true));

                //The ETO over the point is expressed in quarters of a minute:
                //store it in minutes and in seconds.
                flightData.getTactTrjPoint(i).setExtimateTimeOverPoint(trajTact.get(i).getEto() / 4);
                
                flightData.getTactTrjPoint(i).setExtimateTimeOverPointSecFromEpoch(trajTact.get(i).getEto() * 15L);
                
                flightData.getTactTrjPoint(i).setTrueAirSpeedOverPoint(trajTact.get(i).getTas());
               
                // When a fix has been reported, both indexes move to the point after it. Otherwise
                // the leg sums start at index 1, so index i-1 always exists.
                int toOverflyIndex=0;
                int startIndex=1;
                
                if (lastReportFixIndex != -1) {
                    toOverflyIndex = lastReportFixIndex+1;
                    startIndex = toOverflyIndex;
                } 
                
                flightData.getTactTrjPoint(i).setOverflownState(false);
                flightData.getTactTrjPoint(i).setPTim(0);
                flightData.getTactTrjPoint(i).setPDis(0.0);
                flightData.getTactTrjPoint(i).setCTim(0);
                flightData.getTactTrjPoint(i).setCDis(0.0);
               
                // Example with LRP index 2: points 0 to 3 get zero leg values, and point 4 gets
                // the leg from point 3 to point 4, which is also the first addition to the running
                // totals.
                if (i >= startIndex) {
                    flightData.getTactTrjPoint(i).setPTim(Utils.timeMinuteQuartersDifference(trajTact.get(i-1).getEto(), trajTact.get(i).getEto()));
                    flightData.getTactTrjPoint(i).setPDis(calculateDistance(i, i-1, trajTact));
                    
                    ctim += Utils.timeMinuteQuartersDifference(trajTact.get(i-1).getEto(), trajTact.get(i).getEto());
                    cdis += calculateDistance(i, i-1, trajTact);
                    
                    flightData.getTactTrjPoint(i).setCTim(ctim);
                    flightData.getTactTrjPoint(i).setCDis(cdis);
                 }
                
                boolean xrf=false;
                
                //XRF Flag
                xrf = ((trajTact.get(i).getFlags() & 0x80) == 128);
                // Flag bit 0x80 of the point gives xrf and bit 0x08 gives gof, the same bits that
                // fillPointArray tests.
                flightData.getTactTrjPoint(i).setXrf(xrf);
                
                boolean gof=false;
                //GOF Flag
                gof = ((trajTact.get(i).getFlags() & 0x08) == 8);
                flightData.getTactTrjPoint(i).setGof(gof);
                
                
                // Sop value
                flightData.getTactTrjPoint(i).setSop(trajTact.get(i).getSop());                
            }     

        } catch (Exception e) {
            logger.logFatal(loggerCaller, e);
        }

    }

    /**
     * Fill the list of the OLDI fields using the information received
     * from the CDB.
     */
    private void fillOldiFields() {

        // Turns the raw OLDI receive/transmit messages and the MIOS/MOOS codes into the display
        // message, colour and warning stored in flightData. It looks them up in the
        // XmlCustomOldiMapping table, and an external point-out status can take precedence.
        // Whatever has no mapping entry becomes an empty message with colour -1.
        String loggerCaller = "fillOldiFields()";
        
        try {

            // These two checks decide which side is worked out: the transmit side mainly for the
            // first or last sector, and the receive side only for the first or last sector.
            Boolean iamLastSector = flightData.iAmLastSector();  
            Boolean iamFirstSector= flightData.iAmFirstSector();
            
            int  LTI=0, LTO=0, pelDrawing=0, xflDrawing=0;     

            // If one of the value() calls throws a NumberFormatException, the remaining values
            // stay 0 and the method goes on with them.
            try{          
            LTI = flightData.getLti().value();     
            LTO = flightData.getLto().value();           
            pelDrawing = flightData.getBcvPelDrawing().value();
            xflDrawing = flightData.getBcvXflDrawing().value();
            }
            catch (NumberFormatException ne){
                logger.logError(loggerCaller, ne);
            }
            
            // The raw receive and transmit messages are the starting values and also form the last
            // part of each lookup key.
            String mesRev = flightData.getOldiRecQuadrupla();   //OLDI REC
            String mesTra = flightData.getOldiTraQuadrupla();   //OLDI TRA 
            String mios = flightData.getMios();
            String moos = flightData.getMoos();
            
            int externalPointOutTxStatus = flightData.getExternalPointOutTxStatus();
            int externalPointOutRxStatus = flightData.getExternalPointOutRxStatus();
            
            int mesTraColor;
            int mesRevColor;
            String mios_warn;
            String moos_warn;
            int	  mios_color;
            int    moos_color;
            
            String mesTraWarn;
            String mesRevWarn;
            
            //OLDI TRA
            if (iamFirstSector||iamLastSector || ((flightData.getFdmPosition()==FdmPosition.FIRST_SECT || flightData.getFdmPosition()==FdmPosition.ONLY_SECT) && flightData.getFlightCategory()==2 
                    && Utils.isPresentInTable(flightData.getOldiTraQuadrupla(), FlightConstants.OLDI_SRQ_Table))) {

                // An external point-out being transmitted replaces the OLDI transmit mapping when
                // the flight has category 2, or when this is the last sector and the category is
                // 0.
                if ((flightData.getFlightCategory() == 2 || (iamLastSector && flightData.getFlightCategory() == 0)) && externalPointOutTxStatus>0 )
                {
                    // Statuses 1 to 4 all show PNT and differ only in colour: 1 gives colour 1, 2
                    // and 4 give 3, and 3 gives 0. Any other positive status shows nothing.
                    switch (externalPointOutTxStatus) {
                        case 1:
                            mesTra = "PNT";
                            mesTraColor = 1;
                            mesTraWarn = "PNT";
                            break;
                        case 2:
                            mesTra = "PNT";
                            mesTraColor = 3;
                            mesTraWarn = "PNT";
                            break;
                        case 4:
                            mesTra = "PNT";
                            mesTraColor = 3;
                            mesTraWarn = "PNT";
                            break;
                        case 3:
                            mesTra = "PNT";
                            mesTraColor = 0;
                            mesTraWarn = "PNT";
                            break;
                        default:
                           mesTra ="";
                           mesTraColor = -1;
                           mesTraWarn="";
                            break;                                            
                    }
                } else {

                    // LTO 0 selects the OLDI keys and 1 the AIDC keys. Any other value leaves the
                    // prefix empty, and such a key is unlikely to match a table entry.
                    String keyLTO = LTO == 0 ? "OLDI" : LTO == 1 ? "AIDC" : "";
                    String keyRevTra = "TRA";
                    
                    if (keyLTO.equals("")) {
                       logger.logInfo(loggerCaller,"Register: setMesXflPelColor: Invalid LTO");
                    } 
                 
                    // Example: LTO 0 and a raw transmit message XYZ give the key OLDI_TRA_XYZ.
                    String key = Strings.concat(keyLTO, "_", keyRevTra, "_", mesTra);         
                                                       
                    //Process the strings from LTO and OLDI TRA
                    if(XmlCustomOldiMapping.getMapOldiAidc().containsKey(key))
                    {
                        mesTra = XmlCustomOldiMapping.getMapOldiAidc().get(key).msg;
                        mesTraColor = XmlCustomOldiMapping.getMapOldiAidc().get(key).msgColor;
                        mesTraWarn = XmlCustomOldiMapping.getMapOldiAidc().get(key).msgWarning;
                        
                        // A mapping entry can also set the colour of the XFL drawing. An
                        // xflpelColor of -1 keeps the drawing value that came from flightData.
                        if(XmlCustomOldiMapping.getMapOldiAidc().get(key).xflpelColor != -1)
                        xflDrawing = XmlCustomOldiMapping.getMapOldiAidc().get(key).xflpelColor;
                    }
                    else
                    {
                        mesTra = "";
                        mesTraColor = -1;
                        mesTraWarn = "";
                    }
                }

            } else {
                mesTra = "";
                mesTraColor = -1;
                mesTraWarn = "";
            }
            
            
            // OLDI REC
            if (iamFirstSector || iamLastSector) {
                
                
                // The receive side mirrors the transmit side. An external point-out being received
                // wins for category 1, or for the first sector with category 0. Only status 1 is
                // mapped, with colour 2.
                if ((flightData.getFlightCategory() == 1 || (iamFirstSector && flightData.getFlightCategory() == 0)) && externalPointOutRxStatus>0 )
                {
                    switch (externalPointOutRxStatus) {
                        case 1:
                            mesRev = "PNT";
                            mesRevColor = 2;
                            mesRevWarn = "PNT";
                            break;
                        default:
                            mesRev ="";
                            mesRevColor = -1;
                            mesRevWarn = "";
                            break;                       
                    }
                }

                else {
                    
                    // The LTI prefix follows the same rule as LTO, with REC in the key. A mapped
                    // xflpelColor here changes the PEL drawing instead of the XFL drawing.
                    String keyLTI = LTI == 0 ? "OLDI" : LTI == 1 ? "AIDC" : "";
                    String keyRevTra = "REC";
                 
                    if (keyLTI.equals("")) {
                       logger.logInfo(loggerCaller,"Register: setMesXflPelColor: Invalid LTI");
                    } 
                    
                    String key = Strings.concat(keyLTI, "_", keyRevTra, "_", mesRev);
                               
                    //Process the strings from LTI and OLDI REC
                    if(XmlCustomOldiMapping.getMapOldiAidc().containsKey(key))
                    {
                        mesRev = XmlCustomOldiMapping.getMapOldiAidc().get(key).msg;
                        mesRevColor = XmlCustomOldiMapping.getMapOldiAidc().get(key).msgColor;
                        mesRevWarn = XmlCustomOldiMapping.getMapOldiAidc().get(key).msgWarning;
                        
                        if(XmlCustomOldiMapping.getMapOldiAidc().get(key).xflpelColor != -1)
                        pelDrawing = XmlCustomOldiMapping.getMapOldiAidc().get(key).xflpelColor;
                    }
                    else {                  
                        mesRev = "";
                        mesRevColor=-1;
                        mesRevWarn = ""; 
                    }                    
                }
            } 
            
            else {
                mesRev = "";
                mesRevColor = -1;
                mesRevWarn = "";
            }
                  
        // Adaptation of MIOS/MOOS
             String keyIn = Strings.concat("MIL_REC_",mios);
             // The MIOS and MOOS codes are looked up under MIL_REC_ and MIL_TRA_ followed by the
             // code. A missing entry clears the code and gives colour -1.
             String keyOut = Strings.concat("MIL_TRA_",moos);
             
 
            //MIOS
            if (XmlCustomOldiMapping.getMapOldiAidc().containsKey(keyIn)) {

               mios = XmlCustomOldiMapping.getMapOldiAidc().get(keyIn).msg;
               mios_color = XmlCustomOldiMapping.getMapOldiAidc().get(keyIn).msgColor;
               mios_warn = XmlCustomOldiMapping.getMapOldiAidc().get(keyIn).msgWarning;
            } 

            else {
               mios = "";
               mios_color = -1;
               mios_warn = "";
            }
     
           //MOOS
          if (XmlCustomOldiMapping.getMapOldiAidc().containsKey(keyOut)) {
            
               moos = XmlCustomOldiMapping.getMapOldiAidc().get(keyOut).msg;
               moos_color = XmlCustomOldiMapping.getMapOldiAidc().get(keyOut).msgColor;
               moos_warn = XmlCustomOldiMapping.getMapOldiAidc().get(keyOut).msgWarning;

            } 
          
          else {
               moos = "";
               moos_color = -1;
               moos_warn = "";

            }
            
            // The PEL drawing is written back only for the first sector and the XFL drawing only
            // for the last sector, so a mapped colour for the other side is dropped.
            try {
                flightData.setMios(mios);   
                flightData.setMiosWarning(mios_warn);
                flightData.setMiosColor(mios_color);
                flightData.setMoosWarning(moos_warn);
                flightData.setMoosColor(moos_color);
                flightData.setMoos(moos);

                flightData.setOldiRecMsg(mesRev);
                flightData.setOldiTraMsg(mesTra);
                
                if (iamFirstSector) {
                           flightData.setPelDrawingValue(pelDrawing);    
                           
                }               
                if (iamLastSector) {
                         flightData.setXflDrawingValue(xflDrawing);
                }
             
                flightData.setOldiRecColor(mesRevColor);
                flightData.setOldiTraColor(mesTraColor);
                flightData.setOldiRecWarning(mesRevWarn);
                flightData.setOldiTraWarning(mesTraWarn);

            } catch (Exception e) {
                logger.logFatal(loggerCaller, e);

            }
                        
        } catch (Exception ex) {
            logger.logFatal(loggerCaller, ex);
        }
    }

      /**
     * This method makes the conversion from the order Id to the value
     * displayed for the order.
     * @param orderId
     *      The order Id, defined by {@link CDBOrderId}.
     * @return
     *      The orderValue, based on the order Id: the XFL or PEL level for EXL and ENL,
     *      the heading for OHD and HDG, the authorized level for ALV and the destination
     *      point name for DCT; "-" for any other Id.
     */
    private String fillOrderValue(short orderId){
        String loggerCaller="fillOrderValue()"; // local variables to track methods callings
        
        // Any id not listed below keeps "-" and is only logged at debug level.
        String orderValue = "-";
        
        //This will define which flight data must be used for the reporting
        //of the order value.
        if(orderId == CDBOrderId.EXL_ID.getId()){
            orderValue = String.valueOf(flightData.getValidXflLevel());
        }
        else if (orderId == CDBOrderId.ENL_ID.getId()){
            orderValue = String.valueOf(flightData.getValidPelLevel());
        }
        else if (orderId == CDBOrderId.OHD_ID.getId() || orderId == CDBOrderId.HDG_ID.getId()){
            orderValue = String.valueOf(flightData.getManouvreHeading());
        }
        else if (orderId == CDBOrderId.ALV_ID.getId()){
            orderValue = String.valueOf(flightData.getAuthorizedLevelInt());
        }
        else if (orderId == CDBOrderId.DCT_ID.getId()){
            orderValue = flightData.getManouvreDestinationPointName();            
        }
        else{
            logger.logDebug(loggerCaller, Strings.concat("OrderValue wrong OrderId: ", String.valueOf(orderId)));            
        }
        
        return orderValue;
    }    
    
    /**
     * Translates the CDB procedural code into the FDM code. For example, VT becomes PN and DA
     * becomes LH.
     */
    private static String convertProceduralStateToFdmProceduralState(String flightProceduralStatus) {
        String loggerCaller = "convertProceduralStateToFdmProceduralState()";
        
        // LH and VE are known codes that deliberately map to an empty string. Unknown codes also
        // give an empty string, but are logged.
        switch (flightProceduralStatus) {
            case "IN":
                return "IN";
            case "VT":
                return "PN";
            case "VV":
                return "AV";
            case "PR":
                return "AE";
            case "PA":
                return "AA";
            case "DR":
                return "LE";
            case "DA":
                return "LH";
            case "DV":
                return "LV";
            case "TP":
                return "LT";
            case "TA":
                return "LA"; 
            case "LH":
            case "VE":
                return "";
            case "TL":
                return "TL";
            case "TE":
                return "TE";
            default:
                logger.logDebug(loggerCaller, "Wrong FlightProceduralStatus received : " + flightProceduralStatus);
                return "";
        }
    }

    /**
     * Works out the many list-membership flags of the flight from its flight rule, category,
     * template, procedural flags, clearances and the local sector configuration. It relies on
     * fillFields having set those values first. Most flags are set false and then raised, but
     * HoldingList is only ever raised.
     */
    private void fillFlagList() {

        // ----- Local Variables -----
        HDIFlightNotify flight = item;
        String flightRule = flightData.getFlightRule1();
        int flightCategory = Utils.getUsiValue(flight.getP1().hasFlc(), flight.getP1().getFlc());
        Mts flightTemplate = flightData.getTemplate();
        boolean sectorOwner;
        boolean instrumentalOrVisualWithValidRoute = (flightRule.equals("I") || flightRule.equals("V"));

        // ---- Compute List Boolean Status ----
        sectorOwner = (flightTemplate == Mts.CONTROLLED_STATUS) || (flightTemplate == Mts.HAND_SEN_STATUS)
                || (flightTemplate == Mts.HAND_REC_STATUS);
        if (instrumentalOrVisualWithValidRoute
                && ((flightTemplate == Mts.AIS_STATUS) || (sectorOwner) || (flightTemplate == Mts.TENTATIVE_STATUS))) {
            flightData.setSectorList(true);
        } else {
            flightData.setSectorList(false);
        }

        flightData.setTacticalList(false);
        if ((instrumentalOrVisualWithValidRoute && (sectorOwner))) {
            flightData.setTacticalList(true);
        }

        boolean isDespListSect = isAIRP_SectControl(flightData.getDepartureAerodrome());
        boolean isArrListSect = isAIRP_SectControl(flightData.getDestinationAerodrome());
        flightData.setDepartureList(false);
        flightData.setDepartureListSector(false);
        // Departure lists take category 2, or category 3 or 4 while active or pending. NOTIFIED
        // and NEARBY templates are kept off the plain departure list, while the sector departure
        // flag follows isAIRP_SectControl for the departure aerodrome.
        if (((flightCategory == 2) || ((flightCategory == 3 || flightCategory == 4)
                && (flightData.isActive() || flightData.isPending())))) {

            if ((((flightTemplate != Mts.NOTIFIED_STATUS)
                    && (flightTemplate != Mts.NEARBY_STATUS)))) {
                    flightData.setDepartureList(true);
            }
            flightData.setDepartureListSector(isDespListSect);
        }

        flightData.setDepartureLabel(false);
        if (((flightCategory == 2) || ((flightCategory == 3 || flightCategory == 4)
                && (flightData.isActive() || flightData.isPending())))) {

            flightData.setDepartureLabel(true);
        }

        flightData.setArrivalList(false);
        flightData.setArrivalListSector(false);
        // Arrival lists take category 1, or category 3 or 4 when live, or when terminated with
        // ISTERM_INTO_ISARR enabled. Here && binds tighter than ||, so the setting only affects
        // terminated flights.
        if (flightCategory == 1
                || ((flightCategory == 3 || flightCategory == 4)
                && (flightData.isLive() || (flightData.isTerminated()) && isTermInIsArrival))) {
                flightData.setArrivalList(true);
                flightData.setArrivalListSector(isArrListSect);
        }

        // On a remote tower, category-3 flights are listed only if the local position controls the
        // aerodrome, which overrides both list decisions made above.
        if (BlackBoardUtility_LIS.isRemoteTower()) {
            if (flightCategory == 3) {
                flightData.setDepartureListSector(isDespListSect);
                flightData.setDepartureList(isDespListSect);
            }
            if (flightCategory == 3) {
                flightData.setArrivalListSector(isArrListSect);
                flightData.setArrivalList(isArrListSect);
            }
        }

        flightData.setFlightDirList(true);
        flightData.setPreActivationList(false);
        if (flightData.isPending()) {
            flightData.setPreActivationList(true);
        }

        flightData.setVFRList(false);
        if (flightData.isActiveVisual() || flightData.isLiveVisual()) {
            flightData.setVFRList(true);
        }

        flightData.setSpecialEntryList(false);
        if ((!flightData.isCheckedFlight()) || (flightData.isAbiNoRoute())) {
            flightData.setSpecialEntryList(true);
        }

        flightData.setTaxiList(false);
        flightData.setStartupList(false);
        flightData.setFIRExitList(false);
        flightData.setFIREntryList(false);

        // The FIR exit and entry lists are filled only on a standby working position. Both need
        // the flight to be active or live: exit takes category 2 or 0, and entry takes category 1
        // or 0.
        if (BlackBoardUtility_LIS.isWPStandBy()) {
            if (((flightCategory == 2) || (flightCategory == 0))
                    && ((flightData.isActive()) || flightData.isLive())) {
                flightData.setFIRExitList(true);
            }

            if (((flightCategory == 1) || (flightCategory == 0))
                    && ((flightData.isActive()) || flightData.isLive())) {
                flightData.setFIREntryList(true);
            }
        }

        String holdingFix = "";
        boolean sectorHoldingFixOwner = false;
        flightData.setHoldingInProgress(false);
        if (flight.getP1().getDev().hasHlr() && flight.getP1().getDev().getHlr() == 1) {
            flightData.setHoldingInProgress(true);
        }
        if (flight.getP1().hasInfofl()) {
            holdingFix = searchHoldingFix(item, sectorOwner);
            if (!holdingFix.isEmpty()) {
                sectorHoldingFixOwner = true;
            }
        }
        flightData.setHoldingFix(holdingFix);
        if (instrumentalOrVisualWithValidRoute && sectorHoldingFixOwner) {
            flightData.setHoldingList(true);
        }

        // Taxi list: pending or active flights outside categories 0 and 2, or terminated flights
        // outside categories 0 and 1. In both cases the ntc value must also be 1.
        if ((((flightData.isPending() || flightData.isActive()) && (flightCategory != 0 && flightCategory != 2)
                || (flightData.isTerminated()) && (flightCategory != 0 && flightCategory != 1)))) {
            if (Utils.getUsiValue(flight.getP2().hasNtc(), flight.getP2().getNtc(), 0) == 1) {
                flightData.setTaxiList(true);
            }
        }

        // The startup list needs a pending flight whose nsc value is 1.
        if ((flightData.isPending()) && (Utils.getUsiValue(flight.getP2().hasNsc(), flight.getP2().getNsc(), 0) == 1)) {
            flightData.setStartupList(true);
        }

        // vcc is masked with 8, so the stored value is either 0 or 8.
        flightData.setFts(Utils.getUsiValue(flight.getP2().hasVcc(), flight.getP2().getVcc(), 0) & 8);

        flightData.setSilList(false);

        boolean isControlled = (flightTemplate == Mts.CONTROLLED_STATUS);
        flightData.isActive();

        // Only an active flight that is not controlled here can join the SIL list, and only when
        // its IFix id is not -1, a single blank, empty or the text null.
        if (!isControlled && flightData.isActive()) {
            flightData.setSilList(!flightData.getIFixId().equals("-1") && !flightData.getIFixId().equals(" ") && !flightData.getIFixId().equals("") && !flightData.getIFixId().equals("null"));
        } else {
            flightData.setSilList(false);
        }

        flightData.setTransitList(false);
        flightData.setNoTransitList(false);
        boolean isStandyBy = false;
        // The position counts as standby when the SUITE name of ENV_OWN maps to a sector id below
        // 3. Without ENV_OWN it is not standby.
        Optional<IRawData> bbksOwn = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
        if (bbksOwn.isPresent()) {
            String sctName = bbksOwn.get().getSafeString("SUITE");
            int sctNum = BlackBoardUtility_LIS.searchSECTOR_ID(sctName);
            isStandyBy = (sctNum < 3);
        }
        // On a standby position, category-0 flights that are not terminated go to the transit list
        // unless they are AOI-only flights. Non-terminated flights of any other category go to the
        // no-transit list.
        if (isStandyBy && flightData.getFlightCategory() == 0
                && !(flightData.isTerminated()) && !flightData.isFlightIsOnlyAOI()) {
            flightData.setTransitList(true);
        }

        if ((isStandyBy
                && ((flightData.getFlightCategory() != 0)
                && !(flightData.isTerminated())))) {
            flightData.setNoTransitList(true);
        }

        flightData.setDepartureListBulgaria(false);
        flightData.setDepartureListPendingBulgaria(false);
        // The BV4 departure lists need the switch, category 2, 3 or 4, a template other than
        // NOTIFIED or NEARBY, local control of the departure aerodrome and an ACC or TWR family. A
        // pending flight without DCL goes to the pending list, and with DCL to the main list.
        if (visDEPARR_BV4 && ((flightCategory == 2) || ((flightCategory == 3) || (flightCategory == 4)))) {
            if (flightData.isPending() && ((flightTemplate != Mts.NOTIFIED_STATUS))
                    && ((flightTemplate != Mts.NEARBY_STATUS)) && isDespListSect && isAPPTWR()) {
                if (!flightData.isFlag_DCL()) {
                    flightData.setDepartureListPendingBulgaria(true);
                } else {
                    flightData.setDepartureListBulgaria(true);
                }
            }
            if (flightData.isActive() && ((flightTemplate != Mts.NOTIFIED_STATUS))
                    && ((flightTemplate != Mts.NEARBY_STATUS)) && isDespListSect && isAPPTWR()) {
                flightData.setDepartureListBulgaria(true);
            }
        }

        flightData.setArrivalListBulgaria(false);
        flightData.setLandingListBulgaria(false);
        // The BV4 arrival list takes category 1, or category 3 or 4 when live. The landing list
        // takes the same categories when terminated. Both need local control of the destination
        // and an ACC or TWR family.
        if (visDEPARR_BV4 && (((flightCategory == 1)
                || ((flightCategory == 3) || (flightCategory == 4)) && (flightData.isLive()))
                && isArrListSect) && isAPPTWR()) {
            flightData.setArrivalListBulgaria(true);
        }

        if (visDEPARR_BV4 && (((flightCategory == 1)
                || ((flightCategory == 3) || (flightCategory == 4)) && (flightData.isTerminated()))
                && isArrListSect) && isAPPTWR()) {
            flightData.setLandingListBulgaria(true);
        }

    }

    /**
     * True only when ENV_OWN exists and its FAMILY_TYPE is exactly ACC or TWR. Any other family,
     * or no entry, gives false.
     */
    private static boolean isAPPTWR() {
        boolean isFamilyAPPTWR = false;

        Optional<IRawData> bbksOwn = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
        if (bbksOwn.isPresent()) {
            String familyType = bbksOwn.get().getSafeString("FAMILY_TYPE");

            if ("ACC".equals(familyType)
                    || "TWR".equals(familyType)) {
                isFamilyAPPTWR = true;
            }
        }

        return isFamilyAPPTWR;
    }

    /**
     * Keeps the coordination cache of one flight in step with the coordination items received. It
     * drops entries already published as deleted, marks the rest DELETE, and then revives or
     * creates one entry for each received or OLDI coordination. Whatever stays marked is removed
     * from the blackboard by encodeFlightCoordinationToBCV, and from the cache on the next
     * message.
     */
    private void fillFlightCoordData() {
        HDIFlightNotify flight = item;
        ArrayList<CoordInfoItemT> coordInfoSection = flight.getTxHeadHdiNotify().getCoordInfo().getCoordItem();
        boolean isOldiCoordInForce = flightData.checkOldiCoordInForce();        
        int flightRecNum = flightData.getFlightRecNum();
        
        ArrayList<FlightCoordData> coordList = flightsCoordMap.get(flightRecNum);
        
        // generare solo se ho valori validi
        if (coordList == null && (!coordInfoSection.isEmpty() || isOldiCoordInForce)) {
            // A cache list is created only when there is something to hold, either received items
            // or an OLDI coordination in force.
            coordList = new ArrayList<>();
            flightsCoordMap.put(flightRecNum, coordList);
        }
        
        // Mark and sweep: entries marked DELETE last time were already removed from the
        // blackboard, so they are dropped now. Every survivor is marked DELETE and keeps that mark
        // unless this message updates it.
        if (coordList != null && coordList.size() > 0) {
            for (int j = coordList.size() - 1; j >= 0; j--) {
                if (coordList.get(j).getOperation() == Operation.DELETE) {
                    coordList.remove(j);
                }
            }
            for (FlightCoordData element : coordList) {
                element.setOperation(Operation.DELETE);
            }
        }
        
        // A flight that had only deleted entries and receives nothing now loses its map entry. The
        // local list is still used below, but it is no longer cached.
        if (coordList != null && coordList.isEmpty() && coordInfoSection.isEmpty() && !isOldiCoordInForce) {
            flightsCoordMap.remove(flightRecNum);
        }

        // The coordination status and the coord-in flag are reset for every message.
        flightData.setManouvreCoordStatus(CoordStatus.NO_COORDINATION);
        flightData.setManouvreIsCoordIn(false);

        for (CoordInfoItemT coordination : coordInfoSection) {

            // Compute Coordination UniqueId/Type
            CoordId receivedUniqueCoordId = FlightCoordData.computeUniqueCoordId(coordination.getCoordId(), coordination.getCoordRmnd());
            int tcr = Utils.getUsiValue(coordination.hasCoordRmnd(), coordination.getCoordRmnd());
            // A coordination reminder value of 8 sets the TCR flag.
            if (tcr == 8) {
                flightData.FLAG_IS_COORD_TCR = true;
            }

            // Skip coordinations of sectors not involved, except for the listed coordination types
            if (SendRecSector.fromValue(coordination.getSendrecSect()) == SendRecSector.NOT_INVOLVED_SECTOR
                && receivedUniqueCoordId != CoordId.XFL_COORD_ID
                && receivedUniqueCoordId != CoordId.PEL_COORD_ID
                && receivedUniqueCoordId != CoordId.FLCHG_COORD_ID
                && receivedUniqueCoordId != CoordId.LUS_COORD_ID
                && receivedUniqueCoordId != CoordId.DCT_COORD_ID
                && receivedUniqueCoordId != CoordId.CSP_COORD_ID
                && receivedUniqueCoordId != CoordId.CHE_COORD_ID
                && receivedUniqueCoordId != CoordId.XRQ_COORD_ID) {
                // Items from sectors that are not involved are ignored, except for the eight
                // coordination kinds listed above, which are always processed.
                continue;
            }

            // The lookup is by the computed unique id, so a coordination received again is reused
            // with UPDATE and a new one is appended with INSERT.
            flightCoordData = retriveOrCreateCoordination(coordList, receivedUniqueCoordId);
            // Send/Receiving Sector List
            flightCoordData.setCallsign(flightData.getCallsignStr());
            flightCoordData.setFlightRecNum(flightRecNum);
            flightCoordData.setCoordId(coordination.getCoordId());
            flightCoordData.setCoordReminderId(coordination.getCoordRmnd());
            flightCoordData.setType(CoordType.fromValue(receivedUniqueCoordId.value()));
            flightCoordData.setSendRecSector(coordination.getSendrecSect());
            flightCoordData.setReminderDrw(coordination.getRmndDrw());
            flightCoordData.setPwn(coordination.getPwn());
            flightCoordData.setXwn(coordination.getXwn());
            // The coord-in or coord-out direction is set only while the flight is not terminated.
            if (flightCoordData.getSendRecSector() == SendRecSector.RECEIVING_SECTOR && !flightData.isTerminated()) {
                flightCoordData.setCoordIn(true);
            } else if (flightCoordData.getSendRecSector() == SendRecSector.SENDING_SECTOR && !flightData.isTerminated()) {
                flightCoordData.setCoordOut(true);
            }
            // Each type is built by its own FlightCoordBuilder method and raises a matching flag
            // on flightData. A type with no builder here keeps only the common fields set above.
            if (flightCoordData.getType() == CoordType.XFL) {
                FlightCoordBuilder.buildXfl(flightCoordData, flight, flightData);
                flightData.FLAG_IS_COORD_XFL = true;
            }
            if (flightCoordData.getType() == CoordType.PEL) {
                FlightCoordBuilder.buildPel(flightCoordData, flight, flightData);
                flightData.FLAG_IS_COORD_PEL = true;
            }
            if (flightCoordData.getType() == CoordType.LCH) {
                FlightCoordBuilder.buildFlchg(flightCoordData, flight, flightData);
                flightData.FLAG_IS_COORD_LCH = true;
            }
            if (flightCoordData.getType() == CoordType.TAC) {
                FlightCoordBuilder.buildLus(flightCoordData, flight);
                flightData.FLAG_IS_COORD_TAC = true;
            }
            if (flightCoordData.getType() == CoordType.DCT) {
                FlightCoordBuilder.buildDct(flightCoordData, flight, flightData);
                flightData.FLAG_IS_COORD_DCT = true;
            }
            if (flightCoordData.getType() == CoordType.CSP) {
                FlightCoordBuilder.buildCsp(flightCoordData, flight, flightData);
                flightData.FLAG_IS_COORD_CSP = true;
            }
            if (flightCoordData.getType() == CoordType.CHE) {
                FlightCoordBuilder.buildHdc(flightCoordData, flight, flightData);
                flightData.FLAG_IS_COORD_CHE = true;
            }
            if (flightCoordData.getType() == CoordType.XRQ) {
                FlightCoordBuilder.buildXrq(flightCoordData, flightData, false);
                flightData.FLAG_IS_COORD_XRQ = true;
            }
            if (flightCoordData.getType() == CoordType.GEC) {
                FlightCoordBuilder.buildGraphicEdit(flightCoordData, flight, flightData);
                flightData.FLAG_IS_COORD_GEC = true;
            }
        }
        
  
        // OLDI coordinations in force are merged into the same list. Their types are set here
        // because the ids come from flightData, not from the items received.
        if (isOldiCoordInForce) {
            ArrayList<CoordId> oldiCoordInForce = flightData.getOldiCoordInForce();
            for(CoordId oldiCoordId: oldiCoordInForce) {
                // This local variable shadows the field of the same name, so the OLDI entries
                // never change what is copied into flightData below.
                FlightCoordData flightCoordData = retriveOrCreateCoordination(coordList, oldiCoordId);
                // Send/Receiving Sector List
                flightCoordData.setCallsign(flightData.getCallsignStr());
                flightCoordData.setFlightRecNum(flightRecNum);
                switch (oldiCoordId) {
                case OLDI_XFL_COORD_ID:
                    flightCoordData.setType(CoordType.XFL);
                    FlightCoordBuilder.buildOldiXfl(flightCoordData, flight, flightData);
                    flightData.FLAG_IS_COORD_OLDI_XFL = true;
                    break;
                case OLDI_PEL_COORD_ID:
                    flightCoordData.setType(CoordType.PEL);
                    FlightCoordBuilder.buildOldiPel(flightCoordData, flight, flightData);
                    flightData.FLAG_IS_COORD_OLDI_PEL = true;
                    break;
                case XRQ_COORD_ID:
                    flightCoordData.setType(CoordType.XRQ);
                    FlightCoordBuilder.buildOldiXrq(flightCoordData, flightData);
                    flightData.FLAG_IS_COORD_XRQ = true;
                    break;
                case OLDI_RTI_COORD_ID:
                    flightCoordData.setType(CoordType.RTI);
                    FlightCoordBuilder.buildOldiRti(flightCoordData, flight, flightData);
                    flightData.FLAG_IS_COORD_RTI = true;
                    break;
                case OLDI_TIP_COORD_ID:
                    flightCoordData.setType(CoordType.TIP);
                    FlightCoordBuilder.buildOldiTip(flightCoordData, flight, flightData);
                    flightData.FLAG_IS_COORD_TIP = true;
                    break;
                case OLDI_RRQ_COORD_ID:
                    flightCoordData.setType(CoordType.RRQ);
                    FlightCoordBuilder.buildOldiRrq(flightCoordData, flight, flightData);
                    flightData.FLAG_IS_COORD_RRQ = true;
                    break;                    
                }
            }
        }
        
        // flightData receives the last coordination built by the received-item loop. When no item
        // was received, it receives whatever the field still held from an earlier message.
        flightData.flightCoordData = flightCoordData;
        
        // Entries that their builder left invalid are removed before publishing, so
        // encodeFlightCoordinationToBCV never sees them.
        if (coordList != null && coordList.size() > 0) {
            for (int j = coordList.size() - 1; j >= 0; j--) {
                FlightCoordData tmp = coordList.get(j);
                if (!tmp.isValid()) {
                    coordList.remove(j);
                }
            }
        }

        // No coordination left: remove the flight's coordinations from the blackboard
        if (coordList != null && coordList.isEmpty() && !isOldiCoordInForce) {

            // When nothing is left and no OLDI coordination is in force, every FLIGHT_COORDINATION
            // entry with this FLIGHT_NUM is removed directly, instead of one by one through the
            // marks.
            Map<String, IRawData> selectedList = BlackBoardUtility.getSelectedData(BlackBoardConstants_LIS.DataType.FLIGHT_COORDINATION.name(), new Pair("FLIGHT_NUM", String.valueOf(flightData.getFlightRecNum())));
            for (Map.Entry<String, IRawData> entry : selectedList.entrySet()) {
                IRawData json = entry.getValue();
                BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.FLIGHT_COORDINATION.name(), json.getId());
            }
        }

    }


	/**
	 * Finds the cached entry whose unique id matches and marks it UPDATE, or appends a new entry
	 * marked INSERT. Either way, the entry returned is in coordList, so coordList must not be
	 * null.
	 */
	private static FlightCoordData retriveOrCreateCoordination(ArrayList<FlightCoordData> coordList, CoordId receivedUniqueCoordId )
	{
		FlightCoordData flightCoordData = null;
		boolean found = false;
		for (int j = 0; (j < coordList.size()) && !found; j++)
		{
			// The ids are compared with ==, which works here because CoordId values are compared
			// as the same constant.
			if (coordList.get(j).getUniqueCoordId() == receivedUniqueCoordId)
			{
				flightCoordData = coordList.get(j);
				flightCoordData.setOperation(Operation.UPDATE);
				found = true;
			}
		}
		if (!found)
		{
			flightCoordData = new FlightCoordData();
			flightCoordData.setOperation(Operation.INSERT);
			flightCoordData.setCoordId(receivedUniqueCoordId);
			coordList.add(flightCoordData);
		}
		return flightCoordData;
	}

	/**
	 * Method dedicated to the cancellation of data related to the management of
	 * coordinations received by CDB
	 * @param flightRecNum int - this is the unique code of the flight
	 */
	private void deleteFlightCoordData(int flightRecNum)
	{
		// Only flightRecNum's cached coordinations and blackboard entries are removed.
		flightsCoordMap.remove(flightRecNum);

		// Every blackboard coordination of the flight is selected by FLIGHT_NUM and removed by its
		// key, whether or not it is still in the cache.
		Map<String,IRawData> selectedList = BlackBoardUtility.getSelectedData(BlackBoardConstants_LIS.DataType.FLIGHT_COORDINATION.name(), new Pair("FLIGHT_NUM",String.valueOf(flightRecNum)));
		selectedList.keySet().forEach(it->BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.FLIGHT_COORDINATION.name(), it));
	}

	/**
	 * Method dedicated to the cancellation of data related to the management of
	 * coordinations received from CDB
	 * @param flightRecNum int - this is the unique code of the flight
	 */
	@SuppressWarnings("unused")
	private void removeFlightCoordData(int flightRecNum)
	{
		// Drops the cache entry of the flight when it holds at least one coordination. After
		// decodeDeleteMsgCDB has run, the entry is normally gone already and nothing changes.
		ArrayList<FlightCoordData> coordList = flightsCoordMap.get(flightRecNum);
		if ( (coordList != null) && (coordList.size() > 0) )
			flightsCoordMap.remove(flightRecNum);
	}

	/**
	 * Method dedicated to the setting of the flight procedural status
	 * 
	 * @param flightProceduralStatus String - This is the code coming from CDB
	 */
	private void setProceduralStatus(String flightProceduralStatus)
	{
		// Sets the procedural flags on the fresh flightData and never clears them. IN, LH and
		// unknown codes set no flag at all and are only logged.
		final String loggerCaller = "setProceduralStatus()";

		// identificare con precisione il contenuto della variabile
		switch(flightProceduralStatus)
		{
		case "VE":
		case "VT":
			flightData.setPending(true);
			break;
		case "VV":
			flightData.setActive(true);
			flightData.setActiveVisual(true);
			break;
		case "PR":
		case "PA":
			flightData.setActiveInstrumental(true);
			flightData.setActive(true);
			break;
		case "DR":
		case "DA":		
		case "TP":
		case "TA":
			flightData.setLive(true);
			flightData.setLiveInstrumental(true);
			break;
		case "DV":
			flightData.setLiveVisual(true);
			flightData.setLive(true);
			break;
		case "TL":
		case "TE":
			flightData.setTerminated(true);
			break;
		default:
			logger.logDebug(loggerCaller, "Wrong FlightProceduralStatus received : "+flightProceduralStatus);
			break;		
		}
	}


	/**
	 * Method used to translate a CDB encoded value into a string containing look & fly format of runway
	 * 
	 * @param cdbCodedRwy first byte contains runway for departure, second contains runway for arrival
	 * @param runwayType should be DEP or ARR
	 * @return runway number on two digits followed by the optional direction (R or L)
	 */
	private static String convertFromCdbCodedRwy(byte[] cdbCodedRwy, String runwayType)
	{
		// Each runway byte holds the number in its low 6 bits and the side in its top 2 bits.
		// Worked example: 0x49 has number 9 and side bits 01, so the result is 09R; side bits 10
		// give L, and 00 or 11 give no letter.
		StringBuilder runwayLoc = new StringBuilder();
		short runwayNum = 0;
		int runwayDirByte = 0;
		StringBuilder runwayDir = new StringBuilder();
		if ( runwayType.equals("ARR") )
		{
			runwayNum = (short) (cdbCodedRwy[1] & 0x3F);
			// The byte is sign-extended before the mask, but masking with 0xC0 and shifting still
			// gives a value from 0 to 3.
			runwayDirByte = (cdbCodedRwy[1] & 0xC0) >> 6;
			if ( runwayDirByte == 1 )
				runwayDir.append("R");
			else if ( runwayDirByte == 2 )
				runwayDir.append("L");
		}
		else if ( runwayType.equals("DEP") )
		{
			runwayNum = (short) (cdbCodedRwy[0] & 0x3F);
			runwayDirByte = (byte) ((cdbCodedRwy[0] & 0xC0) >> 6);
			if ( runwayDirByte == 1 )
				runwayDir.append("R");
			else if ( runwayDirByte == 2 )
				runwayDir.append("L");
		}

		// Numbers below 10 get a leading zero, so the number part always has two digits.
		if (runwayNum < 10)
			runwayLoc.append("0");
		runwayLoc.append(String.valueOf(runwayNum));
		runwayLoc.append(runwayDir);

		return runwayLoc.toString();
	}

	/**
	 * Method dedicated to completing the point data array associated with the trajectory
	 * @param trajectory ArrayList<TrajItemT> 
	 * @param lastReportFixIndex int 
	 * @param trajFixNumb int 
	 */
	private void fillPointArray (ArrayList<TrajItemT> trajectory, int lastReportFixIndex, int trajFixNumb)
	{
		// Builds one FlightPoint per trajectory point. Each point gets its type, name, lat/lon,
		// ETO, speed and flags, an overflown state and leg and running time and distance values
		// from the point after the last reported fix onward. It also records the TOC and TOD
		// indexes and the en-route flag.
		final String loggerCaller = "fillPointArray()";

		double cdis = 0;
		int ctim  = 0;
		// Sector index of the tower, or -1 when there is none. With -1, the en-route check below
		// never fires.
		final int sopTWR = BlackBoardUtility_LIS.getSectorIndexTWR();
		try
		{
			// The stored point count is capped at 300, while the loop still converts trajFixNumb
			// points.
			flightData.setTrajectoryPointNumber(trajFixNumb);

			// cap the stored number of trajectory points
			if(flightData.getTrajectoryPointNumber() > 300) {
				flightData.setTrajectoryPointNumber(300);
			}

			for(int i = 0; i < trajFixNumb; i++)
			{
				flightData.setPoint(new FlightPoint(), i);

				if(trajectory.get(i).hasPt()) {
					flightData.getPoint(i).setPointType(String.valueOf((char)Utils.getUcharFromByte(trajectory.get(i).getPt())));
				}

				if(trajectory.get(i).hasXlv()) {					
					flightData.getPoint(i).setCrossingLevelOnPoint(trajectory.get(i).getXlv());
				}

				if(trajectory.get(i).hasPn()) 
				{
					String pointName = Utils.byteArrayToStringUTF8(trajectory.get(i).getPn());
					flightData.getPoint(i).setPointName(Utils.byteArrayToStringUTF8(trajectory.get(i).getPn()));

					// A name of at least 5 characters that starts with TOC, or with TOD below, and
					// whose characters 3 and 4 read as a number, records this index. For example,
					// TOC01 sets the TOC index to i. A later match overwrites an earlier one.
					if(pointName.length() >= 5 && pointName.substring(0, 3).equalsIgnoreCase("TOC") && Utils.isDoubleOrInt(pointName.substring(3, 5)) > -1) {
						flightData.setTOCfixId((short) i);
					}

					if(pointName.length() >= 5 && pointName.substring(0, 3).equalsIgnoreCase("TOD") && Utils.isDoubleOrInt(pointName.substring(3, 5)) > -1) {    
						flightData.setTODfixId((short) i);
					}
				}

				double x = trajectory.get(i).getX() / 16d;
				double y = trajectory.get(i).getY() / 16d;

				WorldPointNM pointXY = new WorldPointNM(x, y);
				LatLon pointLL = ConversionFunction.XYToLL(pointXY);

				flightData.getPoint(i).setLongitude(pointLL.getLongitude());
				flightData.getPoint(i).setLatitude( pointLL.getLatitude());

				flightData.getPoint(i).setDMS(ConversionFunction.getDMS(pointLL, Boolean.FALSE));

				// The ETO is stored twice: divided by 4 for the minute value, and multiplied by 15
				// for the seconds value.
				flightData.getPoint(i).setExtimateTimeOverPoint(trajectory.get(i).getEto() / 4);
				//ESTIMATED TIME OVER POINT IN SEC ELAPSED FROM 1-1-1970
				flightData.getPoint(i).setExtimateTimeOverPointSecFromEpoch(trajectory.get(i).getEto() * 15L);
				flightData.getPoint(i).setTrueAirSpeedOverPoint(trajectory.get(i).getTas());
				flightData.getPoint(i).setLrp(false);

				//	check if point is last point reported
				if(i == lastReportFixIndex) {
					// Exactly one point, the one at the LRP index, is flagged as last reported.
					// With -1, no point is flagged.
					flightData.getPoint(i).setLrp(true);
				}

				//	compute overflown state
				int toOverflyIndex = 0;
				int startIndex = 1;
				if(lastReportFixIndex != -1) {
					toOverflyIndex = lastReportFixIndex + 1;
					startIndex = toOverflyIndex;			
				}

				// Example with LRP index 2: points 0, 1 and 2 are overflown, and the leg sums
				// start at point 3 with the leg from point 2. With -1, no point is overflown and
				// the sums start at point 1.
				flightData.getPoint(i).setOverflownState(i < toOverflyIndex);

				flightData.getPoint(i).setPTim(0);
				flightData.getPoint(i).setPDis(0);
				flightData.getPoint(i).setCTim(0);
				flightData.getPoint(i).setCDis(0);

				// ctim and cdis accumulate across the loop, so each point stores the totals from
				// the first counted leg up to itself.
				if(i >= startIndex) {
					flightData.getPoint(i).setPTim( Utils.timeMinuteQuartersDifference(trajectory.get(i-1).getEto(), trajectory.get(i).getEto() ));
					flightData.getPoint(i).setPDis( calculateDistance(i, i-1, trajectory));
					ctim += Utils.timeMinuteQuartersDifference(trajectory.get(i-1).getEto(), trajectory.get(i).getEto());
					cdis += calculateDistance(i, i-1, trajectory);
					flightData.getPoint(i).setCTim(ctim);
					flightData.getPoint(i).setCDis(cdis);
				}

				//	EXTRACTING FLAGS
				boolean bValue;

				//	xrf: exit fix
				bValue = (trajectory.get(i).getFlags() & 128) == 128;
				flightData.getPoint(i).setXrf(bValue);

				//	gof: sector crossing fix
				bValue = (trajectory.get(i).getFlags() & 8) == 8;
				flightData.getPoint(i).setGof(bValue);

				//	CHDY SOP
				flightData.getPoint(i).setSop(trajectory.get(i).getSop());

				flightData.getPoint(i).setFlags((short)trajectory.get(i).getFlags());

				// An inner point, neither first nor last, that is not yet overflown and whose SOP
				// is the tower sector marks the flight en route.
				if((i > 0) && (i < trajFixNumb-1) && (!flightData.getPoint(i).isOverflownState()) && (sopTWR != -1)) {
					if(flightData.getPoint(i).getSop() == sopTWR) {
						flightData.setEnroute(true);
					}
				}

				// A point named ENDTT counts as overflown whatever its position relative to the
				// last reported fix.
				if(flightData.getPoint(i).getPointName().equalsIgnoreCase("ENDTT")) {
					flightData.getPoint(i).setOverflownState(true);
				}
			}	//FINE DEL FOR
		} catch (Exception e) {
			logger.logFatal(loggerCaller, e);
		}
	}

	/**
	 * Method dedicated to calculating the distance between two points of the trajectory
	 * @param currIndex int 
	 * @param precIndex int 
	 * @param trajectory ArrayList<TrajItemT> 
	 * @return double value
	 */
	private static double calculateDistance (int currIndex, int precIndex, ArrayList<TrajItemT> trajectory)
	{
		// Returns 0 for the first point, or when no previous index exists. Otherwise both points
		// are converted from sixteenths to lat/lon and measured with ConversionFunction.disgeod.
		double cdis = 0.0;
		if ( (currIndex > 0) && (precIndex != -1) )
		{
			double x = trajectory.get(currIndex).getX() / 16.0;
			double y = trajectory.get(currIndex).getY() / 16.0;
			WorldPointNM currXY = new WorldPointNM(x, y);
			LatLon curr2D = ConversionFunction.XYToLL(currXY);

			x = trajectory.get(precIndex).getX() / 16.0;
			y = trajectory.get(precIndex).getY() / 16.0;
			WorldPointNM precXY = new WorldPointNM(x, y);
			LatLon prec2D = ConversionFunction.XYToLL(precXY);

			cdis = ConversionFunction.disgeod(curr2D.getLatitude(), curr2D.getLongitude(), prec2D.getLatitude(), prec2D.getLongitude());
		}
		return cdis;
	}

	/**
	 * Method dedicated to extracting the departure parking bay from the
	 * CDB encoded extended parking bay
	 * @param cdbCodedExtPkbay byte[]: first 4 bytes for DEP, other 4 for ARR
	 * @return info String, empty when no departure parking bay is present
	 */
	private static String convertCdbCodedExtPkbayToDepPkbay(byte[] cdbCodedExtPkbay)
	{
		// A first byte of 0, or a null array, means that no departure bay is present. Otherwise
		// the first 4 bytes are read as text and trailing blanks and zeroes are trimmed.
		String text = "";
		if (cdbCodedExtPkbay != null && cdbCodedExtPkbay[0] != 0)
		{
			try {
				text = Utils.trimSpaceAndZeroesEndString(new String(cdbCodedExtPkbay, 0, 4));
			} catch (Exception e) {
				logger.logFatal("Fatal:", e);
			}
		}
		return text;
	}

	/**
	 * Method dedicated to extracting the arrival parking bay from the
	 * CDB encoded extended parking bay
	 * @param cdbCodedExtPkbay byte[]: first 4 bytes for DEP, other 4 for ARR
	 * @return info String, empty when no arrival parking bay is present
	 */
	private static String convertCdbCodedExtPkbayToArrPkbay(byte[] cdbCodedExtPkbay)
	{
		// Same rule for the arrival bay, which lives in bytes 4 to 7. The array must therefore
		// have at least 8 bytes when byte 4 is non-zero.
		String text = "";
		if (cdbCodedExtPkbay != null && cdbCodedExtPkbay[4] != 0)
		{
			try {
				text = Utils.trimSpaceAndZeroesEndString(new String(cdbCodedExtPkbay, 4, 4));
			} catch (Exception e) {
				logger.logFatal("Fatal:", e);
			}
		}
		return text;
	}

	/**
	 * Read by fillFields through getInstance(), which is this same object.
	 */
	private int getAirLandStatus() {
		return airlandStatus;
	}

	/**
	 * Expects a SYSTEM_STATUS ordinal. Any other value makes the ground decision depend on the gas
	 * field of each message.
	 */
	public void setAirLandStatus(int _value) {
		this.airlandStatus = _value;
	}

	/**
	 * Method dedicated to converting data encoded according to CDB
	 *  into a numeric value
	 * @param rvsmValue int
	 * @return int
	 */
	private static int decodeRvsm(int rvsmValue)
	{
		//decodifo come operazione bit a bit
		return rvsmValue & 0x7F;
	}

	/**
	 * Method dedicated to converting data encoded in SSR format into a string value
	 * @param _value int
	 * @return String
	 */
	private static String decodeSSR(int _value)
	{
		// Turns a packed SSR value into a 5-character code: one mode character taken from bmode,
		// then four digit characters taken from bcode. DUMMY_SSR, a 16-bit value of 0xFFFF, and
		// any failure all give five blanks.
		final String loggerCaller = "decodeSSR()";

		final int MAX_USHORT_VALUE = 0xFFFF; 

		final byte BLANK = 0x20;// 32 ' '

		int mac = 0;
		
		//	*bcode          0-9
		//	*bmode         P12ABD N
		byte[] bcode = {0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39};			//numbers 0 - 9
		byte[] bmode = {0x50, 0x31, 0x32, 0x41, 0x42, 0x44, BLANK, 0x4e};	//ascii of alphabet

		byte[] mcode = new byte[5];

		byte block;
		try{

			// When any of bits 21 to 23 is set, the value uses the wide layout. If all three are
			// set, the mode index comes from bits 16 to 19; otherwise it is bits 21 to 23
			// themselves. The four digits come from the four low nibbles.
			if ( (_value & 0xE00000) != 0) {
				//se entro qui _value è a 4 cifre

				if ( (_value & 0xE00000) == 0xE00000) {
					//entro in questo ramo solo se una delle prime tre cifre è =F quindi NO SSR

					if (_value == FlightDbItem.DUMMY_SSR) {
						mcode[0] = BLANK;// ' '
						mcode[1] = BLANK;// ' '
						mcode[2] = BLANK;// ' '
						mcode[3] = BLANK;// ' '
						mcode[4] = BLANK;// ' '
					} 
					else {
						// A nibble of 8 or more indexes past the end of bmode, or a nibble of 10
						// or more past the end of bcode. The resulting exception lands in the
						// catch and gives five blanks.
						mcode[0] = bmode[ (byte) (((_value & 0xF0000) >> 16) & MAX_USHORT_VALUE)];
						mcode[1] = bcode[ (byte) (((_value & 0xF000) >>12) & MAX_USHORT_VALUE)];
						mcode[2] = bcode[ (byte) (((_value & 0xF00) >> 8) & MAX_USHORT_VALUE)];
						mcode[3] = bcode[ (byte) (((_value & 0xF0) >> 4) & MAX_USHORT_VALUE)];
						// ATTENTO A QUESTA ULTIMA
						mcode[4] = bcode[ (byte) ((_value & 0xF) & MAX_USHORT_VALUE)];

					}
				}
				else {

					block = (byte)((_value & 0xE00000) >> 21 & MAX_USHORT_VALUE);

					if (_value == FlightDbItem.DUMMY_SSR) {
						mcode[0] = BLANK;// ' '
						mcode[1] = BLANK;
						mcode[2] = BLANK;
						mcode[3] = BLANK;
						mcode[4] = BLANK;		//ASCII spazio bianco
					} else {
						mcode[0] = bmode[block];					//0x50 = P
						mcode[1] = bcode[ (byte) (((_value & 0xF000) >> 12) & MAX_USHORT_VALUE)];//compreso 0 - F ossia 0 - 15
						mcode[2] = bcode[ (byte) (((_value & 0xF00) >> 8) & MAX_USHORT_VALUE)];//su 4 bit c'è da 0 - 8 incluso: 9 - F c'è anche se caratteri ascii non compaiono
						mcode[3] = bcode[ (byte) (((_value & 0xF0) >> 4) & MAX_USHORT_VALUE)];
						mcode[4] = bcode[ (byte) ((_value & 0xF) & MAX_USHORT_VALUE)];
					}

				}
			} 
			else {

				// Narrow layout: bits 13 to 15 pick the bmode entry and four 3-bit fields give the
				// digits. Worked example: 0x29C is 668, so bmode[0] is followed by bcode[1],
				// bcode[2], bcode[3] and bcode[4].
				mac = _value & MAX_USHORT_VALUE;
				block = (byte) ((( mac &   0xE000 ) >>  13) & MAX_USHORT_VALUE) ;
				if (mac == MAX_USHORT_VALUE) {
					mcode[0] = BLANK; //blank
					mcode[1] = BLANK;
					mcode[2] = BLANK;
					mcode[3] = BLANK;
					mcode[4] = BLANK;		//ASCII spazio bianco
				} else {
					mcode[0] = bmode[block];					//0x50 = P
					mcode[1] = bcode[ (mac & 0xE00) >> 9 & 0xFF];
					mcode[2] = bcode[ (mac & 0x1C0) >> 6 & 0xFF];
					mcode[3] = bcode[ (mac & 0x38) >> 3 & 0xFF];
					// ATTENTO A QUESTA ULTIMA
					mcode[4] = bcode[ (mac & 0x7) & 0xFF];
				}
			}
			
		}
		catch(Exception e){
			// On any decode error the code is blank, so the callers always receive 5 characters.
			logger.logError(loggerCaller,e);
			mcode[0] = BLANK;
			mcode[1] = BLANK;
			mcode[2] = BLANK;
			mcode[3] = BLANK;
			mcode[4] = BLANK;
		}

		return Utils.byteArrayToStringUTF8(mcode);
	}



	/**
	 * Handles a delete message for a single probe. It parses the FlightPlanAirOpt payload, finds
	 * the probe from its callsign through DeleteSingleProbe_Msg and removes the probe's blackboard
	 * entries. It returns the callsign, or an empty string when there is no payload, no callsign
	 * or a parse failure.
	 */
	public String decodeDeleteSingleMsgProbeToBCV(CDBMessage cdbMessage) throws Exception 
	{
		final String loggerCaller = "decodeDeleteSingleMsgProbeToBCV()";

		// Local header objects are used, so this path does not overwrite the shared
		// usiTestataSemplice and usiSubheader of the flight decode.
		TestataSemplice usiTestSemplDelProbe = new TestataSemplice ();
		SubHeader subHeaderDelProbe = new SubHeader ();

		usiTestSemplDelProbe.msgSize = cdbMessage.getSimpleHeader().getMsgSize();
		usiTestSemplDelProbe.msgID = cdbMessage.getSimpleHeader().getMsgID();
		usiTestSemplDelProbe.flowID = cdbMessage.getSimpleHeader().getFlowID();
		usiTestSemplDelProbe.response_code = cdbMessage.getSimpleHeader().getResponseCode();
		usiTestSemplDelProbe.man_out = (short) cdbMessage.getSimpleHeader().getManAut();

		HDIFlightDelProbeGroupSubHeader usiSubHeaddel = new HDIFlightDelProbeGroupSubHeader(cdbMessage.getPayload());

		subHeaderDelProbe.UsiLenght = usiSubHeaddel.getUsiLenght();

		// Without a payload nothing is removed; the length is logged as an error and an empty
		// string is returned.
		if (usiSubHeaddel.getUsiLenght() > 0)
		{	
			try 
			{
				FlightPlanAirOpt itemDelProbe = new FlightPlanAirOpt();
				itemDelProbe.parse(usiSubHeaddel.getUsiPayLoad(), usiSubHeaddel.getUsiPayLoad().length);

				// A payload without a callsign is logged at debug level and returns empty without
				// touching the blackboard.
				if(!itemDelProbe.hasCs())
				{
					logger.logDebug(loggerCaller, "decodeDeleteSingleMsgProbeToBCV with no callsign!!");
					return "";
				}

				// init must come before the encode call, because
				// encodeFlightDeleteSingleProbeToBCV reads the flight it looks up from
				// DeleteSingleProbe_Msg.
				DeleteSingleProbe_Msg.init(itemDelProbe.getCs());

				//	remove the probe data of the flight from the blackboard
				encodeFlightDeleteSingleProbeToBCV();

				return itemDelProbe.getCs();

			} catch (InvalidProtocolBufferException e) {
				logger.logFatal(loggerCaller, e);
			}
		}
		else
		{
			logger.logError(loggerCaller,"PROBLEMA: usiSubHeaddel con LUNGHEZZA : "+usiSubHeaddel.getUsiLenght());
		}
		return "";
	}



	/**
	 * Removes the probe whose key is the flight found by DeleteSingleProbe_Msg followed by _PROBE,
	 * from the flight, trajectory and order probe blackboards.
	 */
	private static void encodeFlightDeleteSingleProbeToBCV()
	{
		//	id to be single probe search
		String probeIDFlight = Strings.concat(DeleteSingleProbe_Msg.searchFlightIntoBlackboard(), "_PROBE");

		//	clear flight probe into blackboard 
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.FLIGHT_PROBE.name(), probeIDFlight);

		//	clear jtr probe related
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.FLIGHT_TRJ_PROBE.name(), probeIDFlight);

		//	clear related order
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.ORDER_PROBE.name(), probeIDFlight);

	}
	
	/**
	 * Method dedicated to deleting a single probe from the blackboard
	 * @param probeId String - ID to be searched
	 */
	public static void deleteSingleProbeFromBB(String probeId)
	{
		// Same removals as the message-driven single delete, but with a key supplied by the
		// caller.
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.FLIGHT_PROBE.name(), probeId);
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.FLIGHT_TRJ_PROBE.name(), probeId);

		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.ORDER_PROBE.name(), probeId);

	}

	/**
	 * Empties all three probe blackboards at once, whichever flights they belong to.
	 */
	public static void encodeFlightDeleteAllProbeToBCV() {
		BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.FLIGHT_PROBE.name());
		BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.FLIGHT_TRJ_PROBE.name());
		BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.ORDER_PROBE.name());
	}

	/**
	 * Builds the SSR non-conformance text: N or A followed by the four digits of one decoded code,
	 * the characters at positions 1 to 4. It also sets ChangeColorSNC to true when the backup code
	 * or a mismatching assigned code is shown.
	 */
	private String calculateSsrNotConformance(HDIFlightNotify flight) {
		String ssrCodeNotConformance = "";
		String assr = flightData.getAssr();
		String pssr = flightData.getPssr();
		String nssr = flightData.getNssr();
		String bckssr = flightData.getBckSsr();
		boolean correlated = flightData.getSystemTrackNumber() != FlightDbItem.ABSENT_STN;
		int currentSsrIndex = flightData.getCsi();
		boolean ssrNotConf = false;
		boolean ssrCooFailure = flight.getP1().getDev().getSnc() == 1;
		flightData.setChangeColorSNC("false");
		// A mismatch needs a correlated flight, a current SSR index of 1, no blanks in the
		// assigned and planned codes, and the two codes different. Example: an assigned code
		// ending 1234 and a different planned code give A1234 with the colour change.
		if (correlated && currentSsrIndex == 1 && !assr.contains(" ") && !pssr.contains(" ")) {
			if (!assr.equals(pssr)) {
				ssrNotConf = true;
			}
		}
		// With an SSR coordination failure, a blank planned code leads to the next code, or to the
		// backup code when the next code is blank as well. A non-blank planned code shows the
		// mismatching assigned code first, and then a non-blank next code.
		if (ssrCooFailure) {
			if (pssr.isEmpty() || pssr.contains(" ")) {
				if (nssr.isEmpty() || nssr.contains(" ")) {
					// The backup code is the last fallback, and only this case of the N texts also
					// sets the colour change.
					ssrCodeNotConformance = "N" + bckssr.substring(1, 5);
					flightData.setChangeColorSNC("true");
				} else {
					ssrCodeNotConformance = "N" + nssr.substring(1, 5);
				}
			} else if (ssrNotConf) {
				ssrCodeNotConformance = "A" + assr.substring(1, 5);
				flightData.setChangeColorSNC("true");
			} else if (!nssr.trim().isEmpty()) {
				ssrCodeNotConformance = "N" + nssr.substring(1, 5);
			}
		} else if (ssrNotConf) {
			ssrCodeNotConformance = "A" + assr.substring(1, 5);
			flightData.setChangeColorSNC("true");
		}
		return ssrCodeNotConformance;
	}

	/**
	 * Returns the name of the last point of type H in the trajectory, or an empty string. The name
	 * is returned only when this position owns the sector, the point's SOP is the local one, or
	 * the point's sector name occurs in the responsibility list. Any match also stores the point's
	 * ETO divided by 4 as the holding exit time.
	 */
	private String searchHoldingFix(HDIFlightNotify flight, boolean isOwner) {
		String holdingFix = "";
		Integer mySop = ConfigurationDataBlackBoard.getOwnp();
		String myRespList = ConfigurationDataBlackBoard.getMyRespList();
		int sop = 0;
		TrajItemT holdingPoint = null;
		int trajFixNumb = Utils.getUsiValue(flight.getP1().hasPnb(), flight.getP1().getPnb());
		ArrayList<TrajItemT> wholeTraj1 = flight.getP2().getTrajectory();
		ArrayList<TrajItemT> wholeTraj2 = flight.getP2().getTrajectory2();
		boolean endTraj = false;
		// The scan follows the same 50-point split and five-space end marker as fillFields. A
		// later holding point replaces an earlier one.
		for (int i = 0; i < trajFixNumb && !endTraj; i++) {
			if (i < 50) {
				if (Utils.byteArrayToStringUTF8(wholeTraj1.get(i).getPn()).equals("     ")) {
					endTraj = true;
					trajFixNumb = i;
				} else {
					// pt is tested as a character, so only H counts as a holding point.
					if (String.valueOf((char) wholeTraj1.get(i).getPt()).equals("H")) {
						holdingPoint = wholeTraj1.get(i);
					}
				}
			} else {
				if (Utils.byteArrayToStringUTF8(wholeTraj2.get(i - 50).getPn()).equals("     ")) {
					endTraj = true;
					trajFixNumb = i - 50;
				} else {
					if (String.valueOf((char) wholeTraj2.get(i - 50).getPt()).equals("H")) {
						holdingPoint = wholeTraj2.get(i - 50);
					}
				}
			}
		}
		if (holdingPoint != null && holdingPoint.hasPn()) {
			String pointName = Utils.byteArrayToStringUTF8(holdingPoint.getPn());
			// The sector owner always gets the fix. Others need a SOP match or a sector name in
			// the responsibility list.
			if (isOwner) {
				holdingFix = pointName;
				flightData.setHoldingFixExitTime(holdingPoint.getEto() / 4);
			} else {
				if (holdingPoint.hasSop()) {
					sop = (char) Utils.getUcharFromByte(holdingPoint.getSop());
				}
				// A point without a SOP keeps sop 0, which is compared with the local SOP like any
				// other value.
				if (mySop.equals(sop)) {
					holdingFix = pointName;
					flightData.setHoldingFixExitTime(holdingPoint.getEto() / 4);
				} else {
					String sopSectName = ConfigurationDataBlackBoard.getSectorName(sop);
					if ((myRespList != null) && !sopSectName.isEmpty() && myRespList.contains(sopSectName)) {
						holdingFix = pointName;
						flightData.setHoldingFixExitTime(holdingPoint.getEto() / 4);
					}
				}
			}
		}
		return holdingFix;
	}

	/**
	 * Works out the correlation status from the STN in the message, the order id and the FlightDB
	 * item of the flight, then writes the STN and status back into FlightDB. A flight that lost
	 * its STN while controlled here and not terminated is marked as coasting.
	 */
	private void fillCorrelationFields(short orderId) {
		final String loggerCaller = "fillCorrelationFields()";
		HDIFlightNotify item = this.item;
		int stnMsg = Utils.getUsiValue(item.getP1().hasStn(), item.getP1().getStn(), FlightDbItem.ABSENT_STN);
		correlationData.setFlightRecNum(usiSubheader.FlightRecNum);
		try {
			correlationData.setStn(stnMsg);
			FlightDbItem flightDbItem = FlightDB.getInstance()
					.getFlightDbItem((int) (usiSubheader.FlightRecNum));
			int stnDb = flightDbItem.getStn();
			int correlationStatusDb = flightDbItem.getCorrelationStatus();
			// The status is chosen in order: 1 when the message carries an STN; 2 for a DEC order
			// or when FlightDB already holds 2; 4 when FlightDB still has an STN the message
			// lacks; otherwise the FlightDB status is kept.
			if (stnMsg != FlightDbItem.ABSENT_STN) {
				correlationData.setCorrelationStatus(1);
			} else {
				if (orderId == CDBOrderId.DEC_ID.getId() || correlationStatusDb == 2) {
					correlationData.setCorrelationStatus(2);
				} else {
					if (stnDb != FlightDbItem.ABSENT_STN) {
						correlationData.setCorrelationStatus(4);
					} else {
						correlationData.setCorrelationStatus(correlationStatusDb);
					}
				}
			}
			correlationData.setAmbiguityStatus(0);
			correlationData.setAmbiguityStn(0);
			// The item is put back into FlightDB, so the next message of this flight compares
			// against these values.
			flightDbItem.setStn(stnMsg);
			flightDbItem.setCorrelationStatus(correlationData.getCorrelationStatus());

			FlightDB.getInstance().getFlightDb().put((int) (usiSubheader.FlightRecNum), flightDbItem);
			correlationData.setCoast(false);
			String flightProceduralStatus = Utils.byteArrayToStringUTF8(
					Utils.getUsiValue(item.getP1().hasFfs(), item.getP1().getFfs()));
			Mts flightTemplate = flightData.getTemplate();
			// Coasting requires status 4, a flight that is not terminated (neither TL nor TE) and
			// a CONTROLLED or HAND_SEN template. HAND_REC does not count as owner here, unlike in
			// fillFlagList.
			boolean isTermined = flightProceduralStatus.equals("TL") || flightProceduralStatus.equals("TE");
			boolean sectorOwner = (flightTemplate == Mts.CONTROLLED_STATUS
					|| flightTemplate == Mts.HAND_SEN_STATUS);

			if ((!isTermined && correlationData.getCorrelationStatus() == 4 && sectorOwner)) {
				correlationData.setCoast(true);
			}
		} catch (Exception e) {
			logger.logFatal(loggerCaller, e);
		}
	}

	@SuppressWarnings("unused")
	private void fillCorrelationDeleteFields() {
		// A deleted flight gets status 5 with no STN and no ambiguity, and the FlightDB item of
		// the flight is updated to match.
		int stnMsg = FlightDbItem.ABSENT_STN;
		FlightDbItem flightDbItem = FlightDB.getInstance().getFlightDbItem((int) (usiSubheader.FlightRecNum));
		correlationData.setFlightRecNum(usiSubheader.FlightRecNum);
		correlationData.setStn(stnMsg);
		correlationData.setCorrelationStatus(5);
		correlationData.setAmbiguityStatus(0);
		correlationData.setAmbiguityStn(0);
		correlationData.setCoast(false);
		flightDbItem.setStn(stnMsg);
		flightDbItem.setCorrelationStatus(correlationData.getCorrelationStatus());
	}

	/**
	 * Sets each FPM deviation flag only when its source field is present and non-zero. All the
	 * flags are cleared first, so an exception part-way through leaves the remaining flags false.
	 */
	private void fillFpmFields() {
		final String loggerCaller = "fillFpmFields()";
		HDIFlightNotify item = this.item;
		fpmData.setFlightRecNum(usiSubheader.FlightRecNum);
		try {
			fpmData.latDevFlag = false;
			if (item.getP1().getDev().hasLtd() && item.getP1().getDev().getLtd() != 0) {
				fpmData.latDevFlag = true;
			}
			fpmData.lonDevFlag = false;
			if (item.getP1().getDev().hasLgd() && item.getP1().getDev().getLgd() != 0) {
				fpmData.lonDevFlag = true;
			}
			fpmData.speedDevFlag = false;
			if (item.getP1().getDev().hasSdf() && item.getP1().getDev().getSdf() != 0) {
				fpmData.speedDevFlag = true;
			}
			fpmData.vertDevFlag = false;
			if (item.getP1().getDev().hasVdf() && item.getP1().getDev().getVdf() != 0) {
				fpmData.vertDevFlag = true;
			}
			fpmData.theHeadingInstrNonConfFlag = false;
			if (item.getP2().hasHdr() && item.getP2().getHdr() != 0) {
				fpmData.theHeadingInstrNonConfFlag = true;
			}
			fpmData.theCFLInstNonConfFlag = false;
			if (item.getP1().getDev().hasCdf() && item.getP1().getDev().getCdf() != 0) {
				fpmData.theCFLInstNonConfFlag = true;
			}
			fpmData.nonRVSMEquippedFlag = false;
			int rvsm_value = FlightDataElaboration.decodeRvsm(Utils
					.getUsiValue(item.getP1().getCoorfd().hasRvsm(), item.getP1().getCoorfd().getRvsm()));
			// After the 7-bit mask, an RVSM value of 2 marks the flight as not RVSM-equipped. For
			// example, a raw 0x82 gives 2.
			if (rvsm_value == 2) {
				fpmData.nonRVSMEquippedFlag = true;
			}
		} catch (Exception e) {
			logger.logFatal(loggerCaller, e);
		}
	}

	/**
	 * Orders ground route points segment by segment. Points are grouped by id in first-seen order,
	 * duplicates are dropped, and each segment is turned so that its first point is the one nearer
	 * the end of the previous segment. A special case then moves the first segment back to the
	 * head.
	 */
	public static List<GroundTrajectoryData> sortTrajectory(List<GroundTrajectoryData> trajectory) {
		// Raggruppo i punti per id di segmento, senza duplicati
		LinkedHashMap<String, ArrayList<GroundTrajectoryData>> segments = new LinkedHashMap<>();
		// Duplicates are detected with contains, which uses GroundTrajectoryData.equals.
		for (GroundTrajectoryData trajectoryPoint : trajectory) {
			var segment = segments.computeIfAbsent(trajectoryPoint.getId(), k -> new ArrayList<>());
			if (!segment.contains(trajectoryPoint)) {
				segment.add(trajectoryPoint);
			}
		}
		List<GroundTrajectoryData> sortedTrajectory = new ArrayList<>();
		for (int i = 0; i < segments.keySet().size(); i++) {

			// vado a prendere il punto finale dell'ultimo segmento della stia
			// traiettoria che ho costruito
			GroundTrajectoryData previousSegmentLastPoint = null;
			ArrayList<GroundTrajectoryData> previousSegment = null;
			// The first segment is compared with itself. Its last point has distance 0 to itself,
			// so it is reversed whenever its first point lies elsewhere.
			if (i == 0) {
				previousSegment = segments.get(segments.keySet().toArray()[i]);
			} else {
				previousSegment = segments.get(segments.keySet().toArray()[i - 1]);
			}
			previousSegmentLastPoint = previousSegment.get(previousSegment.size() - 1);

			ArrayList<GroundTrajectoryData> nextSegment = segments.get(segments.keySet().toArray()[i]);
			GroundTrajectoryData nextSegmentLastPoint = nextSegment.get(nextSegment.size() - 1);

			GroundTrajectoryData nextSegmentFirstPoint = nextSegment.get(0);
			double X1 = Double.parseDouble(previousSegmentLastPoint.getX());
			double Y1 = Double.parseDouble(previousSegmentLastPoint.getY());
			double X2 = Double.parseDouble(nextSegmentLastPoint.getX());
			double Y2 = Double.parseDouble(nextSegmentLastPoint.getY());
			double X3 = Double.parseDouble(nextSegmentFirstPoint.getX());
			double Y3 = Double.parseDouble(nextSegmentFirstPoint.getY());
			double DeltaX = Math.abs(X2 - X1);
			double DeltaY = Math.abs(Y2 - Y1);
			double deltaX2 = Math.abs(X3 - X1);
			double deltaY2 = Math.abs(Y3 - Y1);
			// Both distances are scaled by the same factor, so only their comparison matters. The
			// coordinates are the lon/lat strings written by fillRoutePlanTrajectory.
			double DistanceWithLast = Math.sqrt(DeltaX * DeltaX + DeltaY * DeltaY) * 110000;
			double DistanceWithFirst = Math.sqrt(deltaX2 * deltaX2 + deltaY2 * deltaY2) * 110000;
			// Se l'ultimo punto del segmento è più vicino del primo, inverto il
			// segmento
			if (DistanceWithLast < DistanceWithFirst) {
				// The reverse works on the list stored in the map, so the next iteration reads
				// this segment's last point in its new order.
				Collections.reverse(nextSegment);
			}

			sortedTrajectory.addAll(nextSegment);
		}

		// When the first two segments start with the same fix name, or the same id when a fix name
		// is null, the first segment's points are removed and inserted again at index 0 one by
		// one, which leaves them at the head in reverse of their list order.
		if (segments.keySet().size() > 1) {
			GroundTrajectoryData firstSegFirstpoint = segments.get(segments.keySet().toArray()[0]).get(0);
			GroundTrajectoryData secondSegFirstpoint = segments.get(segments.keySet().toArray()[1]).get(0);
			String firstSegFixName = firstSegFirstpoint.getFixName();
			if (firstSegFixName == null) {
				firstSegFixName = firstSegFirstpoint.getId();
			}
			String secondSegFixName = secondSegFirstpoint.getFixName();
			if (secondSegFixName == null) {
				secondSegFixName = secondSegFirstpoint.getId();
			}

			// Se il primo e il secondo segmento iniziano con lo stesso punto, rimetto
			// il primo segmento in cima alla lista
			if (firstSegFixName.equals(secondSegFixName)) {
				ArrayList<GroundTrajectoryData> firstSegment = segments.get(segments.keySet().toArray()[0]);
				for (GroundTrajectoryData element : firstSegment) {
					sortedTrajectory.remove(element);
				}
				for (GroundTrajectoryData element : firstSegment) {
					sortedTrajectory.add(0, element);
				}
			}
		}
		return sortedTrajectory;
	}

	/**
	 * Tells whether the local position controls an aerodrome. ZZZZ is never controlled. A missing
	 * or empty ENV_RWY_AIRP_CONTROL_SEC entry counts as controlled. Otherwise one of the
	 * aerodrome's listed sector ids must resolve to a name found in MY_RESPLIST.
	 */
	static boolean isAIRP_SectControl(String airpName) {
		boolean isControlled = false;
		String sectorAirp = "";
		// Example: airport ABCD with SECT_AIRP 3,5 is controlled when the name of sector 3 or
		// sector 5 occurs in MY_RESPLIST.
		if (!airpName.equals("ZZZZ")) {
			var jsonEnvAirSec = BlackBoardUtility
					.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_RWY_AIRP_CONTROL_SEC.name());
			if (jsonEnvAirSec.isPresent()) {
				IRawData jsonEnvAirSecControl = jsonEnvAirSec.get();
				if (jsonEnvAirSecControl != null && !jsonEnvAirSecControl.isEmpty()) {
					IRawDataArray jsonTable = jsonEnvAirSecControl.getSafeRawDataArray("RWY_AIRP_SECT_LIST");
					for (IRawDataElement jsonElement : jsonTable) {
						if (jsonElement != null && !jsonElement.isEmpty()
								&& jsonElement.getSafeString("AIRP_NAME").equals(airpName)) {

							sectorAirp = jsonElement.getSafeString("SECT_AIRP");
							break;
						}
					}
					var bbksOwn = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
					if (!sectorAirp.isEmpty() && bbksOwn.isPresent()) {
						IRawData jsonEnvOwn = bbksOwn.get();
						String myRespList = jsonEnvOwn.getSafeString("MY_RESPLIST");
						// The sector ids are comma-separated and parsed as integers. An aerodrome
						// not found in the table, or a missing ENV_OWN entry, gives false.
						String[] sectAirpArray = sectorAirp.split(",");
						for (String sctId : sectAirpArray) {
							String sctName = ConfigurationDataBlackBoard.getSectorName(Integer.parseInt(sctId));
							if (!sctName.isEmpty() && myRespList.contains(sctName)) {
								isControlled = true;
								break;
							}
						}
					}
				} else {
					// An empty table is treated as no restriction, so every aerodrome counts as
					// controlled.
					isControlled = true;
				}
			} else {
				isControlled = true;
			}
		}
		return isControlled;
	}

	/**
	 * Returns the byte at position 69 of spare6K, or 0 for a null block or one of 70 bytes or
	 * fewer.
	 */
	public byte getAtl(byte[] spare6K) {
		byte atl = 0;
		if (spare6K != null && spare6K.length > 70) {
			Utils.BytePosition pos = new Utils.BytePosition();
			// salta i primi 69 byte spostando pos
			Utils.byteArrayToStringUTF8(pos, spare6K, 69).trim();
			atl = Utils.getUcharFromByte(pos, spare6K);
		}
		return atl;
	}

	/**
	 * Returns the byte at position 455, using the same positioning helper; blocks of 456 bytes or
	 * fewer give 0.
	 */
	public byte getStripType(byte[] spare6K) {
		byte stripType = 0;
		if (spare6K != null && spare6K.length > 456) {
			Utils.BytePosition pos = new Utils.BytePosition();
			Utils.byteArrayToStringUTF8(pos, spare6K, 455).trim();
			stripType = Utils.getUcharFromByte(pos, spare6K);
		}
		return stripType;
	}

	/**
	 * Reads the same byte as getAtl. fillFields tests bit 0x40 of it for the IOAT list.
	 */
	public byte getEUROAT(byte[] spare6K) {
		byte stripType = 0;
		if (spare6K != null && spare6K.length > 70) {
			Utils.BytePosition pos = new Utils.BytePosition();
			Utils.byteArrayToStringUTF8(pos, spare6K, 69).trim();
			stripType = Utils.getUcharFromByte(pos, spare6K);
		}
		return stripType;
	}

	/**
	 * Again the byte at position 69; fillFields tests bit 0x80 of it for ASCL.
	 */
	public byte getFlagAscl(byte[] spare6K) {
		byte flagAscl = 0;
		if (spare6K != null && spare6K.length > 70) {
			Utils.BytePosition pos = new Utils.BytePosition();
			Utils.byteArrayToStringUTF8(pos, spare6K, 69).trim();
			flagAscl = Utils.getUcharFromByte(pos, spare6K);
		}
		return flagAscl;
	}

	/**
	 * Reads a short starting at position 461 with no length check, so a short or null block is
	 * left to Utils.getShortFromByte.
	 */
	public short getDeicingTime(byte[] spare6K) {
		short deICETime = 0;
		Utils.BytePosition pos = new Utils.BytePosition();
		pos.setPosition(461);
		deICETime = Utils.getShortFromByte(pos, spare6K);
		return deICETime;
	}

	/**
	 * Reads a short starting at position 463, right after the de-icing time, again without a
	 * length check.
	 */
	public short getBV4bitfields(byte[] spare6K) {
		short BV4bitfields = 0;
		Utils.BytePosition pos = new Utils.BytePosition();
		pos.setPosition(463);
		BV4bitfields = Utils.getShortFromByte(pos, spare6K);
		return BV4bitfields;
	}

	/**
	 * Returns the byte at position 55, or 0 when the block has 55 bytes or fewer. fillFields tests
	 * bit 0x40 of it.
	 */
	public byte getAsapFlag(byte[] spare6K) {
		byte asapFlag = 0;
		int bytePos = 55;
		if (spare6K != null && spare6K.length > bytePos) {
			Utils.BytePosition pos = new Utils.BytePosition();
			pos.setPosition(bytePos);
			asapFlag = Utils.getUcharFromByte(pos, spare6K);
		}
		return asapFlag;

	}
}
