package XAI.XAIComponents.OrderController;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIData.OrderData.exception.GenericOrderException;
import XAI.XAIInterfaces.order.IOrderParameters;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.leonardo.infrastructure.Strings;

import java.util.HashMap;
import java.util.Optional;

public class ProbeGroupCont {

    private final HashMap<String, Short> probeFlights;
    private boolean isProbeGroup;
    /**
     * Set when the singleton is built, to 5 if the config has no key; it stays 0 if the config
     * record is absent.
     */
    private static int MAX_PROBE_FLIGHT;

    ProbeGroupCont() {
        probeFlights = new HashMap<>();
        isProbeGroup = false;

        final Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.GI_FORK_CONFIGURATION.name(), "PLUGIN_ORDER");

        bbKsource.ifPresent(iRawData -> MAX_PROBE_FLIGHT = iRawData.getSafeInt("MAX_PROBE_FLIGHT", 5));
    }

    private static ProbeGroupCont instance;

    /**
     * Lazy singleton; only creation is synchronized, not the list methods.
     */
    public static synchronized ProbeGroupCont getInstance()
    {
        if(instance == null)
        {
            instance = new ProbeGroupCont();
        }
        return instance;
    }

    /**
     * Remove the callsign from the probe flight list
     *
     * @param callsign callsign to remove
     */
    public void removeProbeFlight(final String callsign) {
        probeFlights.remove(callsign);
    }

    /**
     * Reset the probe flight list
     */
    public void resetProbeList() {
        probeFlights.clear();
    }

    /**
     * Check that number of probe flights
     * does not exceed the max number of elements
     *
     * @param callsign to use check on it
     * @return true if the callsign is already present or the max number is not reached
     */
    public boolean checkNumberFlight(final String callsign) {
        // A listed callsign always passes; with MAX_PROBE_FLIGHT 5 and 5 entries, any new callsign
        // fails.
        return probeFlights.containsKey(callsign) || probeFlights.size() < MAX_PROBE_FLIGHT;
    }

    /**
     * Add to the probe flight list
     * @param callsign callsign to insert into list
     * @param orderID order id associated to the callsign
     */
    public void addProbeFlight(final String callsign, final Short orderID) {
        // Blank callsigns are ignored; adding a listed callsign again replaces its order id.
        if (!Strings.isNullOrBlank(callsign)) {
            probeFlights.put(callsign, orderID);
        }
    }

    public boolean isProbeGroup() {
        return isProbeGroup;
    }

    public void setProbeGroup(final boolean probeGroup) {
        isProbeGroup = probeGroup;
    }

    /**
     * Check if probe flight is present in the list
     *
     * @param callsign to check
     * @return result of check
     */
    public boolean isProbeFlightPresent(final String callsign) {
        return !Strings.isNullOrBlank(callsign) && probeFlights.containsKey(callsign);
    }

    /**
     * Check if the current order is a
     * cancel order for probe flight
     *
     * @param orderID id to check
     * @return result of check
     */
    public boolean isCancelProbeOrder(final short orderID) {
        return (orderID == CDBOrderId.ALV_ID.getId() ||
                orderID == CDBOrderId.DCT_ID.getId() ||
                orderID == CDBOrderId.TRR_ID.getId() ||
                orderID == CDBOrderId.OHD_ID.getId() ||
                orderID == CDBOrderId.EXL_ID.getId() ||
                orderID == CDBOrderId.REV_ID.getId() ||
                orderID == CDBOrderId.ENL_ID.getId() ||
                orderID == CDBOrderId.HDG_ID.getId() ||
                orderID == CDBOrderId.RJP_ID.getId() ||
                orderID == CDBOrderId.FCN_ID.getId());

    }

    /**
     * Check the order parameters for the probe group flag
     * and mark that the order is coded for probe group.
     *
     * Then check number of probe flights, where if the limit is reached,
     * a GenericOrderException is thrown.
     *
     * @param parameters OrderParameter of the current order.
     */
    public void manageProbe(final IOrderParameters parameters) {
            final String probeGroup = AbstractBuillder.getProbeGroup(parameters, "PROBE_GROUP");
            // Only the exact text "SI" marks a probe group. The flag is set before the limit
            // check, so it stays true when the check throws. The callsign is not added here.
            if(probeGroup != null && probeGroup.equals("SI")) {
                final String callSign = AbstractBuillder.getCS(parameters).trim();
                getInstance().setProbeGroup(true);
                if (!getInstance().checkNumberFlight(callSign)) {
                    throw new GenericOrderException("Max number of probe flights reached");
                }
            }
    }
}
