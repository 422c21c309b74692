/*
 * Packs a status, three ids, an 8-byte callsign, a response code and a message id into a fixed
 * 14-byte record whose size is held in numOfBytes. Fields are set one by one through the setters
 * and serialize reads them all at once, so the record reflects whatever was set last.
 */
package XAI.XAIData.OrderData.cpdlc;

import static XAI.XAIUtilities.Utils.*;

public class CpdlcResponseData {	
	/**
	 * Only sizes the output buffer; it is not itself written into the record.
	 */
	private short	   	numOfBytes;
	private byte		status;
	private byte		orderId;
	private byte		ownIndex;
	private byte		dialogId;
	private byte []		callsign;
	private byte		orderResp;
	private byte		cpdlcIdMinMsg;	
	
	public CpdlcResponseData() {
		this.numOfBytes	= 14;
		this.callsign = new byte[8];		
	}
	
	/**
	 * The written order differs from the declaration order: status, orderId, ownIndex, dialogId,
	 * callsign (8), orderResp, cpdlcIdMinMsg, so 4 + 8 + 2 = 14 bytes with no padding left over.
	 */
	public byte [] serialize() {		
		byte [] result = new byte [numOfBytes];
		BytePosition pos = new BytePosition();
		result = addBytes(pos,result,this.status);
		result = addBytes(pos,result,this.orderId);	
		result = addBytes(pos,result,this.ownIndex);
		result = addBytes(pos,result,this.dialogId);
		result = addBytes(pos,result,this.callsign);
		result = addBytes(pos,result,this.orderResp);	
		result = addBytes(pos,result,this.cpdlcIdMinMsg);				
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

	public byte getOrderResp() {
		return orderResp;
	}

	public void setOrderResp(byte orderResp) {
		this.orderResp = orderResp;
	}

	public byte getCpdlcIdMinMsg() {
		return cpdlcIdMinMsg;
	}

	public void setCpdlcIdMinMsg(byte cpdlcIdMinMsg) {
		this.cpdlcIdMinMsg = cpdlcIdMinMsg;
	}
	


}
