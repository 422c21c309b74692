/*
 * Holds a list of flight deletion items along with an operation tag and a send flag. The
 * constructor starts empty, with the NONE operation, and AmanNSLDeleteFlightAirportData then loads
 * the items. The list accessors derive the count from the passed array and return null while it is
 * empty.
 */
package XAI.XAIData.amanData;

import com.fourflight.WP.ECI.edm.Operation;

public class AmanNSLDeleteFlightData
{
	
	private boolean isToSend;
	private	int		noOfFlight = 0;
	
	private Operation						operationData = Operation.NONE;
	private AmanNSLDeleteItemFlight[]	amanNSLDeleteFlightDataList = null;
	
	
	public AmanNSLDeleteFlightData( )
	{
		isToSend		= false;
		operationData	= Operation.NONE;
		noOfFlight		= 0;
		amanNSLDeleteFlightDataList	= null;	
	}
	
	/**
	 * Despite its name this is an ordinary method, and it must be called to load items; the array
	 * must not be null, because its length is read directly.
	 */
	public void AmanNSLDeleteFlightAirportData( 
			Operation						appooperation,
			AmanNSLDeleteItemFlight[]	appoamanNSLFlightDataList
			)
	{
		operationData	= appooperation;
		noOfFlight		= appoamanNSLFlightDataList.length;
		if (noOfFlight>0)
		{
			amanNSLDeleteFlightDataList	= new AmanNSLDeleteItemFlight[noOfFlight];
			// Keeps the caller's array by reference.
			amanNSLDeleteFlightDataList	= appoamanNSLFlightDataList;
		}
		else
		{
			amanNSLDeleteFlightDataList	= null;	
		}
	}
	
	public boolean isToSend() {
		return isToSend;
	}


	public void setToSend(boolean isToSend) {
		this.isToSend = isToSend;
	}


	/**
	 * Collects the row index each item stored when it was parsed, in array order.
	 */
	public String[] getListRowIndex()
	{
		String[] appoList = null;
		int	position;
		if (noOfFlight>0)
		{
			position = -1;
			appoList = new String[noOfFlight];
			for (AmanNSLDeleteItemFlight appo:this.amanNSLDeleteFlightDataList)
			{
				position++;
				appoList[position] = appo.getRow_index();
			}
		}
		return(appoList);
	}
		
	/**
	 * Returns each item's trimmed callsign, or null when no items are loaded.
	 */
	public String[] getListCallsign()
	{
		String[] appoList = null;
		int	position;
		if (noOfFlight>0)
		{
			position = -1;
			appoList = new String[noOfFlight];
			for (AmanNSLDeleteItemFlight appo:this.amanNSLDeleteFlightDataList)
			{
				position++;
				appoList[position] = appo.getCallsign();
			}
		}
		return(appoList);
	}
	
	public Operation getOperationData()
	{
		return operationData;
	}

	
	
	public void setOperationData(Operation operationData)
	{
		this.operationData = operationData;
	}
	

}
