/*
 * Decodes one sequence entry from a binary message and turns its times into display labels. init
 * reads the fields in a fixed order from a byte array through a position object shared with the
 * caller, unpacks bit fields from single bytes, and reads a trailing block of CTA fields only for
 * designator 0x00AB. The label getters convert the stored epoch-second values to LocalDateTime
 * through Utils and format them as HHMM, HHMM.SS or MM:SS strings; three of them first snap the
 * seconds to a multiple of ten through getTimeRoundValueFromTime. The ETA window getters take
 * their date from the system clock and their time from the decoded HHMMSS strings.
 */
package XAI.XAIData.amanData;

import XAI.XAIUtilities.Utils;

import com.leonardo.infrastructure.Strings;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Date;

public class AmanNSLItemFlight {

    /**
     * Holds 59, the largest valid minute, not the number of minutes in an hour; the rounding code
     * compares minutes against it as an upper bound and subtracts it on rollover. All four of
     * these values are instance fields with public setters, so changing one changes every rounding
     * and duration result of this object.
     */
    private int MINUTE_IN_ONE_HOUR = 59;
    private int HOURS_IN_ONE_DAY = 24;
    private int SEC_IN_A_MIN = 60;
    /**
     * Used with SEC_IN_A_MIN in getTtlttg to turn an hour, minute and second triple into seconds
     * since midnight, e.g. 10:14:12 gives 10*3600 + 14*60 + 12 = 36852.
     */
    private int SEC_IN_A_HOUR = 3600;

    // static length in amanNSLItemAirpot
    public static final short C_CALLSIGN_LENGTH = 8;
    /**
     * Byte lengths for the fixed-width text reads in init; C_ADVISORY_LENGTH is also the minimum
     * advisory length getDelaySharing needs before it cuts a delay out of the text.
     */
    public static final short C_ADVISORY_LENGTH = 20;
    public static final short C_TIMESEC_LENGTH = 3;
    public static final short C_FIX_LENGTH = 5;

    public static final short C_ACT_LENGTH = 4;
    public static final short C_CONF_LENGTH = 1;
    public static final short C_TY_LENGTH = 2;
    public static final short C_CONF_TYPE_LENGTH = 1;


    public static final short C_EMERGENCY_LENGTH = 1;
    public static final short C_SEQ_SPARE_LENGTH = 5;
    public static final short C_PRIORITY_LENGTH = 1;
    public static final short C_SEQ_SPARE2_LENGTH = 5;
    public static final short C_ASIINS_LENGTH = 1;
    public static final short C_ASICONF_LENGTH = 1;
    public static final short C_RWY_AGRAD_LENGTH = 6;
    public static final short C_RWY_ADIR_LENGTH = 2;



    /**
     * Stored with surrounding whitespace trimmed; getRowIndex appends it to a sequence id to build
     * a key.
     */
    private String call_sign;
    private short sqn;
    /**
     * est_time, propos_time, act_time, iafeto and iafsto hold unsigned values read into a long,
     * and the getters treat them as epoch seconds.
     */
    private long est_time;
    private long propos_time;
    /**
     * Raw flag byte widened to int and kept as read; init splits act, conf, ty and conf_type out
     * of it.
     */
    private int flag;
    private int act;
    private short conf;
    private short ty;
    private short conf_type;

    private short emergency;
    private short pri;
    private short sas;
    private long act_time;
    private String advisory;
    private int runway;
    private short runway_agrad;
    private short runway_adir;
    private short forced_sta_hours;
    private short forced_sta_minutes;

    private short asi_ins;
    private short asi_conf;
    private short forced_sta;
    private short sas_time;


    // ctao fields
    private long iafeto;
    private long iafsto;
    /**
     * Six digits built from three bytes as HHMMSS, e.g. bytes 9, 5 and 30 give "090530";
     * getEtaminDatetime reads the hour, minute and second back out of it.
     */
    private String etamin;
    private String etamax;
    private short ctawrn;
    private String iaf_name;
    /**
     * Set to 0 by both branches of init.
     */
    private int sep;

    public int getMINUTE_IN_ONE_HOUR() {
        return MINUTE_IN_ONE_HOUR;
    }

    public void setMINUTE_IN_ONE_HOUR(int mINUTE_IN_ONE_HOUR) {
        MINUTE_IN_ONE_HOUR = mINUTE_IN_ONE_HOUR;
    }

    public int getHOURS_IN_ONE_DAY() {
        return HOURS_IN_ONE_DAY;
    }

    public void setHOURS_IN_ONE_DAY(int hOURS_IN_ONE_DAY) {
        HOURS_IN_ONE_DAY = hOURS_IN_ONE_DAY;
    }

    public int getSEC_IN_A_MIN() {
        return SEC_IN_A_MIN;
    }

    public void setSEC_IN_A_MIN(int sEC_IN_A_MIN) {
        SEC_IN_A_MIN = sEC_IN_A_MIN;
    }

    public int getSEC_IN_A_HOUR() {
        return SEC_IN_A_HOUR;
    }

    public void setSEC_IN_A_HOUR(int sEC_IN_A_HOUR) {
        SEC_IN_A_HOUR = sEC_IN_A_HOUR;
    }

    public String getCall_sign() {
        return call_sign;
    }

    public void setCall_sign(String call_sign) {
        this.call_sign = call_sign;
    }

    public short getSqn() {
        return sqn;
    }

    public void setSqn(short sqn) {
        this.sqn = sqn;
    }

    public long getEst_time() {
        return est_time;
    }

    public void setEst_time(long est_time) {
        this.est_time = est_time;
    }

    public long getPropos_time() {
        return propos_time;
    }

    public void setPropos_time(long propos_time) {
        this.propos_time = propos_time;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public short getConf() {
        return conf;
    }

    public void setConf(short conf) {
        this.conf = conf;
    }

    public short getTy() {
        return ty;
    }

    public void setTy(short ty) {
        this.ty = ty;
    }

    public short getConf_type() {
        return conf_type;
    }

    public void setConf_type(short conf_type) {
        this.conf_type = conf_type;
    }

    public short getEmergency() {
        return emergency;
    }

    public void setEmergency(short emergency) {
        this.emergency = emergency;
    }

    public short getPri() {
        return pri;
    }

    public void setPri(short pri) {
        this.pri = pri;
    }

    public short getSas() {
        return sas;
    }

    public void setSas(short sas) {
        this.sas = sas;
    }

    public long getAct_time() {
        return act_time;
    }

    public void setAct_time(long act_time) {
        this.act_time = act_time;
    }

    public String getAdvisory() {
        return advisory;
    }

    public void setAdvisory(String advisory) {
        this.advisory = advisory;
    }

    public int getRunway() {
        return runway;
    }

    public void setRunway(int runway) {
        this.runway = runway;
    }

    public short getRunway_agrad() {
        return runway_agrad;
    }

    public void setRunway_agrad(short runway_agrad) {
        this.runway_agrad = runway_agrad;
    }

    public short getRunway_adir() {
        return runway_adir;
    }

    public void setRunway_adir(short runway_adir) {
        this.runway_adir = runway_adir;
    }

    public short getForced_sta_hours() {
        return forced_sta_hours;
    }

    public void setForced_sta_hours(short forced_sta_hours) {
        this.forced_sta_hours = forced_sta_hours;
    }

    public short getForced_sta_minutes() {
        return forced_sta_minutes;
    }

    public void setForced_sta_minutes(short forced_sta_minutes) {
        this.forced_sta_minutes = forced_sta_minutes;
    }

    public short getAsi_ins() {
        return asi_ins;
    }

    public void setAsi_ins(short asi_ins) {
        this.asi_ins = asi_ins;
    }

    public short getAsi_conf() {
        return asi_conf;
    }

    public void setAsi_conf(short asi_conf) {
        this.asi_conf = asi_conf;
    }

    public short getForced_sta() {
        return forced_sta;
    }

    public void setForced_sta(short forced_sta) {
        this.forced_sta = forced_sta;
    }

    public short getSas_time() {
        return sas_time;
    }

    public void setSas_time(short sas_time) {
        this.sas_time = sas_time;
    }

    public long getIafeto() {
        return iafeto;
    }

    public void setIafeto(long iafeto) {
        this.iafeto = iafeto;
    }

    public long getIafsto() {
        return iafsto;
    }

    public void setIafsto(long iafsto) {
        this.iafsto = iafsto;
    }

    public String getEtamin() {
        return etamin;
    }

    public void setEtamin(String etamin) {
        this.etamin = etamin;
    }

    public String getEtamax() {
        return etamax;
    }

    public void setEtamax(String etamax) {
        this.etamax = etamax;
    }

    public short getCtawrn() {
        return ctawrn;
    }

    public void setCtawrn(short ctawrn) {
        this.ctawrn = ctawrn;
    }

    public String getIaf_name() {
        return iaf_name;
    }

    public void setIaf_name(String iaf_name) {
        this.iaf_name = iaf_name;
    }

    public int getSep() {
        return sep;
    }

    public void setSep(int sep) {
        this.sep = sep;
    }

    /**
     * Reads one entry starting at pos, and the caller reuses the same position for the next entry,
     * so the reads must stay in this exact order: each field is taken from wherever the previous
     * read stopped. designator selects the tail layout, the CTA block for 0x00AB and the short
     * tail otherwise. Exceptions from Utils propagate unchanged and leave the object partly
     * filled.
     */
    public void init(Utils.BytePosition pos, byte[] data, short designator) throws Exception {
        call_sign = Utils.byteArrayToStringUTF8(pos, data, C_CALLSIGN_LENGTH).trim();
        sqn = Utils.getShortFromByte(pos, data);

        est_time = Utils.getUnsignedIntFromByte(pos, data);

        propos_time = Utils.getUnsignedIntFromByte(pos, data);

        flag = Utils.getUcharFromByte(pos, data);

        // act, conf, ty and conf_type come from the flag byte with the argument pairs (0,3),
        // (3,1), (4,2) and (6,1); flag is cast back to byte so the helpers see the original eight
        // bits.
        act = Utils.bitsValueAsChar((byte) flag, 0, 3);
        conf = (short) Utils.bitsValue((byte) flag, 3, 1);
        ty = (short) Utils.bitsValueAsChar((byte) flag, 4, 2);
        conf_type = (short) Utils.bitsValue((byte) flag, 6, 1);

        // Second bit-packed byte; only emergency, pri and sas are taken from it, and the other
        // bits are not stored.
        byte seq_spare = Utils.getUcharFromByte(pos, data);
        emergency = (short) Utils.bitsValue(seq_spare, 0, 1);

        pri = (short) Utils.bitsValue(seq_spare, 5, 1);
        sas = (short) Utils.bitsValue(seq_spare, 6, 1);

        act_time = Utils.getUnsignedIntFromByte(pos, data);

        advisory = Utils.byteArrayToStringUTF8(pos, data, C_ADVISORY_LENGTH).trim();

        // This local shadows the runway field; it only feeds runway_agrad and runway_adir, so the
        // field keeps whatever setRunway last stored.
        byte runway = Utils.getUcharFromByte(pos, data);
        runway_agrad = (short) Utils.bitsValueAsChar(runway, 0, 6);
        runway_adir = (short) Utils.bitsValueAsChar(runway, 6, 2);

        forced_sta_hours = Utils.getShortFromByte(pos, data);
        forced_sta_minutes = Utils.getShortFromByte(pos, data);

        byte seq_spare2 = Utils.getUcharFromByte(pos, data);
        asi_ins = (short) Utils.bitsValue(seq_spare2, 4, 1);
        asi_conf = (short) Utils.bitsValue(seq_spare2, 5, 1);
        forced_sta = (short) Utils.bitsValue(seq_spare2, 6, 1);

        sas_time = Utils.getShortFromByte(pos, data);

        // 0x00AB selects the extended layout: two unsigned time values, two three-byte HHMMSS
        // groups, one warning byte and a C_FIX_LENGTH name, in that order.
        if (designator == 0x00AB) {
            iafeto = Utils.getUnsignedIntFromByte(pos, data);
            iafsto = Utils.getUnsignedIntFromByte(pos, data);
            // The same buffer is refilled for etamax only after etamin has been built as a string,
            // so the refill does not change etamin.
            byte hhmmss[] = new byte[3];
            for (int i=0; i< 3; i++) {
                hhmmss[i] = Utils.getUcharFromByte(pos, data);
            }
            etamin = Utils.get2CHR(hhmmss[0]).concat(Utils.get2CHR(hhmmss[1])).concat(Utils.get2CHR(hhmmss[2]));
            for (int i=0; i< 3; i++) {
                hhmmss[i] = Utils.getUcharFromByte(pos, data);
            }
            etamax = Utils.get2CHR(hhmmss[0]).concat(Utils.get2CHR(hhmmss[1])).concat(Utils.get2CHR(hhmmss[2]));
            ctawrn = (short) Utils.getUcharFromByte(pos, data);
            iaf_name = Utils.byteArrayToStringUTF8(pos, data, C_FIX_LENGTH).trim();
            sep = 0;
        }
        else
        {
            // skip the unused bytes of the shorter layout
            Utils.byteArrayToStringUTF8(pos, data, C_FIX_LENGTH - 1);
            // Resetting the CTA fields keeps an object reused for a short-layout entry from
            // carrying values over from an earlier 0x00AB entry.
            iafeto = 0L;
            iafsto = 0L;
            etamin = "";
            etamax = "";
            ctawrn = 0;
            iaf_name = "";
            sep = 0;
        }
    }

    /**
     * Key made of the given sequence id, an underscore and the trimmed call sign, e.g. seqid 3
     * with call sign ABC123 gives "3_ABC123".
     */
    public String getRowIndex(short seqid) {
        return Strings.concat(Short.toString(seqid), "_", call_sign);
    }

    public short getCtaSta() {
        short returnValue = 0;
        return returnValue;
    }

    public int getCtaoutetaMinMax() {
        int returnValue = 0;
        return returnValue;
    }

    /**
     * Each of these four getters hands the stored value to Utils.epochSecondsToLocalDateTime; the
     * 0 left by a short-layout entry is passed through the same way.
     */
    public LocalDateTime getEstDatetime() {
        LocalDateTime returnDateTime = null;
        returnDateTime = Utils.epochSecondsToLocalDateTime(est_time);
        return returnDateTime;
    }

    public LocalDateTime getPropDatetime() {
        LocalDateTime returnDateTime = null;
        returnDateTime = Utils.epochSecondsToLocalDateTime(propos_time);
        return returnDateTime;
    }

    public LocalDateTime getIafetoDatetime() {
        LocalDateTime returnDateTime = null;
        returnDateTime = Utils.epochSecondsToLocalDateTime(iafeto);
        return returnDateTime;
    }

    public LocalDateTime getIafstoDatetime() {
        LocalDateTime returnDateTime = null;
        returnDateTime = Utils.epochSecondsToLocalDateTime(iafsto);
        return returnDateTime;
    }
    
    /**
     * Returns null when etamin is null, empty or one of "00", "0000" or "000000". Otherwise the
     * time comes from etamin and the date from the current system clock, not from the message;
     * rebuilding the date as yyyy-MM-dd makes LocalDate.parse keep only the day and drop the clock
     * time.
     */
    public LocalDateTime getEtaminDatetime() {
        LocalDateTime returnDateTime = null;
        if (etamin != null && !etamin.equals("") && !etamin.equals("00") && !etamin.equals("0000") && !etamin.equals("000000")) {
            LocalDateTime appoDateTime = getLocalDateTime();
            String strData = appoDateTime.getYear() + "-" + Utils.get2CHR(appoDateTime.getMonthValue()) + "-" + Utils.get2CHR(appoDateTime.getDayOfMonth());
            LocalDate localDate = LocalDate.parse(strData); // yyyy-MM-dd
            returnDateTime = localDate.atTime(Utils.getHour(etamin), Utils.getMin(etamin), Utils.getSec(etamin));
        }
        return returnDateTime;
    }

    /**
     * Same rules as getEtaminDatetime, applied to etamax.
     */
    public LocalDateTime getEtamaxDatetime() {
        LocalDateTime returnDateTime = null;
        if (etamax != null && !etamax.equals("") && !etamax.equals("00") && !etamax.equals("0000") && !etamax.equals("000000")) {
            LocalDateTime appoDateTime = getLocalDateTime();
            String strData = appoDateTime.getYear() + "-" + Utils.get2CHR(appoDateTime.getMonthValue()) + "-" + Utils.get2CHR(appoDateTime.getDayOfMonth());
            LocalDate localDate = LocalDate.parse(strData); // yyyy-MM-dd
            returnDateTime = localDate.atTime(Utils.getHour(etamax), Utils.getMin(etamax), Utils.getSec(etamax));
        }
        return returnDateTime;
    }

    /**
     * Formats the estimated time as HHMM with the seconds dropped, not rounded, e.g. 14:07:45
     * gives "1407".
     */
    public String getEtolbl() {
        String returnString = "";
        LocalDateTime localDateTime = getEstDatetime();
        returnString = Utils.get2CHR(localDateTime.getHour()) + Utils.get2CHR(localDateTime.getMinute());
        return returnString;
    }

    /**
     * Same HHMM truncation as getEtolbl, applied to the proposed time.
     */
    public String getStolbl() {
        String returnString = "";
        LocalDateTime localDateTime = getPropDatetime();
        returnString = Utils.get2CHR(localDateTime.getHour()) + Utils.get2CHR(localDateTime.getMinute());
        return returnString;
    }

    /**
     * Rounds twice: first the seconds to a multiple of ten through getTimeRoundValueFromTime, then
     * to the nearest minute, with 30 seconds or more adding one. For 10:15:34 the first step gives
     * "101530", and 30 seconds adds a minute, giving "1016".
     */
    public String getIafetolbl() {

        String appoResult = "";
        LocalDateTime localDateTime = getIafetoDatetime();
        String hhmmss = getTimeRoundValueFromTime(Utils.getHHMMSS(localDateTime), true, true);

        int apposs = Utils.getSec(hhmmss);
        if (apposs < (SEC_IN_A_MIN / 2)) {
            appoResult = Utils.get2CHR(Utils.getHour(hhmmss)) + Utils.get2CHR(Utils.getMin(hhmmss));
        } else {
            // MINUTE_IN_ONE_HOUR is 59, so this fails only at minute 59; for "105950" the else
            // branch gives hour (10+1)%24 = 11 and minute 59-59 = 0, which is "1100".
            if ((Utils.getMin(hhmmss) + 1) <= MINUTE_IN_ONE_HOUR) {
                appoResult = Utils.get2CHR(Utils.getHour(hhmmss)) + Utils.get2CHR(Utils.getMin(hhmmss) + 1);
            } else {
                appoResult = Utils.get2CHR((Utils.getHour(hhmmss) + 1) % HOURS_IN_ONE_DAY) + Utils.get2CHR(Utils.getMin(hhmmss) - MINUTE_IN_ONE_HOUR);
            }
        }

        return appoResult;
    }

    /**
     * Formats the rounded IAF time as HHMM.SS, e.g. 10:20:34 rounds to "102030" and gives
     * "1020.30".
     */
    public String getIafstolbl() {
        String returnString = "";
        LocalDateTime localDateTime = getIafstoDatetime();
        String hhmmss = getTimeRoundValueFromTime(Utils.getHHMMSS(localDateTime), true, true);
        returnString = Strings.concat(Utils.get2CHR(Utils.getHour(hhmmss)), Utils.get2CHR(Utils.getMin(hhmmss)), ".", Utils.get2CHR(Utils.getSec(hhmmss)));
        return returnString;
    }

    /**
     * Returns the gap between iafsto and iafeto as MM:SS with the hours dropped. It returns an
     * empty string when either value is not positive or the gap rounds to zero. Both are taken as
     * seconds since midnight, only iafsto is rounded first, and the absolute difference is used
     * whatever their order. Example: iafsto 10:20:34 rounds to 10:20:30, which is 37230 s; iafeto
     * 10:14:12 is 36852 s; the gap of 378 s is 00:06:18, which rounds down to "000610" and becomes
     * "06:10".
     */
    public String getTtlttg() {
        String appoTtlttg  = "00:00";
        
        LocalDateTime localNewDateTime = null;
        int new_seq_act_time = 0;
        
        LocalDateTime localDateTime = getIafstoDatetime();
        String hhmmss = getTimeRoundValueFromTime(Utils.getHHMMSS(localDateTime), true, true);
        int iafsto_hh = Utils.getHour(hhmmss);
        int iafsto_mm = Utils.getMin(hhmmss);
        int iafsto_ss = Utils.getSec(hhmmss);
        
        int time_converted_iafsto = 0;
        
        time_converted_iafsto = ((iafsto_hh * SEC_IN_A_HOUR) + (iafsto_mm * SEC_IN_A_MIN) + iafsto_ss);

        
        localDateTime = getIafetoDatetime();
        
        int iafeto_hh = Utils.getHour(Utils.getHHMMSS(localDateTime));
        int iafeto_mm = Utils.getMin(Utils.getHHMMSS(localDateTime));
        int iafeto_ss = Utils.getSec(Utils.getHHMMSS(localDateTime));
        
        int time_converted_iafeto = 0;
        

        time_converted_iafeto = (iafeto_hh * SEC_IN_A_HOUR) + ((iafeto_mm * SEC_IN_A_MIN)  + iafeto_ss);
        
        if ((iafeto > 0 && iafsto > 0) && (time_converted_iafeto > 0 && time_converted_iafsto > 0))
        {
            if (time_converted_iafeto > time_converted_iafsto)
            {
                new_seq_act_time =  time_converted_iafeto - time_converted_iafsto;
            }else{
                new_seq_act_time =  time_converted_iafsto - time_converted_iafeto;
            }

            // The gap, at most 86399 seconds, becomes a time of day on the epoch date; passing it
            // as the nano-of-second too stays within range and does not change the hour, minute or
            // second read below.
            localNewDateTime = LocalDateTime.ofEpochSecond(new_seq_act_time, new_seq_act_time, ZoneOffset.UTC);
            
            String appoHhmmss = Utils.get2CHR(localNewDateTime.getHour()).concat(Utils.get2CHR(localNewDateTime.getMinute())).concat(Utils.get2CHR(localNewDateTime.getSecond()));
            // Both flags false truncate the seconds to a multiple of ten, so a gap under ten
            // seconds comes back as "0000", ends as "00:00" and is returned as an empty string.
            appoTtlttg = getTimeRoundValueFromTime(appoHhmmss, false, false);
            
            // Six characters mean non-zero rounded seconds and four mean seconds rounded to zero;
            // characters 2 to 5 hold the minutes and seconds.
            if (appoTtlttg.length() >= 6) {
                appoTtlttg = Strings.concat(appoTtlttg.substring(2, 4), ":", appoTtlttg.substring(4, 6));
            } else {
                if (appoTtlttg.length() >= 4) {
                    appoTtlttg = Strings.concat(appoTtlttg.substring(2, 4), ":00");
                }
            }
        }
        if (appoTtlttg.equals("00:00")) {
            return "";
        } else {
            return appoTtlttg;
        }
    }

    /**
     * Restituisce un !LocalDateTime leggendo la data/ora dal sistema
     *
     * @return LocalDateTime
     */
    private static LocalDateTime getLocalDateTime() {

        // Formatting the current Date with this pattern and parsing it back gives the local time
        // in the JVM default time zone, truncated to whole seconds.
        String dataFormat = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat sdfDate = new SimpleDateFormat(dataFormat);
        Date now = new Date();
        String strDate = sdfDate.format(now);

        LocalDateTime localDateTime = Utils.getLocalDateTime(strDate, dataFormat);

        return localDateTime;
    }

    /**
     * Rounds origValue to a multiple of roundValue. With type_up_round false it truncates (47
     * gives 40); with both flags true it adds a step only when the remainder exceeds half of it
     * (45 gives 40, 46 gives 50); with only type_up_round it always adds a step, so 40 gives 50.
     * Values of 0 or below return 0. The only caller passes 10; a positive origValue with
     * roundValue 0 would throw ArithmeticException.
     */
    private static int getIntRoundMaxValue(int origValue, int roundValue, boolean type_up_round, boolean near_ten_round) {

        int int_ResultValue = 0;
        int int_mezzoValue = 0;
        int int_rest = 0;

        if ((roundValue > 0)) {
            int_mezzoValue = roundValue / 2;
        }

        if (origValue > 0) {
            int_ResultValue = origValue / roundValue;
            int_ResultValue = int_ResultValue * roundValue;
            int_rest = origValue - int_ResultValue;

            if (type_up_round) {
                if (near_ten_round) {
                    if (int_rest > int_mezzoValue) {
                        int_ResultValue += roundValue;
                    }
                } else {
                    int_ResultValue += roundValue;
                }
            }

        }
        return int_ResultValue;
    }

    /**
     * Rounds the seconds in steps of 10. When the rounded seconds are 0, the seconds part is left
     * empty and only HHMM (four characters) is returned. Callers must handle both lengths. Seconds
     * rounded up to 60 give 00 and carry into the minute, and from 23:59 to 00:00.
     */
    private String getTimeRoundValueFromTime(String hhmmss, boolean type_up_round, boolean near_ten_round) {

        int intHH = Utils.getHour(hhmmss);
        int intMM = Utils.getMin(hhmmss);
        int intSS = Utils.getSec(hhmmss);
        int intRound = 0;
        int roudValue = 10;
        int intIncrise = 1;
        String str_result = "000000";

        // Example with both flags: 08:12:44 gives intRound 40 and "081240"; 08:12:56 rounds to 60,
        // so conf_strSS becomes "00" and the minute becomes 13, giving "081300".
        intRound = getIntRoundMaxValue(intSS, roudValue, type_up_round, near_ten_round);

        String conf_strSS = "";
        if (intRound > 0) {
            intSS = 0;
            conf_strSS = Utils.get2CHR(intRound % SEC_IN_A_MIN);
            if (intRound == SEC_IN_A_MIN) {
                intMM = intMM + intIncrise;
            }
            if (intMM > MINUTE_IN_ONE_HOUR) {
                intMM = 0;
                if (intHH + intIncrise >= HOURS_IN_ONE_DAY) {
                    intHH = 0;
                } else {
                    intHH = intHH + intIncrise;
                }
            }
            str_result = Utils.get2CHR(intHH).concat(Utils.get2CHR(intMM)).concat(conf_strSS);

        }else{
               // intRound cannot be negative, so this branch always has intRound 0 with conf_strSS
               // still empty, and the result has four characters.
               if (intRound == 0) {
                str_result = Utils.get2CHR(intHH).concat(Utils.get2CHR(intMM)).concat(conf_strSS);
            }

        }

        return str_result;
    }


    /**
     * Requires init to have run, since advisory is null before that. Because init trimmed
     * advisory, the length check passes only when the field had no surrounding whitespace. The
     * last five characters are then returned trimmed, e.g. an advisory ending in "  +12" gives
     * "+12".
     */
    public String getDelaySharing() {
        String appoDelay = "";

        // the delay is carried in the last characters of the advisory field
        if (advisory.length() >= C_ADVISORY_LENGTH) {
            appoDelay = advisory.substring(advisory.length() - 5, advisory.length()).trim();
        }

        return appoDelay;
    }
}
