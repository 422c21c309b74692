/*
 * Holds one sequence record (airport, runway, fix and sequence fields) together with an array of
 * flight entries that is searched and extended by callsign. The constructor widens each 16-bit
 * argument as unsigned, and keeps the caller's flight array only when the flight count is
 * positive. The noOfFlight counter, not the array, decides whether the loops run and how large the
 * returned arrays are, so the two must stay in step. appendFlightData relies on
 * getCallsignPosition to avoid duplicate callsigns. setAllFlightDeleted only tags every entry with
 * DELETE; the entries stay in the array.
 */
package XAI.XAIData.amanData;

import com.fourflight.WP.ECI.edm.Operation;
import com.leonardo.infrastructure.Strings;

public class AmanNSLAirportData
{
	
	private boolean isToSend;
	
	
	private int		constOwn;		
	private	int		keyId;
	private	String	airp; 
	private	String	rwy;
	private	String	fix;
	private	int		sop;
	private	int		seqId;
	private	String	seqTitle;
	private	int		noOfFlight;
	private	int		runwayStatus;
	private	int		airportStatus;
	
	/**
	 * The constructor replaces this default with its operation argument.
	 */
	private Operation						operationData = Operation.INSERT;
	private AmanNSLFlightData[]	amanNSLFlightDataList = null;
	
	
	public AmanNSLAirportData( 
			Operation			appooperation,
			short		appoconstOwn,		
			short		appokeyId,
			String		appoairp,
			String		apporwy,
			String		appofix,
			short		apposop,
			short		apposeqId,
			String		apposeqTitle,
			int			apponoOfFlight,
			short		apporunwayStatus,
			short		appoairportStatus,
			AmanNSLFlightData[]	appoamanNSLFlightDataList
			
			)
	{
		operationData	= appooperation;
		// Reads the short as unsigned, so a wire value of (short)-1 becomes 65535 instead of -1;
		// the same widening is used for the other short arguments.
		constOwn		= Short.toUnsignedInt(appoconstOwn);
		keyId			= Short.toUnsignedInt(appokeyId);
		airp			= appoairp;
		rwy				= apporwy;
		fix				= appofix;
		sop				= Short.toUnsignedInt(apposop);
		seqId			= Short.toUnsignedInt(apposeqId);
		seqTitle		= apposeqTitle;
		noOfFlight		= apponoOfFlight;
		runwayStatus	= Short.toUnsignedInt(apporunwayStatus);
		airportStatus	= Short.toUnsignedInt(appoairportStatus);
		// With a count of zero or less the passed array is dropped and the list is null, which is
		// why every loop below checks noOfFlight first.
		if (noOfFlight>0)
		{
			amanNSLFlightDataList	= new AmanNSLFlightData[noOfFlight];
			// The caller's array is kept by reference, so later changes to it show up here.
			amanNSLFlightDataList	= appoamanNSLFlightDataList;
		}
		else
		{
			amanNSLFlightDataList	= null;	
		}
	}
	
	
	public boolean isToSend() {
		return isToSend;
	}


	public void setToSend(boolean isToSend) {
		this.isToSend = isToSend;
	}


	public int getConstOwn()
	{
		return constOwn;
	}


	
	
	public void setConstOwn(int constOwn)
	{
		this.constOwn = constOwn;
	}


	public int getKeyId()
	{
		return keyId;
	}


	public void setKeyId(int keyId)
	{
		this.keyId = keyId;
	}


	public String getAirp()
	{
		return airp;
	}


	
	
	public void setAirp(String airp)
	{
		this.airp = airp;
	}


	public String getRwy()
	{
		return rwy;
	}


	
	
	public void setRwy(String rwy)
	{
		this.rwy = rwy;
	}


	public String getFix()
	{
		return fix;
	}


	public void setFix(String fix)
	{
		this.fix = fix;
	}


	public int getSop()
	{
		return sop;
	}


	
	
	public void setSop(int sop)
	{
		this.sop = sop;
	}


	public int getSeqId()
	{
		return seqId;
	}


	
	
	public void setSeqId(int seqId)
	{
		this.seqId = seqId;
	}


	public String getSeqTitle()
	{
		return seqTitle;
	}


	
	
	public void setSeqTitle(String seqTitle)
	{
		this.seqTitle = seqTitle;
	}


	public int getNoOfFlight()
	{
		return noOfFlight;
	}


	
	
	public void setNoOfFlight(int noOfFlight)
	{
		this.noOfFlight = noOfFlight;
	}


	public int getRunwayStatus()
	{
		return runwayStatus;
	}


	
	
	public void setRunwayStatus(int runwayStatus)
	{
		this.runwayStatus = runwayStatus;
	}


	public int getAirportStatus()
	{
		return airportStatus;
	}


	public void setAirportStatus(int airportStatus)
	{
		this.airportStatus = airportStatus;
	}


	public AmanNSLFlightData[] getAmanNSLFlightDataList()
	{
		return amanNSLFlightDataList;
	}


	
	
	public void setAmanNSLFlightDataList(AmanNSLFlightData[] amanNSLFlightDataList)
	{
		this.amanNSLFlightDataList = amanNSLFlightDataList;
	}
	
	/**
	 * Builds one "seqId_callsign" key per flight, e.g. seqId 3 and callsign ABC12 give "3_ABC12";
	 * returns null when there are no flights.
	 */
	public String[] getListRowIndex()
	{
		String[] appoList = null;
		int	position;
		if (noOfFlight>0)
		{
			position = -1;
			appoList = new String[noOfFlight];
			for (AmanNSLFlightData appo:this.amanNSLFlightDataList)
			{
				position++;
				appoList[position] = Strings.concat(String.valueOf(appo.getSeqId()),"_",appo.getCallsign());
			}
		}
		return(appoList);
	}
		
	/**
	 * Returns the callsigns in array order, or null when the count is zero.
	 */
	public String[] getListCallsign()
	{
		String[] appoList = null;
		int	position;
		if (noOfFlight>0)
		{
			position = -1;
			appoList = new String[noOfFlight];
			for (AmanNSLFlightData appo:this.amanNSLFlightDataList)
			{
				position++;
				appoList[position] = appo.getCallsign();
			}
		}
		return(appoList);
	}
	
	/**
	 * Returns the index of an entry with the same callsign if one exists; otherwise it copies the
	 * array into one slot larger, puts the new flight last and returns that index. For example,
	 * with 2 flights the new one lands at index 2 and the count becomes 3. With no flights the
	 * copy loop is skipped, so a null list is fine.
	 */
	public int appendFlightData(AmanNSLFlightData appo)
	{
		int result = getCallsignPosition(appo.getCallsign());
		if (result<0)
		{
			int oldCount = this.getNoOfFlight();
			noOfFlight = this.getNoOfFlight() + 1;
			AmanNSLFlightData[] appoList = new AmanNSLFlightData[noOfFlight];
			for (int i=0;i<oldCount;i++)
			{
				appoList[i] = amanNSLFlightDataList[i];
			}
			appoList[noOfFlight-1] = appo;
			this.setNoOfFlight(noOfFlight);
			this.setAmanNSLFlightDataList(appoList);
			result = (noOfFlight-1);
		}
		return(result);
	}
	
	/**
	 * Compares with String.equals, so the match is exact and case-sensitive, and the search stops
	 * at the first hit.
	 */
	public boolean isCallsignPresent(String callsign)
	{
		boolean result = false;
		
		if (noOfFlight>0)
		{
			for(AmanNSLFlightData appo:amanNSLFlightDataList )
			{
				if (appo.getCallsign().equals(callsign))
				{
					result = true;
					break;
				}
			}
		}
		return(result);
	}
	
	/**
	 * Gives the row index of the first flight with this callsign, or an empty string when none
	 * matches or there are no flights.
	 */
	public String getCallsignRowIndex(String callsign)
	{
		String result = "";
		
		if (noOfFlight>0)
		{
			for(AmanNSLFlightData appo:amanNSLFlightDataList )
			{
				if (appo.getCallsign().equals(callsign))
				{
					result = appo.getRowIndex();
					break;
				}
			}
		}
		return(result);
	}

	/**
	 * Returns -1 when the callsign is absent; the loop bound is the array length, while the guard
	 * uses the counter.
	 */
	public int getCallsignPosition(String callsign)
	{
		int result = -1;
		
		if (noOfFlight>0)
		{
			for(int i=0; i<amanNSLFlightDataList.length; i++ )
			{
				if (amanNSLFlightDataList[i].getCallsign().equals(callsign))
				{
					result = i;
					break;
				}
			}
		}
		return(result);
	}
	
	public Operation getOperationData()
	{
		return operationData;
	}

	
	
	public void setOperationData(Operation operationData)
	{
		this.operationData = operationData;
	}
	
	/**
	 * Marks the flights only; the count and the array are left as they are.
	 */
	public void setAllFlightDeleted()
	{
		if (noOfFlight>0)
		{
			for(AmanNSLFlightData element:amanNSLFlightDataList )
			{
				element.setOperationData(Operation.DELETE);
			}
		}
	}
}
