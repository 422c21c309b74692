/*
 * Decodes one runway of the SID/STAR table: a trimmed name, a procedure count, then that many
 * SID_STAR entries read back to back from the shared cursor. The count is capped at
 * C_MAX_NUM_SID_STAR (100). For a zero or negative count, sid_star_item stays null.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils.BytePosition;

import static XAI.XAIUtilities.Utils.byteArrayToStringUTF8;
import static XAI.XAIUtilities.Utils.getShortFromByte;

public class SID_STAR_Runway {
    public static final short C_MAX_NUM_SID_STAR = 100;
    public static final short C_RWY_NAME_LENGHT = 3;

    private String runway_name = "";
    private short num_sid_star;
    private SID_STAR[] sid_star_item;

    public String getRunway_name() {
        return this.runway_name;
    }

    public void setRunway_name(String runway_name) {
        this.runway_name = runway_name;
    }

    public short getNum_sid_star() {
        return this.num_sid_star;
    }

    public void setNum_sid_star(short num_sid_star) {
        this.num_sid_star = num_sid_star;
    }

    public SID_STAR[] getSid_star_item() {
        return this.sid_star_item;
    }

    public void setSid_star_item(SID_STAR[] sid_star_item) {
        this.sid_star_item = sid_star_item;
    }

    public void init(BytePosition pos, byte[] data) throws Exception {

        this.runway_name = byteArrayToStringUTF8(pos, data, C_RWY_NAME_LENGHT).trim();

        // The stored count is the capped value, so when it is positive it always matches the
        // length of sid_star_item.
        this.num_sid_star = getShortFromByte(pos, data);

        if ((this.num_sid_star > C_MAX_NUM_SID_STAR)){
            //TODO log debug (num-airport_error)
            this.num_sid_star = C_MAX_NUM_SID_STAR;
        }

        // Example: a count of 3 creates a three-element array and reads three name and fix pairs
        // in order.
        if (this.num_sid_star> 0) {
            this.sid_star_item = new SID_STAR[this.num_sid_star];

            for (int i = 0; i< this.num_sid_star; i++) {
                SID_STAR tmp = new SID_STAR();
                tmp.init(pos,data);
                this.sid_star_item[i] = tmp;
            }
        }
    }
}
