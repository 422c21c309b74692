/*
 * Sends manoeuvre orders hooked to flight 1234 and checks the frame that comes out. The u16 at
 * offset 30 holds the order id and bytes 37 to 39 hold the destination. The order fields are read
 * from offset 46, and bytes 40 and 41 and the header response code at offset 8 are checked too.
 * Each test depends on setUp storing the callsign and MTS of flight 1234 before any order is sent.
 */
package XAI.XAIComponents.OrderController;

import static XAI.XAIComponents.OrderController.FlightOrderTest.bytes;
import static XAI.XAIComponents.OrderController.FlightOrderTest.frame;
import static XAI.XAIComponents.OrderController.FlightOrderTest.fields;
import static XAI.XAIComponents.OrderController.FlightOrderTest.u16;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;
import testsupport.Orders;

/** Job 27: a manoeuvre order becomes frame 29 with a CwpOrderManouvre. */
class ManoeuvreOrderTest {

	@BeforeEach
	void setUp() throws Exception {
		Orders.start();
		Host.put("FLIGHT_EXTFLIGHT", "1234", "{'CALLSIGN':'AZA123','MTS':'2'}");
	}

	@Test
	void assignHeadingReachesTheCdb() {
		List<String> out = Orders.send("HDG", "1234", "{'HDG':'270','HDM':'0'}");
		byte[] frame = frame(out);
		assertEquals(399, u16(frame, 30)); // HDG_ID
		assertEquals("CDB", new String(frame, 37, 3));
		Map<Integer, Object> order = fields(frame, 46);
		assertEquals("AZA123  ", order.get(2)); // cs
		assertEquals(270L, order.get(7)); // hdg
		assertEquals(2L, order.get(9)); // hds: accepted
		assertTrue(Orders.viewer(out).get(0).contains("\"RESULT\":\"OK\""), out.toString());
	}

	@Test
	void headingOutOfRangeIsSentAsUnknownAndOpenHeadingTakesItsOwnId() {
		// A heading of 400 is not refused: it goes out as 65535 in field 7. An OHD order type
		// changes the id from 399 to 173 while the body stays a heading.
		assertEquals(65535L, fields(frame(Orders.send("HDG", "1234", "{'HDG':'400','HDM':'0'}")), 46).get(7));
		assertEquals(173, u16(frame(Orders.send("HDG", "1234", "{'HDG':'90','HDM':'0','TYPE_ODI':'OHD'}")), 30));
	}

	@Test
	void goDirectToProposalFollowsTheSectorType() {
		// MTS 2: upstream sector, a modified proposal goes out as proposed (3) in the header's response code
		assertEquals(3, u16(frame(Orders.send("DCT", "1234", "{'RESPONSE_CODE':'2','RPNTID':'ABCDE'}")), 8));
		// Overwriting the flight with MTS 5 changes the sector type, so response code 3 now goes
		// out as 2.
		Host.put("FLIGHT_EXTFLIGHT", "1234", "{'CALLSIGN':'AZA123','MTS':'5'}");
		byte[] frame = frame(Orders.send("DCT", "1234", "{'RESPONSE_CODE':'3','RPNTID':'ABCDE'}"));
		assertEquals(2, u16(frame, 8));
		assertEquals("ABCDE", fields(frame, 46).get(5)); // fix
	}

	@Test
	void trialAndPostWilcoFlags() {
		byte[] frame = frame(Orders.send("HDG", "1234", "{'HDG':'90','HDM':'0','TRY':'true'}"));
		assertEquals(1, frame[41]); // TRY
		// A trial order also leaves an ORDER_PROBE record, keyed by the hook plus _PROBE, that
		// names the order.
		assertEquals("HDG", Host.record("ORDER_PROBE", "1234_PROBE").getSafeString("ORDER_NAME"));
		// With FLG_POST_WILCO set in the configuration, RTDL sets the DL byte and also puts 4 into
		// byte 41.
		Host.put("GI_FORK_CONFIGURATION", "CONFIGURATION", "{'FLG_POST_WILCO':true}");
		frame = frame(Orders.send("HDG", "1234", "{'HDG':'90','HDM':'0','RTDL':'true'}"));
		assertEquals(1, frame[40]); // DL
		assertEquals(4, frame[41]); // POST_WILCO
	}
}
