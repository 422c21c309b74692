/*
 * Decodes a count followed by that many 10-byte text fields into frequency strings, which can then
 * be looked up by index.
 */
package XAI.XAIData.flight;

import XAI.XAIUtilities.Utils;

public class FrequencyTable_Msg {

	public static final short C_MAX_FREQ_LENGTH = 10;
	private short freqNum = 0;

	public short getFreqNum() {
		return freqNum;
	}

	public void setFreqNum(short freqNum) {
		this.freqNum = freqNum;
	}

	public String[] getFreqList() {
		return freqList;
	}

	public void setFreqList(String[] freqList) {
		this.freqList = freqList;
	}

	private String[] freqList = null;

	public void init(byte data[]) {
		Utils.BytePosition pos = new Utils.BytePosition();
		freqNum = Utils.getShortFromByte(pos, data);
		// A count of zero or less leaves freqList unchanged: null on a new object, or the list
		// from an earlier init.
		if (freqNum > 0) {
			freqList = new String[freqNum];
			for (int i = 0; i < freqNum; i++) {
				String freq = Utils.removeNotValidChar(Utils.byteArrayToStringUTF8(pos, data, C_MAX_FREQ_LENGTH));
				String freqNew=freq.replace(" ", "");
				freqList[i] =freqNew.trim();
			}
		}
	}

	/**
	 * Returns null when there is no list or idx is at or past the end; a negative idx throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String findFreq(int idx) {
		if (freqList != null) {
			if (idx < freqList.length)
				return freqList[idx];
			else
				return null;
		}
		return null;
	}

}
