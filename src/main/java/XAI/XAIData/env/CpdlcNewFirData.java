/*
 * Decodes one FIR entry: a four-character id, a capability flag and a short count, followed by
 * that many CpdlcCopData records read from the same cursor.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class CpdlcNewFirData {
	public final static short C_FIR_LENGTH = 4;
	public final static short C_MAX_COP = 100;

	public String firId;
	public boolean firCapability;
	public short   numFirFreq;
	public CpdlcCopData copData[] = null;


public CpdlcNewFirData() {
	super();
}

public void init(Utils.BytePosition pos, byte[] byteArray, boolean isCop){
	   
	   
	   firId = Utils.byteArrayToStringUTF8(pos, byteArray, C_FIR_LENGTH).trim();
	   firCapability = Utils.getBooleanFromByte(pos, byteArray);
	   
	   numFirFreq = Utils.getShortFromByte(pos, byteArray);
	   
	   // For example, a count of 150 is cut to 100. A zero or negative count leaves copData null.
	   if(numFirFreq > C_MAX_COP) {
		   numFirFreq = C_MAX_COP;
	   }
	   if(numFirFreq > 0) {
		   copData = new CpdlcCopData[numFirFreq];
		   for(int i = 0; i < numFirFreq; i++) {
			   CpdlcCopData value = new CpdlcCopData();
			   // isCop is passed to every entry, so all entries in one FIR use the same field
			   // widths.
			   value.init(pos, byteArray, isCop);
			   copData[i]=value;
		   }
	   }
    }
}
