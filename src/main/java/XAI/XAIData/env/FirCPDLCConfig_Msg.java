/*
 * Reads a FIR configuration message from a byte buffer. After skipping a leading short, a one-byte
 * count says how many CpdlcNewFirData records follow. Each record reads itself from the same
 * shared position, and the isCop flag is passed to every record.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class FirCPDLCConfig_Msg {

    public FirCPDLCConfig_Msg() {
    }
    public static final short C_MAX_NUMBER_FIR = 100;
    public short numOfFir;
    private CpdlcNewFirData[] newFirData = null;

    public CpdlcNewFirData[] getNewFirData() {
        return newFirData;
    }

    public void init(byte[] data, boolean isCop) throws Exception {
        Utils.BytePosition chunk = new Utils.BytePosition();
        // leading short is skipped
        Utils.getShortFromByte(chunk, data);
        this.numOfFir = (short) Utils.getUcharFromByte(chunk, data);
        // A count above 100, for example 150, builds only 100 records and leaves the bytes of the
        // rest unread.
        if (this.numOfFir > C_MAX_NUMBER_FIR) {
            this.numOfFir = C_MAX_NUMBER_FIR; // controllo per sicurezza
        }
        if (this.numOfFir > 0) {
            newFirData = new CpdlcNewFirData[this.numOfFir];
            for (int i = 0; i < numOfFir; i++) {
                CpdlcNewFirData value = new CpdlcNewFirData();
                value.init(chunk, data, isCop);
                newFirData[i] = value;

            }
        }
    }

    public CpdlcNewFirData getFirData(int i) {
        return newFirData[i];
    }
}
