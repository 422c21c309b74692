/*
 * Checks that CPDLC orders on flight 1234 each produce exactly one msgID 0 LAN frame and an OK
 * result, read back at fixed byte offsets of that frame. setUp links the flight through its
 * downlink list to dialogue 55. These orders get no reply, so sendAwaiting polls for a matching
 * frame. The standby test also checks refusals that send no frame.
 */
package XAI.XAIComponents.OrderController;

import static XAI.XAIComponents.OrderController.FlightOrderTest.bytes;
import static XAI.XAIComponents.OrderController.FlightOrderTest.sendAwaiting;
import static XAI.XAIComponents.OrderController.FlightOrderTest.u16;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gifork.blackboard.BlackBoardUtility;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;
import testsupport.Orders;

/** Job 29: CPDLC orders become LAN frames (msgID 0, flow 560) to the CDB. */
class CpdlcOrderTest {

	/** LAN frames of flow 560 (the CPDLC ones, not the generic-DB subscription that shares msgID 0). */
	private static final Predicate<String> CPDLC = f -> f.startsWith("3002", 12);

	@BeforeEach
	void setUp() throws Exception {
		Orders.start();
		// ENV_OWN supplies the node index 3 and the console index 7 that the history frame carries
		// at offsets 52 and 60.
		Host.put("ENV_OWN", "NO_ID", "{'OWN_LOGICAL_CONSOLE_INDEX':7,'OWN_NODE_INDEX':3,'MY_LP':'LP1'}");
		Host.put("FLIGHT_EXTFLIGHT", "1234", "{'CALLSIGN':'AZA123'}");
		// The dialogue is found by the chain flight 1234, CPDLC_LIST, CPDLC_ID 55, CPDLC record
		// 55. That record's min of 12 shows up at offset 71 of the UNA frame.
		Host.put("BB_FLIGHT_CPDLC_DOWNLINK", "1234", "{'CPDLC_LIST':[{'CPDLC_ID':'55'}]}");
		Host.put("CPDLC", "55", "{'min':'12'}");
	}

	private static List<byte[]> lanFrames(List<String> out) {
		// Frames arrive as hex text. The CPDLC filter reads characters 12-15, which are bytes 6-7,
		// where flow 560 (0x0230) is written little-endian as 30 02.
		return Orders.frames(out, 0).stream().filter(CPDLC).map(FlightOrderTest::bytes).collect(Collectors.toList());
	}

	private static byte[] lanFrame(String orderId, String data) throws Exception {
		List<String> out = sendAwaiting(0, CPDLC, orderId, "1234", data);
		assertTrue(Orders.viewer(out).get(0).contains("\"RESULT\":\"OK\""), out.toString());
		List<byte[]> frames = lanFrames(out);
		// Exactly one frame is required, so a missing or duplicated frame fails here with the
		// whole output as the message.
		assertEquals(1, frames.size(), out.toString());
		return frames.get(0);
	}

	@Test
	void historyRequestGoesOutAsLanFrame() throws Exception {
		byte[] frame = lanFrame("CHC", "{'C_FLAG':'0'}");
		assertEquals(560, u16(frame, 6));
		assertEquals(3, u16(frame, 52)); // own node index
		assertEquals(0x1F, frame[56] & 0xFF); // OTAMG
		assertEquals(0xFF, frame[57] & 0xFF); // D_GENMG
		assertEquals(7, frame[60]); // own logical console
		// The callsign field is 8 bytes, so AZA123 is padded with two spaces.
		assertEquals("AZA123  ", new String(frame, 62, 8));
		assertEquals(5, frame[70]); // history messages asked for
	}

	@Test
	void standbyAndUnableAnswerTheFlightsDialogueUpToTheStandbyLimit() throws Exception {
		byte[] unable = lanFrame("UNA", "{'C_FLAG':'0'}");
		assertEquals(12, unable[71]); // min of dialogue 55
		assertEquals(0, unable[70]); // no
		byte[] standby = lanFrame("SBY", "{'C_FLAG':'0'}");
		assertEquals(1, standby[70]); // yes
		// MAX_SBY is 1 in the boards file
		List<String> out = sendAwaiting(0, CPDLC, "SBY", "1234", "{'C_FLAG':'0'}");
		assertTrue(lanFrames(out).isEmpty());
		assertTrue(Orders.viewer(out).get(0).contains("SBY Order exceeds the max number allowed"), out.toString());
		// Flight 9999 has no downlink record, so UNA finds no dialogue. Plain Orders.send is
		// enough because no frame is expected.
		out = Orders.send("UNA", "9999", "{'CALLSIGN':'XYZ1'}");
		assertTrue(Orders.viewer(out).get(0).contains("the flight hasnt associated dialogues"), out.toString());
	}

	@Test
	void historyCloseDropsTheStoredHistory() throws Exception {
		// The flight record is rewritten with FLIGHT_NUM 1234, the key of the CPDLC_HISTORY record
		// that the order must delete.
		Host.put("FLIGHT_EXTFLIGHT", "1234", "{'CALLSIGN':'AZA123','FLIGHT_NUM':'1234'}");
		Host.put("CPDLC_HISTORY", "1234", "{'A':'1'}");
		byte[] frame = lanFrame("HCL", "{'C_FLAG':'0'}");
		assertEquals(0x77, frame[56] & 0xFF);
		assertEquals(0xFE, frame[57] & 0xFF);
		// In the close frame the callsign starts at 58, right after the two bytes at 56-57, not at
		// 62 as in the history request.
		assertEquals("AZA123  ", new String(frame, 58, 8));
		assertTrue(BlackBoardUtility.getDataOpt("CPDLC_HISTORY", "1234").isEmpty());
	}
}
