package XAI.XAIComponents.ScaController;

import XAI.XAIData.sca.ScaData;
import XAI.XAIData.sca.ScaMessage;

import applicationLIS.BlackBoardConstants_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Generics;
import com.leonardo.infrastructure.log.ILogger;

import java.util.Optional;

/**
 * Drains MessageQueue, decodes each message with its alarms and publishes them to the blackboard.
 */
public class ScaElaboration extends Thread{

	private static final ILogger logger = LoggerFactory.CreateLogger(ScaElaboration.class);

	private static ScaElaboration instance  = null;
	/**
	 * Runways are matched by exact name against the entries of this list, separated by commas or
	 * semicolons; blanks around an entry are ignored. With the default empty list no runway alarms
	 * are published, because empty names are excluded.
	 */
	private static final String scaListRwy = ConfigurationFile.getProperties("SCA_RWY_LIST", "");
	
	public static ScaElaboration getInstance() {
		
		if(instance==null) {
			
			instance = new ScaElaboration();
		}

		return instance ;
	}
	
	@Override
	public void run() {
		
		// Main processing cycle
		Thread.currentThread().setName(this.getClass().getSimpleName());
		// One message is taken per 100 ms pass, so at most about 10 messages a second are
		// processed; an interrupt is logged and ends the loop.
		while (true) {


			byte [] data = MessageQueue.getInstance().getMsg();
			if (data!=null){


				ScaMessage msgObject = DecodeMessage.decodeMsg(data,true);
				EncodeMsgToBCV(msgObject);

			}

			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				logger.logError("Error: ", e);
				Thread.currentThread().interrupt();
				return;
			}
		}


	}
	
	private static void EncodeMsgToBCV(ScaMessage message) {
		
		// The header count equals the number of decoded alarms, since decodeMsg adds one per
		// count; 29FD messages carry none.
		for(int i=0 ;i <message.getHeader().getByAlarmNum();i++) {

			ScaData scaData = new ScaData(message.getAlarms().get(i));
			// Statuses other than 0 to 3 are ignored.
			switch(message.getAlarms().get(i).getByConflictStatus()) {

			case 0:
			case 1:
			case 2:
			case 3:
				IRawData serialized = scaData.serialize();
				if (Generics.isOneOf(serialized.getOperation(), Operation.INSERT, Operation.UPDATE)) {
					BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.SCA.name(), serialized);

					String rwy = serialized.getSafeString("AREA_ID");
					if (!rwy.isEmpty() && isConfiguredRwy(rwy)) {
						prepareConflict(rwy, serialized.getSafeInt("ALARM_STATUS"), serialized.getSafeString("CONFLICT_NUMBER"));

						BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.RWY_ALARM.name(), serialized);
					}

				} else {

					// Withdrawal removes the SCA entry, publishes status -1 for the runway that
					// held the conflict, then drops the RWY_ALARM and acknowledgement entries.
					BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.SCA.name(), serialized.getSafeString("CONFLICT_NUMBER"));
					Optional<IRawData> scarwyAlm = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.RWY_ALARM.name(), serialized.getSafeString("CONFLICT_NUMBER"));
						if (scarwyAlm.isPresent()) {

							String rwy = scarwyAlm.get().getSafeString("AREA_ID");
							prepareConflict(rwy, -1, serialized.getSafeString("CONFLICT_NUMBER"));

							BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.RWY_ALARM.name(), serialized.getSafeString("CONFLICT_NUMBER"));
						}
					BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.BB_SCA_ACK.name(), String.valueOf(scaData.getScaMsgData().getByConflictNumber()));
				}	
				break;

			}
		}
	}
	
	/**
	 * This method publishes the runway alarm state of a conflict.
	 * 
	 * -1 marks a removed conflict
	 * 
	 * @param namRwy
	 * @param alarmStatus
	 * @param cnumber
	 */
	private static void prepareConflict(String namRwy, int alarmStatus, String cnumber) {

		IRawData json = RawDataFactory.create();
		json.put("RWY_NAME",namRwy);
		json.put("ALARM_STATUS",alarmStatus);
		json.put("CONFLICT_NUMBER", cnumber);
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.RWY_ALARM.name(), json);	
	}

	/**
	 * True when the runway name equals one entry of SCA_RWY_LIST.
	 */
	private static boolean isConfiguredRwy(String rwy) {
		for (String name : scaListRwy.split("[,;]")) {
			if (name.trim().equals(rwy)) {
				return true;
			}
		}
		return false;
	}
}
