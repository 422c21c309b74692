/*
 * Checks that the configuration frames build the ENV_ records for this node: identity, system
 * centre, sector table, MSP, CDB info, USI version and server status. Each test resets Host, feeds
 * frames built with Payload through CdbFeed, and reads the resulting records back with
 * Host.record.
 */
package XAI.XAIComponents.EnvController;

import static org.junit.jupiter.api.Assertions.assertEquals;

import DormeMex.CdbFeed;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/** Job 3: own and configuration frames (11, 115, 13, 69, 12, 199, 24) give the ENV_ configuration records. */
class OwnInfoJobTest {

	@BeforeEach
	void setUp() {
		// Clears stored records so that records from an earlier test cannot satisfy these
		// assertions.
		Host.reset();
		CdbFeed.operative();
	}

	@Test
	void configurationFramesPublishOwnSectorAndServerRecords() {
		// node 3, suite 0, console 0, world 2, exercise 0, ATSU "ROM", centre 41 48' 0" N 12 15' 0" E
		CdbFeed.feed(11, new Payload().u8(3).u8(0).u8(0).u8(2).zeros(8).u8(0).zeros(2).text("ROM", 3).u8(0)
				.s16(41).s16(48).s16(0).u8('N').s16(12).s16(15).s16(0).u8('E').bytes());
		// two suites, both absorbed by suite 0; suite 0 has console LC1 with function 9 (MSP)
		CdbFeed.feed(115, new Payload().u8(2)
				.text("D01", 3).text("SA1", 3).u8(1).u8(0).u8(2).u8(1).u8(1)
				.text("LC1", 3).s16(0).s16(9).zeros(26)
				.text("D02", 3).text("SB1", 3).u8(2).u8(0).u8(1).u8(1).u8(0).bytes());
		// The first three bytes become MY_HOSTNAME, which the test expects as PUN.
		CdbFeed.feed(13, new Payload().text("PUN", 3).u8(1).u8(0).bytes());
		CdbFeed.feed(69, new Payload().s16(0).s16(2).s16(1).s16(0).bytes());
		// Among these fields, the test expects freeze status 1 and a maximum track count of 900
		// from the last s16.
		CdbFeed.feed(12, new Payload().u8(1).u8(1).u8(0).s16(1).u8(0).s16(0).u8(0).u8(0).u8(0).s16(500).s16(900).u8(0).bytes());
		CdbFeed.feed(199, "USI 2.1".getBytes(StandardCharsets.US_ASCII));
		// One server item: count 1, type 5, CPA up, CPB down and a final byte 1, expected as
		// DEGRADED with the name CPA1.
		CdbFeed.feed(24, new Payload().s16(1).u8(5).text("CPA", 3).u8(1).text("CPB", 3).u8(0).u8(1).bytes());

		IRawData own = Host.record("ENV_OWN", "NO_ID");
		assertEquals("LC1", own.getSafeString("MY_LP"));
		assertEquals("PUN", own.getSafeString("MY_HOSTNAME"));
		assertEquals("MSP SP", own.getSafeString("MY_ROLES"));
		assertEquals("ACC", own.getSafeString("FAMILY_TYPE"));
		assertEquals("ROM", own.getSafeString("MY_ATSU"));
		assertEquals(2, own.getSafeInt("OWN_WORLD"));
		IRawData centre = Host.record("ENV_SYSTEM_CENTER", "NO_ID");
		// 41 degrees 48 minutes is 41 + 48/60 = 41.8, and 12 degrees 15 minutes is 12 + 15/60 =
		// 12.25.
		assertEquals(41.8, centre.getSafeDouble("SYS_CENTER_LAT"), 1e-9);
		assertEquals(12.25, centre.getSafeDouble("SYS_CENTER_LON"), 1e-9);
		IRawData sectors = Host.record("ENV_SECTOR_TABLE", "NO_ID");
		assertEquals(2, sectors.getSafeInt("NUM_OF_SECTORS"));
		assertEquals("SB1", sectors.getSafeRawDataArray("SECTOR_TABLE").get(1).getSafeString("SECTOR_NAME"));
		assertEquals("D01,SA1,SA1,SB1,,,", Host.record("ENV_MSP", "NO_ID").getSafeString("MSP_MY_SECTOR"));
		assertEquals(1, Host.record("ENV_CDBINFO", "NO_ID").getSafeInt("CDBINFO_FREEZE_STATUS"));
		assertEquals(900, Host.record("ENV_CDBINFO", "NO_ID").getSafeInt("CDBINFO_NMAX_TRACK"));
		assertEquals("USI 2.1", Host.record("ENV_USI_VERS", "NO_ID").getSafeString("USI_VERSION"));
		IRawDataArray servers = Host.record("ENV_SERVER_STATUS", "NO_ID").getSafeRawDataArray("CP12_EQPMT_LIST");
		assertEquals("DEGRADED", servers.get(0).getSafeString("CP12_STATUS"));
		assertEquals("CPA1", servers.get(0).getSafeString("CP12_NAME"));
	}

	@Test
	void serverStatusFollowsThePairAndAStoppedType24StopsTheOldiLines() {
		// The stored line starts with status 1, so a change to 0 caused by the type-24 item is
		// visible.
		Host.put("ENV_OLDI_LINE", "NO_ID", "{'NUM_LINE':1,'LINE_ARRAY':[{'LINE_NAME':'L1','LINE_TYPE':0,'LINE_STATUS':1}]}");
		// Four items of type, side A, side B and a final byte; the type-24 item is left out of the
		// server list, so three remain.
		CdbFeed.feed(24, new Payload().s16(4)
				.u8(5).text("CPA", 3).u8(1).text("CPB", 3).u8(1).u8(2)
				.u8(24).text("OLA", 3).u8(0).text("OLB", 3).u8(0).u8(1)
				.u8(7).text("CPC", 3).u8(1).text("CPD", 3).u8(1).u8(0xFF)
				.u8(31).text("CPE", 3).u8(1).text("CPF", 3).u8(1).u8(1).bytes());

		IRawData status = Host.record("ENV_SERVER_STATUS", "NO_ID");
		assertEquals(3, status.getSafeInt("CP12_NUM_ITEMS"));
		IRawDataArray servers = status.getSafeRawDataArray("CP12_EQPMT_LIST");
		// The first listed item, with both sides up and final byte 2, is expected as FULL named
		// CPB2.
		assertEquals("FULL", servers.get(0).getSafeString("CP12_STATUS"));
		assertEquals("CPB2", servers.get(0).getSafeString("CP12_NAME"));
		assertEquals("STOPPED", servers.get(1).getSafeString("CP12_STATUS"));
		assertEquals("UNKNOWN", servers.get(2).getSafeString("CP12_STATUS"));
		IRawData oldi = Host.record("ENV_OLDI_LINE", "NO_ID");
		assertEquals(0, oldi.getSafeRawDataArray("LINE_ARRAY").get(0).getSafeInt("LINE_STATUS"));
	}
}
