/*
 * Decodes a channel and then an id, each read as an unsigned char from the start of the byte
 * array, into short fields with plain accessors.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class RCS_Msg {
	private short channel;
	private short id;

	public short getChannel() {
		return channel;
	}

	public void setChannel(short channel) {
		this.channel = channel;
	}

	public short getId() {
		return id;
	}

	public void setId(short id) {
		this.id = id;
	}

	public void init(byte[] data) {

		Utils.BytePosition pos = new Utils.BytePosition();
		this.channel = Utils.getUcharFromByte(pos, data);
		this.id = Utils.getUcharFromByte(pos, data);

	}

}
