/*
 * Reads the failed logon history: a short count, capped at 20, followed by that many
 * CPCFailedLogonItem records, each reading itself from the shared position in turn.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

    public class HistoryLogonData_Msg {      
        public static final short C_MAX_LOGON_NUM = 20;
        
        private short numItems; 
        private CPCFailedLogonItem[] logonitem;

        public HistoryLogonData_Msg() {
        }

        public short getNumItems() {
            return numItems;
        }

        public void setNumItems(short numItems) {
            this.numItems = numItems;
        }

        public CPCFailedLogonItem[] getLogonitem() {
            return logonitem;
        }
        
        public void setLogonitem(CPCFailedLogonItem[] logonitem) {
            this.logonitem = logonitem;
        }
        
        public void init(byte[] data) throws Exception {

            Utils.BytePosition chunk = new Utils.BytePosition();
            this.numItems = Utils.getShortFromByte(chunk, data);
            if (this.numItems > C_MAX_LOGON_NUM) {
                this.numItems = C_MAX_LOGON_NUM; // controllo per sicurezza
            }

            // A zero or negative count reads no items and leaves logonitem as it was, which is
            // null on a fresh object. With a raw count of 25, only 20 items are read and the rest
            // stay in the buffer.
            if (this.numItems > 0) {
                this.logonitem = new CPCFailedLogonItem[numItems];

                for (int i = 0; i < numItems; i++) {
                    CPCFailedLogonItem value = new CPCFailedLogonItem();
                    value.init(chunk, data);
                    logonitem[i] = value;
                }

            }

        }
    }
