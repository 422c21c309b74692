/*
 * Normalises incoming track messages and mirrors them into several blackboard data types.
 * decodeMsg strips a fixed set of fields and blanks or rounds the display values. It then either
 * deletes everything tied to the track, or stores the track, its STN link and up to three derived
 * entries: a mode-S summary, an SNET emergency alarm and a TCAS alarm. Each derived entry is built
 * by a private method from its own object made from the stored record. When its condition fails,
 * the matching derived entry is removed instead, so each type follows the latest message. Alarm
 * keys are the track id prefixed with "EMG_" or "TCAS_", and the delete path clears the same keys.
 */
package XAI.XAIComponents.HdiController;

import applicationLIS.BlackBoardConstants_LIS.DataType;
import applicationLIS.Utils_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.blackboard.ManagerBlackboard;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.coordinate.WorldPointNM;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.leonardo.infrastructure.Pair;

import java.util.Map;
import java.util.Optional;

public class TrackElaboration {

	private static TrackElaboration instance = new TrackElaboration();
	/**
	 * Read once at class load from configuration; when true, tracks flagged IS_FPT_TRACKER get no
	 * TRACK_MODES entry.
	 */
	private static final boolean chechFPT = ConfigurationFile.getBoolProperties("IS_NOT_VIS_FPT_TRACK");

	/**
	 * Returns the instance created at class load; the null check creates a new one only if the
	 * field is null.
	 */
	public static TrackElaboration getInstance() {
		if (instance == null) {
			instance = new TrackElaboration();
		}
		return instance;
	}

	/**
	 * Works on the caller's rawdata in place: fields are removed and replaced, and unless the
	 * message is a delete, the same object is stored under TRACK.
	 */
	public void decodeMsg(IRawData rawdata) {

		String stn = rawdata.getSafeString("STN");
		String trackId = rawdata.getSafeString("TRACK_ID");

		// These fields are dropped before the record is stored, so they are absent from TRACK and
		// from every entry derived from it.
		rawdata.remove("ABS_MC");
		rawdata.remove("MODE_2_G");
		rawdata.remove("BDS30_ARA43");
		rawdata.remove("BDS30_ARA44");
		rawdata.remove("BDS30_ARA45");
		rawdata.remove("BDS30_ARA46");
		rawdata.remove("VFI");
		rawdata.remove("BDS30_RAC");
		rawdata.remove("DAAL");
		rawdata.remove("MODE_2_V");
		rawdata.remove("LSN");
		rawdata.remove("MODE_2_L");
		rawdata.remove("3D_HEIGHT");
		rawdata.remove("BDS30_TTI");
		rawdata.remove("MODE_1_V");
		rawdata.remove("CONTR_RADAR_WORD1");
		rawdata.remove("MODE_1_L");
		rawdata.remove("BDS30_ARA48_54");
		rawdata.remove("CONTR_RADAR_WORD4");
		rawdata.remove("CONTR_RADAR_WORD3");
		rawdata.remove("CONTR_RADAR_WORD2");
		rawdata.remove("MODE_1_G");
		rawdata.remove("IS_RECEIVED_CALLSIGN_SSR_DUP");
		rawdata.remove("EXT_MODE_1");

		// Each value is kept only when its *_VALIDITY_VALUE flag is true; otherwise a single space
		// is written back, so consumers see a blank instead of the raw value.
		String SAL = rawdata.getSafeBoolean("SAL_VALIDITY_VALUE") ? rawdata.getSafeString("SAL") : " ";
		String IAS = rawdata.getSafeBoolean("IAS_VALIDITY_VALUE") ? rawdata.getSafeString("IAS") : " ";
		String MGN = rawdata.getSafeBoolean("MGN_VALIDITY_VALUE") ? rawdata.getSafeString("MGN") : " ";
		String VR = rawdata.getSafeBoolean("VR_VALIDITY_VALUE") ? rawdata.getSafeString("VR") : " ";

		double machSpeedtrack = rawdata.getSafeDouble("MACH_SPEED");
		// Rounded to two decimals before turning into text, e.g. 0.786 becomes
		// Math.round(78.6)=79, then 0.79, then "0.79"; it is still replaced by " " when the
		// validity flag is false.
		double roundSpeedDbl = Math.round(machSpeedtrack * 100.0) / 100.0;
		String dataMachSpeed = String.valueOf(roundSpeedDbl);
		String MACH_SPEED = rawdata.getSafeBoolean("MACH_SPEED_VALIDITY_VALUE") ? dataMachSpeed : " ";

		String TRUE_ANGLE = rawdata.getSafeBoolean("TRUE_ANGLE_VALIDITY_VALUE") ? rawdata.getSafeString("TRUE_ANGLE")
				: " ";
		String ROLL_ANGLE = rawdata.getSafeBoolean("ROLL_ANGLE_VALIDITY_VALUE") ? rawdata.getSafeString("ROLL_ANGLE")
				: " ";
		String ANGLE_RATE = rawdata.getSafeBoolean("ANGLE_RATE_VALIDITY_VALUE") ? rawdata.getSafeString("ANGLE_RATE")
				: " ";
		rawdata.put("SAL", SAL);
		rawdata.put("IAS", IAS);
		rawdata.put("MGN", MGN);
		rawdata.put("VR", VR);
		rawdata.put("MACH_SPEED", MACH_SPEED);
		rawdata.put("TRUE_ANGLE", TRUE_ANGLE);
		rawdata.put("ROLL_ANGLE", ROLL_ANGLE);
		rawdata.put("ANGLE_RATE", ANGLE_RATE);

		// BPS is rounded the same way but has no validity check, so it is always written back as a
		// two-decimal string.
		double bpsTrack = rawdata.getSafeDouble("BPS");
		double roundBpsDbl = Math.round(bpsTrack * 100.0) / 100.0;
		String dataBPS = String.valueOf(roundBpsDbl);
		rawdata.put("BPS", dataBPS);

		// A delete is recognised either from the operation enum or from an "oper" field matching
		// the DELETE text in any letter case.
		if (rawdata.getOperation() == Operation.DELETE
				|| rawdata.getSafeString("oper").equalsIgnoreCase(Operation.DELETE.getText())) {

			removeTrackRawData(trackId, stn);

		} else {
			// Link record holding just TRACK_ID and STN, stored under STN_TRKID below.
			IRawData stnId = RawDataFactory.create();

			stnId.put("TRACK_ID", trackId);
			stnId.put("STN", stn);

			double xpos = rawdata.getSafeDouble("X_POS");
			double ypos = rawdata.getSafeDouble("Y_POS");

			// Positions are divided by 65536 before conversion, e.g. X_POS 131072 becomes 2.0 in
			// the WorldPointNM.
			WorldPointNM pos = new WorldPointNM(xpos / 65536.0, ypos / 65536.0);
			LatLon latLon = ConversionFunction.XYToLL(pos);

			rawdata.put("LONGITUDE", latLon.getLongitude());
			rawdata.put("LATITUDE", latLon.getLatitude());
			rawdata.put("LEV",
					Utils_LIS.getCorrectionLevQnh(rawdata.getSafeInt("LEV", 32768)));

			Utils_LIS.addCorrelationBB(stn, "");

			// Only the first STN_TRKID entry with this TRACK_ID is checked; if it belongs to a
			// different STN, that STN's entry is removed so the track id is not left linked to two
			// STNs.
			Optional<IRawData> ele = BlackBoardUtility
					.getSelectedData(DataType.STN_TRKID.name(), "TRACK_ID", trackId)
					.values().stream().findFirst();

			if (ele.isPresent()) {
				if (!ele.get().getSafeString("STN").equals(stn))
					BlackBoardUtility.removeData(DataType.STN_TRKID.name(), ele.get().getSafeString("STN"));
			}
			ManagerBlackboard.addRawData(stnId, DataType.STN_TRKID.name());
			// Stored before the derived entries below; each of those receives a separate object
			// made by RawDataFactory.create(rawdata), on which the elaboration sets its own
			// fields.
			ManagerBlackboard.addRawData(rawdata, DataType.TRACK.name());

			// A mode-S summary is wanted for MLAT message types 1 or 2, a non-zero MODE_S, or an
			// ADS tracker; e.g. an MLAT tracker with MLAT_MSG_TYPE 3 and MODE_S 0 gives false
			// unless IS_ADS_TRACKERS is set.
			boolean trackMlatModes = false;
			if ((rawdata.getSafeBoolean("IS_MLAT_TRACKERS") && (rawdata.getSafeInt("MLAT_MSG_TYPE") == 1
					|| rawdata.getSafeInt("MLAT_MSG_TYPE") == 2)) || rawdata.getSafeInt("MODE_S", 0) != 0
					|| rawdata.getSafeBoolean("IS_ADS_TRACKERS")) {
				trackMlatModes = true;
			}

			// FPT-tracker tracks are excluded only when chechFPT is true; excluded or
			// non-qualifying tracks have their TRACK_MODES entry removed.
			if (trackMlatModes && !(rawdata.getSafeBoolean("IS_FPT_TRACKER") && chechFPT)) {
				IRawData trackJson = RawDataFactory.create(rawdata);
				elaboratefromHDIModeS(trackJson);
			} else {
				BlackBoardUtility.removeData(DataType.TRACK_MODES.name(), trackId);
			}

			// Any of the three emergency flags produces an "EMG_"-keyed SNET entry; when none is
			// set, that entry is removed.
			if (rawdata.getSafeBoolean("IS_HIJ") || rawdata.getSafeBoolean("IS_EMG")
					|| rawdata.getSafeBoolean("IS_RCF")) {
				IRawData trackJson = RawDataFactory.create(rawdata);
				elaboratefromHDISnet(trackJson);
			} else {
				BlackBoardUtility.removeData(DataType.SNET.name(),
						"EMG_" + rawdata.getSafeString("TRACK_ID"));
			}

			// TCAS alarms use a separate "TCAS_" key, so one track can hold both an emergency and
			// a TCAS entry in SNET at the same time.
			if (isTcasAlarm(rawdata)) {
				IRawData trackJson = RawDataFactory.create(rawdata);
				elaborateTcas(trackJson);
			} else {
				BlackBoardUtility.removeData(DataType.SNET.name(),
						"TCAS_" + rawdata.getSafeString("TRACK_ID"));
			}
		}
	}

	/**
	 * Looks up the stored TRACK record by track id and returns its STN, or an empty string when no
	 * record exists.
	 */
	public static String getStnFromTrkID(String trkId) {
		Optional<IRawData> data = BlackBoardUtility.getDataOpt(DataType.TRACK.name(), trkId);
		if (data.isPresent())
			return data.get().getSafeString("STN");
		else
			return "";
	}

	/**
	 * Clears every entry decodeMsg may have created for the track, including acknowledgements
	 * under both alarm prefixes. A later alarm for the same track id then finds no old
	 * acknowledgement, so its sound flag is set to true.
	 */
	private static void removeTrackRawData(String trackId, String stn) {
		BlackBoardUtility.removeData(DataType.STN_TRKID.name(), stn);
		BlackBoardUtility.removeData(DataType.TRACK.name(), trackId);
		BlackBoardUtility.removeData(DataType.TRACK_MODES.name(), trackId);
		BlackBoardUtility.removeData(DataType.SNET.name(), "EMG_" + trackId);
		BlackBoardUtility.removeData(DataType.BB_SNET_ALARM_ACK.name(), "EMG_" + trackId);
		BlackBoardUtility.removeData(DataType.BB_SNET_ALARM_ACK.name(), "TCAS_" + trackId);
		BlackBoardUtility.removeData(DataType.SNET.name(), "TCAS_" + trackId);

		// fn is resolved from trackId before that track's correlation is deleted; the two flight
		// types are then force-updated for that flight number.
		String fn = Utils_LIS.getFnFromTrkId(trackId);

		Utils_LIS.deleteCorrelationBB(trackId, "");
		ManagerBlackboard.forcedUpdate(DataType.FLIGHT_EXTFLIGHT.name(), fn);
		ManagerBlackboard.forcedUpdate(DataType.FLIGHT_TRJ.name(), fn);
	}

	// @brief Return true if TCAS deve essere notificato
	private static boolean isTcasAlarm(IRawData rawdata) {

		// non è soppresso e non è inibito
		if ((!rawdata.getSafeBoolean("BDS30_RAT") && rawdata.getSafeBoolean("BDS30_ARA41"))
				|| (!rawdata.getSafeBoolean("BDS30_RAT") && !rawdata.getSafeBoolean("BDS30_ARA41")
						&& rawdata.getSafeBoolean("BDS30_MTE")))
			return true;

		// non consideriamo BDS30_ARA44 ed emergenza mode 3a

		return false;
	}

	/**
	 * Builds an SNET emergency entry on the given object; the checks run HIJ, RCF, EMG, so the
	 * last true flag wins, e.g. IS_HIJ and IS_EMG both true give ALARM_TYPE "EMG".
	 */
	private static void elaboratefromHDISnet(IRawData json) {

		String alarmCode = "";
		String confNumber = "EMG_" + json.getSafeString("TRACK_ID");
		if (json.getSafeBoolean("IS_HIJ")) {
			alarmCode = "HIJ";
		}
		if (json.getSafeBoolean("IS_RCF")) {
			alarmCode = "RCF";
		}
		if (json.getSafeBoolean("IS_EMG")) {
			alarmCode = "EMG";
		}
		// if exist an alarm already acknowledged change sound
		if (!BlackBoardUtility.getDataOpt(DataType.BB_SNET_ALARM_ACK.name(), confNumber).isEmpty()) {
			json.put("IS_SOUND_SNET", false);
		} else {
			json.put("IS_SOUND_SNET", true);
		}

		json.put("CONFLICT_NUMBER", confNumber);
		json.put("STN1", json.getSafeString("STN"));
		// An emergency involves a single track, so STN2 is left empty.
		json.put("STN2", "");
		json.put("ALARM_TYPE", alarmCode);
		BlackBoardUtility.addData(DataType.SNET.name(), json);
	}

	/**
	 * The TCAS entry names this track's STN as STN1. STN2 is the STN of a TRACK record whose ICAO
	 * matches BDS30_TID; when none matches, STN2 is never set.
	 */
	private static void elaborateTcas(IRawData json) {

		String confNumber = "TCAS_" + json.getSafeString("TRACK_ID");

		// if exist an alarm already acknowledged change sound
		if (!BlackBoardUtility.getDataOpt(DataType.BB_SNET_ALARM_ACK.name(), confNumber).isEmpty()) {
			json.put("IS_SOUND_ACAS", false);
		} else {
			json.put("IS_SOUND_ACAS", true);
		}

		json.put("CONFLICT_NUMBER", confNumber);
		json.put("STN1", json.getSafeString("STN"));

		Map<String, IRawData> track = BlackBoardUtility.getSelectedData(
				DataType.TRACK.name(),
				new Pair("ICAO", json.getSafeString("BDS30_TID")));
		// findAny means that with several matches, any one of them may supply STN2.
		Optional<IRawData> elem = track.values().stream().findAny();
		if (elem.isPresent())
			json.put("STN2", elem.get().getSafeString("STN"));

		json.put("ALARM_TYPE", "TCAS");

		BlackBoardUtility.addData(DataType.SNET.name(), json);
	}

	/**
	 * Builds a reduced TRACK_MODES entry from fields decodeMsg has already normalised (blanked or
	 * rounded values, corrected LEV), so it carries the same strings as TRACK.
	 */
	private static void elaboratefromHDIModeS(IRawData bbKsource) {
		String stn = bbKsource.getSafeString("STN");
		String trkId = bbKsource.getSafeString("TRACK_ID");
		String ICAO_CODE = bbKsource.getSafeString("ICAO_CODE").trim();
		String ICAO_COUNTRY = bbKsource.getSafeString("ICAO_COUNTRY").trim();
		String RCS = bbKsource.getSafeString("RCS").trim();
		String SSR_CODE = bbKsource.getSafeString("MODE_3A").trim();
		boolean COM_CAP = bbKsource.getSafeBoolean("COM_CAP");
		String IS_DUPLICATED_RCS = bbKsource.getSafeString("IS_DUPLICATED_RCS");
		String IS_DUPLICATED = bbKsource.getSafeString("IS_DUPLICATED");

		IRawData modeSElemJson = RawDataFactory.create();
		modeSElemJson.put("STN", stn);
		modeSElemJson.put("TRACK_ID", trkId);
		modeSElemJson.put("RCS", RCS);
		// ICAO is the trimmed code followed by the trimmed country, or empty when the code is
		// blank, e.g. "ABC" and "I" give "ABCI".
		modeSElemJson.put("ICAO", ICAO_CODE.isBlank() ? "" : ICAO_CODE + ICAO_COUNTRY);
		modeSElemJson.put("SSR_CODE", SSR_CODE);
		// COM_CAP is stored as the text "0" or "1".
		modeSElemJson.put("COM_CAP", COM_CAP == false ? "0" : "1");

		String SAL = bbKsource.getSafeString("SAL");
		String IAS = bbKsource.getSafeString("IAS");
		String MGN = bbKsource.getSafeString("MGN");
		String VR = bbKsource.getSafeString("VR");
		String MACH_SPEED = bbKsource.getSafeString("MACH_SPEED");
		String TRUE_ANGLE = bbKsource.getSafeString("TRUE_ANGLE");
		String ROLL_ANGLE = bbKsource.getSafeString("ROLL_ANGLE");
		String ANGLE_RATE = bbKsource.getSafeString("ANGLE_RATE");
		String LEV = bbKsource.getSafeString("LEV");
		String BPS = bbKsource.getSafeString("BPS");

		modeSElemJson.put("SAL", SAL);
		modeSElemJson.put("IAS", IAS);
		modeSElemJson.put("MGN", MGN);
		modeSElemJson.put("VR", VR);
		modeSElemJson.put("MACH_SPEED", MACH_SPEED);
		modeSElemJson.put("TRUE_ANGLE", TRUE_ANGLE);
		modeSElemJson.put("ROLL_ANGLE", ROLL_ANGLE);
		modeSElemJson.put("ANGLE_RATE", ANGLE_RATE);
		modeSElemJson.put("IS_DUPLICATED_RCS", IS_DUPLICATED_RCS);
		modeSElemJson.put("IS_DUPLICATED", IS_DUPLICATED);
		modeSElemJson.put("BPS", BPS);
		modeSElemJson.put("LEV", LEV);

		Optional<IRawData> trackModes = BlackBoardUtility.getDataOpt(DataType.TRACK_MODES.name(), trkId);
		Optional<IRawData> itemFlight = BlackBoardUtility.getDataOpt(DataType.BB_TRKID_FLIGHTNUM.name(), trkId);

		// With a known flight number, an existing entry still holding a PEND placeholder is
		// removed. Without one, an entry holding a real number is removed and "PEND_" plus the
		// track id is used. Whenever the number switches between placeholder and real, the old
		// entry is deleted first and not overwritten.
		itemFlight.ifPresentOrElse(flight -> {
			trackModes.ifPresent(trk -> {
				if (trk.getSafeString("FLIGHT_NUM").startsWith("PEND"))
					BlackBoardUtility.removeData(DataType.TRACK_MODES.name(), trkId);
			});
			modeSElemJson.put("FLIGHT_NUM", flight.getSafeString("FLIGHT_NUM"));
		}, () -> {
			trackModes.ifPresent(trk -> {
				if (!trk.getSafeString("FLIGHT_NUM").startsWith("PEND"))
					BlackBoardUtility.removeData(DataType.TRACK_MODES.name(), trkId);
			});
			modeSElemJson.put("FLIGHT_NUM", "PEND_" + trkId);

		});

		// Added after any removal above, so the entry ends up present with the current FLIGHT_NUM.
		BlackBoardUtility.addData(DataType.TRACK_MODES.name(), modeSElemJson);
	}

}
