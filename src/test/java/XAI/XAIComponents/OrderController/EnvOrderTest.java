package XAI.XAIComponents.OrderController;

import static XAI.XAIComponents.OrderController.FlightOrderTest.bytes;
import static XAI.XAIComponents.OrderController.FlightOrderTest.sendAwaiting;
import static XAI.XAIComponents.OrderController.FlightOrderTest.u16;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.LdapStandIn;
import testsupport.Host;
import testsupport.Orders;

/**
 * Job 28: environment orders become auxiliary orders (frame 5), login and logout data through LDAP (frame 17),
 * filters (26), stop bars (27), SNET maps and QNH.
 */
class EnvOrderTest {

	private static InMemoryDirectoryServer ldap;

	@BeforeEach
	void setUp() throws Exception {
		Orders.start();
	}

	@AfterAll
	static void stopLdap() {
		if (ldap != null)
			ldap.shutDown(true);
	}

	/** The one frame msgId of the output. */
	private static byte[] frame(List<String> out, int msgId) {
		List<String> frames = Orders.frames(out, msgId);
		assertEquals(1, frames.size(), out.toString());
		return bytes(frames.get(0));
	}

	private static String text(byte[] frame, int from, int length) {
		return new String(frame, from, length, StandardCharsets.ISO_8859_1);
	}

	@Test
	void sectorReconfigurationGoesOutAsAuxiliaryOrder() {
		List<String> out = Orders.send("RIC", "X", "{'C_FLAG':'1','LS':'LS1','SUITE':'S1','SEC':'AB'}");
		byte[] frame = frame(out, 5);
		assertEquals(2, u16(frame, 32)); // RIC
		assertEquals(1, u16(frame, 34)); // continue flag
		assertEquals("\u000eRIC LS1 S1 AB ", text(frame, 122, frame.length - 122));
		assertTrue(Orders.viewer(out).get(0).contains("\"RESULT\":\"OK\""), out.toString());
	}

	@Test
	void anAuxiliaryOrderWaitsPastAPushedResultForItsReply() throws Exception {
		// a subscribed 168 on the reply's flow 510 (0x1FE) reaches the order client before the reply
		byte[] pushed = bytes("2A000000A800FE01" + "00".repeat(38));
		List<String> out = FlightOrderTest.withCdbAnswering(pushed, 5, 510, 0, new byte[0],
				() -> Orders.send("RIC", "X", "{'C_FLAG':'1','LS':'LS1','SUITE':'S1','SEC':'AB'}"));
		assertTrue(Orders.viewer(out).get(0).contains("\"RESULT\":\"OK\""), out.toString());
	}

	/** LDAP stand-in (started once) named in the configuration; LDAPClient keeps the first address it reads. */
	private static void useLdap() throws Exception {
		if (ldap == null)
			ldap = LdapStandIn.start("stubs/config/users.ldif", Host.freePort());
		Host.put("GI_FORK_CONFIGURATION", "CONFIGURATION", "{'LDAP_Address':'ldap://127.0.0.1:" + ldap.getListenPort() + "'}");
		Field address = DormeMex.LDAPClient.class.getDeclaredField("LDAP_IpAddress1");
		address.setAccessible(true);
		address.set(null, "");
	}

	@Test
	void loginThroughLdapSendsTheUsersData() throws Exception {
		useLdap();
		List<String> out = sendAwaiting(17, f -> true, "LGN", "X", "{'USER':'operator1','PASSWORD':'secret1','NUM_TENTATIVE':'1'}");
		byte[] login = frame(out, 17);
		assertEquals("operator1\u0000", text(login, 30, 10));
		assertEquals(1, login[50]); // localSettings
		assertEquals(2, login[51]); // rule
		assertEquals(3, login[52]); // group
		assertEquals(1, login[53]); // logged in
		assertEquals("Operator", text(login, 68, 8));
		assertTrue(Orders.viewer(out).get(0).contains("\"RESULT\":\"OK\""), out.toString());
	}

	@Test
	void refusedLoginSendsNothingAndNoTryLogsTheDefaultUser() throws Exception {
		useLdap();
		List<String> out = Orders.send("LGN", "X", "{'USER':'operator1','PASSWORD':'wrong','NUM_TENTATIVE':'1'}");
		assertTrue(Orders.viewer(out).get(0).contains("\"ERROR_DESCRIPTION\":\"Invalid Credentials\""), out.toString());
		useLdap();
		out = sendAwaiting(17, f -> true, "LGN", "X", "{'USER':'operator1','PASSWORD':'wrong','NUM_TENTATIVE':'0'}");
		assertEquals(1, Orders.frames(out, 17).size(), out.toString()); // only this one: the refused login sent none
		assertEquals("DefaultUser", text(frame(out, 17), 30, 11));
	}

	@Test
	void logoutGoesOutOnlyForALoggedInUserOrWithoutLdap() throws Exception {
		List<String> out = sendAwaiting(17, f -> true, "LGOUT", "X", "{'A':'1'}");
		assertTrue(Orders.frames(out, 17).isEmpty() && Orders.viewer(out).isEmpty(), out.toString());
		Host.put("ENV_LDAP", "NO_ID", "{'LDAP_USERNAME':'operator1','LDAP_LOG_STATUS':'1','LDAP_ROLE':2}");
		byte[] logout = frame(sendAwaiting(17, f -> true, "LGOUT", "X", "{'A':'1'}"), 17);
		assertEquals("operator1\u0000", text(logout, 30, 10));
		assertEquals(2, logout[51]);
		assertEquals(0, logout[53]); // logged out
		Host.reset();
		assertEquals(1, Orders.frames(sendAwaiting(17, f -> true, "LGOUT", "X", "{'NO_LDAP':'1'}"), 17).size());
	}

	@Test
	void filterAndStopBarGoOutAsAuxiliaryMessages() throws Exception {
		byte[] filter = frame(sendAwaiting(26, f -> true, "SFR", "X", "{'FUNCTION_NAME':'STCA','TYPE':'FUNCTION_LOCAL'}"), 26);
		assertEquals(5, filter[31]); // STCA
		assertEquals(8, filter[32]); // reference function mask: local
		byte[] stopBar = frame(sendAwaiting(27, f -> true, "CST", "X",
				"{'GROUND_OPEN_CLOSE_STOPBAR':[{'STOPBAR_ID':'SB1'},{'ACTION':'1'}]}"), 27);
		assertEquals("SB1", text(stopBar, 32, 3));
		assertEquals(1, stopBar[37]);
	}

	@Test
	void mapOrdersCarryTheStoredMap() {
		Host.put("SNET_MAP_LIST", "M1", "{'DBNAME':'stcadb','KEY_ID':'K1','id':'K1','status':'ON','lev':'100'}");
		byte[] map = frame(Orders.send("DBCS", "M1", "{'A':'1'}"), 5);
		String xml = text(map, 0, map.length);
		assertTrue(xml.contains("<stcadb><map><id>K1</id><descr>") && xml.contains("<status>OFF</status>"), xml);
		byte[] delete = frame(Orders.send("MAPD", "M1", "{'A':'1'}"), 5);
		assertEquals(28, u16(delete, 32));
		assertTrue(text(delete, 122, delete.length - 122).contains("K1"));
	}

	@Test
	void qnhOrdersCarryTheAerodromesValues() {
		Host.put("ENV_AERODROMEINFO", "NO_ID", "{'aerodromeList':[{'AERODROME_NAME':'XAAA','QNH':1013,'QNH_PROPOSED':1015,"
				+ "'QNH_STATE':2,'TEMPERATURE':15,'TRANSITION_LEVEL':50}]}");
		Host.put("ENV_QNAINFO", "NO_ID", "{'QNH_TYPE':'XAAA'}");
		byte[] accept = frame(Orders.send("QNA", "XAAA", "{'ACT':'1','TYPE_ACT':'ACC','IS_LIST':'false'}"), 5);
		assertEquals(26, u16(accept, 32));
		assertEquals("XAAA", text(accept, 128, 4));
		assertEquals(1015, u16(accept, 132)); // proposed
		assertEquals(1013, u16(accept, 136));
		assertEquals(4, accept[140]); // state 2 accepted
		byte[] entered = frame(Orders.send("QNV", "XAAA", "{'ACT':'0','QNH':'XAAA 1013.2'}"), 5);
		assertEquals(0x3F52, u16(entered, 136)); // 1013.2 as hex digits 3F5 and 2
		assertEquals(50, u16(entered, 138));
	}
}
