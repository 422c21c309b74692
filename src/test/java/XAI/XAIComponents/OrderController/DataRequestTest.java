/*
 * Checks orders flagged IS_DATA_REQUEST. Each must go out as one msgID 31 frame, with no msgID 29
 * frame, and be answered by one SERVICE_ORDER_DATA_RESPONSE that echoes the panel named in
 * OBJECT_TYPE. setUp hands CdbStandIn a msgID 170 flight frame built with protocol buffers, and
 * the reply values asserted come from that flight. A callsign the flight does not carry yields NOK
 * with FLIGHT_PLAN_NOT_FOUND.
 */
package XAI.XAIComponents.OrderController;

import static XAI.XAIComponents.OrderController.FlightOrderTest.bytes;
import static XAI.XAIComponents.OrderController.FlightOrderTest.fields;
import static XAI.XAIComponents.OrderController.FlightOrderTest.u16;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.CdbStandIn;
import testsupport.Host;
import testsupport.Orders;

/**
 * Job 34: an order with IS_DATA_REQUEST goes out as frame 31; the CDB stand-in answers 186 from the flight frame
 * (170) it has sent, and the reply becomes SERVICE_ORDER_DATA_RESPONSE.
 */
class DataRequestTest {

	@BeforeEach
	void setUp() throws Exception {
		Orders.start();
		Host.put("ENV_OWN", "NO_ID", "{'MY_LP':'LP1'}");
		// flight 7, AZA123: usi.HDIFlightNotify with its P1 (field 3) after the sub-header of 170
		byte[] usi = message(3, message(9, "AZA123", 5, "A320", 20, "IS", 42, "0450", 11, "XBBB", 12, "XAAA", 3, "350",
				18, 0, 18, 90, 38, "370", 8, message(9, 1), 52, 0x64D3));
		// The payload is a 6-byte sub-header followed by the message. Byte 0 holds flight number
		// 7, the FLIGHTNUM expected in the reply. Bytes 4-5 hold the message length, low byte
		// first: a 300-byte message would give 0x2C then 0x01.
		byte[] payload = new byte[6 + usi.length];
		payload[0] = 7;
		payload[4] = (byte) usi.length;
		payload[5] = (byte) (usi.length >> 8);
		System.arraycopy(usi, 0, payload, 6, usi.length);
		// CdbFeed.frame wraps the payload as a msgID 170 frame, which CdbStandIn keeps to answer
		// the data requests below.
		CdbStandIn.keepFlight(CdbFeed.frame(170, payload));
	}

	/** A data request from a panel of the screen: OBJECT_TYPE names the panel. */
	private static List<String> request(String orderId, String data) {
		// DATA is a JSON object written as a string inside the order, and the test's fields are
		// spliced in after IS_DATA_REQUEST. For example, data 'CALLSIGN':'AZA123' gives
		// {'IS_DATA_REQUEST':true,'CALLSIGN':'AZA123'}.
		String json = "{'ORDER_ID':'" + orderId + "','FLIGHT_NUM':'1234','OBJECT_TYPE':'PANEL1','DATA':\"{'IS_DATA_REQUEST':true,"
				+ data + "}\"}";
		// Only the output printed while the EXTERNAL_ORDER record is put is returned.
		return Host.output(() -> Host.put("EXTERNAL_ORDER", orderId, json));
	}

	@Test
	void dataRequestAsksTheCdbAndAnswersThePanel() {
		List<String> out = request("IEQ", "'CALLSIGN':'AZA123'");
		// No msgID 29 order frame is expected: the data request takes the place of the usual order
		// frame.
		assertTrue(Orders.frames(out, 29).isEmpty(), out.toString());
		List<String> frames = Orders.frames(out, 31);
		assertEquals(1, frames.size(), out.toString());
		assertEquals(427, u16(bytes(frames.get(0)), 30)); // IEQ_ID
		assertEquals(1, Orders.viewer(out).size(), out.toString());
		String response = Orders.viewer(out).get(0);
		assertTrue(response.contains("\"name\":\"SERVICE_ORDER_DATA_RESPONSE\""), response);
		assertTrue(response.contains("\"RESULT\":\"OK\"") && response.contains("\"OBJECT_TYPE\":\"PANEL1\""), response);
		assertTrue(response.contains("\"CALLSIGN\":\"AZA123\""), response);
	}

	@Test
	void flightPlanRequestAsksForTheCallsignOnly() {
		List<String> out = request("FFP", "'CALLSIGN':'AZA123','ADEP':'XBBB'");
		byte[] frame = bytes(Orders.frames(out, 31).get(0));
		assertEquals(238, u16(frame, 30)); // NFFP_ID
		Map<Integer, Object> order = fields(frame, 46);
		assertEquals("AZA123  ", order.get(15)); // cs
		// Two fields means the callsign at 15 plus the blank strip text. The ADEP given in the
		// order must not be sent.
		assertEquals(2, order.size(), order.toString()); // and a blank strip text, none of the order's fields
		assertTrue(Orders.frames(out, 29).isEmpty(), out.toString());
		// No SESAR_ORDER_RESULT is expected, because the panel's only answer is the data response.
		assertTrue(Orders.viewer(out).stream().noneMatch(l -> l.contains("SESAR_ORDER_RESULT")), out.toString());
	}

	@Test
	void flightPlanReplyFillsTheResponse() {
		String response = Orders.viewer(request("FFP", "'CALLSIGN':'AZA123'")).get(0);
		assertTrue(response.contains("\"name\":\"SERVICE_ORDER_DATA_RESPONSE\""), response);
		assertTrue(response.contains("'CALLSIGN':'AZA123'"), response); // in ORDER_RESULT_DATA
		// Each entry already holds the inner quotes, so wrapping it in quotes yields the JSON
		// text, e.g. "ADEP":"XBBB".
		for (String line : new String[] { "ATY\":\"A320", "FR_FTYPE\":\"IS", "ADEP\":\"XBBB",
				"ADES\":\"XAAA", "CFL\":\"350", "PLV\":\"370", "RVSM\":\"S", "SSR_CODE\":\"A2323", "TRUEAIRSPEEDINKNOTS\":\"450",
				"FLIGHTNUM\":\"7", "RESULT\":\"OK", "OBJECT_TYPE\":\"PANEL1" })
			assertTrue(response.contains("\"" + line + "\""), line + " in " + response);
	}

	@Test
	void requestForAnUnknownCallsignIsRefused() {
		// XYZ999 is not the AZA123 of the flight kept by CdbStandIn, so no flight plan is found.
		List<String> out = request("FFP", "'CALLSIGN':'XYZ999'");
		assertEquals(1, Orders.viewer(out).size(), out.toString());
		String response = Orders.viewer(out).get(0);
		assertTrue(response.contains("\"name\":\"SERVICE_ORDER_DATA_RESPONSE\""), response);
		assertTrue(response.contains("\"RESULT\":\"NOK\"") && response.contains("\"OBJECT_TYPE\":\"PANEL1\"")
				&& response.contains("\"ERROR_DESCRIPTION\":\"FLIGHT_PLAN_NOT_FOUND\""), response);
	}

	/** A protocol-buffer message from field numbers and values (Integer: varint; String or byte[]: bytes). */
	private static byte[] message(Object... numberAndValue) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		// Arguments are read in pairs, field number then value. An odd count makes the value
		// lookup throw. A value that is not an Integer, String or byte[] fails the byte[] cast.
		for (int i = 0; i < numberAndValue.length; i += 2) {
			int number = (Integer) numberAndValue[i];
			Object value = numberAndValue[i + 1];
			// Integers are written as int32 varints. Nested messages are passed as byte[] and
			// written length-delimited, like strings.
			if (value instanceof Integer)
				out.writeInt32(number, (Integer) value);
			else if (value instanceof String)
				out.writeString(number, (String) value);
			else
				out.writeByteArray(number, (byte[]) value);
		}
		// The flush moves CodedOutputStream's buffer into the byte stream; without it, toByteArray
		// could miss the last bytes.
		out.flush();
		return bytes.toByteArray();
	}
}
