/*
 * Parses a notification sub-header from a byte array. init reads a two-byte order id, then a
 * two-byte payload length, then copies up to that many of the following bytes as the payload. It
 * stores all three in fields that the getters and setters expose.
 */
package XAI.XAIData.vehicle;

import XAI.XAIUtilities.Utils;

import com.leonardo.infrastructure.log.ILogger;
import com.leonardo.infrastructure.log.LoggerFactory;

public class HDIVehicleNotifySubHeader {
    private static final ILogger logger = LoggerFactory.CreateLogger(HDIVehicleNotifySubHeader.class);

	private short orderId;
	private short usiLength;
	private byte[] usiPayload;
	public short getOrderId() {
		return orderId;
	}
	public void setOrderId(short orderId) {
		this.orderId = orderId;
	}
	public short getUsiLength() {
		return usiLength;
	}
	public void setUsiLength(short usiLength) {
		this.usiLength = usiLength;
	}
	public byte[] getUsiPayload() {
		return usiPayload;
	}
	public void setUsiPayload(byte[] usiPayload) {
		this.usiPayload = usiPayload;
	}
	
	public HDIVehicleNotifySubHeader(){
	}
	
	public void init(byte[] hddata){
		byte data[];
		int offset=0;
		short orderId=Utils.getShortFromByte(Utils.copyByte(offset, hddata, 2));
		// unknown order ids are mapped to 555
		if(orderId!=501 && orderId!=502 && orderId!=503){
			orderId=555;
		}
		
		offset+=2;
		this.orderId=orderId;
		usiLength=Utils.getShortFromByte(Utils.copyByte(offset, hddata, 2));
		offset+=2;
		
		logger.logDebug("","PayloadHeader OrderID      : "+orderId);
		logger.logDebug("","PayloadHeader UsiLenght    : "+usiLength);
		
		
		// The copy is limited to the bytes that follow the four header bytes: with usiLength 10
		// and an 8-byte array, available is 4 and only 4 bytes are copied; a negative usiLength
		// makes copyLength 0.
		int available=Math.max(0, hddata.length-offset);
		int copyLength=Math.max(0, Math.min(usiLength, available));
		data=Utils.copyByte(offset, hddata, copyLength);
		usiPayload=data;
	}
}
