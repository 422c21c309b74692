/*
 * Decodes one airport of the SID/STAR table: a trimmed name, a runway count, then that many
 * SID_STAR_Runway records read from the same cursor. The count is capped at C_MAX_NUM_RWY_SID_STAR
 * (10). For a zero or negative count, runway stays null, so callers must check it before use.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils.BytePosition;

import static XAI.XAIUtilities.Utils.byteArrayToStringUTF8;
import static XAI.XAIUtilities.Utils.getShortFromByte;

public class SID_STAR_Airport {
    public static final short C_MAX_NUM_RWY_SID_STAR = 10;
    public static final short C_AIRP_NAME_LENGHT = 4;

    private String airport_name = "";
    private short num_runway;
    private SID_STAR_Runway[] runway;

    public String getAirport_name() {
        return this.airport_name;
    }

    public void setAirport_name(String airport_name) {
        this.airport_name = airport_name;
    }

    public short getNum_runway() {
        return this.num_runway;
    }

    public void setNum_runway(short num_runway) {
        this.num_runway = num_runway;
    }

    public SID_STAR_Runway[] getRunway() {
        return this.runway;
    }

    public void setRunway(SID_STAR_Runway[] runway) {
        this.runway = runway;
    }

    public void init(BytePosition pos, byte[] data) throws Exception {
        this.airport_name = byteArrayToStringUTF8(pos, data, C_AIRP_NAME_LENGHT).trim();

        this.num_runway = getShortFromByte(pos, data);

        // Example: a count of 12 is stored as 10, and only ten runways are read.
        if ((this.num_runway > C_MAX_NUM_RWY_SID_STAR)){
            //TODO log debug (num-airport_error)
            this.num_runway = C_MAX_NUM_RWY_SID_STAR;
        }

        // When positive, num_runway always equals the array length, because the array is sized
        // from the count after capping.
        if (this.num_runway> 0) {
            this.runway = new SID_STAR_Runway[this.num_runway];

            for (int i = 0; i< this.num_runway; i++) {
                SID_STAR_Runway tmp = new SID_STAR_Runway();
                tmp.init(pos,data);
                this.runway[i] = tmp;
            }
        }
    }
}
