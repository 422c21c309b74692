package XAI.XAIComponents.FlightDataController;

import XAI.XAIComponents.OrderController.CDBOrderId;
import XAI.XAIData.flight.CorrelationDataCDB;
import XAI.XAIData.flight.FlightDB;
import XAI.XAIData.flight.FlightDataCDB;
import XAI.XAIData.flight.FlightDbItem;
import XAI.XAIData.flight.Mts;
import XAI.XAIData.fpm.FPMData;
import XAI.XAIData.rp.GroundTrajectoryData;
import XAI.XAIUtilities.ConfigurationDataBlackBoard;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import usi.HDIFlightNotify;
import usi.TrajItemT;

public class FlightDataElaboration {
	private static final ILogger logger = LoggerFactory.CreateLogger(FlightDataElaboration.class);
	private final SubHeader usiSubheader = new SubHeader();
	private HDIFlightNotify item;
	private FlightDataCDB flightData;
	private FPMData fpmData;
	private CorrelationDataCDB correlationData;

	public static void encodeFlightDeleteAllProbeToBCV() {
		// Clears all stored flight, trajectory and order probes together.
		BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.FLIGHT_PROBE.name());
		BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.FLIGHT_TRJ_PROBE.name());
		BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.ORDER_PROBE.name());
	}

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
		// Reset on every call, so the flag is "true" only when the backup code or a mismatching
		// assigned code is returned.
		flightData.setChangeColorSNC("false");
		// Codes containing a blank count as unset; a mismatch is flagged only for a correlated
		// flight with current SSR index 1.
		if (correlated && currentSsrIndex == 1 && !assr.contains(" ") && !pssr.contains(" ")) {
			if (!assr.equals(pssr)) {
				ssrNotConf = true;
			}
		}
		if (ssrCooFailure) {
			if (pssr.isEmpty() || pssr.contains(" ")) {
				if (nssr.isEmpty() || nssr.contains(" ")) {
					// substring(1, 5) needs codes of at least five characters; "01234" yields
					// "N1234".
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
		// The trajectory spans two lists: indexes 0 to 49 are in the first and 50 onward are at i
		// - 50 in the second. The scan stops at the first point whose name is five blanks.
		for (int i = 0; i < trajFixNumb && !endTraj; i++) {
			if (i < 50) {
				if (Utils.byteArrayToStringUTF8(wholeTraj1.get(i).getPn()).equals("     ")) {
					endTraj = true;
					trajFixNumb = i;
				} else {
					if (String.valueOf((char) wholeTraj1.get(i).getPt()).equals("H")) {
						// A later H point overwrites an earlier one, so the last holding point
						// before the end wins.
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
			// The owner always gets the fix; anyone else only if the point's SOP is its own or
			// that SOP's sector name appears in its responsibility list.
			if (isOwner) {
				holdingFix = pointName;
				// Integer division: an ETO of 10 gives 2.
				flightData.setHoldingFixExitTime(holdingPoint.getEto() / 4);
			} else {
				// A point without a SOP keeps sop 0.
				if (holdingPoint.hasSop()) {
					sop = (char) Utils.getUcharFromByte(holdingPoint.getSop());
				}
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

	private void fillCorrelationFields(short orderId) {
		final String loggerCaller = "fillCorrelationFields()";
		HDIFlightNotify item = this.item;
		int stnMsg = Utils.getUsiValue(item.getP1().hasStn(), item.getP1().getStn(), FlightDbItem.ABSENT_STN);
		correlationData.setFlightRecNum(usiSubheader.FlightRecNum);
		try {
			correlationData.setStn(stnMsg);
			FlightDbItem flightDbItem = FlightDB.getInstance()
					.getFlightDbItem((int) (usiSubheader.FlightRecNum));
			// The stored STN and status must be read before line 161 overwrites them, because
			// status 4 depends on the previous STN.
			int stnDb = flightDbItem.getStn();
			int correlationStatusDb = flightDbItem.getCorrelationStatus();
			// Priority: an STN in the message gives 1; else a DEC order or a stored 2 gives 2;
			// else a previously stored STN gives 4; else the stored status is kept.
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
			flightDbItem.setStn(stnMsg);
			flightDbItem.setCorrelationStatus(correlationData.getCorrelationStatus());

			FlightDB.getInstance().getFlightDb().put((int) (usiSubheader.FlightRecNum), flightDbItem);
			correlationData.setCoast(false);
			String flightProceduralStatus = Utils.byteArrayToStringUTF8(
					Utils.getUsiValue(item.getP1().hasFfs(), item.getP1().getFfs()));
			Mts flightTemplate = flightData.getTemplate();
			boolean isTermined = flightProceduralStatus.equals("TL") || flightProceduralStatus.equals("TE");
			boolean sectorOwner = (flightTemplate == Mts.CONTROLLED_STATUS
					|| flightTemplate == Mts.HAND_SEN_STATUS);

			// Coasting applies only to a flight with status 4 that is not TL/TE and whose template
			// is controlled or hand-sen.
			if ((!isTermined && correlationData.getCorrelationStatus() == 4 && sectorOwner)) {
				correlationData.setCoast(true);
			}
		} catch (Exception e) {
			logger.logFatal(loggerCaller, e);
		}
	}

	@SuppressWarnings("unused")
	private void fillCorrelationDeleteFields() {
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

	private void fillFpmFields() {
		final String loggerCaller = "fillFpmFields()";
		HDIFlightNotify item = this.item;
		fpmData.setFlightRecNum(usiSubheader.FlightRecNum);
		try {
			// Every flag is cleared first so a value from a previous item never survives; each is
			// set only when its field is present and nonzero.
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
			// Only a decoded value of 2 marks the flight as not RVSM equipped.
			if (rvsm_value == 2) {
				fpmData.nonRVSMEquippedFlag = true;
			}
		} catch (Exception e) {
			logger.logFatal(loggerCaller, e);
		}
	}

	public static List<GroundTrajectoryData> sortTrajectory(List<GroundTrajectoryData> trajectory) {
		// Raggruppo i punti per id di segmento, senza duplicati
		LinkedHashMap<String, ArrayList<GroundTrajectoryData>> segments = new LinkedHashMap<>();
		// Points are kept in first-seen segment order, and a point equal to one already in its
		// segment is dropped.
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
			if (i == 0) {
				previousSegment = segments.get(segments.keySet().toArray()[i]);
			} else {
				previousSegment = segments.get(segments.keySet().toArray()[i - 1]);
			}
			previousSegmentLastPoint = previousSegment.get(previousSegment.size() - 1);

			ArrayList<GroundTrajectoryData> nextSegment = segments.get(segments.keySet().toArray()[i]);
			GroundTrajectoryData nextSegmentLastPoint = nextSegment.get(nextSegment.size() - 1);

			GroundTrajectoryData nextSegmentFirstPoint = nextSegment.get(0);
			// X and Y are strings; a null or non-numeric value throws NumberFormatException out of
			// this method.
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
			// The constant factor scales both distances equally, so it never changes which end is
			// nearer.
			double DistanceWithLast = Math.sqrt(DeltaX * DeltaX + DeltaY * DeltaY) * 110000;
			double DistanceWithFirst = Math.sqrt(deltaX2 * deltaX2 + deltaY2 * deltaY2) * 110000;
			// Se l'ultimo punto del segmento è più vicino del primo, inverto il
			// segmento
			if (DistanceWithLast < DistanceWithFirst) {
				// The reversal happens in place on the list held in the map, so the next iteration
				// measures from the last point of the segment as it was actually appended.
				Collections.reverse(nextSegment);
			}

			sortedTrajectory.addAll(nextSegment);
		}

		if (segments.keySet().size() > 1) {
			GroundTrajectoryData firstSegFirstpoint = segments.get(segments.keySet().toArray()[0]).get(0);
			GroundTrajectoryData secondSegFirstpoint = segments.get(segments.keySet().toArray()[1]).get(0);
			String firstSegFixName = firstSegFirstpoint.getFixName();
			// A point without a fix name is compared by its segment id instead.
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
					// remove() drops the first equal occurrence, so every point of the first
					// segment is taken out before it is reinserted.
					sortedTrajectory.remove(element);
				}
				// Inserting each element at index 0 reverses the segment's current order: [a, b,
				// c] becomes [c, b, a, ...].
				for (GroundTrajectoryData element : firstSegment) {
					sortedTrajectory.add(0, element);
				}
			}
		}
		return sortedTrajectory;
	}

	static boolean isAIRP_SectControl(String airpName) {
		boolean isControlled = false;
		String sectorAirp = "";
		// ZZZZ is never controlled. Missing or empty configuration counts as controlled, while a
		// listed airport with no matching sector or no ENV_OWN data counts as not controlled.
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
						// SECT_AIRP is a comma-separated list of integer sector ids; a non-numeric
						// entry throws. The first sector found in the responsibility list decides.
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
					isControlled = true;
				}
			} else {
				isControlled = true;
			}
		}
		return isControlled;
	}

	public byte getAtl(byte[] spare6K) {
		byte atl = 0;
		// The check requires at least 71 bytes before reading the byte at offset 69.
		if (spare6K != null && spare6K.length > 70) {
			Utils.BytePosition pos = new Utils.BytePosition();
			// salta i primi 69 byte spostando pos
			Utils.byteArrayToStringUTF8(pos, spare6K, 69).trim();
			atl = Utils.getUcharFromByte(pos, spare6K);
		}
		return atl;
	}

	public byte getStripType(byte[] spare6K) {
		byte stripType = 0;
		// Skips 455 bytes and reads the byte at offset 455.
		if (spare6K != null && spare6K.length > 456) {
			Utils.BytePosition pos = new Utils.BytePosition();
			Utils.byteArrayToStringUTF8(pos, spare6K, 455).trim();
			stripType = Utils.getUcharFromByte(pos, spare6K);
		}
		return stripType;
	}

	public byte getEUROAT(byte[] spare6K) {
		byte stripType = 0;
		if (spare6K != null && spare6K.length > 70) {
			Utils.BytePosition pos = new Utils.BytePosition();
			Utils.byteArrayToStringUTF8(pos, spare6K, 69).trim();
			stripType = Utils.getUcharFromByte(pos, spare6K);
		}
		return stripType;
	}

	public byte getFlagAscl(byte[] spare6K) {
		byte flagAscl = 0;
		if (spare6K != null && spare6K.length > 70) {
			Utils.BytePosition pos = new Utils.BytePosition();
			Utils.byteArrayToStringUTF8(pos, spare6K, 69).trim();
			flagAscl = Utils.getUcharFromByte(pos, spare6K);
		}
		return flagAscl;
	}

	public short getDeicingTime(byte[] spare6K) {
		short deICETime = 0;
		Utils.BytePosition pos = new Utils.BytePosition();
		// Reads the short starting at offset 461, occupying bytes 461 and 462.
		pos.setPosition(461);
		deICETime = Utils.getShortFromByte(pos, spare6K);
		return deICETime;
	}

	public short getBV4bitfields(byte[] spare6K) {
		short BV4bitfields = 0;
		Utils.BytePosition pos = new Utils.BytePosition();
		// Starts at 463, right after the two-byte deicing time.
		pos.setPosition(463);
		BV4bitfields = Utils.getShortFromByte(pos, spare6K);
		return BV4bitfields;
	}

	public byte getAsapFlag(byte[] spare6K) {
		byte asapFlag = 0;
		int bytePos = 55;
		// Reads the single byte at offset 55 directly, with no skipped string.
		if (spare6K != null && spare6K.length > bytePos) {
			Utils.BytePosition pos = new Utils.BytePosition();
			pos.setPosition(bytePos);
			asapFlag = Utils.getUcharFromByte(pos, spare6K);
		}
		return asapFlag;

	}

}
