/*
 * Drives the airport environment job with hand-built binary frames and checks the NO_ID records it
 * publishes: ground database load state, runways in use, SID and STAR tables, runway-airport
 * control sectors, stop bars and guidance. Payload writes little fields in order, and the private
 * builders follow each frame layout with its fixed widths and fixed slot counts. A 159 frame
 * merges its airport into whatever ENV_RWY_IN_USE already holds, so tests put a table before the
 * frames they check. The third test checks that entries after a skipped blank one are still read
 * at the right offset.
 */
package XAI.XAIComponents.EnvController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/**
 * Job 6: ground database reload (200), runways in use (159), SID and STAR tables (32, 33), runway-airport
 * control sectors (161), stop bars (167) and guidance (130).
 */
class AirportJobTest {

	@BeforeEach
	void setUp() {
		Host.reset();
		CdbFeed.operative();
	}

	@Test
	void airportFramesPublishRunwaysProceduresSectorsStopBarsAndGuidance() {
		// An empty 200 frame is enough to publish a load state greater than zero.
		CdbFeed.feed(200, new byte[0]);
		assertTrue(Host.record("ENV_GDB_LOAD", "NO_ID").getSafeLong("STATE") > 0);
		// the table as the first frame 159 of the run published it; later frames update it in place
		Host.put("ENV_RWY_IN_USE", "NO_ID", "{'airpNum':1,'airpList':[{'airpName':'XAAA'}]}");
		// State 0x41 is state 1 with bit 6 set, so 07 is the default departure runway; 0x82 is
		// state 2 with bit 7 set, so 25 is the default arrival runway.
		CdbFeed.feed(159, runways(airport("XAAA", 3, runway("07", 0x41, 1700000000L), runway("25", 0x82, 0))));
		CdbFeed.feed(32, procedures("XAAA", "07", "SID1A", "FIXAA"));
		CdbFeed.feed(33, procedures("XAAA", "25", "STAR1B", "FIXBB"));
		CdbFeed.feed(161, airportSectors("ROM", "XAAA"));
		CdbFeed.feed(167, new Payload().s16(1).bytes(stopBar("SB01", 1)).bytes());
		CdbFeed.feed(130, new Payload().s16(1).text("G0001", 5).u8(1).bytes());

		IRawDataElement xaaa = airport("XAAA");
		assertEquals("3", xaaa.getSafeString("airpCat"));
		assertEquals("07", xaaa.getSafeString("rwy_dd"));
		assertEquals("25", xaaa.getSafeString("rwy_da"));
		IRawDataElement rwy07 = runway(xaaa, "07");
		assertEquals(1, rwy07.getSafeInt("rwyState"));
		// The closure time in epoch seconds comes out as six date digits, a space, then
		// hours:minutes.
		assertEquals("231114 22:13", rwy07.getSafeString("rwyClosureTime"));
		assertEquals(2, runway(xaaa, "25").getSafeInt("rwyState"));
		// The category of the frame's airport is also published on its own in ENV_AIR_CATEGORY.
		assertEquals("3", Host.record("ENV_AIR_CATEGORY", "NO_ID").getSafeString("AIRP_CAT"));
		assertEquals("SID1A", first(first(first(Host.record("ENV_SID", "NO_ID"), "airportArray"), "rnwArray"),
				"num_sid_starArray").getSafeString("sid_star_name"));
		// The STAR table uses num_starArray where the SID table uses num_sid_starArray, and it
		// holds the fix as fix_name.
		assertEquals("FIXBB", first(first(first(Host.record("ENV_STAR", "NO_ID"), "airportArray"), "rnwArray"),
				"num_starArray").getSafeString("fix_name"));
		IRawDataElement sectors = first(Host.record("ENV_RWY_AIRP_CONTROL_SEC", "NO_ID"), "RWY_AIRP_SECT_LIST");
		assertEquals("XAAA", sectors.getSafeString("AIRP_NAME"));
		// The sector indexes 3 and 7 of the named entry lead the list, followed by the zero
		// indexes.
		assertTrue(sectors.getSafeString("SECT_AIRP").startsWith("3,7,0,"));
		assertEquals("SB01", first(Host.record("ENV_STOPBAR", "NO_ID"), "STOPBAR_LIST").getSafeString("ID_STOPBAR"));
		assertEquals(1, first(Host.record("ENV_GDN", "NO_ID"), "GUIDANCE_LIST").getSafeInt("GUIDANCE_STATUS"));
	}

	@Test
	void laterRunwayFrameReplacesOnlyItsAirportAndTheCategoryFollows() {
		CdbFeed.feed(200, new byte[0]);
		CdbFeed.feed(159, runways(airport("XAAA", 3, runway("07", 0, 0))));
		// The stored table plays the state after earlier frames: XAAA with category 3 and XBBB
		// with category 1.
		Host.put("ENV_RWY_IN_USE", "NO_ID", "{'airpNum':2,'airpList':[{'airpName':'XAAA','airpCat':'3'},"
				+ "{'airpName':'XBBB','airpCat':'1'}]}");

		// Only XAAA is replaced: its runway becomes 16, XBBB keeps category 1, and airpNum stays
		// 2.
		CdbFeed.feed(159, runways(airport("XAAA", 5, runway("16", 0, 0))));

		IRawData table = Host.record("ENV_RWY_IN_USE", "NO_ID");
		assertEquals(2, table.getSafeInt("airpNum"));
		assertEquals("16", runway(airport("XAAA"), "16").getSafeString("rwyName"));
		assertEquals("1", airport("XBBB").getSafeString("airpCat"));
		// ENV_AIR_CATEGORY follows the airport of the latest frame, 5 here.
		assertEquals("5", Host.record("ENV_AIR_CATEGORY", "NO_ID").getSafeString("AIRP_CAT"));
	}

	@Test
	void recordsAfterTheFirstAndAfterBlankSlotsStayAligned() {
		// Runway 07 declares two procedures, the second with a blank name; runway 25 must be read
		// right after both 13-byte entries.
		CdbFeed.feed(32, new Payload().s16(1).text("XAAA", 4).s16(2)
				.text("07", 3).s16(2).text("SID1A", 8).text("FIXAA", 5).text("", 8).text("FIXZZ", 5)
				.text("25", 3).s16(1).text("SID2B", 8).text("FIXBB", 5).bytes());
		IRawDataArray rwys = first(Host.record("ENV_SID", "NO_ID"), "airportArray").getSafeRawDataArray("rnwArray");
		// The procedure with the blank name is dropped, leaving one entry for 07.
		assertEquals(1, rwys.get(0).getSafeRawDataArray("num_sid_starArray").size());
		assertEquals("SID2B", first(rwys.get(1), "num_sid_starArray").getSafeString("sid_star_name"));

		// The first sector entry is blank and skipped, so the only row is the second entry,
		// ROM/XCCC.
		CdbFeed.feed(161, airportSectors("", "", "ROM", "XCCC"));
		IRawDataArray sectors = Host.record("ENV_RWY_AIRP_CONTROL_SEC", "NO_ID").getSafeRawDataArray("RWY_AIRP_SECT_LIST");
		assertEquals(1, sectors.size());
		assertEquals("ROM", sectors.get(0).getSafeString("SITE_NAME"));
		assertEquals("XCCC", sectors.get(0).getSafeString("AIRP_NAME"));

		// The second stop bar starts 41 bytes after the first, and its manual status 1 is
		// published as STATUS.
		CdbFeed.feed(167, new Payload().s16(2).bytes(stopBar("SB01", 0)).bytes(stopBar("SB02", 1)).bytes());
		IRawDataElement bar = Host.record("ENV_STOPBAR", "NO_ID").getSafeRawDataArray("STOPBAR_LIST").get(1);
		assertEquals("SB02", bar.getSafeString("ID_STOPBAR"));
		assertEquals(1, bar.getSafeInt("STATUS"));

		// Each guidance entry is 6 bytes (name 5, status 1), so G0002 is read from offset 2 + 6 =
		// 8.
		CdbFeed.feed(130, new Payload().s16(2).text("G0001", 5).u8(0).text("G0002", 5).u8(1).bytes());
		IRawDataElement guidance = Host.record("ENV_GDN", "NO_ID").getSafeRawDataArray("GUIDANCE_LIST").get(1);
		assertEquals("G0002", guidance.getSafeString("GUIDANCE"));
		assertEquals(1, guidance.getSafeInt("GUIDANCE_STATUS"));
	}

	/**
	 * Returns the first element of a named list, used to walk down nested tables.
	 */
	private static IRawDataElement first(IRawDataElement parent, String list) {
		return parent.getSafeRawDataArray(list).get(0);
	}

	/**
	 * Finds an airport in the current runway table by name and fails the test if none matches.
	 */
	private static IRawDataElement airport(String name) {
		for (IRawDataElement e : Host.record("ENV_RWY_IN_USE", "NO_ID").getSafeRawDataArray("airpList"))
			if (e.getSafeString("airpName").equals(name))
				return e;
		throw new AssertionError("no airport " + name);
	}

	/**
	 * The same lookup for a runway in one airport's rwyList.
	 */
	private static IRawDataElement runway(IRawDataElement airport, String name) {
		for (IRawDataElement e : airport.getSafeRawDataArray("rwyList"))
			if (e.getSafeString("rwyName").equals(name))
				return e;
		throw new AssertionError("no runway " + name);
	}

	/** HDI_RW2_IN_USE_EXTENDED: airport count, two spare shorts, airports. */
	private static byte[] runways(byte[]... airports) {
		// The two zero shorts are the spare fields between the airport count and the airports.
		Payload p = new Payload().s16(airports.length).s16(0).s16(0);
		for (byte[] a : airports)
			p.bytes(a);
		return p.bytes();
	}

	/** Airport: name, index, category, dep/arr/mix rates, runway count, then always 10 runway slots. */
	private static byte[] airport(String name, int category, byte[]... runways) {
		// The header is 12 bytes (name 4, index 2, category, three rates, runway count 2),
		// followed by ten 15-byte slots, 162 bytes in all; unused slots are zeros.
		Payload p = new Payload().text(name, 4).s16(0).u8(category).u8(20).u8(20).u8(30).s16(runways.length);
		for (int i = 0; i < 10; i++)
			p.bytes(i < runways.length ? runways[i] : new byte[15]);
		return p.bytes();
	}

	/** Runway slot, 15 bytes: name, state (bits 0-5 state, 6 default departure, 7 default arrival), landing rate,
	 * closure time in epoch seconds, alternate name, departure rate. */
	private static byte[] runway(String name, int state, long closure) {
		// 3 + 1 + 2 + 4 + 3 + 2 = 15 bytes, with landing rate 30 and departure rate 25 fixed.
		return new Payload().text(name, 3).u8(state).s16(30).u32(closure).text("", 3).s16(25).bytes();
	}

	/** SID/STAR table with one airport, one runway, one procedure (name 8, fix 5). */
	private static byte[] procedures(String airport, String runway, String name, String fix) {
		// Each level holds one item: airport count, name 4, runway count, runway name 3, procedure
		// count, then name 8 and fix 5.
		return new Payload().s16(1).text(airport, 4).s16(1).text(runway, 3).s16(1).text(name, 8).text(fix, 5).bytes();
	}

	/** Always 100 entries of 263 bytes: site 3, airport 4, 128 sector indexes (3 and 7 in the named ones). */
	private static byte[] airportSectors(String... siteAirport) {
		Payload p = new Payload();
		for (int i = 0; i < 100; i++) {
			// Names come in pairs, site then airport, so entry i is named only when pair i is
			// given.
			boolean named = 2 * i < siteAirport.length;
			p.text(named ? siteAirport[2 * i] : "", 3).text(named ? siteAirport[2 * i + 1] : "", 4);
			// 2 + 2 + 252 = 256 bytes hold the 128 two-byte indexes, giving 3 + 4 + 256 = 263
			// bytes per entry.
			p.s16(named ? 3 : 0).s16(named ? 7 : 0).bytes(new byte[252]);
		}
		return p.bytes();
	}

	/** Stop bar, 41 bytes: id 5, owner, current, manual status, guidance, 8 coordinates. */
	private static byte[] stopBar(String id, int manual) {
		// 5 + 4 + 32 = 41 bytes; owner 1, current 0 and guidance 0 are fixed, so only the id and
		// the manual status vary.
		return new Payload().text(id, 5).u8(1).u8(0).u8(manual).u8(0).bytes(new byte[32]).bytes();
	}
}
