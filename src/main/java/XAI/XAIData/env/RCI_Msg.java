/*
 * Decodes a two-field message, a boolean status and then an id read as an unsigned char, from a
 * fresh cursor at the start of the array.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class RCI_Msg {

	private boolean status;
	private short id;

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public short getId() {
		return id;
	}

	public void setId(short id) {
		this.id = id;
	}

	public void init(byte[] data) {

		Utils.BytePosition pos = new Utils.BytePosition();
		this.status = Utils.getBooleanFromByte(pos, data);
		short tmpid = Utils.getUcharFromByte(pos, data);
		this.id = tmpid;

	}

}
