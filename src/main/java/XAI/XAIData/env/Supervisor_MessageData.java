/*
 * Decodes a supervisor text message as one untrimmed C_TEXT_LENGTH-wide string read from the start
 * of the buffer, exposed only through getSvr_text.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils.BytePosition;

import static XAI.XAIUtilities.Utils.byteArrayToStringUTF8;

public class Supervisor_MessageData {

    public static final short C_TEXT_LENGTH = 26;
    private String svr_text;

    public String getSvr_text() {
        return svr_text;
    }

    public void init(byte[] data) {

        BytePosition pos = new BytePosition();
        this.svr_text = byteArrayToStringUTF8(pos,data,C_TEXT_LENGTH);
    }
}
