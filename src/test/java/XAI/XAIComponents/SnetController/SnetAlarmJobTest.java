/*
 * Builds alarm records byte by byte and passes each one through the decoder and the alarm
 * processing in the calling thread, then checks the SNET board. In these tests message types 7 and
 * 4 publish an alarm, 17 removes it and 1 is skipped. Records seeded with Host.put change whether
 * an alarm stays and whether it sounds: function filters, the own ATSU, flight templates and
 * acknowledgements. setUp resets the host, so each test starts from empty boards.
 */
package XAI.XAIComponents.SnetController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/**
 * Job 21: SNET alarm datagrams (ASTERIX records in the layout of the atlj stand-in), decoded and handled as the
 * receiver's loop does, on the SNET board keyed by conflict number.
 */
class SnetAlarmJobTest {

	/**
	 * These are values of the alarm type byte, f[6]. Filters and template rules treat the two
	 * types differently.
	 */
	private static final int STCA = 0;
	private static final int MSAW = 1;

	@BeforeEach
	void setUp() {
		Host.reset();
	}

	@Test
	void alarmFrameIsPublishedAndEndOfConflictRemovesIt() throws Exception {
		receive(frame(7, STCA, 0, 42, 305, 12));
		IRawData alarm = Host.record("SNET", "42");
		assertEquals(305, alarm.getSafeInt("STN1"));
		assertEquals(12, alarm.getSafeInt("STN2"));
		assertEquals("STCA", alarm.getSafeString("ALARM_TYPE_STRING"));
		assertTrue(alarm.getSafeBoolean("IS_SOUND_SNET"));

		// Message type 17 for the same conflict removes the record even though the tracks are
		// unchanged.
		receive(frame(17, STCA, 0, 42, 305, 12));
		assertTrue(BlackBoardUtility.getDataOpt("SNET", "42").isEmpty());
	}

	@Test
	void aliveFramesAreSkipped() throws Exception {
		receive(frame(1, STCA, 0, 43, 1, 2));
		assertTrue(BlackBoardUtility.getDataOpt("SNET", "43").isEmpty());
	}

	@Test
	void functionFilterAndStandbyWithdrawTheAlarm() throws Exception {
		receive(frame(7, STCA, 0, 44, 1, 2));
		// The filter name 'STCA ' carries a trailing space and still matches. A local disable
		// withdraws the stored alarm 44 on its next frame.
		Host.put("ENV_FUNCTIONFILTERNOTIFY", "NO_ID", "{'FUNCTIONFILTER_NOTIFY_LIST':[{'FUNCTIONFILTER_NOTIFY_FUNCTIONID':1,"
				+ "'FUNCTIONFILTER_NOTIFY_FUNCTIONNAME':'STCA ','FUNCTIONFILTER_FUNCTIONLOCAL_DISABLED':true}]}");
		receive(frame(7, STCA, 0, 44, 1, 2));
		assertTrue(BlackBoardUtility.getDataOpt("SNET", "44").isEmpty());
		// MSAW is not filtered
		receive(frame(4, MSAW, 0, 45, 1, 2));
		Host.record("SNET", "45");

		// A standby own ATSU withdraws even MSAW, which the function filter left alone.
		Host.put("ENV_OWN", "NO_ID", "{'MY_ATSU':'SBY'}");
		receive(frame(4, MSAW, 0, 45, 1, 2));
		assertTrue(BlackBoardUtility.getDataOpt("SNET", "45").isEmpty());
	}

	@Test
	void flightsOnTheTctTemplateSuppressTheAlarm() throws Exception {
		// F1 sits on track 20 with template 3 and F2 on track 10 with template 1. The alarms below
		// use tracks 10 and 20.
		Host.put("FLIGHT_EXTFLIGHT", "F1", "{'FLIGHT_NUM':'F1','STN':'20','TEMPLATE':3}");
		Host.put("FLIGHT_EXTFLIGHT", "F2", "{'FLIGHT_NUM':'F2','STN':'10','TEMPLATE':1}");
		// STCA needs both flights on template 3
		receive(frame(7, STCA, 0, 46, 10, 20));
		Host.record("SNET", "46");
		// any other type looks at the flight of the larger track number only
		receive(frame(4, MSAW, 0, 47, 10, 20));
		// Track 20 is the larger one and belongs to F1 on template 3, so MSAW 47 is suppressed.
		assertTrue(BlackBoardUtility.getDataOpt("SNET", "47").isEmpty());

		Host.put("FLIGHT_EXTFLIGHT", "F2", "{'FLIGHT_NUM':'F2','STN':'10','TEMPLATE':3}");
		receive(frame(7, STCA, 0, 46, 10, 20));
		assertTrue(BlackBoardUtility.getDataOpt("SNET", "46").isEmpty());
	}

	@Test
	void acknowledgedAlarmIsSilentUntilItsUrgencyChanges() throws Exception {
		receive(frame(7, STCA, 0, 48, 1, 2));
		Host.put("BB_SNET_ALARM_ACK", "48", "{}");
		receive(frame(7, STCA, 0, 48, 1, 2));
		assertFalse(Host.record("SNET", "48").getSafeBoolean("IS_SOUND_SNET"));

		// Urgency 2 differs from the acknowledged 0. The acknowledgement is deleted and the alarm
		// sounds again as PRE.
		receive(frame(7, STCA, 2, 48, 1, 2));
		assertTrue(BlackBoardUtility.getDataOpt("BB_SNET_ALARM_ACK", "48").isEmpty());
		IRawData alarm = Host.record("SNET", "48");
		assertTrue(alarm.getSafeBoolean("IS_SOUND_SNET"));
		assertEquals("PRE", alarm.getSafeString("ALARM_URGENCY"));

		// A global buzz disable for STCA keeps the alarm on SNET but silences it.
		Host.put("ENV_FUNCTIONFILTERNOTIFY", "NO_ID", "{'FUNCTIONFILTER_NOTIFY_LIST':["
				+ "{'FUNCTIONFILTER_NOTIFY_FUNCTIONNAME':'STCA','FUNCTIONFILTER_BUZZGLOBAL_DISABLED':true}]}");
		receive(frame(7, STCA, 2, 48, 1, 2));
		assertFalse(Host.record("SNET", "48").getSafeBoolean("IS_SOUND_SNET"));
	}

	/** Decodes the datagram and hands it on, as the receiver's loop does. */
	private static void receive(byte[] datagram) throws Exception {
		AlarmExternalAccess.getInstance().processAlarm(
				SnetAtlAlarmDecoder.getInstance().decodeFrameAlarm(datagram, datagram.length));
	}

	/** One data block (CAT 4, u16 length) with one 272-byte record; only the fields used here are set. */
	private static byte[] frame(int messageType, int alarmType, int urgency, int conflict, int trk1, int trk2) {
		// The frame is 275 bytes: a 3-byte block header, then the record from byte 3. The
		// big-endian length 275 gives f[1] = 1 and f[2] = 19. Conflict and tracks are big-endian
		// too, so track 305 becomes bytes 1 and 49; unset bytes stay zero.
		byte[] f = new byte[3 + 272];
		f[0] = 4;
		f[1] = (byte) (f.length >> 8);
		f[2] = (byte) f.length;
		f[3] = (byte) messageType;
		f[6] = (byte) alarmType;
		f[8] = (byte) urgency;
		f[9] = (byte) (conflict >> 8);
		f[10] = (byte) conflict;
		f[11] = (byte) (trk1 >> 8);
		f[12] = (byte) trk1;
		f[13] = (byte) (trk2 >> 8);
		f[14] = (byte) trk2;
		return f;
	}
}
