/*
 * Decodes a warning from a fresh cursor: a leading byte that is only skipped, a length byte, then
 * a diagnostic text of exactly that length, which is trimmed.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils.BytePosition;

import static XAI.XAIUtilities.Utils.byteArrayToStringUTF8;
import static XAI.XAIUtilities.Utils.getUcharFromByte;

public class Warning_Msg {

    private byte Wrnlength;

    public byte getWrnlength() { return Wrnlength;}

    public void setWrnlength(byte wrnlength) { this.Wrnlength = wrnlength; }

    private String diag_string = "";

    public void init(byte[] data) {

        BytePosition pos = new BytePosition();

        byte prefisso =   getUcharFromByte(pos, data);
        // The length read here sets how much text the next read consumes. For example, 12 makes
        // diag_string come from the following 12 positions.
        this.Wrnlength =   getUcharFromByte(pos, data);

        this.diag_string = byteArrayToStringUTF8(pos, data, this.Wrnlength).trim();

    }

    public String getDiag_string() {
        return this.diag_string;
    }

    public void setDiag_string(String diag_string) {
        this.diag_string = diag_string;
    }
}
