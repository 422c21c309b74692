package XAI.XAIComponents.ScaController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import application.XAIScaMain;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/**
 * Job 23: SCA alarm datagrams sent to the multicast group of the settings, received and handled by the threads
 * that XAIScaMain starts, on SCA and (for the runways of SCA_RWY_LIST) RWY_ALARM; stale alarms expire.
 */
class ScaJobTest {

	private static final int NEW = 0;
	private static final int ACTIVE = 1;
	private static final int CLEARED = 2;

	@BeforeEach
	void setUp() {
		Host.reset();
		if (ScaElaboration.getInstance().getState() == Thread.State.NEW)
			XAIScaMain.initAll();
	}

	@Test
	void runwayIncursionReachesScaAndRwyAlarm() throws Exception {
		IRawData rwy = sendUntilSeen(alarm(31, NEW, 0x11, 20, 10, "07/25", 0), "RWY_ALARM", "31");
		assertEquals("07/25", rwy.getSafeString("AREA_ID"));
		IRawData sca = Host.record("SCA", "31");
		assertEquals("RUNWAY INCURSION", sca.getSafeString("ALARM_TYPE"));
		assertEquals("ALARM", sca.getSafeString("ALM_CAT"));
		assertEquals("01:02:05", sca.getSafeString("CONFLICT_TIME"));
		assertEquals(10, sca.getSafeInt("STN_1"));
		assertEquals(20, sca.getSafeInt("STN_2"));
	}

	@Test
	void clearedAlarmIsRemovedWithItsRunwayAlarmAndAck() throws Exception {
		sendUntilSeen(alarm(32, ACTIVE, 0x01, 1, 2, "16/34", 0), "RWY_ALARM", "32");
		Host.put("BB_SCA_ACK", "32", "{}");
		send(alarm(32, CLEARED, 0x01, 1, 2, "16/34", 0));
		awaitGone("SCA", "32");
		awaitGone("RWY_ALARM", "32");
		assertTrue(BlackBoardUtility.getDataOpt("BB_SCA_ACK", "32").isEmpty());
	}

	@Test
	void oneTrackAlarmOffTheRunwayListStaysOnSca() throws Exception {
		// stop bar crossing (8): one track; flag bit 7 gives ALARM_STATUS 0; taxiway area not in SCA_RWY_LIST
		IRawData sca = sendUntilSeen(alarm(33, NEW, 0x08, 7, 9, "TWY_A", 0x80), "SCA", "33");
		assertEquals(7, sca.getSafeInt("STN_1"));
		assertEquals(65535, sca.getSafeInt("STN_2"));
		assertEquals(2, sca.getSafeInt("CONFLICT_TYPE"));
		assertEquals(0, sca.getSafeInt("ALARM_STATUS"));
		assertEquals("STB", sca.getSafeString("LABEL_STR"));
		assertTrue(BlackBoardUtility.getDataOpt("RWY_ALARM", "33").isEmpty());
	}

	@Test
	void alarmsNotRefreshedWithinTheResetTimeExpire() throws Exception {
		sendUntilSeen(alarm(34, NEW, 0x11, 1, 2, "07/25", 0), "RWY_ALARM", "34");
		long old = System.currentTimeMillis() - 1000L * ConfigurationFile.getIntegerProperties("SCA_TIME_TO_RESET", 60);
		BlackBoardUtility.updateData("SCA", "34", "LAST_TIME_UPDATE", String.valueOf(old));
		awaitGone("SCA", "34");
		awaitGone("RWY_ALARM", "34");
	}

	/** Sends the datagram to SCA_ADDR:SCA_PORT. */
	private static void send(byte[] datagram) throws Exception {
		try (MulticastSocket socket = new MulticastSocket()) {
			socket.send(new DatagramPacket(datagram, datagram.length, InetAddress.getByName(ConfigurationFile.getScaAddr()),
					ConfigurationFile.getScaPort()));
		}
	}

	/**
	 * A datagram with one alarm: u16 LE length L (= 3 + 42), then the message (L + 9 bytes): 8 header bytes,
	 * descriptor, alarm count, runway byte, then the 42-byte alarm (little-endian).
	 */
	private static byte[] alarm(int conflict, int status, int type, int stn, int partner, String area, int flag) {
		ByteBuffer b = ByteBuffer.allocate(2 + 12 + 42).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) (3 + 42));
		b.position(2 + 10);
		b.put((byte) 1);
		b.position(2 + 12);
		b.put((byte) conflict).put((byte) status).put((byte) type).put((byte) 1);
		b.putInt(3725).putInt(3725);
		b.putShort((short) stn).putShort((short) 0).putShort((short) 0);
		b.putShort((short) partner).putShort((short) 0).putShort((short) 0);
		b.put(area.getBytes(StandardCharsets.US_ASCII));
		b.put((byte) flag);
		return b.array();
	}

	/** Sends the datagram every 0.5 s (the receiver may not have joined the group yet) until the record shows. */
	private static IRawData sendUntilSeen(byte[] datagram, String board, String id) throws Exception {
		for (int i = 0; i < 100 && BlackBoardUtility.getDataOpt(board, id).isEmpty(); i++) {
			if (i % 5 == 0)
				send(datagram);
			Thread.sleep(100);
		}
		return Host.record(board, id);
	}

	/** Waits up to 12 s: the reset thread looks every 5 s. */
	private static void awaitGone(String board, String id) throws InterruptedException {
		for (int i = 0; i < 120 && BlackBoardUtility.getDataOpt(board, id).isPresent(); i++)
			Thread.sleep(100);
		assertFalse(BlackBoardUtility.getDataOpt(board, id).isPresent(), board + "/" + id);
	}
}
