/*
 * Exercises the DBS job, which turns a decoded protobuf DBS sequence into one DBS record per item,
 * keyed by item id. The first test goes through the multicast receiver, and the others call the
 * decoder and processDbs directly through process. sequence and item write the protobuf fields one
 * by one, with a fixed key of airport XAAA and runway "07|S". Each new sequence is compared with
 * the records of the previous one, so items it lacks are removed. The last test checks that the
 * receiver does not start when its port is already bound.
 */
package XAI.XAIComponents.DbsController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import application.XAIDbsMain;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;
import usi.DBSKey;

/** Job 24: DBS sequences (12 header bytes + usi.DBSSequence) by multicast, one DBS record per sequence item. */
class DbsJobTest {

	@BeforeEach
	void setUp() {
		Host.reset();
		// Zone key XAAA_07 matches the sequence key (airport XAAA, runway "07|S"), and its cone
		// value 70 comes back as DBS_BRK_ANGLE in the first test.
		Host.put("PRELOADED_ADES_ZONES", "XAAA_07", "{'PLANAR_CONE_VALUE':70}");
	}

	@Test
	void datagramToTheGroupGivesOneDbsRecordPerItem() throws Exception {
		// Initialisation runs only when no manager exists yet, so a receiver started by an earlier
		// test is reused.
		if (DbsExternalAccess.getInstance().getDbsMng() == null)
			XAIDbsMain.initAll();
		byte[] seq = sequence(0, item(1, "AZA1", "AZA2", 3.0f, 0.5f, 4.2f, 0), item(2, "AZA2", "AZA3", 3.0f, 0f, 5f, 0));
		// The 12 header bytes stay zero, and the sequence is copied in from offset 12.
		byte[] datagram = new byte[12 + seq.length];
		System.arraycopy(seq, 0, datagram, 12, seq.length);
		// the receiver may not have joined the group yet: send until the records show
		for (int i = 0; i < 100 && BlackBoardUtility.getDataOpt("DBS", "2").isEmpty(); i++) {
			// Each round waits 100 ms and every fifth round resends, so a datagram goes out about
			// every 500 ms for at most about 10 s, stopping once record 2 exists.
			if (i % 5 == 0)
				try (MulticastSocket socket = new MulticastSocket()) {
					socket.send(new DatagramPacket(datagram, datagram.length,
							InetAddress.getByName(ConfigurationFile.getDbsAddr()), ConfigurationFile.getDbsPort()));
				}
			Thread.sleep(100);
		}
		IRawData first = Host.record("DBS", "1");
		assertEquals("AZA2", first.getSafeString("FOLLOWER"));
		// IPO goes with a dependent runway count of 0; the second test gets DPO once the count is
		// 1.
		assertEquals("IPO", first.getSafeString("PREFIX"));
		assertEquals("07|S", first.getSafeString("RWY_KEY"));
		assertEquals(70, first.getSafeInt("DBS_BRK_ANGLE"));
		assertEquals("AZA3", Host.record("DBS", "2").getSafeString("FOLLOWER"));
	}

	@Test
	void itemsMissingFromTheNextSequenceAreRemovedWithTheirSwitchLabel() throws Exception {
		process(sequence(0, item(1, "AZA1", "AZA2", 3f, 0f, 4f, 0), item(2, "AZA2", "AZA3", 3f, 0f, 4f, 0)));
		// The label is keyed by AZA3, the follower of item 2, which the next sequence leaves out.
		Host.put("BB_DBS_SWITCH_LABEL", "AZA3", "{}");
		// Item 2 is missing here, so both its record and its follower's switch label are removed.
		process(sequence(1, item(1, "AZA1", "AZA2", 3f, 0f, 4f, 0)));
		assertTrue(BlackBoardUtility.getDataOpt("DBS", "2").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("BB_DBS_SWITCH_LABEL", "AZA3").isEmpty());
		assertEquals("DPO", Host.record("DBS", "1").getSafeString("PREFIX"));
		// an empty sequence changes nothing
		process(sequence(0));
		// Reading record 1 after the empty sequence is what checks that it was kept.
		Host.record("DBS", "1");
	}

	@Test
	void advisedSeparationAndItsColourFollowTheDistances() throws Exception {
		Host.put("PRELOADED_COLOR_SET", "LIST_COLOR_GENERIC",
				"{'DBS_COLOR':{'0':{'COLOR':'GREEN'},'1':{'COLOR':'YELLOW'},'2':{'COLOR':'RED'}}}");
		process(sequence(0, item(1, "A", "B", 3.0f, 0.5f, 4.2f, 5), item(2, "B", "C", 3.0f, 0.5f, 3.0f, 5),
				item(3, "C", "D", 3.0f, 0.5f, 3.0f, 1)));
		IRawData respected = Host.record("DBS", "1");
		// Required separation is minimum plus delta, 3.0 + 0.5 = 3.5, right-aligned in four
		// characters.
		assertEquals(" 3.5", respected.getSafeString("RQ_SEP"));
		// DBS_DTL is required separation minus distance, with a sign: 3.5 - 4.2 = -0.7 for item 1
		// and 3.5 - 3.0 = +0.5 for item 2.
		assertEquals("-0.7", respected.getSafeString("DBS_DTL"));
		// At status 5, a negative DTL picks colour 0 and a positive one colour 2; item 3 has the
		// same DTL as item 2 but status 1 and gets colour 1, so status drives the colour too.
		assertEquals("GREEN", respected.getSafeString("DBS_COLOR"));
		assertEquals("+0.5", Host.record("DBS", "2").getSafeString("DBS_DTL"));
		assertEquals("RED", Host.record("DBS", "2").getSafeString("DBS_COLOR"));
		assertEquals("YELLOW", Host.record("DBS", "3").getSafeString("DBS_COLOR"));
	}

	@Test
	void aSocketThatCannotOpenStartsNoReceiveLoop() throws Exception {
		int world = 7;
		// reloadSocket adds the world number to the configured port, so binding port + 7 first
		// keeps the receiver from opening its socket.
		try (DatagramSocket taken = new DatagramSocket(ConfigurationFile.getDbsPort() + world)) {
			DbsExternalAccess.getInstance().reloadSocket(world);
			assertFalse(DbsExternalAccess.getInstance().getDbsMng().isAlive());
		} finally {
			// Restores world 0 so that later tests receive on the configured port again.
			DbsExternalAccess.getInstance().reloadSocket(0);
		}
	}

	private static void process(byte[] sequence) throws Exception {
		// decodeFrameDbs gets the bare sequence, without the 12 header bytes that a datagram
		// carries.
		DbsExternalAccess.getInstance().processDbs(DbsDecoder.getInstance().decodeFrameDbs(sequence, sequence.length));
	}

	/** usi.DBSSequence: 1 repeated item, 2 dependent runway count, 3 key (airport XAAA, runway "07|S"). */
	private static byte[] sequence(int dependentRunways, byte[]... items) throws Exception {
		DBSKey key = new DBSKey();
		key.setArrivalAirport("XAAA");
		key.setRunwayId("07|S");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		for (byte[] item : items)
			out.writeByteArray(1, item);
		out.writeInt32(2, dependentRunways);
		// The key is nested as the serialized DBSKey bytes in field 3.
		out.writeByteArray(3, key.serialize());
		out.flush();
		return bytes.toByteArray();
	}

	/** usi.DBSSequenceItem: 1 delta, 2 distance, 4 follower, 5 id, 7 leader, 9 minimum separation, 10 status. */
	private static byte[] item(int id, String leader, String follower, float minSep, float delta, float dist, int status)
			throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		out.writeFloat(1, delta);
		out.writeFloat(2, dist);
		out.writeString(4, follower);
		out.writeInt32(5, id);
		out.writeString(7, leader);
		out.writeFloat(9, minSep);
		out.writeInt32(10, status);
		out.flush();
		return bytes.toByteArray();
	}
}
