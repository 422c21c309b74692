/*
 * Drives the CPDLC configuration job with hand-built binary frames and checks the NO_ID records it
 * publishes. Frame 107 fills ENV_MYRESPONSIBILITIES and the per-suite CFS flags read through
 * CPDLCConfigElaboration. Frames 139 and 195 both fill ENV_ATSO_COP, and frame 194 fills
 * ENV_HDI_SECTOR_LEVEL. The builders lay out each frame with its wire field widths, and
 * Host.output captures what the job prints while it handles a frame.
 */
package XAI.XAIComponents.EnvController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/**
 * Job 7: CPDLC sector configuration (107), FIR COP and AOI-sector CPDLC tables (139, 195) and sector levels (194).
 */
class CpdlcConfigJobTest {

	@BeforeEach
	void setUp() {
		Host.reset();
		CdbFeed.operative();
	}

	@Test
	void cpdlcFramesPublishResponsibilitiesCopsAndSectorLevels() {
		// Sector 5 has CFS on; its main and back-up frequencies come back as FREQINUSE and
		// FREQ833, and its lower level 245 as CPDLC_LOWER_LEVEL.
		CdbFeed.feed(107, sectors(sector(5, true, "132.975", "121.500")));
		CdbFeed.feed(139, firs(fir("LIRR", true, cop("ABCDE", "128.800"))));
		// The lines printed while frame 194 is handled include an update of
		// ENV_MYRESPONSIBILITIES, checked at the end of the test.
		List<String> out = Host.output(() -> CdbFeed.feed(194, new Payload().s16(1).text("S01", 3).u8(3).s16(100)
				.s16(300).bytes()));

		IRawData responsibilities = Host.record("ENV_MYRESPONSIBILITIES", "NO_ID");
		assertEquals("1", responsibilities.getSafeString("CPDLC_NUM_SECTOR"));
		IRawDataElement atsu = responsibilities.getSafeRawDataArray("ATSULIST").get(0);
		assertEquals(5, atsu.getSafeInt("SECTOR_ID"));
		assertEquals("132.975", atsu.getSafeString("FREQINUSE"));
		assertEquals("121.500", atsu.getSafeString("FREQ833"));
		assertEquals("245", atsu.getSafeString("CPDLC_LOWER_LEVEL"));
		IRawDataElement cop = Host.record("ENV_ATSO_COP", "NO_ID").getSafeRawDataArray("ATSULIST").get(0);
		assertEquals("LIRR", cop.getSafeString("ATSU_NAME"));
		// For frame 139, the row's SECTOR_ID is the COP name and FREQINUSE is the COP frequency.
		assertEquals("ABCDE", cop.getSafeString("SECTOR_ID"));
		assertEquals("128.800", cop.getSafeString("FREQINUSE"));
		IRawData levels = Host.record("ENV_HDI_SECTOR_LEVEL", "NO_ID");
		// SECTOR_LEVEL_LIST holds the sector count of frame 194, and the upper level 300 becomes
		// LEVEL_MAX.
		assertEquals(1, levels.getSafeInt("SECTOR_LEVEL_LIST"));
		assertEquals(300, levels.getSafeRawDataArray("SECTOR_ARRAY_LIST").get(0).getSafeInt("LEVEL_MAX"));
		assertTrue(out.stream().anyMatch(l -> l.startsWith("BB UPDATE ENV_MYRESPONSIBILITIES NO_ID")));

		// An AOI-sector record is 24 bytes (sector 3, lower and upper level 3 each, frequency 10,
		// COP 5), and here the sector name, not the COP, becomes SECTOR_ID.
		CdbFeed.feed(195, firs(fir("LIRR", false, new Payload().text("S01", 3).text("100", 3).text("300", 3)
				.text("127.350", 10).text("COPXX", 5).bytes())));
		// The 195 frame replaces the row left by frame 139, as entry 0 now holds S01.
		cop = Host.record("ENV_ATSO_COP", "NO_ID").getSafeRawDataArray("ATSULIST").get(0);
		assertEquals("S01", cop.getSafeString("SECTOR_ID"));
		assertEquals("127.350", cop.getSafeString("FREQINUSE"));
	}

	@Test
	void onlyAtsuSectorIdsAreListedAndBlankFrequenciesShowADash() {
		// two sectors: the logical configuration of other tests may hold no more suites than that
		CdbFeed.feed(107, sectors(sector(2, false, "131.000", ""), sector(9, true, "1234.5678", "")));

		IRawData responsibilities = Host.record("ENV_MYRESPONSIBILITIES", "NO_ID");
		// CPDLC_NUM_SECTOR counts both sectors of the frame, while ATSULIST lists only sector 9.
		assertEquals("2", responsibilities.getSafeString("CPDLC_NUM_SECTOR"));
		IRawDataArray atsus = responsibilities.getSafeRawDataArray("ATSULIST");
		assertEquals(1, atsus.size());
		assertEquals(9, atsus.get(0).getSafeInt("SECTOR_ID"));
		// The frequency keeps seven characters, so 1234.5678 becomes 1234.56, and a blank back-up
		// frequency becomes a dash.
		assertEquals("1234.56", atsus.get(0).getSafeString("FREQINUSE"));
		assertEquals("-", atsus.get(0).getSafeString("FREQ833"));
		// the CFS flag per suite position, read by the own info (ENV_OWN)
		assertFalse(CPDLCConfigElaboration.getInstance().getCPDLCConfig((short) 0));
		// Positions follow frame order: position 0 is sector 2 with CFS off, and position 1 is
		// sector 9 with CFS on.
		assertTrue(CPDLCConfigElaboration.getInstance().getCPDLCConfig((short) 1));
		// the CPDLC flag of a listed sector is its CFS flag
		CdbFeed.feed(107, sectors(sector(4, false, "131.000", "")));
		assertFalse(Host.record("ENV_MYRESPONSIBILITIES", "NO_ID").getSafeRawDataArray("ATSULIST").get(0)
				.getSafeBoolean("LP_CPDLC_ENABLED"));
	}

	@Test
	void firIndexesCountOnlyFirsWithCopsAndRowsFollowTheirFir() {
		// LIMM has capability but no COPs, and LIRR has no capability but two COPs.
		CdbFeed.feed(139, firs(fir("LIMM", true), fir("LIRR", false, cop("AAAAA", "128.800"), cop("BBBBB", ""))));

		IRawDataArray rows = Host.record("ENV_ATSO_COP", "NO_ID").getSafeRawDataArray("ATSULIST");
		// Rows are made per COP, so LIMM adds none.
		assertEquals(2, rows.size());
		IRawDataElement second = rows.get(1);
		assertEquals("LIRR", second.getSafeString("ATSU_NAME"));
		// FIR_TAB_INDEX counts every FIR of the frame, so LIRR is 1; AIS_FIR_INDEX counts only
		// FIRs with COPs, so it is 0; SEC_TAB_INDEX is the COP's place within its FIR.
		assertEquals(1, second.getSafeInt("FIR_TAB_INDEX"));
		assertEquals(0, second.getSafeInt("AIS_FIR_INDEX"));
		assertEquals(1, second.getSafeInt("SEC_TAB_INDEX"));
		assertEquals("BBBBB", second.getSafeString("SECTOR_ID"));
		// A blank frequency shows a dash, and LP_CPDLC_ENABLED copies the FIR capability, false
		// for LIRR.
		assertEquals("-", second.getSafeString("FREQINUSE"));
		assertFalse(second.getSafeBoolean("LP_CPDLC_ENABLED"));
	}

	/** HDI_CPDLC_CONFIG: spare, sector count, spare, sectors, then no FIR (count 0). */
	private static byte[] sectors(byte[]... sectors) {
		// A spare short, the sector count, another spare short, then 29 bytes per sector.
		Payload p = new Payload().s16(0).s16(sectors.length).s16(0);
		for (byte[] s : sectors)
			p.bytes(s);
		// The trailing zero byte is the FIR count, so no FIR table follows.
		return p.u8(0).bytes();
	}

	/** Sector, 29 bytes: id, CFS flag, main and back-up frequency (10 each), upper and lower level (3 each). */
	private static byte[] sector(int id, boolean cfs, String main, String backup) {
		// 2 + 1 + 10 + 10 + 3 + 3 = 29 bytes, with upper level 450 and lower level 245 the same
		// for every sector.
		return new Payload().s16(id).u8(cfs ? 1 : 0).text(main, 10).text(backup, 10).text("450", 3).text("245", 3)
				.bytes();
	}

	/** HDI_FIR_CPDLC_CONFIG / _AOISECT_: spare, FIR count, FIRs. */
	private static byte[] firs(byte[]... firs) {
		// The FIR count is a single byte, unlike the short sector count of frame 107.
		Payload p = new Payload().s16(0).u8(firs.length);
		for (byte[] f : firs)
			p.bytes(f);
		return p.bytes();
	}

	/** FIR: id 4, capability, record count, records. */
	private static byte[] fir(String id, boolean capability, byte[]... records) {
		// After the 4-character id and the capability byte, a short count comes before the records
		// that follow it.
		Payload p = new Payload().text(id, 4).u8(capability ? 1 : 0).s16(records.length);
		for (byte[] r : records)
			p.bytes(r);
		return p.bytes();
	}

	/** COP record of 139, 21 bytes: COP 5, lower and upper level (3 each), frequency 10. */
	private static byte[] cop(String name, String frequency) {
		// 5 + 3 + 3 + 10 = 21 bytes, with levels fixed at 100 and 300.
		return new Payload().text(name, 5).text("100", 3).text("300", 3).text(frequency, 10).bytes();
	}
}
