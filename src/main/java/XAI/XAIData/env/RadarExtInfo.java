/*
 * Decodes one extended radar entry from a shared cursor and keeps only Rn, a name of
 * RADAR_NAME_LENGHT - 1 (2) length. The other values are read and discarded.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class RadarExtInfo 
{
	public final static short RADAR_NAME_LENGHT = 3;
	public final static short SPARE_POS			= 128;

	private String Rn;

	public String getRn() {
		return Rn;
	}
	public void setRn(String rn) {
		Rn = rn;
	}
	public void init(Utils.BytePosition pos, byte[] data) {
		Utils.byteArrayToStringUTF8(pos,data, RADAR_NAME_LENGHT);

		Utils.getUcharFromByte(pos,data);

		this.Rn 	=  Utils.byteArrayToStringUTF8(pos,data, RADAR_NAME_LENGHT-1);
		// The discarded reads, including this converted short, still move pos forward and must
		// stay for the next entry to line up.
		Utils.getUshortFromShort(Utils.getShortFromByte(pos,data));
		Utils.byteArrayToStringUTF8(pos,data, SPARE_POS);												// reserved
		
	}
	
}
