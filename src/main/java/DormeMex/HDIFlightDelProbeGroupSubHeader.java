package DormeMex;

import XAI.XAIUtilities.Utils;

/**
 * Sub-header of HDI_DELETE_SINGLE_PROBE_GRP (190), same layout as HDIFlightUSINotifySubHeader:
 * flight record number (2), order id (2), USI length (2), then the USI payload from byte 6.
 */
public class HDIFlightDelProbeGroupSubHeader {
	
	
	private final short UsiLenght;
	private final byte[] usiPayLoad;
	

	/**
	 * @return the usiLenght
	 */
	public short getUsiLenght() {
		return UsiLenght;
	}


	/**
	 * @return the usiPayLoad
	 */
	public byte[] getUsiPayLoad() {
		return usiPayLoad;
	}


	/**
	 * Skips flight record number and order id, then parses the USI length and the USI payload.
	 */
	
	public HDIFlightDelProbeGroupSubHeader(byte[] data)
	{
		int idx = 0;
		
		int numBytes = 0;
		
		// flight record number
		numBytes = 2;
		idx += numBytes;
		
		// order id
		numBytes = 2;
		idx += numBytes;
		
		numBytes = 2;
		this.UsiLenght = Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes));
		
		numBytes = this.UsiLenght;
		idx = 6;
		this.usiPayLoad = Utils.copyByte(idx, data, numBytes);
		
	}

}
