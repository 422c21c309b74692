/*
 * Packs a stop-bar order into 8 bytes: a 2-byte item count, a 5-character name and a status byte,
 * written in that order.
 */
package XAI.XAIData.OrderData.env;

import XAI.XAIUtilities.Utils;

public class StopBarDataOrder {

	
	private byte[] vsbId = new byte[5];
	private byte[] numItem = new byte[2];
	private byte manualStatus;
	

	public byte[] serialize() {
		byte[] result = new byte[8]; //2 bytes (numitem) + 5 bytes (stop_bar_name) + 1 byte (manual status)
		Utils.BytePosition pos = new Utils.BytePosition();
		
		result = Utils.addBytes(pos, result, numItem);
		result = Utils.addBytes(pos, result, vsbId);
		result = Utils.addBytes(pos, result, manualStatus);
		return result;
	}

	public void setStopBarName(String stopBar) {
		String appo = Utils.padStringRight(stopBar, 5);
		vsbId = Utils.stringUTF8ToByteArray(appo);
	}

	public void setAction(String setaction) {	
		// Integer.valueOf throws NumberFormatException for a non-numeric string, and manualStatus
		// then keeps its previous value.
		int manualStat = Integer.valueOf(setaction);
		manualStatus = Utils.int2byte(manualStat);
	}
	
	public void setNumItem(short numitem){
		// The low byte is stored first, so 258 becomes {0x02, 0x01}.
		this.numItem[0] = (byte)(numitem & 0xFF);
		this.numItem[1] = (byte)((numitem >> 8) & 0xFF);
	}
}
