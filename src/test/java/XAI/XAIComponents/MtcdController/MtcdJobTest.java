/*
 * Feeds binary MTCD frames built with little-endian ByteBuffers and checks the MTCD boards. 112
 * carries a count and one conflict, and 151 a probe conflict after actual and total counts and a
 * zero byte. 153 carries sector times, 119 a minimum separation, and 113 resets. Item records are
 * keyed by conflict id and single-record boards by NO_ID; conflict() builds the body shared by 112
 * and 151. Each test starts from Host.reset() and an operative CDB.
 */
package XAI.XAIComponents.MtcdController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import com.gifork.blackboard.BlackBoardUtility;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/** Job 15: MTCD frames 112, 113, 151, 153 and 119 on the MTCD boards. */
class MtcdJobTest {

	@BeforeEach
	void setUp() {
		Host.reset();
		CdbFeed.operative();
	}

	@Test
	void mtcdFramesFillTheirBoards() {
		CdbFeed.feed(112, item(1, conflict(0, 7, 0, 1, "AZA123", "BAW456")));
		CdbFeed.feed(151, probe(1, 1, conflict(0, 3, 0, 1, "AZA123", "BAW456")));
		CdbFeed.feed(153, oxf(new short[] {4, 120, 60, 180, 5, 130, 70, 190}));
		CdbFeed.feed(119, minSep());

		assertEquals("BAW456", Host.record("MTCD_ITEM_NOTIFY", "7").getSafeString("FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_NAME_2"));
		assertEquals("FLIGHT", Host.record("MTCD_ITEM_NOTIFY", "7").getSafeString("CONFLICT_TYPE"));
		assertEquals(0, Host.record("MTCD_PROBE_ITEM_NOTIFY", "3").getSafeInt("PROBE_CONFLICT_ID"));
		assertEquals(120, Host.record("MTCD_OXF_TIME_NOTIFY", "NO_ID").getSafeRawDataArray("SECTOR_TIME_ITEM").get(0)
				.getSafeInt("OXF_TIME"));
		assertEquals(2500, Host.record("MTCD_MINSEPARATION_NOTIFY", "NO_ID").getSafeInt("DISTANCE"));
	}

	@Test
	void itemsFollowTheirOrderTypeAndResetClearsThem() {
		// Order type 0 with code 1 gives RISK_A, order type 1 with code 3 gives VAW, and order
		// type 2 removes conflict 7.
		CdbFeed.feed(112, item(1, conflict(0, 7, 1, 0)));
		assertEquals("RISK_A", Host.record("MTCD_ITEM_NOTIFY", "7").getSafeString("CONFLICT_OR_RISK"));
		CdbFeed.feed(112, item(1, conflict(1, 7, 3, 0)));
		assertEquals("VAW", Host.record("MTCD_ITEM_NOTIFY", "7").getSafeString("CONFLICT_OR_RISK"));
		CdbFeed.feed(112, item(1, conflict(2, 7, 3, 0)));
		assertTrue(BlackBoardUtility.getDataOpt("MTCD_ITEM_NOTIFY", "7").isEmpty());

		// A count of 0 publishes the diagnostic text CONFLICT ABSENT.
		CdbFeed.feed(112, item(0, conflict(2, 8, 0, 0)));
		assertEquals("CONFLICT ABSENT", Host.record("MTCD_DIAG_NOTIFY", "NO_ID").getSafeString("TEXT"));

		CdbFeed.feed(112, item(1, conflict(0, 9, 0, 0)));
		CdbFeed.feed(151, probe(1, 1, conflict(0, 3, 0, 0)));
		CdbFeed.feed(113, new byte[0]);
		assertEquals(0, BlackBoardUtility.getSize("MTCD_ITEM_NOTIFY"));
		assertEquals(0, BlackBoardUtility.getSize("MTCD_PROBE_ITEM_NOTIFY"));
	}

	@Test
	void probeConflictColoursTheProbeFlightAndDeleteClearsIt() {
		// BB_CALLSIGN_FLIGHT maps AZA123 to flight 1234, which is how a probe conflict naming
		// AZA123 reaches FLIGHT_PROBE 1234_PROBE.
		Host.put("BB_CALLSIGN_FLIGHT", "AZA123", "{'FLIGHT_NUM':'1234'}");
		Host.put("FLIGHT_PROBE", "1234_PROBE", "{'FLIGHT_NUM':'1234'}");

		CdbFeed.feed(151, probe(1, 1, conflict(0, 3, 0, 1, "AZA123", "BAW456")));
		assertEquals("#FFA500", Host.record("FLIGHT_PROBE", "1234_PROBE").getSafeString("COLOR_CONFLICT"));
		assertEquals("MTCD PROBLEM DETECTED", Host.record("MTCD_DIAG_NOTIFY", "NO_ID").getSafeString("TEXT"));

		// Order type 2 for conflict 3 resets the colour to an empty string and removes the probe
		// item.
		CdbFeed.feed(151, probe(1, 1, conflict(2, 3, 0, 1, "AZA123", "BAW456")));
		assertEquals("", Host.record("FLIGHT_PROBE", "1234_PROBE").getSafeString("COLOR_CONFLICT"));
		assertTrue(BlackBoardUtility.getDataOpt("MTCD_PROBE_ITEM_NOTIFY", "3").isEmpty());
	}

	@Test
	void oneSectorTimeMergesBySectorAndSeveralReplaceTheList() {
		CdbFeed.feed(153, oxf(new short[] {4, 120, 60, 180, 5, 130, 70, 190}));
		// A frame with one sector replaces that sector's entry or adds a new one. Sectors 4, 5
		// (now 140) and 6 give three items, with 140 at index 1.
		CdbFeed.feed(153, oxf(new short[] {5, 140, 80, 200}));
		CdbFeed.feed(153, oxf(new short[] {6, 150, 90, 210}));
		var items = Host.record("MTCD_OXF_TIME_NOTIFY", "NO_ID").getSafeRawDataArray("SECTOR_TIME_ITEM");
		assertEquals(3, items.size());
		assertEquals(140, items.get(1).getSafeInt("OXF_TIME"));

		// Two sectors in one frame replace the whole list, so the count becomes 2.
		CdbFeed.feed(153, oxf(new short[] {7, 1, 1, 1, 8, 2, 2, 2}));
		assertEquals(2, Host.record("MTCD_OXF_TIME_NOTIFY", "NO_ID").getSafeInt("SECTORS_TIME_NUMBER"));
	}

	private static byte[] item(int count, byte[] conflict) {
		return ByteBuffer.allocate(2 + conflict.length).order(ByteOrder.LITTLE_ENDIAN).putShort((short) count)
				.put(conflict).array();
	}

	private static byte[] probe(int actual, int total, byte[] conflict) {
		return ByteBuffer.allocate(5 + conflict.length).order(ByteOrder.LITTLE_ENDIAN).putShort((short) actual)
				.putShort((short) total).put((byte) 0).put(conflict).array();
	}

	/** A conflict: order type, id, conflict-or-risk code, section mask, then a flight-to-flight body if mask 1. */
	private static byte[] conflict(int ordType, int id, int risk, int mask, String... callsigns) {
		ByteBuffer b = ByteBuffer.allocate(200).order(ByteOrder.LITTLE_ENDIAN);
		// The header is order type, id, a zero, the code and three zeros, 8 bytes in all. 27 + 2 +
		// 18 = 47 zero bytes follow, so the mask int sits at offset 55.
		b.put((byte) ordType).putShort((short) id).put((byte) 0).put((byte) risk).put((byte) 0).put((byte) 0)
				.put((byte) 0);
		b.position(b.position() + 27 + 2 + 18);
		b.putInt(mask);
		// Each flight is an 8-byte NUL-padded callsign and two 15-byte points (1 + 1 + 4 + 4 + 4 +
		// 1), 38 bytes. With the header and mask ending at 59, two flights end at 135 of the 200
		// bytes allocated.
		for (String cs : callsigns) {
			b.put(Arrays.copyOf(cs.getBytes(), 8));
			for (int p = 0; p < 2; p++)
				b.put((byte) 'P').put((byte) 1).putInt(160).putInt(320).putInt(350).put((byte) p);
		}
		return Arrays.copyOf(b.array(), b.position());
	}

	private static byte[] oxf(short[] values) {
		ByteBuffer b = ByteBuffer.allocate(2 + 2 * values.length).order(ByteOrder.LITTLE_ENDIAN);
		// Each sector takes four shorts, so eight values give a count of 2; the second of the four
		// is the OXF_TIME checked above (120).
		b.putShort((short) (values.length / 4));
		for (short v : values)
			b.putShort(v);
		return b.array();
	}

	private static byte[] minSep() {
		// 36 bytes: two 8-byte callsigns, each followed by two ints, then the distance int, 2500.
		ByteBuffer b = ByteBuffer.allocate(36).order(ByteOrder.LITTLE_ENDIAN);
		b.put(Arrays.copyOf("AZA123".getBytes(), 8)).putInt(10).putInt(20);
		b.put(Arrays.copyOf("BAW456".getBytes(), 8)).putInt(30).putInt(40).putInt(2500);
		return b.array();
	}
}
