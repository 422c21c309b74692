package XAI.XAIData.flight;
import XAI.XAIUtilities.ConfigurationDataBlackBoard;
import XAI.XAIUtilities.ICAOCodeTableManager;
import XAI.XAIUtilities.Utils;
import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.BlackBoardUtility_LIS;
import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.auxiliary.ColorGeneric;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.auxiliary.SafeDataRetriever;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;
import usi.AlarmFlagStr;
import usi.ExtOldiImeSection;
import usi.ExtOldiOmeSection;
import usi.FlightPlanStripInfo;
import usi.HDIFlightNotify;
import usi.IcaoEquipmentT;
import usi.OldiSectionT;
import usi.SuaCdrT;
import usi.TrajItemT;
import usi.XrqSectionT;


/**
 * Mutable per-flight holder with no locking of its own. Most members are plain getter/setter
 * pairs, while a few setters convert or clean their input (enum fromValue, trimming, table
 * lookups) and setMtsValue, setOldiMessages and setIcaoEquipment recompute derived fields at once.
 * Two class-wide switches are read from the configuration file when the class loads, and each
 * instance reads the main airport in its constructor.
 */
public class FlightDataCDB {

    private static final ILogger logger = LoggerFactory.CreateLogger(FlightDataCDB.class);

    /**
     * Coordinates are printed with up to 16 fraction digits and US symbols, so the decimal
     * separator is always a dot whatever the default locale is; toJson relies on that when it
     * parses the printed text back with Double.parseDouble. The # pattern drops trailing zeros and
     * a bare point: 41.50 prints as 41.5 and 12.0 as 12.
     */
    final DecimalFormat df = new DecimalFormat("#.################", new DecimalFormatSymbols(Locale.US));

    public final static int C_BYTE_SIZE = 8;
    /**
     * The three EPP masks carry the same bit values that isEppWarningPosition, isEppWarningTime
     * and isEppWarningLevel test with literals. For example eppChk 0x0C has bits 0x04 and 0x08
     * set, so the position and time warnings are on and the level warning is off.
     */
    public final static byte EPP_WARNING_POSITION                       = 0x04; // Position warning flag.
    public final static byte EPP_WARNING_TIME                           = 0x08; // Time warning flag.
    public final static byte EPP_WARNING_LEVEL                          = 0x10; // Level warning flag.

    /**
     * Fields of the record with the information about the flight.
     */
    Operation operation = Operation.NONE;
    private short TOCfixId;
    private short TODfixId;
    private boolean isAlternativeFlight = false;
    private boolean isPending = false;
    private boolean isActiveVisual = false;
    private boolean isActiveInstrumental = false;
    private boolean isActive = false;
    private boolean isLiveVisual = false;
    private boolean isLiveInstrumental = false;
    private boolean isLive = false;
    private boolean isTerminated = false;
    private boolean isSTR = false;
    /**
     * Public and also changed through setAxpar and setTxpar. toJson reports COORDTRANS true only
     * for the one combination where isTxpar is set and isAxpar is clear.
     */
    public boolean isAxpar = false;
    public boolean isTxpar = false;
    /**
     * Cleaned by setDynamicCopOut. When non-empty and this unit is the last sector, toJson sends
     * it as OFIX instead of copFix and adds NEXT_COP_OUT, the next reportable point found from
     * CFPIndex.
     */
    private String dynamicCopOut = "";
    private String dynamicCopIn = "";

    // OLDI request warnings
    private int oldiWarnXWF = 0;
    private int oldiWarnOWF = 0;
    private int oldiWarnXLF = 0;
    private int oldiWarnEWF = 0;
    private int oldiWarnIWF = 0;
    private int oldiWarnPLF = 0;
    private int oldiWarnOSF = 0;
    private int oldiWarnISF = 0;

    /**
     * Sent unchanged as CFPIndex and used as the search start for NEXT_COP_OUT:
     * getNextPointAfterDyout begins at CFPIndex - 1, so while a dynamic COP out is present the
     * value has to be at least 1, or -1 to skip the search.
     */
    private int CFPIndex = 0; //costantly incrementing number to manage operation CFP
    /**
     * checkStripTemplate evaluates the strip rules only when this equals 0; the initial -1 keeps
     * strip printing idle until a caller sets an event. The value is also sent as STRIP_EVENT.
     */
    private int stripEvent = -1;

    private boolean isCoordTimer = false;                             // information used to check if the coordination event is related to a timer or not

    private int peopleOnBoard = 0;

    /**
     * Assigned only inside the trajectory loop of toJson and never reset there, so when no point
     * meets the GOF condition, IS_GOF keeps the value from the previous call, starting from an
     * empty string.
     */
    private String IS_GOF = "";              //deciding flight between alternative flights

    /**
     * Both indexes are written by toJson from point-name matches and are not cleared between
     * calls; an empty indexOfix makes toJson fall back to the last trajectory index for OFIXID.
     */
    private String indexOfix = "";  //OUT coordination point
    private String indexIfix = "";  //IN coordination point

    private String flightRule1 = "";   // Flight Rule 1 - 1 character
    private String flightRule2 = "";   // Flight Rule 2 - 2 characters

    /**
     * The reference of the flight coordination data class.
     */
    public FlightCoordData flightCoordData;

    /**
     * Raw tracking status set by setMtsValue. template is recomputed from it by updateTemplate on
     * each set, and the two differ whenever the track, sector or OLDI checks remap the status.
     */
    private Mts mts = Mts.UNCORRELATE_STATUS; //Manual Tracking Symbol

    private Mts template = Mts.UNCORRELATE_STATUS;//Template

    private CsDrawing csDrawing = CsDrawing.CS_NULL_VALUE;

    private int flightRecNum;                     //Flight record number
    private String callsignStr = "";              //Flight identification
    private boolean tod = false;
    private boolean dha = false;
    private boolean stf = false;
    private int tcas;                  // TCAS code
    private int flightRadarState;                 //Flight radar state
    private String destinationAerodrome = "";        // Destination aerodrome
    private String arrRWYStr = "";                   // ARRival RunWaY
    /**
     * 65535 marks no authorized level; toJson then sends CFL as an empty string. calculatePLB uses
     * this value directly as the centre of its level bands.
     */
    private int authorizedLevelInt = 65535;             // Authorized level
    private String myNextRespNameStr;               // Next responsible FIR (existing only in FHP format)
    private int flightCategory;                    // Flight Category
    private int wakeTurbulenceCategory;
    private String departureAerodrome = "";          // Departure aerodrome
    private int offBlockTime;                      // Off-Block time
    private FlightTime computedTakeOffTime = new FlightTime(0, true); // positioned to 0 for OW clock
    private FlightTime elapsedTime = new FlightTime(0, true); // positioned to 0 for OW clock
    private FlightTime extimatedTimeOfArrival = new FlightTime(0, true); // positioned to 0 for OW clock
    private FlightTime extimateTimeNaturalLanding = new FlightTime(0, true); // positioned to 0 for OW clock
    private FlightTime extimateTimeLanding = new FlightTime(0, true); // positioned to 0 for OW clock
    private FlightTime tacTime = new FlightTime(0, true); // positioned to 0 for OW clock
    private String aircraftType;                // Aircraft type
    private String depRWYStr = "";                   // DEParture RunWaY (only in STCA area)

    private String trajectoryFixes;// stores the 3 predetermined points of the trajectory Start, Fix and End
    private String sidStr = "";                      // Standard Instrument Departure (Procedure Name)

    private int xflLevel;                   // XFL (Current Coordinated Flight Level)
    private int pelLevel;                   // PEL (Current Coordinated Pre-Emption Level)

    private short plannedLevelInt;              // Planned Assumed Level
    private short exitLevelInt;
    private int extimatedTimeOfDeparture;          // Estimated Time of Departure
    private int rvsmValue;                  // RFL RVSM
    private String depPBStr;                         // Estimated departure position bearing (only in STCA area)
    private String ffixStr;                          // Estimated departure position (only in STCA area)
    private String gatOatSwitchStr;
    private boolean isOriginSFPLCreationOLDI;
    private String stsFieldStr;
    private int actualTimeOfDeparture;             // Actual Time of Departure
    private String star = "";                        // Standard instrument ARRival. It contains the name of the STAR route to which the flight is assigned.
    private int actualTimeOfArrival;
    private String arrPBStr;                         // Estimated arrival position bearing (only in STCA area)
    private String initialApproachFix;
    private int sfplType;
    private int num_ac = -1;                         // represents the number of AC on ACTIVE flight. for LIVE AC is 0.
    private String holdingFix;
    private int holdingFixExitTime;
    private boolean holdingInProgress;
    private int initialApproachFixTime;
    private String survMaskStr;
    private String requestedFlightLevelInt;      // Requested Flight Level
    private int ownTransferState;
    private short myNextRespTraversal;
    private String instrumentalApproachProcedure;
    private String nextRouteFix;
    private int nextRouteFixETO;                   // Estimated Time of Overflight
    private int extimatedElapsedTime;
    private int extimatedApproachTime;

    private boolean isNearToExit;
    private String outboundFix = "";
    private String inboundFix = "";
    private String copInBoundFix = "";        // Name of the coordination point used for the COF coordination inbound
    private String copOutBoundFix = "";        // Name of the coordination point used for the ROF coordination outbound
    private String copBound;                      //inbound/outbound
    private String transPointName;

    /**
     * The -1.0 defaults are sent unchanged as TRANSPOINTLATITUDE and TRANSPOINTLONGITUDE when no
     * transfer point has been set.
     */
    private double transPointLatitude = -1.0;
    private double transPointLongitude = -1.0;
    private LatLon pntLatLon = null;

    private boolean isTer;
    /**
     * -1, like any value outside eq833StatusTable, makes eq833StatusStringValue return the
     * caller's default, so toJson sends an empty EQ_833_STATUS until a valid index is set;
     * equipment833Permission further down follows the same rule with its own table.
     */
    private int equipment833Status = -1;
    private int csi;
    private int lss;
    private String pssr = "";
    private String assr = "";
    private String bckSsr = "";
    private String nssr = "";
    private int mse = 0;
    private int gnss = 0;
    private String sectName = "";
    private int sectorIndex;   // starting from 0
    private String registrationNumber = "";
    private int mdsIntValue;                      // Modes S address
    private int brnavIntValue;
    private String ptas = "";
    private String datalinkEquipment;
    private String flightFdmProceduralState;
    private boolean flightLinked;
    private boolean checkedFlight;
    private int flightPointsNum = 0;             // Number of points
    private int lrpIndex = -1;

    /**
     * Key of the TRACK blackboard record read by calculatePLB. updateTemplate also compares it
     * with FlightDbItem.ABSENT_STN to turn an uncorrelated status into NEARBY when a track number
     * exists.
     */
    private int systemTrackNumber;             // Progressive system track number
    private int slotTimeMQ;                    // Slot time in minute quarters	
    private int slotTime;                      // Slot time	
    private long slotTimeDatetime;              // Slot time in Datetime seconds
    private int authPushBackMQ;                // Authorized Push Back time in minute quarters
    private int authPushBack;                  // Authorized Push Back time
    private long authPushBackDatetime;              // Authorized Push Back time in Datetime seconds
    private int clearToLandMQ;                // Clear to land time in minute quarters
    private int clearToLand;                  // Clear to land time
    private long clearToLandDatetime;              // Clear to land time in Datetime seconds	
    /**
     * Set through setAdsu, which also fills icaoCountry and icaoCode from ICAOCodeTableManager;
     * passing -1 resets all three.
     */
    private long adsu = 0;
    private String icaoCountry = "";
    private String icaoCode = "";
    private String route = "";

    private int equipment833Permission = -1;
    private boolean isGround;
    private boolean isSectorList;              // Flight is in sector list ?
    private boolean isTacticalList;            // Flight is in Tactical ?
    private boolean isDepartureListSector;
    private boolean isArrivalListSector;            // Is flight in arrival area ?
    private boolean isDepartureList;            // Is flight in departure list ?
    private boolean isDepartureLabel;
    private boolean isArrivalList;            // Is flight in arrival list ?
    private boolean isPreActivationList;       // Is Departure Preactivation List active?
    private boolean isSpecialEntryList;        // Is flight in special entry(esb) list ?
    private boolean isFlightDirList;           // Is flight in DIR list ?
    private boolean isHoldingList;             // Is flight in holding list ?

    private boolean isVFRList;                 // Is flight in VFR(shortcut) list?
    private boolean isStartupList;             // Is flight in startup list ?
    private boolean isTaxiList;                // Is flight in taxi list ?
    private boolean isFIRExitList;             // Is flight in FIR exit(not shortcut) list ?
    private boolean isFIREntryList;            // Is flight in FIR entry(not shortcut) list ?
    private boolean isSilList;                 // Is flight in SIL(Shortcut) list ?
    private boolean isRtiEnabled;                 // is the relative timer present?
    private boolean isTipEnabled;                 // is the ETO is present ?

    private int clr;                       // Clearance

    private int sdr = 0;                 // Speed level descends rate
    private int mtn = 0;                     // Steady timer for COF coordination
    private int pta = 0;                     // Cleared to Leave Time
    private boolean wcf = false;//	Waiting	changed	FCB

    private int trajectoryPointNumber = 0;      // This integer represents the number of points composing the trajectory.
    // Does not take into account pre-requested trajectories.
    private int trajectoryTactPointNumber = 0;

    /**
     * Fixed capacity of 300 trajectory slots. Indexes given to setPoint, getPoint and the
     * fix-index reads in toJson must stay below 300, or Java throws
     * ArrayIndexOutOfBoundsException. Slots may be null, and every loop over points stops at
     * trajectoryPointNumber rather than at the array length.
     */
    private final FlightPoint[] point = new FlightPoint[300];        // Trajectory fix names
    /**
     * Tactical trajectory slots filled by setTactTrjPoint; indexes must stay below 20. toJson
     * walks the first trajectoryTactPointNumber of them and skips null slots.
     */
    private final FlightTactTrjPoint[] pointTactTrj = new FlightTactTrjPoint[20];
    /**
     * Both switches are read once when the class is loaded. checkGATOT swaps the GAT and OAT
     * labels chosen for IS_GOF, and isRECAT makes WTC come from the bytes read by getRecat instead
     * of wtcTable.
     */
    private static final boolean checkGATOT = ConfigurationFile.getBoolProperties("GAT_OAT_INVERSE");
    private static final boolean isRECAT = ConfigurationFile.getBoolProperties("IS_RECAT");
    private boolean isClearTakeOffOrder = false;
    private boolean isNewClearToLand = false;
    private int ownerSymbol = 0;               //0 belongs to the transferor, 1 transferee
    private int nextOwnerSymbol = 0;             //0 belongs to the transferor, 1 transferee
    private int coordinationStatus = 0;             //1 in cordination. 0 not
    private int requiredNavigationPerformance = 0;
    private int headingModality = 0;
    /**
     * Assigned rate of climb, signed. toJson sends its absolute value as ARC and the sign as
     * ARC_ARROW, 1 for positive and 2 for negative, when Utils.isValidArc accepts it.
     */
    private short arc = 0;
    /**
     * Set by setArcMinMax, which stores true for every input except 1.
     */
    private boolean arcMinMax = false;
    private RateClimInd rateClimInd = RateClimInd.NO_INDICATION;
    private Mvt manouvreType = Mvt.N;
    private String manouvreDestinationPointName = "";
    private int sef = 0;
    private int manouvreDctup = 0;
    private int manouvreDctdown = 0;
    private ManouvreDctStatus manouvreDctStatus = ManouvreDctStatus.NULL;
    private String manouvreOldDestinationPointName = "";
    private int manouvreTime = 0;
    private int manouvreHeading = 0;
    private CoordStatus manouvreCoordStatus = CoordStatus.NO_COORDINATION;
    private Boolean manouvreIsCoordIn = false;
    private boolean speedCancellation = false;
    private int speedUnit = 0;
    private int timespd = 0;
    private int speedAssignementFlag = 0;
    private int speedRestriction = 0;
    private String frequency = "";
    private String nextFirFrequency = "";
    /**
     * Raw spare bytes. getNextFirAOI, getRecat and getFuelTime each read fixed byte ranges from it
     * with a new Utils.BytePosition every time, so the reads do not affect one another.
     */
    private byte[] spare6K;
    private String nextFir = "";
    private int ccs = 0;
    private int acs = 0;
    private int mce = 0;
    private int nda = 0;
    private int cca = 0;
    private int cts = 0;
    private int rmuds = 0;
    private int cxuds = 0;
    private int logontype = 0;
    private int vcuds = 0;
    private int vcdds = 0;
    private int scuds = 0;
    private int cmuds = 0;
    private int tcuds = 0;
    private int rmdds = 0;
    private int scdds = 0;
    private XflDrawing xflDrawing = XflDrawing.XFL_NULL_VALUE;
    private PelDrawing pelDrawing = PelDrawing.PEL_NULL_VALUE;
    private CooDrawing cooDrawing = CooDrawing.XFL_NULL_VALUE;
    private String ma_fix = "";
    private int mal = 0;
    private Lci lci = Lci.LCI_OWNER;
    private Lch lch = Lch.LCH_NULL_VALUE;

    private boolean startupClearance = false;
    private boolean nsc = false;
    private boolean taxiClearance = false;
    private boolean pushBackClearance = false;
    private boolean lineUpClearance = false;

    private TacEvent tacEvent = TacEvent.N;
    private ExtTacEvent extTacEvent = ExtTacEvent.N;
    private String tam = "";
    private String tamQtr = "";
    private String tamKota = "";
    private int ldva;
    private IcaoEquipmentT icaoEquipment;
    private StringBuilder field10AStr;
    private StringBuilder field10BStr;
    private StringBuilder fieldPBNStr;
    private String field18Sts = "";
    private boolean smt = false;
    private boolean sia = false;
    private boolean irf = false;
    private String spdKnots = "";
    private boolean spdKnotsValidity = false;
    private String spdMach = "";
    private boolean spdMachValidity = false;
    private FlightPlanPermitted flightPlanPermitted = FlightPlanPermitted.NP;                // Flight Plan Permitted
    private String ltx = "";        // Local Text fields
    private String stx = "";        // Silent Text Fields
    /**
     * Kept as a numeric string or "-1" by setLsv; calculatePLB parses it with Integer.parseInt
     * when the track reports level 0.
     */
    private String lsv = "-1";      // Flight plan strip Type
    /**
     * Source of the quadruples built by setOldiMessages and of the OLDI getters for ETO, XFL, SPL,
     * CRC and EST, which all return empty or blank text while it is null.
     */
    private OldiSectionT oldiSection;        // OLDI section.
    /**
     * Kept beside oldiSection because the transmitted quadruple takes its third and fourth bytes
     * from oam and oas rather than from the section.
     */
    byte oam;
    byte oas;
    private String oldiTraMsgStr = "";
    private String oldiRecMsgStr = "";
    private String oldiTraQuadrupla = "";
    private String oldiRecQuadrupla = "";
    private int oldiTraColor = -1;
    private int oldiRecColor = -1;
    private String oldiTraWarning = "";
    private String oldiRecWarning = "";

    private LineType lto = LineType.OLDI;      // line type out
    private LineType lti = LineType.OLDI;      // line type in

    private String coordinationFix = ""; //fix coordination
    private String starJunctionPoint = "";
    private String sidJunctionPoint = "";
    private int exitFir = 0;           // exit  fir
    private int entryFir = 0;          // entry fir
    /**
     * Starts at 0xFF, which is 255. For the RJP and NCH orders toJson calls
     * getPointNotOverflow(ronIndex); 255 is below 300, so the default reads slot 255, which stays
     * null unless that many points were set, and the rejoin point is then empty.
     */
    private short ronIndex = (short) 0xFF; // index to manage survailance activation
    private XrqSectionT xrqSection;          // XRQ section
    private int anr = 0;            // alternative navigation recognition
    private boolean isXrqCoordInForce = false; //check if the item is xrq coord in force

    private FlightTime selTime = new FlightTime(0, true);

    private String mios = "";       // maximum inbound rate
    private String moos = "";       // maximum outbound rate
    private String miosWarning = "";       // maximum inbound rate
    private String moosWarning = "";       // maximum outbound rate
    private int miosColor = -1;       // maximum inbound rate
    private int moosColor = -1;       // maximum outbound rate

    private String orderName = "";
    private String orderValue = "";

    private SuaCdrT suaCdr; // status and colour of sua

    private int wcp = 0;
    private int mcp = 0;

    private int phd;       // previous headings
    private int pas;       // previous airspeed

    private int pfl;                //previous flight level
    private String pdc = "";
    private int psfl;               //previous recalculated flight level
    private short prt = 0;         // previous rate to climb

    private int psr;

    private Boolean cpb = false;

    /**
     * Cleared and refilled by each checkOldiCoordInForce call. getOldiCoordInForce hands out this
     * same list, so a caller holding it sees later refills.
     */
    private final ArrayList<CoordId> oldiCoordInForce = new ArrayList<CoordId>();

    private char riif = ' ';          //current number for next atc unit
    private String riifExt = "";
    private char riof = ' ';          //previous number of preceding fir
    private String riofExt = "";

    private int inbRRQLevel;        // Inbound Required Requested Level
    private int outRRQLevel;        // Outbound Required Requested Level
    private int fts;

    private int infofl = 0;            //Informative flight level

    private Mts nts = Mts.UNCORRELATE_STATUS;            // Manual Track Status Acquisition Symbol

    private boolean vaw = false;
    private byte eppChk = 0;                 // Track Personalised/Extended/Standard Data Summary(static/dynamic for adsC)

    private int assignHDG;             // Assigned Heading
    private int geoMarkerDefaultDistance = 0;
    private int geoMarkerUpdateDistance = 0;
    private int geoMarkerOwnp = 0;
    private short geoMarkerStatus;
    private int geoMarkerAlarm;
    private int geoMarkerFlag;
    private int geoMarkerNotPrior;
    private int geoMarkerConflictId = 0;

    // SPT (Send Procedural Trajectory)
    private ArrayList<TrajItemT> sptPointSection = null;
    /**
     * One byte per SpecialPointType, at the position given by that type's value. Each byte is a
     * trajectory index, and 255, read as unsigned by getSptPointId, means no point of that type.
     */
    private byte[] sptPointIndex = null;
    private int sptPointIndexMax = 0;
    // END of SPT section

    private String exitTimeFromSector = "";    // it contains the estimated exit time from the fday sector

    /**
     * GNO -1 means not set: for a ground flight in a mixed ground/air family with flight category
     * 2, toJson sends myNextRespNameStr as NXS instead of GNO.
     */
    private int GOW = -1;
    private int GNO = -1;
    private int GAS = 0;

    /**
     * Extended OLDI sections set by setEime and setEome. toJson reads the BPNT point and the BTIP
     * flag from them and falls back to 0 or false when a section or field is missing.
     */
    ExtOldiImeSection oldiImeSection = null;
    ExtOldiOmeSection oldiOmeSection = null;
    /**
     * These eight codes are compared with string literals in toJson to choose LOF_NAN and
     * LOF_NAN_COLOR; the empty defaults match none of those literals.
     */
    String LOF_OLM = "";
    String LOF_OLS = "";
    String LOF_OIM = "";
    String LOF_OIS = "";
    String NAN_OLM = "";
    String NAN_OLS = "";
    String NAN_OIM = "";
    String NAN_OIS = "";

    private String cdplcNextfrequency = "";

    private boolean potentialLevelBust = false;
    private String ssrCodeNotConformance = "";

    private boolean potentialCoordinationFailure = false;

    private boolean verticalDeviationFlag = false;
    /**
     * Level bands and rate limits used by calculatePLB. With all of them at 0 the bands collapse
     * onto the authorized level itself and every rate threshold is 0, so no bust is ever flagged.
     */
    private int firstPotentialLevelBustThr = 0;
    private int secondPotentialLevelBustThr = 0;
    private int firstRateClimbThr = 0;
    private int secondRateClimbThr = 0;
    private int firstRateDescendThr = 0;
    private int secondRateDescendThr = 0;

    private int cflDeviationThr = 0;
    /**
     * While true, calculatePLB skips its band and rate checks and reports no bust.
     */
    private boolean cflDeviationFlag = false;

    int spX;  // spX/Y are used for speed controlled on the model
    int spY;

    private String dmsCoast = "";  //Latitude and Longitude
    private double latitudeCoast = 0.0d;
    private double longitudeCoast = 0.0d;

    private boolean cflWarningFlag = false;

    private boolean missedApproach = false;

    private boolean headingDeviation = false;    // EXY

    private FdmFlightRules fdmFlightRules;

    // the FDA and FDM status of the flight
    private FdmFlightStatus fdmFlightPlanStatus;     // the flight state considered from the FDM V1

    private FdmFlightPlanStatus fdmFlightStatus;     // the flight state considered from the FDA V2

    private FdmSector fdmSector;

    private FdmPosition fdmPosition;

    private FdmAtcFunction fdmAtcFunction;

    private boolean pointOutRxFlag = false;        // Is flight a pointout ?

    private boolean pointOutTxFlag = false;        // Is flight a pointout transitted ?

    private String pointOutTxSector = "";

    private String pointOutRxSector = "";

    private boolean externalPointOutRxFlag = false;        // Is flight a pointout ?

    private boolean externalPointOutTxFlag = false;        // Is flight a pointout transitted ?

    private int externalPointOutRxStatus = 0;            // Status of the pointout ?

    private int externalPointOutTxStatus = 0;            // Status of the pointout transitted ?

    private String dateOfFlight = "";

    //########### coordination flags status
    public Boolean FLAG_IS_COORD_XFL = false;
    /**
     * These public flags feed the IS_COORD_* keys in toJson. COORD_ITEM_OPEN is true when any of
     * them is set except FLAG_IS_COORD_TCR and FLAG_IS_COORD_GEC; the final ones stay false, and
     * TCR alone drives the TOC key.
     */
    public Boolean FLAG_IS_COORD_PEL = false;
    public Boolean FLAG_IS_COORD_LCH = false;
    public final Boolean FLAG_IS_COORD_TOC = false;
    public Boolean FLAG_IS_COORD_DCT = false;
    public Boolean FLAG_IS_COORD_XRQ = false;
    public Boolean FLAG_IS_COORD_TAC = false;
    public Boolean FLAG_IS_COORD_CSP = false;
    public final Boolean FLAG_IS_COORD_COF = false;
    public final Boolean FLAG_IS_COORD_ROF = false;
    public Boolean FLAG_IS_COORD_OLDI_PEL = false;
    public final Boolean FLAG_IS_COORD_TOC_MAN = false;
    public Boolean FLAG_IS_COORD_OLDI_XFL = false;
    public Boolean FLAG_IS_COORD_CHE = false;
    public Boolean FLAG_IS_COORD_RTI = false;
    public Boolean FLAG_IS_COORD_TIP = false;
    public Boolean FLAG_IS_COORD_RRQ = false;
    public Boolean FLAG_IS_COORD_TCR = false;
    public Boolean FLAG_IS_COORD_GEC = false;

    private boolean isSpecialEsb = false;
    private boolean isDepartureEsb = false;
    private boolean isArrivalEsb = false;
    private String esbInboundFix = "";
    private String esbInboundFixEto = "";
    private String esbOutboundFix = "";
    private String esbOutboundFixEto;
    private String esbFix1 = "";
    private String esbFixEto1 = "";
    private String esbFix2 = "";
    private String esbFixEto2 = "";
    private String esbFix3 = "";
    private String esbFixEto3 = "";

    /**
     * Initial DCL states; getDclArrowImage combines all three into DCL_STATE_IMAGE.
     */
    private Dsa dclAirDialogueStatus = Dsa.NO_DIALOGUE;
    private Dsg dclGroundDialogueStatus = Dsg.NO_DIALOGUE;
    private Dcs departureClearanceStatus = Dcs.DCS_NOT_RECEIVED;

    private String indexFreqFlight = "";

    /*
	  decode XL3
	*/
    private int mes;
    private boolean isRpas;
    private String procedure;
    private String instruction;
    private String payload;
    private String missionType;
    private String pilotContact;
    private String pilotId;
    private int acf;

    /**
     * True until setSqKCondition finds a data link status of 4, 6 or 8; sent as SQKCONDITION.
     */
    private boolean sqkCondition = true;

    private boolean isEnroute = false;
    private boolean flightIsOnlyAOI = false;    // if the flight is only AOI
    private String copFix = "";                             //COP name
    /**
     * Sent as SNC_COLOR exactly as stored; the default is the text "false", not a boolean value.
     */
    private String changeColorSNC = "false";
    private String newFreeText;

    private int pwror = 0;                         // Duration of the relative timer

    private int pwvor = 0;                         // Value of the Relative Timer

    private FlightPlanStripInfo fplStripInfo = null;
    private boolean isFplStripPresent = false;

    private int startUpRequestTime;

    private boolean isFlagRNP = false;
    private boolean isFlagRCP = false;
    private boolean isFlagRSP = false;
    private String valueRSP = "";
    /**
     * Filled by translateField10A, which appends C240/, C400/ or S400/ for each of P1, P2 and P3
     * found in the field 10A text; toJson sends it as VALUE_RCP.
     */
    private StringBuilder valueRcp = new StringBuilder();

    private short stripType = 0;

    private int nAiuds = 0;
    private int nAidds = 0;

    private boolean isIOATList;
    private String MCP_Code = "";
    private int SCH_CCMAS = 0;

    /**
     * Read from the configuration record in the constructor and compared with ADEP and ADES by
     * isAirResponsabily to produce IS_AIRP_RESP.
     */
    private String MAIN_AIRPORT = "";
    private boolean isTransitList = false;//evaluate whether the departure flight is transit-status
    private boolean isNoTransitList = false; /* check that all of the following conditions are respected:
		the flight has as main airport Fiumicino
		the flight status is pending or active
		the flight has as departure and arrival airport that are not LIRA*/ 

    private String FSTFix = "";
    private String FSTIndexFix = "";
    private String FSTETOFix = "";
    private String SNDFix = "";
    private String SNDIndexFix = "";
    private String SNDETOFix = "";

    private boolean starVis;
    private boolean ascl;
    private boolean flag_DCL;
    private boolean flagDepBv4bitfields = false;
    private boolean isDepartureListPendingBulgaria;
    private boolean isDepartureListBulgaria;

    /**
     * -1 and 65535 both mean no de-icing time; any other value is sent as DE_ICE_TIME with
     * DE_ICE_VIS set to D.
     */
    private int deicingTime = 0;

    /**
     * Bits 0 to 14 each mark one changed BV4 field for setJsonB4bitField. For example the value 5
     * has bits 0 and 2 set, so ADEP_BV4 and OBT_BV4 get a leading asterisk and ACK_BV4 becomes an
     * asterisk.
     */
    private short bitFieldUpdateBV4;

    private static final String BV4 = "_BV4";

    private static final String BV4_VALUE = "*";

    private boolean isArrivalListBulgaria;
    private boolean isLandingListBulgaria;

    private boolean asapFlag = false;

    /**
     * @return the isSTR
     */
    public boolean isSTR() {
        return isSTR;
    }

    /**
     * @param isSTR the isSTR to set
     */
    public void setSTR(boolean isSTR) {
        this.isSTR = isSTR;
    }

    /**
     * @return the changeColorSNC
     */
    public String getChangeColorSNC() {
        return changeColorSNC;
    }

    /**
     * @param _changeColorSNC the changeColorSNC to set
     */
    public void setChangeColorSNC(String _changeColorSNC) {
        this.changeColorSNC = _changeColorSNC;
    }

    /**
     * @return the copFix
     */
    public String getCopFix() {
        return copFix;
    }

    /**
     * @param copFix the copFix to set
     */
    public void setCopFix(String copFix) {
        // Runs the value through Utils.trimSpaceAndZeroesEndString and then
        // Utils.removeNotValidChar, the same cleaning as setDestinationAerodrome and
        // setDynamicCopOut; unlike setDestinationAerodrome it does not turn null into an empty
        // string first.
        this.copFix = Utils.removeNotValidChar(Utils.trimSpaceAndZeroesEndString(copFix));
    }

    /**
     * @return the indexFreqFlight
     */
    public String getIndexFreqFlight() {
        return indexFreqFlight;
    }

    /**
     * setter indexFreqFlight
     *
     * @param indexFreqFlight
     */
    public void setIndexFreqFlight(String indexFreqFlight) {
        this.indexFreqFlight = indexFreqFlight;
    }


    /**
     * Constructor of class
     */
    public FlightDataCDB() {
        this.isOriginSFPLCreationOLDI = false;
        // Optional.get() throws NoSuchElementException unless the GI_FORK_CONFIGURATION record
        // keyed CONFIGURATION is already on the blackboard, so the configuration must be loaded
        // before any flight object is built.
        MAIN_AIRPORT = ((IRawData) BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.GI_FORK_CONFIGURATION.name(),
                "CONFIGURATION").get()).getSafeString("MAIN_AIRP");
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    /** This method is used to know if the flight is an alternative flight (indicator in FHP).
     * @return true if is an alternative flight.
     */
    public boolean isAlternativeFlight() {
        return isAlternativeFlight;
    }

    public void setAlternativeFlight(boolean isAlternativeFlight) {
        this.isAlternativeFlight = isAlternativeFlight;
    }

    /**
     * @return the wakeTurbulenceCategory
     */
    public int getWakeTurbulenceCategory() {
        return wakeTurbulenceCategory;
    }

    /**
     * @return flightRecNum;
     */
    public int getFlightRecNum() {
        return flightRecNum;
    }

    /**
     * @return callsignStr;
     */
    public String getCallsignStr() {
        return callsignStr;
    }

    /**
     * @return destinationAerodrome;
     */
    public String getDestinationAerodrome() {
        return destinationAerodrome;
    }

    /**
     * @return arrRWYStr;
     */
    public String getArrRWYStr() {
        return arrRWYStr;
    }

    /**
     * @return authorizedLevelInt;
     */
    public int getAuthorizedLevelInt() {
        return authorizedLevelInt;
    }

    /**
     * @return myNextRespNameStr;
     */
    public String getMyNextRespNameStr() {
        return myNextRespNameStr;
    }

    public int getFlightCategory() {
        return flightCategory;
    }

    public String getDepartureAerodrome() {
        return departureAerodrome;
    }

    /**
     * @return offBlockTime
     */
    public int getOffBlockTime() {
        return offBlockTime;
    }


    public FlightTime getComputedTakeOffTime() {
        return computedTakeOffTime;
    }

    /**
     * Each FlightTime setter wraps the raw count in a new FlightTime, and toJson later sends its
     * getHHmm() text. The elapsed, arrival, landing, TAC and selection times follow the same
     * pattern.
     */
    public void setComputedTakeOffTime(int ctotMinuteQuarters) {
        this.computedTakeOffTime = new FlightTime(ctotMinuteQuarters, true);
    }

    public FlightTime getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(int eltiMinuteQuarters) {
        this.elapsedTime = new FlightTime(eltiMinuteQuarters, true);
    }

    /**
     * @return extimatedTimeOfArrival
     */
    public FlightTime getExtimatedTimeOfArrival() {

        return extimatedTimeOfArrival;
    }

    public void setFIREntryList(boolean isFIREntryList) {
        this.isFIREntryList = isFIREntryList;
    }

    public void setExtimatedTimeOfArrival(int etaMinuteQuarters) {
        this.extimatedTimeOfArrival = new FlightTime(etaMinuteQuarters, true);
    }

    public FlightTime getExtimateTimeNaturalLanding() {
        return this.extimateTimeNaturalLanding;
    }

    public void setExtimateTimeNaturalLanding(int etnMinuteQuarters) {
        this.extimateTimeNaturalLanding = new FlightTime(etnMinuteQuarters, true);
    }

    public FlightTime getExtimateTimeLanding() {
        return this.extimateTimeLanding;
    }

    public void setExtimateTimeLanding(int etlMinuteQuarters) {
        this.extimateTimeLanding = new FlightTime(etlMinuteQuarters, true);
    }

    public String getAircraftType() {
        return aircraftType;
    }

    public String getDepRWYStr() {
        return depRWYStr;
    }

    public String getTrajectoryFixes() {
        return trajectoryFixes;
    }

    public String getSidStr() {
        return sidStr;
    }

    /**
     * Returns null, not an empty string, when Utils.isValidLevel rejects the level, so XFL and
     * PEL_OUTCOP can carry null; getValidPelLevel below returns an empty string in the same case.
     */
    public String getValidXflLevel() {
        String validLevel = null;

        if (Utils.isValidLevel(xflLevel)) {
            validLevel = String.valueOf(xflLevel);
        }

        return validLevel;
    }

    public int getXflLevel() {
        return this.xflLevel;
    }

    public void setXflLevel(int xflLevel) {
        this.xflLevel = xflLevel;
    }

    public String getValidPelLevel() {
        String validLevel = "";

        if (Utils.isValidLevel(pelLevel)) {
            validLevel = String.valueOf(pelLevel);
        }

        return validLevel;
    }

    public int getPelLevel() {
        return this.pelLevel;
    }

    public void setPelLevel(int pelLevel) {
        this.pelLevel = pelLevel;
    }


    public short getPlannedLevelInt() {
        return this.plannedLevelInt;
    }

    public short getExitLevelInt() {
        return this.exitLevelInt;
    }

    public int getExtimatedTimeOfDeparture() {
        return extimatedTimeOfDeparture;
    }

    public String getDepPBStr() {
        return depPBStr;
    }

    public String getFfixStr() {
        return ffixStr;
    }

    public String getGatOatSwitchStr() {
        return gatOatSwitchStr;
    }

    public boolean isOriginSFPLCreationOLDI() {
        return isOriginSFPLCreationOLDI;
    }

    public String getStsFieldStr() {
        return stsFieldStr;
    }

    public int getActualTimeOfDeparture() {
        return actualTimeOfDeparture;
    }

    public String getStar() {
        return star;
    }

    public int getActualTimeOfArrival() {
        return actualTimeOfArrival;
    }

    public String getArrPBStr() {
        return arrPBStr;
    }

    public String getInitialApproachFix() {
        return initialApproachFix;
    }

    public int getSfplType() {
        return sfplType;
    }

    public int getNum_ac() {
        return num_ac;
    }

    public String getHoldingFix() {
        return holdingFix;
    }

    public int getHoldingFixExitTime() {
        return holdingFixExitTime;
    }

    public int getInitialApproachFixTime() {
        return initialApproachFixTime;
    }

    public String getSurvMaskStr() {
        return survMaskStr;
    }


    public String getRequestedFlightLevelInt() {
        return requestedFlightLevelInt;
    }

    public int getOwnTransferState() {
        return ownTransferState;
    }

    public short getMyNextRespTraversal() {
        return myNextRespTraversal;
    }

    public String getInstrumentalApproachProcedure() {
        return instrumentalApproachProcedure;
    }

    public String getNextRouteFix() {
        return nextRouteFix;
    }

    public int getNextRouteFixETO() {
        return nextRouteFixETO;
    }

    public int getExtimatedElapsedTime() {
        return extimatedElapsedTime;
    }

    public int getExtimatedApproachTime() {
        return extimatedApproachTime;
    }

    public boolean isNearToExit() {
        return isNearToExit;
    }

    public String getCopBound() {
        return copBound;
    }

    public String getTransPointName() {
        return transPointName;
    }

    public double getTransPointLatitude() {
        return transPointLatitude;
    }

    public double getTransPointLongitude() {
        return transPointLongitude;
    }

    public boolean isTacticalList() {
        return this.isTacticalList;
    }

    public void setTacticalList(boolean isTacticalList) {
        this.isTacticalList = isTacticalList;
    }

    public boolean isSectorList() {
        return this.isSectorList;
    }

    public void setSectorList(boolean isSectorList) {
        this.isSectorList = isSectorList;
    }

    public boolean isDepartureList() {
        return this.isDepartureList;
    }

    public boolean isArrivalList() {
        return this.isArrivalList;
    }

    public boolean isPreActivationList() {
        return this.isPreActivationList;
    }

    public boolean isSpecialEntryList() {
        return this.isSpecialEntryList;
    }

    public boolean isFlightDirList() {
        return this.isFlightDirList;
    }

    public boolean isHoldingList() {
        return this.isHoldingList;
    }

    public boolean isVFRList() {
        return this.isVFRList;
    }

    public boolean isFIREntryList() {
        return this.isFIREntryList;
    }

    public boolean isFIRExitList() {
        return this.isFIRExitList;
    }

    public int getTrajectoryPointNumber() {
        return this.trajectoryPointNumber;
    }


    public CsDrawing getCsDrawing() {
        return this.csDrawing;
    }

    /**
     * Converted through CsDrawing.fromValue. updateTemplate reads the result for tentative flights
     * in the first sector, so this must be set before setMtsValue for the template to use it.
     */
    public void setCsDrawing(int value) {
        this.csDrawing = CsDrawing.fromValue(value);
    }

    public void setFlightRecNum(int flightRecNum) {
        this.flightRecNum = flightRecNum;
    }

    public void setCallsignStr(String callsignStr) {
        // Null becomes empty and the value is trimmed, so toJson can call trim() and compare
        // callsignStr without a null check; setArrRWYStr, setDepartureAerodrome, setDepRWYStr,
        // setSidStr and setStar follow the same rule.
        if (callsignStr == null)
            callsignStr = "";
        this.callsignStr = callsignStr.trim();
    }

    public void setTOD(boolean tod) {
        this.tod = tod;
    }

    public void setDHA(boolean dha) {
        this.dha = dha;
    }

    public void setTcas(int tcas) {
        this.tcas = tcas;
    }

    public boolean isSTF() {return this.stf;}

    public void setSTF(boolean stf) {this.stf = stf;}

    public void setDestinationAerodrome(String destinationAerodrome) {
        if (destinationAerodrome == null)
            destinationAerodrome = "";
        // After null is mapped to empty, the value is cleaned with
        // Utils.trimSpaceAndZeroesEndString and then Utils.removeNotValidChar rather than a plain
        // trim.
        this.destinationAerodrome = Utils.removeNotValidChar(Utils.trimSpaceAndZeroesEndString(destinationAerodrome));
    }

    public void setArrRWYStr(String arrRWYStr) {
        if (arrRWYStr == null)
            arrRWYStr = "";
        this.arrRWYStr = arrRWYStr.trim();
    }

    public void setAuthorizedLevelInt(int authorizedLevelInt) {
        this.authorizedLevelInt = authorizedLevelInt;
    }

    public void setMyNextRespNameStr(String myNextRespNameStr) {
        this.myNextRespNameStr = myNextRespNameStr;
    }

    public void setFlightCategory(int flightCategory) {
        this.flightCategory = flightCategory;
    }

    /**
     * Returns wtcTable[wtc] only for an index from 0 to length - 1 and otherwise the caller's
     * default; for example -1 or an index equal to the table length both give the default.
     * mdsStringValue, brnavStringValue and the two 8.33 helpers apply the same bounds rule to
     * their own tables.
     */
    public String wtcStringValue(String defValue) {
        String wtcLoc = defValue;
        int wtcIntValue = getWakeTurbulenceCategory();
        if (wtcIntValue >= 0 && wtcIntValue < FlightDefaultDBConstants.wtcTable.length) {
            wtcLoc = FlightDefaultDBConstants.wtcTable[wtcIntValue];
        }
        return wtcLoc;
    }

    public String mdsStringValue(String defValue) {
        String mdsLoc = defValue;
        int mdsIntValue = getMdsIntValue();
        if (mdsIntValue >= 0 && mdsIntValue < FlightDefaultDBConstants.mdsTable.length) {
            mdsLoc = FlightDefaultDBConstants.mdsTable[mdsIntValue];
        }
        return mdsLoc;
    }

    public void setWakeTurbulenceCategory(int wakeTurbulenceCategory) {
        this.wakeTurbulenceCategory = wakeTurbulenceCategory;
    }

    public void setDepartureAerodrome(String departureAerodrome) {
        if (departureAerodrome == null)
            departureAerodrome = "";
        this.departureAerodrome = departureAerodrome.trim();
    }

    public void setOffBlockTime(int offBlockTime) {
        this.offBlockTime = offBlockTime;
    }

    public void setAircraftType(String aircraftType) {
        // Stored as given. toJson calls aircraftType.trim() several times, so it must be set to a
        // non-null value before serialization.
        this.aircraftType = aircraftType;
    }

    public void setDepRWYStr(String depRWYStr) {
        if (depRWYStr == null)
            depRWYStr = "";
        this.depRWYStr = depRWYStr.trim();
    }

    public void setTrajectoryFixes(String routeStr) {
        this.trajectoryFixes = routeStr;
    }

    public void setSidStr(String sidStr) {
        if (sidStr == null)
            sidStr = "";
        this.sidStr = sidStr.trim();
    }

    public void setPlannedLevelInt(short plannedLevelInt) {
        this.plannedLevelInt = plannedLevelInt;
    }

    public void setExitLevelInt(short exitLevelInt) {
        this.exitLevelInt = exitLevelInt;
    }

    public void setExtimatedTimeOfDeparture(int extimatedTimeOfDeparture) {
        this.extimatedTimeOfDeparture = extimatedTimeOfDeparture;
    }

    public void setDepPBStr(String depPBStr) {
        this.depPBStr = depPBStr;
    }

    public void setFfixStr(String ffixStr) {
        this.ffixStr = ffixStr;
    }

    public void setGatOatSwitchStr(String gatOatSwitchStr) {
        this.gatOatSwitchStr = gatOatSwitchStr;
    }

    public int getRvsmValue() {
        return this.rvsmValue;
    }

    public void setRvsmValue(int rvsmValue) {
        this.rvsmValue = rvsmValue;
    }

    public void setOriginSFPLCreationOLDI(boolean isOriginSFPLCreationOLDI) {
        this.isOriginSFPLCreationOLDI = isOriginSFPLCreationOLDI;
    }

    public void setStsFieldStr(String stsFieldStr) {
        this.stsFieldStr = stsFieldStr;
    }

    public void setActualTimeOfDeparture(int actualTimeOfDeparture) {
        this.actualTimeOfDeparture = actualTimeOfDeparture;
    }

    public void setStar(String star) {
        if (star == null)
            star = "";
        this.star = star.trim();
    }

    public short getTOCfixId() {
        return TOCfixId;
    }

    public void setTOCfixId(short tOCfixId) {
        TOCfixId = tOCfixId;
    }

    public int getEquipment833Permission() {
        return equipment833Permission;
    }

    public int getEquipment833Status() {
        return equipment833Status;
    }

    public String eq833StatusStringValue(String defValue) {
        String eq833StatusLoc = defValue;

        if (getEquipment833Status() >= 0 && getEquipment833Status() < FlightDefaultDBConstants.eq833StatusTable.length) {
            eq833StatusLoc = FlightDefaultDBConstants.eq833StatusTable[getEquipment833Status()];
        }
        return eq833StatusLoc;
    }

    public void setEquipment833Permission(int equipment833Permission) {
        this.equipment833Permission = equipment833Permission;
    }

    public void setEquipment833Status(int equipment833Status) {
        this.equipment833Status = equipment833Status;
    }

    public String eq833PermStringValue(String defValue) {
        String eq833PermLoc = defValue;

        if (getEquipment833Permission() >= 0 && getEquipment833Permission() < FlightDefaultDBConstants.eq833PermissionTable.length) {
            eq833PermLoc = FlightDefaultDBConstants.eq833PermissionTable[getEquipment833Permission()];
        }
        return eq833PermLoc;
    }


    public short getTODfixId() {
        return TODfixId;
    }

    public void setTODfixId(short tODfixId) {
        TODfixId = tODfixId;
    }

    public void setActualTimeOfArrival(int actualTimeOfArrival) {
        this.actualTimeOfArrival = actualTimeOfArrival;
    }

    public void setArrPBStr(String arrPBStr) {
        this.arrPBStr = arrPBStr;
    }

    public void setInitialApproachFix(String initialApproachFix) {
        this.initialApproachFix = initialApproachFix;
    }

    public void setSfplType(int sfplType) {
        this.sfplType = sfplType;
    }

    public void setNum_ac(int num_ac) {
        this.num_ac = num_ac;
    }

    public void setHoldingFix(String holdingFix) {
        this.holdingFix = holdingFix;
    }

    public void setHoldingFixExitTime(int holdingFixExitTime) {
        this.holdingFixExitTime = holdingFixExitTime;
    }

    public void setInitialApproachFixTime(int initialApproachFixTime) {
        this.initialApproachFixTime = initialApproachFixTime;
    }

    public void setSurvMaskStr(String survMaskStr) {
        this.survMaskStr = survMaskStr;
    }

    public int getClr() {
        return this.clr;
    }

    public void setClr(int clr) {
        this.clr = clr;
    }

    public int getSdr() {
        return this.sdr;
    }

    public void setSdr(int sdr) {
        this.sdr = sdr;
    }

    public int getPta() {
        return this.pta;
    }

    public void setPta(int pta) {
        this.pta = pta;
    }

    public int getMtn() {
        return this.mtn;
    }

    public void setMtn(int mtn) {
        this.mtn = mtn;
    }

    public boolean getWcf() {
        return this.wcf;
    }

    public void setWcf(boolean wcf) {
        this.wcf = wcf;
    }

    public void setRequestedFlightLevelInt(String requestedFlightLevelInt) {
        this.requestedFlightLevelInt = requestedFlightLevelInt;
    }

    public void setOwnTransferState(int ownTransferState) {
        this.ownTransferState = ownTransferState;
    }

    public void setMyNextRespTraversal(short myNextRespTraversal) {
        this.myNextRespTraversal = myNextRespTraversal;
    }

    public void setInstrumentalApproachProcedure(String instrumentalApproachProcedure) {
        this.instrumentalApproachProcedure = instrumentalApproachProcedure;
    }

    public void setNextRouteFix(String nextRouteFix) {
        this.nextRouteFix = nextRouteFix;
    }

    public void setNextRouteFixETO(int nextRouteFixETO) {
        this.nextRouteFixETO = nextRouteFixETO;
    }

    public void setExtimatedElapsedTime(int extimatedElapsedTime) {
        this.extimatedElapsedTime = extimatedElapsedTime;
    }

    public void setExtimatedApproachTime(int extimatedApproachTime) {
        this.extimatedApproachTime = extimatedApproachTime;
    }

    public void setNearToExit(boolean isNearToExit) {
        this.isNearToExit = isNearToExit;
    }

    public void setCopBound(String copBound) {
        this.copBound = copBound;
    }

    public void setTransPointName(String transPointName) {
        this.transPointName = transPointName;
    }

    public void setTransPointLatitude(double transPointLatitude) {
        this.transPointLatitude = transPointLatitude;
    }

    public void setTransPointLongitude(double transPointLongitude) {
        this.transPointLongitude = transPointLongitude;
    }

    public void setDepartureList(boolean isDepartureList) {
        this.isDepartureList = isDepartureList;
    }

    public void setArrivalList(boolean isArrivalList) {
        this.isArrivalList = isArrivalList;
    }

    public void setPreActivationList(boolean isPreActivationList) {
        this.isPreActivationList = isPreActivationList;
    }

    public void setSpecialEntryList(boolean isSpecialEntryList) {
        this.isSpecialEntryList = isSpecialEntryList;
    }

    public void setFlightDirList(boolean isFlightDirList) {
        this.isFlightDirList = isFlightDirList;
    }

    public int getGOW() {
        return GOW;
    }

    public void setGOW(int gOW) {
        GOW = gOW;
    }

    public int getGNO() {
        return GNO;
    }

    public void setGNO(int GNO) {
        this.GNO = GNO;
    }

    public int getGAS() {
        return GAS;
    }

    public void setGAS(int GAS) {
        this.GAS = GAS;
    }

    public void setHoldingList(boolean isHoldingList) {
        this.isHoldingList = isHoldingList;
    }

    public void setVFRList(boolean isVFRList) {
        this.isVFRList = isVFRList;
    }

    public void setStartupList(boolean isStartupList) {
        this.isStartupList = isStartupList;
    }

    public void setTaxiList(boolean isTaxiList) {
        this.isTaxiList = isTaxiList;
    }

    public void setFIRExitList(boolean isFIRExitList) {
        this.isFIRExitList = isFIRExitList;
    }

    public void setTrajectoryPointNumber(int trajectoryPointNumber) {
        this.trajectoryPointNumber = trajectoryPointNumber;
    }

    /**
     * Does not change trajectoryPointNumber; the count is set separately, and every loop over
     * points stops at that count even if slots beyond it are filled.
     */
    public void setPoint(FlightPoint point, int index) {
        this.point[index] = point;
    }

    public boolean isTer() {
        return isTer;
    }

    public void setTer(boolean isTer) {
        this.isTer = isTer;
    }

    // Returns the first point from index onwards that is not in overflown state
    public FlightPoint getPointNotOverflow(int index) {

        if (index < 0)
            return null;

        // The index must be below 300. An empty slot, or reaching the end of the trajectory while
        // every remaining point is overflown, gives null.
        FlightPoint point = this.point[index];

        // Walks forward from index while the current point is overflown. The bound applies only to
        // the later slots, so the starting slot is read even when index is at or beyond
        // trajectoryPointNumber. Example: with five points where 0 and 1 are overflown, index 0
        // returns point 2; if points 2 to 4 were overflown as well, the walk reaches 5 and returns
        // null.
        int i = index;
        while (point != null && point.isOverflownState()) {
            i++;
            point = (i < trajectoryPointNumber) ? this.point[i] : null;
        }

        return point;
    }

    /**
     * Negative indexes give null; an index from trajectoryPointNumber up to 299 returns whatever
     * the slot holds, often null, and 300 or more throws.
     */
    public FlightPoint getPoint(int index) {
        if (index < 0)
            return null;
        else
            return this.point[index];
    }

    /**
     * Same rule for the tactical slots: negative gives null, and the index must stay below 20.
     */
    public FlightTactTrjPoint getTactTrjPoint(int index) {
        if (index < 0)
            return null;
        else
            return this.pointTactTrj[index];
    }

    /**
     * Produces exactly the toJson record; the data type decides whether the probe keys are added.
     */
    public IRawData serialize(BlackBoardConstants_LIS.DataType dataType) {
        return this.toJson(dataType);
    }

	/**
	 * Builds one flat record for the flight. For FLIGHT_PROBE it first adds the probe keys, for a
	 * DELETE operation it returns after the identity and probe keys, and otherwise it writes every
	 * display, list, coordination, trajectory and ESB key and then applies the template and ESB
	 * rules to that same record. setFlight, setHoldingFix, setAircraftType, setIcaoEquipment and
	 * the FDM setters must have run, since those fields are dereferenced without null checks. As
	 * side effects it updates indexOfix, indexIfix, IS_GOF, the FST and SND fix fields,
	 * exitTimeFromSector and potentialLevelBust.
	 */
	public IRawData toJson(BlackBoardConstants_LIS.DataType dataType) {
		String loggerCaller = "toJson()";
		var json = RawDataFactory.create();
		json.setOperation(this.operation);

		json.put("FLIGHT_NUM", this.flightRecNum);
		json.put("CALLSIGN", this.callsignStr.trim());

		// Stays true except for the NRCR order, so IS_PROBE and IS_NO_PROBE are always opposite
		// values.
		boolean isProbeVero = true;
		if (dataType == BlackBoardConstants_LIS.DataType.FLIGHT_PROBE) {
			json.put("PROBE_ID", this.flightRecNum + "_PROBE");
			json.put("CDB_ORDER_ID", this.orderId);
			json.put("CDB_ORDER_NAME", this.orderName);
			if (orderName.equals("RJP")) {
				json.put("ORDER_NAME", "RJP");
				// For RJP the value is the first non-overflown point from ronIndex onward, or an
				// empty string when there is none.
				FlightPoint rjpPoint = getPointNotOverflow(ronIndex);
				json.put("ORDER_VALUE", rjpPoint != null ? rjpPoint.getPointName() : "");
			} else {
				if (orderName.equals("NRCR")) {
					json.put("ORDER_NAME", "ROUTE");
					json.put("ORDER_VALUE", getRoute());
					isProbeVero = false;
				} else {
					// For any other order the name comes from the ORDER_PROBE record keyed
					// "<flight number>_PROBE"; a missing record or an empty ORDER_NAME falls back
					// to the field. The local orderName shadows the field from here on, so the
					// switch below tests the resolved name.
					Optional<IRawData> probe = BlackBoardUtility
							.getDataOpt(BlackBoardConstants_LIS.DataType.ORDER_PROBE.name(), flightRecNum + "_PROBE");

					String orderName = "";
					if(probe.isPresent()) {
						orderName  = probe.get().getSafeString("ORDER_NAME");
					}
					
					if(orderName.isEmpty()) {
						orderName = this.orderName;
					}
					json.put("ORDER_NAME",orderName);
					// Without an ORDER_PROBE record, the DCT and REV values are read from an empty
					// record.
					IRawData probeRecord = probe.orElseGet(RawDataFactory::create);

					// DCT takes RPNTID, TRR always sends ROUTE, REV joins TRAJPOINT_PN and
					// TRAJPOINT_ETO with a space (a point PNT with ETO 1230 gives "PNT 1230", two
					// empty values give "-"), and any other name sends the stored orderValue.
					switch (orderName) {
					case "DCT":
						json.put("ORDER_VALUE", probeRecord.getSafeString("RPNTID"));
						break;
					case "TRR":
						json.put("ORDER_VALUE", "ROUTE");
						break;
					case "REV":
						String value = probeRecord.getSafeString("TRAJPOINT_PN") + " "
								+ probeRecord.getSafeString("TRAJPOINT_ETO");
						value = !value.trim().isEmpty() ? value : "-";
						json.put("ORDER_VALUE", value);
						break;
					default:
						json.put("ORDER_VALUE", orderValue);
					}
				}

			}
			// fts 0 is reported as TRUE and every other value as FALSE.
			json.put("FTS", this.fts == 0 ? "TRUE":"FALSE");

			json.put("IS_PROBE", isProbeVero);
			json.put("IS_NO_PROBE", !isProbeVero);
		}
		// A DELETE record carries only the flight number, the callsign and, for probes, the probe
		// keys; everything after this point, including the template rules, is skipped.
		if (this.operation == Operation.DELETE) {
			String d_trace = "\nJSON Flight Data Delete" + callsignStr.trim() + " Inviato: \n" + json;
			logger.logDebug(loggerCaller, d_trace);
			return json;
		}

		json.put("COP_DIN", getDynamicCopIn());
		json.put("COP_DOUT", getDynamicCopOut());

		// OFIX choice: as last sector with a dynamic COP out, that name plus NEXT_COP_OUT; as last
		// sector without one, copFix; otherwise the cleaned outboundFix. iAmLastSector needs the
		// object set by setFlight.
		if (this.iAmLastSector()) {
			/* in case of Overflight added next point on FlightData */
			if (!getDynamicCopOut().isEmpty()) {
				String nextFixRiportabile = getNextPointAfterDyout(CFPIndex);
				json.put("OFIX", getDynamicCopOut());
				json.put("NEXT_COP_OUT", nextFixRiportabile);
			}
			/* normal */
			else {
				json.put("OFIX", getCopFix());
			}
		} else {
			json.put("OFIX", Utils.removeNotValidChar(Utils.trimSpaceAndZeroesEndString(outboundFix)));
		}

		// 65535 marks no assigned heading and is sent as the string "0", while a real heading goes
		// out as a number.
		if (this.getAssignHDG() != 65535) {
			json.put("AHDG", this.getAssignHDG());
		} else {
			json.put("AHDG", "0");
		}

		json.put("HDM", getHeadingModality());
		json.put("IFIX", inboundFix);
		json.put("COPFIX_IN", copInBoundFix);
		json.put("COPFIX_OUT", copOutBoundFix);
		json.put("ISSIL", isSilList);
		// indirect point out UNASSIGNED on flightlist
		if (this.isPointOutTxFlag()) {
			// Point-out state overrides the template: a transmitted point-out shows HAND_SEN, a
			// received one HAND_REC, and only otherwise is the computed template used.
			json.put("TEMPLATE", Mts.HAND_SEN_STATUS.value());
		} else {
			if (this.isPointOutRxFlag()) {
				json.put("TEMPLATE", Mts.HAND_REC_STATUS.value());
			} else {
				// indirect point out ASSIGNED on flightlist
				json.put("TEMPLATE", getTemplate().value());

			}
		}

		// AOI flights
		String flightIsAOI = "";
		// For AOI-only flights, CONTROLLED, HAND_SEN and TENTATIVE templates are replaced by
		// NOTIFIED and the original is named in FLG_IS_AOI. This runs after the point-out choice
		// and tests getTemplate(), so it can replace a TEMPLATE written by the point-out branch.
		if (isFlightIsOnlyAOI()) {
			Mts templateValue = getTemplate();
			if ((templateValue == Mts.CONTROLLED_STATUS) || (templateValue == Mts.HAND_SEN_STATUS)
					|| (templateValue == Mts.TENTATIVE_STATUS)) {
				json.put("TEMPLATE", Mts.NOTIFIED_STATUS.value());

				if (templateValue == Mts.CONTROLLED_STATUS)
					flightIsAOI = "CS_CONTROLLED";

				if (templateValue == Mts.TENTATIVE_STATUS)
					flightIsAOI = "CS_TENTATIVE";

				if (templateValue == Mts.HAND_SEN_STATUS)
					flightIsAOI = "CS_HANDSEND";
			}
		}
		json.put("FLG_IS_AOI", flightIsAOI);
		json.put("MTS", getMts().value());
		json.put("FR", this.flightRule1);
		json.put("FTYPE", this.flightRule2);
		json.put("SCT", this.sectName);
		json.put("ADES", this.destinationAerodrome);
		json.put("ARWY", this.arrRWYStr);
		// WTC
		String wtc = "";
		// With IS_RECAT the category text comes from the spare bytes through getRecat; otherwise
		// from wtcTable, empty when the index is out of range. The same wtc is reused for ATY_QTR.
		if (isRECAT) {
			wtc = this.getRecat();
		} else {
			wtc = wtcStringValue("");
		}
		json.put("WTC", wtc);

		if (this.authorizedLevelInt != 65535) {
			json.put("CFL", this.authorizedLevelInt);
		} else {
			json.put("CFL", "");
		}
		// do a temporary check on mixed ground air

		if (this.isGround) {
			// For ground flights NXS depends on the family. Mixed ground/air sends GNO for
			// category 1; for category 2 it sends GNO, or myNextRespNameStr while GNO is still -1;
			// other categories send sectName. A pure ground family sends GNO for category 2 and
			// myNextRespNameStr otherwise. Any other family, and every air flight, sends
			// myNextRespNameStr.
			if (BlackBoardUtility_LIS.isMixGroundAirFamily()) {
				if (this.flightCategory == 1) {
					json.put("NXS", this.GNO);
				} else {
					// if flight is authored or notify
					if (this.flightCategory == 2) {
						// if autored
						if (this.GNO == -1) {
							json.put("NXS", this.myNextRespNameStr);
						}
						// if notified
						else {
							json.put("NXS", this.GNO);
						}
					} else {
						json.put("NXS", sectName);
					}
				}
			} else {
				// if i am only in USE
				if (BlackBoardUtility_LIS.isGroundFamily()) {
					if (this.flightCategory == 2) {
						json.put("NXS", this.GNO);
					} else {
						json.put("NXS", this.myNextRespNameStr);
					}
				} else {
					json.put("NXS", this.myNextRespNameStr);
				}
			}
		} else {
			json.put("NXS", this.myNextRespNameStr);
		}

		json.put("FLC", this.flightCategory);
		json.put("CTOT", this.computedTakeOffTime.getHHmm());
		json.put("ADEP", this.departureAerodrome);
		json.put("OBT", Utils.convertMinutesToHMString(this.offBlockTime));
		json.put("ELTI", this.elapsedTime.getHHmm());
		json.put("ETA", extimatedTimeOfArrival.getHHmm());
		json.put("ETN", extimateTimeNaturalLanding.getHHmm());
		json.put("ETL", extimateTimeLanding.getHHmm());
		json.put("ATY", this.aircraftType.trim());
		json.put("DEPRWY", depRWYStr);
		json.put("ROUTE", this.trajectoryFixes);
		json.put("TOOVERFLYROUTE", this.getToOverflyRoute());
		json.put("FULLROUTE", this.getRoute());
		json.put("SID", this.sidStr);
		json.put("XFL", getValidXflLevel());
		json.put("PEL", getValidPelLevel());
		json.put("PLV", plannedLevelInt);
		json.put("EFL", exitLevelInt);

		json.put("ETD", Utils.convertMinutesToHMString(this.extimatedTimeOfDeparture));
		// rvsmValue is used directly as an index into rvsmApprovedTable, so it must lie within the
		// table or this line throws ArrayIndexOutOfBoundsException; RVSM_BV4 indexes the table the
		// same way.
		json.put("RVSM", FlightDefaultDBConstants.rvsmApprovedTable[this.rvsmValue]);

		// Zero or negative take-off times are sent as 0.
		if (tgo > 0) {
			json.put("TGO", tgo);
		} else {
			json.put("TGO", 0);
		}

		// isBlank also covers the empty case, so an empty or whitespace-only code sends an empty
		// SSR_CODE.
		if(!this.assr.isBlank() && !this.assr.isEmpty()) {
			json.put("SSR_CODE", this.assr);
		}else {
			json.put("SSR_CODE", "");
		}
		
		json.put("DEP_PKBAY", this.depPBStr);
		json.put("FFIX", this.ffixStr);
		json.put("GAT_OAT", this.gatOatSwitchStr);
		json.put("A", this.isOriginSFPLCreationOLDI);

		json.put("STS", this.stsFieldStr);
		// ATD_F carries the actual departure time only while actualTimeOfArrival equals 32767; for
		// any other arrival value it is sent empty.
		if (actualTimeOfArrival == 32767) {
			json.put("ATD_F", Utils.convertMinutesToHMString(this.actualTimeOfDeparture));
		} else {
			json.put("ATD_F", "");
		}

		// An empty STAR is sent as seven spaces rather than an empty string.
		if(!star.isEmpty()) {
			json.put("STAR", star);
		}else {
			json.put("STAR", "       ");
		}
		json.put("ATA", Utils.convertMinutesToHMString(this.actualTimeOfArrival));
		json.put("ARR_PKBAY", this.arrPBStr);
		json.put("IAF", this.initialApproachFix);
		json.put("SFPL_TYPE", this.sfplType);
		json.put("NUM_AC", this.num_ac);
		json.put("HLDF", holdingFix);

		// holdingFix has no initial value, so it must have been set to a non-null string before
		// toJson. With a fix, HLID is "#" plus the flight number and HLDLATLON the lat,lon of the
		// first trajectory point with that name.
		if (!this.holdingFix.isEmpty()) {
			json.put("HLID", "#" + flightRecNum);
			json.put("HLDLATLON", this.getHoldingFixLatLonFromTrajectory());
		} else {
			json.put("HLID", "");
			json.put("HLDLATLON", "");
		}

		json.put("HLDE", Utils.convertMinutesToHMString(this.holdingFixExitTime));
		json.put("HLD_IN_PROG", isHoldingInProgress());
		json.put("IAF_ETO", Utils.convertMinutesToHMString(this.initialApproachFixTime));
		json.put("SURV", this.mdsStringValue(""));
		json.put("MDS", this.mdsStringValue(""));
		json.put("RFL", this.requestedFlightLevelInt);
		json.put("OWNTRA", this.ownTransferState);
		json.put("IAP", this.instrumentalApproachProcedure);
		json.put("NRF", this.nextRouteFix);
		json.put("NRF_ETO", Utils.convertMinutesToHMString(this.nextRouteFixETO));
		json.put("EET", this.extimatedElapsedTime);
		json.put("EAT", Utils.convertMinutesToHMString(this.extimatedApproachTime));
		json.put("NEARTOEXIT", isNearToExit);
		json.put("COPNAME", outboundFix);
		json.put("COPBOUND", this.copBound);
		
		json.put("TRANSPOINTNAME",transPointName);
		json.put("TRANSPOINTLATITUDE",transPointLatitude);
		json.put("TRANSPOINTLONGITUDE",transPointLongitude);

		String currClr = "";
		// CLR is X only when clr equals 1; CLR_ESB carries the raw number.
		if (clr == 1) {
			currClr = "X";
		}
		json.put("CLR", currClr);
		json.put("CLR_ESB", this.clr);
		json.put("EQ_833_STATUS", this.eq833StatusStringValue(""));
		json.put("EQ_833_PERMISSION", this.eq833PermStringValue(""));
		json.put("ISDEP_LABEL", this.isDepartureLabel);
		json.put("ISDEP", this.isDepartureList);
		json.put("ISARR", this.isArrivalList);
		json.put("ISDEP_SECT", this.isDepartureListSector);
		json.put("ISARR_SECT", this.isArrivalListSector);
		json.put("ISPAL", this.isPreActivationList);
		json.put("ISSEL", this.isSpecialEntryList);
		json.put("ISFLDI", this.isFlightDirList);
		json.put("ISHLD", this.isHoldingList);
		String hldState = "";
		if (this.isHoldingList) {
			hldState = "H";
		}
		json.put("HLD_STATE", hldState);
		json.put("ISSCL", this.isSectorList);
		json.put("ISTCL", this.isTacticalList);
		json.put("ISVFL", this.isVFRList);
		json.put("ISFIREXIT", isFIRExitList);
		json.put("ISFIRENTRY", isFIREntryList);
		// startup and taxi are sent only for air flights
		if (!this.isGround) {
			// Startup and taxi list flags are omitted for ground flights, so readers find the keys
			// missing rather than false.
			json.put("ISSTARTUP", this.isStartupList);
			json.put("ISTAXI", this.isTaxiList);
		}
		json.put("ISGROUND", this.isGround);

		json.put("MSE", this.mse);

		// MTCD Primary filter to be applied by user
		if (((acf == 1) || (mes == 1))) {
			// MTCD_FILTER is added only when acf or mes equals 1; otherwise the key is absent.
			json.put("MTCD_FILTER", "FLT");
		}
		json.put("REG", this.registrationNumber);

		// label color when the registration is empty
		String reg_color = "false";
		// REG_COLOR looks up the REG_COLOR color parameter with the text "true" when the
		// registration is blank and "false" otherwise.
		if (registrationNumber.trim().isEmpty()) {
			reg_color = "true";
		}
		json.put("REG_COLOR", ColorGeneric.getInstance().getColorParameter("REG_COLOR",reg_color,"COLOR"));

		json.put("MAFIX", this.ma_fix);
		json.put("MAL", this.mal);

		json.put("BRNAV", brnavStringValue(""));
		json.put("TRUEAIRSPEEDINKNOTS", ptas);
		json.put("DLE", datalinkEquipment);

		json.put("SFPL_STATE", flightFdmProceduralState);

		///////////////////////////////////
		// LINK FLIGHT
		json.put("LINKED", isFlightLinked());

		// to manage link of probe flight
		json.put("FRQ", getFrequency());
		json.put("IND_FREQ", getIndexFreqFlight());

		// When this unit is not the last sector and wcf is false, NEXT_FIR_FRQ is the configured
		// frequency of myNextRespNameStr for CONTROLLED or HAND_SEN templates and of the own
		// sector otherwise; in every other case it is the stored next FIR frequency. Each value is
		// stripped and cleaned.
		if (!this.iAmLastSector() && wcf == false) {

			if ((this.getTemplate() == Mts.CONTROLLED_STATUS) || (this.getTemplate() == Mts.HAND_SEN_STATUS)) {

				String myFreq = ConfigurationDataBlackBoard.getSectorFreq(myNextRespNameStr);
				json.put("NEXT_FIR_FRQ", Utils.removeNotValidChar(myFreq.strip()));  // strip to remove spaces
			} else {
				String myFreq = ConfigurationDataBlackBoard.getSectorFreq(sectName);
				json.put("NEXT_FIR_FRQ", Utils.removeNotValidChar(myFreq.strip())); // strip to remove spaces
			}
		} else {

			json.put("NEXT_FIR_FRQ",Utils.removeNotValidChar(getNextFirFrequency().strip())); // strip to remove spaces
		}

		json.put("NEXT_FIR_AOI", this.getNextFirAOI());
		json.put("NEXT_FIR", this.getNextFir());
		json.put("OLDINEXFIRFREQ", isOldiNextFirFreq());
		json.put("CCS", this.getCcs());
		json.put("ISCPDLCCONNECTED",isCPDLCconnected());
		json.put("ACS", this.getAcs());
		json.put("MCE", this.getMce());
		json.put("CFS", this.getCfs());
		json.put("NDA", this.getNda());
		json.put("CCA", this.getCca());
		json.put("CTS", this.getCts());
		json.put("RMUDS", this.getRmuds());
		json.put("CXUDS", this.getCxuds());
		json.put("LOGNTY", this.getLogontype());

		// ISLISCPDLCFLIGHT is written only for logon types 1 and 2: true when ENV_PASSWORD has
		// CIVIL_SPV_ENABLE set, otherwise true only for CONTROLLED, AIS, HAND_REC, HAND_SEN and
		// TENTATIVE templates, and absent in all remaining cases.
		if (getLogontype() == 1 || getLogontype() == 2) {
			boolean pwdSPVEnable = false;
			Optional<IRawData> jsonSPV = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_PASSWORD.name());
			if(jsonSPV.isPresent()) {
				pwdSPVEnable = jsonSPV.get().getSafeBoolean("CIVIL_SPV_ENABLE");
			}
			
			if(!pwdSPVEnable) {
				Mts templateValue = getTemplate();
				if ((templateValue == Mts.CONTROLLED_STATUS) || (templateValue == Mts.AIS_STATUS)
						|| (templateValue == Mts.HAND_REC_STATUS) || (templateValue == Mts.HAND_SEN_STATUS)
						|| (templateValue == Mts.TENTATIVE_STATUS)) {
					json.put("ISLISCPDLCFLIGHT",true);
				}
			} else {
				json.put("ISLISCPDLCFLIGHT",true);
			}	
		}
		
		json.put("VCUDS", this.getVcuds());
		json.put("VCDDS", this.getVcdds());
		json.put("SCUDS", this.getScuds());
		json.put("CMUDS", this.getCmuds());
		json.put("TCUDS", this.getTcuds());
		json.put("RMDDS", this.getRmdds());
		json.put("SCDDS", this.getScdds());
		json.put("AIUDS", this.getnAiuds());
		json.put("AIDDS", this.getnAidds());

		json.put("SQKCONDITION", this.getSqKCondition());
		json.put("XFLDRAWING", this.getBcvXflDrawing().value());
		json.put("PELDRAWING", this.getBcvPelDrawing().value());
		json.put("XFLDRAWING_STATUS", this.xflDrawing.value());
		json.put("PELDRAWING_STATUS", this.pelDrawing.value());

		json.put("TACSTATUS", this.getExtTacEvent().toString());
		json.put("TACTIME", this.getTacTime().getHHmm());

		json.put("TAM", this.getTam());
		json.put("TAM_QTR", this.getTamQtr());
		json.put("TAM_KOTA", this.getTamKota());

		json.put("LDVADIR", this.getLdvaDir());
		json.put("LDVAVALUE", this.getLdvaValue());
		json.put("DRN", this.getDrn());
		json.put("SMT", this.getSmt());
		json.put("SIA", this.getSia());
		json.put("IRF", this.getIrf());

		json.put("MNV_TYPE", this.getManouvreType().value());
		json.put("MNV_COORD_STATUS", this.getManouvreCoordStatus().value());
		json.put("MNV_ISCOORDIN", this.getManouvreIsCoordIn().toString());
		json.put("MNV_DPN", this.getManouvreDestinationPointName());

		// 65535 marks no manoeuvre heading and is sent as an empty string.
		if (this.getManouvreHeading() != 65535) {
			json.put("MNV_HDG", "" + this.getManouvreHeading());
		} else {
			json.put("MNV_HDG", "");
		}
		json.put("FPP", this.getFlightPlanPermitted().toString());

		json.put("FREE_TEXT", this.getLtx());
		json.put("STX", this.getStx());
		json.put("NEW_TX", this.getNewFreeText());

		json.put("FIELD10A", this.getField10A());
		json.put("FIELD10B", this.getField10B());
		json.put("FIELDPBN", this.getFieldPBN());

		json.put("VALUE_RCP", this.valueRcp.toString());
		json.put("FIELD18STS", this.getField18Sts());

		json.put("MES_TRA_WARN", this.getOldiTraWarning());
		json.put("MES_REV_WARN", this.getOldiRecWarning());
		json.put("MES_TRA_COLOR", this.getOldiTraColor());
		json.put("MES_REV_COLOR", this.getOldiRecColor());
		json.put("LTO", this.getLto().value());
		json.put("LTI", this.getLti().value());

		// FLIGHT MARKED AS UNSUPPORTED MESSAGE
		if (this.getMtn() == 1) {
			// An mtn of 1 overwrites the MES_TRA_WARN and MES_TRA_COLOR written a few lines above
			// with MAC and 3, so this block must stay after those puts.
			json.put("MES_TRA", "MAC");
			json.put("MES_TRA_WARN", "MAC");
			json.put("MES_TRA_COLOR", "3");
		} else {
			json.put("MES_TRA", this.getOldiTraMsg());
		}
		json.put("MTN", this.mtn);

		// FLIGHT MARKED TO DELETE MESSAGE
		if (this.getSdr() == 1) {
			// An sdr of 1 replaces the received OLDI message with SDM.
			json.put("MES_REV","SDM");
		} else {
			json.put("MES_REV", this.getOldiRecMsg());
		}

		json.put("CF", this.getCoordinationFix());
		json.put("OLDI_ETO", this.getOldiEto());
		json.put("OLDI_XFL", this.getValidOldiXfl());
		json.put("OLDI_SPL", this.getValidOldiSpl());
		json.put("OLDI_CRC", this.getOldiCrc());
		json.put("OLDI_EST", this.getOldiEst());
		json.put("SIDJUNCTPT", this.getSidJunctionPoint());
		json.put("STARJUNCTPT", this.getStarJunctionPoint());
		json.put("VAW", this.isVaw());
		json.put("IAMLASTSECTOR", this.iAmLastSector());
		json.put("IAMFIRSTSECTOR", this.iAmFirstSector());
		json.put("CS_DRAWING", this.getCsDrawing().value());

		// rate of climb indicator
		if (Utils.isValidArc(getAssignedRateClimb())) {
			// Example: an assigned rate of -15 that Utils.isValidArc accepts gives ARC 15 and
			// ARC_ARROW 2, and a valid 0 gives an empty arrow. When the rate is not valid all four
			// rate keys are sent empty.
			json.put("ARC", Math.abs(getAssignedRateClimb()));
			// ARC_ARROW: 1 climbing, 2 descending
			if (getAssignedRateClimb() > 0) {
				json.put("ARC_ARROW", "1");
			} else if (getAssignedRateClimb() < 0) {
				json.put("ARC_ARROW", "2");
			} else {
				json.put("ARC_ARROW", "");
			}
			json.put("AMM", getArcMinMax());
			json.put("RATECLIMIND", getRateClimInd().toString());
		} else {
			json.put("ARC", "");
			json.put("AMM", "");
			json.put("RATECLIMIND", "");
			json.put("ARC_ARROW", "");
		}

		// INHIBITE COORD PANEL
		json.put("MASK_UDS", this.getXrqCoordMaskUds());
		json.put("XRQLEV1", this.getXrqLev1());
		json.put("XRQOLDLEV1", this.getXrqOldLev1());
		json.put("XRQLEV2", this.getXrqLev2());
		json.put("XRQOLDLEV2", this.getXrqOldLev2());
		json.put("XRQPN1", this.getXrqPn1());
		json.put("XRQPN2", this.getXrqPn2());
		json.put("XRQMSG", "");
		
		//VIOLATION SUA
		json.put("VSN",this.getViolSuaName());
		json.put("IS_SUA",this.getViolSuaName().isEmpty()?"":"1");
		json.put("STY",this.getSuaType());

	
		// NTA
		if(!getMios().equals("0000")) { 
			// "0000" is treated as no rate and sent empty; MOOS below uses the same rule.
			json.put("MIOS",this.getMios());
		} else {
			json.put("MIOS","");
		}
		if(!getMoos().equals("0000")) { 
			json.put("MOOS",this.getMoos());
		} else {
			json.put("MOOS","");
		}
		//colors for mios MTCD
		json.put("MIOS_COLOR",this.getMiosColor());
		json.put("MOOS_COLOR",this.getMoosColor());

		//set here strip event
		json.put("MIOS_WARN",this.getMiosWarning());
		json.put("STRIP_EVENT",this.getStripEvent());
		json.put("MOOS_WARN",this.getMoosWarning());
		json.put("ISABINOROUTE", this.isAbiNoRoute());
		json.put("SELTIME", this.getSelTime().getHHmm());
		json.put("CSSR", this.getCssr());
		json.put("FSSR", this.getFssr());
		json.put("RONIDX", String.valueOf(this.getRonIndex()));
		json.put("SUN", String.valueOf(this.getSpeedUnit()));
		json.put("SPD", String.valueOf(this.getSpeedRestriction()));
		json.put("SPDMACH", String.valueOf(this.getSpdMach()));
		json.put("SPDKNOTS", String.valueOf(this.getSpdKnots()));
		json.put("WCP", String.valueOf(this.getWcp()));
		json.put("MCP", String.valueOf(this.getMcp()));
		json.put("XFLALERT",this.getXflAlert());
		json.put("PHD", String.valueOf(this.getPhd()));
		json.put("PAS", String.valueOf(this.getPas()));
		json.put("PFL", String.valueOf(this.getPfl()));
		json.put("PDC", this.getPdc());
		json.put("PSFL", String.valueOf(this.getPsfl()));
		json.put("PRT", String.valueOf(this.getPrt()));
		json.put("PSR", String.valueOf(this.getPsr()));

		// riif and riof default to a space, which trim turns into an empty string.
		json.put("RIIF", String.valueOf(this.getRiif()).trim());

		json.put("RIIFEXT",this.getRiifExt());
		
		json.put("RIOF",String.valueOf(this.getRiof()).trim());

		json.put("RIOFEXT",this.getRiofExt());
		json.put("PNT_REJOIN","");
		
		// rejoin point for the NCH order
		if (this.orderName.equals("NCH")) {
			// Only the NCH order gets a rejoin point, taken like RJP from the first non-overflown
			// point from ronIndex; for other orders PNT_REJOIN stays empty.
			FlightPoint nchPoint = this.getPointNotOverflow(ronIndex);
			if (nchPoint != null && nchPoint.getPointName() != null) {
				json.put("PNT_REJOIN",nchPoint.getPointName().trim());
			}
		}
		if(Utils.isValidLevel(this.getInbRRQLevel())) {
			json.put("INBRRQLEVEL", String.valueOf(this.getInbRRQLevel()));
		}else {
			json.put("INBRRQLEVEL", "");  
		}
		if(Utils.isValidLevel(this.getOutRRQLevel())) {
			json.put("OUTRRQLEVEL", String.valueOf(this.getOutRRQLevel()));
		}else {
			json.put("OUTRRQLEVEL", "");

		}
		// COORDTRANS is true only for the combination isTxpar set and isAxpar clear.
		json.put("COORDTRANS",false);
		if(!isAxpar && isTxpar) {
			json.put("COORDTRANS",true);
		}
		json.put("ISPENDING", isPending());
		json.put("COORDTIMER", isCoordTimer());
		json.put("ISACTIVE", isActive());
		json.put("ISLIVE", isLive());
		json.put("ISTERMINATED", isTerminated());
		
		//check for STR flag before sending
		boolean isStr = validateSTR(isSTR(),String.valueOf(flightRecNum));
		// STR is shown only while no BB_STR_ACK record exists for this flight number.
		if(isStr) {
			json.put("STR", "STR");
		}else {
			json.put("STR", "");
		}
		
		if (isTerminated()) {
			json.put("TERM", "TERM");
		}else {
			json.put("TERM", "");

		}
		
		json.put("HLD",this.getHld());
		json.put("FCK",this.getFCK());
		json.put("NTS",this.getNts().value());
		json.put("ICAO_CODE_SFPL", ""+this.getIcaoCode());
		json.put("ICAO_COUNTRY_SFPL", ""+this.getIcaoCountry());
		
		// EPP warning bits are reported only for an EPP order; for any other order all three are
		// FALSE whatever eppChk holds.
		if(this.orderName.equals("EPP")) {
			json.put("EPP_WARNING_POSITION", this.isEppWarningPosition() ? "TRUE" : "FALSE");
			json.put("EPP_WARNING_LEVEL", this.isEppWarningLevel() ? "TRUE" : "FALSE");
			json.put("EPP_WARNING_TIME", this.isEppWarningTime() ? "TRUE" : "FALSE");
		} else {
			json.put("EPP_WARNING_POSITION", "FALSE");
			json.put("EPP_WARNING_LEVEL", "FALSE");
			json.put("EPP_WARNING_TIME", "FALSE");
		}

		
		// geo marker status flags
		json.put("GMSTATUS", this.geoMarkerStatus);
		json.put("GMALARM", this.geoMarkerAlarm);
		json.put("GMDD", this.geoMarkerDefaultDistance);
		json.put("GMUD", this.geoMarkerUpdateDistance);
		json.put("GMOWNP", this.geoMarkerOwnp);
		json.put("GMFLAG", this.geoMarkerFlag);
		json.put("GMNOTPRIOR", this.geoMarkerNotPrior);
		json.put("GM_CONFLICT_ID",this.geoMarkerConflictId);
		
		
		//exit time send to TT
		json.put("EXITTIME",calculateExitTimeFromSector());
		
		// The STCA, MSAW, DAIW and APAM filters come from setSnetMaskSettings; NTZA changes only
		// through setNtzAlarmEnable or when a null mask clears everything.
		json.put("STCA_GLOB_FILT", isSnetAlarmStcaEnable);
		json.put("NTZA_GLOB_FILT", isNtzAlarmEnable);
		json.put("MSAW_GLOB_FILT", isSnetAlarmMsawEnable);
		json.put("DAIW_GLOB_FILT", isSnetAlarmDaiwEnable);
		json.put("APAM_GLOB_FILT", isSnetAlarmApamEnable);


		// The following loop sends the first trajectoryTactPointNumber tactical points under
		// indexed keys such as TT_POINT_X0; a null slot leaves a gap in the numbering while
		// TT_POINT_NUM still counts it.
		json.put("TT_POINT_NUM", trajectoryTactPointNumber);

		// tactical trajectory points
		for (int i = 0; i < trajectoryTactPointNumber; i++) {
			FlightTactTrjPoint pt = pointTactTrj[i];

			if (pt != null) {
				json.put("TT_POINT_X" + i, df.format(pt.getLongitude()));
				json.put("TT_POINT_Y" + i, df.format(pt.getLatitude()));
				json.put("TT_POINT_PT" + i, pt.getPointType());
				json.put("TT_POINT_LEV" + i, pt.getCrossingLevelOnPoint());
				json.put("TT_POINT_TAS" + i, pt.getTrueAirSpeedOverPoint());
				json.put("TT_POINT_NAME" + i, pt.getPointName());
				json.put("TT_POINT_RESPN" + i, pt.getPointRespName());
				json.put("TT_POINT_OVF" + i, pt.isOverflownState());
				json.put("TT_POINT_ETO" + i, Utils.convertMinutesToHMString(pt.getExtimateTimeOverPoint()));

				double pDis = pt.getPDis();
				String pDisStr = "";

				// -1 marks a missing distance or time and gives an empty string; other distances
				// are rounded with Utils.roundToInt.
				if (pDis != -1)
					pDisStr = Utils.roundToInt(pDis).toString();

				json.put("TT_POINT_PDIS" + i, pDisStr);

				int pTim = pt.getPTim();
				String pTimStr = "";

				if (pTim != -1)
					pTimStr = Integer.toString(pTim);

				json.put("TT_POINT_PTIM" + i, pTimStr);

				double cDis = pt.getCDis();
				String cDisStr = "";

				if (cDis != -1)
					cDisStr = Utils.roundToInt(cDis).toString();

				json.put("TT_POINT_CDIS" + i, cDisStr);

				int cTim = pt.getCTim();
				String cTimStr = "";

				if (cTim != -1)
					cTimStr = Integer.toString(cTim);

				json.put("TT_POINT_CTIM" + i, cTimStr);

				json.put("TT_POINT_XRF" + i, pt.getXrf());

				json.put("TT_POINT_SOP" + i, pt.getSop());
				json.put("TT_POINT_SPT" + i, pt.getSpecialPointType().toString());

				json.put("TT_POINT_LRP" + i, pt.isLrp());
			}
		}
		
		// SSR codes
		json.put("PSSR_CODE", this.pssr);
		json.put("NSSR_CODE",this.nssr);

		json.put("GNSS", this.gnss);
		json.put("RNP", this.requiredNavigationPerformance);
		json.put("LCH",this.getLch().value());
		json.put("LCI",this.getLci().value());

		//TAC Event in FDP
		json.put("TAC_EVENT", this.getTacEvent().value());

		json.put("NSC", this.hasStartupClearance());
		
		json.put("NTC", this.hasTaxiClearance());
		
		json.put("NPB", this.hasPushBackClearance());
		
		json.put("NLN", this.lineUpClearance);
		
		json.put("NSC_ITEM", this.nsc);

		// owner of flight in mixed ground/air
		json.put("OWN", getOwnerSymbol());
		json.put("CPB", this.cpb);
		json.put("LSV", this.lsv);

		json.put("EIME_POINT_OUT", this.getEime_point_Out_Oldi());
		json.put("EOME_POINT_OUT", this.getEome_point_Out_Oldi());
		// RTI enable flag
		json.put("RTI_ENABLED", this.isRtiEnabled);
		// TIP enable flag
		json.put("TIP_ENABLED", this.getEome_Tip());
		// location LOF
		json.put("LOF_OIM", this.getLOF_OIM());
		json.put("LOF_OIS", this.getLOF_OIS());
		// location NAN
		json.put("NAN_OIM", this.getNAN_OIM());
		json.put("NAN_OIS", this.getNAN_OIS());
		// communication LOF
		json.put("LOF_OLM", this.getLOF_OLM());
		json.put("LOF_OLS", this.getLOF_OLS());
		// communication NAN
		json.put("NAN_OLM", this.getNAN_OLM());
		json.put("NAN_OLS", this.getNAN_OLS());

		// LOF_NAN priority: OIM or OLM code 76 gives LOF, otherwise NAN code 65 gives NAN,
		// otherwise the BFD, CFD and TFD checks run in that order and the last true one wins; for
		// example bfs 1 and tfs 1 together give TFD.
		if (this.getLOF_OIM().equals("76") || this.getLOF_OLM().equals("76")) {
			json.put("LOF_NAN", "LOF");
		} else {
			if (this.getNAN_OIM().equals("65") || this.getNAN_OLM().equals("65")) {
				json.put("LOF_NAN", "NAN");
			} else {
				// add BFD, CFD, TFD indication UNION
				json.put("LOF_NAN", "");
				if (this.getBfs() > 0 || this.getBfr() > 0)
					json.put("LOF_NAN", "BFD");
				if (this.getCfd() > 0 || this.getCfr() > 0)
					json.put("LOF_NAN", "CFD");
				if (this.getTfs() > 0 || this.getTfr() > 0)
					json.put("LOF_NAN", "TFD");
			}
		}

		// LOF_NAN_COLOR takes the first active source of four (LOF on OLM, NAN on OLM, LOF on OIM,
		// NAN on OIM) and maps its sub-code. The OLM branches map 78 to 3 and know 82, while the
		// OIM branches map 78 to 5 and send -1 for 82. With no active source the color is -1.
		if (this.getLOF_OLM().equals("76")) {
			switch (this.getLOF_OLS()) {
			case "79":
				json.put("LOF_NAN_COLOR", 0);
				break;
			case "76":
				json.put("LOF_NAN_COLOR", 3);
				break;
			case "82":
				json.put("LOF_NAN_COLOR", 1);
				break;
			case "78":
				json.put("LOF_NAN_COLOR", 3);
				break;
			default:
				json.put("LOF_NAN_COLOR", -1); // NONE
			}
		} else {
			if (this.getNAN_OLM().equals("65")) {
				switch (this.getNAN_OLS()) {
				case "79":
					json.put("LOF_NAN_COLOR", 0);
					break;
				case "76":
					json.put("LOF_NAN_COLOR", 3);
					break;
				case "82":
					json.put("LOF_NAN_COLOR", 1);
					break;
				case "78":
					json.put("LOF_NAN_COLOR", 3);
					break;
				default:
					json.put("LOF_NAN_COLOR", -1); // NONE
				}
			} else {
				if (this.getLOF_OIM().equals("76")) {
					switch (this.getLOF_OIS()) {
					case "79":
						json.put("LOF_NAN_COLOR", 0);
						break;
					case "76":
						json.put("LOF_NAN_COLOR", 3);
						break;
					case "78":
						json.put("LOF_NAN_COLOR", 5);
						break;
					default:
						json.put("LOF_NAN_COLOR", -1); // NONE
					}

				} else {
					if (this.getNAN_OIM().equals("65")) {
						switch (this.getNAN_OIS()) {
						case "79":
							json.put("LOF_NAN_COLOR", 0);
							break;
						case "76":
							json.put("LOF_NAN_COLOR", 3);
							break;
						case "78":
							json.put("LOF_NAN_COLOR", 5);
							break;
						default:
							json.put("LOF_NAN_COLOR", -1); // NONE
						}
					} else {
						json.put("LOF_NAN_COLOR", -1); // NONE
					}
				}

			}
		}

		// CPDLC next frequency
		json.put("CPDLC_NEXT_FREQ", this.getCdplcNextfrequency().trim());
		

		json.put("BUST", "");
		// calculatePLB reads the TRACK record on every call and resets potentialLevelBust first,
		// so BUST reflects the current track only.
		if(calculatePLB()) {
		  json.put("BUST", "BUST");
		}
		
		json.put("STAY", "");
		if(isSTF()) {
			json.put("STAY", "STAY");
		}
		
		json.put("SNC", this.getSsrCodeNotConformance());
		json.put("SNC_COLOR", this.getChangeColorSNC());

		json.put("BCKSSR_CODE",this.bckSsr);

		json.put("POT", "");
		// POT appears when a potential coordination failure is flagged or pta equals 1.
		if((isPotentialCoordinationFailure()) || (getPta() == 1)) {
			json.put("POT", "POT");
		}
		
		// TOC follows FLAG_IS_COORD_TCR; FLAG_IS_COORD_TOC is a final false and only feeds
		// IS_COORD_TOC.
		if(this.FLAG_IS_COORD_TCR) {
			json.put("TOC","TOC");
		}else {
			json.put("TOC", "");
		}
		
		json.put("WCF", wcf);
		// coordination status
		json.put("COORD_STATUS", "" + this.getCoordinationStatus());

		json.put("COORD_IN", "false");
		json.put("COORD_OUT", "false");
		json.put("RJC","");
		
		// Coordination data is used only when it belongs to this flight number; otherwise COORD_IN
		// and COORD_OUT stay "false" and RJC stays empty. A coordination status whose value is 3
		// adds RJC.
		if((this.flightCoordData != null) && (this.flightCoordData.getFlightRecNum().intValue() == this.flightRecNum)) {
			json.put("COORD_IN", "" + this.flightCoordData.isCoordIn());
			json.put("COORD_OUT", "" + this.flightCoordData.isCoordOut());
			
			// RJC case
			if(this.flightCoordData.getCoordStatus().value()==3) {
				json.put("RJC", "RJC");
			} else {
				json.put("RJC", "");

			}
		}
				
		
		// Records the last index whose point name equals the outbound or inbound fix; point names
		// must be non-null for the equals calls.
		for(int i = 0; i < trajectoryPointNumber; i++) {
			if(point[i]!=null) {
				
			if(point[i].getPointName().equals(getOutboundFix())) {
				indexOfix=""+i;
			}
			
			if(point[i].getPointName().equals(getInboundFix())) {
				indexIfix=""+i;
			}
			
					
		// The condition groups as (LRP point and live) or (active and first point). checkGATOT
		// swaps the labels: getGof false gives GAT when checkGATOT is false and OAT when it is
		// true, and getGof true gives the opposite.
		if(point[i].isLrp() && this.isLive() || this.isActive() && i==0) {
		if(!point[i].getGof()) {
			if(!checkGATOT)
			//Tagged as GAT 
			IS_GOF = "GAT";
			else
			//Tagged as OAT 
				IS_GOF = "OAT";
		}else{
			
		if(!checkGATOT)
		//Tagged as OAT 
			IS_GOF =  "OAT";
		else
		//Tagged as GAT 
			IS_GOF = "GAT";
		}
	}
}
}
		json.put("IS_GOF",IS_GOF);
		
		// IFIXID and OFIXID are the special-point indexes as text, empty when the byte is 255 or
		// no index array is set; OFIXID may be replaced below.
		json.put("IFIXID", getIFixId());
		json.put("OFIXID", getOFixId());
		int idxfirst;
		
		// The FST and SND fields are updated only when the index slot holds a point, so otherwise
		// they keep values from earlier calls and are sent again.
		if(!this.getFSTFixSecId().isEmpty()) {

			idxfirst = Integer.parseInt(this.getFSTFixSecId());
			if(idxfirst != -1) {
				if(point[idxfirst] != null) {
					FSTETOFix = Utils.convertMinutesToHMString(point[idxfirst].getExtimateTimeOverPoint());
					FSTFix = point[idxfirst].getPointName().trim();
					FSTIndexFix = this.getFSTFixSecId();
				}
			} 
		}
		json.put("FST_IDX", FSTIndexFix);
		json.put("FST_FIX", FSTFix);
		json.put("FST_ETO", FSTETOFix);

		if(!this.getSNDFixSecId().isEmpty()) {
			idxfirst = Integer.parseInt(this.getSNDFixSecId());
			if(idxfirst != -1) {
				if(point[idxfirst] != null) {
					SNDETOFix = Utils.convertMinutesToHMString(point[idxfirst].getExtimateTimeOverPoint());
					SNDFix = point[idxfirst].getPointName().trim();
					SNDIndexFix = this.getSNDFixSecId();
				}
			}
		}
		json.put("SND_IDX", SNDIndexFix);
		json.put("SND_FIX", SNDFix);
		json.put("SND_ETO", SNDETOFix);
		
		json.put("INBOUND_FIX", inboundFix);
		json.put("OUTBOUND_FIX", outboundFix);
		
		json.put("IDX_INBOUND_FIX", getIFixId());
		json.put("IDX_OUTBOUND_FIX", getOFixId());
		
		// When indexOfix is empty and this is not a remote tower, OFIXID becomes the last
		// trajectory index: 12 points give "11", and an empty trajectory gives "-1", which the
		// parse below treats as no fix.
		if(indexOfix.isEmpty()) {

			//if not RTC then get last index
			if(!BlackBoardUtility_LIS.isRemoteTower()) {
				int idx = trajectoryPointNumber - 1;
				json.put("OFIXID", ""+idx);
			}
		} else {
			json.put("OFIXID", indexOfix);
		}
		
		//mandatory to calculate TAC fix **start**
		int ifixId = -1;
		int ofixId = -1;
		
		// The fix ids are read back from the record itself, so they must come after the OFIXID
		// override above. The value -1 or an empty id means no fix, and any other non-numeric
		// id throws NumberFormatException.
		if(json.has("IFIXID") && !json.get("IFIXID").toString().isEmpty()) {
			ifixId = Integer.parseInt(json.get("IFIXID").toString());
		}
		if(json.has("OFIXID") && !json.get("OFIXID").toString().isEmpty()) {
			ofixId = Integer.parseInt(json.get("OFIXID").toString());
		}

		String IFIXNAME = "";

		String ETOIFIXID = "";

		String IFIXILEV = "";

		String IFIX_LATITUDE = "";

		String IFIX_LONGITUDE = "";

		String OFIXNAME = "";

		String ETOOUTFIXID = "";

		String OFIXLEV = "";

		String OFIX_LATITUDE = "";

		String OFIX_LONGITUDE = "";
		
		double ifix_lat = 0.0;
		double ifix_lon = 0.0;
		
		double ofix_lat = 0.0;
		double ofix_lon = 0.0;
		  	
		// Coordinates go through df and back through Double.parseDouble, so the heading is
		// computed from the same values that are sent; a failed parse leaves the coordinate at 0.0
		// and is logged.
		if(ifixId != -1) {
			if(point[ifixId]!= null) {
				IFIX_LATITUDE = df.format(point[ifixId].getLatitude());
				IFIX_LONGITUDE =  df.format(point[ifixId].getLongitude());
				
				if(!Strings.isNullOrEmpty(IFIX_LATITUDE)) {
					try {
						ifix_lat = Double.parseDouble(IFIX_LATITUDE);
					} catch(NumberFormatException e) {
						logger.logError(loggerCaller, e);
					}
				}
				
				if(!Strings.isNullOrEmpty(IFIX_LONGITUDE)) {
					try {
						ifix_lon = Double.parseDouble(IFIX_LONGITUDE);
					} catch(NumberFormatException e) {
						logger.logError(loggerCaller, e);
					}
				}
				
				IFIXNAME = point[ifixId].getPointName().trim();

				ETOIFIXID = Utils.convertMinutesToHMString(point[ifixId].getExtimateTimeOverPoint());

				IFIXILEV = point[ifixId].getCrossingLevelOnPoint() + "";
			}
		} 

		if(ofixId != -1) {
			if(point[ofixId]!= null) {
				OFIX_LATITUDE = df.format(point[ofixId].getLatitude());
				OFIX_LONGITUDE =  df.format(point[ofixId].getLongitude());
				
				if(!Strings.isNullOrEmpty(OFIX_LATITUDE)) {
					try {
						ofix_lat = Double.parseDouble(OFIX_LATITUDE);
					} catch(NumberFormatException e) {
						logger.logError(loggerCaller, e);
					}
				}
				
				if(!Strings.isNullOrEmpty(OFIX_LONGITUDE)) {
					try {
						ofix_lon = Double.parseDouble(OFIX_LONGITUDE);
					} catch(NumberFormatException e) {
						logger.logError(loggerCaller, e);
					}
				}
				
				OFIXNAME = point[ofixId].getPointName().trim();
	
				ETOOUTFIXID = Utils.convertMinutesToHMString(point[ofixId].getExtimateTimeOverPoint());
	
				OFIXLEV = point[ofixId].getCrossingLevelOnPoint() + "";
			}
		}
		
		json.put("OFIX_LATITUDE", OFIX_LATITUDE);
		json.put("OFIX_LONGITUDE", OFIX_LONGITUDE);

		json.put("OFIXNAME", OFIXNAME);

		json.put("ETOOUTFIXID", ETOOUTFIXID);

		json.put("OFIXLEV", OFIXLEV);


		json.put("IFIX_LATITUDE", IFIX_LATITUDE);
		json.put("IFIX_LONGITUDE", IFIX_LONGITUDE);

		json.put("IFIXNAME", IFIXNAME);

		json.put("ETOIFIXID", ETOIFIXID);

		json.put("IFIXILEV", IFIXILEV);
		
		// mandatory to calculate TAC fix **end**

		if((ifix_lat == ofix_lat) && (ifix_lon == ofix_lon)) {
			json.put("HEADING_DIRECTION", "");
		} else {
			
			var ifixLatLon = new LatLon(ifix_lat,ifix_lon);
			var ofixLatLon = new LatLon(ofix_lat,ofix_lon);
			
			var ifix = ConversionFunction.LLToXY(ifixLatLon);
			var ofix = ConversionFunction.LLToXY(ofixLatLon);
			
			double deltaX = ofix.getX() - ifix.getX();
			double deltaY = ofix.getY() - ifix.getY();
			double heading_direction = Math.toDegrees(Math.atan2(deltaX,deltaY));

			// Negative angles are shifted by 360, so the value sent lies between 0 and 360. For
			// example, deltaX = -1 and deltaY = 0 give -90, which becomes 270.
			if (heading_direction < 0) {
				heading_direction += 360;
			}

			json.put("HEADING_DIRECTION", "" + heading_direction);
		}
		
		//add Coordinates of coasts
		json.put("SPX",getSpX());
		json.put("SPY",getSpY());
		json.put("LAT_COAST",getLatitudeCoast());
		json.put("LON_COAST",getLongitudeCoast());
		json.put("COORDINATE_COAST",getDmsCoast());
		json.put("CFL_WARNING_FLAG",getCflWarningFlag());
		json.put("CFL_DEV_THRESHOLD",getCflDeviationThr());
		
		// missed approach indication
		String strMAFlag = "";
		if (getMissedApproach())
			strMAFlag = "MIS";
		json.put("MIS", strMAFlag);
		json.put("MISSED_APPROACH", getMissedApproachStr());
		
		json.put("HDR", getHeadingDeviation() ? "HDE" : "");
		
		json.put("POINT_OUT_RX", isPointOutRxFlag());
		json.put("POINT_OUT_TX", isPointOutTxFlag());
		json.put("EXT_POINT_OUT_RX", isExternalPointOutRxFlag());
		json.put("EXT_POINT_OUT_TX", isExternalPointOutTxFlag());
		json.put("EXT_POINT_OUT_RX_STATUS", getExternalPointOutRxStatus());
		json.put("EXT_POINT_OUT_TX_STATUS", getExternalPointOutTxStatus());
		
		// date for FDM
		json.put("DATE", getDateOfFlight());
		
		json.put("FDM_SECTOR", this.getFdmSector().value());
		json.put("FDM_POSITION", this.getFdmPosition().value());
		json.put("FDM_FLSTATUS", this.getFdmFlightStatus().value());
		json.put("FDM_FPLSTATUS", this.getFdmFlightPlanStatus().value());
		json.put("FDM_ATCFUNC", this.getFdmAtcFunction().value());
		
		// coordination icons
		json.put("IS_COORD_XFL",FLAG_IS_COORD_XFL);
		json.put("IS_COORD_PEL",FLAG_IS_COORD_PEL);
		json.put("IS_COORD_LCH",FLAG_IS_COORD_LCH);
		json.put("IS_COORD_TOC",FLAG_IS_COORD_TOC);
		json.put("IS_COORD_DCT",FLAG_IS_COORD_DCT);
		json.put("IS_COORD_XRQ",FLAG_IS_COORD_XRQ);
		json.put("IS_COORD_TAC",FLAG_IS_COORD_TAC);
		json.put("IS_COORD_CSP",FLAG_IS_COORD_CSP);
		json.put("IS_COORD_COF",FLAG_IS_COORD_COF);
		json.put("IS_COORD_ROF",FLAG_IS_COORD_ROF);
		json.put("IS_COORD_OLDI_PEL",FLAG_IS_COORD_OLDI_PEL);
		json.put("IS_COORD_TOC_MAN", FLAG_IS_COORD_TOC_MAN);
		
		// OLDI ICON
		json.put("IS_COORD_OLDI_XFL",FLAG_IS_COORD_OLDI_XFL);
		// CHE OLDI ICON
		json.put("IS_COORD_CHE",FLAG_IS_COORD_CHE);
		// OLDI RTI ICON
		json.put("IS_COORD_OLDI_RTI",FLAG_IS_COORD_RTI);
		// OLDI TIP ICON
		json.put("IS_COORD_OLDI_TIP",FLAG_IS_COORD_TIP);
		// OLDI RRQ ICON
		json.put("IS_COORD_OLDI_RRQ",FLAG_IS_COORD_RRQ);
		boolean flightHasCoordItem = false;
		if( 
		 FLAG_IS_COORD_XFL ||
		 FLAG_IS_COORD_PEL ||
		 FLAG_IS_COORD_LCH ||
		 FLAG_IS_COORD_TOC ||
		 FLAG_IS_COORD_DCT ||
		 FLAG_IS_COORD_XRQ ||
		 FLAG_IS_COORD_TAC ||
		 FLAG_IS_COORD_CSP ||
		 FLAG_IS_COORD_COF ||
		 FLAG_IS_COORD_ROF ||
		 FLAG_IS_COORD_OLDI_PEL ||
		 FLAG_IS_COORD_TOC_MAN ||
		 FLAG_IS_COORD_OLDI_XFL ||
		 FLAG_IS_COORD_CHE ||
		 FLAG_IS_COORD_RTI ||
		 FLAG_IS_COORD_TIP ||
		 FLAG_IS_COORD_RRQ )
			flightHasCoordItem = true;
		
		json.put("COORD_ITEM_OPEN",flightHasCoordItem);
		
		json.put("TOD",this.tod);
		json.put("DHA",this.dha);
		json.put("DHRPN",this.dha); // replica of DHA to use into filters
		json.put("TCAS_ADSC", tcas);
		
		// The TCAS label appears for any tcas value of 1 or more; TCAS_ADSC carries the raw value.
		json.put("TCAS",(tcas-1) >= 0 ? "TCAS" : "");
		
		json.put("DSA",dclAirDialogueStatus);
		json.put("DSG",dclGroundDialogueStatus);
		json.put("DCS",departureClearanceStatus);
		
		// DCL arrow image
		json.put("DCL_STATE_IMAGE",
				getDclArrowImage(dclAirDialogueStatus,dclGroundDialogueStatus,departureClearanceStatus));
		
		

		// An sef of 1 marks IS_FPT true; every other value gives false.
		if(this.sef == 1) {
			json.put("IS_FPT",true);
		} else {
			json.put("IS_FPT",false);
		}
		
		
		// RPAS fields
		json.put("IS_RPAS",isRpas);
		json.put("PROCEDURE",procedure);
		json.put("PAYLOAD",payload);
		json.put("CLEARANCE",instruction);
		json.put("PILOTCONTACT",pilotContact);
		json.put("PILOTID",pilotId);
		json.put("RPAS_CODE",missionType);
		
		
		// coo remain as a value
		json.put("COO_REM",getCooRem());

		// APM alarm puts a * on the label
		if (getNoApmAlarm()) {
			json.put("NO_APM_ALARM", true);
			json.put("APM_LBL", "*");
		} else {
			json.put("NO_APM_ALARM", false);
			json.put("APM_LBL", "");
		}
		
		json.put("SAF",getSpeedAssignementFlag());
		
		// ATY_QTR adds "/" and the category only when one was found; type T1 with category W gives
		// "T1/W".
		if(wtc.isEmpty()) {
			json.put("ATY_QTR", aircraftType.trim());
		} else {
			json.put("ATY_QTR", aircraftType.trim() + "/" + wtc);

		}
		
		json.put("OLDI_XWF",oldiWarnXWF);
		json.put("OLDI_OWF",oldiWarnOWF);
		json.put("OLDI_XLF",oldiWarnXLF);
		json.put("OLDI_EWF",oldiWarnEWF);
		json.put("OLDI_IWF",oldiWarnIWF);
		json.put("OLDI_PLF",oldiWarnPLF);
		json.put("OLDI_OSF",oldiWarnOSF);
		json.put("OLDI_ISF",oldiWarnISF);
		
		json.put("CFPIndex",CFPIndex);

		String ETO_OUTCOP = "";
		String OUTCOP = "";
		String PEL_OUTCOP = "";
		String SSR_OUTCOP = "";
		
		String ETO_INCOP = "";
		String INCOP = "";
		String PEL_INCOP = "";
		String SSR_INCOP = "";

		
		// Each OLDI warning flag equal to 1 exposes the matching value: XWF and EWF the ETO of the
		// first COP out or COP in point, OWF and IWF the COP fix names, XLF the valid XFL (null
		// when invalid), PLF the valid PEL, OSF and ISF the trimmed ASSR and PSSR.
		if(oldiWarnXWF == 1) {
			ETO_OUTCOP = this.getReturnEtoCopInCopOut("COP_OUT");
		}
		if(oldiWarnOWF == 1) {
			OUTCOP = this.copOutBoundFix;
		}
		if(oldiWarnXLF == 1) {
			PEL_OUTCOP = this.getValidXflLevel();
		}
		if(oldiWarnOSF == 1) {
			SSR_OUTCOP = this.assr.trim();
		}
		
		if(oldiWarnEWF == 1) {
			ETO_INCOP = this.getReturnEtoCopInCopOut("COP_IN");
		}
		if(oldiWarnIWF == 1) {
			INCOP = this.copInBoundFix;
		}
		if(oldiWarnPLF == 1) {
			PEL_INCOP = this.getValidPelLevel();
		}
		if(oldiWarnISF == 1) {
			SSR_INCOP = this.pssr.trim();
		}
		
		json.put("ETO_OUTCOP", ETO_OUTCOP);
		json.put("OUTCOP", OUTCOP);
		json.put("PEL_OUTCOP", PEL_OUTCOP);
		json.put("SSR_OUTCOP", SSR_OUTCOP);
		
		json.put("ETO_INCOP", ETO_INCOP);
		json.put("INCOP", INCOP);
		json.put("PEL_INCOP", PEL_INCOP);
		json.put("SSR_INCOP", SSR_INCOP);

		String newClearToLand = "";
		if (this.isNewClearToLand()) {
			newClearToLand = "CL";
		}
		json.put("CL_LAND_AIR", newClearToLand);
		
		// power state for remote tower
		json.put("PWROR",""+this.pwror); 
		json.put("PWVOR",""+this.pwvor); 

		// flight rule
		json.put("FR_DISPLAY", flightRule1 + flightRule2);
		
		// heading direction of the target depending on the inbound and outbound fix
		String esbHeading = getCalculateHeadingDirectionESB(json);		
		
		// getCalculateHeadingDirectionESB reads HEADING_DIRECTION back from this record, so it
		// must run after that key has been written.
		json.put("ESB_DIR", esbHeading);
		
		// flight direction
		
		String fd = getFlightDir();		
		
		json.put("FD_DIR", fd);
		
		/* Direction to assign to an ESB DB field (read direction definition instead of
		having to read coord status and transfds) */
		
		json.put("TXFDIR", this.getTxFDir());
		
		// TXFDIR yields a single letter; getFlightDirESB turns N into NORD and S into SUD, and O
		// or E into an empty string.
		String esbDir= getFlightDirESB(this.getTxFDir());
		
		json.put("DIRECTION_ESB",esbDir);		
      
		// start-up request time
		if(this.startUpRequestTime > 0) {
			// A start-up request time of 0 or less is sent empty.
			json.put("STRT", ""+Utils.convertMinutesToHMString(this.startUpRequestTime));
		} else {
			json.put("STRT", "");
		}
		
		// Strip keys are added only when isFplStripPresent is true, and fplStripInfo must then be
		// non-null.
		if (isFplStripPresent()) {
			setFPLStripInfoESB(json, fplStripInfo);
		}
		
		// POB sent as a positive number, empty string if value is not present
		if(this.getPeopleOnBoard() > 0) {
			// Zero or negative people-on-board counts are sent as an empty string.
			json.put("POB", ""+this.getPeopleOnBoard());
		} else {
			json.put("POB", "");
		}

		json.put("IS_RNP", this.isFlagRNP);
		
		json.put("IS_RCP", this.isFlagRCP);

		json.put("IS_RSP", this.isFlagRSP);
		json.put("VALUE_RSP", this.valueRSP);

		// RNP 1, RNP 2, RNP 4, RNP 10 and RNP APCH flags from the PBN field
		String rnp10 = "";
		String rnp1 = "";
		String rnp4 = "";
		String rnpAPCH = "";
		String rnp2 = "";
		// fieldPBNStr stays null until setIcaoEquipment runs, so that call must come first. The
		// IS_RNP* keys are written only for a non-empty PBN string and use substring matches; for
		// example "A1L1" gives IS_RNP10 X and IS_RNP4 X and leaves the RNP1 and approach flags
		// empty.
		String pnbStr = this.fieldPBNStr.toString();
		if ((!pnbStr.isEmpty()) ) {
			if( pnbStr.contains("A1") ) {
				rnp10 = "X";
			}
			if(pnbStr.contains("L1")) {
				rnp4 = "X";
			}
			if(pnbStr.contains("O1") || pnbStr.contains("O1") || pnbStr.contains("O2") || 
					pnbStr.contains("O3") ||	pnbStr.contains("O4"))  {
				rnp1 = "X";
			}
			if(pnbStr.contains("S1") || pnbStr.contains("S2")) {
				rnpAPCH = "X";
			}
			json.put("IS_RNP1", rnp1);
			json.put("IS_RNP10", rnp10);
			json.put("IS_RNP2", rnp2);
			json.put("IS_RNP4", rnp4);
			json.put("IS_RNPACHP", rnpAPCH);
			json.put("IS_RNPACHP", rnpAPCH);
		}
		
		json.put("STRIP_TYPE", this.stripType);
		
		// fuel
		String fuelTimeHHMM = Utils.convertMinutesToHMString(getFuelTime());
		json.put("FUEL", fuelTimeHHMM);
		
		// check airport responsibility
		boolean isAirResp= isAirResponsabily(MAIN_AIRPORT,departureAerodrome,destinationAerodrome);
		json.put("IS_AIRP_RESP", isAirResp);
		
		//for IOAT color
		json.put("ISIOAT",isIOATList());
		
		String frColorValue = "false";		
		if (isIOATList()) {			
			frColorValue = "true";
		}

		json.put("FR_COLOR_IOAT", ColorGeneric.getInstance().getColorParameter("FR_COLOR_IOAT",frColorValue,"COLOR"));		
		json.put("MCP_CODE",MCP_Code);
		json.put("SCH", SCH_CCMAS);
		json.put("ISTRANSIT",isTransitList());
		json.put("ISNOTRANSIT",isNoTransitList());
		json.put("STAR_VIS", isStarVis());
		
		json.put("ASCL", isAscl());
		json.put("FDCL", isFlag_DCL());
		
		if((deicingTime != -1) && (deicingTime != 65535)) {
			json.put("DE_ICE_TIME",""+deicingTime);
			json.put("DE_ICE_VIS","D");
		} else {			
			json.put("DE_ICE_TIME","");
			json.put("DE_ICE_VIS","");			
		}
		
		json.put("ISDEP_BV4", this.isDepartureListBulgaria());
		json.put("ISDEP_PN_BV4", this.isDepartureListPendingBulgaria);
		json.put("ISARR_BV4", this.isArrivalListBulgaria());
		json.put("ISLANDING_BV4", this.isLandingListBulgaria());
		// The BV4 keys are written only when flagDepBv4bitfields is set; setJsonB4bitField then
		// prefixes changed ones with an asterisk, but only for DCL flights in the BV4 departure
		// list.
		if(flagDepBv4bitfields) {
			json.put("ADEP_BV4", this.departureAerodrome);
			json.put("ADES_BV4", this.destinationAerodrome);
			json.put("OBT_BV4", Utils.convertMinutesToHMString(this.offBlockTime));
			json.put("DATE_BV4", this.getDateOfFlight());
			
			json.put("CTOT_BV4",this.computedTakeOffTime.getHHmm());
			
			json.put("FULLROUTE_BV4",this.getRoute());
			json.put("DEPRWY_BV4", this.depRWYStr );
			json.put("SID_BV4", this.sidStr .trim());
			json.put("SSR_CODE_BV4", this.assr.trim());
			json.put("ATY_BV4", this.aircraftType.trim());
			json.put("FR_BV4", this.flightRule1+this.flightRule2);
			json.put("EQ_833_STATUS_BV4", this.eq833StatusStringValue("")+" "+this.eq833PermStringValue(""));
			json.put("RVSM_BV4", FlightDefaultDBConstants.rvsmApprovedTable[this.rvsmValue]);
			json.put("REG_BV4", this.registrationNumber);
			json.put("ACK_BV4", "");
			String wtcBv4 = "";
			if(isRECAT) {
				wtcBv4 = this.getRecat();
			} else {
				wtcBv4 = wtcStringValue("");
			}
			json.put("WTC_BV4", wtcBv4);
			
			if(isFlag_DCL()) {
				if(isDepartureListBulgaria()) {
					setJsonB4bitField(json,bitFieldUpdateBV4);
				}
			}
		}
		
		// String.join keeps the slash even for empty parts: SID ABC1A on runway 16L gives
		// "ABC1A/16L", and two empty values give "/".
		json.put("SID_RWY", String.join("/",this.sidStr,this.depRWYStr));
		json.put("STAR_RWY", String.join("/",this.star,this.arrRWYStr));
		json.put("ASAP_XFL_ORDER", this.asapFlag);
		
		json.put("IS_PNT", false);
		// IS_PNT becomes true when either OLDI direction carries a PNT warning.
		if(getOldiRecWarning().equals("PNT") || getOldiTraWarning().equals("PNT")) {
			json.put("IS_PNT", true);
		}
		
		// Calculates and put the template/color for this flight and only for display FDD
		setTemplateAndColor(json);
		// setTemplateAndColor just above and setEsbTemplate here both compare their rules with
		// keys already in json, so they must remain the last steps; setTemplateAndColor may also
		// add FAMILY.
		setEsbTemplate(json);
		

		return json;
	}

    /**
     * Rewrites each BV4 key whose bit is set in the bit field with a leading asterisk, bit 0 for
     * ADEP through bit 14 for WTC, and sets ACK_BV4 to an asterisk when any of those bits is set.
     * Example: 0x0003 stars ADEP_BV4, ADES_BV4 and ACK_BV4.
     */
    private void setJsonB4bitField(IRawData json, short bitFieldUpdateBV4) {
        boolean isUpdCallsign = false;

        if (readBV4bitfields(bitFieldUpdateBV4, 0)) {
            json.put("ADEP_BV4", "*" + departureAerodrome);
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 1)) {
            json.put("ADES_BV4", "*" + destinationAerodrome);
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 2)) {
            json.put("OBT_BV4", "*" + Utils.convertMinutesToHMString(offBlockTime));
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 3)) {
            json.put("DATE_BV4", "*" + this.getDateOfFlight());
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 4)) {
            json.put("CTOT_BV4", "*" + computedTakeOffTime.getHHmm());
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 5)) {
            json.put("FULLROUTE_BV4", "*" + this.getRoute());
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 6)) {
            json.put("DEPRWY_BV4", "*" + depRWYStr);
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 7)) {
            json.put("SID_BV4", "*" + sidStr.trim());
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 8)) {
            json.put("SSR_CODE_BV4", "*" + assr.trim());
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 9)) {
            json.put("ATY_BV4", "*" + aircraftType.trim());
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 10)) {
            json.put("FR_BV4", "*" + flightRule1 + flightRule2);
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 11)) {
            json.put("EQ_833_STATUS_BV4", "*" + eq833StatusStringValue("") + " " + eq833PermStringValue(""));
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 12)) {
            json.put("RVSM_BV4", "*" + FlightDefaultDBConstants.rvsmApprovedTable[this.rvsmValue]);
            isUpdCallsign = true;
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 13)) {
            json.put("REG_BV4", "*" + registrationNumber);
            isUpdCallsign = true;
        }

        String wtc = "";

        if (isRECAT) {
            wtc = this.getRecat();
        } else {
            wtc = this.wtcStringValue("");
        }

        if (readBV4bitfields(bitFieldUpdateBV4, 14)) {
            json.put("WTC_BV4", "*" + wtc);
            isUpdCallsign = true;
        }

        if (isUpdCallsign) {
            json.put("ACK_BV4", "*");
        }
    }

    //GESTIONE DEI BITFIELD PER LA SEZIONE 4 DELLA BROADCAST
    private static boolean readBV4bitfields(short campo, int posizione) {
        // Creiamo una maschera con un 1 nella posizione desiderata
        int mask = 1 << posizione;
        // Il '&' bit a bit restituisce 1 solo se il bit è acceso in ENTRAMBI
        return (campo & mask) != 0;
    }

    /**
     * True when the configured main airport is non-empty and equals the departure or destination
     * aerodrome; the empty check keeps an unconfigured airport from matching empty aerodromes.
     */
    private static boolean isAirResponsabily(String mainAirp, String adep, String ades) {
        boolean value = false;

        if (!mainAirp.isEmpty() && (mainAirp.equals(adep) || mainAirp.equals(ades))) {
            value = true;
        }

        return value;
    }

    /**
     * Copies each optional strip field into an *_ESB key, then derives three remark lines and the
     * minutes parts of the automatic and confirmed times; stripInfo must be non-null.
     */
    private static void setFPLStripInfoESB(IRawData json, FlightPlanStripInfo stripInfo) {

        String ATA_ESB = "";
        String CLR_REQ_TIME_ESB = "";
        String CLR_CONF_TIME_ESB = "";
        String MA_FIX_ESB = "";
        String MA_ETO_ESB = "";
        String MA_ATO_ESB = "";
        String IAF_FIX_ESB = "";
        String IAF_ETO_ESB = "";
        String IAF_ATO_ESB = "";
        String FRP_FIX_ESB = "";
        String FRP_ETO_ESB = "";
        String FRP_ATO_ESB = "";
        String CLR_AUTO_TIME_ESB = "";
        String STR_UP_REQ_TIME_ESB = "";
        String STR_UP_AUTO_TIME_ESB = "";
        String STR_UP_CONF_TIME_ESB = "";
        String TXI_REQ_TIME_ESB = "";
        String TXI_AUTO_TIME_ESB = "";
        String TXI_CONF_TIME_ESB = "";
        String ETA_ESB = "";
        String MA_COUNT_ESB = "";
        int MA_COUNT_INT = 0;
        String PRP_NAME1_ESB = "";
        String PRP_ETO1_ESB = "";
        String PRP_ATO1_ESB = "";
        String PRP_NAME2_ESB = "";
        String PRP_ETO2_ESB = "";
        String PRP_ATO2_ESB = "";
        String PRP_NAME3_ESB = "";
        String PRP_ETO3_ESB = "";
        String PRP_ATO3_ESB = "";
        String PRP_NAME4_ESB = "";
        String PRP_ETO4_ESB = "";
        String PRP_ATO4_ESB = "";
        String REMARK_ESB = "";
        String PROCEDURE_ESB = "";

        String REMARK_ALL = "";
        String CLR_AUTO_TIME_ESB_MM = "";
        String STR_UP_AUTO_TIME_ESB_MM = "";
        String TXI_AUTO_TIME_ESB_MM = "";
        String CLR_CONF_TIME_ESB_MM = "";
        String STR_UP_CONF_TIME_ESB_MM = "";
        String TXI_CONF_TIME_ESB_MM = "";

        // Each field is copied, trimmed, only when its has-method reports it present; absent
        // fields stay empty, so every key is always written.
        if (stripInfo.hasAtl()) {
            ATA_ESB = stripInfo.getAtl().trim();
        }

        if (stripInfo.hasClrCdnReqTime()) {
            CLR_REQ_TIME_ESB = stripInfo.getClrCdnReqTime().trim();
        }

        if (stripInfo.hasClrCdnConfTime()) {
            CLR_CONF_TIME_ESB = stripInfo.getClrCdnConfTime().trim();
        }

        if (stripInfo.hasMaName()) {
            MA_FIX_ESB = stripInfo.getMaName().trim();
        }

        if (stripInfo.hasMaEto()) {
            MA_ETO_ESB = stripInfo.getMaEto().trim();
        }

        if (stripInfo.hasMaAto()) {
            MA_ATO_ESB = stripInfo.getMaAto().trim();
        }

        if (stripInfo.hasIafName()) {
            IAF_FIX_ESB = stripInfo.getIafName().trim();
        }

        if (stripInfo.hasIafEto()) {
            IAF_ETO_ESB = stripInfo.getIafEto().trim();
        }

        if (stripInfo.hasIafAto()) {
            IAF_ATO_ESB = stripInfo.getIafAto().trim();
        }

        if (stripInfo.hasFrpName()) {
            FRP_FIX_ESB = stripInfo.getFrpName().trim();
        }

        if (stripInfo.hasFrpEto()) {
            FRP_ETO_ESB = stripInfo.getFrpEto().trim();
        }

        if (stripInfo.hasFrpAto()) {
            FRP_ATO_ESB = stripInfo.getFrpAto().trim();
        }

        if (stripInfo.hasClrCdnAutoTime()) {
            CLR_AUTO_TIME_ESB = stripInfo.getClrCdnAutoTime().trim();
        }

        if (stripInfo.hasStartUpReqTime()) {
            STR_UP_REQ_TIME_ESB = stripInfo.getStartUpReqTime().trim();
        }

        if (stripInfo.hasStartUpAutoTime()) {
            STR_UP_AUTO_TIME_ESB = stripInfo.getStartUpAutoTime().trim();
        }

        if (stripInfo.hasStartUpConfTime()) {
            STR_UP_CONF_TIME_ESB = stripInfo.getStartUpConfTime().trim();
        }

        if (stripInfo.hasTaxiReqTime()) {
            TXI_REQ_TIME_ESB = stripInfo.getTaxiReqTime().trim();
        }

        if (stripInfo.hasTaxiAutoTime()) {
            TXI_AUTO_TIME_ESB = stripInfo.getTaxiAutoTime().trim();
        }

        if (stripInfo.hasTaxiConfTime()) {
            TXI_CONF_TIME_ESB = stripInfo.getTaxiConfTime().trim();
        }

        if (stripInfo.hasEta()) {
            ETA_ESB = stripInfo.getEta().trim();
        }

        // MA_COUNT_ESB is text only for positive counts, while MA_COUNT_INT carries the raw count,
        // or 0 when none is present.
        if (stripInfo.hasMaCount()) {
            if (stripInfo.getMaCount() > 0) {
                MA_COUNT_ESB = "" + stripInfo.getMaCount();
            }
            MA_COUNT_INT = stripInfo.getMaCount();
        } else {
            MA_COUNT_INT = 0;
        }

        if (stripInfo.hasPrp1Name()) {
            PRP_NAME1_ESB = stripInfo.getPrp1Name().trim();
        }

        if (stripInfo.hasPrp1Eto()) {
            PRP_ETO1_ESB = stripInfo.getPrp1Eto().trim();
        }

        if (stripInfo.hasPrp1Ato()) {
            PRP_ATO1_ESB = stripInfo.getPrp1Ato().trim();
        }

        if (stripInfo.hasPrp2Name()) {
            PRP_NAME2_ESB = stripInfo.getPrp2Name().trim();
        }

        if (stripInfo.hasPrp2Eto()) {
            PRP_ETO2_ESB = stripInfo.getPrp2Eto().trim();
        }

        if (stripInfo.hasPrp2Ato()) {
            PRP_ATO2_ESB = stripInfo.getPrp2Ato().trim();
        }

        if (stripInfo.hasPrp3Name()) {
            PRP_NAME3_ESB = stripInfo.getPrp3Name().trim();
        }

        if (stripInfo.hasPrp3Eto()) {
            PRP_ETO3_ESB = stripInfo.getPrp3Eto().trim();
        }

        if (stripInfo.hasPrp3Ato()) {
            PRP_ATO3_ESB = stripInfo.getPrp3Ato().trim();
        }

        if (stripInfo.hasPrp4Name()) {
            PRP_NAME4_ESB = stripInfo.getPrp4Name().trim();
        }

        if (stripInfo.hasPrp4Eto()) {
            PRP_ETO4_ESB = stripInfo.getPrp4Eto().trim();
        }

        if (stripInfo.hasPrp4Ato()) {
            PRP_ATO4_ESB = stripInfo.getPrp4Ato().trim();
        }

        if (stripInfo.hasRemark()) {
            // REMARK_ALL keeps the untrimmed remark, so the 30-character split below works on the
            // original positions.
            REMARK_ALL = stripInfo.getRemark();
            REMARK_ESB = stripInfo.getRemark().trim();
        }

        if (stripInfo.hasProcedure()) {
            PROCEDURE_ESB = stripInfo.getProcedure().trim();
        }

        //IMPOSTO I PARAMETRI COME PROPRIETA' DEL JSON
        json.put("ATA_ESB", ATA_ESB);
        json.put("CLR_REQ_TIME_ESB", CLR_REQ_TIME_ESB);
        json.put("CLR_CONF_TIME_ESB", CLR_CONF_TIME_ESB);
        json.put("MA_FIX_ESB", MA_FIX_ESB);
        json.put("MA_ETO_ESB", MA_ETO_ESB);
        json.put("MA_ATO_ESB", MA_ATO_ESB);
        json.put("IAF_FIX_ESB", IAF_FIX_ESB);
        json.put("IAF_ETO_ESB", IAF_ETO_ESB);
        json.put("IAF_ATO_ESB", IAF_ATO_ESB);
        json.put("FRP_FIX_ESB", FRP_FIX_ESB);
        json.put("FRP_ETO_ESB", FRP_ETO_ESB);
        json.put("FRP_ATO_ESB", FRP_ATO_ESB);
        json.put("CLR_AUTO_TIME_ESB", CLR_AUTO_TIME_ESB);
        json.put("STR_UP_REQ_TIME_ESB", STR_UP_REQ_TIME_ESB);
        json.put("STR_UP_AUTO_TIME_ESB", STR_UP_AUTO_TIME_ESB);
        json.put("STR_UP_CONF_TIME_ESB", STR_UP_CONF_TIME_ESB);
        json.put("TXI_REQ_TIME_ESB", TXI_REQ_TIME_ESB);
        json.put("TXI_AUTO_TIME_ESB", TXI_AUTO_TIME_ESB);
        json.put("TXI_CONF_TIME_ESB", TXI_CONF_TIME_ESB);
        json.put("ETA_ESB", ETA_ESB);
        json.put("MA_COUNT_ESB", MA_COUNT_ESB);
        json.put("MA_COUNT_INT", MA_COUNT_INT);
        json.put("PRP_NAME1_ESB", PRP_NAME1_ESB);
        json.put("PRP_ETO1_ESB", PRP_ETO1_ESB);
        json.put("PRP_ATO1_ESB", PRP_ATO1_ESB);
        json.put("PRP_NAME2_ESB", PRP_NAME2_ESB);
        json.put("PRP_ETO2_ESB", PRP_ETO2_ESB);
        json.put("PRP_ATO2_ESB", PRP_ATO2_ESB);
        json.put("PRP_NAME3_ESB", PRP_NAME3_ESB);
        json.put("PRP_ETO3_ESB", PRP_ETO3_ESB);
        json.put("PRP_ATO3_ESB", PRP_ATO3_ESB);
        json.put("PRP_NAME4_ESB", PRP_NAME4_ESB);
        json.put("PRP_ETO4_ESB", PRP_ETO4_ESB);
        json.put("PRP_ATO4_ESB", PRP_ATO4_ESB);
        // Backslashes are doubled in every remark value; the other strip fields are sent without
        // escaping.
        json.put("REMARK_ESB", REMARK_ESB.replace("\\", "\\\\"));
        json.put("PROCEDURE_ESB", PROCEDURE_ESB);

        String mark1 = "";
        String mark2 = "";
        String mark3 = "";

        // Split the remark into three 30-character lines, tolerating shorter remarks
        int remarkLen = REMARK_ALL.length();
        mark1 = REMARK_ALL.substring(0, Math.min(30, remarkLen));
        // Example: a 45-character remark puts characters 0 to 29 in line one, 30 to 44 in line two
        // and nothing in line three; characters beyond 90 are dropped.
        mark2 = REMARK_ALL.substring(Math.min(30, remarkLen), Math.min(60, remarkLen));
        mark3 = REMARK_ALL.substring(Math.min(60, remarkLen), Math.min(90, remarkLen));

        json.put("REMARK_ESB1", mark1.trim().replace("\\", "\\\\"));
        json.put("REMARK_ESB2", mark2.trim().replace("\\", "\\\\"));
        json.put("REMARK_ESB3", mark3.trim().replace("\\", "\\\\"));

        if (!CLR_AUTO_TIME_ESB.isEmpty()) {
            // substring(2, 4) keeps the third and fourth characters, so "1235" gives "35"; a
            // non-empty time must have at least four characters or this throws
            // StringIndexOutOfBoundsException.
            CLR_AUTO_TIME_ESB_MM = CLR_AUTO_TIME_ESB.substring(2, 4);
        }
        if (!STR_UP_AUTO_TIME_ESB.isEmpty()) {
            STR_UP_AUTO_TIME_ESB_MM = STR_UP_AUTO_TIME_ESB.substring(2, 4);
        }
        if (!TXI_AUTO_TIME_ESB.isEmpty()) {
            TXI_AUTO_TIME_ESB_MM = TXI_AUTO_TIME_ESB.substring(2, 4);
        }
        if (!CLR_CONF_TIME_ESB.isEmpty()) {
            CLR_CONF_TIME_ESB_MM = CLR_CONF_TIME_ESB.substring(2, 4);
        }
        if (!STR_UP_CONF_TIME_ESB.isEmpty()) {
            STR_UP_CONF_TIME_ESB_MM = STR_UP_CONF_TIME_ESB.substring(2, 4);
        }
        if (!TXI_CONF_TIME_ESB.isEmpty()) {
            TXI_CONF_TIME_ESB_MM = TXI_CONF_TIME_ESB.substring(2, 4);
        }

        json.put("CLR_AUTO_TIME_ESB_MM", CLR_AUTO_TIME_ESB_MM);
        json.put("STR_UP_AUTO_TIME_ESB_MM", STR_UP_AUTO_TIME_ESB_MM);
        json.put("TXI_AUTO_TIME_ESB_MM", TXI_AUTO_TIME_ESB_MM);
        json.put("CLR_CONF_TIME_ESB_MM", CLR_CONF_TIME_ESB_MM);
        json.put("STR_UP_CONF_TIME_ESB_MM", STR_UP_CONF_TIME_ESB_MM);
        json.put("TXI_CONF_TIME_ESB_MM", TXI_CONF_TIME_ESB_MM);
    }

    /**
     * Maps HEADING_DIRECTION into quadrants: up to 89 NE, up to 179 SE, up to 269 SO, up to 359
     * NO. For example 45 gives NE and 270 gives NO; a value above 359 such as 359.5, or text that
     * Strings.isNumeric rejects, gives an empty string.
     */
    private static String getCalculateHeadingDirectionESB(IRawData flight) {
        String ret_direction = "";

        String headingDirection = flight.getSafeString("HEADING_DIRECTION");

        if ((!headingDirection.isEmpty()) && (Strings.isNumeric(headingDirection))) {
            double hdg = SafeDataRetriever.strToDouble(headingDirection);

            if (hdg <= 89) {
                ret_direction = "NE";
            } else if (hdg <= 179) {
                ret_direction = "SE";
            } else if (hdg <= 269) {
                ret_direction = "SO";
            } else if (hdg <= 359) {
                ret_direction = "NO";
            }
        }
        return ret_direction;
    }

    /**
     * Tests N before S, so any text containing N gives NORD even if it also contains S.
     */
    private static String getFlightDirESB(String flightDir) {
        String esbDirection = "";
        if (flightDir.contains("N")) {
            esbDirection = "NORD";
        } else if (flightDir.contains("S")) {
            esbDirection = "SUD";
        }
        return esbDirection;
    }
	
	
	/**
	 * Emits one element per non-null point below trajectoryPointNumber in TRJ_ARRAY, plus
	 * FLIGHT_NUM and, for probes, PROBE_ID. Points whose names start with Sua bound a hidden
	 * stretch for IOAT flights, and point names must be non-null.
	 */
	public IRawData createNewTrajectory(BlackBoardConstants_LIS.DataType dataType) {
		
		IRawData rawDataTrajec = RawDataFactory.create();
		
		IRawDataArray trajectoryJsonArray = RawDataFactory.createArray();
		
		boolean isSuaIOAT = false;
		
		int firstUIndex = -1;
		
		int lastUIndex = -1;
		
		// Finds the first and last Sua-named points. Example: Sua points at 2 and 6 on an IOAT
		// flight make points 3, 4 and 5 invisible while 2 and 6 stay visible; a single Sua point
		// hides nothing because first equals last.
		for (int j = 0; j < trajectoryPointNumber; j++) {
			
			if(point[j] != null && point[j].getPointName().startsWith("Sua")) {
				
				if(firstUIndex == -1) {
					
					firstUIndex = j;
				}
				
				lastUIndex = j;
			}
		} 
		
		for (int i = 0; i < trajectoryPointNumber; i++) {
			
			if (point[i] != null) {
				
				IRawDataElement json = RawDataFactory.createElem();
				
				json.put("X", df.format(point[i].getLongitude()));
				
				json.put("Y", df.format(point[i].getLatitude()));
				
				json.put("PT", point[i].getPointType());
				
				json.put("LEV", point[i].getCrossingLevelOnPoint());
				
				json.put("TAS", point[i].getTrueAirSpeedOverPoint());
				
				json.put("NAME", point[i].getPointName());
				
				json.put("RESPN", point[i].getPointRespName());
				
				json.put("OVF", point[i].isOverflownState());
				
				json.put("ETO", Utils.convertMinutesToHMString(point[i].getExtimateTimeOverPoint()));
				
				isSuaIOAT = false;
				
				if(isIOATList && firstUIndex != -1 && lastUIndex != -1 && i > firstUIndex && i < lastUIndex) {
					
					isSuaIOAT = true;
				}
				
				json.put("VISIBLE", !isSuaIOAT);
				
				double pDis = point[i].getPDis();

				String pDisStr = "";

				// -1 marks a missing value, which is sent as an empty string; PTIM, CDIS and CTIM
				// use the same rule.
				if(pDis != (double)-1) {

					pDisStr = Utils.roundToInt(pDis).toString();
				}
				
				json.put("PDIS", pDisStr);

                int pTim = point[i].getPTim();

                String pTimStr = "";

                if(pTim != -1) {

                    pTimStr = Integer.toString(pTim);
                }
				
				json.put("PTIM", pTimStr);

                double cDis = point[i].getCDis();

                String cDisStr = "";

                if(cDis != (double)-1) {

                    cDisStr = Utils.roundToInt(cDis).toString();
                }

                json.put("CDIS", cDisStr);

				int cTim = point[i].getCTim();
				
				String cTimStr = "";

				if(cTim != -1) {

					cTimStr = Integer.toString(cTim);
                }
				
				json.put("CTIM", cTimStr);
                
				json.put("XRF", point[i].getXrf());

                json.put("SOP", point[i].getSop());

                json.put("SPT",point[i].getSpecialPointType().toString());

                json.put("LRP", point[i].isLrp());
                
                json.put("FLAGS", point[i].getFlags());
                
                json.put("EDIT", point[i].getGof());

                trajectoryJsonArray.put(json);
			}
        }
		
		rawDataTrajec.put("TRJ_ARRAY", trajectoryJsonArray);
        rawDataTrajec.put("FLIGHT_NUM", this.flightRecNum);
        
        if(dataType == BlackBoardConstants_LIS.DataType.FLIGHT_PROBE) {
        	
        	rawDataTrajec.put("PROBE_ID",  this.flightRecNum + "_PROBE");
        }
		
        return rawDataTrajec;
    }

    /**
     * Adds SCTTRAV_ARRAY with one entry per run of consecutive points sharing a sop, named through
     * searchSECTOR_NAME. Every run whose sop equals the sector before NXS is marked ISCURRENT.
     * Example: sops 3, 3, 5, 5, 3 give three entries for 3, 5 and 3. Null slots are skipped
     * without breaking a run, and the array is stored as text with double quotes turned into
     * single quotes.
     */
    public void createRespTraversal(IRawData jsonFlight){
        IRawDataArray jsonArray = RawDataFactory.createArray();
        int previoussop = -1;
        int idxCurrent =  getCurrent(jsonFlight.getSafeInt("NXS"));
        for(int i = 0; i < trajectoryPointNumber; i++){
            if (point[i] != null) {
                int sop = point[i].getSop();
                if(sop != previoussop){
                    IRawDataElement json = RawDataFactory.createElem();
                    json.put("SCT",BlackBoardUtility_LIS.searchSECTOR_NAME(String.valueOf(sop)));
                    if(( idxCurrent != -1) && (idxCurrent == sop))
                        json.put("ISCURRENT",true);
                    else
                        json.put("ISCURRENT",false);
                    jsonArray.put(json);
                }
                previoussop = sop;
            }
        }
        jsonFlight.put("SCTTRAV_ARRAY", jsonArray.toString().replace("\"", "'"));
    }

    /**
     * Returns the sop of the point just before the first point, from index 1, whose sop equals
     * nxsSector, or -1 if none does; sops 3, 3, 5 with nxsSector 5 give 3. The slot before the
     * match must hold a point.
     */
    private int getCurrent(int nxsSector){
        for(int i = 1; i < trajectoryPointNumber; i++){
            if(point[i] != null){
                if(nxsSector == point[i].getSop()){
                    return point[i-1].getSop();
                }
            }
        }
        return -1;
    }


    /**
     * Looks from cfpIndex - 1 for the first point of type I, J or K and returns its name, or empty
     * when none is found; -1 skips the search, and cfpIndex 0 would read index -1 and throw.
     */
    private String getNextPointAfterDyout(int cfpIndex) {
	    String nextPoint = "";
        if(cfpIndex != -1) {

            for (int i = (cfpIndex - 1); i < trajectoryPointNumber; i++) {

                if (point[i] != null) {

                    if (point[i].getPointType().equals("I") ||
                            point[i].getPointType().equals("J") ||
                            (point[i].getPointType().equals("K"))) {

                        nextPoint = point[i].getPointName();

                        break;
                    }
                }
            }
        }

        return nextPoint;
    }

    /**
     * True only when STR is set and no acknowledgement record exists for this flight number.
     */
    private static boolean validateSTR(boolean isStr, String flightNum) {
        return (isStr && BlackBoardUtility
                    .getDataOpt(BlackBoardConstants_LIS.DataType.BB_STR_ACK.name(), flightNum).isEmpty());
    }

    /**
     * Later checks override earlier ones, so CLD_SENT and then RCD_UNABLE take precedence over an
     * open dialogue; the closed-dialogue case clears only what the first check may have set.
     */
    private static String getDclArrowImage(Dsa dsa, Dsg dsg, Dcs dcs) {
        String result = "";
        if (dsa == Dsa.OPEN_DIALOG && dcs == Dcs.RCD_RECEIVED) { // aperta
            result = "DOWN_cyan";
        }
        if (dsg == Dsg.CLOSED_DIALOG && dcs == Dcs.CDA_RECEIVED) { // chiusura
            result = "";
        }
        if (dcs == Dcs.CLD_SENT) { // clearance delivered
            result = "UP_yellow";
        }
        if (dcs == Dcs.RCD_UNABLE) { // unable
            result = "DOWN_orange";
        }
        return result;
    }
    
    /**
     * Checks whether the track's climb or descent rate close to the
     * authorized level indicates a potential level bust.
     *
     * @return true if a potential level bust is detected
     */
    public boolean calculatePLB() {
        
        potentialLevelBust = false;
        
        final Optional<IRawData> jsonTrack = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.TRACK.name(),
        		String.valueOf(getSystemTrackNumber()));
        
        if(jsonTrack.isPresent()) {

            int lev = jsonTrack.get().getSafeInt("LEV");
            int rocd = jsonTrack.get().getSafeInt("ROCD");

            // A track level of 0 is replaced by the parsed lsv, which is -1 when lsv was not
            // numeric.
            if (lev == 0) {
                lev = Integer.parseInt(lsv);
            }

            potentialLevelBust = false;

            if (!cflDeviationFlag && rocd != 0) {

                int rate_threscold = 0;

                // -- compute level thresholds around the authorized level
                final int f_threscold_c = authorizedLevelInt - getFirstPotentialLevelBustThr();
                // Example with authorized level 300, first threshold 5 and second 10: descending
                // at 306 to 310 uses the second descend rate and at 301 to 305 the first; climbing
                // at 295 to 299 uses the first climb rate and at 290 to 294 the second. A bust is
                // flagged when the absolute rocd exceeds the chosen rate; outside the bands the
                // rate stays 0 and nothing is flagged.
                final int s_threscold_c = authorizedLevelInt - getSecondPotentialLevelBustThr();
                final int f_threscold_d = authorizedLevelInt + getFirstPotentialLevelBustThr();
                final int s_threscold_d = authorizedLevelInt + getSecondPotentialLevelBustThr();

                // -- lev diff check
                if ((lev <= s_threscold_d) && (lev > f_threscold_d) && (rocd < 0)) {

                    rate_threscold = getSecondRateDescendThr();
                }

                // -- lev diff check
                if ((lev > authorizedLevelInt) && (lev <= f_threscold_d) && (rocd < 0)) {

                    rate_threscold = getFirstRateDescendThr();
                }

                // -- lev diff check
                if ((lev < authorizedLevelInt) && (lev >= f_threscold_c) && (rocd > 0)) {

                    rate_threscold = getFirstRateClimbThr();
                }

                // -- lev diff check
                if ((lev < f_threscold_c) && (lev >= s_threscold_c) && (rocd > 0)) {

                    rate_threscold = getSecondRateClimbThr();
                }

                // -- rate check
                if ((rate_threscold != 0) && (Math.abs(rocd) > rate_threscold)) {

                    setPotentialLevelBust(true);
                }
            }
        }

        return potentialLevelBust;
    }

    public void setOwnerSymbol(int ownerSymbol) {
    	this.ownerSymbol = ownerSymbol;
    }

    public int getOwnerSymbol() {
        return this.ownerSymbol;
    }

	public void setNextOwnerSymbol(int nextOwnerSymbol) {
		this.nextOwnerSymbol = nextOwnerSymbol;
	}

	public int getNextOwnerSymbol() {
		return this.nextOwnerSymbol;
	}
	
	public Mts getMts() {
    	
        return mts;
    }
	
	/**
	 * Stores the status and recomputes the template at once, so every input of updateTemplate must
	 * already be set when this is called.
	 */
	public void setMtsValue(int mts) {
    	
        this.mts = Mts.fromValue(mts);
        
        updateTemplate();
    }
	
    public Mts getTemplate() {
    	
        return template;
    }
    
    /**
     * An uncorrelated status with a track number and all NEARBY variants become NEARBY, SMT
     * notified becomes NOTIFIED, and anything else keeps the status. A controlled flight in the
     * last sector is then refined by the transmitted OLDI quadruple, and a tentative flight in the
     * first sector becomes AIS when COF was not received or HAND_REC by the received quadruple. An
     * uncorrelated flight without a track number stays uncorrelated.
     */
    private void updateTemplate() {
    	
    	if(mts == Mts.UNCORRELATE_STATUS && getSystemTrackNumber() != FlightDbItem.ABSENT_STN) {
        	
        	template = Mts.NEARBY_STATUS;
        	
        } else if(mts == Mts.NEARBY_FUTURE_STATUS || mts == Mts.NEARBY_NEXT_LEG_STATUS
        		|| mts == Mts.NEARBY_PAST_STATUS || mts == Mts.AIS_ABR_STATUS || mts == Mts.SMT_NEARBY_LEG_STATUS) {
        	
        	template = Mts.NEARBY_STATUS;
        } else if(mts == Mts.SMT_NOTIFIED_STATUS) {
        	
        	template = Mts.NOTIFIED_STATUS;
        } else {
        	
        	template = mts;
        	
        	// && evaluates iAmLastSector only for CONTROLLED, and iAmFirstSector only for
        	// TENTATIVE below, so other statuses do not need the object set by setFlight.
        	if(mts == Mts.CONTROLLED_STATUS && iAmLastSector()) {
        	
	        	if (Utils.isPresentInTable(this.getOldiTraQuadrupla(), FlightConstants.HAND_PROP_OLDI_Table)) {
					
					template = Mts.HAND_SEN_STATUS;
					
				} else if (Utils.isPresentInTable(this.getOldiTraQuadrupla(), FlightConstants.NOTIFY_NERABY_OLDI_Table)) {
					
					if(isTerminated()) {
						
						template = Mts.NEARBY_STATUS;
						
					} else {
						
						template = Mts.NOTIFIED_STATUS;
					}
	 			}
	        	
        	} else if(mts == Mts.TENTATIVE_STATUS && iAmFirstSector()) {
        		
        		if(this.getCsDrawing() == CsDrawing.CS_COF_NOT_RECEIVED) {
        			
        			template = Mts.AIS_STATUS;
        			
        		} else if (Utils.isPresentInTable(this.getOldiRecQuadrupla(), FlightConstants.HAND_REC_OLDI_Table)) {
					
					template = Mts.HAND_REC_STATUS;
				}
        	}
        }
    }
    
    //AXPRA/TXPRA
    public boolean isAxpra() {
        return isAxpar;
    }

    public void setAxpar(boolean isAxpar) {
        this.isAxpar = isAxpar;
    }

    public boolean isTxpra() {
        return isTxpar;
    }

    public void setTxpar(boolean isTxpar) {
        this.isTxpar = isTxpar;
    }

    //DRAWING_SECTION METHODS
    public boolean isPending() {
        return isPending;
    }

    public void setPending(boolean isPending) {
        this.isPending = isPending;
    }

    public boolean isActiveVisual() {
        return isActiveVisual;
    }

    public void setActiveVisual(boolean isActiveVisual) {
        this.isActiveVisual = isActiveVisual;
    }

    public boolean isActiveInstrumental() {
        return isActiveInstrumental;
    }

    public void setActiveInstrumental(boolean isActiveInstrumental) {
        this.isActiveInstrumental = isActiveInstrumental;
    }

    public boolean isLiveVisual() {
        return isLiveVisual;
    }

    public void setLiveVisual(boolean isLiveVisual) {
        this.isLiveVisual = isLiveVisual;
    }

    public boolean isLiveInstrumental() {
        return isLiveInstrumental;
    }

    public void setLiveInstrumental(boolean isLiveInstrumental) {
        this.isLiveInstrumental = isLiveInstrumental;
    }

    public boolean isTerminated() {
        return isTerminated;
    }

    public void setTerminated(boolean isTerminated) {
        this.isTerminated = isTerminated;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    public String getFlightRule1() {
        return flightRule1;
    }

    public void setFlightRule1(String flightRule1) {
        this.flightRule1 = flightRule1;
    }

    public String getFlightRule2() {
        return flightRule2;
    }

    public void setFlightRule2(String flightRule2) {
        this.flightRule2 = flightRule2;
    }

    public String getPssr() {
        return pssr;
    }

    public void setPssr(String pssr) {
        this.pssr = pssr;
    }

    public String getAssr() {
        return assr;
    }

    public void setAssr(String assr) {
        this.assr = assr;
    }

    public String getBckSsr() {
        return bckSsr;
    }

    public void setBckSsr(String bckSsr) {
        this.bckSsr = bckSsr;
    }

    public String getNssr() {
        return nssr;
    }

    public void setNssr(String nssr) {
        this.nssr = nssr;
    }

    public int getCsi() {
        return csi;
    }

    public void setCsi(int csi) {
        this.csi = csi;
    }

    public int getLss() {
        return lss;
    }

    public void setLss(int lss) {
        this.lss = lss;
    }

    public boolean getIsGround() {
        return isGround;
    }

    public void setIsGround(boolean isGround) {
        this.isGround = isGround;
    }

    public int getMdsIntValue() {
        return mdsIntValue;
    }

    public void setMdsIntValue(int mdsIntValue) {
        this.mdsIntValue = mdsIntValue;
    }

    public int getFlightRadarState() {
        return flightRadarState;
    }

    public void setFlightRadarState(int flightRadarState) {
        this.flightRadarState = flightRadarState;
    }

    public int getMse() {
        return mse;
    }

    public void setMse(int mse) {
        this.mse = mse;
    }

    public int getGnss() {
        return gnss;
    }

    public void setGnss(int gnss) {
        this.gnss = gnss;
    }

    public int getMes() {
        return mes;
    }

    public void setMes(int mes) {
        this.mes = mes;
    }

    public String getSectName() {
        return sectName;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public int getSectorIndex() {
        return sectorIndex;
    }

    public void setSectorIndex(int sectorIndex) {
        this.sectorIndex = sectorIndex;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public int getBrnavIntValue() {
        return brnavIntValue;
    }

    public void setBrnavIntValue(int brnavIntValue) {
        this.brnavIntValue = brnavIntValue;
    }

    /**
     * A null default is turned into an empty string before the table lookup.
     */
    public String brnavStringValue(String defValue) {
    	
    	if(defValue == null) {
    		
    		defValue = "";
    	}
    	
        String brnavLoc = defValue;
        
        int brnavIntValue = getBrnavIntValue();
        
        if (brnavIntValue >= 0 && brnavIntValue < FlightDefaultDBConstants.brnavTable.length) {
        	
            brnavLoc = FlightDefaultDBConstants.brnavTable[brnavIntValue];
        }
        
        return brnavLoc;
    }

	public String getPtas() {
		
		return ptas;
	}

	public void setPtas(String ptas) {
		
		this.ptas = ptas;
	}

    public String getDatalinkEquipment() {
        return datalinkEquipment;
    }

    public void setDatalinkEquipment(String datalinkEquipment) {
        this.datalinkEquipment = datalinkEquipment;
    }

    public String getFlightFdmProceduralState() {
        return flightFdmProceduralState;
    }

    public void setFlightFdmProceduralState(String flightFdmProceduralState) {
        this.flightFdmProceduralState = flightFdmProceduralState;
    }

	public boolean isFlightLinked() {
		
		return flightLinked;
	}
	
	public boolean isCheckedFlight() {
		
		return checkedFlight;
	}

	public void setFlightLinked(boolean flightLinked) {
		
		this.flightLinked = flightLinked;
	}
	
    public void setCheckedFlight(boolean checkedFlight) {
		
		this.checkedFlight = checkedFlight;
	}

	public int getFlightPointsNum() {
		
		return flightPointsNum;
	}

	public void setFlightPointsNum(int flightPointsNum) {
		
		this.flightPointsNum = flightPointsNum;
	}

	public int getLrpIndex() {
		
		return lrpIndex;
	}

	public void setLrpIndex(int lrpIndex) {
		
		this.lrpIndex = lrpIndex;
	}
	
	public long getAdsu() {
		return adsu;
	}

	/**
	 * -1 clears the address and both ICAO strings; any other value is stored and looked up in
	 * ICAOCodeTableManager, whose result must be non-null because it is read at once.
	 */
	public void setAdsu(long adsu) {

		if (adsu == -1l){
			this.adsu = 0l;
			icaoCountry = "";
			icaoCode = "";
		}else{
			this.adsu = adsu;
			ICAOCodeTableManager.ICAOInput input = ICAOCodeTableManager.getInstance().getInput(this.adsu);
			icaoCountry = input.getMark();
			icaoCode = input.getCode();
		}
	}

	public String getIcaoCountry() {
		return icaoCountry;
	}
	
	public String getIcaoCode() {
		
		return icaoCode;
	}
	
	public String getRoute() {
		
		return route;
	}

	/**
	 * Trims the route, so the argument must be non-null.
	 */
	public void setRoute(String route) {
		
		this.route = route.trim();
	}
	
	public int getSlotTimeMQ() {
		return slotTimeMQ;
	}

	public void setSlotTimeMQ(int slotTimeMQ) {
		this.slotTimeMQ = slotTimeMQ;
	}

	public int getSlotTime() {
		return slotTime;
	}

	public void setSlotTime(int slotTime) {
		this.slotTime = slotTime;
	}

	public long getSlotTimeDatetime() {
		return slotTimeDatetime;
	}

	public void setSlotTimeDatetime(long slotTimeDatetime) {
		this.slotTimeDatetime = slotTimeDatetime;
	}

	public int getAuthPushBackMQ() {
		return authPushBackMQ;
	}

	public void setAuthPushBackMQ(int authPushBackMQ) {
		this.authPushBackMQ = authPushBackMQ;
	}

	public int getAuthPushBack() {
		return authPushBack;
	}

	public void setAuthPushBack(int authPushBack) {
		this.authPushBack = authPushBack;
	}

	public long getAuthPushBackDatetime() {
		return authPushBackDatetime;
	}

	public void setAuthPushBackDatetime(long authPushBackDatetime) {
		this.authPushBackDatetime = authPushBackDatetime;
	}

	public int getClearToLandMQ() {
		return clearToLandMQ;
	}

	public void setClearToLandMQ(int clearToLandMQ) {
		this.clearToLandMQ = clearToLandMQ;
	}

	public int getClearToLand() {
		return clearToLand;
	}

	public void setClearToLand(int clearToLand) {
		this.clearToLand = clearToLand;
	}

	public long getClearToLandDatetime() {
		return clearToLandDatetime;
	}

	public void setClearToLandDatetime(long clearToLandDatetime) {
		this.clearToLandDatetime = clearToLandDatetime;
	}
	
	public int getSystemTrackNumber() {
		
		return systemTrackNumber;
	}

	public void setSystemTrackNumber(int systemTrackNumber) {
		
		this.systemTrackNumber = systemTrackNumber;
	}
	
	/**
	 * Get coordination status of this flight
	 * @return value of coordination status
	 * 
	 */
   	public int getCoordinationStatus() {
   		
   		return coordinationStatus;
   	}
   	
   	/**
     * Set the new coordination status
     * @param coordinationStatus new coordination status
     */
	public void setCoordinationStatus(int coordinationStatus) {
		
		this.coordinationStatus = coordinationStatus;
	}

    private int cfs = 0;                            // Coordination Future System

    public int getRequiredNavigationPerformance()
    {
        return requiredNavigationPerformance;
    }

    public void setRequiredNavigationPerformance(final int requiredNavigationPerformance)
    {
        this.requiredNavigationPerformance = requiredNavigationPerformance;
    }

    public void setHeadingModality (int hdm)
    {
        headingModality = hdm;
    }
    
        public int getHeadingModality ()
    {
        return headingModality;
    }
    
    public void setTimespd (int timespd)
    {
        this.timespd = timespd;
    }

    public int getTimespd()
    {
        return timespd;
    }

    public void setAssignRateClimb (short arc)
    {
        this.arc = arc;
    }
    
    public short getAssignedRateClimb ()
    {
        return arc;
    }

    public void setArcMinMax (final int value)
    {
        // Every value other than 1 gives true: 1 gives false, 0 gives true.
        this.arcMinMax = value != 1 ? true : false;
    }

    public boolean getArcMinMax()
    {
        return arcMinMax;
    }

    public void setRateClimIndValue(final int value)
    {
        this.rateClimInd = RateClimInd.fromValue(value);
    }

    public RateClimInd getRateClimInd()
    {
        return rateClimInd;
    }

    public void setManouvreTypeValue(final int mvt)
    {
        manouvreType = Mvt.fromValue(mvt);
    }
    
    public Mvt getManouvreType()
    {
        return manouvreType;
    }

    /**
     * The DCL setters convert raw values through each enum's fromValue; getDclArrowImage combines
     * the three results for DCL_STATE_IMAGE.
     */
    public void setDclAirDialogueStatus (int dsa)  {dclAirDialogueStatus = Dsa.fromValue(dsa);}
    public Dsa getDclAirDialogueStatus() {return dclAirDialogueStatus;}

    public void setDclGroundDialogueStatus (int dsg) {dclGroundDialogueStatus = Dsg.fromValue(dsg);}
    public Dsg getDclGroundDialogueStatus() {return dclGroundDialogueStatus;}

    public void setDepartureClearanceStatus (int dcs) {departureClearanceStatus = Dcs.fromValue(dcs);}
    public Dcs getDepartureClearanceStatus() {return departureClearanceStatus;}

    public void setManouvreDestinationPointName (String dpn)
    {
        manouvreDestinationPointName = dpn;
    }
    
    public String getManouvreDestinationPointName ()
    {
        return manouvreDestinationPointName;
    }

    public void setSEF (int _sef)
    {
        sef = _sef;
    }
    
    public int getSEF ()
    {
        return sef;
    }

    public void setManouvreCoordStatus(final CoordStatus value)
    {
        manouvreCoordStatus = value;
    }
    
    public CoordStatus getManouvreCoordStatus()
    {
        return manouvreCoordStatus;
    }

    public void setManouvreIsCoordIn(final Boolean value)
    {
        manouvreIsCoordIn = value;
    }
    
    public Boolean getManouvreIsCoordIn()
    {
        return manouvreIsCoordIn;
    }

    public String getMa_fix ()
    {
        return ma_fix;
    }

    public void setMa_fix (final String mafix)
    {
        this.ma_fix = mafix;
    }

    public int getMal ()
    {
        return mal;
    }

    public void setMal (final int _mal)
    {
        this.mal = _mal;
    }

    public void setManouvreDirectRouteUpstreamSector(final int dctup)
    {
        manouvreDctup = dctup;
    }
    
    public int getManouvreDirectRouteUpstreamSector()
    {
        return manouvreDctup;
    }

    public void setManouvreDirectRouteDownstreamSector(final int dctdown)
    {
        manouvreDctdown = dctdown;
    }
    
    public int getManouvreDirectRouteDownstreamSector()
    {
        return manouvreDctdown;
    }

    public void setManouvreDirectRouteStatusValue(final int dctstatus)
    {
        manouvreDctStatus = ManouvreDctStatus.fromValue(dctstatus);
    }
    
    public ManouvreDctStatus getManouvreDirectRouteStatus()
    {
        return manouvreDctStatus;
    }

    public void setManouvreOLDDestinationPointName (String olddpn)
    {
        manouvreOldDestinationPointName = olddpn;
    }
    
    public String getManouvreOLDDestinationPointName ()
    {
        return manouvreOldDestinationPointName;
    }

    public void setManouvreTime (int time)
    {
        manouvreTime = time;
    }
    
    public int getManouvreTime()
    {
        return manouvreTime;
    }

    public int getManouvreHeading ()
    {
        return manouvreHeading;
    } 
    
    public void setManouvreHeading (int manouvreHeading)
    {
        this.manouvreHeading = manouvreHeading;
    } 
    
    public void setSpeedCancellation(final int spc)
    {
        // Only 1 sets the cancellation; every other value clears it.
        this.speedCancellation = (spc == 1) ? true : false;
    }

    public boolean getSpeedCancellation()
    {
        return speedCancellation;
    }

    public void setSpeedUnit(final int sun)
    {
        this.speedUnit = sun;
    }
    
    public int getSpeedUnit()
    {
        return speedUnit;
    }

    public int getSpeedRestriction()
    {
        return speedRestriction;
    }

    public void setSpeedRestriction(int speedRestriction)
    {
        this.speedRestriction = speedRestriction;
    }

    public int getSpeedAssignementFlag()
    {
        return speedAssignementFlag;
    }

    public void setSpeedAssignementFlag(int speedAssignementFlag)
    {
        this.speedAssignementFlag = speedAssignementFlag;
    }

    /**
     * Null becomes a single space; otherwise every character other than digits and dots is
     * removed, so "118.700 MHz" becomes "118.700".
     */
    public void setFrequency(String value)
    {
        if (value == null)
        {
            value = " ";
        }
        else 
        {
            // just show the frequency number, no unit
            value = value.replaceAll("[^\\d.]", "");
        }

        this.frequency = value;
    }
    
    public String getFrequency()
    {
        return this.frequency;
    }

    /**
     * Null becomes a single space, not an empty string, and other values are trimmed; setNextFir
     * follows the same rule.
     */
    public void setNextFirFrequency (String value)
    {
        if (value == null)
        {
            value = " ";
        }
        else 
        {
            value = value.trim();
        }

        this.nextFirFrequency = value;
    }
    
    public String getNextFirFrequency()
    {
        return this.nextFirFrequency;
    }

    public void setSpare6K (byte[] value)
    {
        this.spare6K = value;
    }

    /**
     * Needs more than 46 bytes. The first read only moves the shared BytePosition past 44 bytes
     * and its result is discarded, then three bytes are decoded and trimmed; without enough bytes
     * the result is empty.
     */
    public String getNextFirAOI ()
    {
        String nextFirAoI = "";

        if (spare6K != null && spare6K.length > 46)
        {
            // Zone transitioning data
            Utils.BytePosition pos = new Utils.BytePosition (); // must be reset to 0

            Utils.byteArrayToStringUTF8(pos, spare6K, 44).trim();
            nextFirAoI = Utils.byteArrayToStringUTF8(pos, spare6K, 3).trim();
        }

        return nextFirAoI;
    }
    
    /**
     * Skips 56 bytes the same way and returns the next four, trimmed. It makes no null or length
     * test, so spare6K must be set and long enough whenever IS_RECAT is on.
     */
    public String getRecat ()
    {
        // Zone transitioning data
        Utils.BytePosition pos = new Utils.BytePosition (); // must be reset to 0

        Utils.byteArrayToStringUTF8(pos, spare6K, 56).trim();
        return Utils.byteArrayToStringUTF8(pos, spare6K, 4).trim();
    }
     
    // Fuel Exhaustion Time 
    public int getFuelTime()
    {
        // Needs more than 69 bytes; skips 67 and reads a short from the next bytes through
        // Utils.getShortFromByte. The value stays 0 when the buffer is missing or short, and
        // toJson formats it as FUEL.
        int fet = 0;
        if (spare6K != null && spare6K.length > 69)
        {
            // Zone transitioning data
            Utils.BytePosition pos = new Utils.BytePosition (); // must be reset to 0

            Utils.byteArrayToStringUTF8(pos, spare6K, 67).trim();
            fet = Utils.getShortFromByte(pos, spare6K);
        }
            
        return fet;
    
    }
    
    public void setNextFir(String value)
    {
        if (value == null)
        {
            value = " ";
        }
        else 
        {
            value = value.trim();
        }

        this.nextFir = value;
    }

    public String getNextFir()
    {
        return this.nextFir;
    }

    // Checks whether the OLDI TRA quadruple carries the next FIR frequency
    public Boolean isOldiNextFirFreq()
    {
        return Utils.isPresentInTable(getOldiTraQuadrupla(), FlightConstants.OLDI_FIR_FREQ_ROF_COF_SDM_Table);
    }

    public void setCcs(int value)
    {
        this.ccs = value;
    }

    public int getCcs()
    {
        return this.ccs;
    }

    public void setAcs(int value)
    {
        this.acs = value;
    }

    public int getAcs()
    {
        return this.acs;
    }

    public void setCfs(int value)
    {
        this.cfs = value;
    }

    public void setNda(int value)
    {
        this.nda = value;
    }

    public int getNda()
    {
        return this.nda;
    }
    
    public void setCca(int value)
    {
        this.cca = value;
    }

    public int getCca()
    {
        return this.cca;
    }
    
    public void setCts(int value)
    {
        this.cts = value;
    }

    public int getCts()
    {
        return this.cts;
    }
    
    public void setRmuds(int value)
    {
        this.rmuds = value;
    }

    public int getRmuds()
    {
        return this.rmuds;
    }
    
    public void setCxuds(int value)
    {
        this.cxuds = value;
    }

    public int getCxuds()
    {
        return this.cxuds;
    }
    
    public void setLogontype(int value)
    {
        this.logontype = value;
    }

    public int getLogontype()
    {
        return this.logontype;
    }
    
    public XflDrawing getXflDrawing()
    {
        return xflDrawing;
    }

    /**
     * Stored as an XflDrawing; toJson sends both the raw state as XFLDRAWING_STATUS and the
     * grouped drawing from getBcvXflDrawing as XFLDRAWING.
     */
    public void setXflDrawingValue(final int xflDrawing)
    {
        this.xflDrawing = XflDrawing.fromValue(xflDrawing);
    }

    public PelDrawing getPelDrawing()
    {
        return pelDrawing;
    }

    public void setPelDrawingValue(final int pelDrawing)
    {
        this.pelDrawing = PelDrawing.fromValue(pelDrawing);
    }

    public Lch getLch()
    {
        return lch;
    }

    public void setLchValue(final int lch)
    {
        this.lch = Lch.fromValue(lch);
    }

    public Lci getLci()
    {
        return lci;
    }

    public void setLciValue(final int lci)
    {
        this.lci = Lci.fromValue(lci);
    }

    public boolean hasStartupClearance()
    {
        return startupClearance;
    }

    public void setStartupClearance(int clearance)
    {
        // Any non-zero input counts as granted; taxi, push-back and setNsc use the same rule.
        this.startupClearance = clearance != 0 ? true : false;
    }

    public boolean hasTaxiClearance()
    {
        return taxiClearance;
    }

    public void setTaxiClearance(int clearance)
    {
        this.taxiClearance = clearance != 0 ? true : false;
    }

    public boolean hasPushBackClearance()
    {
        return pushBackClearance;
    }

    public void setPushBackClearance(int clearance)
    {
        this.pushBackClearance = clearance != 0 ? true : false;
    }

    public void setLineUpClearance(boolean clearance)
    {
        this.lineUpClearance = clearance;
    }

    public TacEvent getTacEvent()
    {
        return this.tacEvent;
    }

    public void setTacEventValue(final int tacEvent)
    {
        this.tacEvent = TacEvent.fromValue(tacEvent);
    }

    public ExtTacEvent getExtTacEvent()
    {
        return extTacEvent;
    }

    /**
     * Picks one event in fixed priority, line-up over taxi over startup over push-back, so it must
     * run after all four clearance setters; with none set the event is N.
     */
    public void computeExtTacEvent()
    {
        if (lineUpClearance)
        {
            extTacEvent = ExtTacEvent.LN;
        }
        else if (taxiClearance)
        {
            extTacEvent = ExtTacEvent.TX;
        }
        else if (startupClearance)
        {
            extTacEvent = ExtTacEvent.ST;
        }
        else if (pushBackClearance)
        {
            extTacEvent = ExtTacEvent.PB;
        }
        else
        {
            extTacEvent = ExtTacEvent.N;
        }
    }

    public FlightTime getTacTime()
    {
        return tacTime;
    }

    public void setTacTime(final int tacMinuteQuarters)
    {
        this.tacTime = new FlightTime(tacMinuteQuarters,true);
    }

    public String getTam()
    {
        return tam;
    }

    /**
     * 255 and negatives leave an empty string; indexes inside tamTable give its entry and larger
     * ones give AT. With a four-entry table, 2 gives entry 2 and 10 gives AT. setTamQtr and
     * setTamKota apply the same rule to their own tables.
     */
    public void setTam(int tam)
    {
        this.tam = "";

        // Verifica sul valore del singolo byte
        if (tam == 255 ||
            tam < 0)
        {
            return;
        }

        if (tam < FlightDefaultDBConstants.tamTable.length)
        {
            this.tam = FlightDefaultDBConstants.tamTable[tam];
        }
        else
        {
            this.tam = "AT";
        }
    }

    public String getTamQtr()
    {
        return tamQtr;
    }

    public void setTamQtr(int tamQt)
    {
        this.tamQtr = "";

        // Verifica sul valore del singolo byte
        if (tamQt == 255 ||
            tamQt < 0)
        {
            return;
        }

        if (tamQt < FlightDefaultDBConstants.tamTableQtr.length)
        {
            this.tamQtr = FlightDefaultDBConstants.tamTableQtr[tamQt];
        }
        else
        {
            this.tamQtr = "AT";
        }
    }

    public String getTamKota()
    {
        return tamKota;
    }

    public void setTamKota(int tamKota)
    {
        this.tamKota = "";
        // Verifica sul valore del singolo byte
        if (tamKota == 255 ||
            tamKota < 0)
        {
            return;
        }

        if (tamKota < FlightDefaultDBConstants.tamTableKota.length)
        {
            this.tamKota= FlightDefaultDBConstants.tamTableKota[tamKota];
        }
        else
        {
            this.tamKota = "AT";
        }
    }

    public int getLdva()
    {
        return this.ldva;
    }

    public void setLdva(int ldva)
    {
        this.ldva = ldva;
    }

    public int getLdvaValue()
    {
        return Math.abs(ldva);
    }

    /**
     * Zero counts as LEFT here, while getDrn returns an empty string for zero.
     */
    public String getLdvaDir()
    {
        if (ldva > 0)
        {
            return "RIGHT";
        }

        else
        {
            return "LEFT";
        }


    }

    /**
     * Prefixes the absolute deviation with R when positive and L when negative: 7 gives R7, -12
     * gives L12.
     */
    public String getDrn()
    {
        String drn = new String("");

        int ldvaValue =  Math.abs(ldva);
        if (ldva != 0)
        {
            if (ldva > 0)
            {
                drn = Strings.concat("R",(String.valueOf(ldvaValue)));
            }
            else
            {
                drn = Strings.concat("L",(String.valueOf(ldvaValue)));
            }

        }
        return drn;
    }

    /**
     * Each call rebuilds the field 10A, 10B and PBN strings from the new equipment and leaves them
     * empty when it is null; the field getters need this call first because the builders start as
     * null.
     */
    public void setIcaoEquipment(IcaoEquipmentT value)
    {
        this.icaoEquipment = value;
        // Translation of Equipment Information

        // Field 10A
        translateField10A();

        // Field 10B - optional
        translateField10B();
        
        // PBN - optional
        translateFieldPBN();
    }

    public String getField10A()
    {
        return this.field10AStr.toString();
    }

    public String getField10B()
    {
        return this.field10BStr.toString();
    }
    
    public String getFieldPBN()
    {
        return this.fieldPBNStr.toString();
    }


    /**
     * Reads field10A.length * 8 bits but never more than the table has entries; each set bit i
     * appends field10ATable[i]. Example: two bytes give 16 bits, and with a 12-entry table only
     * bits 0 to 11 are tested.
     */
    private void translateField10A()
    {
        field10AStr = new StringBuilder();

        if (icaoEquipment == null) return;

        byte[] field10A = icaoEquipment.getField10A();
        
        int field10ATableSize = FlightDefaultDBConstants.field10ATable.length;

        int numItems = field10A.length * 8;

        // verifica che la tabella di ogni bit sia compatibile con il numero di item precedente.
        if (numItems > field10ATableSize)
        {
            numItems = field10ATableSize;
        }

        for (int i = 0; i < numItems; i++)
        {
            if (Utils.getBit(field10A,i) == 1)
            {
                field10AStr.append(FlightDefaultDBConstants.field10ATable[i]);         
            }
        }
        // RCP PROCESSING
        if (field10AStr.toString().contains("P1")==true)
        {
            // P1, P2 and P3 found anywhere in the translated text add C240/, C400/ and S400/ to
            // valueRcp.
            valueRcp.append("C240").append("/");
        }
        if (field10AStr.toString().contains("P2")==true)
        {
            valueRcp.append("C400").append("/");
        }
        if (field10AStr.toString().contains("P3")==true)
        {
            valueRcp.append("S400").append("/");
        }
    }

    /**
     * Same bit-to-table translation as field 10A, without the RCP step.
     */
    private void translateField10B()
    {
        field10BStr = new StringBuilder();

        if (icaoEquipment == null) return;

        byte[] field10B = icaoEquipment.getField10B();
        int field10BTableSize = FlightDefaultDBConstants.field10BTable.length;

        int numItems = field10B.length * 8;

        // verifica che la tabella di ogni bit sia compatibile con il numero di item precedente.
        if (numItems > field10BTableSize)
        {
            numItems = field10BTableSize;
        }

        for (int i = 0; i < numItems; i++)
        {
            if (Utils.getBit(field10B, i) == 1)
            {
                field10BStr.append(FlightDefaultDBConstants.field10BTable[i]);
            }
        }
    }
    
    /**
     * Same bit-to-table translation; toJson later searches the PBN text by substring for the
     * IS_RNP* keys.
     */
    private void translateFieldPBN()
    {
        fieldPBNStr = new StringBuilder();

        if (icaoEquipment == null) return;

        byte[] fieldPBN = icaoEquipment.getFieldPBN();
        int fieldPBNTableSize = FlightDefaultDBConstants.fieldPBNTable.length;

        int numItems = fieldPBN.length * 8;

        // verifica che la tabella di ogni bit sia compatibile con il numero di item precedente.
        if (numItems > fieldPBNTableSize)
        {
            numItems = fieldPBNTableSize;
        }

        for (int i = 0; i < numItems; i++)
        {
            if (Utils.getBit(fieldPBN, i) == 1)
            {
                fieldPBNStr.append(FlightDefaultDBConstants.fieldPBNTable[i]);
            }
        }
    }
    
    public String getField18Sts()
    {
        return this.field18Sts;
    }

    public void setField18Sts(String value)
    {
        this.field18Sts = value;
    }

    public boolean getSmt()
    {
        return this.smt;
    }

    public void setSmt(int value)
    {
        this.smt = (value != 0 ? true : false);
    }

    public boolean getSia()
    {
        return this.sia;
    }

    public void setSia(int value)
    {
        this.sia = (value != 0 ? true : false);
    }

    public boolean getIrf()
    {
        return this.irf;
    }

    public void setIrf(int value)
    {
        this.irf = (value != 0 ? true : false);
    }

    public String getSpdKnots()
    {
        return this.spdKnots;
    }

    public void setSpdKnots(String value, boolean validity)
    {
        this.spdKnots = value;
        this.spdKnotsValidity = validity;
    }

    public boolean isSpdKnotsValid()
    {
        return this.spdKnotsValidity;
    }

    public String getSpdMach()
    {
        return this.spdMach;
    }

    public void setSpdMach(String value, boolean validity)
    {
        this.spdMach = value;
        this.spdMachValidity = validity;
    }

    public boolean isSpdMachValid()
    {
        return this.spdMachValidity;
    }

    public FlightPlanPermitted getFlightPlanPermitted()
    {
        return this.flightPlanPermitted;
    }

    public void setFlightPlanPermittedValue(final int value)
    {
        this.flightPlanPermitted = FlightPlanPermitted.fromValue(value);
    }

    public String getLtx()
    {
        return ltx;
    }

    public void setLtx(String value)
    {
        this.ltx = value;
    }
    
    public String getStx()
    {
        return stx;
    }

    public void setStx(String value)
    {
        this.stx = value;
    }

    public String getLsv()
    {
        return lsv;
    }

    /**
     * Null or exactly three spaces become empty; the trimmed value is kept only when
     * Integer.valueOf accepts it, otherwise "-1" is stored. For example " 12 " becomes "12", and
     * an empty or alphabetic value becomes "-1".
     */
    public void setLsv(String value)
    {
        if (value == null || value.contentEquals("   "))
        {
            value = "";
        }

        try
        {
            Integer.valueOf(value.trim()); // Verifica se e` numerico

            lsv = value.trim();
        }
        catch (NumberFormatException e)
        {
            lsv = "-1";     // Se e` una stringa mette un default value
        }
    }

    /**
     * Rebuilds both OLDI quadruples from the section and the two extra bytes; call it before
     * setMtsValue, because updateTemplate and the OLDI coordination checks read the quadruples.
     */
    public void setOldiMessages (OldiSectionT oldiSection, byte oam, byte oas)
    {
        // Translation of OLDI Section in OLDI String message
        this.oldiSection = oldiSection;
        this.oam = oam;
        this.oas = oas;
        
        // Translation Section OLDI TRA Message
        translateOldiTraMsg();

        // Translation Section OLDI REC Message
        translateOldiRecMsg();
    }

    private void translateOldiTraMsg()
    {
        oldiTraQuadrupla = "";

        if (this.oldiSection == null) return;

        // The transmitted quadruple is olm, ols, oam and oas decoded as UTF-8; a null section
        // leaves both quadruples empty.
        byte[] oldiTraMsg = new byte[4];

        oldiTraMsg[0] = oldiSection.getOlm();
        oldiTraMsg[1] = oldiSection.getOls();
        oldiTraMsg[2] = oam;
        oldiTraMsg[3] = oas;
        
        oldiTraQuadrupla = Utils.byteArrayToStringUTF8(oldiTraMsg);
    }

    private void translateOldiRecMsg()
    {
        oldiRecQuadrupla = "";

        if (this.oldiSection == null) return;

        byte[] oldiRecMsg = new byte[4];

        // The received quadruple uses oim, ois, stm and sts, all taken from the section.
        oldiRecMsg[0] = oldiSection.getOim();
        oldiRecMsg[1] = oldiSection.getOis();
        oldiRecMsg[2] = oldiSection.getStm();
        oldiRecMsg[3] = oldiSection.getSts();

        oldiRecQuadrupla = Utils.byteArrayToStringUTF8(oldiRecMsg);
    }

    public String getOldiRecQuadrupla()
    {
        return oldiRecQuadrupla;
    }

    public void setOldiTraQuadrupla(String oldiTraMsg)
    {
        oldiTraQuadrupla = oldiTraMsg;
    }

    public void setOldiRecQuadrupla(String oldiRecMsg)
    {
        oldiRecQuadrupla = oldiRecMsg;
    }

    public String getOldiTraQuadrupla()
    {
        return oldiTraQuadrupla;
    }

    public String getOldiRecMsg()
    {
        return oldiRecMsgStr;
    }

    public String getOldiTraMsg()
    {
        return oldiTraMsgStr;
    }

    public void setOldiTraMsg(String oldiTraMsg)
    {
        oldiTraMsgStr = oldiTraMsg;
    }

    public void setOldiRecMsg(String oldiRecMsg)
    {
        oldiRecMsgStr = oldiRecMsg;
    }
    private HDIFlightNotify flight;

    public int getOldiTraColor() {
        return oldiTraColor;
    }

    public void setOldiTraColor(int oldiTraColor) {
        this.oldiTraColor = oldiTraColor;
    }

    public int getOldiRecColor() {
        return oldiRecColor;
    }

    public void setOldiRecColor(int oldiRecColor) {
        this.oldiRecColor = oldiRecColor;
    }

    public String getOldiTraWarning() {
        return oldiTraWarning;
    }

    public void setOldiTraWarning(String oldiTraWarning) {
        this.oldiTraWarning = oldiTraWarning;
    }

    public String getOldiRecWarning() {
        return oldiRecWarning;
    }

    public void setOldiRecWarning(String oldiRecWarning) {
        this.oldiRecWarning = oldiRecWarning;
    }

    /**
     * LineType.fromValue converts the raw line types that toJson sends as LTO and LTI.
     */
    public void setLtoValue(int value) {
        this.lto = LineType.fromValue(value);
    }

    public LineType getLto() {
        return lto;
    }

    public void setLtiValue(int value) {
        this.lti = LineType.fromValue(value);
    }

    public LineType getLti() {
        return lti;
    }

    public void setCoordinationFix(String value) {
        this.coordinationFix = value;
    }

    public String getCoordinationFix() {
        return coordinationFix;
    }

    /**
     * Wraps the section ETO in FlightTime the same way as the other times and returns its
     * getHHmm() text, or empty without a section.
     */
    public String getOldiEto() {
        if (oldiSection == null) {
            return "";
        }
        FlightTime oldiEto = new FlightTime(oldiSection.getEto(), true);
        return oldiEto.getHHmm();

    }

    public String getValidOldiXfl() {
        String validLevel = "";
        if (oldiSection != null) {
            int oldiXfl = oldiSection.getXfl();
            if (Utils.isValidLevel(oldiXfl)) {
                validLevel = String.valueOf(oldiXfl);
            }
        }
        return validLevel;
    }

    public String getValidOldiSpl() {
        String validLevel = "";
        if (oldiSection != null) {
            int oldiSpl = oldiSection.getSpl();
            if (Utils.isValidLevel(oldiSpl)) {
                validLevel = String.valueOf(oldiSpl);
            }
        }
        return validLevel;
    }

    /**
     * 0 and 255 mean no value and give a single space; otherwise the byte is cast to a char and
     * cleaned, falling back to a space when nothing is left. getOldiEst follows the same rule.
     */
    public String getOldiCrc() {
        if (oldiSection == null || oldiSection.getCrc() == 0 || oldiSection.getCrc() == 255) {
            return String.valueOf(' ');
        }
        String oldiS = String.valueOf((char) oldiSection.getCrc());
        String value = Utils.removeNotValidChar(oldiS);
        if (value.trim().length() == 0) {
            value = String.valueOf(' ');
        }

        return value;
    }

    public String getOldiEst() {
        if (oldiSection == null || oldiSection.getEst() == 0 || oldiSection.getEst() == 255) {
            return String.valueOf(' ');
        }
        String oldiS = String.valueOf((char) oldiSection.getEst());
        String value = Utils.removeNotValidChar(oldiS);
        if (value.trim().length() == 0) {
            value = String.valueOf(' ');
        }

        return value;
    }

    public void setStarJunctionPoint(String pointName) {
        this.starJunctionPoint = pointName;
    }

    public String getStarJunctionPoint() {
        return this.starJunctionPoint;
    }

    public void setSidJunctionPoint(String pointName) {
        this.sidJunctionPoint = pointName;
    }

    public String getSidJunctionPoint() {
        return this.sidJunctionPoint;
    }

    public void setExitFir(int exitFir) {
        this.exitFir = exitFir;
    }

    public int getExitFir() {
        return this.exitFir;
    }

    /**
     * Reads the exit FIR flag from the object set by setFlight, using ABSENT_INT when the flag is
     * missing, and is true only for 1; it throws if setFlight was never called.
     */
    public Boolean iAmLastSector() {
        return Utils.getUsiValue(flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().hasExitFir(),
                flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().getExitFir(),
                FlightDbItem.ABSENT_INT.intValue()) == 1;
    }

    public void setEntryFir(int entryFir) {
        this.entryFir = entryFir;
    }

    public int getEntryFir() {
        return this.entryFir;
    }

    /**
     * True for an entry FIR flag of 1 or 0; iAmFirstSectorOnly below accepts only 1.
     */
    public Boolean iAmFirstSector() {
        return Utils.getUsiValue(flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().hasEntryFir(),
                flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().getEntryFir(),
                FlightDbItem.ABSENT_INT.intValue()) == 1 ||
                Utils.getUsiValue(flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().hasEntryFir(),
                        flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().getEntryFir(),
                        FlightDbItem.ABSENT_INT.intValue()) == 0;
    }

    public Boolean iAmFirstSectorOnly() {
        return Utils.getUsiValue(flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().hasEntryFir(),
                flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().getEntryFir(),
                FlightDbItem.ABSENT_INT.intValue()) == 1;
    }

    // check if the Flight has coordination Xfl over Oldi
    private Boolean isOldiXflCoordInForce() {
        return isOldiXflCout() || isOldiXflCin();
    }

    /**
     * The XFL, RTI-in, TIP-out and RRQ-in checks use the transmitted quadruple with iAmLastSector;
     * the PEL, RTI-out, TIP-in and RRQ-out checks use the received quadruple with the entryFir
     * field from setEntryFir.
     */
    public Boolean isOldiXflCout() {
        return iAmLastSector() && Utils.isPresentInTable(getOldiTraQuadrupla(), FlightConstants.OLDI_FIR_OUT_COUT_Table);
    }

    public Boolean isOldiXflCin() {
        return iAmLastSector() && Utils.isPresentInTable(getOldiTraQuadrupla(), FlightConstants.OLDI_FIR_OUT_CIN_Table);
    }

    // check if the Flight has coordination Pel over Oldi
    private Boolean isOldiPelCoordInForce() {
        return isOldiPelCout() || isOldiPelCin();
    }

    public Boolean isOldiPelCout() {
        return getEntryFir() == 1 && Utils.isPresentInTable(getOldiRecQuadrupla(), FlightConstants.OLDI_FIR_IN_COUT_Table);
    }

    /**
     * Also requires the raw status to be AIS, HAND_REC or TENTATIVE.
     */
    public Boolean isOldiPelCin() {
        return getEntryFir() == 1 && Utils.isPresentInTable(getOldiRecQuadrupla(), FlightConstants.OLDI_FIR_IN_CIN_Table)
                && (mts == Mts.AIS_STATUS || mts == Mts.HAND_REC_STATUS || mts == Mts.TENTATIVE_STATUS);
    }

    /**
     * Groups the detailed XFL states into display drawings; READYLAM depends on the COO drawing
     * value, ALERT for 11 and DEFAULT for anything else.
     */
    public Drawing getBcvXflDrawing() {
        switch (xflDrawing) {
            case XFL_NOTACK_CASE:
            case XFL_PHONE_PROPOSED_CASE:
                return Drawing.PROPOSED;
            case XFL_MODIFY_CASE:
            case XFL_OLDI_MODIFY_CASE:
                return Drawing.MODIFY;
            case XFL_LAM_NOTACK_CASE:
            case XFL_ALERT_CASE:
            case XFL_ALERT_TO_PHONE_CASE:
                return Drawing.ALERT;
            case XFL_ALLTOSEND_CASE:
            case XFL_NON_OLDI_WARNING_CASE:
                return Drawing.WARNING;
            case XFL_READYLAM_CASE:
                int drawXFL = getCooRem();
                if (drawXFL == 6) {
                    return Drawing.DEFAULT;
                } else if (drawXFL == 11) {
                    return Drawing.ALERT;
                } else {
                    return Drawing.DEFAULT;
                }
            default:
                return Drawing.DEFAULT;
        }
    }

    /**
     * PEL modify cases map to PROPOSED and PEL not-ack to MODIFY, the reverse pairing of the XFL
     * mapping above.
     */
    public Drawing getBcvPelDrawing() {
        switch (pelDrawing) {
            case PEL_MODIFY_CASE:
            case PEL_OLDI_MODIFY_CASE:
                return Drawing.PROPOSED;
            case PEL_NOTACK_CASE:
                return Drawing.MODIFY;
            case PEL_LAM_NOACK_CASE:
                return Drawing.ALERT;
            case PEL_NON_OLDI_WARNING_CASE:
                return Drawing.WARNING;
            default:
                return Drawing.DEFAULT;
        }
    }

    public void setXrqSection(XrqSectionT value) {
        this.xrqSection = value;
    }

    public String getXrqLev1() {
        // 65535 marks an absent level and gives an empty string, as does a missing section; the
        // other three level getters use the same rule.
        if (xrqSection == null || xrqSection.getLev1() == 65535) {
            return "";
        }
        return String.valueOf(xrqSection.getLev1());
    }

    public String getXrqOldLev1() {
        if (xrqSection == null || xrqSection.getOldLev1() == 65535) {
            return "";
        }
        return String.valueOf(xrqSection.getOldLev1());
    }

    public String getXrqLev2() {
        if (xrqSection == null || xrqSection.getLev2() == 65535) {
            return "";
        }
        return String.valueOf(xrqSection.getLev2());
    }

    public String getXrqOldLev2() {
        if (xrqSection == null || xrqSection.getOldLev2() == 65535) {
            return "";
        }
        return String.valueOf(xrqSection.getOldLev2());
    }

    public String getXrqPn1() {
        if (xrqSection == null || xrqSection.getPn1() == null) {
            return "";
        }
        return xrqSection.getPn1().trim();
    }

    public String getXrqPn2() {
        if (xrqSection == null || xrqSection.getPn2() == null) {
            return "";
        }
        return xrqSection.getPn2().trim();
    }

    public Integer getXrqTime() {
        if (xrqSection == null) {
            return 0;
        }
        return xrqSection.getXrqTime();
    }

    public int getXrqXus() {
        if (xrqSection == null) {
            return -1;
        }
        return xrqSection.getXus();
    }

    public int getXrqXds() {
        if (xrqSection == null) {
            return -1;
        }
        return xrqSection.getXds();
    }

    public XrqStatus getXrqStatus() {
        if (xrqSection == null) {
            return XrqStatus.NULL;
        }

        return XrqStatus.fromValue(xrqSection.getStatus());
    }

    public String getXrqMsgType() {
        if (xrqSection == null) {
            return "";
        }
        return String.valueOf(xrqSection.getMsgType());
    }

    public Integer getXrqMaskUds() {
        if (xrqSection == null) {
            return SectorType.NO_SECTOR_RULE.value();
        }
        return xrqSection.getMaskUds();
    }

    /**
     * CONTROLLED, AIS, or TENTATIVE with COF not received count as upstream; every other status is
     * downstream.
     */
    public SectorType getXrqSectorType() {

        if ((mts == Mts.CONTROLLED_STATUS)
                || (mts == Mts.AIS_STATUS)
                || (mts == Mts.TENTATIVE_STATUS && csDrawing == CsDrawing.CS_COF_NOT_RECEIVED)) {
            return SectorType.UPSTREAM;
        }
        return SectorType.DOWNSTREAM;
    }

    public void setXrqCoordInForce(boolean value) {
        this.isXrqCoordInForce = value;
    }

    public boolean isXrqCoordInForce() {
        return isXrqCoordInForce;
    }

    /**
     * With an XRQ coordination in force the mask comes from the section, otherwise from the sector
     * type value.
     */
    public Integer getXrqCoordMaskUds() {
        Integer xrqMaskUds;
        if (isXrqCoordInForce()) {
            xrqMaskUds = getXrqMaskUds();
        } else {
            xrqMaskUds = getXrqSectorType().value();
        }
        return xrqMaskUds;
    }

    /**
     * Tests bit value 2 of the spare mask: 3 gives true, 1 gives false.
     */
    public boolean isOldiModality() {
        if (xrqSection == null) {
            return false;
        }
        int spare = xrqSection.getMaskSpare();
        return (spare & 2) != 0;
    }

    // check if the Flight has coordination Xrq over Oldi
    private Boolean isOldiXrqCoordInForce() {
        return isOldiXrqCout() || isOldiXrqCin();
    }

    /**
     * Both XRQ checks apply only in OLDI modality and look up the MOOS and MIOS strings, each in
     * its own table.
     */
    public Boolean isOldiXrqCout() {
        if (isOldiModality()) {
            return Utils.isPresentInTable(getMoos(), FlightConstants.OLDI_FIR_OUT_XRQ_COUT_Table) ||
                    Utils.isPresentInTable(getMios(), FlightConstants.OLDI_FIR_IN_XAP_COUT_Table);
        }
        return false;
    }

    public Boolean isOldiXrqCin() {
        if (isOldiModality()) {
            return Utils.isPresentInTable(getMios(), FlightConstants.OLDI_FIR_IN_XRQ_CIN_Table) ||
                    Utils.isPresentInTable(getMoos(), FlightConstants.OLDI_FIR_OUT_XAP_CIN_Table);
        }
        return false;
    }

    public String getMios() {
        return mios;
    }

    public void setMios(String mios) {
        this.mios = mios;
    }

    public String getMoos() {
        return moos;
    }

    public void setMoos(String moos) {
        this.moos = moos;
    }

    public String getMiosWarning() {
        return miosWarning;
    }

    public void setMiosWarning(String miosWarning) {
        this.miosWarning = miosWarning;
    }

    public String getMoosWarning() {
        return moosWarning;
    }

    public void setMoosWarning(String moosWarning) {
        this.moosWarning = moosWarning;
    }

    public int getMiosColor() {
        return miosColor;
    }

    public void setMiosColor(int miosColor) {
        this.miosColor = miosColor;
    }

    public int getMoosColor() {
        return moosColor;
    }

    public void setMoosColor(int moosColor) {
        this.moosColor = moosColor;
    }


    public void setAbiNoRoute(int value) {
        this.anr = value;
    }

    public int getAbiNoRoute() {
        return anr;
    }

    public Boolean isAbiNoRoute() {
        return anr == 1;
    }

    public FlightTime getSelTime() {
        return selTime;
    }

    public void setSelTime(int value) {
        this.selTime = new FlightTime(value, true);
    }

    /**
     * csi selects the current code, 1 PSSR, 2 ASSR, 3 NSSR; getFssr shifts the same choice one
     * step, 1 ASSR and 2 NSSR. Other values give empty strings.
     */
    public String getCssr() {
        switch (csi) {
            case 1:
                return pssr;
            case 2:
                return assr;
            case 3:
                return nssr;
            default:
                return "";
        }
    }

    public String getFssr() {
        switch (csi) {
            case 1:
                return assr;
            case 2:
                return nssr;
            default:
                return "";
        }
    }

    public void setSuaCdr(SuaCdrT suaCdr) {
        this.suaCdr = suaCdr;
    }

    public SuaCdrT getSuaCdr() {
        return suaCdr;
    }

    /**
     * The text "0" counts as no violated area and gives empty, which also leaves IS_SUA empty.
     */
    public String getViolSuaName() {
        if (suaCdr == null || suaCdr.getViolSuaName() == null) {
            return "";
        }
        String suaStr = Utils.byteArrayToStringUTF8(suaCdr.getViolSuaName()).trim();

        if (suaStr.equals("0")) {
            return "";
        }
        return suaStr;
    }

    public int getSuaType() {
        if (suaCdr == null) {
            return -1;
        }
        return suaCdr.getSuaType();
    }

    public short getRonIndex() {
        return ronIndex;
    }

    public void setRonIndex(short ronIndex) {
        this.ronIndex = ronIndex;
    }

    public String getOrderName() {
        return this.orderName;
    }

    public void setOrderName(String string) {
        this.orderName = string;
    }

    public String getOrderValue() {
        return this.orderValue;
    }

    public void setOrderValue(String string) {
        this.orderValue = string;
    }

    public void setWcp(int value) {
        this.wcp = value;
    }

    public int getWcp() {
        return wcp;
    }

    public void setMcp(int value) {
        this.mcp = value;
    }

    public int getMcp() {
        return mcp;
    }

    /**
     * COO only in the last sector with the XFL alert drawing; it calls iAmLastSector, so setFlight
     * must have run.
     */
    public String getXflAlert() {
        if (iAmLastSector() && xflDrawing == XflDrawing.XFL_ALERT_CASE) {
            return "COO";
        }
        return "";
    }

    public int getPhd() {
        return phd;
    }

    public void setPhd(int phd) {
        this.phd = phd;
    }

    public int getPas() {
        return pas;
    }

    public void setPas(int pas) {
        this.pas = pas;
    }

    public int getPfl() {
        return pfl;
    }

    public void setPfl(int pfl) {
        this.pfl = pfl;
    }

    public String getPdc() {
        return pdc;
    }

    public void setPdc(String pdc) {
        if(pdc==null) {
            pdc="";
        }
        this.pdc = pdc.trim();
    }

    public int getPsfl() {
        return psfl;
    }

    public void setPsfl(int psfl) {
        this.psfl = psfl;
    }

    public short getPrt() {
        return prt;
    }

    public void setPrt(short prt) {
        this.prt = prt;
    }

    public int getPsr() {
        return psr;
    }

    public void setPsr(int psr) {
        this.psr = psr;
    }

    public Boolean getCpb() {
        return cpb;
    }

    public void setCpb(Boolean value) {
        this.cpb = value;
    }

    public ArrayList<CoordId> getOldiCoordInForce() {
        return oldiCoordInForce;
    }

    // this method check if there is one or more Oldi Coordination in force;
    // field oldiCoordInForce is filled on check.
    // return true if there is at least an Oldi Coordination in force
    public boolean checkOldiCoordInForce() {
        // Ids are added in the order XFL, PEL, XRQ, RTI, TIP, RRQ; several checks call
        // iAmLastSector, so setFlight must have run.
        oldiCoordInForce.clear();
        if (isOldiXflCoordInForce()) {
            oldiCoordInForce.add(CoordId.OLDI_XFL_COORD_ID);
        }
        if (isOldiPelCoordInForce()) {
            oldiCoordInForce.add(CoordId.OLDI_PEL_COORD_ID);
        }
        if (isOldiXrqCoordInForce()) {
            oldiCoordInForce.add(CoordId.XRQ_COORD_ID);
        }
        if (isOldiRtiCoordInForce()) {
            oldiCoordInForce.add(CoordId.OLDI_RTI_COORD_ID);
        }
        if (isOldiTipCoordInForce()) {
            oldiCoordInForce.add(CoordId.OLDI_TIP_COORD_ID);
        }
        if (isOldiRrqCoordInForce()) {
            oldiCoordInForce.add(CoordId.OLDI_RRQ_COORD_ID);
        }

        return !oldiCoordInForce.isEmpty();
    }

    // check if the Flight has coordination Rti over Oldi
    private Boolean isOldiRtiCoordInForce() {
        return isOldiRtiCout() || isOldiRtiCin();
    }

    public Boolean isOldiRtiCout() {
        return getEntryFir() == 1 && Utils.isPresentInTable(getOldiRecQuadrupla(), FlightConstants.OLDI_FIR_IN_RTI_COUT_Table);
    }

    public Boolean isOldiRtiCin() {
        return iAmLastSector() && Utils.isPresentInTable(getOldiTraQuadrupla(), FlightConstants.OLDI_FIR_OUT_RTI_CIN_Table);
    }

    // check if the Flight has coordination Tip over Oldi
    private Boolean isOldiTipCoordInForce() {
        return isOldiTipCout() || isOldiTipCin();
    }

    public Boolean isOldiTipCout() {
        return iAmLastSector() && Utils.isPresentInTable(getOldiTraQuadrupla(), FlightConstants.OLDI_FIR_OUT_TIP_COUT_Table);
    }

    public Boolean isOldiTipCin() {
        return getEntryFir() == 1 && Utils.isPresentInTable(getOldiRecQuadrupla(), FlightConstants.OLDI_FIR_IN_TIP_CIN_Table);
    }

    // check if the Flight has coordination Rrq over Oldi
    private Boolean isOldiRrqCoordInForce() {
        return isOldiRrqCout() || isOldiRrqCin();
    }

    public Boolean isOldiRrqCout() {
        return getEntryFir() == 1 && Utils.isPresentInTable(getOldiRecQuadrupla(), FlightConstants.OLDI_FIR_IN_RRQ_COUT_Table);
    }

    public Boolean isOldiRrqCin() {
        return iAmLastSector() && Utils.isPresentInTable(getOldiTraQuadrupla(), FlightConstants.OLDI_FIR_OUT_RRQ_CIN_Table);
    }

    public char getRiif() {
        return riif;
    }

    public String getRiifExt() {
        return riifExt;
    }

    /**
     * Looks for a relIndTable entry whose first character is the given char; on a match riif keeps
     * that char and riifExt the whole entry, otherwise both reset to a space and an empty string.
     * setRiof follows the same rule.
     */
    public void setRiif(char riif) {
        this.riif = ' ';
        this.riifExt = "";
        int relIndTableSize = FlightDefaultDBConstants.relIndTable.length;
        boolean found = false;
        for (int i = 0; i < relIndTableSize && !found; i++) {
            if (FlightDefaultDBConstants.relIndTable[i].charAt(0) == riif) {
                this.riifExt = FlightDefaultDBConstants.relIndTable[i];
                this.riif = riif;
                found = true;
            }
        }
    }

    public char getRiof() {
        return riof;
    }

    public String getRiofExt() {
        return riofExt;
    }

    public void setRiof(char riof) {
        this.riof = ' ';
        this.riofExt = "";
        int relIndTableSize = FlightDefaultDBConstants.relIndTable.length;
        boolean found = false;
        for (int i = 0; i < relIndTableSize && !found; i++) {
            if (FlightDefaultDBConstants.relIndTable[i].charAt(0) == riof) {
                this.riofExt = FlightDefaultDBConstants.relIndTable[i];
                this.riof = riof;
                found = true;
            }
        }
    }

    public int getInbRRQLevel() {
        return inbRRQLevel;
    }

	/**
	 * @param inbRRQLevel
	 *            the inbRRQLevel to set
	 */
	public void setInbRRQLevel(int inbRRQLevel) {
		this.inbRRQLevel = inbRRQLevel;
	}

	/**
	 * @return the outRRQLevel
	 */
	public int getOutRRQLevel() {
		return outRRQLevel;
	}

	/**
	 * @param outRRQLevel
	 *            the outRRQLevel to set
	 */
	public void setOutRRQLevel(int outRRQLevel) {
		this.outRRQLevel = outRRQLevel;
	}

	/**
	 * @return the fts
	 */
	public int getFts() {
		return fts;
	}

	/**
	 * @param fts
	 *            the fts to set
	 */
	public void setFts(int fts) {
		this.fts = fts;
	}

	/**
	 * @return the eppChk
	 */
	public byte getEppChk() {
		return eppChk;
	}

	/**
	 * @param eppChk
	 *            the eppChk to set
	 */
	public void setEppChk(byte eppChk) {
		this.eppChk = eppChk;
	}

	public boolean isEppWarningPosition() {
		return ((eppChk & 0x04) == 0x04);
	}

	public boolean isEppWarningLevel() {
		return ((eppChk & 0x10) == 0x10);
	}

	public boolean isEppWarningTime() {
		boolean ret = false;
		if ((eppChk & 0x08) == 0x08) {
			ret = true;
		}
		return ret;
	}

	/**
	 * @param infofl
	 *            the infofl to set
	 */
	public void setInfofl(int infofl) {
		this.infofl = infofl;
	}

	public boolean getHld() {
		// True only when the HLD mask applied to infofl yields exactly 0x80.
		return (infofl & InfoflType.HLD.value()) == 0x80;
	}

	/**
	 * @return the nts
	 */
	public Mts getNts() {
		return nts;
	}

	/**
	 * @param nts
	 *            the nts to set
	 */
	public void setNtsValue(int nts) {
		// Uses the same Mts values as the tracking status but leaves the template unchanged.
		this.nts = Mts.fromValue(nts);
	}

	/**
	 * @return whether the CPDLC connection status counts as connected
	 */
	public boolean isCPDLCconnected() {
		// Connection status values 0, 4, 9 and 10 count as not connected; any other value counts
		// as connected.
		return (this.ccs != 0) && (this.ccs != 4) && (this.ccs != 9) && (this.ccs != 10);
	}

	/**
	 * @return the vaw
	 */
	public boolean isVaw() {
		return vaw;
	}

	/**
	 * @param b
	 *            any non-zero value sets the vaw
	 */
	public void setVaw(byte b) {
		// Any non-zero byte sets the flag.
		this.vaw = !(b == 0);
	}

	/**
	 * Joins the points not yet overflown: type G adds its DMS text, F and X add the point name,
	 * and any other type adds only a separator. Example: a G point, an F point and then an
	 * overflown X point give the DMS text, a space and the F name.
	 */
	public String getToOverflyRoute() {
		StringBuilder toOverflyRoute = new StringBuilder();

		for (int i = 0; i < trajectoryPointNumber; i++) {
			if (point[i] != null) {
				if (!point[i].isOverflownState()) {
					String pointType = (point[i].getPointType()).trim();
					if (pointType.equalsIgnoreCase("G")) {
						toOverflyRoute.append((point[i].getDMS()).trim());
					} else if (pointType.equalsIgnoreCase("F") || pointType.equalsIgnoreCase("X")) {
						toOverflyRoute.append((point[i].getPointName()).trim());
					}
					toOverflyRoute.append(" ");
				}
			}
		}
		return toOverflyRoute.toString().trim();
	}

	/**
	 * @return the assignHDG
	 */
	public int getAssignHDG() {
		return assignHDG;
	}

	/**
	 * @param assignHDG
	 *            the assignHDG to set
	 */
	public void setAssignHDG(int assignHDG) {
		this.assignHDG = assignHDG;
	}

	/**
	 * @return the sptPointSection
	 */
	public ArrayList<TrajItemT> getPointSection() {
		return sptPointSection;
	}

	/**
	 * @param sptPointSection
	 *            the sptPointSection to set
	 */
	public void setPointSection(ArrayList<TrajItemT> sptPointSection) {
		this.sptPointSection = sptPointSection;
	}

	/**
	 * The maximum is updated only for a non-null array; computeSpecialPointType does nothing while
	 * the array is null or the maximum is 0.
	 */
	public void setPointIndex(byte[] sptPointIndex, int sptPointIndexMax) {
		this.sptPointIndex = sptPointIndex;
		if (sptPointIndex != null) {
			this.sptPointIndexMax = sptPointIndexMax;
		}
	}

	/**
	 * Array position i is the SpecialPointType value and the byte is the trajectory index; indexes
	 * below 0, at or beyond trajectoryPointNumber, or equal to 255 are skipped. Each valid index
	 * tags its point and, for INB, OUT, COP_INB, COP_OUT, FST and SND, copies the point name into
	 * the matching fix field. The points and their count must be set first, with a point present
	 * at every valid index.
	 */
	public void computeSpecialPointType() {

		if ((sptPointIndex == null) || (sptPointIndexMax == 0)) {
			return;
		}
		for (int i = 0; i < sptPointIndex.length; i++) {
			int index = sptPointIndex[i];
			if ((index < 0) || (index >= trajectoryPointNumber) || (index == 255)) {
				continue;
			}
			SpecialPointType spt = SpecialPointType.fromValue(i);
			this.point[index].setSpecialPointType(spt);

			if (spt == SpecialPointType.INB) {
				setInboundFix(this.point[index].getPointName());
			}
			if (spt == SpecialPointType.OUT) {
				setOutboundFix(this.point[index].getPointName());
			}
			if (spt == SpecialPointType.COP_INB) {
				setCopInBoundFix(this.point[index].getPointName());
			}
			if (spt == SpecialPointType.COP_OUT) {
				setCopOutBoundFix(this.point[index].getPointName());
			}
			if (spt == SpecialPointType.FST) {
				setFSTFix(this.point[index].getPointName());
			}
			if (spt == SpecialPointType.SND) {
				setSNDFix(this.point[index].getPointName());
			}
		}
	}

	public String getOutboundFix() {
		return outboundFix;
	}

	public void setOutboundFix(String outboundFix) {
		this.outboundFix = outboundFix;
	}

	public String getInboundFix() {
		return inboundFix;
	}

	public void setInboundFix(String inboundFix) {
		this.inboundFix = inboundFix;
	}

	public void setCopInBoundFix(String fix) {
		this.copInBoundFix = fix;
	}

	public void setCopOutBoundFix(String fix) {
		this.copOutBoundFix = fix;
	}

	/**
	 * Returns the stored index for a special point type as text, empty when no index array is set,
	 * the array is too short for that type, or the byte is 255.
	 */
	public String getSptPointId(SpecialPointType spt) {
		String sptPointId = "";
		int sptPos = spt.value();
		if ((this.sptPointIndex != null) && (this.sptPointIndex.length > sptPos)) {
			// unsigned byte, 255 marks a missing point
			int pointId = this.sptPointIndex[sptPos] & 0xFF;
			if (pointId != 255) {
				sptPointId = String.valueOf(pointId);
			}
		}
		return sptPointId;
	}

	public String getIFixId() {
		return getSptPointId(SpecialPointType.INB);
	}

	public String getIFixCopIn() {
		return getSptPointId(SpecialPointType.COP_INB);
	}

	public String getIFixCopOut() {
		return getSptPointId(SpecialPointType.COP_OUT);
	}

	public String getOFixId() {
		return getSptPointId(SpecialPointType.OUT);
	}

	public String getFSTFixSecId() {
		return getSptPointId(SpecialPointType.FST);
	}

	public String getSNDFixSecId() {
		return getSptPointId(SpecialPointType.SND);
	}

	/**
	 * Only flights with an arrival runway get a value. It finds the last point of the leading run
	 * whose sop is the own position and returns the ETO of the point after it, or of the final
	 * point when the first point is not own. Example: sops 7, 7, 9 with own 7 give the ETO of
	 * point 2. A run covering the whole trajectory gives 0. Null slots are skipped, and the result
	 * is also stored as text.
	 */
	public int calculateExitTimeFromSector() {

		int appoExitTime = 0;

		if (!this.arrRWYStr.equals("")) {

			boolean endLoop = false;
			int mySop = ConfigurationDataBlackBoard.getOwnp();

			int appoExitElement = -1;
			for (int i = 0; (i < trajectoryPointNumber) && !endLoop; i++) {

				if (point[i] != null) {
					if (point[i].getSop() == mySop) {
						appoExitElement = i;
					} else {
						endLoop = true;
					}
				}
			}

			if (appoExitElement >= 0) {
				appoExitTime = getExtimateTimeOverPoint(appoExitElement + 1);
			} else {
				appoExitTime = getExtimateTimeOverPoint(trajectoryPointNumber - 1);
			}
		}
		setExitTimeFromSector(String.valueOf(appoExitTime));
		return appoExitTime;
	}

	/**
	 * Returns 0 for positions outside the trajectory or for empty slots.
	 */
	private int getExtimateTimeOverPoint(int pos) {

		int resTime = 0;
		if ((pos >= 0) && (pos < trajectoryPointNumber)) {
			// search the position on the point
			if (point[pos] != null) {
				resTime = point[pos].getExtimateTimeOverPoint();
			}
		}
		return resTime;
	}

	public String getExitTimeFromSector() {
		return exitTimeFromSector;
	}

	public void setExitTimeFromSector(String appoValue) {
		this.exitTimeFromSector = appoValue;
	}

	public int getGeoMarkerDefaultDistance() {
		return geoMarkerDefaultDistance;
	}

	public void setGeoMarkerDefaultDistance(int geoMarkerDefaultDistance) {
		this.geoMarkerDefaultDistance = geoMarkerDefaultDistance;
	}

	public int getGeoMarkerUpdateDistance() {
		return geoMarkerUpdateDistance;
	}

	public void setGeoMarkerUpdateDistance(int geoMarkerUpdateDistance) {
		this.geoMarkerUpdateDistance = geoMarkerUpdateDistance;
	}

	public int getGeoMarkerOwnp() {
		return geoMarkerOwnp;
	}

	public void setGeoMarkerOwnp(int ownpMarker) {
		this.geoMarkerOwnp = ownpMarker;
	}

	public short getGeoMarkerStatus() {
		return geoMarkerStatus;
	}

	public void setGeoMarkerStatus(short geoMarkerStatus) {
		this.geoMarkerStatus = geoMarkerStatus;
	}

	public int getGeoMarkerAlarm() {
		return geoMarkerAlarm;
	}

	public void setGeoMarkerAlarm(int alarm) {
		this.geoMarkerAlarm = alarm;
	}

	public int getGeoMarkerFlag() {
		return geoMarkerFlag;
	}

	public void setGeoMarkerFlag(int geoMarkerFlag) {
		this.geoMarkerFlag = geoMarkerFlag;
	}

	public int getGeoMarkerNotPrior() {
		return geoMarkerNotPrior;
	}

	public void setGeoMarkerNotPrior(int geoMarkerNotPrior) {
		this.geoMarkerNotPrior = geoMarkerNotPrior;
	}

	public int getGeoMarkerConflictId() {
		return geoMarkerConflictId;
	}

	public void setGeoMarkerConflictId(int geoMarkerConflictId) {
		this.geoMarkerConflictId = geoMarkerConflictId;
	}

	private AlarmFlagStr snetMaskSettings = null;

	private boolean isSnetAlarmStcaEnable = false;
	private boolean isSnetAlarmMsawEnable = false;
	private boolean isSnetAlarmDaiwEnable = false;
	private boolean isSnetAlarmApamEnable = false;
	private boolean isNtzAlarmEnable = false;

	private HDIFlightNotify myUsi;
	private short orderId = 0;

	private boolean noApmAlarm = false;

	/*
	 * ADL Message type
	 */
	private int tgo = 0; // Takeoff time
	private String txFDir = "";
	private int bfs = 0;
	private int bfr = 0;
	private int cfr = 0;
	private byte tfs = 0;
	private byte tfr = 0;
	private boolean hasPnt = false;
	private int cfd = 0;

	public AlarmFlagStr getSnetMaskSettings() {
		return snetMaskSettings;
	}

	/**
	 * With a mask, each filter flag changes only when the mask carries that field, so missing
	 * fields keep their earlier value, and NTZ is not part of the mask. A null mask clears all
	 * five flags.
	 */
	public void setSnetMaskSettings(AlarmFlagStr alarmFlagStr) {
		this.snetMaskSettings = alarmFlagStr;
		if (alarmFlagStr != null) {
			if (alarmFlagStr.hasStca()) {
				this.isSnetAlarmStcaEnable = (alarmFlagStr.getStca() == 1);
			}
			if (alarmFlagStr.hasMsaw()) {
				this.isSnetAlarmMsawEnable = (alarmFlagStr.getMsaw() == 1);
			}
			if (alarmFlagStr.hasDaiw()) {
				this.isSnetAlarmDaiwEnable = (alarmFlagStr.getDaiw() == 1);
			}
			if (alarmFlagStr.hasApam()) {
				this.isSnetAlarmApamEnable = (alarmFlagStr.getApam() == 1);
			}
		} else {
			this.setIsSnetStca(false);
			this.setIsSnetMsaw(false);
			this.setIsSnetDaiw(false);
			this.setIsSnetApam(false);
			this.setNtzAlarmEnable(false);
		}

	}

	public boolean getIsSnetAlarmStcaEnable() {
		return isSnetAlarmStcaEnable;
	}

	public void setIsSnetStca(boolean isSnetStca) {
		this.isSnetAlarmStcaEnable = isSnetStca;
	}

	public boolean getIsSnetMsaw() {
		return isSnetAlarmMsawEnable;
	}

	public void setIsSnetMsaw(boolean isSnetMsaw) {
		this.isSnetAlarmMsawEnable = isSnetMsaw;
	}

	public boolean getIsSnetDaiw() {
		return isSnetAlarmDaiwEnable;
	}

	public void setIsSnetDaiw(boolean isSnetDaiw) {
		this.isSnetAlarmDaiwEnable = isSnetDaiw;
	}

	public boolean getIsSnetApam() {
		return isSnetAlarmApamEnable;
	}

	public void setIsSnetApam(boolean isSnetApam) {
		this.isSnetAlarmApamEnable = isSnetApam;
	}

	public boolean isNtzAlarmEnable() {
		return isNtzAlarmEnable;
	}

	public void setNtzAlarmEnable(boolean isNtzAlarmEnable) {
		this.isNtzAlarmEnable = isNtzAlarmEnable;
	}

	public void setEime(ExtOldiImeSection oldiIme) {
		oldiImeSection = oldiIme;
	}

	public ExtOldiImeSection getEime() {
		return oldiImeSection;
	}

	public void setEome(ExtOldiOmeSection oldiOme) {
		oldiOmeSection = oldiOme;
	}

	public ExtOldiOmeSection getEome() {
		return oldiOmeSection;
	}

	/**
	 * BPNT values fall back to 0 when the section or the field is missing; getEome_Tip needs BTIP
	 * present and equal to 1.
	 */
	public long getEime_point_Out_Oldi() {
		if ((getEime() != null) && getEime().hasBPNT()) {
			return getEime().getBPNT();
		} else {
			return 0;
		}
	}

	public long getEome_point_Out_Oldi() {
		if ((getEome() != null) && getEome().hasBPNT()) {
			return getEome().getBPNT();
		} else {
			return 0;
		}
	}

	public boolean getEome_Tip() {
		if (getEome() != null) {
			return (getEome().hasBTIP() && getEome().getBTIP() == 1);
		} else {
			return false;
		}
	}

	public int getScdds() {
		return scdds;
	}

	public void setScdds(int scdds) {
		this.scdds = scdds;
	}

	public int getVcuds() {
		return vcuds;
	}

	public void setVcuds(int vcuds) {
		this.vcuds = vcuds;
	}

	public int getVcdds() {
		return vcdds;
	}

	public void setVcdds(int vcdds) {
		this.vcdds = vcdds;
	}

	public int getScuds() {
		return scuds;
	}

	public void setScuds(int scuds) {
		this.scuds = scuds;
	}

	public int getCmuds() {
		return cmuds;
	}

	public void setCmuds(int cmuds) {
		this.cmuds = cmuds;
	}

	public int getTcuds() {
		return tcuds;
	}

	public void setTcuds(int tcuds) {
		this.tcuds = tcuds;
	}

	public int getRmdds() {
		return rmdds;
	}

	public void setRmdds(int rmdds) {
		this.rmdds = rmdds;
	}

	/**
	 * @return the LOF_OLM
	 */
	public String getLOF_OLM() {
		return LOF_OLM;
	}

	/**
	 * @param lOF_OLM
	 *            the LOF_OLM to set
	 */
	public void setLOF_OLM(String lOF_OLM) {
		LOF_OLM = lOF_OLM;
	}

	/**
	 * @return the LOF_OLS
	 */
	public String getLOF_OLS() {
		return LOF_OLS;
	}

	/**
	 * @param lOF_OLS
	 *            the LOF_OLS to set
	 */
	public void setLOF_OLS(String lOF_OLS) {
		LOF_OLS = lOF_OLS;
	}

	/**
	 * @return the LOF_OIM
	 */
	public String getLOF_OIM() {
		return LOF_OIM;
	}

	/**
	 * @param lOF_OIM
	 *            the LOF_OIM to set
	 */
	public void setLOF_OIM(String lOF_OIM) {
		LOF_OIM = lOF_OIM;
	}

	/**
	 * @return the LOF_OIS
	 */
	public String getLOF_OIS() {
		return LOF_OIS;
	}

	/**
	 * @param lOF_OIS
	 *            the LOF_OIS to set
	 */
	public void setLOF_OIS(String lOF_OIS) {
		LOF_OIS = lOF_OIS;
	}

	/**
	 * @return the NAN_OLM
	 */
	public String getNAN_OLM() {
		return NAN_OLM;
	}

	/**
	 * @param nAN_OLM
	 *            the NAN_OLM to set
	 */
	public void setNAN_OLM(String nAN_OLM) {
		NAN_OLM = nAN_OLM;
	}

	/**
	 * @return the NAN_OLS
	 */
	public String getNAN_OLS() {
		return NAN_OLS;
	}

	/**
	 * @param nAN_OLS
	 *            the NAN_OLS to set
	 */
	public void setNAN_OLS(String nAN_OLS) {
		NAN_OLS = nAN_OLS;
	}

	/**
	 * @return the NAN_OIM
	 */
	public String getNAN_OIM() {
		return NAN_OIM;
	}

	/**
	 * @param nAN_OIM
	 *            the NAN_OIM to set
	 */
	public void setNAN_OIM(String nAN_OIM) {
		NAN_OIM = nAN_OIM;
	}

	/**
	 * @return the NAN_OIS
	 */
	public String getNAN_OIS() {
		return NAN_OIS;
	}

	/**
	 * @param nAN_OIS
	 *            the NAN_OIS to set
	 */
	public void setNAN_OIS(String nAN_OIS) {
		NAN_OIS = nAN_OIS;
	}

	/**
	 * @return the cdplcNextfrequency
	 */
	public String getCdplcNextfrequency() {
		return cdplcNextfrequency;
	}

	/**
	 * @param cdplcNextfrequency
	 *            the cdplcNextfrequency to set
	 */
	public void setCdplcNextfrequency(String cdplcNextfrequency) {
		this.cdplcNextfrequency = cdplcNextfrequency;
	}

	/**
	 * Kept apart from the object given to setFlight; the sector checks read only the one from
	 * setFlight.
	 */
	public void setUsi(HDIFlightNotify flight) {
		myUsi = flight;
	}

	public HDIFlightNotify getUsi() {
		return myUsi;
	}

	/**
	 * @return the isSilList
	 */
	public boolean isSilList() {
		return isSilList;
	}

	/**
	 * @param isSilList
	 *            the isSilList to set
	 */
	public void setSilList(boolean isSilList) {
		this.isSilList = isSilList;
	}

	/**
	 * @return the spX
	 */
	public int getSpX() {
		return spX;
	}

	/**
	 * @param spX
	 *            the spX to set
	 */
	public void setSpX(int spX) {
		this.spX = spX;
	}

	/**
	 * @return the spY
	 */
	public int getSpY() {
		return spY;
	}

	/**
	 * @param spY
	 *            the spY to set
	 */
	public void setSpY(int spY) {
		this.spY = spY;
	}

	/**
	 * @return the dms where the flight is going to leave the sector
	 */
	public String getDmsCoast() {
		return dmsCoast;
	}

	/**
	 * @param dmsCoast
	 *            the dms to set
	 */
	public void setDmsCoast(String dmsCoast) {
		this.dmsCoast = dmsCoast;
	}

	/**
	 * @return the latitude of the coast point where the flight is going to
	 *         leave the sector
	 */
	public double getLatitudeCoast() {
		return latitudeCoast;
	}

	/**
	 * @param latitudeCoast
	 *            the latitude to set
	 */
	public void setLatitudeCoast(double latitudeCoast) {
		this.latitudeCoast = latitudeCoast;
	}

	/**
	 * @return the longitude of the coast point where the flight is going to
	 *         leave the sector
	 */
	public double getLongitudeCoast() {
		return longitudeCoast;
	}

	/**
	 * @param longitudeCoast
	 *            the longitude to set
	 */
	public void setLongitudeCoast(double longitudeCoast) {
		this.longitudeCoast = longitudeCoast;
	}

	/**
	 * @return the cflWarningFlag
	 */
	public boolean getCflWarningFlag() {
		return cflWarningFlag;
	}

	/**
	 * @param cflWarningFlag
	 *            the cflWarningFlag to set
	 */
	public void setCflWarningFlag(boolean cflWarningFlag) {
		this.cflWarningFlag = cflWarningFlag;
	}

	/**
	 * @return the missedApproach, unless it has already been acknowledged
	 */
	public boolean getMissedApproach() {
		// Reports the missed approach only until a BB_MIS_ACK record keyed by the flight number
		// exists; getMissedApproachStr ignores the acknowledgement.
		return missedApproach && BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_MIS_ACK.name(),
				flightRecNum + "").isEmpty();
	}

	/**
	 * @param missedApproach
	 *            the missedApproach to set
	 */
	public void setMissedApproach(boolean missedApproach) {
		this.missedApproach = missedApproach;
	}

	public boolean getHeadingDeviation() {
		return headingDeviation;
	}

	public void setHeadingDeviation(boolean headingDeviation) {
		this.headingDeviation = headingDeviation;
	}

	public boolean isPotentialLevelBust() {
		return potentialLevelBust;
	}

	public void setPotentialLevelBust(boolean potentialLevelBust) {
		this.potentialLevelBust = potentialLevelBust;
	}

	public int getFirstPotentialLevelBustThr() {
		return firstPotentialLevelBustThr;
	}

	public void setFirstPotentialLevelBustThr(int firstPotentialLevelBustThr) {
		this.firstPotentialLevelBustThr = firstPotentialLevelBustThr;
	}

	public int getSecondPotentialLevelBustThr() {
		return secondPotentialLevelBustThr;
	}

	public void setSecondPotentialLevelBustThr(int secondPotentialLevelBustThr) {
		this.secondPotentialLevelBustThr = secondPotentialLevelBustThr;
	}

	public int getFirstRateClimbThr() {
		return firstRateClimbThr;
	}

	public void setFirstRateClimbThr(int firstRateClimbThr) {
		this.firstRateClimbThr = firstRateClimbThr;
	}

	public int getSecondRateClimbThr() {
		return secondRateClimbThr;
	}

	public void setSecondRateClimbThr(int secondRateClimbThr) {
		this.secondRateClimbThr = secondRateClimbThr;
	}

	public int getFirstRateDescendThr() {
		return firstRateDescendThr;
	}

	public void setFirstRateDescendThr(int firstRateDescendThr) {
		this.firstRateDescendThr = firstRateDescendThr;
	}

	public int getSecondRateDescendThr() {
		return secondRateDescendThr;
	}

	public void setSecondRateDescendThr(int secondRateDescendThr) {
		this.secondRateDescendThr = secondRateDescendThr;
	}

	public int getCflDeviationThr() {
		return cflDeviationThr;
	}

	public void setCflDeviationThr(int cflDeviationThr) {
		this.cflDeviationThr = cflDeviationThr;
	}

	public boolean getCflDeviationFlag() {
		return cflDeviationFlag;
	}

  public void setCflDeviationFlag(boolean cflDeviationFlag) {
    this.cflDeviationFlag = cflDeviationFlag;
  }

  public String getSsrCodeNotConformance() {
    return ssrCodeNotConformance;
  }

  public void setSsrCodeNotConformance(String ssrCodeNotConformance) {
    this.ssrCodeNotConformance = ssrCodeNotConformance;
  }

  public boolean isPotentialCoordinationFailure() {
    return potentialCoordinationFailure;
  }

  public void setPotentialCoordinationFailure(boolean potentialCoordinationFailure) {
    this.potentialCoordinationFailure = potentialCoordinationFailure;
  }

  public boolean isVerticalDeviationFlag() {
    return verticalDeviationFlag;
  }

  public void setVerticalDeviationFlag(boolean verticalDeviationFlag) {
    this.verticalDeviationFlag = verticalDeviationFlag;
  }

  public boolean isDepartureLabel() {
    return isDepartureLabel;
  }

  public void setDepartureLabel(boolean departureLabel) {
    isDepartureLabel = departureLabel;
  }

  public FdmSector getFdmSector() {
    return fdmSector;
  }

  public void setFdmSector(FdmSector fdmSector) {
    this.fdmSector = fdmSector;
  }

  public FdmFlightRules getFdmFlightRules() {
    return fdmFlightRules;
  }

  public void setFdmFlightRules(FdmFlightRules fdmFlightRules) {
    this.fdmFlightRules = fdmFlightRules;
  }

  public FdmFlightStatus getFdmFlightPlanStatus() {
    return fdmFlightPlanStatus;
  }

  public void setFdmFlightPlanStatus(FdmFlightStatus fdmFlightPlanStatus) {
    this.fdmFlightPlanStatus = fdmFlightPlanStatus;
  }

  public FdmFlightPlanStatus getFdmFlightStatus() {
    return fdmFlightStatus;
  }

  public void setFdmFlightStatus(FdmFlightPlanStatus fdmFlightStatus) {
    this.fdmFlightStatus = fdmFlightStatus;
  }

  public FdmPosition getFdmPosition() {
    return fdmPosition;
  }

  public void setFdmPosition(FdmPosition fdmPosition) {
    this.fdmPosition = fdmPosition;
  }

  public FdmAtcFunction getFdmAtcFunction() {
    return fdmAtcFunction;
  }

  public void setFdmAtcFunction(FdmAtcFunction fdmAtcFunction) {
    this.fdmAtcFunction = fdmAtcFunction;
  }

  public boolean isPointOutRxFlag() {
    return pointOutRxFlag;
  }

  public void setPointOutRxFlag(boolean pointOutRxFlag) {
    this.pointOutRxFlag = pointOutRxFlag;
  }

  public boolean isPointOutTxFlag() {
    return pointOutTxFlag;
  }

  public void setPointOutTxFlag(boolean pointOutTxFlag) {
    this.pointOutTxFlag = pointOutTxFlag;
  }

  public boolean isExternalPointOutRxFlag() {
    return externalPointOutRxFlag;
  }

  public void setExternalPointOutRxFlag(boolean externalPointOutRxFlag) {
    this.externalPointOutRxFlag = externalPointOutRxFlag;
  }

  public boolean isExternalPointOutTxFlag() {
    return externalPointOutTxFlag;
  }

  public void setExternalPointOutTxFlag(boolean externalPointOutTxFlag) {
    this.externalPointOutTxFlag = externalPointOutTxFlag;
  }

  public int getExternalPointOutRxStatus() {
    return externalPointOutRxStatus;
  }

  public void setExternalPointOutRxStatus(int externalPointOutRxStatus) {
    this.externalPointOutRxStatus = externalPointOutRxStatus;
  }

  public int getExternalPointOutTxStatus() {
    return externalPointOutTxStatus;
  }

  public void setExternalPointOutTxStatus(int externalPointOutTxStatus) {
    this.externalPointOutTxStatus = externalPointOutTxStatus;
  }

  public String getPointOutTxSector() {
    return pointOutTxSector;
  }

  public void setPointOutTxSector(String pointOutTxSector) {
    this.pointOutTxSector = pointOutTxSector;
  }

  public String getPointOutRxSector() {
    return pointOutRxSector;
  }

  public void setPointOutRxSector(String pointOutRxSector) {
    this.pointOutRxSector = pointOutRxSector;
  }

  public String getDateOfFlight() {
    return dateOfFlight;
  }

  public void setDateOfFlight(String dateOfFlight) {
    this.dateOfFlight = dateOfFlight;
  }

  public boolean isSpecialEsb() {
    return isSpecialEsb;
  }

  public void setSpecialEsb(boolean specialEsb) {
    isSpecialEsb = specialEsb;
  }

  public boolean isDepartureEsb() {
    return isDepartureEsb;
  }

  public void setDepartureEsb(boolean departureEsb) {
    isDepartureEsb = departureEsb;
  }

  public boolean isArrivalEsb() {
    return isArrivalEsb;
  }

  public void setArrivalEsb(boolean arrivalEsb) {
    isArrivalEsb = arrivalEsb;
  }

  public String getEsbInboundFix() {
    return esbInboundFix;
  }

  public void setEsbInboundFix(String esbInboundFix) {
    this.esbInboundFix = esbInboundFix;
  }

  public String getEsbInboundFixEto() {
    return esbInboundFixEto;
  }

  public void setEsbInboundFixEto(String esbInboundFixEto) {
    this.esbInboundFixEto = esbInboundFixEto;
  }

  public String getEsbOutboundFix() {
    return esbOutboundFix;
  }

  public void setEsbOutboundFix(String esbOutboundFix) {
    this.esbOutboundFix = esbOutboundFix;
  }

  public String getEsbOutboundFixEto() {
    return esbOutboundFixEto;
  }

  public void setEsbOutboundFixEto(String esbOutboundFixEto) {
    this.esbOutboundFixEto = esbOutboundFixEto;
  }

  public String getEsbFix1() {
    return esbFix1;
  }

  public void setEsbFix1(String esbFix1) {
    this.esbFix1 = esbFix1;
  }

  public String getEsbFix1Eto() {
    return esbFixEto1;
  }

  public void setEsbFix1Eto(String esbFix1Eto) {
    this.esbFixEto1 = esbFix1Eto;
  }

  public String getEsbFix2() {
    return esbFix2;
  }

  public void setEsbFix2(String esbFix2) {
    this.esbFix2 = esbFix2;
  }

  public String getEsbFix2Eto() {
    return esbFixEto2;
  }

  public void setEsbFix2Eto(String esbFix2Eto) {
    this.esbFixEto2 = esbFix2Eto;
  }

  public String getEsbFix3() {
    return esbFix3;
  }

  public void setEsbFix3(String esbFix3) {
    this.esbFix3 = esbFix3;
  }

  public String getEsbFix3Eto() {
    return esbFixEto3;
  }

  public void setEsbFix3Eto(String esbFix3Eto) {
    this.esbFixEto3 = esbFix3Eto;
  }

  public boolean isRtiEnabled() {
    return isRtiEnabled;
  }

  public void setRtiEnabled(boolean rtiEnabled) {
    isRtiEnabled = rtiEnabled;
  }

  public boolean isTipEnabled() {
    return isTipEnabled;
  }

  public void setTipEnabled(boolean tipEnabled) {
    isTipEnabled = tipEnabled;
  }

  public boolean isHoldingInProgress() {
    return holdingInProgress;
  }

  public void setHoldingInProgress(boolean holdingInProgress) {
    this.holdingInProgress = holdingInProgress;
  }

  /**
   * Provides the object read by iAmLastSector, iAmFirstSector and iAmFirstSectorOnly; it must be
   * set before toJson, before setMtsValue for controlled or tentative statuses, and before the
   * OLDI checks.
   */
  public void setFlight(HDIFlightNotify flight) {
    this.flight = flight;
  }

  public String getProcedure() {
    return procedure;
  }

  public void setProcedure(String procedure) {
    this.procedure = procedure;
  }

  public String getInstruction() {
    return instruction;
  }

  public void setInstruction(String instruction) {
    this.instruction = instruction;
  }

  public String getPayload() {
    return payload;
  }

  public void setPayload(String payload) {
    this.payload = payload;
  }

  public String getMissionType() {
    return missionType;
  }

  public void setMissionType(String missionType) {
    this.missionType = missionType;
  }

  public String getPilotContact() {
    return pilotContact;
  }

  public void setPilotContact(String pilotContact) {
    this.pilotContact = pilotContact;
  }

  public void setIsRpas(boolean isRpas) {
    this.isRpas = isRpas;
  }

  public String getPilotId() {
    return pilotId;
  }

  public void setPilotId(String pilotId) {
    this.pilotId = pilotId;
  }

  public int getAcf() {
    return acf;
  }

  public void setAcf(int acf) {
    this.acf = acf;
  }


  // The condition holds only while none of the status values is 4, 6 or 8
  public void setSqKCondition() {
    // Evaluated from the current status values, so it must be called after the data link status
    // setters; until then the field keeps its default true.
    sqkCondition = !(this.getTcuds() == 4 || this.getTcuds() == 6 || this.getTcuds() == 8);
    if (this.getCmuds() == 4 || this.getCmuds() == 6 || this.getCmuds() == 8) sqkCondition = false;
    if (this.getCxuds() == 4 || this.getCxuds() == 6 || this.getCxuds() == 8) sqkCondition = false;
    if (this.getVcuds() == 4 || this.getVcuds() == 6 || this.getVcuds() == 8) sqkCondition = false;
    if (this.getVcdds() == 4 || this.getVcdds() == 6 || this.getVcdds() == 8) sqkCondition = false;
    if (this.getScuds() == 4 || this.getScuds() == 6 || this.getScuds() == 8) sqkCondition = false;
    if (this.getRmdds() == 4 || this.getRmdds() == 6 || this.getRmdds() == 8) sqkCondition = false;
    if (this.getScdds() == 4 || this.getScdds() == 6 || this.getScdds() == 8) sqkCondition = false;
    if (this.getRmuds() == 4 || this.getRmuds() == 6 || this.getRmuds() == 8) sqkCondition = false;
  }

  public boolean getSqKCondition() {
    return sqkCondition;
  }

  public int getCooRem() {
    return cooDrawing.value();
  }

  /**
   * Read back by getCooRem, which getBcvXflDrawing consults in the ready-LAM case and toJson sends
   * as COO_REM.
   */
  public void setCooDrawingValue(int cooDrawing) {
    this.cooDrawing = CooDrawing.fromValue(cooDrawing);
  }

  public void setOrderId(short orderID) {
    this.orderId = orderID;
  }

  public short getOrderId() {
    return this.orderId;
  }

  public void setNoApmAlarm(boolean value) {
    this.noApmAlarm = value;
  }

  public boolean getNoApmAlarm() {
    return this.noApmAlarm;
  }

  public boolean isEnroute() {
    return isEnroute;
  }

  public void setEnroute(boolean enroute) {
    isEnroute = enroute;
  }

  /**
   * Y only when the FCK mask applied to infofl yields exactly 64.
   */
  public String getFCK() {
    String fck;
    if ((infofl & InfoflType.FCK.value()) == 64) {
      fck = "Y";
    } else {
      fck = "N";
    }
    return fck;
  }

  /**
   * The FD bits of infofl select one of eight directions, 0 for N through 7 for SO; any other
   * masked value gives an empty string.
   */
  public String getFlightDir() {
    int fd = infofl & InfoflType.FD.value();
    String flightDir = "";
    switch (fd) {
      case 0:
        flightDir = "N";
        break;
      case 1:
        flightDir = "S";
        break;
      case 2:
        flightDir = "E";
        break;
      case 3:
        flightDir = "O";
        break;
      case 4:
        flightDir = "NE";
        break;
      case 5:
        flightDir = "NO";
        break;
      case 6:
        flightDir = "SE";
        break;
      case 7:
        flightDir = "SO";
        break;
      default:
        flightDir = "";
    }

    return flightDir;
  }

  public String getMissedApproachStr() {
    String ma = "";
    if (missedApproach) ma = "MA";
    return ma;
  }

  /**
   * Clears isClearTakeOffOrder and isNewClearToLand as a side effect before deciding. Departure
   * list: pending gives DEP, active gives TAXI when the TAC event value is 2 and ACT otherwise.
   * Arrival list: active or live with template value 1 gives ARR. Neither list: CTR when en-route.
   * Anything else gives an empty string.
   */
  public String getComputeEsbType() {
    String esb_Type = "";

    isClearTakeOffOrder = false;
    isNewClearToLand = false;

    if (isDepartureList) {
      if (isPending) {
        esb_Type = "DEP";
      } else if (isActive && this.getTacEvent().value() != 2) {
        esb_Type = "ACT";
      } else if (isActive && this.getTacEvent().value() == 2) {
        esb_Type = "TAXI";
      } else {
        if (isDepartureList) {
          if (isClearTakeOffOrder) {
            esb_Type = "RWY";
          }
        }
      }
    } else if (isArrivalList) {
      if ((isActive || isLive) && this.getTemplate().value() == 1) {
        esb_Type = "ARR";
      } else if (isArrivalList && isNewClearToLand) {
        esb_Type = "RWY";
      }
    } else {
      if (this.isEnroute()) {
        esb_Type = "CTR";
      }
    }
    return esb_Type;
  }

  public boolean isFlightIsOnlyAOI() {
    return flightIsOnlyAOI;
  }

  public void setFlightIsOnlyAOI(boolean flightIsOnlyAOI) {
    this.flightIsOnlyAOI = flightIsOnlyAOI;
  }

  public boolean isArrivalListSector() {
    return isArrivalListSector;
  }

  public void setArrivalListSector(boolean arrivalListSector) {
    isArrivalListSector = arrivalListSector;
  }

  public boolean isDepartureListSector() {
    return isDepartureListSector;
  }

  public void setDepartureListSector(boolean departureListSector) {
    isDepartureListSector = departureListSector;
  }

  /**
   * Requires the ENV_OWN record, read with get(). The rules array is chosen by the record's
   * TEMPLATE value and scanned in order; the first element whose CHECK_FIELD values all equal the
   * record's supplies TEMPLATE_STRING and TEMPLATE_COLOR. FAMILY is added before each check so
   * rules can test it. Without a match the defaults #FFFF00 and UNKWON are kept and an error with
   * the callsign is logged.
   */
  public static void setTemplateAndColor(IRawData flight) {
    String colorTemplate = "#FFFF00";
    String template = "UNKWON";

    Optional<IRawData> envOwn = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
    String familyType = envOwn.get().getSafeString("FAMILY_TYPE");

    Optional<IRawData> jsonCheckRules = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.PRELOADED_CHECK_TEMPLATE.name(),"CHECK_TEMPLATE");
    String templateFlight = flight.getSafeString("TEMPLATE");

    if (jsonCheckRules.isPresent()) {
      IRawDataArray templateTypeArray = jsonCheckRules.get().getSafeRawDataArray(templateFlight);
      for (Object element : templateTypeArray) {
        IRawDataElement jsonElement = (IRawDataElement) element;
        flight.put("FAMILY", familyType);
        boolean check = checkValues(flight, jsonElement.getSafeElement("CHECK_FIELD"));
        if (check) {
          colorTemplate = jsonElement.getSafeString("COLOR");
          template = jsonElement.getSafeString("TEMPLATE");
          break;
        }
      }
    }

    flight.put("TEMPLATE_STRING", template);
    flight.put("TEMPLATE_COLOR", colorTemplate);

    if(template.equals("UNKWON")){
      logger.logError("setTemplateAndColor", "CALLISGN = "+flight.getSafeString("CALLSIGN"));
    }
  }

  public boolean isClearTakeOffOrder() {
    return isClearTakeOffOrder;
  }

  public void setClearTakeOffOrder(boolean clearTakeOffOrder) {
    isClearTakeOffOrder = clearTakeOffOrder;
  }

  public boolean isNewClearToLand() {
    return isNewClearToLand;
  }

  public void setNewClearToLand(boolean _isnewClearToLand) {
    isNewClearToLand = _isnewClearToLand;
  }

  /**
   * Counts the rule keys whose string value equals the record's; true only when all match, so an
   * empty rule matches every record.
   */
  private static boolean checkValues(IRawData flight, IRawDataElement iRawDataElement) {
    int count_actual = (int) iRawDataElement.getKeys().stream().filter(key->flight.getSafeString(key).equals(iRawDataElement.getSafeString(key))).count();
    return (count_actual == iRawDataElement.getKeys().size()) ? true : false;
  }

  /**
   * Each key must go from its FROM value in the old record to its TO value in the new one, with *
   * matching anything on either side; FROM * with TO ACTIVE accepts any old value as long as the
   * new value is ACTIVE.
   */
  private static boolean checkValuesStrip(IRawData oldFlight, IRawData flight, IRawDataElement iRawDataElement) {
    int count = 0;
    Set<String> keys = iRawDataElement.getKeys();
    for (String key : keys) {
      if (oldFlight.getSafeString(key).equals(((IRawDataElement) iRawDataElement.get(key)).getSafeString("FROM")) || ((IRawDataElement) iRawDataElement.get(key)).getSafeString("FROM").equals("*")) {
        if (flight.getSafeString(key).equals(((IRawDataElement) iRawDataElement.get(key)).getSafeString("TO")) || ((IRawDataElement) iRawDataElement.get(key)).getSafeString("TO").equals("*")) {
          count++;
        }
      }
    }
    return (count ==  iRawDataElement.getKeys().size()) ? true : false;
  }

  /**
   * Picks one setting of the BB_AUTOMATIC_STRIP_PRINT record, id NO_ID, by flight state, pending
   * before active before live, and by list, departure before arrival before en-route; an active
   * arrival reads ACT_ARR. Only ON enables printing, and a missing record or a flight in none of
   * the states gives false.
   */
  private static boolean checkEnabledAutomaticStripPrint(IRawData flight) {
    Optional<IRawData> automaticStripPrintRule = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_AUTOMATIC_STRIP_PRINT.name(), "NO_ID");
    if (flight.getSafeBoolean("ISPENDING")) {
      if (flight.getSafeBoolean("ISDEP")) {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("PEN_DEP").equals("ON"))) ? true : false;
      } else if (flight.getSafeBoolean("ISARR")) {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("PEN_ARR").equals("ON"))) ? true : false;
      } else {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("PEN_ENR").equals("ON"))) ? true : false;
      }
    } else if (flight.getSafeBoolean("ISACTIVE")) {
      if (flight.getSafeBoolean("ISDEP")) {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("ACT_DEP").equals("ON"))) ? true : false;
      } else if (flight.getSafeBoolean("ISARR")) {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("ACT_ARR").equals("ON"))) ? true : false;
      } else {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("ACT_ENR").equals("ON"))) ? true : false;
      }
    } else if (flight.getSafeBoolean("ISLIVE")) {
      if (flight.getSafeBoolean("ISDEP")) {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("LIV_DEP").equals("ON"))) ? true : false;
      } else if (flight.getSafeBoolean("ISARR")) {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("LIV_ARR").equals("ON"))) ? true : false;
      } else {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("LIV_ENR").equals("ON"))) ? true : false;
      }
    }   
    return false;
  }
    
    // set ESB template (the template is chosen by appropriate rules)
    public static void setEsbTemplate(IRawData flight) {
        // Picks ESB_TYPE from the first CHECK_TEMPLATE_ESB rule that matches the record and every
        // CHECK_FIELD_OTHER blackboard record it names, a missing record failing the rule, then
        // ESB_STYLE_RECT from the first matching CHECK_TEMPLATE_ESB_RECT rule. Each key is
        // written, empty without a match, only when its rule set exists.
        String template = "";
        String styleRect = "";
        //round
        Optional<IRawData> jsonCheckRules = BlackBoardUtility.getDataOpt(
                BlackBoardConstants_LIS.DataType.PRELOADED_CHECK_TEMPLATE.name(),
                "CHECK_TEMPLATE_ESB");
        
        if(jsonCheckRules.isPresent()){
        
                IRawDataArray templateTypeArray = jsonCheckRules.get().getSafeRawDataArray("ESB");
                for (IRawDataElement array_element : templateTypeArray) {
                    boolean check = checkValues(flight, array_element.getSafeElement("CHECK_FIELD"));
                    
                    IRawDataArray elem_other_array = array_element.getSafeRawDataArray("CHECK_FIELD_OTHER");
                    if (elem_other_array.size() > 0) {
                        for (IRawDataElement ele : elem_other_array) {
                            String dataType = ele.getSafeString("BB_TYPE");
                            Optional<IRawData> jsonOther = BlackBoardUtility.getDataOpt(dataType);
                            if (jsonOther.isPresent()) {
                                check = (check && checkValues(jsonOther.get(), ele.getSafeElement("CHECK_FIELD")));
                            }
                            else {
                                check = false;
                                break;
                            }
                        }
                    }
                    if (check) {
                        template = array_element.getSafeString("TEMPLATE");
                        break;
                    }
                }
                flight.put("ESB_TYPE", template);
            }
        
        //rect
        Optional<IRawData> jsonCheckRulesRect = BlackBoardUtility.getDataOpt(
                BlackBoardConstants_LIS.DataType.PRELOADED_CHECK_TEMPLATE.name(),
                "CHECK_TEMPLATE_ESB_RECT");
        
        if(jsonCheckRulesRect.isPresent()){
        
                IRawDataArray templateTypeArray = jsonCheckRulesRect.get().getSafeRawDataArray("ESB");
                for (IRawDataElement array_element : templateTypeArray) {
                    boolean check = checkValues(flight, array_element.getSafeElement("CHECK_FIELD"));
                    
                    if (check) {
                        styleRect = array_element.getSafeString("STYLE");
                        break;
                    }
                }
                flight.put("ESB_STYLE_RECT", styleRect);
            }
        }
    
    
    /**
     * Acts only when stripEvent is 0: the first STRIP rule for which a checked field changed, the
     * FROM/TO pairs hold (skipped when the old record is empty) and automatic printing is enabled
     * posts a BB_STRIP record with flight number, layout and current time.
     */
    public void checkStripTemplate(IRawData flight, IRawData oldFlight) {
        boolean check = false;
        IRawData json = RawDataFactory.create();
        json.setOperation(Operation.INSERT);
        Optional<IRawData> jsonCheckRules = BlackBoardUtility.getDataOpt(
                    BlackBoardConstants_LIS.DataType.PRELOADED_CHECK_TEMPLATE.name(),
                    "CHECK_TEMPLATE_STRIP");
        if (stripEvent == 0) {
            if(jsonCheckRules.isPresent()) {
            IRawDataArray templateTypeArray = jsonCheckRules.get().getSafeRawDataArray("STRIP");
                for (IRawDataElement array_element : templateTypeArray) {
                    check = checkVariation(flight,oldFlight,array_element.getSafeElement("CHECK_FIELD")) 
                            && (oldFlight.isEmpty() || 
                                checkValuesStrip(oldFlight,flight, array_element.getSafeElement("CHECK_FIELD")))
                                    && checkEnabledAutomaticStripPrint(flight);
                    if (check) {
                        String layout = array_element.getSafeString("LAYOUT");
                        json.put("FLIGHT_NUM", flightRecNum);
                        json.put("LAYOUT", layout);
                        json.put("TIMESTAMP", LocalDateTime.now());
                        break;
                    }
                }
            }
        }
        if (check) {
            BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.BB_STRIP.name(), json);
        }
    }
    
    
    
    /**
     * True as soon as one rule key has a different string in the new and old records; an empty
     * rule gives false.
     */
    private static boolean checkVariation(
        IRawData flight,
        IRawData oldFlight,
        IRawDataElement safeElement) {
        
        Set<String> keys = safeElement.getKeys();
        for (String key : keys) {
            
            if (!flight.getSafeString(key).equals(oldFlight.getSafeString(key))) {
                return true;
            }
        }
        
        return false;
        
    }
    
    public int getMce() {
        return mce;
    }
    
    public void setMce(int mce){
        this.mce = mce;
    }
    
    public String getDynamicCopOut(){
        return this.dynamicCopOut;
    }
    
    public void setDynamicCopOut(String dynamicCopOut) {
        this.dynamicCopOut = Utils.removeNotValidChar(Utils.trimSpaceAndZeroesEndString(dynamicCopOut));
    }
   
    public String getDynamicCopIn() {
        return this.dynamicCopIn;
    }
    
    /**
     * Stored as given, while setDynamicCopOut cleans its value first.
     */
    public void setDynamicCopIN(String dynamicCopIn) {
        this.dynamicCopIn = dynamicCopIn;
    }
    
    public int getOldiWarnXWF(){
        return oldiWarnXWF;
    }
    
    public void setOldiWarnXWF(int xWF){
        this.oldiWarnXWF = xWF;
    }
    
    public int getOldiWarnOWF(){
        return oldiWarnOWF;
    }
    
    public void setOldiWarnOWF(int oWF){
        this.oldiWarnOWF = oWF;
    }
    
    public int getOldiWarnXLF(){
        return oldiWarnXLF;
    }
    
    public void setOldiWarnXLF(int xLF){
        this.oldiWarnXLF = xLF;
    }
    
    public int getOldiWarnIWF(){
        return oldiWarnIWF;
    }
    
    public void setOldiWarnIWF(int iWF){
        this.oldiWarnIWF = iWF;
    }
    
    public int getOldiWarnEWF(){
        return oldiWarnEWF;
    }
    
    public void setOldiWarnEWF(int eWF){
        this.oldiWarnEWF = eWF;
    }
    
    public int getOldiWarnPLF(){
        return oldiWarnPLF;
    }
    
    public void setOldiWarnPLF(int pLF){
        this.oldiWarnPLF = pLF;
    }
    
    public int getOldiWarnOSF() {
        return oldiWarnOSF;
    }

    public void setOldiWarnOSF(int oldiWarnOSF) {
        this.oldiWarnOSF = oldiWarnOSF;
    }

    public int getOldiWarnISF() {
        return oldiWarnISF;
    }

    public void setOldiWarnISF(int oldiWarnISF) {
        this.oldiWarnISF = oldiWarnISF;
    }

    public boolean isCoordTimer() {
        return isCoordTimer;
    }

    public void setCoordTimer(boolean isCoordTimer) {
        this.isCoordTimer = isCoordTimer;
    }
    
    public int getCFPIndex(){
        return CFPIndex;
    }
    
    public void setCFPIndex(int cFPIndex){
        this.CFPIndex = cFPIndex;
    }
    
    
    /**
     * Returns the ETO of the first point tagged COP_INB for COP_IN, or COP_OUT for any other
     * search type, and empty when none is tagged; the tags come from computeSpecialPointType.
     */
    private String getReturnEtoCopInCopOut(String searchType) {
        String retValue = "";

        for (int i = 0; i < trajectoryPointNumber; i++) {
            if (point[i] != null) {
                if (searchType.equals("COP_IN")) {
                    if (point[i].getSpecialPointType() == SpecialPointType.COP_INB) {
                        retValue = Utils.convertMinutesToHMString(point[i].getExtimateTimeOverPoint());
                        return retValue;
                    }
                } else {
                    if (point[i].getSpecialPointType() == SpecialPointType.COP_OUT) {
                        retValue = Utils.convertMinutesToHMString(point[i].getExtimateTimeOverPoint());
                        return retValue;
                    }
                }
            }
        }
        return retValue;
    }


    
    
    public int getStripEvent() {
        return stripEvent;
    }
    
    public void setStripEvent(int stripEvent) {
        this.stripEvent = stripEvent;
    }
    
    public boolean isNsc() {
        return nsc;
    }
    
    public void setNsc(int clearance) {
        this.nsc = clearance != 0;
    }
    
    public String getNewFreeText() {
        return newFreeText;
    }
    
    public int getPwror() {
        return pwror;
    }
    
    public void setPwror(int pwror) {
        this.pwror = pwror;
    }
    
    public int getPwvor() {
        return pwvor;
    }
    
    public void setPwvor(int pwvor) {
        this.pwvor = pwvor;
    }
    
    public void setNewFreeText(String _newFreeText) {
        this.newFreeText = _newFreeText;
    }
    
    
    public void setTactTrjPointNumber(int size) { this.trajectoryTactPointNumber = size; }
    
    /**
     * The index must stay below 20; the count is set separately through setTactTrjPointNumber.
     */
    public void setTactTrjPoint(FlightTactTrjPoint  point,int index  ) { this.pointTactTrj[index] = point;  }
    
    public void setTgo(int _tgo) { 
            this.tgo = _tgo;
    }
    
    public int getTgo() { return this.tgo;}
    
    /**
     * Maps the stored code 1 to O, 2 to E, 3 to S and 4 to N; anything else, including the initial
     * empty string, gives an empty result.
     */
    public String getTxFDir() {
            String flightDir = "";
            switch(this.txFDir) {
            case "1":  flightDir = "O";
                    break;
            case "2":  flightDir = "E";
                    break;
            case "3":  flightDir = "S";
                    break;
            case "4":  flightDir = "N";
                    break;
            default:         flightDir = "";
                break;
            }
            
        return flightDir;
    }

    public void setTxFDir(String _txFdir) { this.txFDir  = _txFdir; }
    
    public String getIndexIfix() {
        return indexIfix;
    }
    
    public void setIndexIfix(String indexIfix) { this.indexIfix = indexIfix; }
    
    public FlightPlanStripInfo getFplStripInfo() {
        return fplStripInfo;
    }
    
    public void setFplStripInfo(FlightPlanStripInfo fplStripInfo) {
        this.fplStripInfo = fplStripInfo;
    }
    
    public boolean isFplStripPresent() {
        return isFplStripPresent;
    }
    
    public void setFplStripPresent(boolean isFplStripPresent) {
        this.isFplStripPresent = isFplStripPresent;
    }
    
    public int getStartUpRequestTime() {
        return startUpRequestTime;
    }
    
    public void setStartUpRequestTime(int startUpRequestTime) {
        this.startUpRequestTime = startUpRequestTime;
    }
    
    public int getPeopleOnBoard() {
        return peopleOnBoard;
    }
    
    public void setPeopleOnBoard(int _peopleOnBoard) {
        this.peopleOnBoard = _peopleOnBoard;
    }
    
    public boolean isFlagRNP() {
        return isFlagRNP;
    }

    public void setFlagRNP(boolean isFlagRNP) {
        this.isFlagRNP = isFlagRNP;
    }
    
    public boolean isFlagRCP() {
        return isFlagRCP;
    }

    public void setFlagRCP(boolean isFlagRCP) {
        this.isFlagRCP = isFlagRCP;
    }
    
    public boolean isFlagRSP() {
        return isFlagRSP;
    }

    public void setFlagRSP(boolean isFlagRSP) {
        this.isFlagRSP = isFlagRSP;
    }
    
    
    public String getValueRSP() {
        return valueRSP;
    }
    
    public void setValueRSP(String _valueRSP) {
        this.valueRSP = _valueRSP;
    }
    
    public short getStripType() {
        return stripType;
    }
    
    public void setStripType(short _stripType) {
        this.stripType = _stripType;
    }
    
    public void setBFS(int _bfs) { this.bfs = _bfs; }
    
    public void setCFD(int _cfd) { this.cfd = _cfd; }
    
    public void setBFR(int _bfr) { this.bfr = _bfr; }
    
    public void setCFR(int _cfr) { this.cfr = _cfr; }
    
    public void setTFS(byte _tfs) { this.tfs = _tfs; }
    
    public void setTFR(byte _tfr) { this.tfr = _tfr; }

    public int getBfs() {
        return bfs;
    }

    public void setBfs(int bfs) {
        this.bfs = bfs;
    }

    public int getBfr() {
        return bfr;
    }

    public void setBfr(int bfr) {
        this.bfr = bfr;
    }

    public int getCfr() {
        return cfr;
    }
    
    public int getCfd() {
        return cfd;
    }

    public void setCfr(int cfr) {
        this.cfr = cfr;
    }

    public byte getTfs() {
        return tfs;
    }

    public void setTfs(byte tfs) {
        this.tfs = tfs;
    }

    public byte getTfr() {
        return tfr;
    }

    public void setTfr(byte tfr) {
        this.tfr = tfr;
    }

    public int getCfs() {
        return cfs;
    }

    public void setPnt(boolean _hasPnt) {
        this.hasPnt = _hasPnt;
    }

    public void setLatLonPnt(LatLon latLonPnt) {
        this.pntLatLon = latLonPnt;
    }

    public LatLon getPntLatLon() {
        return pntLatLon;
    }
    
    public boolean hasPnt() { return hasPnt;
    }

    public int getnAiuds() {
        return nAiuds;
    }
    
    public void setnAiuds(int nAiuds) {
        this.nAiuds = nAiuds;
    }
    
    public int getnAidds() {
        return nAidds;
    }
    
    public void setnAidds(int nAidds) {
        this.nAidds = nAidds;
    }
    
    public boolean isIOATList() {
        return isIOATList;
    }
    
    public void setIOATList(boolean isIOATList_) {
        this.isIOATList = isIOATList_;
    }
    
    public String getMCP_Code() {
        return MCP_Code;
    }
    
    public void setMCP_Code(String mCP_Code) {
        MCP_Code = mCP_Code;
    }
    
    public int getSCH_CCMAS() {
        return SCH_CCMAS;
    }
    
    public void setSCH_CCMAS(int sCH_CCMAS) {
        SCH_CCMAS = sCH_CCMAS;
    }

    public boolean isNoTransitList() {
        return isNoTransitList;
    }

    public void setNoTransitList(boolean _isNoTransitList) {
        this.isNoTransitList = _isNoTransitList;
    }

    public boolean isTransitList() {
        return isTransitList;
    }

    public void setTransitList(boolean _isTransitList) {
        this.isTransitList = _isTransitList;
    }

    public String getFSTFix() {
        return FSTFix;
    }

    public void setFSTFix(String fSTFix) {
        FSTFix = fSTFix;
    }

    public String getFSTIndexFix() {
        return FSTIndexFix;
    }

    public void setFSTIndexFix(String fSTIndexFix) {
        FSTIndexFix = fSTIndexFix;
    }

    public String getFSTETOFix() {
        return FSTETOFix;
    }

    public void setFSTETOFix(String fSTETOFix) {
        FSTETOFix = fSTETOFix;
    }

    public String getSNDFix() {
        return SNDFix;
    }

    public void setSNDFix(String sNDFix) {
        SNDFix = sNDFix;
    }

    public String getSNDIndexFix() {
        return SNDIndexFix;
    }

    public void setSNDIndexFix(String sNDIndexFix) {
        SNDIndexFix = sNDIndexFix;
    }

    public String getSNDETOFix() {
        return SNDETOFix;
    }

    public void setSNDETOFix(String sNDETOFix) {
        SNDETOFix = sNDETOFix;
    }
    
    
    
    /**
     * Returns "lat,lon" in df format for the first point named like holdingFix, for example
     * "41.8,12.25", or empty when no point matches.
     */
    private String getHoldingFixLatLonFromTrajectory() {
        String holdingFixLatLon = "";
        
        for (int i = 0; i < trajectoryPointNumber; i++) {
            if (point[i] != null) {
                if (point[i].getPointName().equals(this.holdingFix)) {
                    holdingFixLatLon = df.format(point[i].getLatitude()) + "," + df.format(point[i].getLongitude());
                    break;
                }
            }
        }
        return holdingFixLatLon;
    }

    public boolean isAscl() {
        return ascl;
    }

    public void setAscl(boolean ascl) {
        this.ascl = ascl;
    }

    public boolean isStarVis() {
        return starVis;
    }

    public void setStarVis(boolean starVis) {
        this.starVis = starVis;
    }

    public boolean isFlag_DCL() {
        return flag_DCL;
    }

    public void setFlag_DCL(boolean _flag_DCL) {
        this.flag_DCL = _flag_DCL;
    }

    public boolean isDepartureListPendingBulgaria() {
        return isDepartureListPendingBulgaria;
    }

    public void setDepartureListPendingBulgaria(boolean _isDepartureListPendingBulgaria) {
        this.isDepartureListPendingBulgaria = _isDepartureListPendingBulgaria;
    }

    public boolean isDepartureListBulgaria() {
        return isDepartureListBulgaria;
    }

    public void setDepartureListBulgaria(boolean isDepartureListBulgaria) {
        this.isDepartureListBulgaria = isDepartureListBulgaria;
    }

      public int getDeicingTime() {
        return deicingTime;
    }

    public void setDeicingTime(int _deicingTime) {
        this.deicingTime = _deicingTime;
    }
    
    public short getBitFieldUpdateBV4() {
        return this.bitFieldUpdateBV4;
    }
    
    public void setBitFieldUpdateBV4(short _bitFieldUpdateBV4) {
        this.bitFieldUpdateBV4 = _bitFieldUpdateBV4;
    }
    
    public void setFlagDepBv4bitfields(boolean _flagDepBv4) { 
        this.flagDepBv4bitfields = _flagDepBv4;
    }
    
    public boolean isFlagDepBv4bitfields() {
        return this.flagDepBv4bitfields;
    }

    public boolean isArrivalListBulgaria() {
        return isArrivalListBulgaria;
    }

    public void setArrivalListBulgaria(boolean _isArrivalListBulgaria) {
        this.isArrivalListBulgaria = _isArrivalListBulgaria;
    }

    public boolean isLandingListBulgaria() {
        return isLandingListBulgaria;
    }

    public void setLandingListBulgaria(boolean _isLandingListBulgaria) {
        this.isLandingListBulgaria = _isLandingListBulgaria;
    }
    
    public void setASAPFlag(boolean asap) { this.asapFlag = asap; }
    
    public boolean isASAPFlag() { return this.asapFlag; }
}
