package DormeMex;

import XAI.XAIUtilities.Utils;

public class HDIFlightUSINotifySubHeader {
	
	
	private final short FlightRecNum;
	private final short OrderID;
	private final short UsiLenght;
	private final byte[] usiPayLoad;
	
	
	/**
	 * @return the flightRecNum
	 */
	public short getFlightRecNum() {
		return FlightRecNum;
	}


	/**
	 * @return the orderID
	 */
	public short getOrderID() {
		return OrderID;
	}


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
	 * Parses flight record number, order id, USI length and the USI payload.
	 */
	
	public HDIFlightUSINotifySubHeader(byte[] data)
	{
		int idx = 0;
		
		int numBytes = 0;
		
		numBytes = 2;
		
		this.FlightRecNum  = Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes));
		idx += numBytes;
		
		numBytes = 2;
		this.OrderID = Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes));
		idx += numBytes;
		
		numBytes = 2;
		this.UsiLenght = Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes));
		
		numBytes = this.UsiLenght;
		idx = 6;
		this.usiPayLoad = Utils.copyByte(idx, data, numBytes);
		
	}

}
