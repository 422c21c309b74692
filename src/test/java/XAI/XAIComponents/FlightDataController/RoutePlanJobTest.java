/*
 * Tests ground flights. Set-up sends air status 0 through setUpFlights() and initialises
 * XAIEnvMain. It then makes the own position a tower with responsibility list GND and position 7,
 * and sends 121 with status 1; the @AfterEach hook sends status 0 again. departure() builds a USI
 * with a ground route and landing data, and nextOrder() feeds one 170 and reads NEXTORDER back
 * from the flight under its record number.
 */
package XAI.XAIComponents.FlightDataController;

import static XAI.XAIComponents.FlightDataController.FlightJobTest.b;
import static XAI.XAIComponents.FlightDataController.FlightJobTest.m;
import static XAI.XAIComponents.FlightDataController.FlightJobTest.p1;
import static XAI.XAIComponents.FlightDataController.FlightJobTest.p2;
import static XAI.XAIComponents.FlightDataController.FlightJobTest.payload;
import static XAI.XAIComponents.FlightDataController.FlightJobTest.usi;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DormeMex.CdbFeed;
import application.XAIEnvMain;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/** Job 13: runway-planning lists of ground flights (CDB 170 after 121 GROUND), over the ground database. */
class RoutePlanJobTest {

	@BeforeEach
	void setUp() {
		Host.reset();
		FlightJobTest.setUpFlights();
		XAIEnvMain.initAll();
		Host.put("ENV_OWN", "NO_ID", "{'FAMILY_TYPE':'TWR','MY_RESPLIST':'GND','OWNP':7}");
		CdbFeed.feed(121, new byte[] {1});
	}

	@AfterEach
	void backInTheAir() {
		CdbFeed.feed(121, new byte[] {0});
	}

	@Test
	void groundDepartureJob() {
		CdbFeed.feed(170, payload(50, 0, departure("12", "VV")));
		IRawData flight = Host.record("FLIGHT_EXTFLIGHT", "50");
		assertTrue(flight.getSafeBoolean("ISGROUND"));
		assertTrue(flight.getSafeBoolean("ISACT"));
		assertEquals("SCA", flight.getSafeString("NEXTORDER"));
		// Four route items give six points, because each item between the first and the last
		// appears twice (see the id list checked below).
		assertEquals(6, flight.getSafeInt("GT_POINT_NUM"));
	}

	@Test
	void listsAndNextOrders() {
		assertEquals("PBC", nextOrder(81, departure("11", "VV")));
		// With own info changed to list CDC and position 8, a flight at bay 12 in state VT gets
		// DCL and is flagged ISPND.
		Host.put("ENV_OWN", "NO_ID", "{'FAMILY_TYPE':'TWR','MY_RESPLIST':'CDC','OWNP':8}");
		assertEquals("DCL", nextOrder(82, departure("12", "VT")));
		assertTrue(Host.record("FLIGHT_EXTFLIGHT", "82").getSafeBoolean("ISPND"));
	}

	@Test
	void groundRoutePointsFollowTheRouteOrder() {
		CdbFeed.feed(170, payload(83, 0, departure("12", "VV")));
		IRawDataArray points = Host.record("FLIGHT_EXTFLIGHT", "83").getSafeRawDataArray("GT_POINT");
		String ids = "";
		for (Object point : points)
			ids += ((IRawDataElement) point).getSafeString("GT_ID") + " ";
		assertEquals("PB12 L01 L01 S01 S01 HP07 ", ids);
		IRawDataElement last = (IRawDataElement) points.get(4);
		// GT_X is kept as a string, hence the parse; index 4 is the second S01 point.
		assertEquals(12.2232, Double.parseDouble(last.getSafeString("GT_X")), 0.0001);
	}

	@Test
	void airStatusKeepsFlightsOffTheGroundLists() {
		// Status 0 keeps the flight off the ground lists, so there is no NEXTORDER; after status 2
		// the same record 84 gets one.
		CdbFeed.feed(121, new byte[] {0});
		CdbFeed.feed(170, payload(84, 0, departure("12", "VV")));
		assertFalse(Host.record("FLIGHT_EXTFLIGHT", "84").has("NEXTORDER"));
		CdbFeed.feed(121, new byte[] {2});
		CdbFeed.feed(170, payload(84, 0, departure("12", "VV")));
		assertTrue(Host.record("FLIGHT_EXTFLIGHT", "84").has("NEXTORDER"));
	}

	private static String nextOrder(int recNum, byte[] usi) {
		CdbFeed.feed(170, payload(recNum, 0, usi));
		return Host.record("FLIGHT_EXTFLIGHT", String.valueOf(recNum)).getSafeString("NEXTORDER");
	}

	/** An outbound flight in state ffs at parking bay pkb, asked for by ground position 7, route bay - A - A - HP07. */
	static byte[] departure(String pkb, String ffs) {
		// Field 1 is 4, the number of route items that follow; field 3 repeats the id of the last
		// item, HP07.
		byte[] gr = m(1, 4, 2, route("PB" + pkb, 5, "GND"), 2, route("L01", 1, "GND"), 2, route("S01", 0, "GND"),
				2, route("HP07", 2, "TWR"), 3, "HP07");
		byte[] land = m(4, 1, 5, 7, 6, 7, 9, b(pkb));
		// Overrides P1 field 16 with the state and sets field 17 to 2, zeroes P2 fields 76 and 77,
		// and appends the route as USI field 1 and the landing data as field 2.
		return usi(p1("AZA123", 16, b(ffs), 17, 2), p2(76, 0, 77, 0), 1, gr, 2, land);
	}

	private static byte[] route(String id, int type, String sector) {
		return m(2, 0, 4, id, 6, 0, 7, sector, 9, type);
	}
}
