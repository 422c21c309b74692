/*
 * Wraps one decoded alarm and turns it into a blackboard record whose keys come from
 * SnetBlackboardTags. serialize reads the alarm, puts the two track numbers in a fixed order, maps
 * the numeric type and urgency codes to text, and formats the distances. It also reads the
 * blackboard for the previously stored record, the acknowledgement entry and the sound-filter
 * configuration, and it can delete an acknowledgement as a side effect. Send status, alarm id and
 * timestamp are plain mutable state set by callers. getTimestampInMillis needs a timestamp to have
 * been set first, or it throws a NullPointerException.
 */
package XAI.XAIData.snet;

import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.Utils_LIS;

import atlj.hmi_asterix_decoder.TCAalarm;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;
import com.leonardo.infrastructure.measures.canonical.Distance;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.Locale;
import java.util.Optional;

public class SnetAlarmData {

    private static final ILogger logger = LoggerFactory.CreateLogger(SnetAlarmData.class);

    /**
     * Every value that serialize writes comes from this alarm; the wrapper never changes it.
     */
    private final TCAalarm alarm;
    private SendStatus sendStatus;
    private Short alarmID;
    private Timestamp timestamp;
    /**
     * Uses the default locale and always prints two decimals. In serialize it is used only for the
     * first APAM deviation writes, where 1.5 becomes "1.50", or "1,50" in a comma locale.
     */
    private final DecimalFormat df = new DecimalFormat("#0.00");

    public TCAalarm getAlarm() {
        return alarm;
    }

    public SnetAlarmData(TCAalarm alarm) {
        this.alarm = alarm;
    }

    /**
     * Builds a fresh record on each call and does not store it. The acknowledgement removal
     * further down makes the call unsafe to treat as read-only.
     */
    public IRawData serialize() {
        final String loggerCaller = "serialize()";
        final int MAP_LENGTH = 8;

        final IRawData json = RawDataFactory.create();

        // insert the two stn numbers in the right order: STN1 > STN2
        short objNameSTN1;
        short objNameSTN2;
        // STN1 always gets the larger track number, for example 12 and 40 give STN1=40 and
        // STN2=12. The comparison is on signed shorts, and equal numbers take the else branch,
        // which puts the same value in both keys.
        if (alarm.getTrackNumber1() > alarm.getTrackNumber2()) {
            objNameSTN1 = alarm.getTrackNumber1();
            objNameSTN2 = alarm.getTrackNumber2();
        } else {
            objNameSTN1 = alarm.getTrackNumber2();
            objNameSTN2 = alarm.getTrackNumber1();
        }

        json.put(SnetBlackboardTags.STN_1, objNameSTN1);
        json.put(SnetBlackboardTags.STN_2, objNameSTN2);

        json.put(SnetBlackboardTags.CONFLICT_NUMBER, alarm.getConflictNumber());
        json.put(SnetBlackboardTags.SAC, alarm.getSAC());
        json.put(SnetBlackboardTags.SIC, alarm.getSIC());
        json.put(SnetBlackboardTags.PRESENT_ALTITUDE, alarm.getPresentAltitude());

        // APAM alarm
        if (alarm.getAlarmType() == 3) {
            String airport = Utils.removeNotValidChar(Utils.byteArrayToStringUTF8(alarm.getAirport()));
            json.put(SnetBlackboardTags.PRESENT_VERT_DISTANCE, df.format(alarm.getVerticalDeviationDeg()));
            json.put(SnetBlackboardTags.PRESENT_PLANAR_DISTANCE, df.format(alarm.getLateralDeviationDeg()));
            json.put(SnetBlackboardTags.RUNWAY, alarm.getRunway());
            json.put(SnetBlackboardTags.AIRPORT, airport);
        }
        json.put(SnetBlackboardTags.MAP, alarm.getMap());

        json.put(SnetBlackboardTags.SSR_CODE_LOW, alarm.getSSRCodeLow());
        json.put(SnetBlackboardTags.SSR_CODE_HIGH, alarm.getSSRCodeHigh());
        json.put(SnetBlackboardTags.MODE, alarm.getMode());

        final String mapId = Utils.removeNotValidChar(Utils.byteArrayToStringUTF8(alarm.getMapId()));
        // Keeps at most 8 characters after invalid characters are removed, so "ABCDEFGHIJ" becomes
        // "ABCDEFGH".
        if (mapId.length() > MAP_LENGTH) {
            json.put(SnetBlackboardTags.MAP_ID, mapId.substring(0, MAP_LENGTH));
        } else {
            json.put(SnetBlackboardTags.MAP_ID, mapId);
        }

        // a change of urgency invalidates a previous acknowledgement
        final Optional<IRawData> prev = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.SNET.name(), "" + this.getConflictNumber());

        // Compares against the urgency from the last stored record, looked up by conflict number.
        // This removal must run before IsSnetAck below, so that a changed urgency makes the alarm
        // sound again.
        if (prev.isPresent() && prev.get().getSafeInt("ALARM_URGENCY_NUM") != alarm.getAlarmUrgency()) {
            BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.BB_SNET_ALARM_ACK.name(), "" + this.getConflictNumber());
        }

        // A type code outside 0 to 3 leaves an empty string, which is written as the type text and
        // also looked up in the sound filter.
        String alarmTypeStr = "";
        switch (alarm.getAlarmType()) {
            case 0:
                alarmTypeStr = "STCA";
                break;
            case 1:
                alarmTypeStr = "MSAW";
                break;
            case 2:
                alarmTypeStr = "APW";
                break;
            case 3:
                alarmTypeStr = "APAM";
                break;
            default:
        }

        // The alarm is silent when its conflict number has an acknowledgement entry or when the
        // filter disables the buzzer for its type.
        if (IsSnetAck(""+alarm.getConflictNumber()) == true || IsSoundFilter(alarmTypeStr)==true) {
            json.put("IS_SOUND_SNET", false);
        } else {
            json.put("IS_SOUND_SNET", true);
        }

        json.put(SnetBlackboardTags.ALARM_TYPE, alarm.getAlarmType());
        json.put(SnetBlackboardTags.ALARM_TYPE_STRING, alarmTypeStr);
        json.put(SnetBlackboardTags.ALARM_STATUS, alarm.getAlarmStatus());
        json.put(SnetBlackboardTags.MESSAGE_TYPE, alarm.getMessageType());

        // An unknown urgency code leaves an empty string, so CONFLICT_TIME takes the computed
        // delta instead of "0000".
        String alarmUrgStr = "";
        switch (alarm.getAlarmUrgency()) {
            case 0:
                alarmUrgStr = "ACT";
                break;
            case 1:
                alarmUrgStr = "LATE";
                break;
            case 2:
                alarmUrgStr = "PRE";
                break;
            case 3:
                alarmUrgStr = "SUS";
                break;
            default:
        }

        // conflict time as seconds elapsed since midnight
        long deltaTime = 0;
        // If getSecondsAtMidNight returns M, a conflict time of M+90 gives 90, and any value below
        // M leaves 0.
        if (alarm.getConflictTime() >= Utils.getSecondsAtMidNight()) {
            deltaTime = alarm.getConflictTime() - Utils.getSecondsAtMidNight();
        }

        json.put(SnetBlackboardTags.ALARM_URGENCY, alarmUrgStr);
        json.put("ALARM_URGENCY_NUM", "" + alarm.getAlarmUrgency());

        // ACT stores the string "0000" while the other urgencies store a long number under the
        // same key.
        if (alarmUrgStr.equals("ACT")) {
            json.put(SnetBlackboardTags.CONFLICT_TIME, "0000");
        } else {
            json.put(SnetBlackboardTags.CONFLICT_TIME, deltaTime);
        }

        json.put(SnetBlackboardTags.OWNER_1, alarm.getOwner1());
        json.put(SnetBlackboardTags.OWNER_2, alarm.getOwner2());
        json.put(SnetBlackboardTags.PRESENT_ALTITUDE, alarm.getPresentAltitude());

        // get values at prediction time
        json.put(SnetBlackboardTags.LATITUDE1, alarm.getLatitude1_AtConflictTime());
        json.put(SnetBlackboardTags.LATITUDE2, alarm.getLatitude2_AtConflictTime());
        // LON
        json.put(SnetBlackboardTags.LONGITUDE1, alarm.getLongitude1_AtConflictTime());
        json.put(SnetBlackboardTags.LONGITUDE2, alarm.getLongitude2_AtConflictTime());
        // X
        json.put(SnetBlackboardTags.X1, alarm.getX1_AtConflictTime());
        json.put(SnetBlackboardTags.X2, alarm.getX2_AtConflictTime());
        // Y
        json.put(SnetBlackboardTags.Y1, alarm.getY1_AtConflictTime());
        json.put(SnetBlackboardTags.Y2, alarm.getY2_AtConflictTime());
        // H
        json.put(SnetBlackboardTags.H1, alarm.getH1_AtConflictTime());
        json.put(SnetBlackboardTags.H2, alarm.getH2_AtConflictTime());

        // This local format shadows the field. US symbols force a dot separator, and "#.##" drops
        // trailing zeros, so 2.50 gives "2.5" and 0 gives "0".
        final DecimalFormat df = new DecimalFormat("#.##");
        df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));

        // 8192.0 and 131171.0 mark distances that are not available
        if (alarmTypeStr.equals("APAM"))
        {
            // For APAM these writes replace the earlier two-decimal values under the same keys,
            // and the distance from touchdown goes under the 3D key.
            if (alarm.getVerticalDeviationDeg() != 8192.0
                    && alarm.getVerticalDeviationDeg() != 131171.0) {
                json.put(SnetBlackboardTags.PRESENT_VERT_DISTANCE, df.format(alarm.getVerticalDeviationDeg()));
            }
            if (alarm.getLateralDeviationDeg() != 8192.0
                    && alarm.getLateralDeviationDeg() != 131171.0) {
                json.put(SnetBlackboardTags.PRESENT_PLANAR_DISTANCE, df.format(alarm.getLateralDeviationDeg()));
            }
            if (alarm.getActualDistanceFromTouchDown() != 8192.0
                    && alarm.getActualDistanceFromTouchDown() != 131171.0) {
                json.put(SnetBlackboardTags.PRESENT_3D_DISTANCE, df.format(alarm.getActualDistanceFromTouchDown()));
            }
        }
        else
        {
            // For non-APAM alarms the planar distance is stored under the 3D-distance key.
            if (alarm.getPresentPlanarDistance() != 8192.0
                    && alarm.getPresentPlanarDistance() != 131171.0) {
                json.put(SnetBlackboardTags.PRESENT_3D_DISTANCE, df.format(alarm.getPresentPlanarDistance()));
            }
        }

        // STCA alarm
        if (alarm.getAlarmType() == 0) {
            // Stays 0 when either track is not found or when the calculation throws, and in that
            // case "0" is written.
            double distanceAtConflictTime = 0;

            // The two track lookups decide whether the distance is computed at all; the distance
            // itself uses the predicted positions below.
            Optional<IRawData> jsonTrack1 = Utils_LIS.getTrkFromStn(String.valueOf(objNameSTN1));
            if (jsonTrack1.isPresent()) {
                Optional<IRawData> jsonTrack2 = Utils_LIS.getTrkFromStn(String.valueOf(objNameSTN2));
                if (jsonTrack2.isPresent()) {

                    try {
                        LatLon llTrack1 = new LatLon(jsonTrack1.get().getSafeDouble("LATITUDE"), jsonTrack1.get().getSafeDouble("LONGITUDE"));
                        LatLon llTrack2 = new LatLon(jsonTrack2.get().getSafeDouble("LATITUDE"), jsonTrack2.get().getSafeDouble("LONGITUDE"));

                        // get values at prediction time
                        llTrack1 = new LatLon(alarm.getLatitude1_AtConflictTime(), alarm.getLongitude1_AtConflictTime());
                        llTrack2 = new LatLon(alarm.getLatitude2_AtConflictTime(), alarm.getLongitude2_AtConflictTime());

                        // Great-circle distance between the two positions predicted at conflict
                        // time, converted to nautical miles.
                        final Distance atConflictTime = ConversionFunction.calculateDistanceSphere(llTrack1.getLatitude(), llTrack1.getLongitude(), llTrack2.getLatitude(), llTrack2.getLongitude());
                        distanceAtConflictTime = atConflictTime.toNauticalMiles();
                    } catch (Exception e) {
                        logger.logDebug(loggerCaller, e);
                    }
                }
            }
            json.put(SnetBlackboardTags.ESTIMATED_MINIMUM_PLANAR_DISTANCE, df.format(distanceAtConflictTime));
        }

        return json;
    }

    public Short getAlarmID() {
        return alarmID;
    }

    /**
     * Reads the value straight from the alarm. Its decimal string is the blackboard key for both
     * the SNET record and its acknowledgement.
     */
    public Short getConflictNumber() {
        return this.alarm.getConflictNumber();
    }

    public void setAlarmID(Short alarmID) {
        this.alarmID = alarmID;
    }

    public SendStatus getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(SendStatus sendStatus) {
        this.sendStatus = sendStatus;
    }

    /**
     * serialize does not read this; callers set it through setSendStatus.
     */
    public enum SendStatus {
        SENT, TO_INSERT, TO_UPDATE, TO_DELETE
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * A null argument throws a NullPointerException when it is unboxed.
     */
    public void setTimestamp(Long timeStampInMillis) {
        this.timestamp = new Timestamp(timeStampInMillis);
    }

    public Long getTimestampInMillis() {
        return timestamp.getTime();
    }

    /**
     * Returns true, meaning do not sound, only when the first filter entry whose function name
     * matches has its global buzzer flag set. No configuration, no match or a missing flag all
     * give false.
     */
    private static boolean IsSoundFilter(String functionType) {

        boolean isFlagSound = true;

        final Optional<IRawData> json = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_FUNCTIONFILTERNOTIFY.name());

        if (json.isPresent()) {
            final IRawDataArray filterListArray = json.get().getSafeRawDataArray("FUNCTIONFILTER_NOTIFY_LIST");
            final Iterator it = filterListArray.iterator();
            while (it.hasNext()) {
                final IRawDataElement element = (IRawDataElement) it.next();

                if (element.getSafeString("FUNCTIONFILTER_NOTIFY_FUNCTIONNAME").equals(functionType)) {
                    isFlagSound = !element.getSafeBoolean("FUNCTIONFILTER_BUZZGLOBAL_DISABLED", false);
                    break;
                }
            }

        }

        return !isFlagSound;
    }

    /**
     * True when an acknowledgement entry exists for the conflict id string, whatever its content.
     */
    private static boolean IsSnetAck(String confId) {
        return BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_SNET_ALARM_ACK.name(), confId).isPresent();
    }

}
