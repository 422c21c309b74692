/*
 * Decodes the runway-in-use message: a leading airport count, two further header shorts, then that
 * many Airport records parsed in sequence from one cursor. The count is capped before the array is
 * allocated. When the count is zero or negative, no array is created and getAirports returns null.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils.BytePosition;

import static XAI.XAIUtilities.Utils.getShortFromByte;

public class RwyInUse_Msg {
    /**
     * Cap on the airport count: the airport table size of 100 plus two, giving 102.
     */
    public static final short C_MAX_AIRP_RWY_PLUS = RwyAirpSector_Msg.MAX_RWY_TABLE_AIRP + 2;
    private short num_airports;
    private Airport[] airports;

    public short getNum_airports() {
        return this.num_airports;
    }

    public void setNum_airports(short num_airports) {
        this.num_airports = num_airports;
    }

    public Airport[] getAirports() {
        return this.airports;
    }

    public void setAirports(Airport[] airports) {
        this.airports = airports;
    }

    public void init(byte[] data) throws Exception{
        BytePosition pos = new BytePosition();

        // The count is read first. The next two shorts are consumed only so that the cursor
        // reaches the first Airport record.
        this.num_airports = getShortFromByte(pos,data);

        //TODO capire se sono effettivamente spari , sennÃ² fare una byte shift e vedere cosa viene fuori
        getShortFromByte(pos,data);
        getShortFromByte(pos,data);

        // Example: a count of 150 is lowered to 102, so only 102 Airport records are read and any
        // bytes after them are left unread.
        if ((this.num_airports > C_MAX_AIRP_RWY_PLUS )){
            //TODO log debug (num-airport_error)
            this.num_airports = C_MAX_AIRP_RWY_PLUS;
        }

        if (this.num_airports> 0) {
            this.airports = new Airport[this.num_airports];

            for (int i = 0; i< this.num_airports; i++) {

                Airport tmp = new Airport();
                tmp.init(pos,data);
                this.airports[i] = tmp;
            }
        }

    }

}
