/*
 * Turns one decoded TCT alarm into an IRawData record for the "TCT" blackboard type, and decides
 * whether a real alarm is kept or sent as a DELETE. serialize2 copies the alarm's fields and
 * converts its X/Y points to latitude and longitude. It then reads both tracks from the blackboard
 * to add distances in nautical miles. For a non-probe alarm it calls elaborateTCT, which looks up
 * each track's flight, lets areContemporaryConflicts compare the alarm with TCT records already
 * stored for the same STNs, and applies a table of template pairs. The helpers only read the
 * blackboard, and nothing is kept between calls except the wrapped alarm.
 */
package XAI.XAIData.tct;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.Utils_LIS;

import atlj.hmi_asterix_decoder.TCTalarm;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.coordinate.WorldPointNM;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Pair;
import com.leonardo.infrastructure.log.ILogger;
import com.leonardo.infrastructure.measures.canonical.Distance;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class TctAlarmData {

    /**
     * Shared by all instances. serialize2 uses it to log, at debug level, any exception raised
     * while computing track distances or applying the keep rules.
     */
    private static final ILogger logger = LoggerFactory.CreateLogger(TctAlarmData.class);


    /**
     * Maps the alarm's raw type byte to a name. Each PROBE_ constant is its base value plus 4, the
     * H variants add 16 and the V variants add 32 (TTT 1, PROBE_TTT 5, HTTT 17, VTTT 33). TMM,
     * value 3, has no such variants. serialize2 treats a PROBE_ prefix as tentative and derives
     * the urgency from the rest of the name.
     */
    public enum TctAlarmType {
        TSV((byte) 0),
        TTT((byte) 1),
        TTS((byte) 2),
        TMM((byte) 3),
        PROBE_TSV((byte) 4),
        PROBE_TTT((byte) 5),
        PROBE_TTS((byte) 6),
        HTSV((byte) 16),
        HTTT((byte) 17),
        HTTS((byte) 18),
        PROBE_HTSV((byte) 20),
        PROBE_HTTT((byte) 21),
        PROBE_HTTS((byte) 22),
        VTSV((byte) 32),
        VTTT((byte) 33),
        VTTS((byte) 34),
        PROBE_VTSV((byte) 36),
        PROBE_VTTT((byte) 37),
        PROBE_VTTS((byte) 38);

        private final byte value;

        TctAlarmType(final byte v) {
            value = v;
        }

        public byte getValue() {
            return value;
        }

        /**
         * Linear scan over the 19 constants. A byte that is not listed, such as 8 or 19, gives
         * null rather than an exception.
         */
        public static TctAlarmType fromValue(byte v) {
            for (TctAlarmType type : TctAlarmType.values()) {
                if (type.value == v) {
                    return type;
                }
            }

            return null;
        }
    }


    
    /**
     * The decoded alarm, kept as the reference passed to the constructor. serialize2 and
     * toMinimalString only read from it.
     */
    private final TCTalarm alarm;

    public TctAlarmData(TCTalarm alarm) {
        this.alarm = alarm;
    }


    public TCTalarm getAlarm() {
        return alarm;
    }

    /**
     * Builds the record for this alarm. The given operation is set on the result, except when the
     * alarm is real and elaborateTCT rejects it. In that case the record carries Operation.DELETE,
     * with all its fields still filled in.
     */
    public IRawData serialize2(Operation operation){
        String loggerCaller = "serialize2()";
		    
        IRawData json = RawDataFactory.create();

        // A second track number of -1 yields an empty record with no fields and no operation set.
        if (alarm.getTrackNumber2() == -1) {
            return json;
        }
        
        Operation newOperat = operation;
        
        // The conflict number is written both as the record ID and as CONFLICT_NUMBER.
        // areContemporaryConflicts later compares stored CONFLICT_NUMBER values with a new alarm's
        // conflict number.
        json.put("ID", alarm.getConflictNumber());	
        json.put("CONFLICT_NUMBER", alarm.getConflictNumber());
        json.put("TRACK_NUMBER1", alarm.getTrackNumber1());
        json.put("TRACK_NUMBER2", alarm.getTrackNumber2());

        boolean isTctTentative = false;
        // Example: byte 21 gives PROBE_HTTT, so the alarm is tentative and ALARM_TYPE is written
        // as HTTT.
        String alarmType = TctAlarmType.fromValue(alarm.getAlarmType()).name();
        if (alarmType.contains("PROBE_")) {
            isTctTentative = true;
        }
        alarmType = alarmType.replace("PROBE_", "");
        
		json.put("ALARM_TYPE", alarmType);	
		String urgency;
		// Urgency letters are compared as strings in areContemporaryConflicts and
		// isExistConflictTrack, where A sorts before B and B before C. TMM gets B, the H and V
		// types get C, and TSV, TTT and TTS get A.
		if (alarmType.equals("TMM")) {
			urgency = "B";
		}else {
			if (alarmType.equals("HTSV") || alarmType.equals("HTTT") || alarmType.equals("HTTS") || alarmType.equals("VTSV") || alarmType.equals("VTTT") || alarmType.equals("VTTS")) {
				urgency = "C";
			}else {
				urgency = "A";
			}
		}
		json.put("URGENCY", urgency);
		// The two flags are always opposite. Only the real case reaches elaborateTCT below.
		json.put("IS_TCT_REAL", !isTctTentative);
		json.put("IS_TCT_TENTATIVE", isTctTentative);
			
		// The alarm's X/Y point is converted to latitude and longitude. The X key receives the
		// longitude and the Y key the latitude.
		WorldPointNM inp_data = new WorldPointNM(alarm.getX1_AtConflictTime(), alarm.getY1_AtConflictTime());
        LatLon ll= ConversionFunction.XYToLL(inp_data); 

		json.put("X1_AT_CONFLICT_TIME", ll.getLongitude());
		json.put("Y1_AT_CONFLICT_TIME", ll.getLatitude());
		
		// These come straight from the alarm without conversion, next to the converted X/Y values
		// above.
		json.put("LAT1_AT_CONFLICT_TIME",alarm.getLatitude1_AtConflictTime());
		json.put("LON1_AT_CONFLICT_TIME",alarm.getLongitude1_AtConflictTime());
			
		WorldPointNM inp_data2 = new WorldPointNM(alarm.getX2_AtConflictTime(), alarm.getY2_AtConflictTime());
        LatLon ll2 = ConversionFunction.XYToLL(inp_data2); 

        
		json.put("X2_AT_CONFLICT_TIME", ll2.getLongitude());
		json.put("Y2_AT_CONFLICT_TIME", ll2.getLatitude());
			
		json.put("LAT2_AT_CONFLICT_TIME",alarm.getLatitude2_AtConflictTime());
        json.put("LON2_AT_CONFLICT_TIME",alarm.getLongitude2_AtConflictTime());
		

		// A negative time to conflict is written as 0. elaborateTCT still receives the raw value.
		json.put("TIME_TO_CONFLICT", Math.max(alarm.getTimeToConflict(), 0));
        json.put("TIME_TO_CLOSEST_APPROACH", alarm.getTimeToClosestApproach());
			
		json.put("PRESENT_PLANAR_DISTANCE",alarm.getPresentPlanarDistance());
		json.put("ESTIMATED_MINIMUM_PLANAR_DISTANCE",alarm.getEstimatedMinimumPlanarDistance());
		json.put("PRESENT_VERTICAL_DISTANCE",alarm.getPresentVerticalDistance());
		json.put("ESTIMATED_MINIMUM_VERTICAL_DISTANCE",alarm.getEstimatedMinimumVerticalDistance());
		json.put("PRESENT_THREE_DIM_DISTANCE",alarm.getPresent3dDistance());
	
        
		
		json.put("CONFLICT_TIME",alarm.getConflictTime());
		json.put("CLOSEST_APPROACH_TIME",alarm.getClosestApproachTime());
			
		// llMin1 and llMin2 are reused below as the end points of the distances to the
		// minimum-distance positions.
		WorldPointNM inMin_data1 = new WorldPointNM(alarm.getX1_AtMinimumDistance(), alarm.getY1_AtMinimumDistance());
        LatLon llMin1 = ConversionFunction.XYToLL(inMin_data1); 
		json.put("X1_AT_MINIMUM_DISTANCE",llMin1.getLongitude());
		json.put("Y1_AT_MINIMUM_DISTANCE",llMin1.getLatitude());
		WorldPointNM inMin_data2 = new WorldPointNM(alarm.getX2_AtMinimumDistance(), alarm.getY2_AtMinimumDistance());
        LatLon llMin2 = ConversionFunction.XYToLL(inMin_data2); 
		json.put("X2_AT_MINIMUM_DISTANCE",llMin2.getLongitude());
		json.put("Y2_AT_MINIMUM_DISTANCE",llMin2.getLatitude());
        
		
        // Track numbers are turned into track IDs, and the current track records are read. Either
        // record may be absent.
        String trkId1 = Utils_LIS.getTrkIdFromStn(alarm.getTrackNumber1() + "");
        String trkId2 = Utils_LIS.getTrkIdFromStn(alarm.getTrackNumber2() + "");

        
        Optional<IRawData> jsonTrk1 = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.TRACK.name(), trkId1);
        Optional<IRawData> jsonTrk2 = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.TRACK.name(), trkId2);
		
		// These stay empty strings when a track is missing, or when an exception is thrown before
		// they are assigned. They are written as strings, not numbers.
		String distanceToMD1String = "";
		String distanceToMD2String = "";
		String distanceAtConflictTime = "";
		
		if (jsonTrk1.isPresent() && jsonTrk2.isPresent()) {
			IRawData jsonTrack1 = jsonTrk1.get();
			IRawData jsonTrack2 = jsonTrk2.get();
			try {
				LatLon llTrack1 = new LatLon (jsonTrack1.getSafeDouble("LATITUDE"),
                                                        jsonTrack1.getSafeDouble("LONGITUDE"));
				
				LatLon llTrack2 = new LatLon (jsonTrack2.getSafeDouble("LATITUDE"),
                                                        jsonTrack2.getSafeDouble("LONGITUDE"));
				

					    // Great-circle distance from each track's current position to its own
					    // minimum-distance point, turned into nautical miles below.
					    Distance distanceToMD1 = ConversionFunction.calculateDistanceSphere(
			                    llTrack1.getLatitude(),
			                    llTrack1.getLongitude(),
			                    llMin1.getLatitude(),
			                    llMin1.getLongitude()
			            );
					    
					    Distance distanceToMD2 = ConversionFunction.calculateDistanceSphere(
			                    llTrack2.getLatitude(),
			                    llTrack2.getLongitude(),
			                    llMin2.getLatitude(),
			                    llMin2.getLongitude()
			            );
					    
					    distanceToMD1String = String.valueOf(distanceToMD1.toNauticalMiles());
					    distanceToMD2String = String.valueOf(distanceToMD2.toNauticalMiles());
					    
					    
					    
					    // The track variables are reused for the two alarm positions at conflict
					    // time. D_AT_CONFLICT_TIME is therefore the separation at that moment and
					    // does not depend on the track records.
					    llTrack1 = new LatLon (alarm.getLatitude1_AtConflictTime(),alarm.getLongitude1_AtConflictTime());
	                    llTrack2 = new LatLon (alarm.getLatitude2_AtConflictTime(),
                                alarm.getLongitude2_AtConflictTime());
					    
					    Distance atConflictTime = ConversionFunction.calculateDistanceSphere(
			                    llTrack1.getLatitude(),
			                    llTrack1.getLongitude(),
			                    llTrack2.getLatitude(),
			                    llTrack2.getLongitude()
			            );
					    
					    
					    
					    
					    distanceAtConflictTime = String.valueOf(atConflictTime.toNauticalMiles());
					    
					 	// se TCT reale 
					 	if (!isTctTentative) {
					 	    // applico regole di discesa
			                if (!elaborateTCT(jsonTrack1, jsonTrack2, alarmType, urgency, alarm.getTimeToConflict(), alarm.getConflictNumber())) {
			                    // A rejected real alarm is still returned with all its fields, but
			                    // marked for deletion.
			                    newOperat = Operation.DELETE;
			                }
					 	}
					
			}catch(Exception e) {
				// Any failure, including one inside elaborateTCT, is only logged. The operation
				// then stays as passed in, and any distance string not yet assigned stays empty.
				logger.logDebug(loggerCaller, e);
			}
			
		}
		
		json.put("D_TO_MD1", distanceToMD1String);
		json.put("D_TO_MD2", distanceToMD2String);
		
		json.put("D_AT_CONFLICT_TIME", distanceAtConflictTime);
			
			
		json.put("ESTIMATED_MINIMUM_THREE_DIM_DISTANCE",alarm.getEstimateMinimum3dDistance());
		json.put("EST_DISTANCE_TO_SEP_LOSS_1",alarm.getEstimatedPlanarDistanceToSeparationLoss1());
		json.put("EST_DISTANCE_TO_SEP_LOSS_2",alarm.getEstimatedPlanarDistanceToSeparationLoss2());
		
		// The operation is set last, after the keep rules may have changed it.
		json.setOperation(newOperat);		
		return json;
	}
    
    
    /**
     * Short text with the two track numbers and the message type, for log lines.
     */
    public String toMinimalString() {
        return 
                "stn1=" + alarm.getTrackNumber1() + 
                ", stn2=" + alarm.getTrackNumber2() +
                ", MessageType=" + alarm.getMessageType()
                ;
                
    }
    
    
    /**
     * Decides whether a real alarm between two tracks is kept. When both tracks have a flight,
     * areContemporaryConflicts must accept the alarm, and each flight's TEMPLATE is read;
     * otherwise both templates stay -1. With one flight or none, findTctTrack1 is set and the
     * result is true. Templates 3 and 2 set both flight flags and the result is true. Templates 3
     * and 3 leave the second flag unset and the result is false.
     */
    private static boolean elaborateTCT(
            IRawData track1,
            IRawData track2,
            String alarmType,
            String urgency,
            int timeToConflict,
            int conflictNumber
            ) {

        boolean findTctFlight1 = false;
        boolean findTctFlight2 = false;
        boolean findTctTrack1 = false;
        boolean resultElaborate = false;

        int templateFlight1 = -1;
        int templateFlight2 = -1;

        
        
        String stn1 = track1.getSafeString("STN");
        String stn2 = track2.getSafeString("STN");

        // Flights are looked up by each track's STN. Templates are read only when both flights
        // exist.
        Optional<IRawData> jsonFlight1 = Utils_LIS.getFlightFromStn(stn1);
        Optional<IRawData> jsonFlight2 = Utils_LIS.getFlightFromStn(stn2);
        
        if (!(jsonFlight1.isEmpty() || jsonFlight2.isEmpty())) {
            // se in contemporanea emergono due Flight allora valuto il
            // funzionamento di priority multiple
            if (!areContemporaryConflicts(stn1, stn2, urgency, timeToConflict, conflictNumber)) {
                return false;
            }
            
            templateFlight1 = jsonFlight1.get().getSafeInt("TEMPLATE",-1);
            templateFlight2 = jsonFlight2.get().getSafeInt("TEMPLATE",-1);
        }

        // Logica a squadra
        if (templateFlight1 != -1) {
            switch (templateFlight1) {
                case 1: // APP City
                case 5: // D/L
                case 2: // Arrivo
                case 7: // Arrivo IPN
                case 4: // Partenza
                case 6: // Partenza IPN
                    findTctFlight1 = true;
                    break;
                case 3: // SORVOLO
                    findTctFlight1 = true;
                    break;
                default:
                    findTctTrack1 = true;
            }
        } else {
            findTctTrack1 = true;
        }

        // The outer switch is keyed on the first flight's template and the inner one on the
        // second. First templates 2, 7, 4 and 6 accept any second template from 1 to 7. Template 1
        // rejects only 3, template 5 rejects 5 and 3, and template 3 accepts only 2, 7, 4 and 6.
        // When a second template exists, findTctTrack1 is never consulted, so a first template
        // outside 1 to 7 ends in false.
        if (templateFlight2 != -1) {
            switch (templateFlight1) {
                case 1: // APP City
                    switch (templateFlight2) {
                        case 1: // APP City
                        case 5: // D/L
                        case 2: // Arrivo
                        case 7: // Arrivo IPN
                        case 4: // Partenza
                        case 6: // Partenza IPN
                            findTctFlight2 = true;
                            break;
                        case 3: // SORVOLO
                        default:
                    }
                    break;
                case 5: // D/L
                    switch (templateFlight2) {
                        case 1: // APP City
                        case 2: // Arrivo
                        case 7: // Arrivo IPN
                        case 4: // Partenza
                        case 6: // Partenza IPN
                            findTctFlight2 = true;
                            break;
                        case 5: // D/L
                        case 3: // SORVOLO
                        default:
                    }
                    break;
                case 2: // Arrivo
                    switch (templateFlight2) {
                        case 1: // APP City
                        case 5: // D/L
                        case 2: // Arrivo
                        case 7: // Arrivo IPN
                        case 4: // Partenza
                        case 6: // Partenza IPN
                        case 3: // SORVOLO
                            findTctFlight2 = true;
                            break;
                        default:
                    }
                    break;
                case 7: // Arrivo IPN
                    switch (templateFlight2) {
                        case 1: // APP City
                        case 5: // D/L
                        case 2: // Arrivo
                        case 7: // Arrivo IPN
                        case 4: // Partenza
                        case 6: // Partenza IPN
                        case 3: // SORVOLO
                            findTctFlight2 = true;
                            break;
                        default:
                    }
                    break;
                case 4: // Partenza
                    switch (templateFlight2) {
                        case 1: // APP City
                        case 5: // D/L
                        case 2: // Arrivo
                        case 7: // Arrivo IPN
                        case 4: // Partenza
                        case 6: // Partenza IPN
                        case 3: // SORVOLO
                            findTctFlight2 = true;
                            break;
                        default:
                    }
                    break;
                case 6: // Partenza IPN
                    switch (templateFlight2) {
                        case 1: // APP City
                        case 5: // D/L
                        case 2: // Arrivo
                        case 7: // Arrivo IPN
                        case 4: // Partenza
                        case 6: // Partenza IPN
                        case 3: // SORVOLO
                            findTctFlight2 = true;
                            break;
                        default:
                    }
                    break;
                case 3: // SORVOLO
                    switch (templateFlight2) {
                        case 2: // Arrivo
                        case 7: // Arrivo IPN
                        case 4: // Partenza
                        case 6: // Partenza IPN
                            findTctFlight2 = true;
                            break;
                        case 1: // APP City
                        case 5: // D/L
                        case 3: // SORVOLO
                        default: // Discard alarm
                    }
                    break;
                // Every second template falls through without setting findTctFlight2, so this pair
                // is always discarded.
                default:
                    switch (templateFlight2) {
                        case 1: // APP City
                        case 5: // D/L
                        case 2: // Arrivo
                        case 7: // Arrivo IPN
                        case 4: // Partenza
                        case 6: // Partenza IPN
                        case 3: // SORVOLO
                        default: // Discard alarm
                    }
                    break;
            }
        } else if (findTctTrack1) {
            // se non trovo piani di volo associati alle due piste allora
            // prendo per buono il Tct
            resultElaborate = true;
        }

        // Both flags can be set only when both templates were read and the pair matched the table
        // above.
        if (findTctFlight1 && findTctFlight2) {
            resultElaborate = true;
        }

        return resultElaborate;
    }
    
    
    /**
     * Returns whether the new alarm may be kept, given the conflicts already on the blackboard. It
     * only steps in when the top-priority stored conflict of both STNs is the same record and that
     * record is not this alarm. In that case the stored record's urgency and time to conflict are
     * compared with the new ones.
     */
    private static boolean areContemporaryConflicts(
            String stn1,
            String stn2,
            String newUrgencyTCT,
            int newTimeToConflict,
            int newConflictNumber
            ) {

        String newConflictIdNumber = String.valueOf(newConflictNumber);
        String priorityTCTId1 = isExistConflictTrack(stn1);
        String priorityTCTId2 = isExistConflictTrack(stn2);

        // Example: both STNs point to stored conflict 12 and the new alarm is 15, so the record
        // for conflict 12 is fetched. If either STN has no stored conflict, or the two differ,
        // true is returned below.
        if (!(priorityTCTId1.isEmpty() || priorityTCTId2.isEmpty())
                && priorityTCTId1.equals(priorityTCTId2)
                && !newConflictIdNumber.equals(priorityTCTId1)) {

            Optional<IRawData> jsonTCT = BlackBoardUtility.getDataOpt("TCT", priorityTCTId1);

            if (jsonTCT.isPresent()) {
                String prUrgency = jsonTCT.get().getSafeString("URGENCY");
                int prTimeToConflict = jsonTCT.get().getSafeInt("TIME_TO_CONFLICT");
                // String comparison. Stored A against new B is negative, so the new, less urgent
                // alarm is refused. Stored C against new A is positive, so the new alarm is kept.
                int confronto = prUrgency.compareTo(newUrgencyTCT);

                if (confronto < 0) {
                    return false;
                } else if (confronto > 0) {
                    return true;
                } else {
                    // With equal urgency, the new alarm is kept when its time to conflict is
                    // shorter or equal. Stored 40 against new 40 gives true; stored 40 against new
                    // 60 gives false.
                    if (newTimeToConflict < prTimeToConflict) {
                        return true;
                    }

                    return prTimeToConflict >= newTimeToConflict;
                }
            }

        }

        // The alarm is let through when there is no shared stored conflict, when the match is this
        // alarm's own number, or when the stored record is missing.
        return true;
    }
    
    
    /**
     * Returns the conflict number of the highest-priority stored TCT that involves the given STN.
     * It returns an empty string for a null or empty STN, or when no such TCT is stored.
     */
    private static String isExistConflictTrack(String stn) {
        String priorityTCTId = "";

        // Each record is ranked by a key made of its urgency letter followed by its time to
        // conflict padded to four digits, compared as text. Example: A0030 beats A0120, and both
        // beat B0005. A record that lacks urgency or time ranks as Z or 9999.
        if (stn != null && !stn.isEmpty()) {
            HashMap<String, IRawData> totalMap = getAllStnConflict(stn);

            // the conflict with the lowest urgency letter, then the shortest time to conflict, wins
            priorityTCTId = totalMap.values()
                    .stream()
                    .map(x -> new Pair<>(x.getSafeString("CONFLICT_NUMBER", ""), String.format(
                    "%s%04d",
                    x.getSafeString("URGENCY", "Z"),
                    x.getSafeInt("TIME_TO_CONFLICT", 9999))))
                    .min(Comparator.comparing(Pair::getY))
                    .map(Pair::getX)
                    .orElse("");
        }

        return priorityTCTId;
    }
    
    
    /**
     * Collects every stored TCT record that has the STN as its first or its second track number.
     */
    private static HashMap<String, IRawData> getAllStnConflict(String stn) {
        Map<String, IRawData> selectedTCTList = BlackBoardUtility.getSelectedData("TCT",
                "TRACK_NUMBER1", stn);
        Map<String, IRawData> selectedTCTList2 = BlackBoardUtility.getSelectedData("TCT",
                "TRACK_NUMBER2", stn);

        HashMap<String, IRawData> totalMap = new HashMap<String, IRawData>(selectedTCTList);
        // Entries with the same key in both results become one, and the value from the second
        // query wins.
        totalMap.putAll(selectedTCTList2);

        return totalMap;
    }
}
