package XAI.XAIComponents.TctController;

import XAI.XAIData.tct.TctAlarmData;
import XAI.XAIInterfaces.ITctExternalAccess;

import atlj.hmi_asterix_decoder.CAtxDecodedData;
import atlj.hmi_asterix_decoder.TCTalarm;

import com.gifork.auxiliary.Capabilities;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;

import java.io.IOException;
import java.util.Vector;

/**
 * Singleton that receives TCT alarm datagrams on a multicast group, decodes them and publishes
 * them on the blackboard. All state is static, so every caller shares the same thread and run
 * flag.
 */
public class AlarmExternalAccessTct extends ExternalTctReceiver implements ITctExternalAccess {
	
	private static final ILogger logger = LoggerFactory.CreateLogger(AlarmExternalAccessTct.class);

	private AlarmExternalAccessTct() {
	}

	private static AlarmExternalAccessTct instance = null;
	private static Thread alarmMng = null;
	private static boolean ihavetorun = false;
	private static final int port = ConfigurationFile.getTctPort();
	private static final String addr = ConfigurationFile.getTctAddr();

	@Override
	public void init(int ownWorld){
		// Each world listens on its own port, offset from the configured one. For example, a
		// configured port of 5000 and world 2 gives 5002.
		boolean opened = onCreation(addr, port + ownWorld);
		if (!opened)
			logger.logError("init()", Strings.concat("TCT socket not opened on ", addr, ":", String.valueOf(port + ownWorld)));
		// The thread is created only once. Later init calls keep it, and its loop reads from
		// whatever socket this receiver holds at that moment.
		if (alarmMng == null) {
			alarmMng = new Thread("TCT_MNG") {
				@Override
				public void run() {
					receiveLoopMrtTct();
					}
			};
		}
		// Sets the run flag again, because destroyInstance clears it during reloadSocket, only when
		// the socket opened, so that startReceiving starts no receive loop on a closed socket.
		AlarmExternalAccessTct.setToRun(opened);
	}

	/**
	 * Use init(ownWorld)... or check and call onCreation.
	 * @return an instance of AlarmExternalAccess.
	 */
	public synchronized static ITctExternalAccess getInstance() {
		if (instance == null) {
			instance = new AlarmExternalAccessTct();
			AlarmExternalAccessTct.setToRun(true);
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
		if (ihavetorun && !alarmMng.isAlive())	tcaReceiveManager();
	}

	private static void tcaReceiveManager() {
		alarmMng.start();
	}
	void receiveLoopMrtTct() {
		Vector<CAtxDecodedData> hmiData;
		// The loop never exits and ignores ihavetorun. Any failure in receiving, recording or
		// decoding is logged, and the loop moves on to the next datagram.
		while (true) {
			try {
				onReceive();
				// save tct message if recording enabled 
				Capabilities.getRecorders().forEach(r -> r.messageInTCT(getBuffer(), getPacket().getLength()));
				// Only getLength bytes are decoded, so bytes left in the shared buffer by an
				// earlier, longer datagram are ignored.
				hmiData = TctAtlAlarmDecoder.getInstance().decodeFrameAlarm(getBuffer(), getPacket().getLength());
				processAlarm(hmiData);
			} catch (Exception e) {
				logger.logError("", Strings.concat("Error in Process Tct alarm: ", e.getMessage()));
			}
		}
	}

	@Override
	public boolean processAlarm(Vector<CAtxDecodedData> HMIData) {
		  final String loggerCaller = "processAlarm()";
		  for ( CAtxDecodedData data : HMIData) {
		    // Uses an exact class match, so subclasses of TCTalarm are skipped.
		    if (data.getClass().equals(TCTalarm.class)) {
		      TCTalarm alarm_tct = new TCTalarm((TCTalarm)data);
				if (alarm_tct.getMessageType()!=1)
				{
					try {
						processTctAlarm(alarm_tct);
					}	catch (IOException e) {
						logger.logDebug(loggerCaller, Strings.concat("Error in Process Tct alarm: ", e.getMessage()));
					}
				}
		    }
		  }
		  // Always returns true, even when some alarms failed.
		  return(true);
	}

	private static void processTctAlarm(TCTalarm alarm_tct) throws IOException {
		TctAlarmData data = new TctAlarmData(alarm_tct);
		TctAtlAlarmDecoder.prepareAndSendTctAlarm(data);
	}

	/**
	 * Allows to call receiveLoopMrt() from a thread.
	 */
	@Override
	public Thread getAlarmMng() {
		return alarmMng;
	}

	/**
	 * Allows to call receiveLoopMrt() from a thread.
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
		AlarmExternalAccessTct.setToRun(false);
	}

	@Override
	public void reloadSocket(int world) {
		// The socket is reloaded only when both port and address are configured. Otherwise the
		// current socket stays as it is.
		if ( port != 0 && !addr.isEmpty() ) {
			AlarmExternalAccessTct.destroyInstance();
			// Closing the socket makes a receive blocked in the running loop throw. That error is
			// logged, and the next onReceive uses the socket that init opens.
			closeSocket();
			this.init(world);
			this.startReceiving();
		}
	}

}
