/*
 * Feeds CDB messages through CdbFeed and checks SNET_MAP_LIST and APW_MAP, both keyed by database
 * name and map key joined with an underscore. Descriptors with subIdKey 0 land on the map list,
 * with flags set by database kind. A 136 update with subIdKey 1 lands on APW_MAP and copies its
 * shape back to the descriptor. Messages 110 and 111 delete one map or a whole database. setUp
 * resets the host and calls CdbFeed.operative before any message.
 */
package XAI.XAIComponents.SnetMapDataController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/** Job 20: SNET maps from the CDB (109/136 descriptor and update, 110/111 deletes) on SNET_MAP_LIST and APW_MAP. */
class SnetMapJobTest {

	@BeforeEach
	void setUp() {
		Host.reset();
		CdbFeed.operative();
	}

	@Test
	void descriptorGoesToMapListAndUpdateToApwMap() {
		CdbFeed.feed(109, map("suadb", "17", 0, "<map><type>SUA</type><status>ON</status></map>"));
		IRawData descr = Host.record("SNET_MAP_LIST", "suadb_17");
		assertTrue(descr.getSafeBoolean("ISAPWSUA"));
		assertTrue(descr.getSafeBoolean("LOCAL_VISIBILITY"));

		CdbFeed.feed(136, map("suadb", "17", 1, "<map><shape>38:11.78N 015:32.10E</shape></map>"));
		IRawData update = Host.record("APW_MAP", "suadb_17");
		assertEquals("38:11.78N 015:32.10E", update.getSafeString("shape"));
		// KEY_ID keeps only the key, without the database prefix.
		assertEquals("17", update.getSafeString("KEY_ID"));
		// the update has no status of its own: it takes the visibility of its descriptor
		assertTrue(update.getSafeBoolean("LOCAL_VISIBILITY"));
		assertEquals("38:11.78N 015:32.10E", Host.record("SNET_MAP_LIST", "suadb_17").getSafeString("shape"));
	}

	@Test
	void databaseKindsSetTheirFlagsAndOnlyAreaDatabasesAreLocallyVisible() {
		// The flags follow the database name: daiwdb sets ISUTMAPWSUA, stcadb ISSTCA and suadb
		// ISAPWSUA. Only suadb becomes locally visible, although daiwdb, stcadb and suadb all say
		// ON.
		CdbFeed.feed(109, map("daiwdb", "3", 0, "<map><type>8</type><status>ON</status></map>"));
		CdbFeed.feed(109, map("stcadb", "4", 0, "<map><type>X</type><status>ON</status></map>"));
		CdbFeed.feed(109, map("msawdb", "5", 0, "   "));

		IRawData utm = Host.record("SNET_MAP_LIST", "daiwdb_3");
		assertTrue(utm.getSafeBoolean("ISUTMAPWSUA"));
		assertFalse(utm.has("ISAPWSUA"));
		IRawData stca = Host.record("SNET_MAP_LIST", "stcadb_4");
		assertTrue(stca.getSafeBoolean("ISSTCA"));
		assertFalse(stca.getSafeBoolean("LOCAL_VISIBILITY"));
		// a blank XML is dropped
		assertTrue(BlackBoardUtility.getDataOpt("SNET_MAP_LIST", "msawdb_5").isEmpty());
	}

	@Test
	void deletesRemoveOneMapOrAllMapsOfADatabase() {
		CdbFeed.feed(109, map("suadb", "1", 0, "<map><status>ON</status></map>"));
		CdbFeed.feed(109, map("suadb", "1", 1, "<map><shape>S</shape></map>"));
		CdbFeed.feed(109, map("suadb", "2", 0, "<map><status>ON</status></map>"));
		CdbFeed.feed(109, map("stcadb", "2", 0, "<map><status>ON</status></map>"));

		CdbFeed.feed(110, deleteHeader("suadb", "1"));
		assertTrue(BlackBoardUtility.getDataOpt("SNET_MAP_LIST", "suadb_1").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("APW_MAP", "suadb_1").isEmpty());
		// suadb_2 shares the database but not the key, so 110 leaves it in place.
		Host.record("SNET_MAP_LIST", "suadb_2");

		// The empty key leaves its field zero, and every suadb map goes. stcadb_2, the same key in
		// another database, stays.
		CdbFeed.feed(111, deleteHeader("suadb", ""));
		assertTrue(BlackBoardUtility.getDataOpt("SNET_MAP_LIST", "suadb_2").isEmpty());
		Host.record("SNET_MAP_LIST", "stcadb_2");
	}

	/** 109/136 payload: USI info[4], dbName[16], idKey[16], subIdKey, unused, u16 LE XML length, XML. */
	private static byte[] map(String db, String key, int sub, String xml) {
		byte[] x = xml.getBytes(StandardCharsets.US_ASCII);
		// For the 46-byte descriptor XML of the first test, p[38] = 46 and p[39] = 0, which makes
		// 86 bytes in all. Byte 37 stays zero.
		byte[] p = new byte[40 + x.length];
		text(p, 4, db);
		text(p, 20, key);
		p[36] = (byte) sub;
		p[38] = (byte) x.length;
		p[39] = (byte) (x.length >> 8);
		System.arraycopy(x, 0, p, 40, x.length);
		return p;
	}

	/** 110 payload: dbName[16], idKey[16], subIdKey (111 reads only dbName). */
	private static byte[] deleteHeader(String db, String key) {
		// Bytes 32 and 33 are never written, so subIdKey is 0.
		byte[] p = new byte[34];
		text(p, 0, db);
		text(p, 16, key);
		return p;
	}

	private static void text(byte[] p, int at, String s) {
		// Names are copied as ASCII, and the fresh array leaves the rest of each field zero. A
		// name must fit its field, since nothing cuts it short.
		byte[] b = s.getBytes(StandardCharsets.US_ASCII);
		System.arraycopy(b, 0, p, at, b.length);
	}
}
