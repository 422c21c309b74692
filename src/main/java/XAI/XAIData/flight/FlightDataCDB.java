package XAI.XAIData.flight;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import usi.ExtOldiImeSection;
import usi.ExtOldiOmeSection;
import usi.FlightPlanStripInfo;
import usi.IcaoEquipmentT;
import usi.OldiSectionT;
import usi.SuaCdrT;
import usi.TrajItemT;
import usi.XrqSectionT;

/**
 * Mutable record of one flight, with no synchronization on any access. Most String fields start as
 * "" so they can be read without a null check. Fields declared without an initializer, such as
 * aircraftType, trajectoryFixes, holdingFix and depPBStr, start null. Getters return fields
 * exactly as stored.
 */
public class FlightDataCDB {

    private static final ILogger logger = LoggerFactory.CreateLogger(FlightDataCDB.class);

    /**
     * Locale.US symbols keep the decimal separator a dot whatever the platform locale is. The
     * pattern has no grouping, up to 16 fraction digits and no forced digits, so 12.0 prints as
     * "12", 45.25 as "45.25" and 0.5 as ".5" with no leading zero. Beyond 16 fraction digits
     * DecimalFormat rounds half-even. DecimalFormat is not synchronized, so one record's formatter
     * should not be used from several threads at once.
     */
    final DecimalFormat df = new DecimalFormat("#.################", new DecimalFormatSymbols(Locale.US));

    /**
     * Number of bits in a byte.
     */
    public final static int C_BYTE_SIZE = 8;
    /**
     * Single-bit masks (bits 2, 3 and 4), so the warnings can be combined in one byte. For
     * example, position plus level gives 0x14. Bits 0, 1 and 5 to 7 are not assigned here.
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
     * isAxpar and isTxpar are public fields written directly, with no setter.
     */
    public boolean isAxpar = false;
    public boolean isTxpar = false;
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

    private int CFPIndex = 0; //costantly incrementing number to manage operation CFP
    /**
     * Stays -1 until a strip event is stored.
     */
    private int stripEvent = -1;

    private boolean isCoordTimer = false;                             // information used to check if the coordination event is related to a timer or not

    private int peopleOnBoard = 0;

    private String IS_GOF = "";              //deciding flight between alternative flights

    private String indexOfix = "";  //OUT coordination point
    private String indexIfix = "";  //IN coordination point

    private String flightRule1 = "";   // Flight Rule 1 - 1 character
    private String flightRule2 = "";   // Flight Rule 2 - 2 characters

    /**
     * The reference of the flight coordination data class.
     */
    public FlightCoordData flightCoordData;

    /**
     * mts, template and the nts field below all start in UNCORRELATE_STATUS.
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
     * Starts at 65535, the largest unsigned 16-bit value, not 0.
     */
    private int authorizedLevelInt = 65535;             // Authorized level
    private String myNextRespNameStr;               // Next responsible FIR (existing only in FHP format)
    private int flightCategory;                    // Flight Category
    private int wakeTurbulenceCategory;
    private String departureAerodrome = "";          // Departure aerodrome
    private int offBlockTime;                      // Off-Block time
    /**
     * The six FlightTime fields start at 0 rather than null, so their getters always return an
     * object.
     */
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
    /**
     * Held as a String even though the name ends in Int.
     */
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
     * Both coordinates start at -1.0 and pntLatLon at null until a transfer point is stored.
     */
    private double transPointLatitude = -1.0;
    private double transPointLongitude = -1.0;
    private LatLon pntLatLon = null;

    private boolean isTer;
    /**
     * Starts at -1 rather than 0, as does equipment833Permission further down.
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

    private int systemTrackNumber;             // Progressive system track number
    /**
     * Slot time, push-back time and clear-to-land time are each kept in three separate fields:
     * minute quarters, a plain int time and a long in Datetime seconds.
     */
    private int slotTimeMQ;                    // Slot time in minute quarters	
    private int slotTime;                      // Slot time	
    private long slotTimeDatetime;              // Slot time in Datetime seconds
    private int authPushBackMQ;                // Authorized Push Back time in minute quarters
    private int authPushBack;                  // Authorized Push Back time
    private long authPushBackDatetime;              // Authorized Push Back time in Datetime seconds
    private int clearToLandMQ;                // Clear to land time in minute quarters
    private int clearToLand;                  // Clear to land time
    private long clearToLandDatetime;              // Clear to land time in Datetime seconds	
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
     * Fixed capacity of 300 trajectory points here and 20 tactical points below. The arrays are
     * final and never grown, and every slot starts null. The point counters above say how many
     * leading slots hold points.
     */
    private final FlightPoint[] point = new FlightPoint[300];        // Trajectory fix names
    private final FlightTactTrjPoint[] pointTactTrj = new FlightTactTrjPoint[20];
    /**
     * Read once when the class loads and shared by every instance. Later changes to
     * GAT_OAT_INVERSE or IS_RECAT in the configuration file are not seen by running code.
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
    private short arc = 0;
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
    /**
     * Boxed Boolean starting at false. Like cpb below, it can also be set to null, and unboxing
     * null throws NullPointerException.
     */
    private Boolean manouvreIsCoordIn = false;
    private boolean speedCancellation = false;
    private int speedUnit = 0;
    private int timespd = 0;
    private int speedAssignementFlag = 0;
    private int speedRestriction = 0;
    private String frequency = "";
    private String nextFirFrequency = "";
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
     * Kept as the text "-1", not as a number.
     */
    private String lsv = "-1";      // Flight plan strip Type
    private OldiSectionT oldiSection;        // OLDI section.
    /**
     * oam and oas are package-private bytes with no initializer, so they start at 0.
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
     * 0xFF held in a short is 255, not -1 as it would be in a byte, so comparisons must use 255 or
     * (short) 0xFF.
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
     * Final reference: the list is changed in place and never replaced, so code holding it sees
     * later additions and removals.
     */
    private final ArrayList<CoordId> oldiCoordInForce = new ArrayList<CoordId>();

    /**
     * riif and riof start as a space character, not '\0'.
     */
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
     * The SPT section starts empty: a null point list, a null index array and a maximum index of
     * 0.
     */
    private byte[] sptPointIndex = null;
    private int sptPointIndexMax = 0;
    // END of SPT section

    private String exitTimeFromSector = "";    // it contains the estimated exit time from the fday sector

    /**
     * GOW and GNO start at -1, while GAS starts at 0.
     */
    private int GOW = -1;
    private int GNO = -1;
    private int GAS = 0;

    ExtOldiImeSection oldiImeSection = null;
    ExtOldiOmeSection oldiOmeSection = null;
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
    private int firstPotentialLevelBustThr = 0;
    private int secondPotentialLevelBustThr = 0;
    private int firstRateClimbThr = 0;
    private int secondRateClimbThr = 0;
    private int firstRateDescendThr = 0;
    private int secondRateDescendThr = 0;

    private int cflDeviationThr = 0;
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
     * These flags are boxed Booleans. A caller may assign null, and unboxing such a value in a
     * condition throws NullPointerException.
     */
    public Boolean FLAG_IS_COORD_PEL = false;
    public Boolean FLAG_IS_COORD_LCH = false;
    /**
     * Declared final with false, so TOC, and likewise COF, ROF and TOC_MAN below, can never report
     * an active coordination. The other flags are plain public fields that any caller can set.
     */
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

    private boolean sqkCondition = true;

    private boolean isEnroute = false;
    private boolean flightIsOnlyAOI = false;    // if the flight is only AOI
    private String copFix = "";                             //COP name
    /**
     * A String, not a boolean. It starts as the text "false", so tests on it must compare text.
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
     * Starts as an empty builder, unlike field10AStr, field10BStr and fieldPBNStr, which start
     * null.
     */
    private StringBuilder valueRcp = new StringBuilder();

    private short stripType = 0;

    private int nAiuds = 0;
    private int nAidds = 0;

    private boolean isIOATList;
    private String MCP_Code = "";
    private int SCH_CCMAS = 0;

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

    private int deicingTime = 0;

    private short bitFieldUpdateBV4;

    /**
     * The _BV4 suffix and the * marker are private to this class.
     */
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
        // Unlike the other string setters, the argument is not stored as given. It goes through
        // trimSpaceAndZeroesEndString first, and removeNotValidChar is applied to that result.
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
        // Every construction reads MAIN_AIRP from the GI_FORK_CONFIGURATION blackboard entry named
        // CONFIGURATION and calls get() on the lookup result with no check. That entry must
        // therefore already be published before any flight record is created. The result is also
        // cast to IRawData without a type test.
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


    /**
     * Returns the stored instance itself. Before any setter call this is the FlightTime(0, true)
     * default, never null.
     */
    public FlightTime getComputedTakeOffTime() {
        return computedTakeOffTime;
    }

    /**
     * Takes minute quarters and replaces the stored FlightTime with a new object. A FlightTime
     * obtained earlier from the getter therefore keeps its old value.
     */
    public void setComputedTakeOffTime(int ctotMinuteQuarters) {
        this.computedTakeOffTime = new FlightTime(ctotMinuteQuarters, true);
    }

    public FlightTime getElapsedTime() {
        return elapsedTime;
    }

    /**
     * Same rule as setComputedTakeOffTime: every call builds a new FlightTime from minute quarters
     * instead of changing the old one.
     */
    public void setElapsedTime(int eltiMinuteQuarters) {
        this.elapsedTime = new FlightTime(eltiMinuteQuarters, true);
    }

    /**
     * @return extimatedTimeOfArrival
     */
    public FlightTime getExtimatedTimeOfArrival() {

        return extimatedTimeOfArrival;
    }

}
