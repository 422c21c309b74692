/*
 * Builds an 18-byte record that starts with its own length, followed by a short dialog id, an
 * 8-byte vid, two single-byte values and an int timestamp. Every field gets its default at
 * declaration, so the constructor has nothing to do.
 */
package XAI.XAIData.OrderData.cpdlc;

import static XAI.XAIUtilities.Utils.*;

public class VifResponseData  {
	/**
	 * This is both the buffer size and the first field of the record, so changing it through
	 * setTextLenght changes both.
	 */
	private short		textLenght= 18;  
	private short		dialogId;
	private byte []		vid = new byte[8];
	private byte		respVal;
	private byte		vifIdMrnMsg;
	private int		timeStamp;
	
	public VifResponseData() {
		
	}
	
	public byte [] serialize() {
		// The sum 2 (length) + 2 (dialogId) + 8 (vid) + 1 + 1 + 4 (timeStamp) = 18 equals the
		// default textLenght, so every byte of the buffer is filled.
		byte [] result = new byte [textLenght];		
		BytePosition pos = new BytePosition();
		result = addBytesFromShort(pos,result,this.textLenght);
		result = addBytesFromShort(pos,result,this.dialogId);
		result = addBytes(pos,result,this.vid);
		result = addBytes(pos,result,this.respVal);
		result = addBytes(pos,result,this.vifIdMrnMsg);
		result = addBytesFromInt(pos,result,this.timeStamp);
		return result;
	}
	
	public short getTextLenght() {
		return textLenght;
	}
	public void setTextLenght(short textLenght) {
		this.textLenght = textLenght;
	}
	public short getDialogId() {
		return dialogId;
	}
	public void setDialogId(short dialogId) {
		this.dialogId = dialogId;
	}
	public byte[] getVid() {
		return vid;
	}
	public void setVid(byte[] vid) {
		this.vid = vid;
	}
	public byte getRespVal() {
		return respVal;
	}
	public void setRespVal(byte respVal) {
		this.respVal = respVal;
	}
	public byte getVifIdMrnMsg() {
		return vifIdMrnMsg;
	}
	public void setVifIdMrnMsg(byte vifIdMrnMsg) {
		this.vifIdMrnMsg = vifIdMrnMsg;
	}
	public int getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(int timeStamp) {
		this.timeStamp = timeStamp;
	}
}
