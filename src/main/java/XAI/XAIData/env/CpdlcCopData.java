/*
 * Decodes one fixed-layout record for a COP or a sector: an identifier, two three-character levels
 * and a frequency text, all read in order from a shared cursor.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class CpdlcCopData {
	public final static short C_COP_LENGTH = 5;
	public final static short C_SEC_NAME_LENGHT = 3;
	public final static short C_COP_LEVEL_LENGTH = 3;
	public final static short C_MAX_CPDLC_FREQ_LEN = 10;
	public String copId;
	public String lowerLevel;
	public String upperLevel;
	public String freqValue;

public CpdlcCopData() {
	super();
}

public void init(Utils.BytePosition pos, byte[] byteArray, boolean isCop){
	   String freqVal;
	   // A COP id takes five bytes and a sector name takes three, so isCop must match the record
	   // type or every later field is misread.
	   if(isCop) {
		   copId = Utils.byteArrayToStringUTF8(pos, byteArray, C_COP_LENGTH).trim();
	   } else {
		   copId = Utils.byteArrayToStringUTF8(pos, byteArray,C_SEC_NAME_LENGHT).trim();
	   }
	   
	   lowerLevel = Utils.byteArrayToStringUTF8(pos, byteArray, C_COP_LEVEL_LENGTH).trim();
	   upperLevel = Utils.byteArrayToStringUTF8(pos, byteArray, C_COP_LEVEL_LENGTH).trim();
	   
	   freqVal = Utils.byteArrayToStringUTF8(pos, byteArray,C_MAX_CPDLC_FREQ_LEN);
	   // The first seven characters of the ten-byte field are kept. If the text has six or fewer
	   // characters, freqValue keeps its previous value.
	   if(freqVal.length() > 6) {
		   freqValue = freqVal.substring(0, 7).trim();
	   }
	   
	   // sector records carry a trailing COP field that is skipped
	   if(!isCop)
		   Utils.byteArrayToStringUTF8(pos, byteArray, C_COP_LENGTH).trim();
	   
    }
}
