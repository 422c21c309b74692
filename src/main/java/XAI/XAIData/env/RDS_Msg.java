/*
 * Holds the id of the selected radar, read as an unsigned char from the first position of the
 * message. Until init or the setter runs, it is -1.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class RDS_Msg {
	private short radarSelectedId = -1; // -1 = no radar selected
	
	public short getRadarSelectedId() {
		return radarSelectedId;
	}
	
	public void setRadarSelectedId(short radarSelectedId) {
		this.radarSelectedId = radarSelectedId;
	}
	
	public void init(byte[] data){
		Utils.BytePosition pos = new Utils.BytePosition();
		
		this.radarSelectedId = Utils.getUcharFromByte(pos, data);
	}
}
