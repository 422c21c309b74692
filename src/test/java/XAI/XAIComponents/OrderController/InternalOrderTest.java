/*
 * Checks two kinds of orders. Internal and contract orders only edit blackboard records and answer
 * the viewer, with no msgID 29 frame. Interconsole and user-settings orders go out as msgID 0
 * frames: a 15-byte name at offset 92 selects the generic-DB record, and a gzip'd JSON body starts
 * at offset 297. Frames arrive as hex text, so names are searched by their hex encoding, and
 * sendAwaiting waits for these unanswered frames.
 */
package XAI.XAIComponents.OrderController;

import static XAI.XAIComponents.OrderController.FlightOrderTest.bytes;
import static XAI.XAIComponents.OrderController.FlightOrderTest.sendAwaiting;
import static XAI.XAIComponents.OrderController.FlightOrderTest.u16;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gifork.blackboard.BlackBoardUtility;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPInputStream;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;
import testsupport.Orders;

/**
 * Job 33: internal and area-contract orders change the blackboard or tell the viewer; inter-console and
 * user-settings orders go to the CDB as generic-DB frames.
 */
class InternalOrderTest {

	@BeforeEach
	void setUp() throws Exception {
		Orders.start();
		// MY_LP LP1XX is the sender expected in the interconsole message. MY_HOSTNAME host1 is the
		// physical console on which the user-settings test logs in op1.
		Host.put("ENV_OWN", "NO_ID", "{'MY_LP':'LP1XX','OWN_NODE_INDEX':7,'MY_HOSTNAME':'host1'}");
		Host.put("FLIGHT_EXTFLIGHT", "1234", "{'CALLSIGN':'AZA123'}");
	}

	@Test
	void internalOrderWritesItsBoardAndAnswersTheViewer() {
		List<String> out = Orders.send("MTHT", "1234", "{'THRESHOLD':'5'}");
		// The threshold is stored under NO_ID, a single record not keyed by flight.
		assertEquals("5", Host.record("BB_MTCD_ITEM_TH_TIME", "NO_ID").getSafeString("THRESHOLD"));
		assertTrue(Orders.frames(out, 29).isEmpty());
		assertTrue(Orders.viewer(out).get(0).contains("\"RESULT\":\"OK\""), out.toString());
	}

	@Test
	void areaContractOrdersEditTheStoredArea() {
		// After one CAC, area A1 is disabled.
		Orders.send("CAC", "1234", "{'AREA':'A1'}");
		assertEquals("false", Host.record("ADS_AREA", "A1").getSafeString("ENABLE"));
		// A second CAC followed by EAC leaves A1 enabled, with the floor 100 from EAC.
		Orders.send("CAC", "1234", "{'AREA':'A1'}");
		Orders.send("EAC", "1234", "{'AREA':'A1','FLOOR':'100'}");
		assertEquals("true", Host.record("ADS_AREA", "A1").getSafeString("ENABLE"));
		assertEquals("100", Host.record("ADS_AREA", "A1").getSafeString("FLOOR"));
	}

	@Test
	void flightContractIsKeptPerFlightUntilCancelled() {
		// PFC and OFC write into the same FLIGHT_CONTRACT record keyed by hook 1234, and each
		// leaves the other's field in place.
		Orders.send("PFC", "1234", "{'CALLSIGN':'AZA123','REPORTING_INTERVAL':'30'}");
		Orders.send("OFC", "1234", "{'CALLSIGN':'AZA123','INTENT_TIME':'10'}");
		assertEquals("30", Host.record("FLIGHT_CONTRACT", "1234").getSafeString("REPORTING_INTERVAL"));
		assertEquals("10", Host.record("FLIGHT_CONTRACT", "1234").getSafeString("INTENT_TIME"));
		// CANCEL_ALL removes the whole record, not just its fields.
		Orders.send("SFC", "1234", "{'CALLSIGN':'AZA123','CANCEL_ALL':'true'}");
		assertTrue(BlackBoardUtility.getDataOpt("FLIGHT_CONTRACT", "1234").isEmpty());
	}

	@Test
	void hookIsToldToTheViewerInPlaceOfAResult() {
		List<String> out = Orders.send("HOOK", "1234", "{'OBJ_ID':'LBL_77','SENDER':'S'}");
		assertEquals("LBL_77", Host.record("BB_HOOK", "NO_ID").getSafeString("OBJ_ID"));
		// Only one viewer line is expected, because SET_TRACK_HOOK takes the place of the order
		// result.
		assertEquals(1, Orders.viewer(out).size(), out.toString());
		assertTrue(Orders.viewer(out).get(0).contains("\"name\":\"SET_TRACK_HOOK\""), out.toString());
		// LBL_NONE is still stored, but the viewer line is not SET_TRACK_HOOK.
		out = Orders.send("HOOK", "1234", "{'OBJ_ID':'LBL_NONE','SENDER':'S'}");
		assertEquals("LBL_NONE", Host.record("BB_HOOK", "NO_ID").getSafeString("OBJ_ID"));
		assertFalse(Orders.viewer(out).get(0).contains("SET_TRACK_HOOK"), out.toString());
	}

	@Test
	void interconsoleMessageGoesOutWithItsSender() throws Exception {
		// The predicate waits for a frame containing this name, so other msgID 0 frames sent
		// meanwhile do not end the wait.
		byte[] frame = genericDbFrame(sendAwaiting(0, f -> f.contains(hex("InterconsoleMsg")), "GENERIC_ICM", "1234",
				"{'TEXT':'hello'}"), "InterconsoleMsg");
		assertEquals(2, u16(frame, 110)); // version
		// wTBN at offset 34 counts the bytes after the first 56; a 400-byte frame would carry 344.
		assertEquals(frame.length - 56, u16(frame, 34)); // wTBN
		JsonObject json = JsonParser.parseString(payload(frame)).getAsJsonObject();
		assertEquals("hello", json.get("TEXT").getAsString());
		assertEquals("LP1XX", json.get("sender").getAsString());
	}

	@Test
	void userSettingReplacesItsEntryInTheUsersList() throws Exception {
		// host1 matches MY_HOSTNAME, so op1 is the logged-in user whose settings are edited.
		Host.put("ENV_LOGIN_DATA", "NO_ID", "{'physConsoleList':[{'physConsoleName':'host1','logStatus':'ON','userName':'op1'}]}");
		// op1's stored settings hold S1 and then S2. The order must replace S1 in place and keep
		// S2 after it.
		Host.put("GENERIC_DB_UserSettings", "op1", "{'payload':{'DATA':[{'SETTING_NAME':'S1','USER_SETTINGS':[{'K':'old'}]},"
				+ "{'SETTING_NAME':'S2','USER_SETTINGS':[{'K':'two'}]}]}}");
		// The predicate matches UserSettings with one trailing space, while genericDbFrame checks
		// all 15 padded bytes.
		byte[] frame = genericDbFrame(sendAwaiting(0, f -> f.contains(hex("UserSettings ")), "SUS", "1234",
				"{'SETTING_NAME':'S1','USER_SETTINGS':[{'K':'new'}]}"), "UserSettings   ");
		assertEquals("op1            ", new String(frame, 272, 15, StandardCharsets.US_ASCII)); // the logged user
		assertEquals("{\"DATA\":[{\"SETTING_NAME\":\"S1\",\"USER_SETTINGS\":[{\"K\":\"new\"}]},"
				+ "{\"SETTING_NAME\":\"S2\",\"USER_SETTINGS\":[{\"K\":\"two\"}]}]}", payload(frame));
		// An empty USER_SETTINGS list removes S2's entry from the list rather than storing it
		// empty.
		frame = genericDbFrame(sendAwaiting(0, f -> f.contains(hex("UserSettings ")), "SUS", "1234",
				"{'SETTING_NAME':'S2','USER_SETTINGS':[]}"), "UserSettings   ");
		assertFalse(payload(frame).contains("S2"), payload(frame));
	}

	private static String hex(String text) {
		StringBuilder hex = new StringBuilder();
		// Each byte becomes two upper-case hex digits, e.g. "Us" gives 5573, so the text can be
		// found in a frame's hex string.
		for (byte b : text.getBytes(StandardCharsets.US_ASCII))
			hex.append(String.format("%02X", b));
		return hex.toString();
	}

	/** The one ext-LAN frame (msgID 0) of the output whose generic-DB header (offset 92) has this name. */
	private static byte[] genericDbFrame(List<String> out, String name) {
		// A match anywhere in the frame counts, and exactly one frame must match.
		List<String> frames = Orders.frames(out, 0).stream().filter(f -> f.contains(hex(name))).toList();
		assertEquals(1, frames.size(), out.toString());
		byte[] frame = bytes(frames.get(0));
		assertEquals(name, new String(frame, 92, 15, StandardCharsets.US_ASCII));
		return frame;
	}

	/** The gzip'd JSON after the generic-DB header. */
	private static String payload(byte[] frame) throws Exception {
		// The gzip stream runs from offset 297 to the end of the frame; readAllBytes inflates all
		// of it.
		try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(frame, 297, frame.length - 297))) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
