package XAI.XAIComponents.DmanController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataElement;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/** Job 17: DMAN sequence (DM_) and de-sequence (DE_) lists of the generic DB DMAN_LIST (149), reset on 24. */
class DmanJobTest {

	private static final long T0 = 1714644000L; // 2024-05-02 10:00:00 UTC

	@BeforeEach
	void setUp() {
		Host.reset();
		CdbFeed.operative();
	}

	@Test
	void sequenceAndDeSequenceListsReachTheirBoardsAndTheDfmTakeOverDeletesTheSequence() throws IOException {
		CdbFeed.feed(149, db("DE_XAAA_07__001", list(1, 1, "KLM111")));
		CdbFeed.feed(149, db("DM_XAAA_07__001", list(2, 1, "AZA123", "BAW456")));

		IRawData seq = Host.record("DMAN_SEQ_ITEM_NOTIFY", "DM_XAAA_07_");
		assertEquals("XAAA", seq.getSafeString("AIRP"));
		assertEquals("10:10", seq.getSafeRawDataArray("DM_FLIGHT").get(1).getSafeString("CTOT"));
		assertEquals("1_KLM111", Host.record("DMAN_DESEQ_ITEM_NOTIFY", "DE_XAAA_07_").getSafeRawDataArray("DE_FLIGHT")
				.get(0).getSafeString("ROW_INDEX"));

		CdbFeed.feed(24, cp12("DFM", 1));
		assertTrue(BlackBoardUtility.getDataOpt("DMAN_SEQ_ITEM_NOTIFY", "DM_XAAA_07_").isEmpty());
	}

	@Test
	void flightsAreMarkedAgainstThePreviousListOfTheSameTopic() throws IOException {
		CdbFeed.feed(149, db("DM_XBBB_25__001", list(2, 1, "AZA123", "BAW456")));
		CdbFeed.feed(149, db("DM_XBBB_25__001", list(2, 1, "BAW456", "DLH789")));
		assertEquals(Map.of("1_BAW456", Operation.UPDATE, "1_DLH789", Operation.INSERT, "1_AZA123", Operation.DELETE),
				marks(Host.record("DMAN_SEQ_ITEM_NOTIFY", "DM_XBBB_25_"), "DM_FLIGHT"));

		CdbFeed.feed(149, db("DE_XBBB_25__001", list(1, 1, "KLM111")));
		CdbFeed.feed(149, db("DE_XBBB_25__001", list(1, 1, "SWR222")));
		assertEquals(Map.of("1_SWR222", Operation.INSERT, "1_KLM111", Operation.DELETE),
				marks(Host.record("DMAN_DESEQ_ITEM_NOTIFY", "DE_XBBB_25_"), "DE_FLIGHT"));
	}

	@Test
	void otherDatabasesAndUnknownTopicsAreIgnored() throws IOException {
		byte[] other = db("DM_XCCC_07__001", list(2, 1, "AZA123"));
		other[14] = 'X'; // db name DMAN_LIST_____X
		CdbFeed.feed(149, other);
		CdbFeed.feed(149, db("XX_XCCC_07__001", list(2, 1, "AZA123")));
		assertTrue(BlackBoardUtility.getDataOpt("DMAN_SEQ_ITEM_NOTIFY", "DM_XCCC_07_").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("DMAN_SEQ_ITEM_NOTIFY", "XX_XCCC_07_").isEmpty());
	}

	/** Row index -> operation of each flight row of the record. */
	private static Map<String, Operation> marks(IRawData record, String rows) {
		Map<String, Operation> marks = new LinkedHashMap<>();
		for (IRawDataElement row : record.getSafeRawDataArray(rows))
			marks.put(row.getSafeString("ROW_INDEX"), ((IRawData) row).getOperation());
		return marks;
	}

	/**
	 * A departure (de-)sequence list for XAAA runway 07 (wire fields airport 1, flights 2, count 3, runway 4,
	 * sequence 5); each flight has its callsign in field csField (2 in DepartureFlight, 1 in
	 * DeSeqDepartureFlight) and, for the sequence, ctot 3 (T0 + 10 min per row).
	 */
	private static byte[] list(int csField, int seqId, String... callsigns) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		out.writeString(1, "XAAA");
		for (int i = 0; i < callsigns.length; i++) {
			ByteArrayOutputStream flight = new ByteArrayOutputStream();
			CodedOutputStream f = CodedOutputStream.newInstance(flight);
			f.writeString(csField, callsigns[i]);
			if (csField == 2)
				f.writeInt64(3, T0 + 600 * i);
			f.flush();
			out.writeByteArray(2, flight.toByteArray());
		}
		out.writeInt32(3, callsigns.length);
		out.writeString(4, "07");
		out.writeInt32(5, seqId);
		out.flush();
		return bytes.toByteArray();
	}

	/** A generic-DB frame of DMAN_LIST______: 205-byte header, then the USI length and bytes. */
	private static byte[] db(String dbId, byte[] usi) {
		ByteBuffer b = ByteBuffer.allocate(205 + 2 + usi.length).order(ByteOrder.LITTLE_ENDIAN);
		b.put("DMAN_LIST______".getBytes()).put(new byte[165]).put(dbId.getBytes()).put(new byte[10])
				.putShort((short) usi.length).put(usi);
		return b.array();
	}

	/** A CP12 frame with one equipment: node type, cp1 name and state, cp2 name and state, master. */
	private static byte[] cp12(String name, int master) {
		ByteBuffer b = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) 1).put((byte) 1).put(Arrays.copyOf(name.getBytes(), 3)).put((byte) 1).put(new byte[3])
				.put((byte) 1).put((byte) master);
		return b.array();
	}
}
