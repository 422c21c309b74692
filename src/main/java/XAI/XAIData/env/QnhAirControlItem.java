/*
 * Decodes one QNH air control record from a shared cursor. Two names are read only to move past
 * them, then a fixed table of C_MAX_ROP (32) shorts is kept in Rop.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class QnhAirControlItem {

	public final static short C_SITE_NAME_LENGHT = 3;
	public final static short C_MAX_ROP = 32;

	public short[] Rop;

	public void init(Utils.BytePosition pos, byte[] data) {
		// site and airport names are read but not kept
		Utils.byteArrayToStringUTF8(pos, data, C_SITE_NAME_LENGHT).trim();
		Utils.byteArrayToStringUTF8(pos, data, C_SITE_NAME_LENGHT + 1).trim();
		this.Rop = new short[C_MAX_ROP];
		for (int i = 0; i < C_MAX_ROP; i++) {
			this.Rop[i] = Utils.getShortFromByte(pos, data);
		}
	}
}
