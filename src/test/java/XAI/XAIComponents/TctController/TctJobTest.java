package XAI.XAIComponents.TctController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/**
 * Job 22: TCT alarm datagrams (ASTERIX records in the layout of the atlj stand-in), decoded and handled as the
 * receiver's loop does, on TCT or TCT_TENTATIVE keyed by conflict number.
 */
class TctJobTest {

	private static final int TSV = 0;
	private static final int PROBE_TSV = 4;

	@BeforeEach
	void setUp() {
		Host.reset();
	}

	@Test
	void alarmFrameIsPublishedAndEndOfConflictRemovesIt() throws Exception {
		receive(frame(2, TSV, 0, 1234, 100, 200, ""));
		IRawData alarm = Host.record("TCT", "1234");
		assertEquals("TSV", alarm.getSafeString("ALARM_TYPE"));
		assertEquals("A", alarm.getSafeString("URGENCY"));
		assertTrue(alarm.getSafeBoolean("IS_TCT_REAL"));

		receive(frame(17, TSV, 0, 1234, 100, 200, ""));
		assertTrue(BlackBoardUtility.getDataOpt("TCT", "1234").isEmpty());
	}

	@Test
	void probeAlarmIsTentativeAndColoursTheProbe() throws Exception {
		Host.put("BB_CALLSIGN_FLIGHT", "AZA1", "{'CALLSIGN':'AZA1','FLIGHT_NUM':'7'}");
		Host.put("FLIGHT_PROBE", "7_PROBE", "{'PROBE_ID':'7_PROBE'}");
		receive(frame(2, PROBE_TSV, 0, 5, 100, 200, "AZA1"));
		IRawData alarm = Host.record("TCT_TENTATIVE", "5");
		assertEquals("TSV", alarm.getSafeString("ALARM_TYPE"));
		assertTrue(alarm.getSafeBoolean("IS_TCT_TENTATIVE"));
		assertTrue(BlackBoardUtility.getDataOpt("TCT", "5").isEmpty());
		assertEquals("#FFA500", Host.record("FLIGHT_PROBE", "7_PROBE").getSafeString("COLOR_CONFLICT"));

		receive(frame(17, PROBE_TSV, 0, 5, 100, 200, ""));
		assertTrue(BlackBoardUtility.getDataOpt("TCT_TENTATIVE", "5").isEmpty());
	}

	@Test
	void framesWithoutAUsableAlarmStoreNothing() throws Exception {
		receive(frame(2, 7, 0, 6, 100, 200, ""));       // alarm type not listed
		receive(frame(2, TSV, 3, 6, 100, 200, ""));     // status 3: no conflict
		receive(frame(2, TSV, 0, 6, 100, -1, ""));      // no second track
		receive(frame(1, TSV, 0, 6, 100, 200, ""));     // alive
		assertTrue(BlackBoardUtility.getDataOpt("TCT", "6").isEmpty());
	}

	@Test
	void functionFilterWithdrawsTheAlarm() throws Exception {
		receive(frame(2, TSV, 0, 8, 100, 200, ""));
		Host.put("ENV_FUNCTIONFILTERNOTIFY", "NO_ID", "{'FUNCTIONFILTER_NOTIFY_LIST':[{'FUNCTIONFILTER_NOTIFY_FUNCTIONID':1,"
				+ "'FUNCTIONFILTER_NOTIFY_FUNCTIONNAME':'TSV','FUNCTIONFILTER_FUNCTIONGLOBAL_DISABLED':true}]}");
		receive(frame(2, TSV, 0, 8, 100, 200, ""));
		assertTrue(BlackBoardUtility.getDataOpt("TCT", "8").isEmpty());
	}

	@Test
	void templatePairsDecideWhetherARealAlarmStays() throws Exception {
		track("100", "T100");
		track("200", "T200");
		// tracks without flights: the alarm is kept, with the distances to the minimum-distance points
		receive(frame(2, TSV, 0, 9, 100, 200, ""));
		assertFalse(Host.record("TCT", "9").getSafeString("D_TO_MD1").isEmpty());

		Host.put("FLIGHT_EXTFLIGHT", "F1", "{'FLIGHT_NUM':'F1','STN':'100','TEMPLATE':2}");
		Host.put("FLIGHT_EXTFLIGHT", "F2", "{'FLIGHT_NUM':'F2','STN':'200','TEMPLATE':3}");
		receive(frame(2, TSV, 0, 9, 100, 200, ""));
		Host.record("TCT", "9");

		// an overflight (3) against an approach (1) is dropped
		Host.put("FLIGHT_EXTFLIGHT", "F1", "{'FLIGHT_NUM':'F1','STN':'100','TEMPLATE':1}");
		receive(frame(2, TSV, 0, 9, 100, 200, ""));
		assertTrue(BlackBoardUtility.getDataOpt("TCT", "9").isEmpty());
	}

	@Test
	void aLaterConflictOfTheSamePairLosesAgainstTheStoredOne() throws Exception {
		track("100", "T100");
		track("200", "T200");
		Host.put("FLIGHT_EXTFLIGHT", "F1", "{'FLIGHT_NUM':'F1','STN':'100','TEMPLATE':2}");
		Host.put("FLIGHT_EXTFLIGHT", "F2", "{'FLIGHT_NUM':'F2','STN':'200','TEMPLATE':2}");
		receive(frame(2, TSV, 0, 10, 100, 200, ""));
		Host.record("TCT", "10");
		// the same tracks in a vertical (urgency C) conflict: the stored A conflict wins
		receive(frame(2, 32, 0, 11, 100, 200, ""));
		assertTrue(BlackBoardUtility.getDataOpt("TCT", "11").isEmpty());
	}

	private static void track(String stn, String trackId) {
		Host.put("STN_TRKID", stn, "{'STN':'" + stn + "','TRACK_ID':'" + trackId + "'}");
		Host.put("TRACK", trackId, "{'TRACK_ID':'" + trackId + "','STN':'" + stn + "','LATITUDE':41.9,'LONGITUDE':12.3}");
	}

	/** Decodes the datagram and hands it on, as the receiver's loop does. */
	private static void receive(byte[] datagram) throws Exception {
		AlarmExternalAccessTct.getInstance().processAlarm(
				TctAtlAlarmDecoder.getInstance().decodeFrameAlarm(datagram, datagram.length));
	}

	/** One data block (CAT 4, u16 length) with one 272-byte record; only the fields used here are set. */
	private static byte[] frame(int messageType, int alarmType, int status, int conflict, int trk1, int trk2,
			String callsign1) {
		byte[] f = new byte[3 + 272];
		f[0] = 4;
		f[1] = (byte) (f.length >> 8);
		f[2] = (byte) f.length;
		f[3] = (byte) messageType;
		f[6] = (byte) alarmType;
		f[7] = (byte) status;
		f[9] = (byte) (conflict >> 8);
		f[10] = (byte) conflict;
		f[11] = (byte) (trk1 >> 8);
		f[12] = (byte) trk1;
		f[13] = (byte) (trk2 >> 8);
		f[14] = (byte) trk2;
		byte[] cs = callsign1.getBytes(StandardCharsets.US_ASCII);
		System.arraycopy(cs, 0, f, 3 + 40, cs.length);
		return f;
	}
}
