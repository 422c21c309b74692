/*
 * Decodes the contract part of the notification from a shared byte position: fixed header fields,
 * the current position, then one optional trailing block picked by the order type. Fields are read
 * strictly in wire order, so the call sequence in init is the layout, and moving a line shifts
 * every later field. The three trailing-block objects exist from construction, and init fills only
 * the one matching orderType.
 */
package XAI.XAIData.flight;

import XAI.XAIUtilities.Utils;

import java.time.LocalDateTime;
import java.time.LocalTime;

public class ContractAds {
    /**
     * Callsign field width in bytes; the text is read at this fixed width and then trimmed of
     * padding.
     */
    public static final short C_MAX_CALLSIGN_LENGTH = 8;
    /**
     * Order type codes compared against orderType in init; each one selects which trailing block
     * is read.
     */
    public static final short C_EPPR_CONTRACT = 11;  // EPPR contract
    public static final short C_ECER_CONTRACT = 10;  // ECER contract
    public static final short C_EMMR_CONTRACT = 13;  // EMMR contract



    private short category;
    private short orderType;
    private String callsign = "";
    private long contractNum;
    private LocalDateTime dayTimestamp; //DAF_Date
    private final CurrentPosition currentPos = new CurrentPosition();
    private short accuracyPos;
    private short aais;
    private short navUnit;
    private LocalTime computeTime;

    public short getCategory() {
        return category;
    }

    public void setCategory(short category) {
        this.category = category;
    }

    public short getOrderType() {
        return orderType;
    }

    public void setOrderType(short orderType) {
        this.orderType = orderType;
    }

    public String getCallsign() {
        return callsign;
    }

    public void setCallsign(String callsign) {
        this.callsign = callsign;
    }

    public long getContractNum() {
        return contractNum;
    }

    public void setContractNum(long contractNum) {
        this.contractNum = contractNum;
    }

    public LocalDateTime getDayTimestamp() {
        return dayTimestamp;
    }

    public void setDayTimestamp(LocalDateTime dayTimestamp) {
        this.dayTimestamp = dayTimestamp;
    }

    public short getAccuracyPos() {
        return accuracyPos;
    }

    public void setAccuracyPos(short accuracyPos) {
        this.accuracyPos = accuracyPos;
    }

    public short getAais() {
        return aais;
    }

    public void setAais(short aais) {
        this.aais = aais;
    }

    public short getNavUnit() {
        return navUnit;
    }

    public void setNavUnit(short navUnit) {
        this.navUnit = navUnit;
    }

    public LocalTime getComputeTime() {
        return computeTime;
    }

    public void setComputeTime(LocalTime computeTime) {
        this.computeTime = computeTime;
    }

    public CurrentPosition getCurrentPos() {
        return currentPos;
    }

    public Contract_EPPR getEppr() {
        return eppr;
    }

    public Contract_ECER getEcer() {
        return ecer;
    }

    public Contract_EMMR getEmmr() {
        return emmr;
    }

    private final Contract_EPPR eppr = new Contract_EPPR();
    private final Contract_ECER ecer = new Contract_ECER();
    private final Contract_EMMR emmr = new Contract_EMMR();



    /**
     * Expects pos to sit right after the message's count and length fields, and leaves it after
     * whichever trailing block was read.
     */
    public void init (Utils.BytePosition pos, byte data[]) throws Exception
    {
        this.category = (short)Utils.getUcharFromByte(pos, data);
        this.orderType = (short)Utils.getUcharFromByte(pos, data);
        this.callsign = Utils.byteArrayToStringUTF8(pos, data, C_MAX_CALLSIGN_LENGTH).trim();
        this.contractNum = Utils.getUnsignedIntFromByte(pos, data);
        this.dayTimestamp = Utils.initLocalDateTime(pos, data);
        // The current position is decoded in place into the final currentPos object rather than
        // replaced.
        this.currentPos.init(pos, data);
        this.accuracyPos = (short)Utils.getUcharFromByte(pos, data);
        this.aais = (short)Utils.getUcharFromByte(pos, data);
        this.navUnit = (short)Utils.getUcharFromByte(pos, data);
        this.computeTime = Utils.initLocalTime(pos, data);

        // Example: orderType 11 reads the EPPR block into eppr, while orderType 12, or any code
        // other than 10, 11 and 13, reads nothing more and leaves all three blocks as they were.
        switch(this.orderType)
        {
            case C_ECER_CONTRACT:
                ecer.init(pos, data);
                break;
            case C_EPPR_CONTRACT:
                eppr.init(pos, data);
                break;
            case C_EMMR_CONTRACT:
                emmr.init(pos, data);
                break;
            default:
                break;
        }
    }
}
