/*
 * Builds manual correlation and decorrelation records for a flight. Correlation adds the SSR code,
 * STN and ICAO value when available, and decorrelation sends only the callsign.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIData.OrderData.OrderUtils;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import usi.CwpOrderFlight;

/**
 * 
 *         Manual Correlation
 */
public class CorrelationDataBuilder extends AbstractBuillder {
    
    /** Manual Correlation
     * 
     * @param orderParameter
     * @return 
     */
    public static CwpOrderFlight buildManualCorrelateData(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
        cwpOrderFlight.setCs(getCS(orderParameter));

        if (Utils.checkObject(getMode3A(orderParameter))) {
            // Mode3A is split into a one-character mode and a four-character code, so "A1234"
            // gives mode "A" and code "1234". Any non-empty value needs at least five characters.
            String mode3A = getMode3A(orderParameter);
            if (!mode3A.isEmpty()) {
                String mode = mode3A.substring(0, 1);
                String code = mode3A.substring(1, 5);
                cwpOrderFlight.setAssr(OrderUtils.convertSSR(mode, code));
            }
        }
        // A value of -1 from getStn means no STN, and the field is then left unset.
        if (getStn(orderParameter) != -1)
            cwpOrderFlight.setStn(getStn(orderParameter));
        if (Utils.checkObject(getIcao(orderParameter)))
            cwpOrderFlight.setAdsu(getIcao(orderParameter));

        return cwpOrderFlight;
    }
    
    /** Manual Decorrelation
     * 
     * @param orderParameter
     * @return 
     */
    public static CwpOrderFlight buildManualDecorrelateData(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
        cwpOrderFlight.setCs(getCS(orderParameter));
        return cwpOrderFlight;
    }   
}
