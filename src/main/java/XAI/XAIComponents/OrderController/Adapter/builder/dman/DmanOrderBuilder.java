/*
 * Turns a generic order parameter set into a departure-flight record for DMAN. The record gets the
 * callsign and one field chosen by the order triliteral. Values come from getter helpers inherited
 * from AbstractBuillder, and each is written only when it passes Utils.checkObject, so an absent
 * value leaves that field at its default.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.dman;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import usi.OrderDepartureFlight;

/**
 * @class DmanOrderBuilder
 *
 * This builder performs adaptations for DMAN order set and get
 */
public class DmanOrderBuilder extends AbstractBuillder{
    
    
    /** Create US-I dfm order data
     *  @param orderParameter
     * @param orderTriliteral
     *  @return Data instance **/
    public static OrderDepartureFlight buildDfmOrder(IOrderParameters orderParameter, String orderTriliteral) {
        // A null parameter set yields null rather than an empty record, so callers must check the
        // result.
        if (orderParameter != null) {
            byte[] dataFlag;
            OrderDepartureFlight usiData = new OrderDepartureFlight();
            // Free text is always set to an empty string, whatever the triliteral.
            usiData.setFreeText("");

            String cs = getCS(orderParameter);
            if (Utils.checkObject(cs))
                usiData.setCs(cs);
            
            // A triliteral that matches no case leaves the record with only the free text and,
            // when present, the callsign.
            switch (orderTriliteral) {
                case "DFM_FTSAT":
                    // Only the first byte of the string's default-charset encoding is kept. Under
                    // an ASCII-compatible charset, "1" becomes the character code 49, not the
                    // number 1.
                    dataFlag = getDfmFrozenTsatData(orderParameter).getBytes();
                    if (Utils.checkObject(dataFlag))
                        usiData.setFrozenTsat(dataFlag[0]);
                    break;
                case "DFM_FTTOT":
                    dataFlag = getDfmFrozenTtotData(orderParameter).getBytes();
                    if (Utils.checkObject(dataFlag))
                        usiData.setFrozenTtot(dataFlag[0]);
                    break;
                case "DFM_MTSAT":
                    Integer dataInt = getDfmTsatData(orderParameter);
                    if (Utils.checkObject(dataInt))
                        usiData.setTsat(dataInt);
                    break;
                case "DFM_MTTOT":
                    dataInt = getDfmTtotData(orderParameter);
                    if (Utils.checkObject(dataInt))
                        usiData.setTtot(dataInt);
                    break;
                case "DFM_SDS":
                    dataInt = getDfmSdsData(orderParameter);
                    if (Utils.checkObject(dataInt))
                        usiData.setSds(dataInt);
                    break;
                case "DFM_DEPSEQ":
                    dataInt = getDfmDepSeqNumData(orderParameter);
                    if (Utils.checkObject(dataInt))
                        usiData.setDepSeqNumb(dataInt);
                    break;
            } 
            return usiData;
        }
        return null;
    }   
}
