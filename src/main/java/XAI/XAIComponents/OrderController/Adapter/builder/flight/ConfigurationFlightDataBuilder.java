/*
 * Builds a conflict geo-marker record for a flight from order parameters, and the public entry
 * point delegates to one private builder. The INSERT_GM flag chooses between two paths: one fills
 * marker, alarm and distances from the parameters, the other forces them to zero. Both paths turn
 * the SCT value into the OwnpMarker byte, read from the parameters or from the extended-flight
 * blackboard entry.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIData.OrderData.OrderUtils;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import usi.CwpOrderCgmItem;

public class ConfigurationFlightDataBuilder extends AbstractBuillder {
    
    public static CwpOrderCgmItem buildConflictGeoMarker(IOrderParameters orderParameter) {
        return buildBasicConfigurationFlightData(orderParameter);
    }
    
    private static CwpOrderCgmItem buildBasicConfigurationFlightData(IOrderParameters orderParameter) {
        CwpOrderCgmItem cwpOrderFlight = new CwpOrderCgmItem();
        cwpOrderFlight.setCs(getCS(orderParameter));
        
        String insertGM = orderParameter.getString("INSERT_GM", true);
        // Only the exact string "I" selects the insert path; any other value takes the zeroing
        // branch.
        if (insertGM.equals("I")) {
            String distanceGM = orderParameter.getString("GEO_MARKER_UPDATE_DISTANCE", true);
            String distanceGMD = orderParameter.getString("GEO_MARKER_DEFAULT_DISTANCE", true);
            String markerStatus = orderParameter.getString("MARKER", false);
            String alarm = orderParameter.getString("ALARM", false);
            
            
            // The update distance alone gates this block. Without it, nothing beyond the callsign
            // is set, not even the SCT marker.
            if (distanceGM != null) {
                cwpOrderFlight.setGeoMarkerDefaultDistance(Integer.parseInt(distanceGMD));
                cwpOrderFlight.setGeoMarkerUpdateDistance(Integer.parseInt(distanceGM));
                if (markerStatus != null) cwpOrderFlight.setMarker(Byte.parseByte(markerStatus));
                
                Integer rop = getIntegerFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "SCT");
                if (Utils.checkObject(rop))
                    cwpOrderFlight.setOwnpMarker(OrderUtils.int2byte(rop));
                
                if(alarm != null) cwpOrderFlight.setAlarm(Byte.parseByte(alarm));
            }
        }else{
            // Marker, alarm and both distances are written as explicit zeros here rather than left
            // unset.
            cwpOrderFlight.setMarker(Byte.parseByte("0"));
            cwpOrderFlight.setAlarm(Byte.parseByte("0"));
            
            Integer rop = getIntegerFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "SCT");
            if (Utils.checkObject(rop))
                cwpOrderFlight.setOwnpMarker(OrderUtils.int2byte(rop));
            
            cwpOrderFlight.setGeoMarkerDefaultDistance(Integer.parseInt("0"));
            cwpOrderFlight.setGeoMarkerUpdateDistance(Integer.parseInt("0"));
        }
        return cwpOrderFlight;
    }
}
