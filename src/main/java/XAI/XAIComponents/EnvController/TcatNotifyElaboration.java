/*
 * Keeps TCAT text messages on the blackboard, keyed by their sequence id, and refreshes the
 * related flight when one changes. decodeMsg picks the action from oper: 1 builds and adds a
 * record, 2 removes the record and its acknowledgement, and any other value does nothing. The
 * built record gathers the message fields, the ENV_TIME date, whether a BB_TCAT_ACK entry exists
 * for the same sequence id, and the flight number found through BB_CALLSIGN_FLIGHT. The forced
 * FLIGHT_EXTFLIGHT update is keyed by that flight number.
 */
package XAI.XAIComponents.EnvController;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.blackboard.ManagerBlackboard;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Optional;

import usi.TCATMessage;

public class TcatNotifyElaboration
{

	public static TcatNotifyElaboration getInstance()
	{
		return instance;
	}
	
	
	/*Instance*/
	private static final TcatNotifyElaboration 	instance= new TcatNotifyElaboration();
	
	/* CDB Message Management 
	 * @throws Exception */
	public void decodeMsg(TCATMessage tcatMessage, short oper) throws Exception
	{
		
	    switch(oper) {
	    case 1:
	    	encodeInsertTcatMsgToBlackboard(tcatMessage);
	        break;
	    case 2:
	    	removeTcatMsgToBlackboard(tcatMessage);
	        break;
	    default:
	        break;
	    }
	}

	
	private void encodeInsertTcatMsgToBlackboard(TCATMessage tcatMessage)
	{
		IRawData message = encodeToRawData(tcatMessage);
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.TCAT_MESSAGE.name(), message);
		// FLIGHT_NUM is read back from the built record, so no forced update happens when the
		// callsign lookup found no flight.
		String flightId=message.getSafeString("FLIGHT_NUM");
		if (flightId != null && !flightId.isEmpty())
		{
			ManagerBlackboard.forcedUpdate(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), flightId);
		}
	}
	
	private static void removeTcatMsgToBlackboard(TCATMessage tcatMessage) 
	{
		String seqId = String.valueOf(tcatMessage.getSequenceId());
		String flightId = "";
		
		// The old record is read before removal because it is the only source of the flight number
		// to refresh.
		Optional<IRawData> tcatOld = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.TCAT_MESSAGE.name(), seqId);
		if (tcatOld.isPresent() )
		{
			flightId = tcatOld.get().getSafeString("FLIGHT_NUM");
		}
		
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.TCAT_MESSAGE.name(), seqId);
		// The acknowledgement keyed by the same sequence id is dropped too, so a reused sequence
		// id starts unacknowledged.
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.BB_TCAT_ACK.name(), seqId);
		if (flightId != null && !flightId.isEmpty())
		{
			ManagerBlackboard.forcedUpdate(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), flightId);
		}
		
	}

	public IRawData encodeToRawData(TCATMessage tcatMessage )
	{
		IRawData json = RawDataFactory.create();

		// get data
		String seqId = String.valueOf(tcatMessage.getSequenceId());
		String timeStamp = tcatMessage.getTimeStamp().trim();
		String targetSector= tcatMessage.getTargetSector().trim(); 
		String targetFlight= tcatMessage.getTargetFlight().trim(); 
		String textMessage= tcatMessage.getTextMessage().trim();
		
		
		//date 
		Optional<IRawData> envTime = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_TIME.name(), "NO_ID");
		 String date="";
		 if (envTime.isPresent())
		 {
				 date = envTime.get().getSafeString("DATE");
		 }

		json.put("TGT_SECTOR", targetSector);
		json.put("TGT_FLIGHT", targetFlight);
		json.put("TIME_RX", timeStamp);
		json.put("TIME_STAMP", geTimeStamp(date, timeStamp));
		json.put("TEXT_MESSAGE", textMessage);
		json.put("SEQ_ID", seqId);
		
		//check ack 
		String ACK_TCAT="false";
		// The record id is the sequence id, the same key used by removal and by the
		// acknowledgement lookup.
		json.setId(seqId);
		Optional<IRawData> tcatAck = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_TCAT_ACK.name(), seqId);
		if (tcatAck.isPresent() )
		{
			ACK_TCAT="true";
		}
		json.put("ACK_TCAT",ACK_TCAT );
		
		String flightNum = "";
		
		if (!targetFlight.isEmpty()) {
			Optional<IRawData> flight = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_CALLSIGN_FLIGHT.name(), targetFlight);
			if (flight.isPresent())
				flightNum = flight.get().getSafeString("FLIGHT_NUM");
		}
		json.put("FLIGHT_NUM", flightNum);
		return json;
	}


	
	public static String geTimeStamp(String date, String time)
	{
		String dataTimeList = "";

		// Either part empty, as when ENV_TIME is absent, yields an empty string. Otherwise the
		// date is parsed as MM/dd/yy, where the two-digit year falls in 2000 to 2099, and the time
		// as HHmmss from its first six characters; e.g. time 142530 gives 14:25:30 after the
		// formatted yyyy/MM/dd date.
		if (!date.isEmpty() && !time.isEmpty())
		{
			DateTimeFormatter formatterData = DateTimeFormatter.ofPattern("MM/dd/yy");
			LocalDateTime dateTime = LocalDateTime.of(LocalDate.parse(date, formatterData).getYear(),
					LocalDate.parse(date, formatterData).getMonth(),
					LocalDate.parse(date, formatterData).getDayOfMonth(), Integer.parseInt(time.substring(0, 2)),
					Integer.parseInt(time.substring(2, 4)), Integer.parseInt(time.substring(4, 6)));

			DateTimeFormatter formatterOutput = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

			dataTimeList = dateTime.format(formatterOutput);
		}

		return dataTimeList;
	}


	
}
