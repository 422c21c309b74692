/*
 * Builds a de-sequence message for one runway and airport from a list of DeSeqDepartureFlight
 * records and serializes it to an IRawData payload. The constructor copies the header fields, then
 * turns each incoming flight into a DmanDeSeqFlight_Msg that inherits the message's sequence id
 * and runway. setOperationData and setAllFlight push an INSERT or DELETE operation down to those
 * flights. toJson writes the header, then a DE_FLIGHT array with the message's own flights
 * followed by any separately supplied deleted flights.
 */
package XAI.XAIData.dmanData;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.RawDataFactory;

import java.util.ArrayList;

import usi.DeSeqDepartureFlight;

public class DmanDeSeq_Msg {
	/**
	 * Starts as NONE; the constructor always changes it to INSERT.
	 */
	private Operation operationData = Operation.NONE;
	//Topic data
	private String topic="";         // Topic at which the information is forwarded
	private String topicId="";
	

	//DeSeq List Data
	public int 		seqId; 				// (unique id allocated to the sub-sequence in the pair/DMAN)
	public String 	runway = "";        // SHRWY  RWY
	public String	airport = "";       // AIRPORT
	public int 		numElements;          // No of departing flights
	
	//array of DmanDeSeqFlight_Msg
	private ArrayList<DmanDeSeqFlight_Msg> dmanDeSeqFlight_Msg= new ArrayList<DmanDeSeqFlight_Msg>();

	public int getSeqId() {
		return seqId;
	}
	public void setSeqId(int seqId) {
		this.seqId = seqId;
	}
	public String getRunway() {
		return runway;
	}
	public void setRunway(String runway) {
		this.runway = runway;
	}
	public String getAirport() {
		return airport;
	}
	public void setAirport(String airport) {
		this.airport = airport;
	}
	public int getNumElements() {
		return numElements;
	}
	public void setNumElements(int numElements) {
		this.numElements = numElements;
	}


	public ArrayList<DmanDeSeqFlight_Msg> getDeSeqDepFlight() {
		return dmanDeSeqFlight_Msg;
	}

	public Operation getOperationData() {
		return operationData;
	}

	
	//constructor
    public DmanDeSeq_Msg(String appoTopicId, String appoTopic, int appoSeqId, String appoRunway, String appoAirport, int appoNumElements, ArrayList<DeSeqDepartureFlight> appoDdmanSeqFlight_Msg)   {

		//Topic data
		this.setOperationData(Operation.INSERT);
		// This runs before numElements and the flight list are set, so it changes no flight here;
		// each flight gets INSERT from its own constructor.
		this.setTopic(appoTopic);
		this.topicId= appoTopicId;
		
		// seqId and runway must be set before setDeSeqDepFlight, because every flight copies them.
		this.seqId=appoSeqId;
		this.runway=appoRunway;
		this.airport=appoAirport;
		this.numElements=appoNumElements;
		if (appoDdmanSeqFlight_Msg!=null)  {
			this.setDeSeqDepFlight(appoDdmanSeqFlight_Msg);
		} else {
			this.dmanDeSeqFlight_Msg=null; 
		}
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	/**
	 * Appends to the current list rather than replacing it; an empty input sets the list to null.
	 * A flight without a callsign gets an empty one, and free text is always empty here.
	 */
	public void setDeSeqDepFlight(ArrayList<DeSeqDepartureFlight> deSeqDepFlight) {

		DmanDeSeqFlight_Msg appoDmanSeqFlight_Msg=null;
		
		if (deSeqDepFlight.size()>0 ) {


			int indexFlight =0;
	        for(DeSeqDepartureFlight appo: deSeqDepFlight) {
	        
	        	String appoCallsign   = "";
	        	String appoFreeText   = "";
	        	
	        	if (appo.hasCs()) {
	        		appoCallsign = appo.getCs();
	        	}

		        appoDmanSeqFlight_Msg  = new DmanDeSeqFlight_Msg(this.seqId  , this.runway , appoCallsign , appoFreeText );
		        
		        // Adding at indexFlight puts the new flights at positions 0, 1, 2 and so on, ahead
		        // of any flights already in the list.
		        this.dmanDeSeqFlight_Msg.add(indexFlight,appoDmanSeqFlight_Msg);
		        indexFlight++;

	        }

		} else {
			// Null rather than an empty list; toJson, setOperationData and setAllFlight check for
			// null before looping.
			this.dmanDeSeqFlight_Msg=null; 
		}
		
	}

	
    /** Serialize the data in dmanSeqMsg as JSON
     * @return  the serialized fields as IRawData
     */
    public IRawData serialize(ArrayList<DmanDeSeqFlight_Msg> deleteFlight) {
        return toJson(deleteFlight);
     }


	/**
	 * With two own flights and a deleteFlight list holding one DELETE item and one INSERT item,
	 * the array gets three entries: the two own flights, then the DELETE item.
	 */
	public IRawData toJson(ArrayList<DmanDeSeqFlight_Msg> deleteFlight)  {
		IRawData payload = RawDataFactory.create();
		
		payload.setOperation(this.getOperationData());
		payload.put(DmanBlackboardTags.DMAN_seqMsg_topic, topic);
		payload.put(DmanBlackboardTags.DMAN_seqMsg_topicId, topicId);
		payload.put(DmanBlackboardTags.DMAN_seqMsg_seqId, seqId);
		payload.put(DmanBlackboardTags.DMAN_seqMsg_runway,  runway);
		payload.put(DmanBlackboardTags.DMAN_seqMsg_airport, airport);
		payload.put(DmanBlackboardTags.DMAN_seqMsg_numElements, numElements);
		
		// array of departure flight
		IRawDataArray depArray = RawDataFactory.createArray();
        IRawData arrayItem;

        if (this.dmanDeSeqFlight_Msg!=null)    {
	        for(DmanDeSeqFlight_Msg item: this.dmanDeSeqFlight_Msg) {
	        	  
	        	arrayItem= getArrayItem(item);
	        	  
	        	depArray.put(arrayItem);
	        }
		}
        
        // Delete information
        if (deleteFlight!=null && deleteFlight.size()>0) {
	        for(DmanDeSeqFlight_Msg itemDelete: deleteFlight) {
	      	  
	  	      // A delete item is written only if it has a row index and its operation is DELETE;
	  	      // other items in the list are ignored.
	  	      if (!itemDelete.getRowIndex().equals("") && itemDelete.getOperationData().equals(Operation.DELETE) ) {
		      	arrayItem= getArrayItem(itemDelete);
		        depArray.put(arrayItem);
	  	     }
	        }
        }
		
		// Literal key with the same value as DmanDefaultDBConstants.TABLE_NAME_DE_FL.
		payload.put("DE_FLIGHT", depArray);

	    return payload;
	}

	
	private static IRawData getArrayItem(DmanDeSeqFlight_Msg item)
	{
		// Get an item as IRawData to  be added to array
		IRawData itemAsRaw = RawDataFactory.create();
    	
		// A null item or one with an empty row index gives an item with no fields, which the
		// caller still appends to the array.
		if (item!=null && !item.getRowIndex().equals(""))
		{
		 itemAsRaw.setOperation(item.getOperationData());
         itemAsRaw.put(DmanBlackboardTags.DMAN_departureFlight_rowIndex, item.getRowIndex());
         itemAsRaw.put(DmanBlackboardTags.DMAN_departureFlight_callsign, item.getCallsign());
         // it is a generic field containing some information (for example CTOT)
         itemAsRaw.put(DmanBlackboardTags.DMAN_departureFlight_ctot, item.getFreetext());
         
		}
		return itemAsRaw;
	}


	/**
	 * INSERT and DELETE are copied to every flight; any other operation changes only the header.
	 */
	public void setOperationData(Operation operationData) {
		this.operationData = operationData;
		
		//Set with the proper operation
		if (operationData.equals(Operation.INSERT)  == true)  {
			// Flights change only when numElements is positive, e.g. numElements 0 with three
			// flights leaves all three unchanged.
			if (this.numElements >0 && this.dmanDeSeqFlight_Msg != null)    {
				for(DmanDeSeqFlight_Msg appo: this.dmanDeSeqFlight_Msg) {
					appo.setOperationData(operationData);
				}
			}
		} else if (operationData.equals(Operation.DELETE)  == true)  {
			this.setAllFlight(Operation.DELETE);
		} 

		
	}
	public void setAllFlight(Operation operValue)  {
		  //Apply the given operation to all flights
		if (this.numElements >0 && this.dmanDeSeqFlight_Msg != null)    {
			for(DmanDeSeqFlight_Msg appo: this.dmanDeSeqFlight_Msg) {
				appo.setOperationData(operValue);
			}
		}
	}


	
}
