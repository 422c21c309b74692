/*
 * Fills CwpOrderAmgItem orders from IOrderParameters through getters inherited from
 * AbstractBuillder. Each builder reads one parameter at a time and copies it only when
 * Utils.checkObject accepts the value, so anything it rejects leaves that field at the item's
 * default. The builders differ only in which fields they copy: the ANM order takes callsign and
 * data, the NSI order takes callsign, sequence id, action, sequence flight and forced STA, and the
 * landing-rate order takes sequence id and ratio.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.aman;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import usi.CwpOrderAmgItem;

public class AmanOrderBuilder extends AbstractBuillder {

    public static CwpOrderAmgItem buildAnmOrder(IOrderParameters orderParameter) {
        CwpOrderAmgItem usiData = new CwpOrderAmgItem();

        String cs = getCS(orderParameter);
        if (Utils.checkObject(cs)) {
            usiData.setCs(cs);
        }

        Short data = getAnmData(orderParameter);
        if (Utils.checkObject(data)) {
            usiData.setData(data);
        }

        return usiData;
    }

    public static CwpOrderAmgItem buildNsiOrder(IOrderParameters orderParameter) {
        CwpOrderAmgItem usiData = new CwpOrderAmgItem();

        String cs = getCS(orderParameter);
        if (Utils.checkObject(cs)) {
            usiData.setCs(cs);
        }

        Short seq_id = getSeqId(orderParameter);
        if (Utils.checkObject(seq_id)) {
            // The Short is narrowed with byteValue, which keeps only the low 8 bits, so a sequence
            // id of 200 is stored as -56.
            usiData.setSeqId(seq_id.byteValue());
        }

        Character action = getAction1(orderParameter);
        if (Utils.checkObject(action)) {
            usiData.setAction1(action);
        }

        String seq_fli = getSeqFli(orderParameter);
        if (Utils.checkObject(seq_fli)) {
            usiData.setSeqFli(seq_fli);
        }

        String forced_sta = getForcedSta(orderParameter);
        if (Utils.checkObject(forced_sta)) {
            usiData.setForcedSta(forced_sta);
        }

        return usiData;
    }

    /**
     * No callsign is set here, so the order is identified only by the sequence id.
     */
    public static CwpOrderAmgItem buildLandingRateOrder(IOrderParameters orderParameter) {
        CwpOrderAmgItem usiData = new CwpOrderAmgItem();

        Short seq_id = getSeqId(orderParameter);
        if (Utils.checkObject(seq_id)) {
            usiData.setSeqId(seq_id.byteValue());
        }

        Integer ratio = getRatio(orderParameter);
        if (Utils.checkObject(ratio)) {
            usiData.setRatio(ratio);
        }
        return usiData;
    }

}
