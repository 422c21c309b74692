/*
 * Decodes one airport and runway record from a byte buffer, followed by its flight records, by
 * advancing a shared Utils.BytePosition so each read starts where the previous one ended. init
 * reads the fixed header fields in order and derives the flight count and two status bits from a
 * two-byte field. It then builds one AmanNSLItemFlight per flight from the same buffer and
 * position. For designator 171 it reorders the flights by sqn and sets each flight's separation to
 * the iafsto gap from its predecessor.
 */
package XAI.XAIData.amanData;

import XAI.XAIUtilities.Utils;

/**
 * class AmanNSLItemAirport implementing NSLItemAirport data structure
 * and relevant methods
 */
public class AmanNSLItemAirport {

    /**
     * Byte widths of the fixed-length fields read by init; the string widths go to
     * Utils.byteArrayToStringUTF8 and the spare widths size the spare arrays.
     */
    public static final short C_SPARE_LENGTH = 3;
    public static final short C_SPARE2_LENGTH = 9;
    public static final short C_AIRPORT_LENGTH = 4;
    public static final short C_RUNWAY_LENGTH = 3;
    public static final short C_FIX_LENGTH = 5;
    public static final short C_SEQ_TITLE_LENGTH = 20;

    private short const_own;
    private short[] spare = new short[C_SPARE_LENGTH];
    private String airport;
    private String runway;
    private short sop;
    private short key_id;
    private String fix;
    private short seq_id;
    private String seq_title;
    private short act_time_type;
    private short[] spare2 = new short[C_SPARE2_LENGTH];
    private int no_of_flights;
    private short runway_status;
    private short airport_status;

    /**
     * Stays null when the decoded flight count is not positive.
     */
    private AmanNSLItemFlight[] amanNSLItemFlight = null;

    public short getConst_own() {
        return const_own;
    }

    public void setConst_own(short const_own) {
        this.const_own = const_own;
    }

    public short[] getSpare() {
        return spare;
    }

    public void setSpare(short[] spare) {
        this.spare = spare;
    }

    public String getAirport() {
        return airport;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public String getRunway() {
        return runway;
    }

    public void setRunway(String runway) {
        this.runway = runway;
    }

    public short getSop() {
        return sop;
    }

    public void setSop(short sop) {
        this.sop = sop;
    }

    public short getKey_id() {
        return key_id;
    }

    public void setKey_id(short key_id) {
        this.key_id = key_id;
    }

    public String getFix() {
        return fix;
    }

    public void setFix(String fix) {
        this.fix = fix;
    }

    public short getSeq_id() {
        return seq_id;
    }

    public void setSeq_id(short seq_id) {
        this.seq_id = seq_id;
    }

    public String getSeq_title() {
        return seq_title;
    }

    public void setSeq_title(String seq_title) {
        this.seq_title = seq_title;
    }

    public short getAct_time_type() {
        return act_time_type;
    }

    public void setAct_time_type(short act_time_type) {
        this.act_time_type = act_time_type;
    }

    public short[] getSpare2() {
        return spare2;
    }

    public void setSpare2(short[] spare2) {
        this.spare2 = spare2;
    }

    public int getNo_of_flights() {
        return no_of_flights;
    }

    public void setNo_of_flights(int no_of_flights) {
        this.no_of_flights = no_of_flights;
    }

    public short getRunway_status() {
        return runway_status;
    }

    public void setRunway_status(short runway_status) {
        this.runway_status = runway_status;
    }

    public short getAirport_status() {
        return airport_status;
    }

    public void setAirport_status(short airport_status) {
        this.airport_status = airport_status;
    }

    public AmanNSLItemFlight[] getAmanNSLItemFlight() {
        return amanNSLItemFlight;
    }

    public void setAmanNSLItemFlight(AmanNSLItemFlight[] amanNSLItemFlight) {
        this.amanNSLItemFlight = amanNSLItemFlight;
    }

    /**
     * init method calling other init methods relevant to sub-objects (AmanNSLItemFlight objects).
     *
     * @param pos
     * @param data
     * @param designator
     * @throws Exception
     */
    public void init(Utils.BytePosition pos, byte[] data, short designator) throws Exception {

        // Reads must stay in this exact order, since each one consumes bytes at pos and moves it
        // forward; reordering or dropping a read shifts every later field and all flight records.
        byte[] appospare;

        const_own = Utils.getUcharFromByte(pos, data);

        for (int i = 0; i < C_SPARE_LENGTH; i++) {
            spare[i] = Utils.getUcharFromByte(pos, data);
        }

        // Text fields are read at their fixed width and then trimmed, so padding does not reach
        // the stored strings.
        airport = Utils.byteArrayToStringUTF8(pos, data, C_AIRPORT_LENGTH).trim();
        runway = Utils.byteArrayToStringUTF8(pos, data, C_RUNWAY_LENGTH).trim();
        sop = Utils.getUcharFromByte(pos, data);
        key_id = Utils.getShortFromByte(pos, data);
        fix = Utils.byteArrayToStringUTF8(pos, data, C_FIX_LENGTH).trim();
        seq_id = Utils.getUcharFromByte(pos, data);
        seq_title = Utils.byteArrayToStringUTF8(pos, data, C_SEQ_TITLE_LENGTH).trim();
        act_time_type = Utils.getUcharFromByte(pos, data);

        for (int i = 0; i < C_SPARE2_LENGTH; i++) {
            spare2[i] = Utils.getUcharFromByte(pos, data);
        }

        // The two count bytes are copied into a local buffer and decoded with a fresh position,
        // while the main pos is already past them.
        appospare = new byte[2];
        for (int i = 0; i < 2; i++) {
            appospare[i] = Utils.getUcharFromByte(pos, data);
        }
        Utils.BytePosition poslocal = new Utils.BytePosition();
        no_of_flights = Utils.getShortFromByte(poslocal, appospare);
        // The cast keeps only the low 8 bits of the count value, and Utils.bitsValue extracts bit
        // positions 5 and 6 from them as runway and airport status.
        runway_status = (short) Utils.bitsValue((byte) no_of_flights, 5, 1);
        airport_status = (short) Utils.bitsValue((byte) no_of_flights, 6, 1);

        // init flight data for any flight (number of flights is > 0)
        if (no_of_flights > 0) {
            // Flight records follow the header directly in the same buffer, and each init moves
            // pos past one flight before the next one starts.
            amanNSLItemFlight = new AmanNSLItemFlight[no_of_flights];

            for (int i = 0; i < no_of_flights; i++) {
                AmanNSLItemFlight tmpFlightData = new AmanNSLItemFlight();
                tmpFlightData.init(pos, data, designator);
                // we cannot use 'amanNSLItemFlight = tmpFlightData' since we are working 
                // on arrays and we would overwrite 
                amanNSLItemFlight[i] = tmpFlightData;
            }

            // separations are computed only for designator 171
            if (designator == 171) {
                calculateSepdate();
            }
        }
    }

    /**
     * method used to calculate difference between iaf separation times
     */
    private void calculateSepdate() {

        // With designator 171, flights with sqn 2, 1, 3 and iafsto 1090, 1000, 1150 are reordered
        // to sqn 1, 2, 3 and get sep 0, 90, 60. clone makes a new array holding the same flight
        // objects, so setSep changes the shared flights. The final assignment replaces the stored
        // array with the sorted one.
        if (amanNSLItemFlight.length > 0) {
            AmanNSLItemFlight[] sortamanNSLItemFlight = new AmanNSLItemFlight[amanNSLItemFlight.length - 1];
            sortamanNSLItemFlight = amanNSLItemFlight.clone();
            //ordina per sqn
            sortamanNSLItemFlight = sortArray(sortamanNSLItemFlight);

            //imposta il primo
            sortamanNSLItemFlight[0].setSep(0);

            //cicla
            for (int i = 1; i < sortamanNSLItemFlight.length; i++) {
                //subtract
                sortamanNSLItemFlight[i].setSep((int) (sortamanNSLItemFlight[i].getIafsto() - sortamanNSLItemFlight[i - 1].getIafsto()));

            }

            amanNSLItemFlight = sortamanNSLItemFlight;
        }

    }

    /**
     * method used to order an Array of AmanNSLItemFlight objects basing on flights' sqn
     *
     * @param appoAmanNSLItemFlight
     * @return
     */
    private static AmanNSLItemFlight[] sortArray(AmanNSLItemFlight[] appoAmanNSLItemFlight) {

        // Bubble sort in place over length-1 passes of adjacent pairs, swapping only when the left
        // sqn is strictly greater, so flights with equal sqn keep their relative order; it returns
        // the same array reference it was given.
        for (int pass = 1; pass < appoAmanNSLItemFlight.length; pass++) {
            for (int i = 1; i < appoAmanNSLItemFlight.length; i++) {
                AmanNSLItemFlight temp = new AmanNSLItemFlight();
                if (appoAmanNSLItemFlight[i - 1].getSqn() > appoAmanNSLItemFlight[i].getSqn()) {
                    temp = appoAmanNSLItemFlight[i - 1];
                    appoAmanNSLItemFlight[i - 1] = appoAmanNSLItemFlight[i];
                    appoAmanNSLItemFlight[i] = temp;
                }
            }
        }
        return appoAmanNSLItemFlight;
    }
}
