/*
 * Checks probe flights after the shared flight set-up. 170 publishes a live flight, and 188 a
 * probe stored as "<number>_PROBE" in FLIGHT_PROBE and FLIGHT_TRJ_PROBE. 190 removes a probe by a
 * callsign sent as field 1 of a message, 191 clears every probe, and 53 deletes a flight together
 * with its probe and probe orders. Each test begins with Host.reset() and
 * FlightJobTest.setUpFlights(), so the CDB is operative and air status 0 has been sent.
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
import com.gifork.blackboard.BlackBoardUtility;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/** Job 11: probe flights (CDB 188, 190, 191). */
class ProbeJobTest {

	@BeforeEach
	void setUp() {
		Host.reset();
		FlightJobTest.setUpFlights();
	}

	@Test
	void probeFlightJob() {
		CdbFeed.feed(170, payload(42, 0, usi(p1("AZA123"), p2())));
		CdbFeed.feed(188, payload(42, 0, usi(p1("AZA123"), p2())));
		assertTrue(Host.record("FLIGHT_PROBE", "42_PROBE").getSafeBoolean("IS_PROBE"));
		assertEquals(2, Host.record("FLIGHT_TRJ_PROBE", "42_PROBE").getSafeRawDataArray("TRJ_ARRAY").size());

		// The record number in the header is 0, so only the callsign ties this delete to probe 42.
		CdbFeed.feed(190, payload(0, 0, m(1, "AZA123")));
		assertTrue(BlackBoardUtility.getDataOpt("FLIGHT_PROBE", "42_PROBE").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("FLIGHT_TRJ_PROBE", "42_PROBE").isEmpty());

		CdbFeed.feed(188, payload(43, 0, usi(p1("DLH4"), p2())));
		// 191 carries no payload and still empties the board, taking probe 43 with it.
		CdbFeed.feed(191, new byte[0]);
		assertEquals(0, BlackBoardUtility.getSize("FLIGHT_PROBE"));
		CdbFeed.feed(53, new byte[] {42, 0, 0, 0});
	}

	@Test
	void probeAfterAFlightDeleteIsAProbeOfItsOwn() {
		CdbFeed.feed(170, payload(71, 0, usi(p1("AZA71", 16, b("DR")), p2())));
		CdbFeed.feed(53, new byte[] {71, 0, 0, 0});
		CdbFeed.feed(188, payload(72, 0, usi(p1("AZA72"), p2())));
		assertEquals("AZA72", Host.record("FLIGHT_PROBE", "72_PROBE").getSafeString("CALLSIGN"));
		// Flight 71 was deleted first, so probe 72 has no live flight and ISLIVE is false.
		assertFalse(Host.record("FLIGHT_PROBE", "72_PROBE").getSafeBoolean("ISLIVE"));
	}

	@Test
	void probesGoWithTheirFlightOrByCallsign() {
		CdbFeed.feed(170, payload(73, 0, usi(p1("AZA73"), p2())));
		CdbFeed.feed(188, payload(73, 0, usi(p1("AZA73"), p2())));
		// The order is put straight on the host, so the delete of flight 73 has to remove it as
		// well.
		Host.put("ORDER_PROBE", "73_PROBE", "{'ORDER_NAME':'DCT'}");
		CdbFeed.feed(53, new byte[] {73, 0, 0, 0});
		assertTrue(BlackBoardUtility.getDataOpt("FLIGHT_PROBE", "73_PROBE").isEmpty());
		assertTrue(BlackBoardUtility.getDataOpt("ORDER_PROBE", "73_PROBE").isEmpty());

		CdbFeed.feed(188, payload(74, 0, usi(p1("AZA74"), p2())));
		CdbFeed.feed(190, payload(0, 0, m(1, "AZA74")));
		assertTrue(BlackBoardUtility.getDataOpt("FLIGHT_PROBE", "74_PROBE").isEmpty());
	}
}
