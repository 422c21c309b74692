/*
 * Checks that the system-message frames fill their ENV_ records and that warnings and
 * order-execution texts reach the viewer as JV lines. Frames are built with Payload, and some
 * carry protobuf bodies written with CodedOutputStream through the proto helper. Host.output
 * captures the emitted lines only where the viewer output is asserted; the other results are read
 * back with Host.record or BlackBoardUtility.
 */
package XAI.XAIComponents.EnvController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/**
 * Job 9: warnings (77) and order-execution texts (168) for the diagnostic list, supervisor message (25), AIF
 * diagnostic (128), function filters (163), OLDI lines (120), probe parameters (187), conspicuity codes (96), FPM
 * lines (62), DPS (26) and TCAT messages (201).
 */
class SystemMessagesJobTest {

	@BeforeEach
	void setUp() {
		Host.reset();
		CdbFeed.operative();
	}

	@Test
	void systemFramesPublishDiagnosticsFiltersLinesAndMessages() {
		// Only frames 77 and 168 emit viewer lines, so only those two are fed inside the capture.
		List<String> out = Host.output(() -> {
			// A leading byte, the text length 13, then the text.
			CdbFeed.feed(77, new Payload().u8(0).u8(13).text("RWY 07 CLOSED", 13).bytes());
			// A 16-byte zero block, then the protobuf StringMsg holding the text.
			CdbFeed.feed(168, new Payload().bytes(new byte[16]).bytes(stringMsg("ORDER REFUSED")).bytes());
		});
		CdbFeed.feed(25, new Payload().text("SECTOR 3 OPEN", 26).bytes());
		CdbFeed.feed(128, new Payload().s16(9).text("AZA123", 8).text("NOT ADMIT", 9).bytes());
		// Function mask 0x05 sets bits 0 and 2 (global and supervisor disabled) and buzzer mask
		// 0x02 sets bit 1 (suite), matching the assertions below.
		CdbFeed.feed(163, new Payload().u8(1).u8(1).bytes(filter(1, 0x05, 0x02)).bytes());
		CdbFeed.feed(120, new Payload().s16(1).bytes(line("L001", 3, 0)).bytes());
		CdbFeed.feed(187, new Payload().u8(2).u8(1).s16(5).u8(9).u8(9).u8(4).s16(6).u8(1).s16(30).bytes());
		CdbFeed.feed(96, new Payload().u8(2).text("C1234", 5).text("C5678", 5).bytes());
		// The expected TEXT holds backslash-n character pairs, not newline characters.
		CdbFeed.feed(62, new Payload().text("AZA123", 8).u8(1).u8(2).text("05HELLO", 7).text("00", 2).bytes());
		CdbFeed.feed(26, new Payload().s16(0).u8(1).u8(0).u8(0).bytes(new byte[39]).s16(35050).bytes());
		// Op code 1 with sequence id 42 stores TCAT_MESSAGE under key 42; with no stored
		// BB_TCAT_ACK, ACK_TCAT is expected as "false".
		CdbFeed.feed(201, tcat(1, 42, "AZA123"));

		assertTrue(out.stream().anyMatch(l -> l.startsWith("JV ") && l.contains("\"ERROR_DESCRIPTION\":\"RWY 07 CLOSED\"")));
		assertTrue(out.stream().anyMatch(l -> l.startsWith("JV ") && l.contains("\"ERROR_DESCRIPTION\":\"ORDER REFUSED\"")));
		assertTrue(Host.record("ENV_SUPERVISOR_MESSAGE", "NO_ID").getSafeString("SVR_MESSAGE").startsWith("SECTOR 3 OPEN"));
		IRawData aif = Host.record("ENV_AIF", "NO_ID");
		assertEquals("AZA123", aif.getSafeString("CALLSIGN"));
		assertEquals("NOT ADMIT", aif.getSafeString("ORDERRESULT"));
		IRawDataElement filter = first(Host.record("ENV_FUNCTIONFILTERNOTIFY", "NO_ID"), "FUNCTIONFILTER_NOTIFY_LIST");
		assertEquals("MTCD", filter.getSafeString("FUNCTIONFILTER_NOTIFY_FUNCTIONNAME"));
		assertTrue(filter.getSafeBoolean("FUNCTIONFILTER_FUNCTIONGLOBAL_DISABLED"));
		assertTrue(filter.getSafeBoolean("FUNCTIONFILTER_FUNCTIONLOCALSUP_DISABLED"));
		assertFalse(filter.getSafeBoolean("FUNCTIONFILTER_FUNCTIONSUITE_DISABLED"));
		assertTrue(filter.getSafeBoolean("FUNCTIONFILTER_BUZZSUITE_DISABLED"));
		IRawDataElement line = first(Host.record("ENV_OLDI_LINE", "NO_ID"), "LINE_ARRAY");
		assertEquals("OLDI", line.getSafeString("LINE_TYPE"));
		assertEquals(1, line.getSafeInt("LINE_STATUS"));
		assertTrue(Host.record("ENV_PROBE", "NO_ID").getSafeBoolean("PROBE"));
		assertEquals("C5678", Host.record("ENV_CONSPICUITY_TABLE", "NO_ID").getSafeRawDataArray("CONSPICUITY_LIST").get(1)
				.getSafeString("CONSPICUITY_1"));
		IRawData fpm = Host.record("FPM_LINE_DATA", "NO_ID");
		assertEquals("AZA123", fpm.getSafeString("CALLSIGN"));
		assertEquals("HELLO\\n\\n", fpm.getSafeString("TEXT"));
		IRawData dps = Host.record("ENV_DPS", "NO_ID");
		assertTrue(dps.getSafeBoolean("DPS_OPERATIVE"));
		assertEquals(-9.5, dps.getSafeDouble("DPS_MAGNETIC_CORRECTION"), 1e-9);
		IRawData tcat = Host.record("TCAT_MESSAGE", "42");
		assertEquals("CLIMB FL300", tcat.getSafeString("TEXT_MESSAGE"));
		assertEquals("false", tcat.getSafeString("ACK_TCAT"));
	}

	@Test
	void orderExecutionWithoutTextNamesTheResponseCodeAndTextIsCleaned() {
		// Byte 8 is the low byte of the response code, as withResponseCode in UsersJobTest also
		// shows; code 2 with no text is expected to name FLIGHT_PLAN_NOT_FOUND.
		byte[] empty = CdbFeed.frame(168, new byte[16]);
		empty[8] = 2;
		List<String> out = Host.output(() -> {
			CdbFeed.feed(empty);
			// The quotes are expected to be dropped and the text cut at the NUL, leaving NO
			// FLIGHT.
			CdbFeed.feed(168, new Payload().bytes(new byte[16]).bytes(stringMsg("\"NO\" FLIGHT\0JUNK")).bytes());
		});
		assertTrue(out.stream().anyMatch(l -> l.contains("\"ERROR_DESCRIPTION\":\"FLIGHT_PLAN_NOT_FOUND\"")));
		assertTrue(out.stream().anyMatch(l -> l.contains("\"ERROR_DESCRIPTION\":\"NO FLIGHT\"")));
	}

	@Test
	void filterMergeReplacesOrAddsByIdAndUnconfiguredIdsStayEmpty() {
		// The second frame replaces id 5 and adds id 9, giving three entries: 1 (MTCD), 5 (STCA,
		// with bit 3 set so it is local-disabled) and 9.
		CdbFeed.feed(163, new Payload().u8(1).u8(2).bytes(filter(1, 0, 0)).bytes(filter(5, 0, 0)).bytes());
		CdbFeed.feed(163, new Payload().u8(2).u8(2).bytes(filter(5, 0x08, 0)).bytes(filter(9, 0, 0)).bytes());

		IRawData filters = Host.record("ENV_FUNCTIONFILTERNOTIFY", "NO_ID");
		assertEquals(3, filters.getSafeInt("FUNCTIONFILTER_NOTIFY_NUMITEM"));
		IRawDataArray list = filters.getSafeRawDataArray("FUNCTIONFILTER_NOTIFY_LIST");
		assertEquals("MTCD", list.get(0).getSafeString("FUNCTIONFILTER_NOTIFY_FUNCTIONNAME"));
		assertEquals("STCA", list.get(1).getSafeString("FUNCTIONFILTER_NOTIFY_FUNCTIONNAME"));
		assertTrue(list.get(1).getSafeBoolean("FUNCTIONFILTER_FUNCTIONLOCAL_DISABLED"));
		// id 9 is not in APPLICATION_TYPE (default 1-8)
		assertTrue(list.get(2).isEmpty());
	}

	@Test
	void lineStatusIsUpOnStatus3ForOldiAndAidcAndOnStatus1ForTheOthers() {
		// Status and type pairs: OLDI 1 and AIDC 3, then AFTN 1, QNH 3 and AMHS 4 with status 1,
		// giving statuses 0, 1, 1, 0, 1.
		CdbFeed.feed(120, new Payload().s16(5).bytes(line("L001", 1, 0)).bytes(line("L002", 3, 3))
				.bytes(line("L003", 1, 1)).bytes(line("L004", 3, 2)).bytes(line("L005", 1, 4)).bytes());
		IRawDataArray lines = Host.record("ENV_OLDI_LINE", "NO_ID").getSafeRawDataArray("LINE_ARRAY");
		int[] expected = {0, 1, 1, 0, 1};
		String[] types = {"OLDI", "AIDC", "AFTN", "QNH", "AMHS"};
		for (int i = 0; i < expected.length; i++) {
			assertEquals(types[i], lines.get(i).getSafeString("LINE_TYPE"));
			assertEquals(expected[i], lines.get(i).getSafeInt("LINE_STATUS"), types[i]);
		}
	}

	@Test
	void tcatTakesAckTimeAndFlightAndRemovalClearsMessageAndAck() {
		// The TIME_STAMP is expected to take its date from ENV_TIME and its time from the message
		// field "102030".
		Host.put("ENV_TIME", "NO_ID", "{'DATE':'03/15/24','TIME':'10:21:00'}");
		// Links the callsign to flight 1234, so the message gets FLIGHT_NUM 1234 and an update of
		// FLIGHT_EXTFLIGHT 1234 is expected in the output.
		Host.put("BB_CALLSIGN_FLIGHT", "AZA123", "{'FLIGHT_NUM':'1234'}");
		Host.put("FLIGHT_EXTFLIGHT", "1234", "{'FLIGHT_NUM':'1234','CALLSIGN':'AZA123'}");
		// An acknowledgement already stored for sequence 42 makes ACK_TCAT "true".
		Host.put("BB_TCAT_ACK", "42", "{'ACK':true}");

		List<String> out = Host.output(() -> CdbFeed.feed(201, tcat(1, 42, "AZA123")));
		IRawData tcat = Host.record("TCAT_MESSAGE", "42");
		assertEquals("true", tcat.getSafeString("ACK_TCAT"));
		assertEquals("1234", tcat.getSafeString("FLIGHT_NUM"));
		assertEquals("2024/03/15 10:20:30", tcat.getSafeString("TIME_STAMP"));
		assertTrue(out.stream().anyMatch(l -> l.startsWith("BB UPDATE FLIGHT_EXTFLIGHT 1234")));

		// Op code 2 removes both the message and its acknowledgement for sequence 42.
		CdbFeed.feed(201, tcat(2, 42, ""));
		assertTrue(BlackBoardUtility.getDataOpt("TCAT_MESSAGE", "42").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("BB_TCAT_ACK", "42").isEmpty());
	}

	private static IRawDataElement first(IRawDataElement parent, String list) {
		return parent.getSafeRawDataArray(list).get(0);
	}

	/** Function filter, 13 bytes: id, function mask, buzzer mask (bit 0 global, 1 suite, 2 supervisor, 3 local),
	 * 10 spare. */
	private static byte[] filter(int id, int functionMask, int buzzerMask) {
		// Id, function mask and buzzer mask, then 10 zero bytes, for 13 bytes in all.
		return new Payload().u8(id).u8(functionMask).u8(buzzerMask).bytes(new byte[10]).bytes();
	}

	/** OLDI line, 10 bytes: name 4, status, type (0 OLDI, 1 AFTN, 2 QNH, 3 AIDC, 4 AMHS), position 4. */
	private static byte[] line(String name, int status, int type) {
		return new Payload().text(name, 4).u8(status).u8(type).text("POS1", 4).bytes();
	}

	/** usi.StringMsg: field 1, the text. */
	private static byte[] stringMsg(String text) {
		return proto(out -> out.writeString(1, text));
	}

	/** HDI_TCAT_NOTIFY: op code, USI length, usi.TCATMessage (sequence id, target flight, sector, text, time). */
	private static byte[] tcat(int opCode, int sequenceId, String flight) {
		byte[] usi = proto(out -> {
			out.writeInt32(1, sequenceId);
			out.writeString(2, flight);
			out.writeString(3, "S01");
			out.writeString(4, "CLIMB FL300");
			out.writeString(5, "102030");
		});
		// Op code and USI length as s16 values, then the protobuf bytes they describe.
		return new Payload().s16(opCode).s16(usi.length).bytes(usi).bytes();
	}

	/**
	 * Allows a lambda to call CodedOutputStream writers, which declare IOException.
	 */
	private interface Fields {
		void write(CodedOutputStream out) throws IOException;
	}

	private static byte[] proto(Fields fields) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		try {
			fields.write(out);
			// CodedOutputStream buffers its output, so without flush the byte array could be empty
			// or short.
			out.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return bytes.toByteArray();
	}
}
