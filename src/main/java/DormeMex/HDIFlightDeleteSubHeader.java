package DormeMex;

import XAI.XAIUtilities.Utils;

public class HDIFlightDeleteSubHeader {
	
	private final short FlightRecNum;
	
	private final short OrderID;
	
	private final byte[] callsign;
	
	
	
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
	 * @return the callsign
	 */
	public byte[] getCallsign() {
		return callsign;
	}



	/**
	 * Parses flight record number, order id and the remaining bytes as callsign.
	 */
	public HDIFlightDeleteSubHeader( byte[] data) {
		int idx = 0;
		
		int numBytes = 0;
		
		numBytes = 2;
		
		this.FlightRecNum =  Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes));
		
		idx += numBytes;
		
		numBytes = 2;
		
		this.OrderID = Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes));
		
		idx += numBytes;
		
		numBytes = data.length - idx;
		
		this.callsign = Utils.copyByte(idx, data, numBytes);
	}

}
