/*
 * Sends sequencing orders hooked to flight 1234 and checks each frame's order id at offset 30, its
 * destination and the fields read from offset 46. setUp stores the own LP and the callsign of
 * 1234, and the orders take these up without having them in their bodies.
 */
package XAI.XAIComponents.OrderController;

import static XAI.XAIComponents.OrderController.FlightOrderTest.bytes;
import static XAI.XAIComponents.OrderController.FlightOrderTest.destination;
import static XAI.XAIComponents.OrderController.FlightOrderTest.frame;
import static XAI.XAIComponents.OrderController.FlightOrderTest.fields;
import static XAI.XAIComponents.OrderController.FlightOrderTest.u16;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;
import testsupport.Orders;

/** Job 31: DMAN, DBS, AMAN and I4D orders become frame 29 to the DFM, the DBS or the CDB. */
class SequencingOrderTest {

	@BeforeEach
	void setUp() throws Exception {
		Orders.start();
		Host.put("ENV_OWN", "NO_ID", "{'MY_LP':'LP1'}");
		Host.put("FLIGHT_EXTFLIGHT", "1234", "{'CALLSIGN':'AZA123'}");
	}

	@Test
	void departureOrderReachesTheDfm() {
		List<String> out = Orders.send("DFM_MTTOT", "1234", "{'TTOT':'77'}");
		byte[] frame = frame(out);
		assertEquals(491, u16(frame, 30)); // DFM_ID
		assertEquals("DFM", destination(frame));
		Map<Integer, Object> order = fields(frame, 46);
		assertEquals("AZA123  ", order.get(1)); // callsign of the hooked flight
		assertEquals(77L, order.get(8)); // ttot
		assertTrue(Orders.viewer(out).get(0).contains("\"RESULT\":\"OK\""), out.toString());
	}

	@Test
	void eachFamilyReachesItsFunctionUnderItsOwnId() {
		// Each row holds the order name, the JSON body, the expected id and the destination. The
		// name is passed as the assertion message, so a failing row names itself.
		String[][] orders = { { "ANM", "{'DATA':'12'}", "363", "CDB" }, { "NSIC", "{'SEQ_ID':'3'}", "449", "CDB" },
				{ "LNR", "{'RATIO':'30'}", "448", "CDB" }, { "MMS", "{'SEP':'2.5'}", "2", "DBS" },
				{ "GSE", "{'SEP':'3'}", "1", "DBS" }, { "COCS", "{}", "485", "CDB" }, { "RAS", "{}", "479", "CDB" },
				{ "NI2", "{}", "484", "CDB" } };
		for (String[] order : orders) {
			byte[] frame = frame(Orders.send(order[0], "1234", order[1]));
			assertEquals(Integer.parseInt(order[2]), u16(frame, 30), order[0]);
			assertEquals(order[3], destination(frame), order[0]);
		}
	}

	@Test
	void departureSequenceAndSdsGoInTheirOwnFields() {
		Map<Integer, Object> order = fields(frame(Orders.send("DFM_DEPSEQ", "1234", "{'DEP_SEQ_NUM':'5'}")), 46);
		assertEquals(5L, order.get(2)); // dep_seq_numb
		order = fields(frame(Orders.send("DFM_SDS", "1234", "{'SDS':'9'}")), 46);
		assertEquals(9L, order.get(6)); // sds
		order = fields(frame(Orders.send("DFM_MTSAT", "1234", "{'TIME':'1230'}")), 46);
		// '1230' is read as 12:30, so 12 × 3600 + 30 × 60 = 45000.
		assertEquals(45000L, order.get(7)); // tsat in seconds of the day
	}

	@Test
	void amanSequenceOrderCarriesTheSequenceItem() {
		Map<Integer, Object> item = fields(frame(Orders.send("NSII", "1234",
				"{'SEQ_ID':'3','ACTION1':'I','SEQFLI':'AB','FORCEDSTA':'1200'}")), 46);
		// ACTION1 goes out as the code of 'I'. The callsign comes from FLIGHT_EXTFLIGHT, padded to
		// eight characters.
		assertEquals((long) 'I', item.get(1)); // action1
		assertEquals("AZA123  ", item.get(2));
		assertEquals("1200", item.get(4)); // forced_sta
		// SEQFLI 'AB' is padded to three characters, while FORCEDSTA stays the text '1200'.
		assertEquals("AB ", item.get(6)); // seq_fli
		assertEquals(3L, item.get(7)); // seq_id
	}

	@Test
	void separationOrdersCarryTheirPairAndDistance() {
		Map<Integer, Object> single = fields(frame(Orders.send("MMS", "1234",
				"{'LEADER':'AZA1','FOLLOWER':'AZA2','SEP':'2.5'}")), 46);
		// The order puts the follower before the leader, the reverse of the order of the body's
		// keys.
		assertEquals("AZA2", single.get(1)); // follower
		assertEquals("AZA1", single.get(2)); // leader
		// The separation is compared as the raw bits of the float 2.5, held as a long.
		assertEquals((long) Float.floatToIntBits(2.5f), single.get(3));
		Map<Integer, Object> global = fields(frame(Orders.send("GSE", "1234", "{'AIRP':'XAAA','RWY_ID':'07','SEP':'3'}")), 46);
		// Field 1 of GSE is a nested key of airport and runway id. It is turned back into bytes
		// with ISO-8859-1 and decoded from offset 0.
		Map<Integer, Object> key = fields(((String) global.get(1)).getBytes(StandardCharsets.ISO_8859_1), 0);
		assertEquals("XAAA", key.get(1));
		assertEquals("07", key.get(2));
		assertEquals((long) Float.floatToIntBits(3f), global.get(2));
	}
}
