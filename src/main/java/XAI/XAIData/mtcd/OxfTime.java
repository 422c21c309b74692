/*
 * Holds one sector's OXF timing entry, a sector id and three time values, read from a binary
 * buffer and written out as key/value fields.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawDataElement;

public class OxfTime {
    private short sector_id;
    private short oxf_time;
    private short min_t_trh_ppd;
    private short max_t_trh_ppd;

    public OxfTime() {
    }

    public short getSector_id() {
        return sector_id;
    }

    public void setSector_id(short sector_id) {
        this.sector_id = sector_id;
    }

    public short getOxf_time() {
        return oxf_time;
    }

    public void setOxf_time(short oxf_time) {
        this.oxf_time = oxf_time;
    }

    public short getMin_t_trh_ppd() {
        return min_t_trh_ppd;
    }

    public void setMin_t_trh_ppd(short min_t_trh_ppd) {
        this.min_t_trh_ppd = min_t_trh_ppd;
    }

    public short getMax_t_trh_ppd() {
        return max_t_trh_ppd;
    }

    public void setMax_t_trh_ppd(short max_t_trh_ppd) {
        this.max_t_trh_ppd = max_t_trh_ppd;
    }

    /**
     * Reads four shorts in wire order, advancing the shared pos. OxfTimeNotify_Msg calls this once
     * per entry, so every entry consumes exactly these four reads.
     */
    public void init(Utils.BytePosition pos, byte[] data){
        this.sector_id = Utils.getShortFromByte(pos,data);
        this.oxf_time = Utils.getShortFromByte(pos,data);
        this.min_t_trh_ppd = Utils.getShortFromByte(pos,data);
        this.max_t_trh_ppd = Utils.getShortFromByte(pos,data);
    }

    /**
     * min_t_trh_ppd and max_t_trh_ppd are written under the keys MIN_OXF_TIME and MAX_OXF_TIME.
     */
    public void encodeToRawData(IRawDataElement json) {
        json.put("SECTOR_ID",sector_id);
        json.put("OXF_TIME",oxf_time);
        json.put("MIN_OXF_TIME",min_t_trh_ppd);
        json.put("MAX_OXF_TIME",max_t_trh_ppd);
    }
}
