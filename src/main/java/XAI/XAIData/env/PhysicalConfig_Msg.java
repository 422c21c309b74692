/*
 * Decodes a physical configuration message from one cursor, in order: a Pun string of
 * C_PUN_NAME_LENGHT (3) length, then a status read as an unsigned char.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class PhysicalConfig_Msg {

	public final static short C_PUN_NAME_LENGHT = 3;

	private String Pun;
	private short ciStatus;

	public String getPun() {
		return Pun;
	}

	public void setPun(String pun) {
		Pun = pun;
	}

	public void init(byte[] data) {
		Utils.BytePosition pos = new Utils.BytePosition();

		this.Pun = Utils.byteArrayToStringUTF8(pos, data, C_PUN_NAME_LENGHT);
		this.ciStatus = Utils.getUcharFromByte(pos, data);
		// skip the trailing unused byte
		Utils.getUcharFromByte(pos, data);

	}

	public short getCiStatus() {
		return ciStatus;
	}

	public void setCiStatus(short ciStatus) {
		this.ciStatus = ciStatus;
	}



}
