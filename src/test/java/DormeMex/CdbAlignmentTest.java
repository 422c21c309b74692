/*
 * Drives the plug-in's CDB client through CdbFeed and checks the blackboard after each frame.
 * Alignment frames write their id into XAI_STATE, other frames are held until frame 2 arrives, and
 * frames 1 and 27 each clear their own set of boards. Host.reset() starts every test on empty
 * boards. CdbFeed keeps one client for all tests, so a test that needs decoding calls operative()
 * first.
 */
package DormeMex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gifork.blackboard.BlackBoardUtility;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/** Job 2: CDB alignment frames set XAI_STATE; other frames wait until frame 2; frames 1 and 27 clear boards. */
class CdbAlignmentTest {

	@BeforeEach
	void setUp() {
		Host.reset();
	}

	@Test
	void operativeFramePublishesStateAndReleasesQueuedFrames() {
		// Frame 1 (start alignment) writes its own message id into the XAI_ENV_STATE field.
		CdbFeed.feed(1, new byte[0]);
		assertEquals(1, Host.record("XAI_STATE", "NO_ID").getSafeInt("XAI_ENV_STATE"));

		// Before frame 2 the frequency table frame is held back, so no ENV_HDI_TABLE_FREQ record
		// exists yet.
		CdbFeed.feed(30, new byte[] {1, 0, '1', '2', '1', '.', '5', 0, 0, 0, 0, 0});
		assertTrue(BlackBoardUtility.getDataOpt("ENV_HDI_TABLE_FREQ").isEmpty());

		// Frame 2 publishes state 2 and releases the held frame 30, whose one entry shows up as
		// N_FREQ 1.
		CdbFeed.operative();
		assertEquals(2, Host.record("XAI_STATE", "NO_ID").getSafeInt("XAI_ENV_STATE"));
		assertEquals(1, Host.record("ENV_HDI_TABLE_FREQ", "NO_ID").getSafeInt("N_FREQ"));
	}

	@Test
	void startAlignClearsFlightsAndInSimulatorFreezeAlsoHdiData() {
		// Seeded boards show which ones frame 1 clears; outside a simulator freeze TRACK is kept.
		Host.put("FLIGHT_EXTFLIGHT", "F1", "{}");
		Host.put("ENV_RADAR_TABLE", "NO_ID", "{}");
		Host.put("TCAT_MESSAGE", "7", "{}");
		Host.put("TRACK", "T1", "{}");
		CdbFeed.feed(1, new byte[0]);
		assertTrue(BlackBoardUtility.getDataOpt("FLIGHT_EXTFLIGHT").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("ENV_RADAR_TABLE").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("TCAT_MESSAGE").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("TRACK", "T1").isPresent());

		// With OWN_WORLD 5 and CDBINFO_FREEZE_STATUS 1, a second start-align also drops tracks and
		// posts a PLOT DELETE_ALL record.
		Host.put("ENV_OWN", "NO_ID", "{'OWN_WORLD':5}");
		Host.put("ENV_CDBINFO", "NO_ID", "{'CDBINFO_FREEZE_STATUS':1}");
		CdbFeed.feed(1, new byte[0]);
		assertTrue(BlackBoardUtility.getDataOpt("TRACK", "T1").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("PLOT", "DELETE_ALL").isPresent());
		// Puts the shared client back in the operative state, as it persists across tests.
		CdbFeed.operative();
	}

	@Test
	void changeWorldClearsDerivedDataButKeepsTracks() {
		CdbFeed.operative();
		Host.put("METEO_AIS_DATA", "NO_ID", "{}");
		Host.put("GENERIC_DB_UserSettings", "u1", "{}");
		Host.put("TRACK", "T1", "{}");
		CdbFeed.feed(27, new byte[0]);
		assertTrue(BlackBoardUtility.getDataOpt("METEO_AIS_DATA").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("GENERIC_DB_UserSettings").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("TRACK", "T1").isPresent());
	}

	@Test
	void stopAndRestartAlignQueueFramesAgainUntilOperative() {
		CdbFeed.operative();
		// Frame 76 makes frames wait again: MOC frame 19 is held, and restart frame 3 sets state 3
		// without releasing it; only frame 2 decodes it into MOC_SFN 7.
		CdbFeed.feed(76, new byte[0]);
		assertEquals(76, Host.record("XAI_STATE", "NO_ID").getSafeInt("XAI_ENV_STATE"));
		CdbFeed.feed(19, new byte[] {7});
		CdbFeed.feed(3, new byte[0]);
		assertEquals(3, Host.record("XAI_STATE", "NO_ID").getSafeInt("XAI_ENV_STATE"));
		assertFalse(BlackBoardUtility.getDataOpt("ENV_MOC").isPresent());

		CdbFeed.operative();
		assertEquals(7, Host.record("ENV_MOC", "NO_ID").getSafeInt("MOC_SFN"));
	}
}
