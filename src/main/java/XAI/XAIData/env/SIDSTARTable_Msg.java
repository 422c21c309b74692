/*
 * Decodes the SID/STAR table as a tree from one cursor that starts at the beginning of the buffer.
 * An airport count comes first, then each SID_STAR_Airport, which reads its runways, and each
 * runway reads its SID_STAR entries. Counts above C_MAX_AIRP_SID_STAR (50) are capped to it. For a
 * count of zero or less, airports stays null.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils.BytePosition;

import static XAI.XAIUtilities.Utils.getShortFromByte;

public class SIDSTARTable_Msg {
    public static final short C_MAX_AIRP_SID_STAR = 50;
    private short airport_number;
    private SID_STAR_Airport[] airports;

    public short getAirport_number() {
        return this.airport_number;
    }

    public void setAirport_number(short airport_number) {
        this.airport_number = airport_number;
    }

    public SID_STAR_Airport[] getAirports() {
        return this.airports;
    }

    public void setAirports(SID_STAR_Airport[] airports) {
        this.airports = airports;
    }

    public void init(byte[] data) throws Exception {
        BytePosition pos = new BytePosition();

        this.airport_number = getShortFromByte(pos, data);

        // After capping, the loop stops at the 50th airport, so any later entries in the buffer
        // are not read.
        if ((this.airport_number > C_MAX_AIRP_SID_STAR)){
            //TODO log debug (num-airport_error)
            this.airport_number = C_MAX_AIRP_SID_STAR;
        }

        if (this.airport_number> 0) {
            this.airports = new SID_STAR_Airport[this.airport_number];

            for (int i = 0; i< this.airport_number; i++) {
                SID_STAR_Airport tmp = new SID_STAR_Airport();
                tmp.init(pos,data);
                this.airports[i] = tmp;
            }
        }
    }
}
