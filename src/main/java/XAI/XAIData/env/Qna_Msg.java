/*
 * Decodes a list of per-airport QNH records: a selection value, a record count, then that many
 * Qnhbyairp entries. Each entry reads its own fields from the same cursor, so the records follow
 * one another in the byte array.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class Qna_Msg {

	public final static short C_MAX_NUM_OF_AIRP_QNH = 50;

	private short selitem;
	private short recnum; /* number of airports */
	private Qnhbyairp[] item_qnh;

	public short getSelitem() {
		return selitem;
	}

	public void setSelitem(short selitem) {
		this.selitem = selitem;
	}

	public short getRecnum() {
		return recnum;
	}

	public void setRecnum(short recnum) {
		this.recnum = recnum;
	}

	public Qnhbyairp[] getItem_qnh() {
		return item_qnh;
	}

	public void setItem_qnh(Qnhbyairp[] item_qnh) {
		this.item_qnh = item_qnh;
	}

	public void init(byte[] data) throws Exception {
		Utils.BytePosition pos = new Utils.BytePosition();
		this.selitem = Utils.getShortFromByte(pos, data);
		this.recnum = Utils.getShortFromByte(pos, data);

		// The count is capped at C_MAX_NUM_OF_AIRP_QNH, so a header of 70 yields 50 decoded
		// records and the rest are not read.
		if (this.recnum > C_MAX_NUM_OF_AIRP_QNH) {
			this.recnum = C_MAX_NUM_OF_AIRP_QNH;
		}
		// With a count of zero or less no array is built, and item_qnh keeps its previous value,
		// which is null on a new object.
		if (this.recnum > 0) {
			this.item_qnh = new Qnhbyairp[this.recnum];
			for (int i = 0; i < this.recnum; i++) {
				Qnhbyairp tmp = new Qnhbyairp();
				tmp.init(pos, data);
				this.item_qnh[i] = tmp;
			}
		}

	}
}
