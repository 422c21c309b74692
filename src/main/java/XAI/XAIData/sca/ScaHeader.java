package XAI.XAIData.sca;

import com.leonardo.infrastructure.Strings;

public class ScaHeader {
    private byte bySpare;
    private byte byDes;
    private byte byAlarmNum;
    private byte rwyName;
    
    /**
     * @return the bySpare
     */
    public byte getBySpare() {
        return bySpare;
    }

    /**
     * @param bySpare the bySpare to set
     */
    public void setBySpare(byte bySpare) {
        this.bySpare = bySpare;
    }
    
    /**
     * @return the byDes
     */
    public byte getByDes() {
        return byDes;
    }

    /**
     * @param byDes the byDes to set
     */
    public void setByDes(byte byDes) {
        this.byDes = byDes;
    }
    
    /**
     * @return the byAlarmNum
     */
    public byte getByAlarmNum() {
        return byAlarmNum;
    }

    /**
     * @param byAlarmNum the byAlarmNum to set
     */
    public void setByAlarmNum(byte byAlarmNum) {
        this.byAlarmNum = byAlarmNum;
    }
    
    /**
     * @return the byRwyName
     */
    public byte getByRwyName() {
        return rwyName;
    }

    /**
     * @param rwyName the rwyName to set
     */
    public void setByRwyName(byte rwyName) {
        this.rwyName = rwyName;
    }

	/**
	 * Two upper-case hex digits each, byDes first, e.g. byDes 0x12 and bySpare 0x03 give "1203". A
	 * negative byte prints unsigned, so -1 gives "FF".
	 */
	public String msgDesInWord() {
		return Strings.concat(String.format("%02X", getByDes()), String.format("%02X", getBySpare())) ;
	}

}
