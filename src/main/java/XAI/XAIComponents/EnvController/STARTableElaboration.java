/*
 * Builds the STAR table record from the same SID/STAR message type used for SIDs and publishes it
 * as ENV_STAR. decodeMsg fills the shared message from the payload, sets the received flag and
 * calls sendData. sendData walks the airports, their runways and the first getNum_sid_star
 * procedure items of each runway. Airports with empty names, runways with null or empty names and
 * items with empty names are skipped, so an airport can appear with an empty rnwArray.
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

public class STARTableElaboration
{
	/* Singleton management */
	private static final STARTableElaboration instance = new STARTableElaboration();

	public static STARTableElaboration getInstance() {
		return instance;
	}
	
	/* CDB Message Management */
	private boolean msgReceived = false;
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
		IRawData ENV_STAR = RawDataFactory.create();
		IRawDataArray airportArray = RawDataFactory.createArray();
		ENV_STAR.put("airportArray", airportArray);
			
		// A null airport list still publishes a record with an empty airportArray.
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
							// Keys differ from the SID record: runways carry num_starArray and
							// items carry star_name, while fix_name is shared.
							IRawDataArray num_starArray = RawDataFactory.createArray();
							rwyObject.put("num_starArray", num_starArray);
							
							// Indexes up to the declared count, so the item array must be at least
							// that long; e.g. count 2 with two named items gives two entries.
							for(int i = 0; i < rwy.getNum_sid_star() ; i++)
							{
								if(!rwy.getSid_star_item()[i].getSid_star_name().isEmpty())
								{
									IRawDataElement star_itemObject = RawDataFactory.createElem();
									num_starArray.put(star_itemObject);
									star_itemObject.put("star_name", rwy.getSid_star_item()[i].getSid_star_name());
									star_itemObject.put("fix_name", rwy.getSid_star_item()[i].getFix_name());
								}
							}
						}
					}
				}
			}
		}
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_STAR.name(), ENV_STAR);
	}

	private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception
	{
		msg.init(cdbMessage.getPayload());
	}

	/* Test headless methods */
	public void setMsg_Test(SIDSTARTable_Msg msg)
	{
		// Injects a prepared message and marks it received; nothing is published until decodeMsg
		// runs.
		this.msg = msg;
		this.msgReceived = true;
	}
}
