/*
 * Checks how the user frames fill ENV_PASSWORD, ENV_LDAP, ENV_LDAP_C2, ENV_LOGIN_DATA and the two
 * logon-list records. Frames are built with helpers on top of Payload whose byte sizes match the
 * layouts in their comments. The logon items share logonStart, and some tests seed ENV_TIME first
 * because times are derived from it.
 */
package XAI.XAIComponents.EnvController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/**
 * Job 8: supervisor password (8), LDAP user (114), LDAP C2 login result (196), console logins (122), failed
 * logons (185) and logon history (154).
 */
class UsersJobTest {

	@BeforeEach
	void setUp() {
		Host.reset();
		CdbFeed.operative();
	}

	@Test
	void userFramesPublishPasswordLdapLoginsAndLogons() {
		// Action 2, type 0 and enable 1 set the password and enable the civil supervisor only.
		CdbFeed.feed(8, password(2, 0, 1, "PW123"));
		CdbFeed.feed(114, ldap(1, 15));
		CdbFeed.feed(196, new Payload().text("operator1", 20).u8(2).u8(1).bytes());
		CdbFeed.feed(122, logins(console("C01", "operator1", true, 15)));
		CdbFeed.feed(185, new Payload().s16(1).bytes(failedLogon(4, 0x301234L)).bytes());
		CdbFeed.feed(154, new Payload().s16(1).bytes(historyLogon(1, 0x301234L)).bytes());

		IRawData password = Host.record("ENV_PASSWORD", "NO_ID");
		// kept padded to the 10-byte field, as the supervisor-password order pads the typed one
		assertEquals("PW123     ", password.getSafeString("PASSWORD"));
		assertTrue(password.getSafeBoolean("CIVIL_SPV_ENABLE"));
		assertFalse(password.getSafeBoolean("MIL_SPV_ENABLE"));
		IRawData ldap = Host.record("ENV_LDAP", "NO_ID");
		assertEquals("operator1", ldap.getSafeString("LDAP_USERNAME"));
		// Day 15, month 3, year 2024 and 10:20:30 from ldap() give this date and time.
		assertEquals("15/03/2024 10:20:30", ldap.getSafeString("LDAP_ACCESS_TIME"));
		assertEquals("Lovelace", ldap.getSafeString("LDAP_SURNAME"));
		assertEquals(3, ldap.getSafeInt("LDAP_GROUP_BELONGING"));
		IRawData c2 = Host.record("ENV_LDAP_C2", "NO_ID");
		assertEquals("operator1", c2.getSafeString("USERNAME"));
		assertEquals(1, c2.getSafeInt("LOG_STATUS"));
		IRawDataElement console = first(Host.record("ENV_LOGIN_DATA", "NO_ID"), "physConsoleList");
		assertEquals("S01", console.getSafeString("sector"));
		assertEquals("ON", console.getSafeString("logStatus"));
		assertEquals("10:20:30", console.getSafeString("loginTime"));
		IRawDataElement failed = first(Host.record("ENV_FAILED_LOGON_NOTIFY", "NO_ID"), "historyLogonList");
		assertEquals("AZA123", failed.getSafeString("callsign"));
		// Reason byte 0, written by logonStart, is expected as this text.
		assertEquals("CS not found", failed.getSafeString("reasonStr"));
		// pmSlot 4 puts PM4 with qualifier 4 in the last slot.
		assertEquals("PM4", failed.getSafeString("cpdlcAddress"));
		// The EOBT of 600 minutes is 10 h 00, shown as 1000.
		assertEquals("1000", failed.getSafeString("eobtHHMM"));
		IRawDataElement history = first(Host.record("ENV_HISTORY_LOGON_NOTIFY", "NO_ID"), "historyLogonList");
		assertEquals("LIMC", history.getSafeString("des"));
		assertEquals("PRO", history.getSafeString("cpdlcQualifier"));
	}

	@Test
	void passwordUpdateKeepsTheStoredPasswordUnlessTheActionSetsANewOne() {
		// Action 2 stores FIRST; action 1 keeps it and enables the military supervisor; a later
		// action 2 replaces the password with SECOND.
		CdbFeed.feed(8, password(2, 0, 0, "FIRST"));
		CdbFeed.feed(8, password(1, 1, 1, "OTHER"));
		IRawData password = Host.record("ENV_PASSWORD", "NO_ID");
		assertEquals("FIRST", password.getSafeString("PASSWORD").trim());
		assertTrue(password.getSafeBoolean("MIL_SPV_ENABLE"));
		CdbFeed.feed(8, password(2, 1, 0, "SECOND"));
		assertEquals("SECOND", Host.record("ENV_PASSWORD", "NO_ID").getSafeString("PASSWORD").trim());
	}

	@Test
	void loggedOutUserShowsNoNameNorTimes() {
		// Log status 0 and day 0, which also zeroes the year, so all date fields are zero.
		CdbFeed.feed(114, ldap(0, 0));
		IRawData ldap = Host.record("ENV_LDAP", "NO_ID");
		assertEquals("", ldap.getSafeString("LDAP_USERNAME"));
		assertEquals("", ldap.getSafeString("LDAP_ACCESS_TIME_DAY"));
		assertEquals("", ldap.getSafeString("LDAP_ACCESS_TIME"));
		assertEquals(0, ldap.getSafeInt("LDAP_LOG_STATUS"));
	}

	@Test
	void ldapC2ResultIsTheResponseCodeOfEachFrame() {
		// The response code is written into the frame; the next frame without a code sets RESULT
		// back to 0.
		CdbFeed.feed(withResponseCode(CdbFeed.frame(196, new Payload().text("operator1", 20).u8(2).u8(0).bytes()), 3));
		assertEquals(3, Host.record("ENV_LDAP_C2", "NO_ID").getSafeInt("RESULT"));
		CdbFeed.feed(196, new Payload().text("operator1", 20).u8(2).u8(1).bytes());
		assertEquals(0, Host.record("ENV_LDAP_C2", "NO_ID").getSafeInt("RESULT"));
	}

	@Test
	void consoleLoginsGiveTubeTimeFromTheClockAndSkipUnnamedConsoles() {
		// The clock 11:22:33 minus the login time 10:20:30 on the same date gives a tube time of
		// 1:2:3.
		Host.put("ENV_TIME", "NO_ID", "{'DATE':'03/15/2024','TIME':'11:22:33'}");
		// Three consoles are counted, but the unnamed first one is left out of the list, leaving
		// two entries.
		CdbFeed.feed(122, logins(console("", "", false, 0), console("C01", "operator1", true, 15),
				console("C02", "", false, 0)));

		IRawData logins = Host.record("ENV_LOGIN_DATA", "NO_ID");
		assertEquals(3, logins.getSafeInt("physConsoleNum"));
		IRawDataArray consoles = logins.getSafeRawDataArray("physConsoleList");
		assertEquals(2, consoles.size());
		assertEquals("1:2:3", consoles.get(0).getSafeString("tubeTime"));
		assertEquals("OFF", consoles.get(1).getSafeString("logStatus"));
		assertEquals("", consoles.get(1).getSafeString("tubeTime"));
	}

	@Test
	void failedLogonsReplaceTheListTakeThePmcpdlcSlotAndMarkNoAddress() {
		// Slot 1 gives PM1 with version 1 + 2 = 3; the all-ones address is expected as adsu 0 with
		// an empty country.
		CdbFeed.feed(185, new Payload().s16(2).bytes(failedLogon(1, 0x301234L)).bytes(failedLogon(2, 0xFFFFFFFFL)).bytes());
		IRawDataArray items = Host.record("ENV_FAILED_LOGON_NOTIFY", "NO_ID").getSafeRawDataArray("historyLogonList");
		assertEquals("PM1", items.get(0).getSafeString("cpdlcAddress"));
		assertEquals(3, items.get(0).getSafeInt("cpdlcVersion"));
		assertEquals(0, items.get(1).getSafeLong("adsu"));
		assertEquals("", items.get(1).getSafeString("icaoCountry"));

		// pmSlot 9 is outside 0-4, so no slot holds PMCPDLC; the new frame also replaces the
		// previous list.
		CdbFeed.feed(185, new Payload().s16(1).bytes(failedLogon(9, 0x301234L)).bytes());
		IRawData list = Host.record("ENV_FAILED_LOGON_NOTIFY", "NO_ID");
		assertEquals(1, list.getSafeRawDataArray("historyLogonList").size());
		assertFalse(list.getSafeRawDataArray("historyLogonList").get(0).has("cpdlcAddress"));
	}

	private static IRawDataElement first(IRawDataElement parent, String list) {
		return parent.getSafeRawDataArray(list).get(0);
	}

	private static byte[] withResponseCode(byte[] frame, int code) {
		// The response code is little-endian in bytes 8-9 of the whole frame.
		frame[8] = (byte) code;
		frame[9] = (byte) (code >> 8);
		return frame;
	}

	/** HDI_PASSWORD: action, supervisor type, supervisor enable, password 10. */
	private static byte[] password(int action, int type, int enable, String password) {
		return new Payload().s16(action).s16(type).s16(enable).text(password, 10).bytes();
	}

	/** HDI_LDAP_NOTIFY: user 20, local setting, role, group, log status, access and exit time (d, m, y, h, mi, s),
	 * name 21, surname 21, civil/military supervisor. */
	private static byte[] ldap(int logStatus, int day) {
		// The 7 zero bytes are the exit time (day, month, year s16, hour, minute, second).
		return new Payload().text("operator1", 20).u8(1).u8(2).u8(3).u8(logStatus)
				.u8(day).u8(3).s16(day == 0 ? 0 : 2024).u8(10).u8(20).u8(30).bytes(new byte[7])
				.text("Ada", 21).text("Lovelace", 21).u8(1).bytes();
	}

	/** HDI_LIST_LOGIN_NOTIFY: spare byte, s32 console count, consoles. */
	private static byte[] logins(byte[]... consoles) {
		// The s32 count is written as two s16 halves: the console count, then 0.
		Payload p = new Payload().u8(0).s16(consoles.length).s16(0);
		for (byte[] c : consoles)
			p.bytes(c);
		return p.bytes();
	}

	/** Console, 84 bytes: name 3, user 20, sector 3, status, login d, m, y, h, mi, s, then 50 unused bytes. */
	private static byte[] console(String name, String user, boolean on, int day) {
		// The sizes add up to 84 bytes: 3 + 20 + 3 + 1 + 1 + 1 + 2 + 1 + 1 + 1 + 50.
		return new Payload().text(name, 3).text(user, 20).text("S01", 3).u8(on ? 1 : 0)
				.u8(day).u8(3).s16(day == 0 ? 0 : 2024).u8(10).u8(20).u8(30).bytes(new byte[50]).bytes();
	}

	/** Start of a logon item: reason, callsign 8, departure 4, destination 4, logon type, ADS address, registration 8,
	 * CM address 38. */
	private static Payload logonStart(long adsu) {
		// The sizes add up to 68 bytes: 1 + 8 + 4 + 4 + 1 + 4 + 8 + 38.
		return new Payload().u8(0).text("AZA123", 8).text("LIRF", 4).text("LIMC", 4).u8(1).u32(adsu)
				.text("IABCD", 8).text("CM1", 38);
	}

	/** Failed logon, 285 bytes: five (address 40, version, qualifier) slots, PMCPDLC (4) in slot pmSlot when 0-4,
	 * ADS (0) elsewhere; then EOBT 600 minutes. */
	private static byte[] failedLogon(int pmSlot, long adsu) {
		Payload p = logonStart(adsu);
		for (int i = 0; i < 5; i++)
			p.text((i == pmSlot ? "PM" : "ADS") + i, 40).s16(i + 2).u8(i == pmSlot ? 4 : 0);
		return p.s16(600).bytes();
	}

	/** History logon, 113 bytes: one (address 40, version, qualifier) slot, then EOBT. */
	private static byte[] historyLogon(int qualifier, long adsu) {
		return logonStart(adsu).text("CPDLC1", 40).s16(1).u8(qualifier).s16(600).bytes();
	}
}
