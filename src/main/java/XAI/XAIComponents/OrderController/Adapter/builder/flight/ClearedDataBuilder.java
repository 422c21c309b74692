package XAI.XAIComponents.OrderController.Adapter.builder.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import usi.CwpOrderFlight;

/**
 * @class ClearedDataBuilder
 *
 * This builder manages cleared data build
 */
public class ClearedDataBuilder extends AbstractBuillder {

     /** Create US-I cleared level data.
     *         @param orderParameter
     * @return Data instance **/
    public static CwpOrderFlight buildClearedLevel (IOrderParameters orderParameter) {
        // Cleared level and input CFL produce the same content, built by buildBaseALV.
        return buildBaseALV(orderParameter);
    }
    
     /** Create US-I Input cfl data
     *         @param orderParameter
     * @return Data instance **/
    public static CwpOrderFlight buildInputCFL(IOrderParameters orderParameter){
        return buildBaseALV(orderParameter);    
    }

    
      /** Create base data 
     *         @param orderParameter
     * @return Data instance **/
    private static CwpOrderFlight buildBaseALV(IOrderParameters orderParameter) {
        // The callsign is always set, even when null; the other fields only when present.
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
        cwpOrderFlight.setCs(getCS(orderParameter));

        if (Utils.checkObject(getFr(orderParameter)))
            cwpOrderFlight.setFr(getFr(orderParameter));
        // ALV is left-padded with zeros to three characters, so 90 becomes "090"; longer values
        // are kept whole.
        if (Utils.checkObject(getAlv(orderParameter)))
            cwpOrderFlight.setAlv(String.format("%3s", getAlv(orderParameter)).replace(' ', '0'));
        if (Utils.checkObject(getROBFromRoute(orderParameter)))
            cwpOrderFlight.setRob(getROBFromRoute(orderParameter));
        return cwpOrderFlight;
    }    
}
