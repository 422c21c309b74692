/*
 * Decodes a list of fixed-width conspicuity codes from a byte message: a one-byte count followed
 * by five-byte text entries, read in sequence through a shared cursor.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class Conspicuity_Table {
	 public final static  short C_MAX_NUM_CONSPICUTY = 10;
	 private short numItem;
	 private Conspicuity_Code[] item_CONSP_CODE;

	public short getNumItem() {
		return numItem;
	}

	public Conspicuity_Code[] getItem_CONSP_CODE() {
		return item_CONSP_CODE;
	}
	
	/**
	 * Valid only for an index below getNumItem after init has read a positive count.
	 */
	public Conspicuity_Code getItem_CONSP_CODE(int i) {
		return item_CONSP_CODE[i];
	}

	public void setItem_CONSP_CODE(Conspicuity_Code[] item_CONSP_CODE) {
		this.item_CONSP_CODE = item_CONSP_CODE;
	}

	public void init(byte [] dataStruct) {
		Utils.BytePosition bytePos = new Utils.BytePosition();
		
		numItem = (short)Utils.getUcharFromByte(bytePos, dataStruct);

		// A count byte of 25 is cut to 10, so at most ten codes are decoded.
		if (numItem > Conspicuity_Table.C_MAX_NUM_CONSPICUTY) {
			numItem = Conspicuity_Table.C_MAX_NUM_CONSPICUTY;
		}

		if (numItem > 0) {
			item_CONSP_CODE =  new Conspicuity_Code[(int)numItem];

		 	for (int i = 0; i < numItem; i++) {
		 		Conspicuity_Code tmp = new Conspicuity_Code();
				tmp.init(bytePos, dataStruct);	
				item_CONSP_CODE[i] = tmp;
		 	}
		}
	}

	public static class Conspicuity_Code {
		 public final static short CONSP_LENGHT = 5;

		 private String consp_Code;

		 public String getConsp_Code() {
			return consp_Code;
		 }
		 
		 /**
		  * Reads exactly CONSP_LENGHT bytes from the shared cursor without trimming, so padding
		  * stays in the string.
		  */
		 public void init(Utils.BytePosition pos, byte[] dataStruct) {		
			 consp_Code = Utils.byteArrayToStringUTF8(pos, dataStruct, CONSP_LENGHT);
		 }
	}
	
}
