/*
 * Maps the leading message-kind byte of a conflict record to insert, update or delete. fromValue
 * returns MTCD_MSG_INVALID for any code not listed, such as 3.
 */
package XAI.XAIData.mtcd;

public enum MtcdMsgFlag {
    MTCD_MSG_INVALID(-1), //per gestione errore
    MTCD_MSG_INSERT(0),
    MTCD_MSG_UPDATE(1),
    MTCD_MSG_DELETE(2);

    final private int code;

    private MtcdMsgFlag(final int value) {
        this.code = value;
    }

    static public MtcdMsgFlag fromValue(int value) {
        for (MtcdMsgFlag mtcdMsgFlag : MtcdMsgFlag.values()) {
            if (mtcdMsgFlag.code == value)
                return mtcdMsgFlag;
        }
        return MtcdMsgFlag.MTCD_MSG_INVALID;
    }
}
