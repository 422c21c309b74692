package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

/**
 * FPMPlusItem_MessageData
 * Messaggio sul pannello Specifico di un Messaggio associato ad un volo.
 */
public class FPMPlusItem_MessageData {


    /*CALLSIGN OF THE FLIGHT*/
    public String getCallsign() {
        return callsign;
    }

    private String callsign = "";

    /*FIRST LINE TO BE DISPLAYED*/
    public short getFirstLine() {
        return firstLine;
    }

    private short firstLine = 0;

    /*Number of Lines IN THE Lists*/
    public short getNumLine() {
        return numLine;
    }

    private short numLine = 0;

    /*The Lines*/
    public FPMLine[] getLineList() {
        return lineList;
    }

    private FPMLine[] lineList;

    public void setFirstLine(short firstLine) {
        this.firstLine = firstLine;
    }

    public void setNumLine(short numLine) {
        this.numLine = numLine;
    }

    public void setLineList(FPMLine[] lineList) {
        this.lineList = lineList;
    }


    /**
     * init method for FPMPlusItem_MessageData
     */
    public void init(byte[] data)
    {
        // Decoding always starts at the first byte of data. The layout is an 8-character callsign,
        // first line, line count, then numLine FPMLine records back to back.
        Utils.BytePosition pos =new Utils.BytePosition();
        // The callsign is not trimmed, so any padding stays in the returned value.
        this.callsign = Utils.byteArrayToStringUTF8(pos, data, 8);
        this.firstLine = Utils.getUCHARFromByte(pos, data);
        this.numLine = Utils.getUCHARFromByte(pos, data);

        // With a count of 0 no array is built and lineList keeps its earlier value, which is null
        // on a fresh object.
        if (this.numLine > 0) {
            this.lineList = new FPMLine[this.numLine];
            for (int i = 0; i < this.numLine; i++) {
                FPMLine tmp = new FPMLine();
                tmp.init(pos, data);
                this.lineList[i] = tmp;
            }
        }
    }
}
