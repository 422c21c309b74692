package XAI.XAIComponents.FlightDataController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import com.gifork.blackboard.BlackBoardUtility;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.stream.Stream;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/** Job 10: flight plans (CDB 170, 53, 54, 121, 30). The byte builders are shared with the other flight job tests. */
class FlightJobTest {

	@BeforeEach
	void setUp() {
		Host.reset();
		setUpFlights();
	}

	/** Operative CDB, own info and air status, as the CDB sends them before flights. */
	static void setUpFlights() {
		CdbFeed.operative();
		Host.put("ENV_OWN", "NO_ID", "{'FAMILY_TYPE':'ACC','MY_RESPLIST':'S1'}");
		CdbFeed.feed(121, new byte[] {0});
	}

	/** TxHeadHdiNotify (field 16): an XFL coordination item (id 1, receiving sector 2) and XFL level 350. */
	private static final byte[] XFL = m(1, m(1, m(1, 1, 5, 2)), 16, 350);

	@Test
	void flightPlanJob() {
		CdbFeed.feed(170, payload(42, 0, usi(p1("AZA123"), p2(), 16, XFL)));
		assertEquals("AZA123", Host.record("FLIGHT_EXTFLIGHT", "42").getSafeString("CALLSIGN"));
		assertEquals(2, Host.record("FLIGHT_TRJ", "42").getSafeRawDataArray("TRJ_ARRAY").size());
		assertEquals("350", Host.record("FLIGHT_COORDINATION", "42_XFL").getSafeString("PROPOSEDVALUE"));

		CdbFeed.feed(54, inactive("AZA123", "DLH4"));
		assertEquals("EDDF", Host.record("FLIGHT_INACTIVE", "DLH4_2").getSafeString("KEYDES"));
		CdbFeed.feed(30, frequencies("121.5", "118.7"));
		assertEquals(2, Host.record("ENV_HDI_TABLE_FREQ", "NO_ID").getSafeInt("N_FREQ"));

		CdbFeed.feed(53, new byte[] {42, 0, 0, 0, 'A', 'Z', 'A', '1', '2', '3'});
		assertTrue(BlackBoardUtility.getDataOpt("FLIGHT_EXTFLIGHT", "42").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("FLIGHT_TRJ", "42").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("FLIGHT_COORDINATION", "42_XFL").isEmpty());
	}

	@Test
	void coordinationRowsFollowEachFlightAlone() {
		CdbFeed.feed(170, payload(61, 0, usi(p1("AZA61"), p2(), 16, XFL)));
		CdbFeed.feed(170, payload(62, 0, usi(p1("AZA62"), p2(), 16, XFL)));
		CdbFeed.feed(53, new byte[] {61, 0, 0, 0});
		assertTrue(BlackBoardUtility.getDataOpt("FLIGHT_COORDINATION", "61_XFL").isEmpty());
		Host.record("FLIGHT_COORDINATION", "62_XFL");

		CdbFeed.feed(170, payload(62, 0, usi(p1("AZA62"), p2())));
		assertTrue(BlackBoardUtility.getDataOpt("FLIGHT_COORDINATION", "62_XFL").isEmpty());
	}

	@Test
	void correlationFollowsTheTrackNumber() {
		byte[] controlled = m(1, m(2, m(1, 2))); // TxHeadHdiNotify coordInfo.sectSt.mts = CONTROLLED
		CdbFeed.feed(170, payload(63, 0, usi(p1("AZA63", 56, 456), p2(), 16, controlled)));
		assertEquals(1, Host.record("FLIGHT_EXTFLIGHT", "63").getSafeInt("CORLM_STATUS"));
		assertTrue(Host.record("FLIGHT_EXTFLIGHT", "63").getSafeBoolean("LINKED"));

		CdbFeed.feed(170, payload(63, 0, usi(p1("AZA63"), p2(), 16, controlled)));
		assertEquals(4, Host.record("FLIGHT_EXTFLIGHT", "63").getSafeInt("CORLM_STATUS"));
		assertTrue(Host.record("TRKID_LOST", "63").getSafeBoolean("ISCOAST"));

		CdbFeed.feed(53, new byte[] {63, 0, 0, 0});
		assertTrue(BlackBoardUtility.getDataOpt("TRKID_LOST", "63").isEmpty());
	}

	@Test
	void flightTimesAndFrequency() {
		CdbFeed.feed(30, frequencies("121.5", "118.7", "127.3", "132.9"));
		CdbFeed.feed(170, payload(64, 0, usi(p1("AZA64", 16, b("DR"), 15, 2520, 8, m(1, b("OST  "), 8, 3)), p2())));
		assertEquals("1030", Host.record("FLIGHT_EXTFLIGHT", "64").getSafeString("ATD_F"));
		assertEquals("132.9", Host.record("FLIGHT_EXTFLIGHT", "64").getSafeString("FRQ"));
	}

	@Test
	void inactiveListIsReplacedAsAWhole() {
		CdbFeed.feed(54, inactive("AZA1", "AZA2"));
		CdbFeed.feed(54, inactive("AZA3"));
		assertEquals(1, BlackBoardUtility.getSize("FLIGHT_INACTIVE"));
		assertEquals("AZA3", Host.record("FLIGHT_INACTIVE", "AZA3_1").getSafeString("KEYCS"));
	}

	@Test
	void flightWithoutInboundPointIsPublished() {
		// special point indexes: no inbound point, outbound point 1
		CdbFeed.feed(170, payload(65, 0, m(3, p1("AZA65"), 4, p2(), 7, new byte[] {-1, -1, -1, -1, 1, -1, -1, -1, -1, -1, -1}, 8, 11)));
		assertEquals("TAQ", Host.record("FLIGHT_EXTFLIGHT", "65").getSafeString("OFIXNAME"));
	}

	@Test
	void inactiveListWithoutOffBlockTimeIsPublished() {
		byte[] list = inactive("AZA5");
		Arrays.fill(list, 16, 32, (byte) ' '); // header OBT
		CdbFeed.feed(54, list);
		assertEquals("AZA5", Host.record("FLIGHT_INACTIVE", "AZA5_1").getSafeString("KEYCS"));
	}

	/** Payload of 30: LE count, then 10-byte frequencies. */
	static byte[] frequencies(String... freqs) {
		byte[] payload = new byte[2 + 10 * freqs.length];
		payload[0] = (byte) freqs.length;
		for (int i = 0; i < freqs.length; i++)
			System.arraycopy(freqs[i].getBytes(), 0, payload, 2 + 10 * i, freqs[i].length());
		return payload;
	}

	/**
	 * Payload of 54: 57-byte header, LE 15 * count, then per flight three LE shorts (the last is the flight
	 * number i + 1) and 14 "label NUL value NUL" pairs.
	 */
	static byte[] inactive(String... callsigns) {
		ByteBuffer b = ByteBuffer.allocate(1000).order(ByteOrder.LITTLE_ENDIAN);
		b.put("AZA1    LIRFEDDF2026121710300000".getBytes()).position(57);
		b.putShort((short) (15 * callsigns.length));
		for (int i = 0; i < callsigns.length; i++) {
			b.putShort((short) 0).putShort((short) 0).putShort((short) (i + 1));
			for (String v : ("1,I-ABCD," + callsigns[i] + ",A320,450,350,LIRF,OST,EDDF,202612171030,B,A,X,Y").split(","))
				b.put(("L\0" + v + "\0").getBytes());
		}
		return Arrays.copyOf(b.array(), b.position());
	}

	/**
	 * FlightPlanAir.P1 of a checked flight (flstaleg 19 = 0x20) with the fields the decoding reads: alv 3, aty 5,
	 * coorfd 8 (cf 1), cs 9, dep 11, des 12, ffs 16, flitime 18 (5 times), fr 20, lsv 25, ltx 26, maf 27, mal 28,
	 * nfr 29, plv 38, pnb 39 (2 points), ptas 42, reg 43, rob 45, rwy 47 (none), sid 49, star 54, stx 57. Extra
	 * pairs override.
	 */
	static byte[] p1(String cs, Object... extra) {
		return m(cat(new Object[] {3, b("350"), 5, b("A320"), 8, m(1, b("OST  ")), 9, cs, 11, b("LIRF"), 12, b("EDDF"),
				16, b("AC"), 18, 0, 18, 0, 18, 0, 18, 0, 18, 0, 19, new byte[] {0x20}, 20, b("IS"), 25, b(" "),
				26, b(" "), 27, b(" "), 28, b(" "), 29, b("    "), 38, b("350"), 39, 2, 42, b("0450"), 43, b(" "),
				45, b("OST UN123"), 47, new byte[] {-1, -1}, 49, b(" "), 54, b(" "), 57, b(" ")}, extra));
	}

	/**
	 * FlightPlanAir.P2: cfreq 15, complTraj 22 (two), epb 37, icaoEquipment 52 (field10A), lrpt 59 (none), mios 64,
	 * moos 66, pdc 88, robextended 103, spare6K 110, trajectory 122 (TrajItemT eto 1, pn 3, pt 4, x 7, y 9). Extra
	 * pairs override.
	 */
	static byte[] p2(Object... extra) {
		return m(cat(new Object[] {15, b(" "), 22, new byte[0], 22, new byte[0], 37, b(" "), 52, m(1, new byte[2]),
				59, -1, 64, b(" "), 66, b(" "), 88, b(" "), 103, b(" "), 110, new byte[470],
				122, m(1, 4000, 3, b("OST  "), 4, (int) 'F', 7, 160, 9, 160), 122, m(1, 4040, 3, b("TAQ  "), 4, (int) 'F', 7, 320, 9, 480)},
				extra));
	}

	/** usi.HDIFlightNotify: P1, P2, the special point indexes (inbound and outbound point 0), then extra pairs. */
	static byte[] usi(byte[] p1, byte[] p2, Object... extra) {
		return m(cat(new Object[] {3, p1, 4, p2, 7, new byte[] {0, -1, -1, -1, 0, -1, -1, -1, -1, -1, -1}, 8, 11}, extra));
	}

	/** Payload of 170 and 188: record number, order id, USI length (LE shorts), then the USI bytes. */
	static byte[] payload(int recNum, int orderId, byte[] usi) {
		byte[] payload = new byte[6 + usi.length];
		int[] head = {recNum, orderId, usi.length};
		for (int i = 0; i < 3; i++) {
			payload[2 * i] = (byte) head[i];
			payload[2 * i + 1] = (byte) (head[i] >> 8);
		}
		System.arraycopy(usi, 0, payload, 6, usi.length);
		return payload;
	}

	/** A protocol-buffer message: pairs of field number and value (int, String, or bytes / nested message). */
	static byte[] m(Object... fields) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		try {
			for (int i = 0; i < fields.length; i += 2) {
				int n = (Integer) fields[i];
				if (fields[i + 1] instanceof Integer)
					out.writeInt32(n, (Integer) fields[i + 1]);
				else if (fields[i + 1] instanceof String)
					out.writeString(n, (String) fields[i + 1]);
				else
					out.writeByteArray(n, (byte[]) fields[i + 1]);
			}
			out.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return bytes.toByteArray();
	}

	private static Object[] cat(Object[] base, Object[] extra) {
		return Stream.concat(Arrays.stream(base), Arrays.stream(extra)).toArray();
	}

	static byte[] b(String text) {
		return text.getBytes();
	}
}
