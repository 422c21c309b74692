/*
 * Sends MTCD orders hooked to conflict 42 and checks the frames they produce. Flights, encounters,
 * SOP, subdes and the per-sector acknowledge masks all come from the MTCD_ITEM_NOTIFY record that
 * setUp stores. When no sector is given, it can come from the own suite through the sector table.
 * A time travels as a nested record inside a string field.
 */
package XAI.XAIComponents.OrderController;

import static XAI.XAIComponents.OrderController.FlightOrderTest.bytes;
import static XAI.XAIComponents.OrderController.FlightOrderTest.frame;
import static XAI.XAIComponents.OrderController.FlightOrderTest.fields;
import static XAI.XAIComponents.OrderController.FlightOrderTest.u16;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;
import testsupport.Orders;

/** Job 30: MTCD orders become frame 29 to the MTC function, filled from the MTCD item on the blackboard. */
class MtcdOrderTest {

	@BeforeEach
	void setUp() throws Exception {
		Orders.start();
		Host.put("MTCD_ITEM_NOTIFY", "42", "{'CONFLICT_ID':'42','FLIGHTID1':'AZA1','FLIGHTID2':'AZA2','MTCD_SUBDES':'A',"
				+ "'MTCD_SOP':'B','ENCOUNTER_1':'3','ENCOUNTER_2':'4','DISTRIBUTION_LIST_SECTORS':[{'SOP':12,'ACK_WARNING_MASK':1}]}");
	}

	@Test
	void warningAcknowledgeReachesTheMtc() {
		List<String> out = Orders.send("EWA", "42", "{'SECTION_ID':'12'}");
		byte[] frame = frame(out);
		assertEquals(478, u16(frame, 30)); // EWA_ID
		assertEquals("MTC", new String(frame, 37, 3, StandardCharsets.US_ASCII));
		Map<Integer, Object> order = fields(frame, 46);
		assertEquals(0L, order.get(1)); // the stored mask 1 of sector 12 is toggled off
		assertEquals(42L, order.get(2)); // conflict
		assertEquals(12L, order.get(3)); // sector
		assertTrue(Orders.viewer(out).get(0).contains("\"RESULT\":\"OK\""), out.toString());
		// Sector 13 has no entry in the distribution list, so its acknowledge goes out with mask 1
		// and no stored value is toggled.
		assertEquals(1L, fields(frame(Orders.send("EWA", "42", "{'SECTION_ID':'13'}")), 46).get(1));
	}

	@Test
	void ordersTakeTheirFieldsFromTheMtcdItemOfTheHook() {
		Map<Integer, Object> encounter = fields(frame(Orders.send("IME", "42", "{'SECTION_ID':'12'}")), 46);
		assertEquals("AZA1    ", encounter.get(1));
		assertEquals("AZA2    ", encounter.get(2));
		// a compound hook keeps its second part
		Map<Integer, Object> interaction = fields(frame(Orders.send("ICR", "X_42", "{'MTCD_CS':'AZA1'}")), 46);
		assertEquals("AZA1", interaction.get(1));
		assertEquals(3L, interaction.get(2));
		assertEquals(4L, interaction.get(3));
		assertEquals((long) 'B', interaction.get(4)); // sop
		assertEquals((long) 'A', interaction.get(5)); // subdes
	}

	@Test
	void timeToActIsSentWithTheYearCountedFrom1988() {
		Map<Integer, Object> order = fields(frame(Orders.send("TTA", "42", "{'SECTION_ID':'12','DATE':'010224 10:20:30'}")), 46);
		// Field 2 holds a nested record. Its string is turned back into bytes with ISO-8859-1, one
		// byte per char, and decoded from offset 0.
		Map<Integer, Object> tta = fields(((String) order.get(2)).getBytes(StandardCharsets.ISO_8859_1), 0);
		assertEquals(1L, tta.get(1)); // day
		assertEquals(10L, tta.get(2));
		assertEquals(20L, tta.get(3));
		assertEquals(2L, tta.get(4)); // month
		assertEquals(30L, tta.get(5));
		// '010224 10:20:30' reads as day 01, month 02, year 24, so 2024 - 1988 = 36. Hours,
		// minutes and seconds land in fields 2, 3 and 5.
		assertEquals(36L, tta.get(7)); // 2024
	}

	@Test
	void sectorFallsBackToTheOwnSuiteAndIsLeftOutWhenUnknown() {
		Host.put("ENV_OWN", "NO_ID", "{'SUITE':'S2','MY_LP':'LP1'}");
		Host.put("ENV_SECTOR_TABLE", "NO_ID", "{'SECTOR_TABLE':[{'SECTOR_NAME':'S2','SECTOR_ID':9}]}");
		// With no SECTION_ID, suite S2 of ENV_OWN is looked up in the sector table and gives 9. S5
		// has no row there, so field 2 is left out.
		assertEquals(9L, fields(frame(Orders.send("ETR", "42", "{'A':'1'}")), 46).get(2)); // sector
		Host.put("ENV_OWN", "NO_ID", "{'SUITE':'S5','MY_LP':'LP1'}");
		assertFalse(fields(frame(Orders.send("ETR", "42", "{'A':'1'}")), 46).containsKey(2));
	}
}
