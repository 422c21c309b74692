/*
 * Decodes a fixed table of C_MAX_QNH_TABLE_AIRP (100) QnhAirControlItem records read back to back
 * from one cursor. The message carries no count, so all 100 are always read.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class QnhAirControl_Msg {

	public final static short C_MAX_QNH_TABLE_AIRP = 100;

	public QnhAirControlItem[] qnhAirControl;

	public void init(byte[] data) throws Exception {
		Utils.BytePosition pos = new Utils.BytePosition();

		this.qnhAirControl = new QnhAirControlItem[C_MAX_QNH_TABLE_AIRP];

		for (int i = 0; i < C_MAX_QNH_TABLE_AIRP; i++) {
			QnhAirControlItem tmp = new QnhAirControlItem();
			tmp.init(pos, data);
			this.qnhAirControl[i] = tmp;
		}

	}

}
