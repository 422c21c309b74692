/*
 * Checks the AMAN handling of the CDB client, using little-endian payloads built with ByteBuffer
 * by the helpers at the end of the class. Each frame is fed through CdbFeed once the client is
 * operative. The tests then read the AMAN_NSL_ITEM_NOTIFY records, keyed by sequence id, and the
 * AMAN_DELETE_ITEM_NOTIFY and AMAN_CONSTRAINTPOINT_ITEM_NOTIFY records, each keyed NO_ID. Each row
 * carries an INSERT, UPDATE or DELETE operation, set by comparing the new list with the previous
 * one, and the marks helper collects these per callsign.
 */
package XAI.XAIComponents.AmanController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataElement;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/** Job 16: AMAN sequences (160, 171), cancellations (175) and constraint points (149, AMAN_CONF_). */
class AmanJobTest {

	/**
	 * Base time in epoch seconds; every flight and cancellation time is an offset from it.
	 */
	private static final long T0 = 1714644000L; // 2024-05-02 10:00:00 UTC

	@BeforeEach
	void setUp() {
		Host.reset();
		// Frames decode only after frame 2; before it they would be queued.
		CdbFeed.operative();
		CdbFeed.feed(171, new byte[] {0, 0}); // no airports: the stored sequences are dropped
	}

	@Test
	void sequencesCancellationsAndConstraintPointsReachTheirBoards() {
		// Frame 171 uses the long layout (sequence 1), 160 the short one (sequence 2), and 175
		// lists a cancellation.
		CdbFeed.feed(171, nsl(true, 1, "AZA123", "BAW456"));
		CdbFeed.feed(160, nsl(false, 2, "DLH789"));
		CdbFeed.feed(175, cancel("AZA123"));

		IRawDataElement first = Host.record("AMAN_NSL_ITEM_NOTIFY", "1").getSafeRawDataArray("ASF_ITEM_VOLO").get(0);
		// First flight, i = 0: the long-layout tail gives IAF ETO T0 + 300 + 90*0 and STO T0 +
		// 400.
		assertEquals(T0 + 300, first.getSafeLong("IAF_ETO"));
		assertEquals(T0 + 400, first.getSafeLong("IAF_STO"));
		// ROW_INDEX joins the sequence id and the callsign, so flight DLH789 of sequence 2 gives
		// "2_DLH789".
		assertEquals("2_DLH789", Host.record("AMAN_NSL_ITEM_NOTIFY", "2").getSafeRawDataArray("ASF_ITEM_VOLO").get(0)
				.getSafeString("ROW_INDEX"));
		assertEquals("AZA123", Host.record("AMAN_DELETE_ITEM_NOTIFY", "NO_ID").getSafeRawDataArray("ASF_ITEM_VOLO")
				.get(0).getSafeString("CALLSIGN"));

		CdbFeed.feed(149, constraints("AMAN_CP_001", "XAAA"));
		assertEquals("XAAA", Host.record("AMAN_CONSTRAINTPOINT_ITEM_NOTIFY", "NO_ID")
				.getSafeRawDataArray("CONSTRAINT_POINT").get(0).getSafeString("AIRP"));
	}

	@Test
	void flightsAreMarkedAgainstThePreviousSequenceAndZeroAirportsDeleteIt() {
		CdbFeed.feed(171, nsl(true, 1, "AZA123", "BAW456"));
		// A first list has nothing to compare with, so every flight is an INSERT.
		assertEquals(Map.of("AZA123", Operation.INSERT, "BAW456", Operation.INSERT), marks("AMAN_NSL_ITEM_NOTIFY", "1"));

		CdbFeed.feed(171, nsl(true, 1, "AZA123", "DLH789"));
		// Against the previous list, AZA123 stays (UPDATE) and DLH789 is new (INSERT). BAW456, now
		// missing, stays in the record marked DELETE.
		assertEquals(Map.of("AZA123", Operation.UPDATE, "DLH789", Operation.INSERT, "BAW456", Operation.DELETE),
				marks("AMAN_NSL_ITEM_NOTIFY", "1"));

		// An airport count of 0 removes the whole sequence record.
		CdbFeed.feed(171, new byte[] {0, 0});
		assertTrue(BlackBoardUtility.getDataOpt("AMAN_NSL_ITEM_NOTIFY", "1").isEmpty());
	}

	@Test
	void aCancelledFlightMissingFromTheNextListIsDeleted() {
		CdbFeed.feed(175, cancel("AZA123"));
		CdbFeed.feed(175, cancel("BAW456"));
		// The second list holds only BAW456, so AZA123 from the first list is kept marked DELETE.
		assertEquals(Map.of("BAW456", Operation.INSERT, "AZA123", Operation.DELETE),
				marks("AMAN_DELETE_ITEM_NOTIFY", "NO_ID"));
	}

	@Test
	void aConstraintConfigurationReplacesThePointsAndClearsTheSequences() {
		CdbFeed.feed(149, constraints("AMAN_CP_001", "XAAA"));
		CdbFeed.feed(171, nsl(true, 1, "AZA123"));
		// A configuration under another db id clears the sequences but leaves the AMAN_CP_001
		// points (XAAA) as they were.
		CdbFeed.feed(149, constraints("OTHER_CP_001", "XCCC"));
		assertTrue(BlackBoardUtility.getDataOpt("AMAN_NSL_ITEM_NOTIFY", "1").isEmpty());
		assertEquals("XAAA", Host.record("AMAN_CONSTRAINTPOINT_ITEM_NOTIFY", "NO_ID")
				.getSafeRawDataArray("CONSTRAINT_POINT").get(0).getSafeString("AIRP"));

		// The same db id replaces the points: XBBB is new (INSERT) and XAAA is gone (DELETE).
		CdbFeed.feed(149, constraints("AMAN_CP_001", "XBBB"));
		Map<String, Operation> marks = new LinkedHashMap<>();
		for (IRawDataElement point : Host.record("AMAN_CONSTRAINTPOINT_ITEM_NOTIFY", "NO_ID")
				.getSafeRawDataArray("CONSTRAINT_POINT"))
			marks.put(point.getSafeString("AIRP"), ((IRawData) point).getOperation());
		assertEquals(Map.of("XBBB", Operation.INSERT, "XAAA", Operation.DELETE), marks);
	}

	@Test
	void labelTimesCarryRoundedSecondsAndBitFieldsAreReadAsNumbers() {
		byte[] frame = nsl(true, 1, "AZA123");
		// The flight block starts at 54 (2-byte count + 52-byte header). 72 is the low byte of the
		// short after the two times, 98 lies in the 21-byte block, and 106 and 110 are the
		// long-layout IAF ETO and STO.
		ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN).put(72, (byte) (2 << 5 | 2 << 2)) // act 2, type 2
				.put(98, (byte) (3 << 2 | 2)) // gradient 3, direction 2 (L)
				.putInt(106, (int) (T0 + 13 * 3600 + 59 * 60 + 37)) // IAF ETO 23:59:37
				.putInt(110, (int) (T0 + 13 * 3600 + 59 * 60 + 57)); // IAF STO 23:59:57
		CdbFeed.feed(171, frame);

		IRawDataElement row = Host.record("AMAN_NSL_ITEM_NOTIFY", "1").getSafeRawDataArray("ASF_ITEM_VOLO").get(0);
		// Both times round up past midnight, giving 0000 and, with the seconds part, 0000.00.
		assertEquals("0000", row.getSafeString("IAF_ETO_LBL"));
		assertEquals("0000.00", row.getSafeString("IAF_STO_LBL"));
		// Byte 98 = 3<<2 | 2 = 14 is read back as gradient 3 (bits 2 and up) and direction 2 (the
		// low two bits).
		assertEquals(3, row.getSafeInt("RWYA_GRAD"));
		assertEquals(2, row.getSafeInt("RWYA_DIR"));
		assertEquals(2, row.getSafeInt("FLAG_ACT"));
		assertEquals(2, row.getSafeInt("FLAG_TY"));
	}

	/** Callsign -> operation of each flight row of the record. */
	private static Map<String, Operation> marks(String board, String id) {
		Map<String, Operation> marks = new LinkedHashMap<>();
		for (IRawDataElement row : Host.record(board, id).getSafeRawDataArray("ASF_ITEM_VOLO"))
			marks.put(row.getSafeString("CALLSIGN").trim(), ((IRawData) row).getOperation());
		return marks;
	}

	/** An NSL message of one sequence (XAAA runway 07) with the given flights; longLayout = the 171 layout. */
	private static byte[] nsl(boolean longLayout, int seqId, String... callsigns) {
		// The header is 52 bytes (1+3+7+1+2+5+1+20+10+2). A flight is 52 common bytes plus 20 in
		// the long layout (72) or 4 in the short one.
		ByteBuffer b = ByteBuffer.allocate(2 + 52 + 72 * callsigns.length).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) 1);
		b.put((byte) 1).put(new byte[3]).put("XAAA07 ".getBytes()).put((byte) 1).putShort((short) 5)
				.put("FIXAA".getBytes()).put((byte) seqId).put(Arrays.copyOf("SEQ XAAA".getBytes(), 20))
				.put(new byte[10]).putShort((short) callsigns.length);
		for (int i = 0; i < callsigns.length; i++) {
			// Flight i gets times T0 + 600*i and T0 + 660*i.
			b.put(Arrays.copyOf(callsigns[i].getBytes(), 8)).putShort((short) (i + 1)).putInt((int) (T0 + 600 * i))
					.putInt((int) (T0 + 660 * i)).putShort((short) 0).putInt(0).put(new byte[21]).putInt(0)
					.put((byte) 0).putShort((short) 0);
			if (longLayout)
				b.putInt((int) (T0 + 300 + 90 * i)).putInt((int) (T0 + 400 + 90 * i)).put(new byte[] {10, 5, 0})
						.put(new byte[] {10, 9, 0}).put((byte) 0).put("IAFAA".getBytes());
			else
				b.put(new byte[4]);
		}
		// Trims the buffer to what was written, so short-layout frames carry 56 bytes per flight.
		return Arrays.copyOf(b.array(), b.position());
	}

	/** A cancellation list of one flight of sequence 1. */
	private static byte[] cancel(String callsign) {
		// 2-byte count plus one 49-byte entry (1+2+8+4+4+30).
		ByteBuffer b = ByteBuffer.allocate(2 + 49).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) 1).put((byte) 1).putShort((short) 5).put(Arrays.copyOf(callsign.getBytes(), 8))
				.putInt((int) T0).putInt((int) (T0 + 60)).put(new byte[30]);
		return b.array();
	}

	/** A generic-DB frame of AMAN_CONF_0001 (205-byte header) with one constraint point for the airport. */
	private static byte[] constraints(String dbId, String airport) {
		// The 205-byte header is 15+165+15+10 bytes. Then come a 1-byte point count and a 45-byte
		// point (4+8+1+2+20+10) with a 4-byte airport code.
		ByteBuffer b = ByteBuffer.allocate(205 + 1 + 45).order(ByteOrder.LITTLE_ENDIAN);
		b.put("AMAN_CONF_0001 ".getBytes()).put(new byte[165]).put(Arrays.copyOf(dbId.getBytes(), 15))
				.put(new byte[10]);
		b.put((byte) 1).put(airport.getBytes()).put("07 FIXAA".getBytes()).put((byte) 1).putShort((short) 5)
				.put(Arrays.copyOf("SEQ XAAA".getBytes(), 20)).put("LEFTARIGHT".getBytes());
		return b.array();
	}
}
