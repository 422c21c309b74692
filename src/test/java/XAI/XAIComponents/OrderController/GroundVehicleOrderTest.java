/*
 * Checks that ground and vehicle orders each produce one msgID 29 frame, with the expected order
 * code at offset 30 and a destination of RPL, CDB or VIF at offset 37. It uses the shared helpers
 * of FlightOrderTest. Field checks decode the protocol-buffer body from offset 46, except for the
 * VIF unable answer, which is a fixed byte record. setUp supplies own sector S9, flight 1234 and
 * vehicle V1 with VID VEH1 for the orders to hook to.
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

/** Job 32: vehicle and ground orders become frame 29 (ItemVehicle, OrderToRpMsg) to the RPL, the CDB or the VIF. */
class GroundVehicleOrderTest {

	@BeforeEach
	void setUp() throws Exception {
		Orders.start();
		// OWN_SECTORID S9 is the sector a taxi clearance falls back to when its points name none.
		Host.put("ENV_OWN", "NO_ID", "{'MY_LP':'LP1','OWN_SECTORID':'S9'}");
		Host.put("FLIGHT_EXTFLIGHT", "1234", "{'CALLSIGN':'AZA123'}");
		// V1's VID VEH1 goes into field 33 unless the order data brings its own VID.
		Host.put("VEHICLE", "V1", "{'VID':'VEH1'}");
	}

	@Test
	void vehicleInsertReachesTheRoutePlanner() {
		List<String> out = Orders.send("VIN", "V1", "{'DES':'XAAA','MID':'INP','TYPE':'CAR','ETD':'1230'}");
		byte[] frame = frame(out);
		assertEquals(501, u16(frame, 30)); // VIN_ID
		assertEquals("RPL", destination(frame));
		Map<Integer, Object> vehicle = fields(frame, 46);
		// Text fields are space-padded to fixed widths: 8 bytes for the vehicle id and 5 for the
		// destination.
		assertEquals("VEH1    ", vehicle.get(33)); // vid of the hooked vehicle
		assertEquals("XAAA ", vehicle.get(10)); // des
		assertEquals(2L, vehicle.get(17)); // mid INP
		assertEquals(3L, vehicle.get(31)); // type CAR
		// ETD 1230 is read as 12:30, which is 750 minutes; times 4 quarter minutes gives 3000.
		assertEquals(3000L, vehicle.get(13)); // etd 12:30 in quarter minutes
		assertTrue(Orders.viewer(out).get(0).contains("\"RESULT\":\"OK\""), out.toString());
	}

	@Test
	void taxiClearanceCarriesTheRouteAndTheSector() {
		byte[] frame = frame(Orders.send("TRC", "1234", "{'GROUND_TAXI_TO_CLEARANCE':[{'RPNTID':'T1','SECTOR':'','TYPE':'3'},"
				+ "{'RPNTID':'T2','SECTOR':'S1','TYPE':'4'}]}"));
		assertEquals(299, u16(frame, 30)); // TRC_ID
		assertEquals("RPL", destination(frame));
		Map<Integer, Object> order = fields(frame, 46);
		// Of the two points only T2 names a sector, so S1 comes from the last point.
		assertEquals("S1", order.get(1)); // sector of the last point
		assertEquals("AZA123  ", order.get(2));
		// fields keeps the last value of a repeated field number, so field 3 here is the nested
		// message of point T2. It is decoded again from its ISO-8859-1 text, which maps back to
		// the same bytes.
		Map<Integer, Object> last = fields(((String) order.get(3)).getBytes(StandardCharsets.ISO_8859_1), 0);
		assertEquals("T2        ", last.get(1));
		assertEquals(4L, last.get(2));
		assertEquals(2L, order.get(4)); // elements
		// A single point with an empty sector falls back to S9.
		order = fields(frame(Orders.send("TRC", "1234", "{'GROUND_TAXI_TO_CLEARANCE':[{'RPNTID':'T1','SECTOR':'','TYPE':'3'}]}")), 46);
		assertEquals("S9", order.get(1)); // own sector
	}

	@Test
	void ordersGoToTheFunctionThatOwnsThem() {
		// Each row holds the order code, the hook, the expected order number at offset 30, and the
		// destination. The same dummy data serves every row.
		String[][] orders = { { "VCC", "V1", "529", "VIF" }, { "VDE", "V1", "514", "CDB" }, { "VTOF", "V1", "516", "CDB" },
				{ "CVR", "V1", "624", "CDB" }, { "VPT", "V1", "505", "RPL" }, { "UTX", "1234", "268", "CDB" },
				{ "CFR", "1234", "300", "RPL" }, { "UIR", "1234", "302", "RPL" } };
		for (String[] order : orders) {
			byte[] frame = frame(Orders.send(order[0], order[1], "{'DES':'P1'}"));
			// The order code is the assertion message, so a failure names its row.
			assertEquals(Integer.parseInt(order[2]), u16(frame, 30), order[0]);
			assertEquals(order[3], destination(frame), order[0]);
		}
	}

	@Test
	void vehicleOrderNeedsAVehicle() {
		// The VID in the order data overrides the VEH1 of the hooked vehicle.
		assertEquals("VEH2    ", fields(frame(Orders.send("VCN", "V1", "{'VID':'VEH2'}")), 46).get(33));
		// V9 has no VEHICLE record, so the order gives no frame and NOK.
		List<String> out = Orders.send("VCN", "V9", "{'A':'1'}");
		assertTrue(Orders.frames(out, 29).isEmpty());
		assertTrue(Orders.viewer(out).get(0).contains("\"RESULT\":\"NOK\""), out.toString());
	}

	@Test
	void unableAnswerIsTheVifResponseRecord() {
		byte[] frame = frame(Orders.send("UVE", "V1", "{'RESP_VAL':'UNA'}"));
		assertEquals(621, u16(frame, 30)); // UVE_ID
		assertEquals("VIF", destination(frame));
		// This frame has no protocol-buffer body. 18 bytes follow the 46-byte header, and their
		// length is written big-endian in bytes 46-47, unlike the little-endian u16 fields.
		assertEquals(46 + 18, frame.length);
		assertEquals(18, frame[47]); // text length, big-endian
		assertEquals("VEH1    ", new String(frame, 50, 8, StandardCharsets.US_ASCII));
		assertEquals(0, frame[58]); // UNA
		// WIL gives 1 at offset 58, where UNA gave 0.
		assertEquals(1, bytes(Orders.frames(Orders.send("UVE", "V1", "{'RESP_VAL':'WIL'}"), 29).get(0))[58]);
	}
}
