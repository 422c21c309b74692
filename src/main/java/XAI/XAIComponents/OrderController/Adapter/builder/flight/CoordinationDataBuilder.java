/*
 * Builds flight records for the coordination orders: dialogue accept, reject and counter-proposal,
 * transition-level input, tower-approach coordination and its undo, and speed coordination. Each
 * static method starts a fresh record with the callsign and then derives status codes and values
 * from order parameters. Many of these are read through helpers that fall back to blackboard
 * entries when a parameter is missing. The methods share no state, and the level and speed
 * builders rewrite a proposed or modified status to accepted when the new value equals the
 * original one.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIData.OrderData.OrderUtils;
import XAI.XAIData.OrderData.flight.FlightOrderCoordStatus;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import java.math.BigDecimal;

import applicationLIS.BlackBoardConstants_LIS;

import usi.CwpOrderFlight;
import usi.ItemSfl;
import usi.TacSection;
import usi.XflPel;

public class CoordinationDataBuilder extends AbstractBuillder {

    /** Coordination Accept
     *
     * @param orderParameter
     * @return
     */
    public static CwpOrderFlight buildAcceptDialogue(IOrderParameters orderParameter) {
        // Accept, reject and counter-propose each send a record holding only the callsign.
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
        cwpOrderFlight.setCs(getCS(orderParameter));
        return cwpOrderFlight;
    }

    /** Coordination Reject
     *
     * @param orderParameter
     * @return
     */
    public static CwpOrderFlight buildRejectProposal(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
        cwpOrderFlight.setCs(getCS(orderParameter));
        return cwpOrderFlight;
    }

    /** Coordination Modify
     *
     * @param orderParameter
     * @return
     */
    public static CwpOrderFlight buildCounterPropose(IOrderParameters orderParameter) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
        cwpOrderFlight.setCs(getCS(orderParameter));
        return cwpOrderFlight;
    }

    /** Coordination inputTL
     *
     * @param orderParameter
     * @return
     */
    public static CwpOrderFlight buildInputTransitionLevel(IOrderParameters orderParameter) {
        // All three coordination values come from the parameters or else the FLIGHT_COORDINATION
        // blackboard entry, and any of them may be null.
        Integer coordStatus = getIntegerFromOrderParametersOrBlackboard(orderParameter, "FLIGHT_COORDINATION",  "COORDSTATE");
        Integer proposedValue = getIntegerFromOrderParametersOrBlackboard(orderParameter,  "FLIGHT_COORDINATION",  "PROPOSEDVALUE");
        Integer originalValue = getIntegerFromOrderParametersOrBlackboard(orderParameter,  "FLIGHT_COORDINATION",  "ORIGINALVALUE");
        Boolean isAsap = orderParameter.getBoolean("ASAP");
        // A missing ASAP flag counts as false, so the SAP byte below becomes 0.
        isAsap = isAsap != null ? isAsap : false;
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();

        String callsign = getCS(orderParameter);
        if (Utils.checkObject(callsign))
            cwpOrderFlight.setCs(callsign);

        boolean isTry = false;
        // TRY counts only when present and true; null behaves as false.
        Boolean flagTry = orderParameter.getBoolean("TRY");
        if(Utils.checkObject(flagTry) && flagTry)
            isTry = true;

        Integer xflpelstsCode =  null;
        Integer xflpelstsValue = null;
        
        if(Utils.checkObject(coordStatus)) {
            // The raw coordination state is sent as the status code unless a rule below replaces
            // it.
            xflpelstsCode = coordStatus;

            FlightOrderCoordStatus orderCoordStatus = FlightOrderCoordStatus.fromValue(coordStatus);
            if(orderCoordStatus == FlightOrderCoordStatus.PROPOSED || orderCoordStatus == FlightOrderCoordStatus.MODIFIED
                    || orderCoordStatus == FlightOrderCoordStatus.ACCEPTED || orderCoordStatus == FlightOrderCoordStatus.REJECTED
                    || orderCoordStatus == FlightOrderCoordStatus.ACK){


                // Only these five states carry a level value; for any other state the XflPel stays
                // empty.
                if(Utils.checkObject(proposedValue))
                    xflpelstsValue = proposedValue;
                // A proposal equal to the original is sent as accepted. MODIFIED with proposed 350
                // and original 350 gives the ACCEPTED code and value 350, while proposed 370 keeps
                // MODIFIED.
                if(((orderCoordStatus == FlightOrderCoordStatus.MODIFIED || orderCoordStatus == FlightOrderCoordStatus.PROPOSED) && Utils.checkObject(proposedValue) && Utils.checkObject(originalValue) && proposedValue.equals(originalValue)))
                    xflpelstsCode =  FlightOrderCoordStatus.ACCEPTED.value();
            }

            // The try mapping tests the incoming state, not the possibly rewritten code. A
            // MODIFIED proposal turned into ACCEPTED above therefore stays ACCEPTED rather than
            // TRY_ACCEPTED.
            if(isTry) {
                if (orderCoordStatus == FlightOrderCoordStatus.ACCEPTED)
                    xflpelstsCode = FlightOrderCoordStatus.TRY_ACCEPTED.value();
                else if (orderCoordStatus == FlightOrderCoordStatus.NULL)
                    xflpelstsCode = FlightOrderCoordStatus.TRY_NULL.value();
            }
        }

        // With no coordination state the status byte is left unset.
        if (xflpelstsCode != null)
            cwpOrderFlight.setXflpelsts(OrderUtils.int2byte(xflpelstsCode));

        // The coord and SFL sections are attached even when empty.
        XflPel xflPel= new XflPel();

        if(xflpelstsValue != null)
            xflPel.setXflPel(xflpelstsValue);

        ItemSfl sfl = new ItemSfl();
        sfl.setSap((byte) (isAsap ? 1 : 0));
        cwpOrderFlight.setCoord(xflPel);
        cwpOrderFlight.setSfl(sfl);
        return cwpOrderFlight;
    }
    
    /** Coordination Tower TBLV
     *
     * @param orderParameters
     * @return
     */
    public static CwpOrderFlight undoBuildTowerApproachCoordinationData(IOrderParameters orderParameters) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
        cwpOrderFlight.setCs(getCS(orderParameters));
        TacSection tacValue = new TacSection();
        // Undo resets the TAC section to state and event 0 and sets nothing else besides the
        // callsign.
        tacValue.setState((byte)0);
        tacValue.setEvent((byte)0);
        cwpOrderFlight.setTac(tacValue);
        return cwpOrderFlight;
    }

        /** Coordination Tower TBLV
     * RSC is taken from extflight, or the current time when missing
     * @param orderParameters
     * @return
     */
    public static CwpOrderFlight buildTowerApproachCoordinationData(IOrderParameters orderParameters) {
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
        cwpOrderFlight.setCs(getCS(orderParameters));
        String value = getStringFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "RSC");
        // Without an RSC value the current HHMM time is used instead, so the quarter-minute RSC is
        // always set.
        if(value!= null) {
            int quarterMinute = OrderUtils.hhmm2QuarterMinute(value);
            cwpOrderFlight.setRsc(quarterMinute);
        } else {
            value = getCurrentTimeHHMM();
            int quarterMinute = OrderUtils.hhmm2QuarterMinute(value);
            cwpOrderFlight.setRsc(quarterMinute);
        }
        // NSC : this flag is a flight data that supports coordination
        // if false, the state and event of the tac section cannot be anything but 3.
        String tac_event = orderParameters.getString("TAC_EVENT");
        TacSection tacValue = new TacSection();
        if(Utils.checkObject(tac_event)) {
            // ST gives state and event 1 with NSC 1, and LN gives 3 with NSC 0. Any other value
            // matches neither case, which leaves the TAC section at its defaults and NSC unset.
            switch (tac_event) {
                case "ST":
                     tacValue.setState((byte) 1);
                     tacValue.setEvent((byte) 1);
                    cwpOrderFlight.setNsc((byte)1);
                    break;
                case "LN":
                    tacValue.setState((byte) 3);
                    tacValue.setEvent((byte) 3);
                    cwpOrderFlight.setNsc((byte)0);
                    break;
            }
        } else {
            // Without TAC_EVENT the stored NSC flag decides. Only a string Boolean.parseBoolean
            // reads as true, such as "true" or "TRUE", gives 1; null or anything else gives 3 and
            // NSC 0.
            String nsc = getStringFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "NSC");
            if(nsc != null && Boolean.parseBoolean(nsc)){
                tacValue.setState((byte) 1);
                tacValue.setEvent((byte) 1);
                cwpOrderFlight.setNsc((byte)1);
            } else {
                tacValue.setState((byte) 3);
                tacValue.setEvent((byte) 3);
                cwpOrderFlight.setNsc((byte)0);
            }
        }


        cwpOrderFlight.setTac(tacValue);
        return cwpOrderFlight;
    }
    
        /** Coordination Speed
     *
     * @param orderParameters
     * @return
     */
    public static CwpOrderFlight buildCoordinationSpeedData(IOrderParameters orderParameters) {
        // Local status codes and sector directions used to rewrite the SPS byte below.
        final byte    SPS_PROPOSED            = 1;
        final byte    SPS_ACCEPTED            = 2;
        final byte    SPS_REJECTED            = 3;
        final byte    SPS_MODIFIED            = 4;
        final int     UPSTREAM                = 0;
        final int     DOWNSTREAM              = 1;
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
        cwpOrderFlight.setCs(getCS(orderParameters));
        String spd =  orderParameters.getString("SPD");
        Boolean tspd = orderParameters.getBoolean("TSPD");
        int speed = 0;
        // Speed stays 0 unless both SPD and TSPD are present.
        if(!(tspd==null) && !(spd==null)){
            if(!tspd){
                Integer speedInknots;
                if(!spd.equals("1+")){
                    // With TSPD false, the speed is a decimal scaled by 100 and truncated, so
                    // "0.82" gives 82; the literal "1+" is sent as 65534.
                    speedInknots = BigDecimal.valueOf(Double.parseDouble(spd)).movePointRight(2).intValue();
                }else{
                    speedInknots = 65534;   // Signal for 1+
                }
                speed = speedInknots;
            }else{
                try{
                    // With TSPD true, SPD must be a whole number. A parse failure prints the trace
                    // and leaves speed at 0.
                    speed = Integer.parseInt(spd);
                }catch(NumberFormatException e){
                    e.printStackTrace();
                }
            }
        }
        cwpOrderFlight.setSpd(speed);
        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "SAF","SPC","TSPD");
        Integer sectorType = FlightManouvreDataBuilder.getSectType(orderParameters);
        byte sps = orderParameters.getInteger("SPS").byteValue();

        // A modification back to the original speed is sent as accepted. For example, SPD "0.82"
        // with TSPD false gives 82, ORIGINAL_SPD "82.0" truncates to 82, and SPS becomes 2.
        if (sps == SPS_MODIFIED && spd != null) {
            String original_spd = orderParameters.getString("ORIGINAL_SPD");
            int original_spdInt = (int)Double.parseDouble(original_spd);
            if (speed == original_spdInt) {
                sps = SPS_ACCEPTED;
            } else {
                sps = SPS_MODIFIED;
            }
        }

        // With a known sector type, a proposed or modified status follows the sector: UPSTREAM (0)
        // gives PROPOSED and any other type gives MODIFIED. ACCEPTED and REJECTED pass through
        // unchanged.
        if (sectorType != null && (sps == SPS_PROPOSED || sps == SPS_MODIFIED)) {
            sps = sectorType.equals(UPSTREAM) ? SPS_PROPOSED : SPS_MODIFIED;
        }
        cwpOrderFlight.setSps(sps);

        // The reject flags record the side: sector 0 sets SRU, sector 1 sets SRD, and every other
        // case clears both.
        if(sectorType != null && sps == SPS_REJECTED) {
            cwpOrderFlight.setSru((byte)((sectorType.equals(UPSTREAM)) ? 1 : 0));
            cwpOrderFlight.setSrd((byte)((sectorType.equals(DOWNSTREAM)) ? 1 : 0));
        } else {
            cwpOrderFlight.setSru((byte)0);
            cwpOrderFlight.setSrd((byte)0);
        }
        return cwpOrderFlight;
    }

}
