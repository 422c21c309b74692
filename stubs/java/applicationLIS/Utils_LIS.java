// Stand-in for the host application's correlation bookkeeping on the blackboard. It keeps
//   BB_TRKID_FLIGHTNUM  track id    -> {TRACK_ID, FLIGHT_NUM, STN}
//   BB_FLIGHTNUM_TRKID  flight num  -> {TRACK_ID, FLIGHT_NUM, STN}
//   BB_CALLSIGN_FLIGHT  callsign    -> {CALLSIGN, FLIGHT_NUM}  (every flight on FLIGHT_EXTFLIGHT)
// from the records the plug-in writes: FLIGHT_EXTFLIGHT (FLIGHT_NUM, CALLSIGN, STN, TEMPLATE_COLOR),
// STN_TRKID (STN -> TRACK_ID) and TRACK; and answers the lookups between them. A track and a flight are
// linked when the flight's STN is the track's STN.
package applicationLIS;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;

public final class Utils_LIS {

    private static final String FLIGHT = BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name();
    private static final String TRACK = BlackBoardConstants_LIS.DataType.TRACK.name();
    private static final String STN_TRKID = BlackBoardConstants_LIS.DataType.STN_TRKID.name();
    private static final String TRKID_FLIGHTNUM = BlackBoardConstants_LIS.DataType.BB_TRKID_FLIGHTNUM.name();
    private static final String FLIGHTNUM_TRKID = BlackBoardConstants_LIS.DataType.BB_FLIGHTNUM_TRKID.name();
    private static final String CALLSIGN_FLIGHT = BlackBoardConstants_LIS.DataType.BB_CALLSIGN_FLIGHT.name();
    private static final String QNH_INFO = BlackBoardConstants_LIS.DataType.ENV_QNHINFO.name();

    /** LEV value meaning "no level". */
    private static final int NO_LEVEL = 32768;
    private static final double STANDARD_PRESSURE_HPA = 1013.25;
    private static final double FEET_PER_HPA = 27.0;

    private Utils_LIS() {
    }

    /**
     * (stn, "") after a track update: links the track of stn with the flight whose STN is stn.
     * (stn, flightNum) after a flight update: links the flight with the track of stn.
     */
    public static synchronized void addCorrelationBB(String stn, String flightNum) {
        String trkId = getTrkIdFromStn(stn);
        String fn = flightNum;
        if (fn.isEmpty()) {
            fn = flightNumOfStn(stn);
        } else {
            updateCallsign(fn);
            String linkedTrk = field(FLIGHTNUM_TRKID, fn, "TRACK_ID");
            if (!linkedTrk.isEmpty() && !linkedTrk.equals(trkId)) {
                unlinkFlight(fn);
            }
        }
        if (!trkId.isEmpty() && !fn.isEmpty()) {
            link(trkId, fn, stn);
        }
    }

    /** (trackId, "") when a track is deleted, ("", flightNum) when a flight is deleted or has no track. */
    public static synchronized void deleteCorrelationBB(String trkId, String flightNum) {
        if (!trkId.isEmpty()) {
            String fn = field(TRKID_FLIGHTNUM, trkId, "FLIGHT_NUM");
            BlackBoardUtility.removeData(TRKID_FLIGHTNUM, trkId);
            if (!fn.isEmpty()) {
                BlackBoardUtility.removeData(FLIGHTNUM_TRKID, fn);
            }
        }
        if (!flightNum.isEmpty()) {
            unlinkFlight(flightNum);
            updateCallsign(flightNum);
        }
    }

    /** The FLIGHT_EXTFLIGHT record whose STN is stn. */
    public static Optional<IRawData> getFlightFromStn(String stn) {
        return BlackBoardUtility.getSelectedData(FLIGHT, "STN", stn).values().stream().findFirst();
    }

    /** The TRACK record of stn. */
    public static Optional<IRawData> getTrkFromStn(String stn) {
        return BlackBoardUtility.getDataOpt(TRACK, getTrkIdFromStn(stn));
    }

    /** The TRACK record linked to the flight with this callsign. */
    public static Optional<IRawData> getTrkFromCs(String callsign) {
        String fn = field(CALLSIGN_FLIGHT, callsign.trim(), "FLIGHT_NUM");
        return BlackBoardUtility.getDataOpt(TRACK, field(FLIGHTNUM_TRKID, fn, "TRACK_ID"));
    }

    /** The track id of stn, "" when unknown. */
    public static String getTrkIdFromStn(String stn) {
        return field(STN_TRKID, stn, "TRACK_ID");
    }

    /** The flight number linked to the track, "" when none. */
    public static String getFnFromTrkId(String trkId) {
        return field(TRKID_FLIGHTNUM, trkId, "FLIGHT_NUM");
    }

    /** The callsign of the flight, "" when unknown. */
    public static String getCallsignFromFlightNum(String flightNum) {
        return field(FLIGHT, flightNum, "CALLSIGN");
    }

    /** TEMPLATE_COLOR of the flight with this callsign, "" when unknown. */
    public static String getTemplateColorFromCs(String callsign) {
        String fn = field(CALLSIGN_FLIGHT, callsign.trim(), "FLIGHT_NUM");
        return field(FLIGHT, fn, "TEMPLATE_COLOR");
    }

    /**
     * Below the transition level (ENV_QNHINFO TRANS_LEVEL) a level (hundreds of feet) is corrected by
     * the QNH (ENV_QNHINFO QNH, hPa): 27 ft per hPa off the standard pressure. Otherwise, without QNH
     * information or for 32768 (no level) it is returned unchanged.
     */
    public static int getCorrectionLevQnh(int lev) {
        if (lev == NO_LEVEL) {
            return lev;
        }
        Optional<IRawData> qnhInfo = BlackBoardUtility.getDataOpt(QNH_INFO);
        if (qnhInfo.isEmpty()) {
            return lev;
        }
        double qnh = qnhInfo.get().getSafeDouble("QNH");
        int transitionLevel = qnhInfo.get().getSafeInt("TRANS_LEVEL");
        if (qnh <= 0 || lev >= transitionLevel) {
            return lev;
        }
        return (int) Math.round(lev + (qnh - STANDARD_PRESSURE_HPA) * FEET_PER_HPA / 100.0);
    }

    private static String flightNumOfStn(String stn) {
        return getFlightFromStn(stn).map(flight -> flight.getSafeString("FLIGHT_NUM")).orElse("");
    }

    private static void link(String trkId, String fn, String stn) {
        if (fn.equals(field(TRKID_FLIGHTNUM, trkId, "FLIGHT_NUM"))
                && trkId.equals(field(FLIGHTNUM_TRKID, fn, "TRACK_ID"))) {
            return;
        }
        String oldFn = field(TRKID_FLIGHTNUM, trkId, "FLIGHT_NUM");
        if (!oldFn.isEmpty()) {
            BlackBoardUtility.removeData(FLIGHTNUM_TRKID, oldFn);
        }
        String oldTrk = field(FLIGHTNUM_TRKID, fn, "TRACK_ID");
        if (!oldTrk.isEmpty()) {
            BlackBoardUtility.removeData(TRKID_FLIGHTNUM, oldTrk);
        }
        Map<String, String> values = new LinkedHashMap<>();
        values.put("TRACK_ID", trkId);
        values.put("FLIGHT_NUM", fn);
        values.put("STN", stn);
        BlackBoardUtility.createData(TRKID_FLIGHTNUM, trkId, values);
        BlackBoardUtility.createData(FLIGHTNUM_TRKID, fn, values);
    }

    private static void unlinkFlight(String fn) {
        String trkId = field(FLIGHTNUM_TRKID, fn, "TRACK_ID");
        BlackBoardUtility.removeData(FLIGHTNUM_TRKID, fn);
        if (!trkId.isEmpty()) {
            BlackBoardUtility.removeData(TRKID_FLIGHTNUM, trkId);
        }
    }

    /** BB_CALLSIGN_FLIGHT follows the flight's callsign; the entry goes when the flight is gone. */
    private static void updateCallsign(String fn) {
        String callsign = field(FLIGHT, fn, "CALLSIGN").trim();
        for (String key : BlackBoardUtility.getSelectedData(CALLSIGN_FLIGHT, "FLIGHT_NUM", fn).keySet()) {
            if (!key.equals(callsign)) {
                BlackBoardUtility.removeData(CALLSIGN_FLIGHT, key);
            }
        }
        if (!callsign.isEmpty() && !fn.equals(field(CALLSIGN_FLIGHT, callsign, "FLIGHT_NUM"))) {
            Map<String, String> values = new LinkedHashMap<>();
            values.put("CALLSIGN", callsign);
            values.put("FLIGHT_NUM", fn);
            BlackBoardUtility.createData(CALLSIGN_FLIGHT, callsign, values);
        }
    }

    private static String field(String board, String id, String key) {
        return BlackBoardUtility.getDataOpt(board, id).map(data -> data.getSafeString(key)).orElse("");
    }
}
