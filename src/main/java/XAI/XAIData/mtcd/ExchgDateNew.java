/*
 * Decodes an exchange timestamp from a byte buffer: one unsigned byte for the year, then an
 * unsigned int holding month, day, hours, minutes and seconds packed from the lowest bits upward.
 * init must run before encodeToRawData or getLBL, because both only read the fields that init
 * fills. encodeToRawData writes the parts under keys built from a caller-given label prefix, with
 * time parts as two-digit strings. getLBL renders the same time parts as hh:mm:ss text.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawData;
import com.leonardo.infrastructure.Strings;

import java.text.DecimalFormat;

public class ExchgDateNew {
    /**
     * The "00" pattern pads single-digit values to two digits, so 7 is formatted as "07".
     */
    private static final DecimalFormat timeFormatter = new DecimalFormat("00");

    /**
     * The mask widths give the field ranges: month 4 bits (0-15), day and hours 5 bits (0-31),
     * minutes and seconds 6 bits (0-63).
     */
    public static final long MONTH_MASK = 0x0F;
    public static final long DAY_MASK = 0x1F;
    public static final long HOURS_MASK = 0x1F;
    public static final long MINUTES_MASK = 0x3F;
    public static final long SECONDS_MASK = 0x3F;
    
    private int year;
    private long month;
    private long day;
    private long hours;
    private long minutes;
    private long seconds;

    public int  getYear() {
        return this.year;
    }
    public void  setYear(int value) {
        this.year = value;
    }
    public long  getMonth() {
        return this.month;
    }
    public void  setMonth(long value) {
        this.month = value;
    }
    public long  getDay() {
        return this.day;
    }
    public void  setDay(long value) {
        this.day = value;
    }
    public long  getHours() {
        return this.hours;
    }
    public void setHours(long value ) {
        this.hours = value ;
    }
    public long  getMinutes() {
        return this.minutes;
    }
    public void  setMinutes(long value) {
        this.minutes = value;
    }
    public long  getSeconds() {
        return this.seconds;
    }
    public void  setSeconds(long value ) {
        this.seconds = value ;
    }

    // Date/time fields are packed into one unsigned int: month(4) day(5) hours(5) minutes(6) seconds(6)
    public void init(Utils.BytePosition pos, byte[] data ) {
        // The year byte is read before the packed int, and each read advances pos, so these two
        // reads cannot be swapped.
        year = Utils.getUcharFromByte(pos, data);
        // Worked example: the packed value 496355 decodes to month 3, then after >>4 day 14, after
        // >>5 hours 9, after >>5 minutes 30, and after >>6 seconds 0; bits above bit 25 are
        // ignored.
        long app = Utils.getUnsignedIntFromByte(pos, data);
        month = app & MONTH_MASK;
        app = app >> 4;
        day = app & DAY_MASK;
        app = app >> 5;
        hours = app & HOURS_MASK;
        app = app >> 5;
        minutes = app & MINUTES_MASK;
        app = app >> 6;
        seconds = app & SECONDS_MASK;
    }
    
    /**
     * Year, month and day are stored as numbers, while hours, minutes and seconds are stored as
     * strings of at least two characters, so a label "X" yields keys such as XYEAR and XHOURS.
     */
    public void encodeToRawData(IRawData json, String label) {
		json.put(label + "YEAR", year);
		json.put(label + "MONTH", month);
		json.put(label + "DAY", day);
        String h_Str = String.valueOf(hours);
        String mm_Str = String.valueOf(minutes);
        String ss_Str = String.valueOf(seconds);   
        // A one-character string means a value below 10, which gets a leading "0" (9 becomes
        // "09"); values of 10 and above are stored unchanged.
        if(h_Str.length() > 1) {
            json.put(label + "HOURS", h_Str);            
        } else {
            StringBuilder str = new StringBuilder("0");
            str.append(h_Str);
            json.put(label + "HOURS", str.toString());             
        }
        if(mm_Str.length() > 1) {
            json.put(label + "MINUTES", mm_Str);
        } else{
            StringBuilder str = new StringBuilder("0");
            str.append(mm_Str);
            json.put(label + "MINUTES", str.toString());            
        }
        if(ss_Str.length() > 1) {
            json.put(label + "SECONDS", ss_Str);
        } else{
            StringBuilder str = new StringBuilder("0");
            str.append(ss_Str);
            json.put(label + "SECONDS", str.toString());
        }


    }
    
	public String getLBL()
	{
		// Uses the shared two-digit formatter, so hours 9, minutes 5 and seconds 0 give
		// "09:05:00".
		return Strings.concat(timeFormatter.format(hours), ":", timeFormatter.format(minutes), ":", timeFormatter.format(seconds));
	}
}
