/*
 * Holds one SID or STAR name and its fix name, read in that order as two fixed-width, trimmed
 * strings from the shared cursor. SID_STAR_Runway.init builds one of these per entry.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils.BytePosition;

import static XAI.XAIUtilities.Utils.byteArrayToStringUTF8;

public class SID_STAR {
    /**
     * Widths of the two text fields; together they decide where the next entry starts in the
     * stream.
     */
    public static final short SID_STAR_NAME_LENGTH = 8;
    public static final short POINT_NAME_LENGTH = 5;

    private String sid_star_name = "";
    private String fix_name = "";

    public String getSid_star_name() {
        return this.sid_star_name;
    }

    public void setSid_star_name(String sid_star_name) {
        this.sid_star_name = sid_star_name;
    }

    public String getFix_name() {
        return this.fix_name;
    }

    public void setFix_name(String fix_name) {
        this.fix_name = fix_name;
    }

    public void init(BytePosition pos, byte[] data) {
        this.sid_star_name = byteArrayToStringUTF8(pos, data, SID_STAR_NAME_LENGTH).trim();
        this.fix_name = byteArrayToStringUTF8(pos, data, POINT_NAME_LENGTH).trim();
    }
}
