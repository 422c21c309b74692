package XAI.XAIComponents.SnetController;

import XAI.XAIComponents.TctController.ExternalTctReceiver;
import XAI.XAIData.snet.SnetAlarmData;
import XAI.XAIData.snet.SnetDefaultValueConstants;
import XAI.XAIInterfaces.ISnetExternalAccess;

import atlj.hmi_asterix_decoder.CAtxDecodedData;
import atlj.hmi_asterix_decoder.TCAalarm;

import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;

import java.io.IOException;
import java.util.Vector;

/**
 * Singleton that receives SNET alarm datagrams on a multicast group, decodes them and publishes
 * them on the blackboard. All state is static, so every caller shares the same thread and run
 * flag. The twin of AlarmExternalAccessTct.
 */
public class AlarmExternalAccess extends ExternalTctReceiver implements ISnetExternalAccess {
	
	private static final ILogger logger = LoggerFactory.CreateLogger(AlarmExternalAccess.class);

	private AlarmExternalAccess() {
	}

	private static AlarmExternalAccess instance = null;
	private static Thread alarmMng = null;
	private static boolean ihavetorun = false;
	private static final int port = ConfigurationFile.getIntegerProperties("SNET_PORT", 0);
	private static final String addr = ConfigurationFile.getProperties("SNET_ADDR", "");

	@Override
	public void init(int ownWorld){
		// Each world listens on its own port, offset from the configured one. For example, a
		// configured port of 5000 and world 2 gives 5002.
		boolean opened = onCreation(addr, port + ownWorld);
		if (!opened)
			logger.logError("init()", Strings.concat("SNET socket not opened on ", addr, ":", String.valueOf(port + ownWorld)));
		// The thread is created only once. Later init calls keep it, and its loop reads from
		// whatever socket this receiver holds at that moment.
		if (alarmMng == null) {
			alarmMng = new Thread("SNET_MNG") {
				@Override
				public void run() {
					receiveLoopSnet();
					}
			};
		}
		// Sets the run flag again, because destroyInstance clears it during reloadSocket, only when
		// the socket opened, so that startReceiving starts no receive loop on a closed socket.
		AlarmExternalAccess.setToRun(opened);
	}

	/**
	 * Use init(ownWorld)... or check and call onCreation.
	 * @return an instance of AlarmExternalAccess.
	 */
	public synchronized static ISnetExternalAccess getInstance() {
		if (instance == null) {
			instance = new AlarmExternalAccess();
			AlarmExternalAccess.setToRun(true);
		}
		return (instance);
	}

	/**
	 * Use getInstance() and call init(ownWorld) first!
	 */
	@Override
	public void startReceiving() {
		// init must run first, since alarmMng is null until then. The isAlive check stops a second
		// start of a thread that is already running.
		if (ihavetorun && !alarmMng.isAlive())	snetReceiveManager();
	}

	private static void snetReceiveManager() {
		alarmMng.start();
	}
	void receiveLoopSnet() {
		Vector<CAtxDecodedData> hmiData;
		// The loop never exits and ignores ihavetorun. Any failure in receiving or decoding is
		// logged, and the loop moves on to the next datagram.
		while (true) {
			try {
				onReceive();
				// Only getLength bytes are decoded, so bytes left in the shared buffer by an
				// earlier, longer datagram are ignored.
				hmiData = SnetAtlAlarmDecoder.getInstance().decodeFrameAlarm(getBuffer(), getPacket().getLength());
				processAlarm(hmiData);
			} catch (Exception e) {
				logger.logError("", Strings.concat("Error in Process Snet alarm: ", e.getMessage()));
			}
		}
	}

	@Override
	public boolean processAlarm(Vector<CAtxDecodedData> HMIData) {
		  final String loggerCaller = "processAlarm()";
		  for ( CAtxDecodedData data : HMIData) {
		    // Uses an exact class match, so subclasses of TCAalarm are skipped.
		    if (data.getClass().equals(TCAalarm.class)) {
		      TCAalarm alarm_tca = new TCAalarm((TCAalarm)data);
				if (alarm_tca.getMessageType()!=1)
				{
					try {
						processSnetAlarm(alarm_tca);
					}	catch (IOException e) {
						logger.logDebug(loggerCaller, Strings.concat("Error in Process Snet alarm: ", e.getMessage()));
					}
				}
		    }
		  }
		  // Always returns true, even when some alarms failed.
		  return(true);
	}

	private static void processSnetAlarm(TCAalarm alarm_tca) throws IOException {
		SnetAlarmData data = new SnetAlarmData(alarm_tca);
		// Message type 17 ends the conflict and removes the alarm; any other type sends it.
		if (alarm_tca.getMessageType() == SnetDefaultValueConstants.DELETE_ALARM_MSG_ID) {
			data.setSendStatus(SnetAlarmData.SendStatus.TO_DELETE);
		} else {
			data.setSendStatus(SnetAlarmData.SendStatus.TO_UPDATE);
		}
		SnetAtlAlarmDecoder.prepareAndSendAlarm(data);
	}

	/**
	 * Allows to call receiveLoopSnet() from a thread.
	 */
	@Override
	public Thread getAlarmMng() {
		return alarmMng;
	}

	/**
	 * Allows to call receiveLoopSnet() from a thread.
	 */
	@Override
	public void setAlarmMng(Thread p_alarmMng) {
		alarmMng = p_alarmMng;
	}

	/**
	 * Allows to execute the loop for receiving raw data.
	 * @param bool true to enable receiving
	 */
	public static void setToRun(boolean bool) {
		ihavetorun = bool;
	}

	public synchronized static void destroyInstance() {
		// Only clears the run flag. The instance, the thread and the socket are kept.
		AlarmExternalAccess.setToRun(false);
	}

	@Override
	public void reloadSocket(int world) {
		// The socket is reloaded only when both port and address are configured. Otherwise the
		// current socket stays as it is.
		if ( port != 0 && !addr.isEmpty() ) {
			AlarmExternalAccess.destroyInstance();
			// Closing the socket makes a receive blocked in the running loop throw. That error is
			// logged, and the next onReceive uses the socket that init opens.
			closeSocket();
			this.init(world);
			this.startReceiving();
		}
	}

}
