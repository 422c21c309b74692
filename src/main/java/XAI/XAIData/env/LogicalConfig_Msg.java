/*
 * Reads a logical configuration message: a one-byte suite count, capped at 200, then that many
 * LogicalSuite records. Each suite reads its own nested list of LogicalConsole entries from the
 * same position.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class LogicalConfig_Msg {

    public LogicalConfig_Msg() {
    }
    public static final short C_MAX_LG_CONSOLE = 200;

    private short DstabNum;
    private LogicalSuite[] logicalSuiteBody;

    public short getDstabNum() {
        return DstabNum;
    }

    public void setDstabNum(short _DstabNum) {
        DstabNum = _DstabNum;
    }

    public LogicalSuite[] getLogicalSuiteBody() {
        return logicalSuiteBody;
    }

    public void setLogicalSuiteBody(LogicalSuite[] _logicalSuiteBody) {
        logicalSuiteBody = _logicalSuiteBody;
    }

    public void init(byte[] data) throws Exception {
        Utils.BytePosition chunk = new Utils.BytePosition();

        DstabNum = Utils.getUCHARFromByte(chunk, data);
        if (DstabNum > C_MAX_LG_CONSOLE) {
            DstabNum = C_MAX_LG_CONSOLE; // controllo per sicurezza
        }

        // A zero count reads nothing and leaves logicalSuiteBody as it was, which is null on a
        // fresh object.
        if (DstabNum > 0) {
            logicalSuiteBody = new LogicalSuite[DstabNum];

            for (int i = 0; i < DstabNum; i++) {
                LogicalSuite tmp = new LogicalSuite();
                tmp.init(chunk, data);
                logicalSuiteBody[i] = tmp;
            }
        }
    }

}
