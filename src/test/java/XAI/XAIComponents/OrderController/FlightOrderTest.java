package XAI.XAIComponents.OrderController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Orders;

/** Job 26: a flight order becomes frame 29 (CwpOrderFlight) to the CDB, and its reply a SESAR_ORDER_RESULT. */
class FlightOrderTest {

	@BeforeEach
	void setUp() throws Exception {
		Orders.start();
	}

	@Test
	void speedOrderReachesTheCdbAndItsReplyTheViewer() {
		List<String> out = Orders.send("SPD", "1234",
				"{'SPD':'250','ORIGINAL_SPD':'240','PLUS':'false','MINUS':'false','TSPD':'false','BTNRNS':'false','CALLSIGN':'AZA123'}");
		List<String> frames = Orders.frames(out, 29);
		assertEquals(1, frames.size());
		assertTrue(Orders.viewer(out).get(0).contains("\"RESULT\":\"OK\""), out.toString());
	}
}
