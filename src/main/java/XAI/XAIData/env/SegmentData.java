/*
 * Decodes a guidance segment from the shared cursor: guidance text of C_GUIDANCE_STRING width,
 * kept untrimmed, followed by one status byte.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils.BytePosition;

import static XAI.XAIUtilities.Utils.byteArrayToStringUTF8;
import static XAI.XAIUtilities.Utils.getUcharFromByte;

public class SegmentData {

    public static final short C_GUIDANCE_STRING=5;
    private String guidance;
    private short stato;

    public String getGuidance() {
        return this.guidance;
    }

    public void setGuidance(String guidance) {
        this.guidance = guidance;
    }

    public short getStato() {
        return this.stato;
    }

    public void setStato(short stato) {
        this.stato = stato;
    }

    public void init(BytePosition pos, byte[] data) {

        this.guidance = byteArrayToStringUTF8(pos, data, C_GUIDANCE_STRING);
        // The status byte is read after the text, so its position depends on C_GUIDANCE_STRING
        // staying in step with the sender.
        this.stato = getUcharFromByte(pos, data);
    }

}
