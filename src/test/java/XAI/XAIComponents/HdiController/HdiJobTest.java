/*
 * Drives the HDI receiver by calling its private static elaborateJson through reflection, one
 * single-quoted JSON message per call. It checks the boards that handling fills: TRACK, STN_TRKID
 * keyed by STN, TRACK_MODES while MODE_S is 1, PLOT, WEATHER_MAPS, SNET alarms, and the links to a
 * FLIGHT_EXTFLIGHT record with the same STN. HDI_CHANGE_WORLD END and HDI_DELETE_TRACKS true clear
 * track data; the latter also clears flight records and FlightDB. Each test starts from
 * Host.reset().
 */
package XAI.XAIComponents.HdiController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import XAI.XAIData.flight.FlightDB;
import XAI.XAIData.flight.FlightDbItem;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import java.lang.reflect.Method;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/** Job 14: HDI tracks, plots and weather maps, and the HDI resets, through the receiver's JSON handling. */
class HdiJobTest {

	/**
	 * The single closing brace lets tests append fields with replace("}", ...). The quoted '456'
	 * occurs only as STN, so it can be swapped on its own.
	 */
	private static final String TRACK = "{'DATA_TYPE':'TRACK','ID':'T1','TRACK_ID':'T1','STN':'456','X_POS':131072,"
			+ "'Y_POS':-65536,'LEV':350,'MODE_S':1,'ICAO_CODE':'4CA','ICAO_COUNTRY':'1F2','MODE_3A':'1234',"
			+ "'IAS':'250','IAS_VALIDITY_VALUE':true,'MGN':'9','MODE_1_V':true}";

	@BeforeEach
	void setUp() {
		Host.reset();
	}

	@Test
	void hdiJob() {
		hdi(TRACK);
		hdi("{'DATA_TYPE':'PLOT','ID':'P1','X_POS':0,'Y_POS':65536}");
		hdi("{'DATA_TYPE':'WEATHER_MAPS','ID':'W1','LEVEL':3}");
		IRawData track = Host.record("TRACK", "T1");
		assertEquals(41.7833, track.getSafeDouble("LATITUDE"), 0.0001);
		assertEquals(12.2947, track.getSafeDouble("LONGITUDE"), 0.0001);
		assertEquals("250", track.getSafeString("IAS"));
		assertEquals(" ", track.getSafeString("MGN"));
		assertFalse(track.has("MODE_1_V"));
		assertEquals("T1", Host.record("STN_TRKID", "456").getSafeString("TRACK_ID"));
		// ICAO joins ICAO_CODE and ICAO_COUNTRY: "4CA" + "1F2".
		assertEquals("4CA1F2", Host.record("TRACK_MODES", "T1").getSafeString("ICAO"));
		assertEquals(41.8167, Host.record("PLOT", "P1").getSafeDouble("LATITUDE"), 0.0001);
		assertEquals(3, Host.record("WEATHER_MAPS", "W1").getSafeInt("LEVEL"));

		hdi("{'DATA_TYPE':'HDI_CHANGE_WORLD','HDI_CHANGE_WORLD':'END'}");
		assertEquals(0, BlackBoardUtility.getSize("TRACK") + BlackBoardUtility.getSize("STN_TRKID")
				+ BlackBoardUtility.getSize("TRACK_MODES"));
		assertTrue(BlackBoardUtility.getDataOpt("PLOT", "P1").isEmpty());
		// After the reset a PLOT record under DELETE_ALL is present, and this call is made only to
		// check for it.
		Host.record("PLOT", "DELETE_ALL");
	}

	@Test
	void trackFollowsItsFlightAndItsDelete() {
		Host.put("FLIGHT_EXTFLIGHT", "42", "{'FLIGHT_NUM':42,'CALLSIGN':'AZA123','STN':456}");
		hdi(TRACK);
		hdi(TRACK);
		assertEquals("42", Host.record("TRACK_MODES", "T1").getSafeString("FLIGHT_NUM"));
		assertEquals("T1", Host.record("BB_FLIGHTNUM_TRKID", "42").getSafeString("TRACK_ID"));

		// MODE_S 0 on the same track drops its TRACK_MODES record.
		hdi(TRACK.replace("'MODE_S':1", "'MODE_S':0"));
		assertTrue(BlackBoardUtility.getDataOpt("TRACK_MODES", "T1").isEmpty());

		// Host.output captures the printed lines. The delete key here is the lower-case 'oper',
		// and the flight linked through STN 456 gets an update line.
		List<String> out = Host.output(() -> hdi("{'DATA_TYPE':'TRACK','TRACK_ID':'T1','STN':'456','oper':'delete'}"));
		assertTrue(BlackBoardUtility.getDataOpt("TRACK", "T1").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("STN_TRKID", "456").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("BB_FLIGHTNUM_TRKID", "42").isEmpty());
		assertTrue(out.stream().anyMatch(l -> l.startsWith("BB UPDATE FLIGHT_EXTFLIGHT 42 ")));
	}

	@Test
	void trackAlarmsAndNewTrackNumber() {
		hdi(TRACK.replace("}", ",'IS_HIJ':true,'IS_EMG':true,'BDS30_ARA41':true}"));
		assertEquals("EMG", Host.record("SNET", "EMG_T1").getSafeString("ALARM_TYPE"));
		assertEquals("456", Host.record("SNET", "TCAS_T1").getSafeString("STN1"));

		// A new STN for T1 moves the STN_TRKID entry from 456 to 458 and clears the alarms raised
		// under the old one.
		hdi(TRACK.replace("'456'", "'458'"));
		assertTrue(BlackBoardUtility.getDataOpt("SNET", "EMG_T1").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("SNET", "TCAS_T1").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("STN_TRKID", "456").isEmpty());
		assertEquals("T1", Host.record("STN_TRKID", "458").getSafeString("TRACK_ID"));
	}

	@Test
	void deleteTracksClearsHdiAndFlightData() {
		CdbFeed.operative();
		CdbFeed.feed(121, new byte[] {0});
		// The FlightDB entry is put directly, so that clearing with true can also be seen on the
		// flight database.
		FlightDB.getInstance().getFlightDb().put(42, new FlightDbItem());
		Host.put("FLIGHT_EXTFLIGHT", "42", "{'FLIGHT_NUM':42,'CALLSIGN':'AZA123','STN':456}");
		hdi(TRACK);
		// With false nothing is removed, and reading TRACK T1 next confirms it.
		hdi("{'DATA_TYPE':'HDI_DELETE_TRACKS','HDI_DELETE_TRACKS':false}");
		Host.record("TRACK", "T1");

		hdi("{'DATA_TYPE':'HDI_DELETE_TRACKS','HDI_DELETE_TRACKS':true}");
		assertTrue(BlackBoardUtility.getDataOpt("TRACK", "T1").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("FLIGHT_EXTFLIGHT", "42").isEmpty());
		assertTrue(FlightDB.getInstance().getFlightDb().isEmpty());
		Host.record("PLOT", "DELETE_ALL");
	}

	@Test
	void plotsWeatherAndOtherTypes() {
		hdi("{'DATA_TYPE':'PLOT','ID':'P1','X_POS':0,'Y_POS':0}");
		hdi("{'DATA_TYPE':'PLOT','ID':'P2','X_POS':0,'Y_POS':0}");
		// Plots are deleted through 'OPERATION':'DELETE', weather maps through 'oper':'DELETE'.
		hdi("{'DATA_TYPE':'PLOT','ID':'P1','OPERATION':'DELETE'}");
		assertTrue(BlackBoardUtility.getDataOpt("PLOT", "P1").isEmpty());
		hdi("{'DATA_TYPE':'PLOT','ID':'DELETE_ALL'}");
		assertEquals(0, BlackBoardUtility.getSize("PLOT"));

		hdi("{'DATA_TYPE':'WEATHER_MAPS','ID':'W1'}");
		hdi("{'DATA_TYPE':'WEATHER_MAPS','ID':'W1','oper':'DELETE'}");
		assertEquals(0, BlackBoardUtility.getSize("WEATHER_MAPS"));

		hdi("{'DATA_TYPE':'HDI_SECTOR_INFO','ID':'S1','NAME':'N'}");
		assertEquals("N", Host.record("HDI_SECTOR_INFO", "S1").getSafeString("NAME"));
	}

	/** Hands one JSON message to the receiver's handling, as its read loop does. */
	static void hdi(String json) {
		try {
			Method handling = HdiReceiver.class.getDeclaredMethod("elaborateJson", String.class);
			handling.setAccessible(true);
			// The method is static, so the receiver object is null. An exception thrown inside it
			// arrives as InvocationTargetException, which is a ReflectiveOperationException, and
			// is rethrown as IllegalStateException.
			handling.invoke(null, json);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
