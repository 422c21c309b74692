/*
 * Holds one runway's record decoded from a binary message, together with path data that callers
 * fill in separately. init reads fields in a fixed order from a shared BytePosition cursor: a
 * fixed-width name, a packed state byte, the landing rate, the closure time, an alternate name and
 * the departure rate. The cursor is left just past the record, so the caller can decode the next
 * record from the same buffer. Closure time is kept both as raw epoch seconds and, through
 * setClosureTimeRwy, as a LocalDateTime. The index, the path list and defPathTouch are never
 * filled from the bytes.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;
import XAI.XAIUtilities.Utils.BytePosition;

import java.time.LocalDateTime;
import java.util.ArrayList;

import static XAI.XAIUtilities.Utils.byteArrayToStringUTF8;
import static XAI.XAIUtilities.Utils.getShortFromByte;
import static XAI.XAIUtilities.Utils.getUcharFromByte;
import static XAI.XAIUtilities.Utils.getUnsignedIntFromByte;

public class Runway {
    /**
     * Widths passed to byteArrayToStringUTF8 for the two name fields; changing either one shifts
     * every field decoded after it.
     */
    public static final short C_RWY_NAME_LENGHT = 3;
    public static final short C_RWY_ALT_NAME_LENGHT = 3;
    /**
     * As a byte this mask is negative, so in int arithmetic it widens to 0xFFFFFF80 rather than
     * 0x80.
     */
    public static final byte BIT7MASK = (byte) 0x80;

    private String rwy1_name = "";
    private short rwy1_state;
    private boolean rwy_Dd;
    private boolean rwy_Da;
    private short rate_land_rwy;
    private LocalDateTime closure_time_rwy_ldt;
    private long closure_time_rwy;
    private String rwy_alt_name = "";
    private short departure_rate;
    private int rwy_index;
    /**
     * Final and returned as-is by getPath, so callers add to and read this same list; init never
     * touches it.
     */
    private final ArrayList<PathRunway> path = new ArrayList<PathRunway>();
    private String defPathTouch = "";

    public String getRwy1_name() {
        return this.rwy1_name;
    }

    public void setRwy1_name(String rwy1_name) {
        this.rwy1_name = rwy1_name;
    }

    public short getRwy1_state() {
        return this.rwy1_state;
    }

    public void setRwy1_state(short rwy1_state) {
        this.rwy1_state = rwy1_state;
    }

    public boolean isRwy_Dd() {
        return this.rwy_Dd;
    }

    public void setRwy_Dd(boolean rwy_Dd) {
        this.rwy_Dd = rwy_Dd;
    }

    public boolean isRwy_Da() {
        return this.rwy_Da;
    }

    public void setRwy_Da(boolean rwy_Da) {
        this.rwy_Da = rwy_Da;
    }

    public short getRate_land_rwy() {
        return this.rate_land_rwy;
    }

    public void setRate_land_rwy(short rate_land_rwy) {
        this.rate_land_rwy = rate_land_rwy;
    }

    public LocalDateTime getClosure_time_rwy_ldt() {
        return this.closure_time_rwy_ldt;
    }

    public void setClosure_time_rwy_ldt(LocalDateTime closure_time_rwy_ldt) {
        this.closure_time_rwy_ldt = closure_time_rwy_ldt;
    }

    public long getClosure_time_rwy() {
        return this.closure_time_rwy;
    }

    public void setClosure_time_rwy(long closure_time_rwy) {
        this.closure_time_rwy = closure_time_rwy;
    }

    public String getRwy_alt_name() {
        return this.rwy_alt_name;
    }

    public void setRwy_alt_name(String rwy_alt_name) {
        this.rwy_alt_name = rwy_alt_name;
    }

    public short getDeparture_rate() {
        return this.departure_rate;
    }

    public void setDeparture_rate(short departure_rate) {
        this.departure_rate = departure_rate;
    }

    public int getRwy_index() {
        return this.rwy_index;
    }

    public void setRwy_index(int rwy_index) {
        this.rwy_index = rwy_index;
    }

    public String getDefPathTouch() {
        return this.defPathTouch;
    }

    public void setDefPathTouch(String defPathTouch) {
        this.defPathTouch = defPathTouch;
    }

    public ArrayList<PathRunway> getPath() {
        return this.path;
    }

    /**
     * Sets only the index; every decoded field keeps its default until init runs.
     */
    public Runway(int i) {
        this.rwy_index = i;
    }

    public Runway() {

    }

    public void init(BytePosition pos, byte[] data) {

        // trim drops leading and trailing characters up to the space character, which strips blank
        // or NUL padding from the fixed-width name.
        this.rwy1_name = byteArrayToStringUTF8(pos, data, C_RWY_NAME_LENGHT).trim();

        // state byte: bits 0-5 runway state, bit 6 Dd flag, bit 7 Da flag
        byte tmpRwyState =  getUcharFromByte(pos, data);
        // Keeps the low six bits; for a state byte of 0xC5 this gives 5.
        this.rwy1_state = (short) (tmpRwyState &0x3f);

        // For 0xC5, masking with 0x40 gives 0x40 and shifting by 6 gives 1, so Dd is true.
        byte tmpRwy_Dd = (byte) ((tmpRwyState & 0x40)>>6);
        this.rwy_Dd = tmpRwy_Dd != 0;

        // tmpRwyState is a signed byte, so for 0xC5 the mask yields -128 and the shift yields -1,
        // not 1. Da is still true because only non-zero is tested. For 0x45 the result is 0, so Da
        // is false.
        byte tmpRwy_Da = (byte) ((tmpRwyState & BIT7MASK)>>7);
        this.rwy_Da = tmpRwy_Da != 0;

        this.rate_land_rwy = getShortFromByte(pos, data);

        // The raw seconds are stored first and then converted, so both closure getters agree once
        // init returns.
        this.closure_time_rwy = getUnsignedIntFromByte(pos, data);
        setClosureTimeRwy(this.closure_time_rwy);

        this.rwy_alt_name = byteArrayToStringUTF8(pos, data, C_RWY_ALT_NAME_LENGHT).trim();

        this.departure_rate = getShortFromByte(pos, data);
    }

    /**
     * Updates only closure_time_rwy_ldt. The raw seconds field is set separately, as init does
     * just before calling this.
     */
    public void setClosureTimeRwy(Long epochSeconds) {
        this.closure_time_rwy_ldt = Utils.epochSecondsToLocalDateTime(epochSeconds);
    }
}
