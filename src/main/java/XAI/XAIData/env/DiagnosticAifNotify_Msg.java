/*
 * Decodes a notification holding a callsign and a variable-length text. The length field comes
 * first, then an eight-byte callsign, then the text itself.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class DiagnosticAifNotify_Msg {
	 public final static short CALLSIGN_LENGTH  = 8; 
     public final static short CPDLC_TEXT_LEN   = 80;
     private short text_len;
     private String callsign = "";
     private String text  = "";   
     
	 public short getText_len() {
		return text_len;
	}

	public void setText_len(short text_len) {
		this.text_len = text_len;
	}

	public String getCallsign() {
		return callsign;
	}

	public void setCallsign(String callsign) {
		this.callsign = callsign;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void init(byte [] dataStruct){
    	 
    	Utils.BytePosition pos = new Utils.BytePosition();
    	 
 		// The length is read before the callsign even though the text comes after it, so the text
 		// is read only once the callsign has been consumed.
 		text_len  = Utils.getShortFromByte(pos, dataStruct);
 		callsign = Utils.byteArrayToStringUTF8(pos, dataStruct, CALLSIGN_LENGTH).trim();
 		
 		// The length is clamped to the range 0 to 80. For example, -5 becomes 0 and no text is
 		// read, while 120 becomes 80 and only 80 bytes are read.
 		if (text_len < 0) {
 			text_len = 0;
 		}
 		if (text_len > CPDLC_TEXT_LEN) {
 			text_len = CPDLC_TEXT_LEN;
 		}
 		// With a length of zero, text keeps its previous value, which starts as an empty string.
 		if (text_len != 0) {
 			text = Utils.byteArrayToStringUTF8(pos, dataStruct, text_len).trim();
 		}	
	}
 }
