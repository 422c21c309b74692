/*
 * Decodes one text line that starts with a two-character decimal length, followed by text of that
 * length.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

/**
 * used in FPM Plus
 */
public class FPMLine {
    private String lenLine;
    private String lineString;

    public String getLenLine() {
        return lenLine;
    }

    public void setLenLine(String lenLine) {
        this.lenLine = lenLine;
    }

    public String getLineString() {
        return lineString;
    }

    public void setLineString(String lineString) {
        this.lineString = lineString;
    }

    public void init(Utils.BytePosition pos, byte[] data) {
        this.lenLine = Utils.byteArrayToStringUTF8(pos, data, 2);
        // For example, a header of "07" parses to 7 and the next 7 are read as the line. lenLine
        // keeps the raw header text, and a header that is not plain digits, such as " 7", makes
        // Integer.parseInt throw NumberFormatException.
        this.lineString = Utils.byteArrayToStringUTF8(pos, data, Integer.parseInt(this.lenLine));
    }
}
