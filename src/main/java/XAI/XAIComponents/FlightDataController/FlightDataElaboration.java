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
import DormeMex.HDIFlightDeleteSubHeader;
import XAI.XAIData.flight.CorrelationDataCDB;
import XAI.XAIData.flight.FlightCoordData;
import XAI.XAIData.flight.FlightDB;
import XAI.XAIData.flight.FlightDataCDB;
import XAI.XAIData.flight.FlightDbItem;
import XAI.XAIData.fpm.FPMData;
import XAI.XAIData.rp.GroundTrajectoryData;
import XAI.XAIData.rp.RoutePlanData;
import XAI.XAIUtilities.HDIFlightUSINotifySubHeader;
import XAI.XAIUtilities.ICAOCodeTableManager;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.ResetBlackBoard;
import applicationLIS.Utils_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.google.protobuf.InvalidProtocolBufferException;
import com.leonardo.infrastructure.log.ILogger;
import com.leonardo.infrastructure.messaging.Messenger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import usi.HDIFlightNotify;

// Decodes flight messages received from the CDB and encodes the resulting flight data to the
// blackboard.
public class FlightDataElaboration {

    private static final ILogger logger = LoggerFactory.CreateLogger(FlightDataElaboration.class);

    private final static int FLAG_FTS = 0x0008;
    private final static int FLAG_BIT_AT = 0x0004;
    private final static int FLAG_BIT_IOAT = 0x0040;
    private final static int FLAG_BIT_ASCL = 0x0080;
    private final static byte FLAG_BIT_ASAP = 0x0040;


    static class TestataSemplice {
        public long msgSize;
        public short msgID;
        public short flowID;
        public short response_code;
        public short man_out;
    }

    static class SubHeader {
        public short FlightRecNum;
        public short OrderID;
        public short UsiLenght;
    }


    /**
     * Header holders are reused and overwritten by each decoded message. A delete message does not
     * set UsiLenght, so it keeps the previous message's value.
     */
    private final TestataSemplice usiTestataSemplice = new TestataSemplice();
    private final SubHeader usiSubheader = new SubHeader();

    private HDIFlightNotify item;
    private FlightDataCDB flightData;
    private FPMData fpmData;
    private CorrelationDataCDB correlationData;
    private RoutePlanData routePlanData;
    private List<GroundTrajectoryData> routeTrajectories = new ArrayList<>();
    private FlightCoordData flightCoordData;

    public final static int TRAJECTORY_TYPE_SEGMENT = 0; // route position on a segment
    public final static int TRAJECTORY_TYPE_LINK = 1; // route position on a link
    public final static int TRAJECTORY_TYPE_HOLDINGPOINT = 2; // route position on a holding point
    public final static int TRAJECTORY_TYPE_PARKING = 5; // route position on a parking

    /**
     * Coordination data per flight record number. Entries stay until removeFlightCoordData runs
     * for that flight.
     */
    private final Map<Integer, ArrayList<FlightCoordData>> flightsCoordMap = new HashMap<>();

    private int airlandStatus;


    String callsign;

    /**
     * Eager singleton: the constructor runs when the class initializes. The PLUGIN_XAI
     * configuration must be on the blackboard by then, or ISTERM_INTO_ISARR stays false.
     */
    private static final FlightDataElaboration instance = new FlightDataElaboration();

    // read from the ISTERM_INTO_ISARR setting of the XAI plugin configuration
    private boolean isTermInIsArrival =
            false;

    /**
     * Read once at class load. Later configuration changes are not seen.
     */
    private final static boolean hasPNT = ConfigurationFile.getBoolProperties("VIS_FLIGHT_PNT");
    private final static boolean visDEPARR_BV4 =
            ConfigurationFile.getBoolProperties("DEPARR_BV4");

    private final static int FLAG_BIT_FlagDCL = 0x0010;

    public static FlightDataElaboration getInstance() {
        return instance;
    }

    private FlightDataElaboration() {
        Optional<IRawData> items =
                BlackBoardUtility.getDataOpt(
                        GI_FORK_CONFIGURATION.name(), "PLUGIN_XAI");
        // The value defaults to false when the entry or the key is absent.
        items.ifPresent(
                iRawData ->
                        isTermInIsArrival =
                                iRawData.getSafeBoolean("ISTERM_INTO_ISARR", false));

        flightData = new FlightDataCDB();
        fpmData = new FPMData();
        correlationData = new CorrelationDataCDB();
        routePlanData = new RoutePlanData();
        ICAOCodeTableManager.getInstance().parse();
        // clear the flight database on blackboard reset.
        Messenger.register(this, this::resetDb, ResetBlackBoard.class);
    }

    /**
     * The reset message content is ignored. Any blackboard reset empties the whole flight
     * database.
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
        // Fresh holders for every message, because the fill steps only run when the payload has a
        // USI part and the encoders read these fields. Without the reset, a message with no
        // payload would republish the previous flight's data.
        flightData = new FlightDataCDB();
        fpmData = new FPMData();
        correlationData = new CorrelationDataCDB();
        routePlanData = new RoutePlanData();
        routeTrajectories = new ArrayList<>();
        flightData.setOperation(operation);

        if (operation == Operation.DELETE) {
            decodeDeleteMsgCDB(cdbMessage, false);
        } else {
            decodeMsgCDB(cdbMessage, false);
        }

        // Coordination is encoded before the flight and before removeFlightCoordData. On DELETE
        // the flight's entries must still be in flightsCoordMap so the loop can publish their
        // removal.
        encodeFlightCoordinationToBCV();
        encodeFlightToBCV();

        if (operation == Operation.DELETE) {
            removeFlightCoordData(flightData.getFlightRecNum());

            // The blackboard ACK entries are keyed by the flight record number as text, e.g. 42
            // becomes "42".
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
        if (operation == Operation.DELETE) {
            decodeDeleteMsgCDB(cdbMessage, true);
        } else {
            decodeMsgCDB(cdbMessage, true);
            // Only non-delete probes get a sector exit time. A probe DELETE is still encoded with
            // the data already held in flightData.
            flightData.calculateExitTimeFromSector();
        }
        // Probe flights go to FLIGHT_PROBE and their trajectories to FLIGHT_TRJ_PROBE, kept apart
        // from FLIGHT_EXTFLIGHT and FLIGHT_TRJ.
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
            BlackBoardUtility.addData(dataType.name(), flightMessage);

            // add flight trajectory to trajectory_flight BB
            IRawData newTrj = flightData.createNewTrajectory(dataType);
            // The trajectory always goes to FLIGHT_TRJ_PROBE, whatever dataType is passed.
            BlackBoardUtility.addData(FLIGHT_TRJ_PROBE.name(), newTrj);

        } catch (Exception e) {
            // Failures are logged, not rethrown, so one bad message does not stop the following
            // ones.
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
            String flightString = flightData.serialize(dataType).toString();
            String fpmString = fpmData.serialize().toString();
            String correlationString = correlationData.serialize();
            String message;
            if (flightData.getIsGround()) {
                final String routePlanString = routePlanData.serialize(routeTrajectories);
                // Merges the serialized JSON objects into one by trimming braces. For example,
                // {"a":1} + {"b":2} + {"c":3} gives {"a":1,"b":2,"c":3}. Each part must be a
                // non-empty object with braces at both ends. An empty "{}" part would leave ",,"
                // and createFromJson would throw, which is logged below.
                message =
                        flightString.substring(0, flightString.length() - 1)
                                + ","
                                + fpmString.substring(1, fpmString.length() - 1)
                                + ","
                                + correlationString.substring(1, correlationString.length() - 1)
                                + ","
                                + routePlanString.substring(1);
            } else {
                // Same merge without the route plan, which is only serialized for ground flights.
                message =
                        flightString.substring(0, flightString.length() - 1)
                                + ","
                                + fpmString.substring(1, fpmString.length() - 1)
                                + ","
                                + correlationString.substring(1);
            }

            IRawData jsonFlight = RawDataFactory.createFromJson(message);

            // All blackboard keys below use FLIGHT_NUM from the merged JSON.
            final String flightNum = jsonFlight.getSafeString("FLIGHT_NUM");
            if (flightData.getOperation() != Operation.DELETE) {
                // A coasting correlation puts the flight on TRKID_LOST. Any other state takes it
                // off, so the list follows the latest message.
                if (correlationData.isCoast()) {
                    BlackBoardUtility.addData(TRKID_LOST.name(), jsonFlight);
                } else {
                    BlackBoardUtility.removeData(TRKID_LOST.name(), flightNum);
                }

                flightData.createRespTraversal(jsonFlight);

                // The previous flight must be read before addData overwrites it. Otherwise
                // checkStripTemplate would compare the new flight with itself. If there is no
                // previous entry, an empty record is compared instead.
                IRawData oldFlight =
                        BlackBoardUtility.getDataOpt(FLIGHT_EXTFLIGHT.name(), flightNum)
                                .orElse(RawDataFactory.create());
                BlackBoardUtility.addData(FLIGHT_EXTFLIGHT.name(), jsonFlight);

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

                // All five conditions must hold to publish a PNT marker. 16777215 is 0xFFFFFF, the
                // largest 24-bit value. When the feature is enabled and any condition fails, the
                // marker is removed so a stale one does not stay.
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
                // A DELETE removes every blackboard entry that the non-delete branch may have
                // added for this flight.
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

        List<FlightCoordData> coordList = flightsCoordMap.get(flightData.getFlightRecNum());
        // get returns null when no coordination was ever recorded for this flight record number.
        if (coordList != null && coordList.size() > 0) {
            for (FlightCoordData element : coordList) {
                IRawData message = element.serialize();
                // Each element carries its own operation, so one flight can add some coordination
                // entries and remove others in the same pass.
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
        // The man/aut value is narrowed to short. Values above 32767 wrap to negative.
        usiTestataSemplice.man_out = (short) cdbMessage.getSimpleHeader().getManAut();

        // decode the sub header
        final HDIFlightDeleteSubHeader deleteSubHeader =
                new HDIFlightDeleteSubHeader(cdbMessage.getPayload());
        // The callsign bytes are decoded as UTF-8.
        this.callsign = Utils.byteArrayToStringUTF8(deleteSubHeader.getCallsign());
        this.usiSubheader.FlightRecNum = deleteSubHeader.getFlightRecNum();
        this.usiSubheader.OrderID = deleteSubHeader.getOrderID();
        flightData.setCallsignStr(callsign);
        flightData.setFlightRecNum(this.usiSubheader.FlightRecNum);

        // fill correlationData fields from correlation fields
        if (!isProbe) {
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
        this.usiSubheader.FlightRecNum = usiSubHead.FlightRecNum;
        this.usiSubheader.OrderID = usiSubHead.OrderID;
        this.usiSubheader.UsiLenght = usiSubHead.UsiLenght;

        // launch parsing of protobufeMessage, else nothing to do
        if (usiSubHead.UsiLenght > 0) {
            try {
                // A parse failure is only logged. The fill steps below still run on this new item.
                item = new HDIFlightNotify();
                item.parse(usiSubHead.usiPayLoad, usiSubHead.usiPayLoad.length);
            } catch (InvalidProtocolBufferException e) {
                logger.logFatal(loggerCaller, e);
            }

            // fill flightData fields from flight fields
            fillFields();

            // fill correlationData fields from correlation fields
            if (!isProbe) {
                fillCorrelationFields(this.usiSubheader.OrderID);
                fillFpmFields();
            }

            // fill flightData fields from flag list
            fillFlagList();

            // build the flight coordination data
            fillFlightCoordData();

            fillOldiFields();

            // getIsGround is set by the fill steps above, so the route plan must be built after
            // them.
            if(flightData.getIsGround()) {
                fillRoutePlanElaboration();
            }
        }
    }

    private void fillRoutePlanElaboration() {
        routePlanData.setFlightRecNum(this.usiSubheader.FlightRecNum);
        fillRoutePlanFields();
        fillRoutePlanTrajectory();
        fillRoutePlanFlagList();
    }
}
