/*
 * Decodes a status message into three flags and a magnetic correction value. init reads them in
 * order from a fresh cursor at the start of the buffer.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

 public class DPS_Msg {
	private boolean operative = false;
	public boolean isOperative() {
		return operative;
	}

	public void setOperative(boolean operative) {
		this.operative = operative;
	}

	public boolean isStandby() {
		return standby;
	}

	public void setStandby(boolean standby) {
		this.standby = standby;
	}

	public boolean isDisable() {
		return disable;
	}

	public void setDisable(boolean disable) {
		this.disable = disable;
	}


	/**
	 * The value is stored as an int, but the setter accepts only a short.
	 */
	public int getMagnetic_correction() {
		return magnetic_correction;
			
	}

	public void setMagnetic_correction(short magnetic_correction) {
		this.magnetic_correction = magnetic_correction;
	}

	private boolean standby = false;
	private boolean disable = false;
	private int magnetic_correction;

	public void init(byte [] byteArray){
		Utils.BytePosition bPos = new Utils.BytePosition();
		  
		// Read and discarded so that the cursor lands on the first flag.
		Utils.getShortFromByte(bPos, byteArray);
		// The three flags are read in sequence, one after another.
		operative = Utils.getBooleanFromByte(bPos, byteArray);	
		standby = Utils.getBooleanFromByte(bPos, byteArray);	
		disable = Utils.getBooleanFromByte(bPos, byteArray);	
		// skip 39 unused bytes
		Utils.byteArrayToStringUTF8(bPos, byteArray, 39);
		
		// The raw short is passed through Utils.getUshortFromShort before it is stored in the int
		// field.
		magnetic_correction =Utils.getUshortFromShort(Utils.getShortFromByte(bPos, byteArray));
	}
		
 }
