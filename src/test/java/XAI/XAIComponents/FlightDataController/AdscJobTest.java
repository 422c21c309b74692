/*
 * Feeds one ADS-C report to the CDB as message 169 after a host reset and an operative CDB. It
 * then reads the FLIGHT_ADSC_REPORT record kept under NO_ID and checks callsign, order type,
 * contract, date, first position and gross mass against what report() wrote. report() lays the
 * payload out little-endian, field by field, and dateTime() writes both of its timestamps.
 */
package XAI.XAIComponents.FlightDataController;

import static org.junit.jupiter.api.Assertions.assertEquals;

import DormeMex.CdbFeed;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataElement;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/** Job 12: ADS-C reports (CDB 169). */
class AdscJobTest {

	@BeforeEach
	void setUp() {
		Host.reset();
		CdbFeed.operative();
	}

	@Test
	void adscReportJob() {
		CdbFeed.feed(169, report());
		IRawData report = Host.record("FLIGHT_ADSC_REPORT", "NO_ID");
		assertEquals("AZA123", report.getSafeString("CS"));
		assertEquals(11, report.getSafeInt("ORDTYPE"));
		assertEquals(77, report.getSafeLong("CONTRACT"));
		// dateTime() writes 2026, 12, 17, 10, 30, which reads back as a two-digit year, month and
		// day, then hours and minutes.
		assertEquals("261217 10:30", report.getSafeString("DATE"));
		IRawDataElement pos = (IRawDataElement) report.getSafeRawDataArray("CURRENT_POS").get(0);
		assertEquals(41.5, pos.getSafeDouble("LAT"), 1e-6);
		// -12 degrees 15 minutes gives -12.25, so the minutes take the sign of the degrees.
		assertEquals(-12.25, pos.getSafeDouble("LON"), 1e-6);
		assertEquals(9, report.getSafeLong("GROSS"));
	}

	/**
	 * Payload of 169: item count, data length, then an EPPR contract (order type 11): category, type, callsign,
	 * number, date, position (41 30 N, 12 15 W), accuracy, time, gross mass and no waypoints.
	 */
	private static byte[] report() {
		ByteBuffer b = ByteBuffer.allocate(200).order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) 1).putShort((short) 120).put((byte) 2).put((byte) 11).put("AZA123  ".getBytes()).putInt(77);
		dateTime(b);
		b.put((byte) 0).putShort((short) 41).putShort((short) 30).putShort((short) 0)
				.putShort((short) -12).putShort((short) 15).putShort((short) 0);
		b.put((byte) 1).put((byte) 0).putFloat(35000f);
		dateTime(b);
		b.put((byte) 3).put((byte) 1).put((byte) 2).put((byte) 10).put((byte) 30).put((byte) 5);
		b.putInt(9).putInt(0);
		return b.array();
	}

	private static void dateTime(ByteBuffer b) {
		b.putShort((short) 2026).put((byte) 12).put((byte) 17).put((byte) 10).put((byte) 30).put((byte) 0);
	}
}
