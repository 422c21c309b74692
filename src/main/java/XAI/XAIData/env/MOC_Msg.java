/*
 * Decodes a message whose only field, sfn, is the first byte of the buffer, read from offset zero
 * on each init.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class MOC_Msg {
	
	private short sfn;

	
	public short getSfn() {
		return sfn;
	}

	public void setSfn(short sfn) {
		this.sfn = sfn;
	}

	public void init(byte[] data)
	{
		Utils.BytePosition pos = new Utils.BytePosition();
		sfn = (short)Utils.getUcharFromByte(pos, data);
	}


}
