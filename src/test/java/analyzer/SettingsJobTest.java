package analyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import com.gifork.blackboard.BlackBoardUtility;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;
import testsupport.Orders;

/**
 * Job 35: WP_SETTINGS written by the screen becomes four LAN EGRPMG frames (one per viewer) and a WP_SETTINGS
 * generic-DB frame to the CDB, once the environment is operative (XAI_STATE.XAI_ENV_STATE 2).
 */
class SettingsJobTest {

	private static final String SETTINGS = "{'settings':[{'sel_rad':3,'byp_status':1,'sel_met_rad':2,'mbyp_flag':1,"
			+ "'actual_offc':{'x':258,'y':-2}},{'sel_rad':5},{},{}]}";

	/** The plug-in as just started: the operative state and the first-call mark of AnalyzerSettings are not yet set. */
	@BeforeEach
	void setUp() throws Exception {
		Orders.start();
		for (String name : new String[] { "m_isEnvOperative", "m_version" }) {
			Field field = AnalyzerSettings.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, name.equals("m_version") ? (Object) (short) 0 : (Object) false);
		}
		Host.put("ENV_OWN", "NO_ID", "{'MY_LP':'LP1XX','OWN_NODE_INDEX':7,'OWN_WORLD':1}");
		Orders.send("RAS", "0", "{}"); // frames still on their way (clearing WP_SETTINGS sends them too) arrive first
	}

	/** Leaves no WP_SETTINGS behind: clearing it (Host.reset) sends the settings again, into a later test's output. */
	@AfterEach
	void clear() {
		Host.output(() -> {
			BlackBoardUtility.removeAllData("WP_SETTINGS");
			Orders.send("RAS", "0", "{}");
		});
	}

	/**
	 * Writes WP_SETTINGS as the screen does and returns the frames with msgID 0 that reached the CDB stand-in; an
	 * order sent afterwards on the same connection is answered only once they have all arrived.
	 */
	private static List<byte[]> settings(String data) {
		List<String> out = Host.output(() -> {
			Host.put("WP_SETTINGS", "NO_ID", "{\"DATA\":\"" + data + "\"}");
			Orders.send("RAS", "0", "{}").forEach(System.out::println);
		});
		return Orders.frames(out, 0).stream().map(SettingsJobTest::bytes).collect(Collectors.toList());
	}

	private static List<byte[]> egrpmg(List<byte[]> frames) {
		return frames.stream().filter(f -> f[56] == 7 && f[57] == (byte) 0xFE).collect(Collectors.toList());
	}

	/** The ids (generic-DB header at 92, id at 180 in it) of the WP_SETTINGS generic-DB frames. */
	private static List<String> genericDbIds(List<byte[]> frames) {
		return frames.stream().filter(f -> f.length > 297 && new String(f, 92, 15, StandardCharsets.US_ASCII).equals("WP_SETTINGS____"))
				.map(f -> new String(f, 272, 15, StandardCharsets.US_ASCII) + " v" + f[110]).collect(Collectors.toList());
	}

	@Test
	void settingsReachTheCdbForEachViewer() throws Exception {
		CdbFeed.operative();
		List<byte[]> frames = settings(SETTINGS);
		List<byte[]> viewers = egrpmg(frames);
		assertEquals(4, viewers.size());
		for (int i = 0; i < 4; i++) {
			assertEquals(926, viewers.get(i).length);
			assertEquals(i, viewers.get(i)[60]); // viewer index
		}
		byte[] first = viewers.get(0);
		assertEquals(3, first[61]); // sel_rad
		assertEquals(258, (first[66] & 0xFF) << 8 | first[67] & 0xFF); // offset x, big-endian
		assertEquals(-2, (short) ((first[68] & 0xFF) << 8 | first[69] & 0xFF)); // offset y
		assertEquals(1, first[140]); // byp_status
		assertEquals(2, first[220]); // sel_met_rad
		assertEquals(5, viewers.get(1)[61]);
		byte[] own = frames.stream().filter(f -> genericDbIds(List.of(f)).contains("LP1XX__________ v1")).findFirst().get();
		try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(own, 297, own.length - 297))) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"sel_rad\":3"));
		}
	}

	@Test
	void settingsWaitForTheOperativeEnvironmentAndAreNotSentInPlayback() {
		assertTrue(settings(SETTINGS).isEmpty());
		CdbFeed.operative();
		Host.put("ENV_OWN", "NO_ID", "{'MY_LP':'LP1XX','OWN_NODE_INDEX':7,'OWN_WORLD':4}");
		assertTrue(settings(SETTINGS).isEmpty());
	}

	@Test
	void firstSettingsGoToAllThenOnlyToTheOwnPosition() {
		CdbFeed.operative();
		assertEquals(List.of("ALL_DB______000 v0", "LP1XX__________ v1"), genericDbIds(settings(SETTINGS)));
		assertEquals(List.of("LP1XX__________ v1"), genericDbIds(settings(SETTINGS)));
	}

	private static byte[] bytes(String hex) {
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++)
			b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		return b;
	}
}
