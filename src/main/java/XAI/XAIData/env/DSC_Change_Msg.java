/*
 * Decodes two short text names from a message. The names are separated by a single byte that is
 * skipped.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class DSC_Change_Msg {
	 private String rpuName = "";
	 public String getRpuName() {
		return rpuName;
	 }

	 public void setRpuName(String rpuName) {
		this.rpuName = rpuName;
	 }
     
	 private String radarName = "";
      
     public String getRadarName() {
		return radarName;
	 }

	 public void setRadarName(String radarName) {
		this.radarName = radarName;
	 }

	 public void init(byte [] dataStruct){
    	 
    	Utils.BytePosition pos = new Utils.BytePosition();
    	 
 		// Three bytes are read with no trim, so padding stays in rpuName.
 		rpuName  = Utils.byteArrayToStringUTF8(pos, dataStruct, 3);
 		
 		// Read only to move the cursor past the separator byte before the two-byte radar name.
 		Utils.getUcharFromByte(pos, dataStruct);
 		radarName = Utils.byteArrayToStringUTF8(pos, dataStruct, 2);
	}
 }
