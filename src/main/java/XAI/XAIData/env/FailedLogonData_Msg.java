package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

/**
 * FailedLogonData_Msg
 * CPDLC 2.0 Failed Logon to EnvAgency
 */
public class FailedLogonData_Msg {

    /**
     * Upper bound on the number of items decoded from one message.
     */
    public static final short C_MAX_LOGON_NUM = 20;

    /*Number of Failed Logon Items*/
    public short getNumItems() {
        return numItems;
    }

    public void setNumItems(short numItems) {
        this.numItems = numItems;
    }

    private short numItems;

    /*Failed Logon Store Items*/
    public CPCFailedLogonItemExt[] getLogonitem() {
        return logonitem;
    }

    public void setLogonitem(CPCFailedLogonItemExt[] logonitem) {
        this.logonitem = logonitem;
    }

    private CPCFailedLogonItemExt[] logonitem;

    /**
     * init method for FailedLogonData_Msg
     * @param data raw message bytes
     */
    public void init(byte[] data) throws Exception
    {
        // Reading starts at the first byte of data with the item count.
        Utils.BytePosition pos =new Utils.BytePosition();
        /*Number of Failed LogonItems*/
        numItems = Utils.getShortFromByte(pos, data);

        // Counts above 20 are cut to 20, and the extra items in data are not read. A zero or
        // negative count leaves logonitem unchanged (null on a fresh object), and numItems keeps
        // the value as read.
        if (this.numItems > C_MAX_LOGON_NUM) this.numItems = C_MAX_LOGON_NUM;

        if (this.numItems > 0) {
            /*allocate number of Failed LogonItems*/
            this.logonitem = new CPCFailedLogonItemExt[this.numItems];
            for (int i = 0; i < this.numItems; i++) {
                CPCFailedLogonItemExt value = new CPCFailedLogonItemExt();
                value.init(pos, data);
                this.logonitem[i] = value;
            }
        }
    }
}
