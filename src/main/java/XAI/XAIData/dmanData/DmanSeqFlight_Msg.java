/*
 * Holds one flight of a sequence as plain fields and turns its integer times into text labels and
 * flags for output. The constructor copies every argument and builds the row index from the
 * sequence id and callsign. DmanSeq_Msg creates these objects from DepartureFlight data and reads
 * them back through the getters when it builds each IRawData item. Each label getter converts its
 * field with Utils.epochSecondsToLocalDateTime and formats the parts with Utils.get2CHR. The
 * operation field marks the row as INSERT by default and is changed by the owning sequence
 * message.
 */
package XAI.XAIData.dmanData;

import XAI.XAIUtilities.Utils;

import com.fourflight.WP.ECI.edm.Operation;
import com.leonardo.infrastructure.Strings;

import java.time.LocalDateTime;

public class DmanSeqFlight_Msg
{
    /**
     * Starts as INSERT. DmanSeq_Msg.setOperationData and setAllFlight overwrite it, and
     * DmanSeq_Msg.toJson sends an entry from its delete list only when this is DELETE.
     */
    private Operation operationData = Operation.INSERT;

    //private var
    private String rowIndex = "";
    private int seqId;
    private String runway = "";
    private String callsign = "";
    private int flightCat;
    /**
     * The time fields tsat, ttot, eobt, ctot, tobt, eta and sta are ints that the label getters
     * pass to Utils.epochSecondsToLocalDateTime. DmanSeq_Msg fills them with 0 when the source
     * flight lacks the value.
     */
    private int tsat;
    private int ttot;
    private int priority;
    private int frozen_tsat;
    private int frozen_ttot;
    private int frozen_rwy;
    /**
     * Integer code that getWtcDecode turns into a letter. It is 0 when the source flight has none,
     * and 0 decodes to an empty string.
     */
    private int wtc;
    private int eobt;
    /**
     * rwya and rwyd have no initializer, unlike runway and callsign, which start as empty strings.
     * The constructor always assigns them, and DmanSeq_Msg passes "" when the source value is
     * missing.
     */
    private String rwya;
    private String rwyd;
    private int ctot;
    private int tobt;
    private int eta;
    private int sta;
    /**
     * getDepSeqNumAs2Chr renders this zero-padded and treats values of 0 or less as absent.
     */
    private int depSeqNum;
    private int arrDepNum;
    private int sds;
    private int seqNumbStatus;

    public DmanSeqFlight_Msg(int appoSeqId, String appoRunway, String appoCallsign,
                             int appoFlightCat, int appoTsat, int appoTtot, int appoPriority,
                             int appoFrozenTsat, int appoFrozenTtot, int appoFrozenRwy, int appoWtc,
                             int appoEobt, String appoRwya, String appoRwyd, int appoCtot, int appoTobt,
                             int appoEta, int appoSta, int appoDepSeqNum, int appoArrDepNum, int appoSds,
                             int appoSeqNumbStatus)
    {
        this.operationData = Operation.INSERT;
        // The row index is the sequence id, an underscore and the callsign: seqId 7 with callsign
        // ABC123 gives "7_ABC123". So two flights with the same callsign in one sequence share a
        // row index.
        this.setRowIndex(Strings.concat(Integer.toString(appoSeqId), "_", appoCallsign));
        this.seqId = appoSeqId;
        this.runway = appoRunway;
        this.callsign = appoCallsign;
        this.flightCat = appoFlightCat;
        this.tsat = appoTsat;
        this.ttot = appoTtot;
        this.priority = appoPriority;
        this.frozen_tsat = appoFrozenTsat;
        this.frozen_ttot = appoFrozenTtot;
        this.frozen_rwy = appoFrozenRwy;
        this.wtc = appoWtc;
        this.eobt = appoEobt;
        this.rwya = appoRwya;
        this.rwyd = appoRwyd;
        this.ctot = appoCtot;
        this.tobt = appoTobt;
        this.eta = appoEta;
        this.sta = appoSta;
        this.depSeqNum = appoDepSeqNum;
        this.arrDepNum = appoArrDepNum;
        this.sds = appoSds;
        this.seqNumbStatus = appoSeqNumbStatus;
    }

    //getter - setter
    public String getRowIndex() {
        return this.rowIndex;
    }

    public void setRowIndex(String rowIndex) {
        this.rowIndex = rowIndex;
    }

    public int getSeqId() { return this.seqId; }

    public void setSeqId(int seqId) {
        this.seqId = seqId;
    }

    public String getRunway() { return this.runway; }

    public void setRunway(String runway) { this.runway = runway; }

    public String getCallsign() { return this.callsign; }

    public void setCallsign(String callsign) {
        this.callsign = callsign;
    }

    public int getFlightCat() {
        return this.flightCat;
    }

    public void setFlightCat(int flightCat) {
        this.flightCat = flightCat;
    }

    public int getTsat() {
        return this.tsat;
    }

    public void setTsat(int tsat) {
        this.tsat = tsat;
    }

    /**
     * Gives hour and minute only, joined by a colon. The conversion to a local date-time happens
     * in Utils.epochSecondsToLocalDateTime.
     */
    public String getTsatlbl() {
        LocalDateTime localDateTime = Utils.epochSecondsToLocalDateTime(this.tsat);

        return Strings.concat(Utils.get2CHR(localDateTime.getHour()), ":", Utils.get2CHR(localDateTime.getMinute()));
    }

    public int getTtot() {
        return this.ttot;
    }

    public void setTtot(int ttot) {
        this.ttot = ttot;
    }

    /**
     * Unlike the other labels, this one also carries seconds, giving hour:minute:second.
     */
    public String getTtotlbl() {
        LocalDateTime localDateTime = Utils.epochSecondsToLocalDateTime(this.ttot);

        return Strings.concat(Utils.get2CHR(localDateTime.getHour()), ":", Utils.get2CHR(localDateTime.getMinute()),
                ":", Utils.get2CHR(localDateTime.getSecond()));
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getFrozen_tsat() {
        return this.frozen_tsat;
    }

    public void setFrozen_tsat(int frozen_tsat) {
        this.frozen_tsat = frozen_tsat;
    }

    public int getFrozen_ttot() {
        return this.frozen_ttot;
    }

    public void setFrozen_ttot(int frozen_ttot) {
        this.frozen_ttot = frozen_ttot;
    }

    public int getFrozen_rwy() {
        return this.frozen_rwy;
    }

    public void setFrozen_rwy(int frozen_rwy) {
        this.frozen_rwy = frozen_rwy;
    }

    public int getWtc() {
        return this.wtc;
    }

    /**
     * Maps codes 1 to 4 onto H, M, L and J in that order. Any other value, including the default
     * 0, yields an empty string.
     */
    public String getWtcDecode()
    {
        String appoResult = "";

        switch(this.wtc)
        {
            case 1:
                appoResult = "H";
                break;
            case 2:
                appoResult = "M";
                break;
            case 3:
                appoResult = "L";
                break;
            case 4:
                appoResult = "J";
                break;
            default:
                break;
        }

        return(appoResult);
    }

    public void setWtc(int wtc) {
        this.wtc = wtc;
    }

    public int getEobt() {
        return this.eobt;
    }

    public void setEobt(int eobt) {
        this.eobt = eobt;
    }

    /**
     * Also serves as the fallback that getEtobtlbl returns when the TOBT label reads "00:00".
     */
    public String getEobtlbl() {
        LocalDateTime localDateTime = Utils.epochSecondsToLocalDateTime(this.eobt);

        return Strings.concat(Utils.get2CHR(localDateTime.getHour()), ":", Utils.get2CHR(localDateTime.getMinute()));
    }

    public String getRwya() {
        return this.rwya;
    }

    public void setRwya(String rwya) {
        this.rwya = rwya;
    }

    public String getRwyd() {
        return this.rwyd;
    }

    public void setRwyd(String rwyd) {
        this.rwyd = rwyd;
    }

    public int getCtot() {
        return this.ctot;
    }

    public void setCtot(int ctot) {
        this.ctot = ctot;
    }

    public String getCtotlbl() {
        LocalDateTime localDateTime = Utils.epochSecondsToLocalDateTime(this.ctot);

        return  Strings.concat(Utils.get2CHR(localDateTime.getHour()), ":", Utils.get2CHR(localDateTime.getMinute()));
    }

    public int getTobt() {
        return this.tobt;
    }

    public void setTobt(int tobt) {
        this.tobt = tobt;
    }

    public String getTobtlbl() {
        LocalDateTime localDateTime = Utils.epochSecondsToLocalDateTime(this.tobt);

        return Strings.concat(Utils.get2CHR(localDateTime.getHour()), ":", Utils.get2CHR(localDateTime.getMinute()));
    }

    public int getEta() {
        return this.eta;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public String getEtalbl() {
        LocalDateTime localDateTime = Utils.epochSecondsToLocalDateTime(this.eta);

        return Strings.concat(Utils.get2CHR(localDateTime.getHour()), ":", Utils.get2CHR(localDateTime.getMinute()));
    }

    public int getSta() {
        return this.sta;
    }

    public void setSta(int sta) {
        this.sta = sta;
    }

    public String getStalbl() {
        LocalDateTime localDateTime = Utils.epochSecondsToLocalDateTime(this.sta);

        return Strings.concat(Utils.get2CHR(localDateTime.getHour()), ":", Utils.get2CHR(localDateTime.getMinute()));
    }

    public int getDepSeqNum() { return this.depSeqNum; }

    /**
     * Returns "" for 0 or negatives and prefixes a zero for 1 to 9, so 7 gives "07". Larger
     * numbers are left as they are, so 123 stays "123" and is not cut to two characters.
     */
    public String getDepSeqNumAs2Chr() {
        if (this.depSeqNum <= 0) {
            return "";
        }

        StringBuilder appo = new StringBuilder();

        if (this.depSeqNum < 10) {
            appo.append("0").append(Integer.toString(this.depSeqNum));
        } else {
            appo.append(Integer.toString(this.depSeqNum));
        }

        return appo.toString();
    }

    public void setDepSeqNum(int depSeqNum) {
        this.depSeqNum = depSeqNum;
    }

    public int getArrDepNum() {
        return this.arrDepNum;
    }

    public void setArrDepNum(int arrDepNum) {
        this.arrDepNum = arrDepNum;
    }

    public int getSds() {
        return this.sds;
    }

    public void setSds(int sds) {
        this.sds = sds;
    }

    public int getSeqNumbStatus() {
        return this.seqNumbStatus;
    }

    public void setSeqNumbStatus(int seqNumbStatus) {
        this.seqNumbStatus = seqNumbStatus;
    }

    public Operation getOperationData() {
        return operationData;
    }

    public void setOperationData(Operation operationData) {
        this.operationData = operationData;
    }

    /**
     * Uses the TOBT label unless it reads exactly "00:00", in which case it returns the EOBT
     * label. Any TOBT whose label is "00:00" takes this path, whatever its raw value.
     */
    public String getEtobtlbl() {
        if (this.getTobtlbl().equals("00:00")) {
            return this.getEobtlbl();
        } else {
            return this.getTobtlbl();
        }
    }

    /**
     * Repeats the test in getEtobtlbl, so it gives 0 exactly when ETOBT came from EOBT and 1 when
     * it came from TOBT.
     */
    public int getFlagEobt() {
        if (this.getTobtlbl().equals("00:00")) {
            return 0;
        } else {
            return 1;
        }
    }

    // 1 when TTOT lies within the window CTOT -5 / +10 minutes
    public int getFlagCtot() {
        // Both ends are inclusive because only a strict isBefore or isAfter rules a time out. With
        // CTOT 10:00, a TTOT of 09:55:00 or 10:10:00 gives 1, while 09:54:59 or 10:10:01 gives 0.
        // LocalDateTime arithmetic crosses midnight, so CTOT 23:55 has its upper bound at 00:05
        // the next day.
        LocalDateTime localttot = Utils.epochSecondsToLocalDateTime(this.ttot);
        LocalDateTime localctot = Utils.epochSecondsToLocalDateTime(this.ctot);

        LocalDateTime localctotPlus10 = localctot.plusMinutes(10);
        LocalDateTime localctotMin5 = localctot.minusMinutes(5);

        if (localttot.isBefore(localctotMin5) || localttot.isAfter(localctotPlus10)) {
            return 0;
        }

        return 1;
    }
}
