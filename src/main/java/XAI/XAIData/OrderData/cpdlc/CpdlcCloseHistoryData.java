/*
 * Holds an 8-byte callsign and serializes it into a buffer sized by numOfBytes; the constructor
 * sets both to 8, so the callsign fills the buffer exactly.
 */
package XAI.XAIData.OrderData.cpdlc;

import static XAI.XAIUtilities.Utils.*;

public class CpdlcCloseHistoryData {
	private short	   	numOfBytes;
	private byte [] callsign;
	
	public CpdlcCloseHistoryData() {
		this.numOfBytes = 8;
		this.callsign = new byte[8];
	}
	
	@Override
	public String toString() {
		String string=""; 
		return string;
	}
	
	/**
	 * The buffer length comes from numOfBytes, not from the callsign, so both must stay in step
	 * after either setter is used.
	 */
	public byte [] serialize() {
		byte [] result = new byte [numOfBytes];
		BytePosition pos = new BytePosition();
		result = addBytes(pos,result,callsign);				
		return result;
	}

	public short getNumOfBytes() {
		return numOfBytes;
	}

	public void setNumOfBytes(short numOfBytes) {
		this.numOfBytes = numOfBytes;
	}

	public byte[] getCallsign() {
		return callsign;
	}

	public void setCallsign(byte[] callsign) {
		this.callsign = callsign;
	}

	
}
