/*
 * Checks how the QNH, aerodrome QNH and meteo frames fill ENV_QNHINFO, ENV_QNAINFO,
 * ENV_AERODROMEINFO and METEO_AIS_DATA. Frames are built with qnh, qna and record on top of
 * Payload. The altitude correction the tests expect comes from the correction table for the
 * decoded QNH.
 */
package XAI.XAIComponents.EnvController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataElement;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/**
 * Job 4: QNH (20), aerodrome QNH (101) and meteo text (63). QNH values are raw: hPa in the first three hex digits,
 * tenths in the last (1013.1 hPa = 0x3F51); CorrectionTable.xml maps them to the altitude correction.
 */
class QnhMeteoJobTest {

	@BeforeEach
	void setUp() {
		Host.reset();
		CdbFeed.operative();
	}

	@Test
	void qnhAerodromeAndMeteoFramesPublishTheirRecords() {
		// Both flags are set, so the QNH 1013.1 and the transition level 70 are taken.
		CdbFeed.feed(20, qnh(1, 0x3F51, 1, 70));
		// Selected item 0 with one aerodrome: proposed 1013.2, current 1013.1, state 4.
		CdbFeed.feed(101, qna(0, record("XAAA", 0x3F52, 0x3F51, 4)));
		CdbFeed.feed(63, new Payload().s16(5).text("METAR", 5).bytes());

		IRawData qnh = Host.record("ENV_QNHINFO", "NO_ID");
		assertEquals("1013.1", qnh.getSafeString("QNH"));
		assertEquals("PLUS_10", qnh.getSafeString("ALT_CORR"));
		assertEquals(70, qnh.getSafeInt("TRANS_LEVEL"));
		// The temperature 15 comes from the fixed value written by qnh().
		assertEquals(15, qnh.getSafeInt("TEMPERATURE"));
		IRawData qna = Host.record("ENV_QNAINFO", "NO_ID");
		assertEquals("XAAA", qna.getSafeString("QNH_TYPE"));
		assertEquals("1013.1", qna.getSafeString("QNH"));
		assertEquals("1013.2", qna.getSafeString("QNH_PROPOSED"));
		IRawDataElement aerodrome = aerodrome("XAAA");
		assertEquals(1013, aerodrome.getSafeInt("QNH_INT"));
		assertEquals(1, aerodrome.getSafeInt("QNH_DEC"));
		assertTrue(aerodrome.getSafeBoolean("ISMAIN"));
		assertEquals("PLUS_10", aerodrome.getSafeString("ALTITUDE_CORRECTION"));
		assertEquals("METAR", Host.record("METEO_AIS_DATA", "NO_ID").getSafeString("MSG_STRING"));
		// 0x3C00 decodes as 0x3C0 = 960 hPa with 0 tenths, which the test expects to map to
		// PLUS_20.
		CdbFeed.feed(101, qna(0, record("XAAA", 0, 0x3C00, 4)));
		assertEquals("PLUS_20", aerodrome("XAAA").getSafeString("ALTITUDE_CORRECTION"));
	}

	@Test
	void correctionFollowsTheTableRangesAndClearedFlagsKeepEarlierValues() {
		CdbFeed.feed(20, qnh(1, 0x3C00, 1, 70));
		assertEquals("PLUS_20", Host.record("ENV_QNHINFO", "NO_ID").getSafeString("ALT_CORR"));
		// With both flags cleared, the QNH 1013.2 and the level 90 in this frame are ignored, so
		// the earlier values remain.
		CdbFeed.feed(20, qnh(0, 0x3F52, 0, 90));
		IRawData qnh = Host.record("ENV_QNHINFO", "NO_ID");
		assertEquals("PLUS_20", qnh.getSafeString("ALT_CORR"));
		assertEquals(70, qnh.getSafeInt("TRANS_LEVEL"));
		// With the flag set, 1013.2 gives PLUS_0 while 1013.1 gave PLUS_10, so a table boundary
		// lies between the two.
		CdbFeed.feed(20, qnh(1, 0x3F52, 1, 90));
		assertEquals("PLUS_0", Host.record("ENV_QNHINFO", "NO_ID").getSafeString("ALT_CORR"));
	}

	@Test
	void proposedAerodromeSetsTheSymbolAndUncheckedAerodromesStayOut() {
		// Only YBBB carries a proposed value; the symbol is expected on the record and on XAAA,
		// and YBBB is absent from the aerodrome list.
		CdbFeed.feed(101, qna(0, record("XAAA", 0, 0x3F51, 4), record("YBBB", 0x3F52, 0x3F50, 3)));
		assertEquals("PROPOSED_GEN", Host.record("ENV_QNAINFO", "NO_ID").getSafeString("QNH_SYMBOL"));
		assertEquals("PROPOSED_GEN", aerodrome("XAAA").getSafeString("QNH_SYMBOL"));
		assertNull(aerodrome("YBBB"));
	}

	@Test
	void displayStateKeepsItsStartTimeUntilTheStateChanges() {
		// State 1 is expected to set STATUS_RESET; the next frame with state 4 clears it and
		// stamps the start time.
		CdbFeed.feed(101, qna(0, record("XAAA", 0, 0x3F51, 1)));
		assertTrue(Host.record("ENV_QNAINFO", "NO_ID").getSafeBoolean("STATUS_RESET"));
		CdbFeed.feed(101, qna(0, record("XAAA", 0, 0x3F51, 4)));
		IRawData shown = Host.record("ENV_QNAINFO", "NO_ID");
		assertFalse(shown.getSafeBoolean("STATUS_RESET"));
		String start = shown.getSafeString("SYSTEM_CURRENT_MILLSec");
		assertFalse(start.isEmpty());
		// Same state with a new QNH value, so the stamped start time must stay unchanged.
		CdbFeed.feed(101, qna(0, record("XAAA", 0, 0x3F52, 4)));
		assertEquals(start, Host.record("ENV_QNAINFO", "NO_ID").getSafeString("SYSTEM_CURRENT_MILLSec"));
	}

	private static IRawDataElement aerodrome(String name) {
		// Returns null when no entry has the name, which the assertNull check relies on.
		for (IRawDataElement e : Host.record("ENV_AERODROMEINFO", "NO_ID").getSafeRawDataArray("aerodromeList"))
			if (e.getSafeString("AERODROME_NAME").equals(name))
				return e;
		return null;
	}

	/** HDI_QNH: airport, proposed, QNH flag, TL flag, QNH, TL, state 4, temperature flag, temperature 15. */
	private static byte[] qnh(int qnhFlag, int qnh, int tlFlag, int tl) {
		// Airport 3, proposed byte 0, QNH flag, TL flag, QNH s16, TL s16, state 4, temperature
		// flag 1, temperature 15.
		return new Payload().text("LIR", 3).u8(0).u8(qnhFlag).u8(tlFlag).s16(qnh).s16(tl).u8(4).u8(1).s16(15).bytes();
	}

	/** HDI_QNA: selected item, record count, records. */
	private static byte[] qna(int selected, byte[]... records) {
		// Selected item and record count are each written as s16, and the count is taken from the
		// number of varargs records.
		Payload p = new Payload().s16(selected).s16(records.length);
		for (byte[] r : records)
			p.bytes(r);
		return p.bytes();
	}

	/** One 16-byte aerodrome record with all flags set, TL 70 and temperature 15. */
	private static byte[] record(String airport, int proposed, int qnh, int state) {
		// The sizes add up to 16 bytes: 4 + 2 + 1 + 1 + 2 + 2 + 1 + 1 + 2.
		return new Payload().text(airport, 4).s16(proposed).u8(1).u8(1).s16(qnh).s16(70).u8(state).u8(1).s16(15).bytes();
	}
}
