/*
 * Reads a sector level message: a short count followed by that many fixed-layout sector entries,
 * each read by DB_sector_levels.init from the same shared position.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class HdiSectorLevelMsg {
    private short nSectorLevelDbNum;
    private DB_sector_levels[] sectorLevelItem;

    public short getnSectorLevelDbNum() {
        return nSectorLevelDbNum;
    }

    public void setnSectorLevelDbNum(short nSectorLevelDbNum) {
        this.nSectorLevelDbNum = nSectorLevelDbNum;
    }

    public DB_sector_levels[] getSectorLevelItem() {
        return sectorLevelItem;
    }

    public void setSectorLevelItem(DB_sector_levels[] sectorLevelItem) {
        this.sectorLevelItem = sectorLevelItem;
    }

    public void init(byte[] data) {
        Utils.BytePosition chunk = new Utils.BytePosition();
        // Unlike the other counts in this package, this one has no upper cap, so any positive
        // short sizes the array directly.
        this.nSectorLevelDbNum = Utils.getShortFromByte(chunk, data);
        // A zero or negative count reads nothing and leaves sectorLevelItem as it was, which is
        // null on a fresh object.
        if( this.nSectorLevelDbNum > 0) {
            this.sectorLevelItem = new DB_sector_levels[nSectorLevelDbNum];
            
            for(int i = 0; i < nSectorLevelDbNum; i++) {
               DB_sector_levels tmp = new DB_sector_levels();
               tmp.init(chunk, data); 
               this.sectorLevelItem[i] = tmp;
            }            
        }
    }
    
    /**
     * One sector entry: a name of length 3, an unsigned-byte rop, then a minimum and a maximum
     * level as shorts. The fields must be read in this order because each call moves the shared
     * position.
     */
    public static class DB_sector_levels {
        public static final short SECTOR_LENGTH = 3;
        private String sectorName;
        private short rop;
        private short levelMin;
        private short levelMax;

        public String getSectorName() {
            return sectorName;
        }

        public void setSectorName(String sectorName) {
            this.sectorName = sectorName;
        }

        public short getRop() {
            return rop;
        }

        public void setRop(short rop) {
            this.rop = rop;
        }

        public short getLevelMin() {
            return levelMin;
        }

        public void setLevelMin(short levelMin) {
            this.levelMin = levelMin;
        }

        public short getLevelMax() {
            return levelMax;
        }

        public void setLevelMax(short levelMax) {
            this.levelMax = levelMax;
        }

        /**
         * Reads only its own fields; the caller's chunk carries the position from one entry to the
         * next.
         */
        public void init(Utils.BytePosition chunk, byte[] data) {
            this.sectorName = Utils.byteArrayToStringUTF8(chunk, data, SECTOR_LENGTH);
            this.rop = (short) Utils.getUcharFromByte(chunk, data);
            this.levelMin = Utils.getShortFromByte(chunk, data);
            this.levelMax = Utils.getShortFromByte(chunk, data);
        }
    }
    
    
}
