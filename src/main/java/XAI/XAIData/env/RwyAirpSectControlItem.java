/*
 * Decodes one site and airport entry with a fixed table of MAX_SECT sector indexes, reading from a
 * shared cursor so that consecutive entries can be parsed back to back.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils.BytePosition;

import static XAI.XAIUtilities.Utils.byteArrayToStringUTF8;
import static XAI.XAIUtilities.Utils.getShortFromByte;

public class RwyAirpSectControlItem {
    public static final short SITE_NAME_LENGHT = 3;
    public static final short AIRP_NAME_LENGHT = 4;
    public static final short MAX_SECT = 128;

    private String siteName;
    private String airpName;
    private short [] sect_index;

    public String getSiteName() {
        return this.siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getAirpName() {
        return this.airpName;
    }

    public void setAirpName(String airpName) {
        this.airpName = airpName;
    }

    public short[] getSect_index() {
        return this.sect_index;
    }

    public void setSect_index(short[] sect_index) {
        this.sect_index = sect_index;
    }

    public void init(BytePosition pos, byte[] data) {
        // Both names are trimmed of padding. Their widths must match the sender's layout because
        // the sector shorts follow directly after them.
        this.siteName = byteArrayToStringUTF8(pos,data,SITE_NAME_LENGHT).trim();
        this.airpName = byteArrayToStringUTF8(pos,data,AIRP_NAME_LENGHT).trim();
        // A fresh array of 128 entries is allocated on every init, and all 128 shorts are always
        // read, so every entry takes the same space in the stream.
        this.sect_index = new short[MAX_SECT];
        for (int i = 0; i<MAX_SECT; i++) {
            this.sect_index[i]= getShortFromByte(pos,data);
        }
    }

}
