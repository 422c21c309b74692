/*
 * Tests the vehicle job on the ground database: each test feeds binary frames 179 (vehicle orders)
 * and 183 (VIF messages) through CdbFeed, then reads the resulting blackboard records. The private
 * helpers build those frames in little-endian order, and ids flattens a route to its point ids so
 * whole routes can be compared in one assert.
 */
package XAI.XAIComponents.VehicleController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import DormeMex.GroundDataBase;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawDataArray;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;
import usi.ItemVehicle;
import usi.RouteElement;

/** Job 19: vehicles (179) routed on the ground database, and their VIF data link messages (183). */
class VehicleJobTest {

	@BeforeEach
	void setUp() {
		// Reset comes first so records left by an earlier test never reach this one; the ground
		// database has to be loaded before any route is resolved against it.
		Host.reset();
		GroundDataBase.load("stubs/config/ground.xml");
		CdbFeed.operative();
	}

	@Test
	void vehicleWithItsRouteAndItsRequestThenItsDeletion() throws Exception {
		// Route pairs are (id, type); the expected list shows L01 and S01 each yielding two
		// points, while the end fixes PB12 and HP07 yield one.
		CdbFeed.feed(179, vehicle(501, "V1", "PB12", 5, "L01", 1, "S01", 0, "HP07", 2));
		IRawDataArray route = Host.record("VEHICLE", "V1").getSafeRawDataArray("VT_POINT");
		assertEquals(List.of("PB12", "L01", "L01", "S01", "S01", "HP07"), ids(route));

		CdbFeed.feed(183, vif("V1", request("10:15:00", 4, 181, "HP07")));
		assertEquals("REQUEST PROCEED TO HP07", Host.record("CPDLC_VIF", "V1").getSafeString("DATA_MESSAGE"));
		assertEquals("RQ PROC", Host.record("BB_VEHICLE_CPDLC_DOWNLINK", "V1").getSafeString("CPDLC_RQ_VIF"));

		// Order 503 with no route elements is enough for the VEHICLE record to disappear.
		CdbFeed.feed(179, vehicle(503, "V1"));
		assertTrue(BlackBoardUtility.getDataOpt("VEHICLE", "V1").isEmpty());
	}

	@Test
	void segmentsLeavingFromTheSameFixStartFromTheOtherEndOfTheFirst() throws Exception {
		// The expected route stops at S01, so the elements from XX9 onward add no points.
		CdbFeed.feed(179, vehicle(501, "V2", "S02", 0, "S01", 0, "XX9", 0, "HP07", 7));
		IRawDataArray route = Host.record("VEHICLE", "V2").getSafeRawDataArray("VT_POINT");
		assertEquals(List.of("S02", "S02", "S01", "S01"), ids(route));
		assertTrue(route.get(0).getSafeDouble("VT_X") > route.get(1).getSafeDouble("VT_X")); // V104 east of V102
	}

	@Test
	void messagesOfUnknownVehiclesAreDroppedAndAnAnswerClosesTheRequest() throws Exception {
		// V9 has no VEHICLE record yet, so its message leaves nothing on CPDLC_VIF.
		CdbFeed.feed(183, vif("V9", request("10:20:00", 5, 181, "HP07")));
		assertTrue(BlackBoardUtility.getDataOpt("CPDLC_VIF", "V9").isEmpty());

		CdbFeed.feed(179, vehicle(501, "V3", "HP07", 2));
		CdbFeed.feed(183, vif("V3", request("10:21:00", 6, 181, "HP07")));
		// The request builder is reused and rewritten to class 1 with id 138; the asserts check
		// that this closes the dialog and removes the downlink record.
		CdbFeed.feed(183, vif("V3", request("10:21:30", 7, 138, "").replace("ClassId=\"16\"", "ClassId=\"1\"")));
		assertEquals("CLOSE", Host.record("CPDLC_VIF", "V3").getSafeString("STATUS_DIALOG"));
		assertTrue(BlackBoardUtility.getDataOpt("BB_VEHICLE_CPDLC_DOWNLINK", "V3").isEmpty());
	}

	private static List<String> ids(IRawDataArray route) {
		List<String> ids = new ArrayList<>();
		// Points keep their order in the array, so a list mismatch also catches reordering.
		route.forEach(point -> ids.add(point.getSafeString("VT_ID")));
		return ids;
	}

	/** A downlink VIF message of class 16 with the given message id and location. */
	private static String request(String time, int min, int id, String location) {
		return "<Package DirectionID=\"downlink\" timestamp=\"2024-05-02T" + time + "\" MIN=\"" + min
				+ "\" MRN=\"-1\"><NetMessage ClassId=\"16\" Id=\"" + id
				+ "\"><Data dataType=\"LocationDesignator\"><LocationDesignator>" + location
				+ "</LocationDesignator></Data></NetMessage></Package>";
	}

	/** Frame 179: order id, USI length, an ItemVehicle with the route given as (id, type) pairs. */
	private static byte[] vehicle(int orderId, String vid, Object... route) throws Exception {
		ItemVehicle item = new ItemVehicle();
		item.setVid(vid);
		ArrayList<RouteElement> elements = new ArrayList<>();
		// Arguments are read two at a time; an odd count or a non-Integer type throws before any
		// frame is built.
		for (int i = 0; i < route.length; i += 2) {
			RouteElement e = new RouteElement();
			e.setId((String) route[i]);
			// byteValue keeps only the low 8 bits of the type.
			e.setType(((Integer) route[i + 1]).byteValue());
			elements.add(e);
		}
		item.setRoute(elements);
		item.setNumElement(elements.size());
		byte[] usi = item.serialize();
		// Header is 4 bytes (short order id, short USI length): a 30-byte USI gives a 34-byte
		// frame.
		return ByteBuffer.allocate(4 + usi.length).order(ByteOrder.LITTLE_ENDIAN).putShort((short) orderId)
				.putShort((short) usi.length).put(usi).array();
	}

	/** Frame 183: one page, vid at 30, page count and number, XML length, XML at 44. */
	private static byte[] vif(String vid, String xml) {
		byte[] text = xml.getBytes();
		// The 14 bytes are the 8-byte vid plus three shorts; 30 plus 14 is the 44 in the javadoc.
		ByteBuffer b = ByteBuffer.allocate(14 + text.length).order(ByteOrder.LITTLE_ENDIAN);
		// copyOf pads a short vid with zeros and cuts a longer one to 8 bytes.
		b.put(Arrays.copyOf(vid.getBytes(), 8)).putShort((short) 1).putShort((short) 1)
				.putShort((short) text.length).put(text);
		return b.array();
	}
}
