package XAI.XAIComponents.OrderController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import XAI.XAIComponents.OrderController.Access.OrderControllerCDBAccess;
import XAI.XAIComponents.OrderController.Access.OrderControllerCDBClient;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;
import testsupport.Orders;

/**
 * Job 26: a flight order becomes frame 29 (CwpOrderFlight) to the CDB, and its reply a SESAR_ORDER_RESULT; a TRY
 * order is kept in ORDER_PROBE. Also holds the frame helpers of the other order tests of this package (jobs 27-30).
 */
class FlightOrderTest {

	private static final String SPEED = "'SPD':'250','ORIGINAL_SPD':'240','PLUS':'false','MINUS':'false','RD_KNOTS':'true','BTNRNS':'false'";

	@BeforeEach
	void setUp() throws Exception {
		Orders.start();
		Host.put("FLIGHT_EXTFLIGHT", "1234", "{'CALLSIGN':'AZA123','FR':'I','FTYPE':'S'}");
	}

	@Test
	void speedOrderReachesTheCdbAndItsReplyTheViewer() {
		List<String> out = Orders.send("SPD", "1234", "{" + SPEED + "}");
		List<String> frames = Orders.frames(out, 29);
		assertEquals(1, frames.size(), out.toString());
		byte[] frame = bytes(frames.get(0));
		assertEquals(104, u16(frame, 30)); // SPD_ID
		assertEquals("CDB", new String(frame, 37, 3));
		assertEquals(0, frame[41]); // NO_TRY
		Map<Integer, Object> order = fields(frame, 46);
		assertEquals("AZA123  ", order.get(15)); // cs, from the flight on the blackboard
		assertEquals(250L, order.get(102)); // spd
		String result = Orders.viewer(out).get(0);
		assertTrue(result.contains("SESAR_ORDER_RESULT") && result.contains("\"RESULT\":\"OK\"")
				&& result.contains("\"CALLSIGN\":\"AZA123\""), result);
	}

	@Test
	void tryOrderGoesOutAsTrialAndIsKeptInOrderProbe() {
		List<String> out = Orders.send("SPD", "1234", "{" + SPEED + ",'TRY':'true','RTDL':'true'}");
		byte[] frame = bytes(Orders.frames(out, 29).get(0));
		assertEquals(1, frame[40]); // DL
		assertEquals(1, frame[41]); // TRY
		assertEquals("SPD", Host.record("ORDER_PROBE", "1234_PROBE").getSafeString("ORDER_NAME"));
		assertEquals("250", Host.record("ORDER_PROBE", "1234_PROBE").getSafeString("SPD"));
	}

	@Test
	void fastFlightPlanOfAFlightNotClearedReachesTheCdb() {
		List<String> out = Orders.send("FFP", "1234", "{'ADEP':'XBBB'}");
		assertEquals(0L, fields(frame(out), 46).get(11)); // clr
		assertTrue(Orders.viewer(out).get(0).contains("\"RESULT\":\"OK\""), out.toString());
	}

	@Test
	void machSpeedsAreSentInHundredths() {
		assertEquals(57L, fields(frame(Orders.send("CSP", "1234", "{'SPD':'0.57','TSPD':'false','SPS':'1'}")), 46).get(102));
		assertEquals(57L, fields(frame(Orders.send("SPD", "1234", "{'SPD':'0.57','ORIGINAL_SPD':'0.50','PLUS':'false',"
				+ "'MINUS':'false','RD_KNOTS':'false','BTNRNS':'false'}")), 46).get(102));
	}

	@Test
	void orderThatCannotBeBuiltGivesNokAndNoFrame() {
		List<String> out = Orders.send("SPD", "9999", "{" + SPEED + "}");
		assertTrue(Orders.frames(out, 29).isEmpty());
		assertTrue(Orders.viewer(out).get(0).contains("\"ERROR_DESCRIPTION\":\"CALLSIGN ABSENT\""), out.toString());
		out = Orders.send("XYZ", "1234", "{'A':'1'}");
		assertTrue(Orders.viewer(out).get(0).contains("\"ERROR_DESCRIPTION\":\"Unknown order code\""), out.toString());
	}

	@Test
	void errorRepliesOfTheCdbBecomeNokResults() throws Exception {
		List<String> out = withCdbAnswering(168, 275, new byte[0], () -> Orders.send("SPD", "1234", "{" + SPEED + "}"));
		assertTrue(Orders.viewer(out).get(0).contains("\"ERROR_DESCRIPTION\":\"CDB  not Managed\""), out.toString());
		out = withCdbAnswering(168, 2, stringMsg("FLIGHT LOCKED"), () -> Orders.send("SPD", "1234", "{" + SPEED + "}"));
		assertTrue(Orders.viewer(out).get(0).contains("\"ERROR_DESCRIPTION\":\"FLIGHT LOCKED\""), out.toString());
		out = withCdbAnswering(168, 2, new byte[0], () -> Orders.send("SPD", "1234", "{" + SPEED + "}"));
		assertTrue(Orders.viewer(out).get(0).contains("\"ERROR_DESCRIPTION\":\"FLIGHT_PLAN_NOT_FOUND\""), out.toString());
		// a refused trial puts the earlier probe back
		Host.put("ORDER_PROBE", "1234_PROBE", "{'SPD':'200','ORDER_NAME':'SPD'}");
		withCdbAnswering(168, 2, new byte[0], () -> Orders.send("SPD", "1234", "{" + SPEED + ",'TRY':'true'}"));
		assertEquals("200", Host.record("ORDER_PROBE", "1234_PROBE").getSafeString("SPD"));
	}

	/** The one frame 29 of an order's output. */
	static byte[] frame(List<String> out) {
		List<String> frames = Orders.frames(out, 29);
		assertEquals(1, frames.size(), out.toString());
		return bytes(frames.get(0));
	}

	/** The FUNC_DEST of an order frame. */
	static String destination(byte[] frame) {
		return new String(frame, 37, 3, StandardCharsets.US_ASCII);
	}

	/**
	 * Runs the action with the shared order client connected to a CDB of this test, in place of the stand-in, which
	 * answers every frame with msgId carrying the request's order header, the response code and the payload.
	 */
	static List<String> withCdbAnswering(int msgId, int code, byte[] payload, java.util.function.Supplier<List<String>> action)
			throws Exception {
		return withCdbAnswering(new byte[0], msgId, 570, code, payload, action);
	}

	/** As above, on the given flow, with the frame pushed first written before each answer. */
	static List<String> withCdbAnswering(byte[] pushedFirst, int msgId, int flow, int code, byte[] payload,
			java.util.function.Supplier<List<String>> action) throws Exception {
		Field shared = OrderControllerCDBAccess.class.getDeclaredField("tcpclient");
		shared.setAccessible(true);
		Object standIn = shared.get(null);
		try (ServerSocket cdb = new ServerSocket(0)) {
			Thread answer = new Thread(() -> {
				try (Socket socket = cdb.accept(); DataInputStream in = new DataInputStream(socket.getInputStream())) {
					while (true) {
						byte[] frame = new byte[4 + Integer.reverseBytes(in.readInt())];
						in.readFully(frame, 4, frame.length - 4);
						ByteBuffer reply = ByteBuffer.allocate(46 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
						reply.putInt(42 + payload.length).putShort((short) msgId).putShort((short) flow).putShort((short) code);
						reply.position(30);
						reply.put(frame, 30, 16).put(payload);
						socket.getOutputStream().write(pushedFirst);
						socket.getOutputStream().write(reply.array());
					}
				} catch (Exception e) {
					// the test is over and the socket closed
				}
			});
			answer.setDaemon(true);
			answer.start();
			OrderControllerCDBClient client = new OrderControllerCDBClient("127.0.0.1", cdb.getLocalPort());
			client.Connect("127.0.0.1", cdb.getLocalPort());
			shared.set(null, client);
			try {
				return action.get();
			} finally {
				shared.set(null, standIn);
				client.getTcpSocket().close();
			}
		}
	}

	private static byte[] stringMsg(String text) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		out.writeString(1, text);
		out.flush();
		return bytes.toByteArray();
	}

	// ---- helpers shared by the order tests of this package

	static byte[] bytes(String hex) {
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++)
			b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		return b;
	}

	/** u16 little-endian at off. */
	static int u16(byte[] b, int off) {
		return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8;
	}

	/** The wire fields of a usi message from offset from: number -> Long (varint) or String (bytes, ISO-8859-1). */
	static Map<Integer, Object> fields(byte[] b, int from) {
		Map<Integer, Object> fields = new HashMap<>();
		try {
			CodedInputStream in = CodedInputStream.newInstance(b, from, b.length - from);
			for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
				int type = WireFormat.getTagWireType(tag);
				Object value = type == WireFormat.WIRETYPE_VARINT ? (Object) in.readInt64()
						: type == WireFormat.WIRETYPE_FIXED64 ? (Object) in.readFixed64()
						: type == WireFormat.WIRETYPE_FIXED32 ? (Object) (long) in.readFixed32()
						: new String(in.readByteArray(), StandardCharsets.ISO_8859_1);
				fields.put(WireFormat.getTagFieldNumber(tag), value);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return fields;
	}

	/**
	 * Orders.send for orders whose frame is not answered: also collects the frames with msgId that reach the CDB
	 * stand-in after the order's result, waiting up to a second for one that matches.
	 */
	static List<String> sendAwaiting(int msgId, Predicate<String> frameHex, String orderId, String hook, String data)
			throws Exception {
		PrintStream original = System.out;
		ByteArrayOutputStream late = new ByteArrayOutputStream();
		System.setOut(new PrintStream(late, true, StandardCharsets.UTF_8));
		List<String> out;
		try {
			out = Orders.send(orderId, hook, data);
			for (int i = 0; i < 500; i++) {
				List<String> all = lines(out, late);
				if (Orders.frames(all, msgId).stream().anyMatch(frameHex))
					break;
				Thread.sleep(10);
			}
		} finally {
			System.setOut(original);
		}
		return lines(out, late);
	}

	private static List<String> lines(List<String> out, ByteArrayOutputStream late) {
		List<String> all = new java.util.ArrayList<>(out);
		all.addAll(Arrays.asList(late.toString(StandardCharsets.UTF_8).split("\\R")));
		return all;
	}
}
