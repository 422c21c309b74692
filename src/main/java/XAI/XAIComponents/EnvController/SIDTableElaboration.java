/*
 * Turns a decoded SID/STAR table message into a nested blackboard record published as ENV_SID.
 * decodeMsg fills the single shared message object from the payload, marks it as received, and
 * then rebuilds the whole record from the current message on every call. The record holds
 * airportArray; each airport holds rnwArray, and each runway holds num_sid_starArray of name and
 * fix pairs. Entries with blank names are dropped at every level.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.SIDSTARTable_Msg;
import XAI.XAIData.env.SID_STAR_Airport;
import XAI.XAIData.env.SID_STAR_Runway;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.leonardo.infrastructure.Strings;

public class SIDTableElaboration
{
	/* Singleton management */
	private static final SIDTableElaboration instance = new SIDTableElaboration();
	
	public static SIDTableElaboration getInstance()
	{
		return instance;
	}
	
	/* CDB Message Management */
	private boolean msgReceived = false;
	/**
	 * Reused across messages: init overwrites its contents each time, and the test setter swaps it
	 * for another object.
	 */
	private SIDSTARTable_Msg msg = new SIDSTARTable_Msg();
	
	public void decodeMsg(CDBMessage cdbMessage) throws Exception
	{
		decodeMsgCDB(cdbMessage);
		if (!msgReceived) msgReceived = true;
		sendData();
	}
	
	private void sendData()
	{
		if (!msgReceived) return;
		IRawData ENV_SID = RawDataFactory.create();
		IRawDataArray airportArray = RawDataFactory.createArray();
		ENV_SID.put("airportArray", airportArray);
			
		// With no airport list the record is still published, holding an empty airportArray.
		if (msg.getAirports()!= null) 
		{
			for(SID_STAR_Airport airp :msg.getAirports())
			{
				if(!airp.getAirport_name().isEmpty())
				{
					IRawDataElement airportObject = RawDataFactory.createElem();
					airportArray.put(airportObject);
					airportObject.put("airport_name", airp.getAirport_name());
					
					IRawDataArray rwyArray = RawDataFactory.createArray();
					airportObject.put("rnwArray", rwyArray);
					
					for (SID_STAR_Runway rwy :airp.getRunway())
					{
						if (!Strings.isNullOrEmpty(rwy.getRunway_name()))
						{
							IRawDataElement rwyObject = RawDataFactory.createElem();
							rwyArray.put(rwyObject);
							rwyObject.put("runway_name",rwy.getRunway_name());
							IRawDataArray num_sidArray = RawDataFactory.createArray();
							rwyObject.put("num_sid_starArray", num_sidArray);
							
							// The loop is bounded by the count from the message, not by the item
							// array length, so the count must not exceed the array; e.g. count 3
							// with the second item nameless yields two entries.
							for(int i = 0; i < rwy.getNum_sid_star() ; i++)
							{
								if(!rwy.getSid_star_item()[i].getSid_star_name().isEmpty())
								{
									IRawDataElement sid_itemObject = RawDataFactory.createElem();
									num_sidArray.put(sid_itemObject);
									sid_itemObject.put("sid_star_name", rwy.getSid_star_item()[i].getSid_star_name());
									sid_itemObject.put("fix_name", rwy.getSid_star_item()[i].getFix_name());
								}
								
							}
						}
					}
				}
			}
		}
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_SID.name(), ENV_SID);
	}

	private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception
	{
		msg.init(cdbMessage.getPayload());
	}

	/* Test headless methods */
	public void setMsg_Test(SIDSTARTable_Msg msg)
	{
		// Replaces the message and marks it received without publishing; a later decodeMsg
		// re-initialises this same object from its payload.
		this.msg = msg;
		this.msgReceived = true;
	}
}
