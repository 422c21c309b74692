/*
 * Handles a map delete message by removing the matching entries from both the SNET_MAP_LIST and
 * APW_MAP blackboard data types. Each call re-initialises the one message object from the payload
 * and removes at once, with no received flag.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.SnetMapDelete_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.leonardo.infrastructure.Strings;

public class SnetMapDeleteElaboration
{
	/* Singleton management */
	private static class SingletonLoader
	{
		/**
		 * Held in a nested loader class, so the instance is created only on the first getInstance
		 * call.
		 */
		private static final SnetMapDeleteElaboration instance = new SnetMapDeleteElaboration();
	}
	public static SnetMapDeleteElaboration getInstance()
	{
		return SingletonLoader.instance;
	}
	private SnetMapDeleteElaboration() {}

	/* CDB Message Management */
	private final SnetMapDelete_Msg msg = new SnetMapDelete_Msg();

	public void decodeMsg(CDBMessage cdbMessage) throws Exception
	{
		decodeMsgCDB(cdbMessage);
		sendData();
	}
	
	private void sendData()
	{
		encodeMsgToBlackboard();
	}
	
	public static String getSnetMapBBid(String dbName, String keyId)
	{
		// E.g. database name MAPS and key 12 give the id MAPS_12.
		return Strings.concat(dbName, "_", keyId);
	}
	
	private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception
	{
		msg.init(cdbMessage.getPayload());
	}
	
	private void encodeMsgToBlackboard()
	{
		// Both parts are trimmed first, so padding in the message fields does not reach the id.
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.SNET_MAP_LIST.name(), getSnetMapBBid(this.msg.getDb_name().trim(), this.msg.getId_key().trim()));
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.APW_MAP.name(), getSnetMapBBid(this.msg.getDb_name().trim(), this.msg.getId_key().trim()));
	}
}
