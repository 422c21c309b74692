/*
 * Checks that radar frames build and patch ENV_RADAR_TABLE, that frame 19 sets ENV_MOC, and that
 * PLOT and TCT records are cleared along the way. Later frames patch the table stored by frame 39,
 * so the order of the feed calls matters.
 */
package XAI.XAIComponents.EnvController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/** Job 5: radar frames (82, 39, 40, 16, 18, 17) give ENV_RADAR_TABLE, frame 19 ENV_MOC. */
class RadarJobTest {

	@BeforeEach
	void setUp() {
		Host.reset();
		CdbFeed.operative();
	}

	@Test
	void radarAndMocFramesPublishTheTableAndClearPlots() {
		// Seeded so that the clearing done by frames 17 and 19 can be observed.
		Host.put("PLOT", "P1", "{}");
		Host.put("TCT", "T1", "{}");
		// Frame 82 gives the full names in radar order, which are matched later to the
		// RADAR_FULL_NAME of R2.
		CdbFeed.feed(82, new Payload().u8(2).text("RADAR ONE", 10).text("RADAR TWO", 10).bytes());
		CdbFeed.feed(39, radarTable());
		CdbFeed.feed(17, new byte[] {1});
		assertTrue(BlackBoardUtility.getDataOpt("PLOT").isEmpty());
		// The byte 7 becomes MOC_SFN, and this frame is also expected to empty TCT.
		CdbFeed.feed(19, new byte[] {7});

		IRawData table = Host.record("ENV_RADAR_TABLE", "NO_ID");
		assertEquals(2, table.getSafeInt("RADAR_NUMITEM"));
		assertEquals(1, table.getSafeInt("RADAR_SELECTED"));
		IRawDataArray radars = table.getSafeRawDataArray("RADAR_LIST");
		assertEquals("R2", radars.get(1).getSafeString("RADAR_NAME"));
		assertEquals("RADAR TWO", radars.get(1).getSafeString("RADAR_FULL_NAME"));
		assertEquals("P02", radars.get(1).getSafeString("RPU"));
		assertEquals(2, radars.get(1).getSafeInt("RADAR_CHANNEL"));
		assertEquals("X1", table.getSafeRawDataArray("RADAR_EXT_LIST").get(0).getSafeString("RADAR_NAME"));
		assertEquals(7, Host.record("ENV_MOC", "NO_ID").getSafeInt("MOC_SFN"));
		assertTrue(BlackBoardUtility.getDataOpt("TCT").isEmpty());
	}

	@Test
	void statusChannelAndRpuFramesPatchTheStoredTable() {
		CdbFeed.feed(39, radarTable());
		// Radar index 1 (R2, which starts down) is set up.
		CdbFeed.feed(40, new byte[] {1, 1});
		// Channel 3 is set on radar index 0.
		CdbFeed.feed(16, new byte[] {3, 0});
		// RPU P02 is assigned to radar R1, and the test expects R2 to no longer show P02.
		CdbFeed.feed(18, new Payload().text("P02", 3).u8(0).text("R1", 2).bytes());

		IRawDataArray radars = Host.record("ENV_RADAR_TABLE", "NO_ID").getSafeRawDataArray("RADAR_LIST");
		assertTrue(radars.get(1).getSafeBoolean("RADAR_STATUS"));
		assertEquals(3, radars.get(0).getSafeInt("RADAR_CHANNEL"));
		assertEquals("P02", radars.get(0).getSafeString("RPU"));
		assertFalse(radars.get(1).getSafeString("RPU").equals("P02"));
	}

	/** HDI_RADAR: 16 spare bytes, R1 on P01 channel 1 up, R2 on P02 channel 2 down, one external radar X1. */
	private static byte[] radarTable() {
		// 16 spare bytes, a count of 2, two 10-byte radars (name 2, RPU 3, channel, status, 2
		// spare), an external count of 1, 4 spare, name X1, then 130 trailing bytes.
		return new Payload().text("", 16).u8(2)
				.text("R1", 2).text("P01", 3).u8(1).u8(1).text("", 2)
				.text("R2", 2).text("P02", 3).u8(2).u8(0).text("", 2)
				.u8(1).text("", 4).text("X1", 2).text("", 130).bytes();
	}
}
