/*
 * Decodes a count followed by that many radar full names from one cursor into full_name. Each name
 * is read with length Radar.NAME_LENGHT * 5, that is 2 * 5 = 10.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class Radar_Full_Name_Msg {

	private short id_num_of_radar;
	private String[] full_name;

	public short getId_num_of_radar() {
		return id_num_of_radar;
	}

	public void setId_num_of_radar(short id_num_of_radar) {
		this.id_num_of_radar = id_num_of_radar;
	}

	public String[] getFull_name() {
		return full_name;
	}

	public void setFull_name(String[] full_name) {
		this.full_name = full_name;
	}

	public void init(byte[] data) {
		Utils.BytePosition pos = new Utils.BytePosition();
		this.id_num_of_radar = Utils.getUcharFromByte(pos, data);
		// The array is sized by the count just read, so a count of 0 gives an empty array rather
		// than null.
		full_name = new String[this.id_num_of_radar];
		for (int i = 0; i < this.id_num_of_radar; i++) {
			String tmp = Utils.byteArrayToStringUTF8(pos, data, Radar.NAME_LENGHT * 5);
			this.full_name[i] = tmp;
		}
	}
}
