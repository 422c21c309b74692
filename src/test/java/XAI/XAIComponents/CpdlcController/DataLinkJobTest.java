/*
 * Drives the CPDLC data link job by feeding framed XML packages through CdbFeed and reading the
 * blackboard records through Host. setUp resolves callsign AZA123 to flight 1234, so every record
 * key below uses 1234 rather than the callsign. pkg builds one Package of XML, and page wraps it
 * with a page count and page number into a frame of message 71 (live) or 70 (history). The tests
 * cover message text, the per-flight lists, reply matching by MRN, joining of pages, and dropping
 * messages whose callsign cannot be resolved.
 */
package XAI.XAIComponents.CpdlcController;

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

/** Job 18: CPDLC data link messages (71) and the history of a callsign (70). */
class DataLinkJobTest {

	/**
	 * Shared Level payload, so requests and clearances in every test carry the same value 350.
	 */
	private static final String LEVEL = "<Level>350</Level>";

	@BeforeEach
	void setUp() {
		Host.reset();
		CdbFeed.operative();
		// This mapping links AZA123 to flight 1234, which keys every CPDLC record; the last test
		// removes it to show that messages are then dropped.
		Host.put("BB_CALLSIGN_FLIGHT", "AZA123", "{'FLIGHT_NUM':'1234'}");
		Host.put("FLIGHT_EXTFLIGHT", "1234", "{'FLIGHT_NUM':'1234','CALLSIGN':'AZA123'}");
	}

	@Test
	void messagesFillTheDialoguesTheFlightListsAndTheHistoryWindow() {
		// The downlink of class 2 id 6 with a Level payload is the request, and the uplink of
		// class 2 id 19 with the same level is the clearance that the next checks expect.
		CdbFeed.feed(page(71, 1, 1, pkg("downlink", "10:15:00", 7, -1, 2, 6, "Level", LEVEL)));
		CdbFeed.feed(page(71, 1, 1, pkg("uplink", "10:16:00", 8, -1, 2, 19, "Level", LEVEL)));

		assertEquals("REQUEST LEVEL  350", Host.record("CPDLC", "1234_downlink_10:15:00").getSafeString("message"));
		// The short label goes into the flight's downlink list, while the full text is kept on the
		// CPDLC record.
		assertEquals("RQ LV 350", Host.record("BB_FLIGHT_CPDLC_DOWNLINK", "1234").getSafeRawDataArray("CPDLC_LIST")
				.get(0).getSafeString("LABEL"));
		assertEquals("RQ_CPDLC_CFL", Host.record("BB_FLIGHT_CPDLC_UPLINK", "1234").getSafeRawDataArray("CPDLC_LIST")
				.get(0).getSafeString("CPDLC_RQ"));

		// The 70 frame fills this history record of the flight, which the assertion below reads
		// back.
		Host.put("CPDLC_HISTORY", "1234", "{'CALLSIGN':'AZA123'}");
		// Both packages travel in one page, and entry 1 of the list is the uplink, so the list
		// follows package order.
		CdbFeed.feed(page(70, 1, 1, pkg("downlink", "10:15:00", 7, -1, 2, 6, "Level", LEVEL)
				+ pkg("uplink", "10:16:00", 8, -1, 2, 19, "Level", LEVEL)));
		assertEquals("MAINTAIN LEVEL 350", Host.record("CPDLC_HISTORY", "1234").getSafeRawDataArray("CPDLC_LIST")
				.get(1).getSafeString("message"));
	}

	@Test
	void aReplyAnswersTheRequestItRefersToAndClosesIt() {
		// MIN 21 numbers the request, and the reply at the next line points back to it with MRN
		// 21.
		CdbFeed.feed(page(71, 1, 1, pkg("downlink", "10:20:00", 21, -1, 2, 6, "Level", LEVEL)));
		// Class 1 id 0 on an uplink reply reads as UNABLE, while the same class and id on a
		// downlink reply reads as WILCO further on, so the answer text depends on direction.
		CdbFeed.feed(page(71, 1, 1, pkg("uplink", "10:20:30", 22, 21, 1, 0, "FreeText", "")));

		assertEquals("UNABLE", Host.record("CPDLC", "1234_downlink_10:20:00").getSafeString("answer"));
		assertEquals("CLOSE", Host.record("CPDLC", "1234_downlink_10:20:00").getSafeString("STATUS_DIALOG"));
		// Closing the dialogue also removes the flight's downlink list record.
		assertTrue(BlackBoardUtility.getDataOpt("BB_FLIGHT_CPDLC_DOWNLINK", "1234").isEmpty());

		// a clearance of a class without a dialogue flag (16, vehicle clearances) gets its answer too
		CdbFeed.feed(page(71, 1, 1, pkg("uplink", "10:40:00", 51, -1, 16, 311, "Position", "<Name>H1</Name>")));
		CdbFeed.feed(page(71, 1, 1, pkg("downlink", "10:40:20", 52, 51, 1, 0, "FreeText", "")));
		assertEquals("WILCO", Host.record("CPDLC", "1234_uplink_10:40:00").getSafeString("answer"));
	}

	@Test
	void pagesAreJoinedAndMessagesOfUnknownCallsignsDropped() {
		String xml = pkg("downlink", "10:25:00", 31, -1, 2, 6, "Level", LEVEL);
		// The first page holds only the first 40 characters of the XML, so no record can be made
		// yet.
		CdbFeed.feed(page(71, 2, 1, xml.substring(0, 40)));
		assertTrue(BlackBoardUtility.getDataOpt("CPDLC", "1234_downlink_10:25:00").isEmpty());
		// The second page completes the XML, and the joined text yields the record with MIN 31.
		CdbFeed.feed(page(71, 2, 2, xml.substring(40)));
		assertEquals("31", Host.record("CPDLC", "1234_downlink_10:25:00").getSafeString("min"));

		BlackBoardUtility.removeData("BB_CALLSIGN_FLIGHT", "AZA123");
		// With the callsign mapping gone, no flight number is found and the message leaves no
		// record.
		CdbFeed.feed(page(71, 1, 1, pkg("downlink", "10:26:00", 32, -1, 2, 6, "Level", LEVEL)));
		assertTrue(BlackBoardUtility.getDataOpt("CPDLC", "1234_downlink_10:26:00").isEmpty());
	}

	private static String pkg(String direction, String time, int min, int mrn, int classId, int id, String type,
			String data) {
		// Requests in these tests pass -1 as MRN, and replies pass the MIN of the message they
		// answer.
		return "<Package DirectionID=\"" + direction + "\" callsign=\"AZA123\" timestamp=\"2024-05-02T" + time
				+ "\" MIN=\"" + min + "\" MRN=\"" + mrn + "\"><NetMessage ClassId=\"" + classId + "\" Id=\"" + id
				+ "\"><Data dataType=\"" + type + "\">" + data + "</Data></NetMessage></Package>";
	}

	/** One page of AZA123: MARA header at 26 (order id 3 for the history), callsign at 30, pages, XML at 44. */
	private static byte[] page(int msgId, int pages, int page, String xml) {
		// The XML is plain ASCII, so the byte length equals the character count used by the split
		// at 40.
		byte[] text = xml.getBytes();
		// 14 bytes precede the XML: 8 for the callsign, then three little-endian shorts for the
		// page count, page number and XML length.
		ByteBuffer b = ByteBuffer.allocate(14 + text.length).order(ByteOrder.LITTLE_ENDIAN);
		// The callsign is zero-padded to 8 bytes; with the payload at 30, the XML starts at 30 +
		// 14 = 44.
		b.put(Arrays.copyOf("AZA123".getBytes(), 8)).putShort((short) pages).putShort((short) page)
				.putShort((short) text.length).put(text);
		byte[] frame = CdbFeed.frame(msgId, b.array());
		// Byte 27 of the header is set to 3 for history frames and to 0 for all others.
		frame[27] = (byte) (msgId == 70 ? 3 : 0);
		return frame;
	}
}
