package XAI.XAIData.flight;

import XAI.XAIUtilities.ConfigurationDataBlackBoard;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.BlackBoardUtility_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.auxiliary.ColorGeneric;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Optional;

/**
 * Holds the state of one flight and serialises it with toJson into a record for the blackboard.
 */
public class FlightDataCDB {

	private static final ILogger logger = LoggerFactory.CreateLogger(FlightDataCDB.class);

	/**
	 * US symbols force '.' as the decimal separator whatever the default locale, which the
	 * Double.parseDouble calls below depend on. Up to 16 fraction digits are kept and trailing
	 * zeros are dropped, e.g. 12.50 becomes "12.5" and 45.0 becomes "45".
	 */
	final DecimalFormat df = new DecimalFormat("#.################", new DecimalFormatSymbols(Locale.US));

	Operation operation = Operation.NONE;

	private boolean isPending = false, isActive = false, isLive = false, isTerminated = false, isSTR = false;
	public boolean isAxpar = false;
	public boolean isTxpar = false;
	private int oldiWarnXWF = 0;
	// extension after xwf.
	private int oldiWarnOWF = 0;
	private int oldiWarnXLF = 0;
	private int oldiWarnEWF = 0;
	// extension after ewf.
	private int oldiWarnIWF = 0;
	private int oldiWarnPLF = 0;
	private int oldiWarnOSF = 0;
	private int oldiWarnISF = 0;
	private int CFPIndex = 0;
	
	private boolean isCoordTimer = false;

	// GAT/OAT
	private String IS_GOF = "";
	/**
	 * These hold trajectory indices as text, and "" means no match has been found yet.
	 */
	private String indexOfix="";
	private String indexIfix="";

	private String flightRule1 = "";
	private String flightRule2 = "";

	public FlightCoordData flightCoordData;

	private int flightRecNum;
	private String callsignStr = "";

	private boolean tod = false;
	private boolean dha = false;

	private int tcas;
	private String destinationAerodrome = "";

	// Arrival Runway
	private String arrRWYStr = "";

	/**
	 * 65535 marks no cleared level. See the CFL put in toJson.
	 */
	private int authorizedLevelInt = 65535;
	private String myNextRespNameStr;
	// Flight Category
	private int flightCategory;

	private String departureAerodrome = "";
	// Off Block Time
	private int offBlockTime;
	// Computed Take Off Time
	private FlightTime computedTakeOffTime = new FlightTime(0, true);
	// Elapsed Time
	private FlightTime elapsedTime = new FlightTime(0, true);
	// Estimated Time Of Arrival
	private FlightTime extimatedTimeOfArrival = new FlightTime(0, true);
	// Estimated Time Natural Landing
	private FlightTime extimateTimeNaturalLanding = new FlightTime(0, true);
	// Estimated Time Landing
	private FlightTime extimateTimeLanding = new FlightTime(0, true);
	// Aircraft Type
	private String aircraftType;

	// Departure Runway
	private String depRWYStr = "";

	// Trajectory Fixes
	private String trajectoryFixes;
	// SID (Standard Instrumental Departure)
	private String sidStr = "";
	// Planned Entry Level
	private short plannedLevelInt;
	// Exit Level

	private short exitLevelInt;
	// Estimated Time of Departure
	private int extimatedTimeOfDeparture;
	// RVSM Value
	private int rvsmValue;

	// Dep Parking/Boarding Space
	private String depPBStr;
	// fpl first fix
	private String ffixStr;
	// GAT/OAT switch
	private String gatOatSwitchStr;
	// SFPL created from OLDI
	private boolean isOriginSFPLCreationOLDI;
	// STS field
	private String stsFieldStr;
	// Actual Time of Departure
	private int actualTimeOfDeparture;
	// Star Name
	private String star = "";
	// Actual Time of Arrival
	private int actualTimeOfArrival;
	// Arr Parking/Boarding Space
	private String arrPBStr;
	// Initial Approach Fix

	private String initialApproachFix;
	// SFPL type
	private int sfplType;
	// Number of aircraft used to manage the action of RJC or CCT
	private int num_ac = -1;
	// Holding fix
	private String holdingFix;
	// Holding fix exit time

	private int holdingFixExitTime;
	// Initial approach fix ETO as returned from OLDI message
	private int initialApproachFixTime;

	// Requested Flight Level
	private String requestedFlightLevelInt;
	// own transfer state
	private int ownTransferState;
	// Instrument Approach Procedure
	private String instrumentalApproachProcedure;
	// next fix of trajectory fixes list
	private String nextRouteFix;
	// next fix ETO
	private int nextRouteFixETO;
	// estimated elapsed time
	private int extimatedElapsedTime;
	// Estimated approach time
	private int extimatedApproachTime;
	// is flight near to exit
	private boolean isNearToExit;
	// outbound coord fix
	private String outboundFix = "";
	// inbound coord Fix
	private String inboundFix = "";
	// inbound coord Fix
	private String copInBoundFix = "";
	// outbound coord Fix
	private String copOutBoundFix = "";
	// outbound coord Bound
	private String copBound;
	private String transPointName;
	/**
	 * -1 marks an unset coordinate, and it is sent as it is.
	 */
	private double transPointLatitude = -1;
	private double transPointLongitude = -1;
	// SSR codes
	private String pssr = "";
	private String assr = "";
	private String bckSsr = "";
	private String nssr = "";
	private int mse = 0;
	// GNSS
	private int gnss = 0;
	// Sector Name
	private String sectName = "";
	// registration number
	private String registrationNumber = "";
	// true airspeed in knots
	private String ptas = "";
	// datalink equipment
	private String datalinkEquipment;
	private String flightFdmProceduralState;
	// flag ground/air
	private boolean isGround;
	// sector list manager
	private boolean isSectorList;
	// tactic list manager
	private boolean isTacticalList;
	// departure sector list manager
	private boolean isDepartureListSector;
	// arrival sector list manager
	private boolean isArrivalListSector;
	// departure list manager;
	private boolean isDepartureList;
	// departure list label manager;
	private boolean isDepartureLabel;
	// arrival list manager
	private boolean isArrivalList;
	// Preactivation list manager
	private boolean isPreActivationList;
	// Special entry list manager
	private boolean isSpecialEntryList;
	// flight direction list manager
	private boolean isFlightDirList;
	// flag holding list
	private boolean isHoldingList;
	// VFR list

	private boolean isVFRList;
	// startup list obf flight manager
	private boolean isStartupList;
	// taxi list of flight manager
	private boolean isTaxiList;
	
	//FIR Exit list
	private boolean isFIRExitList;
	
	//FIR Entry list
	private boolean isFIREntryList;
	
	private boolean isSilList;
	
	// RTI enabled
	private boolean isRtiEnabled;

	// coordination status for list view
	private int clr;
	private int mtn = 0;
	private boolean wcf = false;
	// number of trajectory points
	private int trajectoryPointNumber = 0;
	// number of tactical trajectory point
	private int trajectoryTactPointNumber = 0;
	/**
	 * There is a fixed capacity of 300 trajectory points. The indices used in toJson must stay
	 * below it, or the access throws ArrayIndexOutOfBoundsException.
	 */
	private final FlightPoint point[] = new FlightPoint[300];

	/**
	 * There is a fixed capacity of 20 tactical points, and trajectoryTactPointNumber must not
	 * exceed it.
	 */
	private final FlightTactTrjPoint pointTactTrj[] = new FlightTactTrjPoint[20];
	/**
	 * These are read once, when the class is loaded, so configuration changes after start-up are
	 * not seen.
	 */
	private static final boolean checkGATOT = ConfigurationFile.getBoolProperties("GAT_OAT_INVERSE");

	private static final boolean isRECAT = ConfigurationFile.getBoolProperties("IS_RECAT");
	private boolean isNewClearToLand = false;
	private int requiredNavigationPerformance = 0;
	// FPT flight
	private int sef = 0;

	// it is used to calculate the Xfl in tcad..
	private XflDrawing xflDrawing = XflDrawing.XFL_NULL_VALUE;
	// it is used to calculate the Pel in tcad..
	private PelDrawing pelDrawing = PelDrawing.PEL_NULL_VALUE;
	// Minimum Safe Level Fix
	private String ma_fix = "";
	// MSA Level
	private int mal = 0;
	private boolean nsc = false;
	private int fts;

	/**
	 * Builds the flat key/value record for this flight. Later puts replace earlier ones under the
	 * same key: TEMPLATE, MES_TRA_WARN, MES_TRA_COLOR and OFIXID are all written twice. Moving a
	 * block can therefore change what is sent.
	 */
	public IRawData toJson(BlackBoardConstants_LIS.DataType dataType) {
		String loggerCaller = "toJson()";
		var json = RawDataFactory.create();
		json.setOperation(this.operation);

		json.put("FLIGHT_NUM", this.flightRecNum);
		json.put("CALLSIGN", this.callsignStr.trim());

		boolean isProbeVero = true;
		// The probe id is the record number with "_PROBE" appended, e.g. 1234 gives "1234_PROBE".
		if (dataType == BlackBoardConstants_LIS.DataType.FLIGHT_PROBE) {
			json.put("PROBE_ID", this.flightRecNum + "_PROBE");
			json.put("CDB_ORDER_ID", this.orderId);
			json.put("CDB_ORDER_NAME", this.orderName);
			if (orderName.equals("RJP")) {
				json.put("ORDER_NAME", "RJP");
				json.put("ORDER_VALUE", getPointNotOverflow(ronIndex).getPointName());
			} else {
				if (orderName.equals("NRCR")) {
					json.put("ORDER_NAME", "ROUTE");
					json.put("ORDER_VALUE", getRoute());
					// Only an NRCR order marks the record as not a probe, and IS_NO_PROBE is
					// always the negation of IS_PROBE.
					isProbeVero = false;
				} else {
					Optional<IRawData> probe = BlackBoardUtility
							.getDataOpt(BlackBoardConstants_LIS.DataType.ORDER_PROBE.name(), flightRecNum + "_PROBE");

					String orderName = "";
					if(probe.isPresent()) {
						orderName  = probe.get().getSafeString("ORDER_NAME");
					}
					
					if(!orderName.isEmpty()) {
						orderName = this.orderName;
					}
					json.put("ORDER_NAME",orderName);

					switch (orderName) {
					case "DCT":
						json.put("ORDER_VALUE", probe.get().getSafeString("RPNTID"));
						break;
					case "TRR":
						json.put("ORDER_VALUE", "ROUTE");
						break;
					case "REV":
						String value = probe.get().getSafeString("TRAJPOINT_PN") + " "
								+ probe.get().getSafeString("TRAJPOINT_ETO");
						value = !value.trim().isEmpty() ? value : "-";
						json.put("ORDER_VALUE", value);
						break;
					default:
						json.put("ORDER_VALUE", orderValue);
					}
				}

			}
			// FTS is "TRUE" when fts is 0 and "FALSE" for any other value.
			json.put("FTS", this.fts == 0 ? "TRUE":"FALSE");

			json.put("IS_PROBE", isProbeVero);
			json.put("IS_NO_PROBE", !isProbeVero);
		}
		// A delete carries only the identity fields, plus the probe fields for a probe, and
		// returns before anything that reads trajectory or coordination state.
		if (this.operation == Operation.DELETE) {
			String d_trace = "\nJSON Flight Data Delete" + callsignStr.trim() + " Inviato: \n" + json;
			logger.logDebug(loggerCaller, d_trace);
			return json;
		}

		json.put("COP_DIN", getDynamicCopIn());
		json.put("COP_DOUT", getDynamicCopOut());

		// In the last sector, a dynamic COP out, when present, replaces the COP fix and also sends
		// the point after it. In other sectors, trailing spaces and zeroes are trimmed from the
		// outbound fix.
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

		// 65535 marks an unset heading, which is sent as the string "0", while a set heading is
		// sent as a number.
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
		// For flights that are only in the area of interest, controlled, handover-sent and
		// tentative flights are shown as notified. FLG_IS_AOI keeps the real state. This must stay
		// after the TEMPLATE put above, because it replaces it.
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
		if (isRECAT) {
			wtc = this.getRecat();
		} else {
			wtc = wtcStringValue("");
		}
		json.put("WTC", wtc);

		// 65535 marks an unset cleared level, which is sent as "".
		if (this.authorizedLevelInt != 65535) {
			json.put("CFL", this.authorizedLevelInt);
		} else {
			json.put("CFL", "");
		}
		// do a temporary check on mixed ground air

		if (this.isGround) {
			if (BlackBoardUtility_LIS.isMixGroundAirFamily()) {
				// In a mixed ground/air family, category 1 sends GNO. Category 2 sends GNO unless
				// it is -1, in which case the next responsible name is sent. Any other category
				// sends the own sector name.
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
		// rvsmValue is used directly as the table index. A value outside the table throws
		// ArrayIndexOutOfBoundsException.
		json.put("RVSM", FlightDefaultDBConstants.rvsmApprovedTable[this.rvsmValue]);

		if (tgo > 0) {
			json.put("TGO", tgo);
		} else {
			json.put("TGO", 0);
		}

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
		// ATD_F is filled only while actualTimeOfArrival holds 32767. Otherwise it is sent empty.
		if (actualTimeOfArrival == 32767) {
			json.put("ATD_F", Utils.convertMinutesToHMString(this.actualTimeOfDeparture));
		} else {
			json.put("ATD_F", "");
		}

		if(!star.isEmpty()) {
			json.put("STAR", star);
		}else {
			// An empty STAR is sent as seven spaces, not as an empty string.
			json.put("STAR", "       ");
		}
		json.put("ATA", Utils.convertMinutesToHMString(this.actualTimeOfArrival));
		json.put("ARR_PKBAY", this.arrPBStr);
		json.put("IAF", this.initialApproachFix);
		json.put("SFPL_TYPE", this.sfplType);
		json.put("NUM_AC", this.num_ac);
		json.put("HLDF", holdingFix);

		// The holding id is the record number with a leading '#', e.g. 1234 gives "#1234".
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
		// CLR shows "X" only for status 1, while CLR_ESB always carries the raw value.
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
			json.put("ISSTARTUP", this.isStartupList);
			json.put("ISTAXI", this.isTaxiList);
		}
		json.put("ISGROUND", this.isGround);

		json.put("MSE", this.mse);

		// MTCD Primary filter to be applied by user
		if (((acf == 1) || (mes == 1))) {
			json.put("MTCD_FILTER", "FLT");
		}
		json.put("REG", this.registrationNumber);

		// label color when the registration is empty
		String reg_color = "false";
		// A registration made only of spaces counts as empty for the colour lookup.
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

		// When this is not the last sector and wcf is off, the frequency is that of the next
		// responsible sector for controlled or handover-sent flights, and the own sector's
		// otherwise. strip() only removes leading and trailing whitespace before the
		// invalid-character filter.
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

		// Only logon types 1 and 2 get ISLISCPDLCFLIGHT, and otherwise the key is absent. With
		// CIVIL_SPV_ENABLE set, it is always true. Without it, or with no ENV_PASSWORD record, it
		// is true only for the listed templates.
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
			json.put("MES_TRA", "MAC");
			json.put("MES_TRA_WARN", "MAC");
			json.put("MES_TRA_COLOR", "3");
		} else {
			json.put("MES_TRA", this.getOldiTraMsg());
		}
		json.put("MTN", this.mtn);

		// FLIGHT MARKED TO DELETE MESSAGE
		if (this.getSdr() == 1) {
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
		// IS_SUA is "1" whenever a violated SUA name is set.
		json.put("IS_SUA",this.getViolSuaName().isEmpty()?"":"1");
		json.put("STY",this.getSuaType());

	
		// NTA
		if(!getMios().equals("0000")) { 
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

		json.put("RIIF", String.valueOf(this.getRiif()).trim());

		json.put("RIIFEXT",this.getRiifExt());
		
		json.put("RIOF",String.valueOf(this.getRiof()).trim());

		json.put("RIOFEXT",this.getRiofExt());
		json.put("PNT_REJOIN","");
		
		// rejoin point for the NCH order
		if (this.orderName.equals("NCH")) {
			if (this.getPointNotOverflow(ronIndex).getPointName() != null) {
				json.put("PNT_REJOIN",this.getPointNotOverflow(ronIndex).getPointName().trim());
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
		json.put("COORDTRANS",false);
		// COORDTRANS is true only when txpar is set and axpar is not.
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
		
		// The EPP warning flags are sent only for an EPP order. Any other order sends "FALSE" for
		// all three.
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
		
		json.put("STCA_GLOB_FILT", isSnetAlarmStcaEnable);
		json.put("NTZA_GLOB_FILT", isNtzAlarmEnable);
		json.put("MSAW_GLOB_FILT", isSnetAlarmMsawEnable);
		json.put("DAIW_GLOB_FILT", isSnetAlarmDaiwEnable);
		json.put("APAM_GLOB_FILT", isSnetAlarmApamEnable);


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

				// -1 marks an unset distance or time, which is sent as "". Set distances are
				// rounded to whole numbers, while times pass through as they are.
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
		json.put("LCI",this.getLch().value());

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

		// LOF takes precedence over NAN. Without either, the BFD, CFD and TFD checks run in order
		// and the last true one wins. For example, bfs 1 with tfs 1 gives "TFD". If none applies,
		// the key stays "".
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

		// The colour comes from the first matching source, in the order LOF_OLM, NAN_OLM, LOF_OIM,
		// NAN_OIM. For the two OIM sources, "78" maps to 5 and "82" is not mapped. Any unmatched
		// sub-state gives -1.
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
		if((isPotentialCoordinationFailure()) || (getPta() == 1)) {
			json.put("POT", "POT");
		}
		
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
		
		// Coordination data is used only when it belongs to this record number. Otherwise COORD_IN
		// and COORD_OUT stay "false" and RJC stays "". A coordination status value of 3 sets RJC.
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
				
		
		// This scan sets indexOfix, indexIfix and IS_GOF, which are fields and not locals. A value
		// found in an earlier call therefore stays in place when no point matches in this call.
		// When several points share a name, the last matching index wins.
		for(int i = 0; i < trajectoryPointNumber; i++) {
			if(point[i]!=null) {
				
			if(point[i].getPointName().equals(getOutboundFix())) {
				indexOfix=""+i;
			}
			
			if(point[i].getPointName().equals(getInboundFix())) {
				indexIfix=""+i;
			}
			
					
		// The && binds before the ||, so the GAT/OAT tag is taken from any LRP point while the
		// flight is live, or from point 0 while it is active. A later qualifying point overwrites
		// an earlier one.
		if(point[i].isLrp() && this.isLive() || this.isActive() && i==0) {
		if(!point[i].getGof()) {
			// checkGATOT inverts the mapping: with GAT_OAT_INVERSE unset, a point without the gof
			// flag is GAT and a point with it is OAT. With the property set, both labels swap.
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
		
		json.put("IFIXID", getIFixId());
		json.put("OFIXID", getOFixId());
		int idxfirst;
		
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
		
		// This overwrites the OFIXID put from getOFixId() above. A name match in the trajectory
		// wins. With no match and no remote tower, the last trajectory index is used, e.g. 12
		// points give "11" and 0 points give "-1". With a remote tower, the getOFixId() value
		// stays.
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
		// override above. The value -1 means no fix, and a non-numeric id throws
		// NumberFormatException.
		if(json.has("IFIXID")) {
			ifixId = Integer.parseInt(json.get("IFIXID").toString());
		}
		if(json.has("OFIXID")) {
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
		  	
		if(ifixId != -1) {
			if(point[ifixId]!= null) {
				// The coordinates are formatted with df first and then parsed back, so the heading
				// below uses exactly the values sent as text. The parse only works because df
				// always writes '.' as the decimal separator.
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
			// atan2(deltaX, deltaY) gives the angle measured from the Y axis towards the X axis,
			// in degrees from -180 to 180. For example, deltaX = 1 and deltaY = 1 give 45.
			double heading_direction = Math.toDegrees(Math.atan2(deltaX,deltaY));

			// Negative angles are shifted by 180, so the value sent lies between 0 and 180. For
			// example, deltaX = -1 and deltaY = 0 give -90, which becomes 90, the same as the
			// opposite direction.
			if (heading_direction < 0) {
				heading_direction += 180;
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
		// DHRPN duplicates DHA on purpose, for use in filters.
		json.put("DHRPN",this.dha); // replica of DHA to use into filters
		json.put("TCAS_ADSC", tcas);
		
		// The TCAS label is shown for any tcas value of 1 or more.
		json.put("TCAS",(tcas-1) >= 0 ? "TCAS" : "");
		
		json.put("DSA",dclAirDialogueStatus);
		json.put("DSG",dclGroundDialogueStatus);
		json.put("DCS",departureClearanceStatus);
		
		// DCL arrow image
		json.put("DCL_STATE_IMAGE",
				getDclArrowImage(dclAirDialogueStatus,dclGroundDialogueStatus,departureClearanceStatus));
		
		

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
		
		// The aircraft type and wake category are joined with '/', e.g. "B738" and "M" give
		// "B738/M". With no category, only the type is sent.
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

		
		// Each OLDI warning flag set to 1 copies its value into the matching COP field. A flag of
		// 0 leaves the field "".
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
		
		json.put("ESB_DIR", esbHeading);
		
		// flight direction
		
		String fd = getFlightDir();		
		
		json.put("FD_DIR", fd);
		
		/* Direction to assign to an ESB DB field (read direction definition instead of
		having to read coord status and transfds) */
		
		json.put("TXFDIR", this.getTxFDir());
		
		String esbDir= getFlightDirESB(this.getTxFDir());
		
		json.put("DIRECTION_ESB",esbDir);		
      
		// start-up request time
		if(this.startUpRequestTime > 0) {
			json.put("STRT", ""+Utils.convertMinutesToHMString(this.startUpRequestTime));
		} else {
			json.put("STRT", "");
		}
		
		if (isFplStripPresent()) {
			setFPLStripInfoESB(json, fplStripInfo);
		}
		
		// POB sent as a positive number, empty string if value is not present
		if(this.getPeopleOnBoard() > 0) {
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
		String pnbStr = this.fieldPBNStr.toString();
		// These keys exist only when the PBN field is non-empty. contains() matches the code
		// anywhere in the string, e.g. "A1B2" sets the RNP 10 flag.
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
		
		// Both -1 and 65535 mean that no de-icing time is set.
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
		// The _BV4 copies are sent only when flagDepBv4bitfields is set. The bit-field block is
		// added on top only for DCL flights in the departure list.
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
		
		json.put("SID_RWY", String.join("/",this.sidStr,this.depRWYStr));
		json.put("SID_RWY", String.join("/",this.star,this.arrRWYStr));
		json.put("ASAP_XFL_ORDER", this.asapFlag);
		
		json.put("IS_PNT", false);
		if(getOldiRecWarning().equals("PNT") || getOldiTraWarning().equals("PNT")) {
			json.put("IS_PNT", true);
		}
		
		// Calculates and put the template/color for this flight and only for display FDD
		setTemplateAndColor(json);
		setEsbTemplate(json);
		

		return json;
	}

}
