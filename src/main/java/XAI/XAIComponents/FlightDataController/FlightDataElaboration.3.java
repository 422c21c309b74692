package XAI.XAIComponents.FlightDataController;
import XAI.XAIData.flight.ExtTacEvent;
import XAI.XAIData.flight.FdmAtcFunction;
import XAI.XAIData.flight.FdmFlightPlanStatus;
import XAI.XAIData.flight.FdmFlightRules;
import XAI.XAIData.flight.FdmFlightStatus;
import XAI.XAIData.flight.FdmPosition;
import XAI.XAIData.flight.FdmSector;
import XAI.XAIData.flight.FlightDataCDB;
import XAI.XAIData.flight.FlightDbItem;
import XAI.XAIData.flight.FlightViewerConstants;
import XAI.XAIData.flight.TacEvent;
import XAI.XAIUtilities.ConfigurationDataBlackBoard;
import XAI.XAIUtilities.UtilityOrder.CDBOrderId2TriliteralTranslator;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.coordinate.WorldPointNM;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Optional;

import usi.ComplTrajItemT;
import usi.HDIFlightNotify;
import usi.OldiSectionT;
import usi.TrajItemT;

/**
 * Converts one HDIFlightNotify message into the FlightDataCDB record used by the flight data
 * controller.
 */
public class FlightDataElaboration {

    /** The local instance of the logger. */
    private static final ILogger logger = LoggerFactory.CreateLogger(FlightDataElaboration.class);

    /** The sub header. */
	private final SubHeader usiSubheader = new SubHeader();

	/** The usi data. */
	private HDIFlightNotify item;

	/** The flight data being filled. */
	private FlightDataCDB flightData;

	/**
	 * Read once when the class is loaded, so a change to DEPARR_BV4 takes effect only after a
	 * restart.
	 */
	private static final boolean visDEPARR_BV4 = ConfigurationFile.getBoolProperties("DEPARR_BV4");



	
	/**
	 * This method is used to fill a Flight Plan object with all data obtained
	 * from the USI message.
	 */
	private void fillFields() {

		 final String loggerCaller = "fillFields()";

		final HDIFlightNotify flight = this.item;

		this.flightData.setFlight(this.item);
		this.flightData.setFlightRecNum(this.usiSubheader.FlightRecNum);
		this.flightData.setIsGround(false);

		// The system-wide air/land status wins when it is GROUND or AIR. Only in any other state
		// does a present, positive gas value mark the flight as on the ground. Otherwise the false
		// set above stays.
		if (getInstance().getAirLandStatus() == FlightViewerConstants.SYSTEM_STATUS.GROUND.ordinal()) {
			this.flightData.setIsGround(true);
		} else if (getInstance().getAirLandStatus() == FlightViewerConstants.SYSTEM_STATUS.AIR.ordinal()) {
			this.flightData.setIsGround(false);
		} else if (flight.getHdiItemLand().hasGas() && flight.getHdiItemLand().getGas() > 0) {
			this.flightData.setIsGround(true);
		}


		// Stays empty when the message has no callsign, and the empty string is then logged and
		// stored.
		String flightID  = "";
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
			
			setProceduralStatus(flightProceduralStatus);

			if (flight.getP1().hasOldi()) {
				// OAM and OAS default to 0 when absent. The OLDI messages are replaced only when
				// the message carries an OLDI section.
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

			// These bits of the same flags value feed the checked and terminated state. The
			// checked value gates the trajectory processing and the LRP index.
			final boolean checkedFlight = Utils.getBit(
					Utils.getUsiValue(flight.getP1().hasFlstaleg(), flight.getP1().getFlstaleg()), 
					5) == 1;
			this.flightData.setCheckedFlight(checkedFlight);
			final boolean terminatedFlight = Utils.getBit(
					Utils.getUsiValue(flight.getP1().hasFlstaleg(), flight.getP1().getFlstaleg()),
					6) == 1;
			this.flightData.setTer(terminatedFlight);

			this.flightData.setGatOatSwitchStr("");
			if (flight.getP1().getCoorfd().hasGos()) {
				this.flightData.setGatOatSwitchStr(String.valueOf((char) Utils.getUcharFromByte(
						flight.getP1().getCoorfd().getGos())));
			}

			this.flightData.setCallsignStr(flightID);

						
			// A flight counts as linked when its track number differs from the ABSENT_STN default.
			// Both calls use the same default, so an absent STN gives "unlinked" and ABSENT_STN as
			// the track number.
			this.flightData.setFlightLinked(Utils.getUsiValue(flight.getP1().hasStn(),
					flight.getP1().getStn(), FlightDbItem.ABSENT_STN.intValue()) != FlightDbItem.ABSENT_STN.intValue());
			this.flightData.setSystemTrackNumber(Utils.getUsiValue(flight.getP1().hasStn(),
					flight.getP1().getStn(), FlightDbItem.ABSENT_STN.intValue()));

			
			this.flightData.setMtsValue(0);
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

			// getMts().value() must lie within mtsTemplateTable, otherwise building this log line
			// throws.
			logger.logDebug(loggerCaller, "fillField JSON flight: callsign="
                    + this.flightData.getCallsignStr() + ", mts="
					+ FlightViewerConstants.mtsTemplateTable[this.flightData.getMts().value()]);

			final String flightRule = Utils.byteArrayToStringUTF8(
					Utils.getUsiValue(flight.getP1().hasFr(), flight.getP1().getFr()));
			// substring throws when the decoded rule has fewer than two characters. The catch
			// below then ends filling at this point.
			this.flightData.setFlightRule1(flightRule.substring(0, 1));
			this.flightData.setFlightRule2(flightRule.substring(1, 2));

			

			final byte[] ptas =
					Utils.getUsiValue(flight.getP1().hasPtas(), flight.getP1().getPtas());
			final String ptas_value = Utils.byteArrayToStringUTF8(ptas);
			// Parsing and re-printing drops leading zeros, so "0250" is stored as "250". A blank
			// value leaves Ptas unchanged, and a value that is not numeric throws.
			if (!ptas_value.isBlank()) {
				final int ptasInt = Integer.parseInt(ptas_value);
				this.flightData.setPtas("" + ptasInt);
			}




			final byte[] rob_field = Utils.getUsiValue(flight.getP1().hasRob(), flight.getP1().getRob());
			final String rob = Utils.byteArrayToStringUTF8(rob_field);

			final byte[] rob_ext_field = Utils.getUsiValue(flight.getP2().hasRobextended(), flight.getP2().getRobextended());
			final String rob_ext = Utils.byteArrayToStringUTF8(rob_ext_field);

			// The extended route is joined directly after the base route, and trimming happens
			// only after the join.
			final String fullRoute = rob + rob_ext;
			this.flightData.setRoute(fullRoute.trim());			


			final byte[] maf_field = Utils.getUsiValue(flight.getP1().hasMaf(), flight.getP1().getMaf());				
			this.flightData.setMa_fix(Utils.byteArrayToStringUTF8(maf_field));
			
			final byte[] mal_field = Utils.getUsiValue(flight.getP1().hasMal(), flight.getP1().getMal());				
			String mal = Utils.byteArrayToStringUTF8(mal_field);
			// Invalid characters and all spaces are removed before parsing. An empty result leaves
			// Mal unchanged.
			mal = Utils.removeNotValidChar(mal);
			mal = mal.replace(" ", "");
			if (!mal.equals(""))
				this.flightData.setMal(Integer.parseInt(mal));

			

			int radarStatus = 0;
			if (flight.getP1().hasSta()) {
				radarStatus = flight.getP1().getSta();
			}
			// Status 3 or 4 takes the sector from the owner field. Every other status takes it
			// from rop, and this includes 0, which is the value when sta is absent.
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


			final byte[] cdbCodedRwy = Utils.getUsiValue(flight.getP1().hasRwy(), flight.getP1().getRwy());
			// Byte 1 holds the arrival runway and byte 0 holds the departure runway, which is
			// converted further below. -1 means not set, and the array must hold at least two
			// bytes.
			if (cdbCodedRwy[1] != -1) {
				this.flightData.setArrRWYStr(convertFromCdbCodedRwy(cdbCodedRwy, "ARR"));
			}



			


			// This reuses the procedural status string decoded at the start.
			this.flightData.setFlightFdmProceduralState(convertProceduralStateToFdmProceduralState(flightProceduralStatus));

			this.flightData.setWakeTurbulenceCategory(Utils.getUsiValue(
					flight.getP1().hasTct(), flight.getP1().getTct(), 0));



			// Cleaned the same way as Mal. An empty result leaves the authorised level unchanged.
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

			// This reads the same field as Txpar. Txpar needs the whole value to equal 1, but the
			// coordination timer only needs bit 0, so a value of 3 sets the timer and leaves Txpar
			// false.
			final int value = Utils.getUsiValue(
					flight.getTxHeadHdiNotify().hasSpareArmTimerAlarm(),
					flight.getTxHeadHdiNotify().getSpareArmTimerAlarm(), 0);
			this.flightData.setCoordTimer(BigInteger.valueOf(value).testBit(0));

			this.flightData.setLchValue(Utils.getUsiValue(
					flight.getP1().getCdpuseflag().hasLch(), 
					flight.getP1().getCdpuseflag().getLch(), 0));

			this.flightData.setLciValue(0);
			// Lci is stored only when it is 0 or 1. Any other value, or an absent field, leaves it
			// at 0.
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

			

			final int flightStatus = Utils.getUsiValue(flight.getP1().hasSta(), flight.getP1().getSta());

			int idxFreq=-1;
			String frequency = "";
			// Status 3 or 4 takes the frequency from the next-owner sector name. Status 6 uses rop
			// as a table index. Any other status uses ngs as the index, and only when ngs is above
			// 2. idxFreq -1 means no lookup, and an empty frequency is stored.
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
				// The index string is written only outside the 3/4 branch, and it is "-1" when no
				// index was found.
				this.flightData.setIndexFreqFlight(""+idxFreq);
			}

			this.flightData.setFrequency(frequency);
			
			if(flight.getP2().hasNfreq()) {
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

			// Both ABSENT_INT and 65535 mean no computed take-off time, and both are stored as 0.
			final int computedTakeOffTime = Utils.getUsiValue(flight.getP1().getCoorfd().hasCtot(), flight.getP1().getCoorfd().getCtot(), FlightDbItem.ABSENT_INT.intValue());
			if (computedTakeOffTime == FlightDbItem.ABSENT_INT.intValue() ||
					computedTakeOffTime == 65535) {
				this.flightData.setComputedTakeOffTime(0);
			} else {
				this.flightData.setComputedTakeOffTime(computedTakeOffTime);
			}

			this.flightData.setDepartureAerodrome(Utils.byteArrayToStringUTF8(Utils.getUsiValue(
					flight.getP1().hasDep(), flight.getP1().getDep())));
			// The raw time is divided by 4, so 4800 becomes 1200. The same scaling applies to the
			// slot, push-back, departure, ETO and start-up times below.
			this.flightData.setOffBlockTime(Utils.getUsiValue(flight.getP1().hasEobt(), flight.getP1().getEobt(), 0) / 4);

			// The list must hold at least five entries. Entry 0 is not used here.
			final ArrayList<Integer> fliTime = flight.getP1().getFlitime();
			this.flightData.setElapsedTime(fliTime.get(1));
			this.flightData.setExtimatedTimeOfArrival(fliTime.get(2));
			this.flightData.setExtimateTimeNaturalLanding(fliTime.get(3));
			this.flightData.setExtimateTimeLanding(fliTime.get(4));

			this.flightData.setAircraftType(Utils.byteArrayToStringUTF8(Utils.getUsiValue(
					flight.getP1().hasAty(), flight.getP1().getAty())));

			if (cdbCodedRwy[0] != -1) {
				this.flightData.setDepRWYStr(convertFromCdbCodedRwy(cdbCodedRwy, "DEP"));
			}

			this.flightData.setPointSection(flight.getTraj());
			this.flightData.setPointIndex(Utils.getUsiValue(flight.hasPointIndex(), flight.getPointIndex()),
					flight.getPointIndexMaxSize());

			
			final int lrp = Utils.getUsiValue(flight.getP1().hasLrp(), flight.getP1().getLrp());
			// The message gives lrp as a 1-based index in which 0 and 0xFF mean "none". It is
			// stored 0-based, so lrp 3 becomes index 2. The index is -1 when there is no point or
			// the flight is not checked.
			if (checkedFlight && lrp != 0XFF && lrp >= 1) {
				this.flightData.setLrpIndex(lrp-1);
			} else {
				this.flightData.setLrpIndex(-1);
			}
			final StringBuilder route = new StringBuilder();



			int trajFixNumb = Utils.getUsiValue(flight.getP1().hasPnb(), flight.getP1().getPnb());
			ArrayList<TrajItemT> traj = null;
			int lastReportFixIndex = -1;

			// The trajectory, the route string, the point arrays and the tactical points are
			// filled only for checked flights. For other flights traj stays null and
			// lastReportFixIndex stays -1.
			if (checkedFlight) {
				lastReportFixIndex = this.flightData.getLrpIndex();
				// The fix list is the first trajectory list followed by getTrajectory2. The loop
				// below indexes into this combined list up to the pnb count.
				traj = flight.getP2().getTrajectory();
				traj.addAll(flight.getP2().getTrajectory2());

				boolean endTraj = false;
				for (int i = 0; i < trajFixNumb && !endTraj; i++) {
					// A point name of five spaces ends the trajectory. trajFixNumb is cut to that
					// index, so the fix count and the route string stop there. The
					// complementary-point check below still runs once for the blank entry, because
					// the loop condition is only re-evaluated at the next pass.
					if (Utils.byteArrayToStringUTF8(traj.get(i).getPn()).equals("     ")) {
						endTraj = true;
						trajFixNumb = i;
					} else {
						route.append(Utils.byteArrayToStringUTF8(traj.get(i).getPn()));
						route.append(" ");
					}

					// Complementary points are split into two lists at index 50. Point i = 57, for
					// example, is read as entry 7 of getComplTraj2.
					if (i < 50) {
						final ComplTrajItemT my_point = flight.getP2().getComplTraj().get(i);
						if ((my_point.getCol() != 0) || (my_point.getSsl() != 0) || (my_point.getLsa() != 0)
								|| (my_point.getLaw() != 0) || (my_point.getLof() != 0)) {
							// STR is only ever switched on here, never cleared. One flagged point
							// is enough to set it.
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


				this.flightData.setTrajectoryFixes(route.toString());			
				fillPointArray(traj,lastReportFixIndex,trajFixNumb);
				this.flightData.setFlightPointsNum(trajFixNumb);

				// Special point types are computed only after the fix count and points have been
				// filled.
				this.flightData.computeSpecialPointType();


				final ArrayList<TrajItemT> trajTact=flight.getTacticalTrajectory();
				if (trajTact.size()>0) {
					fillPointTactTrjArray(trajTact, this.flightData.getLrpIndex());	
				}

			}
			// This runs for every flight, after the checked-flight points have been filled.
			this.flightData.calculateExitTimeFromSector();

			this.flightData.setSidStr(Utils.trimSpaceEndString(Utils.byteArrayToStringUTF8(Utils.getUsiValue(
					flight.getP1().hasSid(), flight.getP1().getSid()))));

			final int frtp = Utils.getUsiValue(flight.getP2().hasFrpt(), flight.getP2().getFrpt());

			final ArrayList<TrajItemT> traj1 = flight.getP2().getTrajectory();

			if (flight.getP2().getTrajectory2() != null && flight.getP2().getTrajectory2().size() > 0) {
				traj1.addAll(flight.getP2().getTrajectory2());
			}

			String sidPointNameString = "";
			// frtp is checked against the combined list, so an out-of-range index gives an empty
			// SID junction point.
			if (traj1 != null && frtp >= 0 && traj1.size() > frtp && traj1.get(frtp) != null) {
				final byte[] pointName = traj1.get(frtp).getPn();
				sidPointNameString =  Utils.byteArrayToStringUTF8(pointName);
			} 
			this.flightData.setSidJunctionPoint(sidPointNameString);
			
			String plannedLevelString = Utils.byteArrayToStringUTF8(
					Utils.getUsiValue(flight.getP1().hasPlv(), flight.getP1().getPlv()));
			// Cleaned the same way as Mal, but parsed as a short. An empty result keeps the
			// previous planned level.
			plannedLevelString = Utils.removeNotValidChar(plannedLevelString);
			plannedLevelString = plannedLevelString.replace(" ", "");
			if (!plannedLevelString.equals("")) {
				this.flightData.setPlannedLevelInt(Short.parseShort(plannedLevelString));
			}

			this.flightData.setExtimatedTimeOfDeparture(Utils.getUsiValue(
					flight.getP1().hasEtietd(), flight.getP1().getEtietd(), 0) / 4);

			

			final int rvsm_value = decodeRvsm(Utils.getUsiValue(flight.getP1().getCoorfd().hasRvsm(), flight.getP1().getCoorfd().getRvsm()));
			this.flightData.setRvsmValue(rvsm_value);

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


			final String ssrCodeNotConformance = calculateSsrNotConformance(flight);
			this.flightData.setSsrCodeNotConformance(ssrCodeNotConformance);

			this.flightData.setCpb(
					Utils.getUsiValue(flight.getP2().hasCpb(), flight.getP2().getCpb(), 0) == 1);

			byte[] cdbCodedExtPkbay = null;
			if (flight.getP2().hasEpb()) {
				cdbCodedExtPkbay=flight.getP2().getEpb();
			}

			// cpb 1 means the extended parking bay is coded and split into separate arrival and
			// departure values.
			if (Utils.getUsiValue(flight.getP2().hasCpb(), flight.getP2().getCpb(), 0) == 1) {
				this.flightData.setArrPBStr(convertCdbCodedExtPkbayToArrPkbay(cdbCodedExtPkbay));
				this.flightData.setDepPBStr(convertCdbCodedExtPkbayToDepPkbay(cdbCodedExtPkbay));
			} else {
				String depPkb = "";
				String arrPkb = "";
				// When cpb is not 1, the raw parking bay goes to departure only for flights that
				// are neither live nor terminated. Otherwise it goes to arrival, and the other
				// field is left empty.
				if (!this.flightData.isLive() && !this.flightData.isTerminated()){
					depPkb = Utils.trimSpaceAndZeroesEndString(Utils.byteArrayToStringUTF8(cdbCodedExtPkbay));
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
				stsString.replace("\\", "\\\\"); // replace(str, '\', '\\')
				this.flightData.setNewFreeText(stsString);
			} else {
				this.flightData.setNewFreeText("");
			}

			this.flightData.setSlotTime(Utils.getUsiValue(flight.getP1().hasSlt(), flight.getP1().getSlt(), 0) / 4);
			this.flightData.setAuthPushBack(Utils.getUsiValue(flight.getP2().hasApb(), flight.getP2().getApb(), 0) / 4);
			this.flightData.setAdsu(Utils.getUsiValue(flight.getP1().hasAdsu(), flight.getP1().getAdsu(), 0));

			// The actual departure time is taken from etietd only for live flights that carry the
			// field. Otherwise it is set to 0x7FFF.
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


			final int lrtp = Utils.getUsiValue(flight.getP2().hasLrpt(), flight.getP2().getLrpt());
			final ArrayList<TrajItemT> traj2 = flight.getP2().getTrajectory();
			if (flight.getP2().getTrajectory2() != null && flight.getP2().getTrajectory2().size() > 0) {
				traj2.addAll(flight.getP2().getTrajectory2());				
			}
			String pointNameString = "";
			// lrtp -1 means there is no STAR junction point.
			if (traj2 != null && lrtp != -1 && traj2.get(lrtp) != null) {
				final byte[] pointName = traj2.get(lrtp).getPn();
				pointNameString =  Utils.byteArrayToStringUTF8(pointName);
			} 
			this.flightData.setStarJunctionPoint(pointNameString);


			int  idxAta = Utils.getUsiValue(flight.getP1().hasPnb(), flight.getP1().getPnb());
			int etoVal;
			// The ATA comes from the ETO of point pnb-1, split across the two trajectory lists at
			// 50. For example, pnb 53 becomes 3 and reads getTrajectory2 index 2. The ETO is
			// divided by 4, like the other times.
			if ( this.flightData.isTerminated() && idxAta > 0) {
				if ((idxAta - 1) < 50 ) {
					etoVal = (flight.getP2().getTrajectory().get(idxAta-1).getEto()) / 4;

				} else {
					idxAta = idxAta - 50;
					etoVal = (flight.getP2().getTrajectory2().get(idxAta-1).getEto()) / 4;
				}
				this.flightData.setActualTimeOfArrival(etoVal);
			}else {
				this.flightData.setActualTimeOfDeparture(0x7FFF);
			}

			this.flightData.setDatalinkEquipment("N");
			// The flight is marked with datalink equipment "J" when bit 11 of field 10A is set.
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

			if (flight.getP1().hasRfl()) {
				final String rfl = Utils.byteArrayToStringUTF8(flight.getP1().getRfl());
				if (!rfl.isEmpty()) {
					// Parsing as a short drops leading zeros, so "080" becomes "80". A value that
					// is not numeric throws.
					this.flightData.setRequestedFlightLevelInt(""+Short.parseShort(Utils.byteArrayToStringUTF8(flight.getP1().getRfl())));
				}else {
					this.flightData.setRequestedFlightLevelInt("");
				}
			} else {
				this.flightData.setRequestedFlightLevelInt("");
			}
			
			// The next route fix is updated only when the last reported fix has a successor among
			// the counted fixes. Otherwise both next-fix fields keep their previous values.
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

			// Bit 0x2000 of the coordination flags gives 1, and this takes precedence over pnv,
			// which gives 2. The value is 0 when neither is set.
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
			
			// Starts as ABSENT_INT, and a heading of 65535 is treated as absent.
			this.flightData.setAssignHDG(FlightDbItem.ABSENT_INT);
			if (flight.getP1().getCoorfd().hasHdg() && flight.getP1().getCoorfd() != null &&
					flight.getP1().getCoorfd().getHdg() != 65535) {
				this.flightData.setAssignHDG(flight.getP1().getCoorfd().getHdg());
			}

			this.flightData.setOwnerSymbol(Utils.getUsiValue(flight.getP1().hasOwn(), flight.getP1().getOwn()));
			this.flightData.setNextOwnerSymbol(Utils.getUsiValue(flight.getP1().hasNow(),flight.getP1().getNow()));

			this.flightData.setCsDrawing(Utils.getUsiValue(
					flight.getTxHeadHdiNotify().getDrawingArea().hasCallSignDrow(),
					flight.getTxHeadHdiNotify().getDrawingArea().getCallSignDrow()));

			// Bit 0x0004 of the same flags word gives the clearance value 1.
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

			
			// An absent rate of climb, or the value 32768, is stored as 0. Min/max is read only
			// when a real rate is present, so in the other case it keeps its previous value.
			if (!flight.getP1().hasArc() || flight.getP1().getArc() == 32768) {
				this.flightData.setAssignRateClimb((short) 0);
				this.flightData.setRateClimIndValue(0);

			} else {
				this.flightData.setAssignRateClimb((short) flight.getP1().getArc());
				this.flightData.setArcMinMax(Utils.getUsiValue(flight.getP2().getCfologflag().hasAmm(), flight.getP2().getCfologflag().getAmm(), FlightDbItem.ABSENT_INT.intValue()));
				this.flightData.setRateClimIndValue(Utils.getUsiValue(flight.getP2().hasRateClimInd(), flight.getP2().getRateClimInd(), FlightDbItem.ABSENT_INT.intValue()));
			}
			
			this.flightData.setWcp(Utils.getUsiValue(flight.getP1().hasWcp(), flight.getP1().getWcp(), 0));
			// The MCP value and code are read only when Wcp is 1.
			if (this.flightData.getWcp() == 1) {
				this.flightData.setMcp(Utils.getUsiValue(flight.getP2().hasMcp(), flight.getP2().getMcp(), 0));

				final String mcpCode = decodeSSR(Utils.getUsiValue(flight.getP2().hasMcp(),
						flight.getP2().getMcp(), FlightDbItem.DUMMY_SSR.intValue()));
				this.flightData.setMCP_Code(mcpCode);
			}
			
			this.flightData.setSCH_CCMAS(Utils.getUsiValue(flight.getP2().hasSch(), flight.getP2().getSch(), 0));

			this.flightData.setManouvreTypeValue(Utils.getUsiValue(flight.getP2().getMnv().hasMvt(), flight.getP2().getMnv().getMvt()));
			// Manoeuvre type 1 reads the destination point, types 2 and 4 read the heading, and
			// type 3 reads both.
			if (this.flightData.getManouvreType().value() == 1) {
				this.flightData.setManouvreDestinationPointName(Utils.getUsiValue(flight.getP2().getMnv().hasDpn(), flight.getP2().getMnv().getDpn()));
			}else if ((this.flightData.getManouvreType().value() == 2) || (this.flightData.getManouvreType().value() == 4)) {
				this.flightData.setManouvreHeading(Utils.getUsiValue(flight.getP2().getMnv().hasHdg(), flight.getP2().getMnv().getHdg(), FlightDbItem.ABSENT_INT.intValue()));
			}else if (this.flightData.getManouvreType().value() == 3) {
				this.flightData.setManouvreDestinationPointName(Utils.getUsiValue(flight.getP2().getMnv().hasDpn(), flight.getP2().getMnv().getDpn()));
				this.flightData.setManouvreHeading(Utils.getUsiValue(flight.getP2().getMnv().hasHdg(), flight.getP2().getMnv().getHdg(), FlightDbItem.ABSENT_INT.intValue()));
			}
			// A type-2 manoeuvre without a heading is downgraded to type 0.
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
			// This check must follow the clearance fields set above. Event ST overrides the
			// startup clearance with 1 whatever the message carried, and only LN_PB sets line-up
			// clearance.
			if(this.flightData.getTacEvent() == TacEvent.LN_PB){
				this.flightData.setLineUpClearance(true);
			}else{
				if(this.flightData.getTacEvent() == TacEvent.ST){
					this.flightData.setStartupClearance(1);
				}
				this.flightData.setLineUpClearance(false);
			}
			// computeExtTacEvent is called only after the TAC event value has been stored, and its
			// result decides whether the TAC time is read or zeroed.
			this.flightData.computeExtTacEvent();
			if(this.flightData.getExtTacEvent() == ExtTacEvent.N){
				this.flightData.setTacTime(0);
			}else{
				this.flightData.setTacTime(Utils.getUsiValue(flight.getP2().hasRsc(), flight.getP2().getRsc(), FlightDbItem.ABSENT_INT.intValue()));
			}

			// The same tam value feeds all three representations.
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

			final int spd = this.flightData.getSpeedRestriction();
			// The speed is cleared when it is 65535, when it is negative, when the unit is 0, or
			// when speed cancellation is set. Unit 1 means the value is in knots and Mach is
			// derived from it. Any other unit means the value is Mach-coded, and knots are derived
			// from it. A failed conversion returns an empty string, which leaves that display flag
			// false.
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
					// 65534 is shown as "1+" instead of being converted.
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
			final String ltx = Utils.trimSpaceAndZeroesEndString(Utils.byteArrayToStringUTF8(ltxField));
			
			ltx.replace("\\", "\\\\");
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
			// The order name, id and value all come from the subheader, not from the message.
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
				if (inCopInfo.getType() == 1) { // Cop information is dynamic
					final String copDyIN = Utils.byteArrayToStringUTF8(Utils.getUsiValue(inCopInfo.hasName(), inCopInfo.getName()));
					final int rangeDyIN = Utils.getUsiValue(inCopInfo.hasRange(), inCopInfo.getRange(), -1);
					// The dynamic COP is the first three characters of the name followed by the
					// two-digit range. The name must therefore hold at least three characters, and
					// a range of -1 means the field is absent.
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

			// Only these flags are set to 1 from the ACK bits: 0x20 for Mtn, 0x40 for Pta and 0x08
			// for Sdr. None of them is cleared when its bit is off, whereas Wcf (bit 0x80) is
			// always assigned.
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

			// -1 in both coordinates means there is no coast position. The raw values are divided
			// by 16 before they are treated as nautical miles, so 160 gives 10.0. When there is no
			// position, latitude and longitude stay 0.0 and the DMS string stays empty.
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

			// 65535 marks a missing threshold. In that case the setter is skipped and the previous
			// value stays.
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
			// pof 1 means point-out sent and 2 means received. Any other value leaves both flags
			// false.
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

			// The external point-out flags are reset and recomputed only when ENV_OWN data is on
			// the blackboard. Without it they keep whatever values they already had. A sector
			// counts as ours when its name appears anywhere in MY_RESPLIST, because the test is a
			// substring match.
			final Optional<IRawData> jsonEnvOwn = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
			if (jsonEnvOwn.isPresent()) {

				final String myRespList = jsonEnvOwn.get().getSafeString("MY_RESPLIST");

				this.flightData.setExternalPointOutRxFlag(false);
				this.flightData.setExternalPointOutTxFlag(false);
				final int sectExtPointOutTx = flight.getP2().getPntOldiTx().getIdSect();

				final int sectExtPointOutRx = flight.getP2().getPntOldiRx().getIdSect();
				// A sector id of 2 or below is never looked up, so it never raises the flag.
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
			// cfp is 1-based, and a value of 0 or an absent field gives CFPIndex -1 and an empty
			// COP fix. Indexes from 51 upward read the second trajectory list, so cfp 52 reads
			// getTrajectory2 index 1.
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
			final byte[] spare6K = flight.getP2().getSpare6K();
			final byte atl = getAtl(spare6K);
			// Bit 0x04 of the ATL byte marks the new clear-to-land state.
			if((atl & 0x04 ) == 0x04) {	
				this.flightData.setNewClearToLand(true);
			}
			
			final byte ioat =getEUROAT(spare6K);
			// Bit 0x40 of the EUROAT byte marks the IOAT list.
			if(( ioat & 0x40 ) == 64) {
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

			// Bits 0x08 and 0x04 of spare3 set Pwror and Pwvor. Neither value is cleared when its
			// bit is off.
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
			
			// A point position is set only when both X and Y are present, and it uses the same
			// 1/16 scaling as the coast position.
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
			// Both ABSENT_INT and ABSENT_DUMMY_VALUE mean no request, and both are stored as 0.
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
			

			this.flightData.setStripType((short) getStripType(flight.getP2().getSpare6K()));

			this.flightData.setAscl(false);
			final byte asclFlag = getFlagAscl(flight.getP2().getSpare6K());
			if((asclFlag & 0x80) == 0x80) {
				this.flightData.setAscl(true);
			}

			// Always true for every message handled here.
			this.flightData.setStarVis(true);

			this.flightData.setFlag_DCL(false);
			// Bit 0x10 of spare3 marks DCL.
			if((Utils.getUsiValue(flight.getP2().hasSpare3(), flight.getP2().getSpare3(), 0) & 0x10) == 0x10) {
				this.flightData.setFlag_DCL(true);
			}

			final int deicingTime = getDeicingTime(flight.getP2().getSpare6K());
			this.flightData.setDeicingTime(deicingTime);


			// The BV4 bitfields are read only when the DEPARR_BV4 property is true, and the flag
			// marking them as present is set only then.
			if(visDEPARR_BV4){
				this.flightData.setFlagDepBv4bitfields(true);
				final short updateFieldBV4=getBV4bitfields(flight.getP2().getSpare6K());
				this.flightData.setBitFieldUpdateBV4(updateFieldBV4);
			}

			final byte asapFlag = getAsapFlag(flight.getP2().getSpare6K());
			// The subtraction binds tighter than the shift, so the mask is 1 << 6, which is 0x40
			// (64). This is the same bit that is tested for the IOAT flag, but here it is read
			// from the byte returned by getAsapFlag.
			final boolean isAsap = (asapFlag & (1 << 7 - 1)) == (1 << 7 - 1);
			this.flightData.setASAPFlag(isAsap);


		} catch (final Exception e) {
			// Every field is set inside this single try, so any exception stops filling at the
			// failing step and is only logged. Fields that come after that step keep the values
			// they held before this call, and the caller gets no signal of the failure.
			logger.logFatal(loggerCaller, e);
		}
	}

	}
