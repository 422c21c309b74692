/*
 * Decodes a length-prefixed text: a short at the start of the buffer gives the length, and that
 * many bytes are then read as a UTF-8 string into msgString.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class MeteoAis_MessageData {

	private short lenString;
	private String msgString;
	
	public MeteoAis_MessageData() {
		super();
	}

	public void init(byte[] data)
	{
		Utils.BytePosition pos = new Utils.BytePosition();
		lenString = Utils.getShortFromByte(pos, data);
		msgString = Utils.byteArrayToStringUTF8(pos, data, lenString);
	}

	public short getLenString() {
		return lenString;
	}

	public void setLenString(short lenString) {
		this.lenString = lenString;
	}

	public String getMsgString() {
		return msgString;
	}

	public void setMsgString(String msgString) {
		this.msgString = msgString;
	}

}
