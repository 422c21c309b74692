/*
 * Builds the flight record shared by the ATD and departure-clearance orders; all five public
 * builders delegate to one private method, so they produce the same fields from the same
 * parameters. That method copies each departure item that passes Utils.checkObject and formats
 * levels, SID, runway and SSR code. It also maps the E/K/N letters of the equipment,
 * equipment-status and RVSM items to bytes.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIData.OrderData.OrderUtils;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import usi.CwpOrderFlight;

/**
 * 
 *         ATD and departure clearance alarms
 */
public class DepartureClearanceDataBuilder extends AbstractBuillder {
    
    /** Cancel ATD alarm
     * 
     * @param orderParameter
     * @return 
     */
    public static CwpOrderFlight buildCancelATD(IOrderParameters orderParameter) {
        return buildBasicDepartureClearanceData(orderParameter);
    }
    
    /** Cancel Manual ETOT alarm
     * 
     * @param orderParameter
     * @return 
     */
    public static CwpOrderFlight buildCancelManualETOT(IOrderParameters orderParameter) {
        return buildBasicDepartureClearanceData(orderParameter);        
    }
    
    /** Cancel start engines alarm
     * 
     * @param orderParameter
     * @return 
     */
    public static CwpOrderFlight buildCancelStartEngines(IOrderParameters orderParameter) {
        return buildBasicDepartureClearanceData(orderParameter);
    }    
    
    /** Input ATD
     * 
     * @param orderParameter
     * @return 
     */
    public static CwpOrderFlight buildSetATD(IOrderParameters orderParameter) {
        return buildBasicDepartureClearanceData(orderParameter);
    }
    
    /** Clear The Start Engines datalink alarm
     * 
     * @param orderParameter
     * @return 
     */
    public static CwpOrderFlight buildStartEnginesClearance(IOrderParameters orderParameter) {
        return buildBasicDepartureClearanceData(orderParameter);
    }
    
    /** Create base data 
     *         @param orderParameter
     * @return Data instance **/
    private static CwpOrderFlight buildBasicDepartureClearanceData(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
        // The callsign is set unconditionally; every other field stays at its default when its
        // getter returns nothing that passes the check.
        cwpOrderFlight.setCs(getCS(orderParameter));

        // PLV is left-padded with zeros to three characters, so 50 becomes "050".
        if (Utils.checkObject(getPlv(orderParameter)))
            cwpOrderFlight.setPlv(String.format("%3s", getPlv(orderParameter)).replace(' ', '0'));
        // ALV goes out as its short value without padding, unlike the zero-padded ALV in
        // ClearedDataBuilder, so 50 stays "50".
        if (Utils.checkObject(getAlv(orderParameter)))
            cwpOrderFlight.setAlv(Short.toString(getAlv(orderParameter).shortValue()));
        // SID is padded on the right to width 8 by Utils.padStringRight.
        if (Utils.checkObject(getSid(orderParameter)))
            cwpOrderFlight.setSid(Utils.padStringRight(getSid(orderParameter),8));
        if (Utils.checkObject(getDepartureRwy(orderParameter)))
            cwpOrderFlight.setRwyd(OrderUtils.convertRWY(getDepartureRwy(orderParameter)));
        // The SSR code is set only when both mode and code are present.
        if (Utils.checkObject( getAssrCode(orderParameter)) && Utils.checkObject(getAssrMode(orderParameter)))
            cwpOrderFlight.setAssr(OrderUtils.convertSSR(getAssrMode(orderParameter), getAssrCode(orderParameter)));
        if (Utils.checkObject(getEqp(orderParameter))) {
            String strPermission = getEqp(orderParameter);
            int permission833 = 0;
            // E maps to 2, K to 1 and N to 0; any other letter also gives 0, which cannot be told
            // apart from N.
            switch (strPermission) {
                case "E":
                    permission833 = 2;
                    break;
                case "K":
                    permission833 = 1;
                    break;
                case "N":
                    permission833 = 0;
                    break;   
            }
            cwpOrderFlight.setEqp(OrderUtils.int2byte(permission833));
        }
        if (Utils.checkObject(getEqs(orderParameter))) {
            String strStatus = getEqs(orderParameter);
            int status833 = 0;
            // Status uses the same E/K/N mapping as the permission above.
            switch (strStatus) {
                case "E":
                    status833 = 2;
                    break;
                case "K":
                    status833 = 1;
                    break;
                case "N":
                    status833 = 0;
                    break;   
            }
            cwpOrderFlight.setEqs(OrderUtils.int2byte(status833));
        }
        if (Utils.checkObject(getRvsm(orderParameter))) {
            String strRvsm = getRvsm(orderParameter);
            int rvsmCode = 0;
            // RVSM follows the same mapping, with unknown letters sent as 0.
            switch (strRvsm) {
                case "E":
                    rvsmCode = 2;
                    break;
                case "K":
                    rvsmCode = 1;
                    break;
                case "N":
                    rvsmCode = 0;
                    break;   
            }
            cwpOrderFlight.setRvsm(OrderUtils.int2byte(rvsmCode));
        }
        return cwpOrderFlight;
    } 
}
