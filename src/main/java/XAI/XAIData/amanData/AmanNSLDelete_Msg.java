/*
 * Decodes a deletion message: a short count first, then that many deletion items laid out one
 * after another. init creates a cursor at offset zero and passes it to each item's init, so every
 * item starts where the previous one ended. setOperationForAllFlight tags each parsed item and
 * depends on init having filled the array.
 */
package XAI.XAIData.amanData;

import XAI.XAIUtilities.Utils;

import com.fourflight.WP.ECI.edm.Operation;

public class AmanNSLDelete_Msg
{
	private short		numDelFlight;		
	private Operation  operationData;	
	private AmanNSLDeleteItemFlight[] amanNSLDeleteItemFlight = null;
	
	
	/**
	 * Returns the count that was read; a count of zero or a negative count leaves the array null
	 * and reads nothing more.
	 */
	public int init(byte[] data) throws Exception
	{
		Utils.BytePosition pos = new Utils.BytePosition();
		
		numDelFlight				= Utils.getShortFromByte(pos, data);
		operationData               = Operation.NONE;
		if (numDelFlight>0)
		{
			amanNSLDeleteItemFlight = new AmanNSLDeleteItemFlight[numDelFlight];
			for (int i=0;i<numDelFlight;i++)
			{
				AmanNSLDeleteItemFlight tmpData = new AmanNSLDeleteItemFlight();
				tmpData.init(pos,data);
				amanNSLDeleteItemFlight[i] = tmpData;
			}
		}
		else
		{
			amanNSLDeleteItemFlight = null;
		}
		
		return(numDelFlight);
	}
	
	public short getNumDelFlight() {
		return numDelFlight;
	}

	
	
	public void setNumDelFlight(short numDelFlight) {
		this.numDelFlight = numDelFlight;
	}

	public AmanNSLDeleteItemFlight[] getAmanNSLDeleteItemFlight() {
		return amanNSLDeleteItemFlight;
	}

	
	
	public void setAmanNSLDeleteItemFlight(
			AmanNSLDeleteItemFlight[] amanNSLDeleteItemFlight) {
		this.amanNSLDeleteItemFlight = amanNSLDeleteItemFlight;
	}

	/**
	 * The loop is bounded by numDelFlight, so the array must hold at least that many items, as it
	 * does after init.
	 */
	public void setOperationForAllFlight(Operation valueOperation)
	{
	    for (int i=0;i<this.numDelFlight;i++)
		{
	    	    (amanNSLDeleteItemFlight[i]).setOperationData(valueOperation);
		}
	}
	public Operation getOperationData() {
		return operationData;
	}

	
	
	public void setOperationData(Operation operationData) {
		this.operationData = operationData;
	}
	
	

}
