/*
 * Checks that frame type 149 carrying gzip-compressed JSON is stored per database name and id, and
 * that the right user settings reach the viewer. Each test builds a frame with genericDb around
 * gzip output and pushes it through CdbFeed.feed. It then reads the stored record with
 * Host.record, or captures emitted lines with Host.output and keeps the viewer ones via
 * Orders.viewer. Names and ids are padded with underscores to the 15-byte header fields, and the
 * assertions expect the record type and key without them.
 */
package XAI.XAIComponents.EnvController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import com.gifork.blackboard.BlackBoardUtility;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPOutputStream;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;
import testsupport.Orders;

/**
 * Job 25: generic-DB notifications (149) on GENERIC_DB_<name> through the service registered for the name, and the
 * user settings sent to the viewer (JV USER_SETTINGS) for the user of ENV_LDAP or the one logged on this console.
 */
class GenericDbJobTest {

	/**
	 * Written with single quotes for readability; gzip turns them into double quotes before
	 * compressing, so the viewer line later carries "RANGE":"80".
	 */
	private static final String SETTINGS = "{'DATA':[{'SETTING_NAME':'MAP','USER_SETTINGS':[{'RANGE':'80','ZOOM':'3'}]}]}";

	@BeforeEach
	void setUp() throws Exception {
		// Runs before every test so each one starts with the order channel started and the feed
		// operative.
		Orders.start();
		CdbFeed.operative();
	}

	@Test
	void userSettingsFrameIsStoredAndSentForTheLdapUser() throws Exception {
		// The frame is stored as GENERIC_DB_UserSettings with key DefaultUser, and its payload
		// holds the one DATA entry of SETTINGS.
		CdbFeed.feed(149, genericDb("UserSettings___", "DefaultUser____", gzip(SETTINGS)));
		assertEquals(1, Host.record("GENERIC_DB_UserSettings", "DefaultUser").getSafeElement("payload")
				.getSafeRawDataArray("DATA").size());

		// An ENV_LDAP update with an empty user name and log status 0 is expected to send the
		// DefaultUser settings, which are the only ones stored here.
		List<String> out = Host.output(() -> Host.put("ENV_LDAP", "NO_ID", "{'LDAP_USERNAME':'','LDAP_LOG_STATUS':0}"));
		List<String> viewer = Orders.viewer(out);
		assertFalse(viewer.isEmpty(), out.toString());
		assertTrue(viewer.get(0).contains("USER_SETTINGS") && viewer.get(0).contains("\"RANGE\":\"80\""), viewer.get(0));
	}

	@Test
	void ldapUserLoggedInGetsOwnSettingsWithoutFallback() throws Exception {
		CdbFeed.feed(149, genericDb("UserSettings___", "DefaultUser____", gzip(SETTINGS)));
		// A second user has its own stored settings, which differ from the default by ZOOM 7.
		CdbFeed.feed(149, genericDb("UserSettings___", "operator1______", gzip("{'DATA':[{'USER_SETTINGS':[{'ZOOM':'7'}]}]}")));
		List<String> out = Orders.viewer(Host.output(
				() -> Host.put("ENV_LDAP", "NO_ID", "{'LDAP_USERNAME':'operator1','LDAP_LOG_STATUS':1}")));
		assertFalse(out.isEmpty());
		assertTrue(out.get(0).contains("\"ZOOM\":\"7\""), out.get(0));

		// A logged-in user with no stored frame gets no viewer output, so DefaultUser is not used
		// as a fallback here.
		assertTrue(Orders.viewer(Host.output(
				() -> Host.put("ENV_LDAP", "NO_ID", "{'LDAP_USERNAME':'nobody','LDAP_LOG_STATUS':1}"))).isEmpty());
	}

	@Test
	void settingsOfTheUserLoggedOnThisConsoleGoToTheViewerOnArrival() throws Exception {
		// This console's hostname, cwp1, is matched against the login list, where operator1 sits
		// on cwp1 and other sits on cwp2.
		Host.put("ENV_OWN", "NO_ID", "{'MY_HOSTNAME':'cwp1'}");
		Host.put("ENV_LOGIN_DATA", "NO_ID", "{'physConsoleList':[{'physConsoleName':'cwp2','userName':'other','logStatus':'ON'},"
				+ "{'physConsoleName':'cwp1','userName':'operator1','logStatus':'ON'}]}");
		byte[] mineFrame = genericDb("UserSettings___", "operator1______", gzip(SETTINGS));
		byte[] otherFrame = genericDb("UserSettings___", "other__________", gzip(SETTINGS));
		// Only the frame for the user logged on this console is expected to send settings when it
		// arrives; the frame for other yields nothing.
		List<String> mine = Orders.viewer(Host.output(() -> CdbFeed.feed(149, mineFrame)));
		assertFalse(mine.isEmpty());
		List<String> other = Orders.viewer(Host.output(() -> CdbFeed.feed(149, otherFrame)));
		assertTrue(other.isEmpty(), other.toString());
	}

	@Test
	void databasesWithoutServiceOrWithBadDataAreHandledAsTheServiceSays() throws Exception {
		// OtherDb has no service registered for its name, so no GENERIC_DB_OtherDb record is
		// created.
		CdbFeed.feed(149, genericDb("OtherDb________", "X______________", gzip(SETTINGS)));
		assertTrue(BlackBoardUtility.getDataOpt("GENERIC_DB_OtherDb", "X").isEmpty());
		// data that does not gunzip gives an empty payload
		CdbFeed.feed(149, genericDb("UserSettings___", "broken_________", new byte[] {1, 2, 3}));
		assertTrue(Host.record("GENERIC_DB_UserSettings", "broken").getSafeElement("payload")
				.getSafeRawDataArray("DATA").isEmpty());
	}

	/**
	 * 149 payload: the 205-byte generic-DB header (name[15], producer[3], version u16, 160 bytes, db id[15],
	 * message size u32, fragment size u16, fragment number u32; little-endian) and the data.
	 */
	private static byte[] genericDb(String name, String id, byte[] data) {
		// Header offsets: name 0-14, producer 15-17, version 18-19, the 160 bytes 20-179, db id
		// 180-194, message size 195-198, fragment size 199-200, fragment number 201-204 (left 0),
		// data from 205.
		byte[] p = new byte[205 + data.length];
		// Both name and id must give at least 15 ASCII bytes, or arraycopy throws
		// IndexOutOfBoundsException.
		System.arraycopy(name.getBytes(StandardCharsets.US_ASCII), 0, p, 0, 15);
		System.arraycopy("HDI".getBytes(StandardCharsets.US_ASCII), 0, p, 15, 3);
		// Low byte of the little-endian version, so the version is 2.
		p[18] = 2;
		System.arraycopy(id.getBytes(StandardCharsets.US_ASCII), 0, p, 180, 15);
		int n = data.length;
		// Only the two low bytes of each size are written, so data must stay under 65536 bytes;
		// for 40 bytes, p[195] is 40 and p[196] is 0.
		p[195] = (byte) n;
		p[196] = (byte) (n >> 8);
		p[199] = (byte) n;
		p[200] = (byte) (n >> 8);
		System.arraycopy(data, 0, p, 205, n);
		return p;
	}

	private static byte[] gzip(String json) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// try-with-resources closes the GZIPOutputStream, which writes the gzip trailer before
		// toByteArray reads the buffer.
		try (GZIPOutputStream z = new GZIPOutputStream(bytes)) {
			z.write(json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
		}
		return bytes.toByteArray();
	}
}
