/*
 * Packs a status, three ids, an 8-byte callsign and a maxHistory count into a fixed 14-byte
 * record; unlike CpdlcFailedLogonData, only one trailing zero byte follows, because maxHistory
 * takes the other slot.
 */
package XAI.XAIData.OrderData.cpdlc;

import static XAI.XAIUtilities.Utils.*;

public class CpdlcHistoryData {
	private byte 		status;
	private short	   	numOfBytes;
	private byte		orderId;
	private byte		ownIndex;
	private byte		dialogId;
	private byte []	callsign;
	/**
	 * One byte on the wire, written just after the callsign; as a Java byte it holds -128 to 127.
	 */
	private byte		maxHistory;
	
	public CpdlcHistoryData() {
		this.numOfBytes	= 14;
		this.callsign = new byte[8];		
	}
		
	/**
	 * Layout: 4 header bytes + 8 callsign bytes + maxHistory (1) + one zero byte (1) = 14,
	 * matching the numOfBytes set by the constructor; a callsign of any other length breaks that
	 * sum.
	 */
	public byte [] serialize() {
		byte [] result = new byte [numOfBytes];
		BytePosition pos = new BytePosition();
		result = addBytes(pos,result,this.status);
		result = addBytes(pos,result,this.orderId);	
		result = addBytes(pos,result,this.ownIndex);
		result = addBytes(pos,result,this.dialogId);
		result = addBytes(pos,result,this.callsign);
		result = addBytes(pos,result,this.maxHistory);
		result = addBytes(pos,result,(byte)0);		
		return result;
	}

	public byte getStatus() {
		return status;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	public short getNumOfBytes() {
		return numOfBytes;
	}

	public void setNumOfBytes(short numOfBytes) {
		this.numOfBytes = numOfBytes;
	}

	public byte getOrderId() {
		return orderId;
	}

	public void setOrderId(byte orderId) {
		this.orderId = orderId;
	}

	public byte getOwnIndex() {
		return ownIndex;
	}

	public void setOwnIndex(byte ownIndex) {
		this.ownIndex = ownIndex;
	}

	public byte getDialogId() {
		return dialogId;
	}

	public void setDialogId(byte dialogId) {
		this.dialogId = dialogId;
	}

	public byte[] getCallsign() {
		return callsign;
	}

	public void setCallsign(byte[] callsign) {
		this.callsign = callsign;
	}

	public byte getMaxHistory() {
		return maxHistory;
	}

	public void setMaxHistory(byte maxHistory) {
		this.maxHistory = maxHistory;
	}
	
	
}
