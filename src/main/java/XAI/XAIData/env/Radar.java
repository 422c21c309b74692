/*
 * Decodes one radar entry from a cursor shared with Radar_Msg: a name of NAME_LENGHT (2) length,
 * an RPU string one longer, a channel and a status.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class Radar {
	
	public final static short NAME_LENGHT = 2;

	private String radar_name;
	private String rpu;
	private short channel;
	private boolean status;
	
	public String getRadar_name() {
		return radar_name;
	}
	public void setRadar_name(String radar_name) {
		this.radar_name = radar_name;
	}
	public String getRpu() {
		return rpu;
	}
	public void setRpu(String rpu) {
		this.rpu = rpu;
	}
	public short getChannel() {
		return channel;
	}
	public void setChannel(short channel) {
		this.channel = channel;
	}
	public boolean isStatus() {
		return status;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}
	
	public void init(Utils.BytePosition pos, byte[] data) {
		this.radar_name = Utils.byteArrayToStringUTF8(pos, data, NAME_LENGHT);
		this.rpu = Utils.byteArrayToStringUTF8(pos, data, NAME_LENGHT + 1);
		this.channel   =  Utils.getUcharFromByte(pos,data);
		this.status = Utils.getBooleanFromByte(pos,data);
		// unused fields
		Utils.getUcharFromByte(pos,data);
		// Together with the read above, this moves pos past the entry's last two values so the
		// next Radar in the list starts aligned. Dropping either read misaligns every later entry.
		Utils.getBooleanFromByte(pos,data);
	}
	
}
