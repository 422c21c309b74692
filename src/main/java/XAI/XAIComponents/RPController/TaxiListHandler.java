/*
 * Chooses the next taxi-related order for a flight and reports whether the flight belongs in the
 * taxi list. handle classifies the flight with Utils.isDep and sends departures to handleDep and
 * the rest to handleArr. Both branch helpers walk the ground trajectory list and write the next
 * order, and sometimes the taxi-list flag, into the shared RoutePlanData. A runway crossing after
 * the last cleared type-2 element is checked first; only without one does the first uncleared
 * element in the gow sector lead to "TRC".
 */
package XAI.XAIComponents.RPController;

import XAI.XAIData.rp.GroundTrajectoryData;
import XAI.XAIData.rp.RoutePlanData;
import XAI.XAIInterfaces.rp.RPListHandler;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class TaxiListHandler implements RPListHandler {
    private static final ILogger logger = LoggerFactory.CreateLogger(TaxiListHandler.class);

    @Override
    public boolean handle(ListHandlerInput input, RoutePlanData routePlanData) {

        String loggerCaller = "handle()";

        logger.logDebug(loggerCaller, "******Taxi Handler - Handle");
        boolean isInList = false;

        // A true result is handled as a departure and a false one as an arrival.
        if ((Utils.isDep(input.getItem()) != null) && (Utils.isDep(input.getItem()))) {
            isInList = handleDep(input, routePlanData);
        } else if (Utils.isDep(input.getItem()) != null) {
            if (!Utils.isDep(input.getItem())) {
                isInList = handleArr(input, routePlanData);
            }
        }

        return isInList;
    }

    private static boolean handleDep(ListHandlerInput pListHandlerInput, RoutePlanData pRoutePlanData) {
        String loggerCaller = "handleDep()";

        boolean isInList = false;
        // Entry needs at least one uncleared trajectory element and a nonzero apb or rsc.
        // Otherwise nothing is set and false is returned.
        if (Utils.hasNotBeenCompletelyTaxiCleared(pListHandlerInput.getTrajectories())
                && ((pListHandlerInput.getApb() != 0) || (pListHandlerInput.getRsc() != 0))) {
            // needToCrossRunway takes the last cleared type-2 element and tests whether the
            // element after it has an alias that is a runway of the departure airport. For
            // example, [type 2 cleared, runway alias] gives true.
            if (Utils.needToCrossRunway(pListHandlerInput.getTrajectories(), pListHandlerInput.getDep())) {
                // Only gow 6, the value Utils maps the TWR sector to, gets "CRC"; any other gow
                // gets "TOF". The taxi flag is set only if 6 is also the own position read from
                // ConfigurationDataBlackBoard.
                if (pListHandlerInput.getGow() != 6) {
                    logger.logDebug(loggerCaller, "******Taxi Handler Cross detected - Setting Next order to TRSF");
                    pRoutePlanData.setNextOrder("TOF");
                } else {
                    if (Utils.isOWNPosition(pListHandlerInput.getGow())) {
                        logger.logDebug(loggerCaller, "******Taxi Handler Cross detected - Setting Next order to CROSS");
                        pRoutePlanData.setTaxiList(true);
                    }
                    pRoutePlanData.setNextOrder("CRC");
                }
                isInList = true;
            } else if (Utils.hasNotBeenTaxiCleared_withSector(pListHandlerInput.getTrajectories(), pListHandlerInput.getGow()))
            {
                //get the HP to be cleared in the own sector
                GroundTrajectoryData nextHldp = Utils.get_HP_hasNotBeenTaxiCleared_withSector(pListHandlerInput.getTrajectories(), pListHandlerInput.getGow());
                // The helper returns the first uncleared type-2 element whose sector maps to gow
                // (TWR 6, GND 7, anything else 8). An order is set only when that element has both
                // an id and an alias; otherwise false is returned with nothing set.
                if (nextHldp != null) {
                    if (nextHldp.getId() != null) {
                        if (nextHldp.getAlias() != null) {
                            logger.logDebug(loggerCaller, "******Taxi Handler - Setting Next order to TAXI");
                            pRoutePlanData.setNextOrder("TRC");
                            if (Utils.isGNDPosition()) {
                                logger.logDebug(loggerCaller, "******Taxi Handler - Setting GND Taxi List");
                                pRoutePlanData.setTaxiList(true);
                            }
                            isInList = true;
                        }
                    }
                }

            } else {
                // This branch is reached when there is no crossing and no uncleared type-2 element
                // in the gow sector. For gow 6, "TOF" is set unless only the last clearance is
                // missing. isMissingOnlyLastClearance reads the last list element, and that
                // element exists because the guard above found an uncleared one.
                if ((pListHandlerInput.getGow() == 6) && !Utils.isMissingOnlyLastClearance(pListHandlerInput.getTrajectories()))
                {

                    logger.logDebug(loggerCaller, "******Taxi Handler - Setting Next order to TRSF");
                    pRoutePlanData.setNextOrder("TOF");
                    isInList = true;
                }
                // For gow 7, the GND index, "TOF" is set with no further test; any other gow
                // leaves this branch with false.
                if (pListHandlerInput.getGow() == 7) {

                    logger.logDebug(loggerCaller, "******Taxi Handler - Setting Next order to TRSF");
                    pRoutePlanData.setNextOrder("TOF");
                    isInList = true;
                }
            }


        }
        return isInList;
    }

    /**
     * This is the arrival counterpart of handleDep. It runs only while the state is "TL" or "TE",
     * checks crossings against the destination airport, and accepts type-5 as well as type-2
     * elements as taxi targets.
     */
    private static boolean handleArr(ListHandlerInput pListHandlerInput, RoutePlanData pRoutePlanData) {
        String loggerCaller = "handleArr()";

        boolean isInList = false;

        if (Utils.hasNotBeenCompletelyTaxiCleared(pListHandlerInput.getTrajectories())
                && Utils.isTerminate(pListHandlerInput.getState())) {
            if (Utils.needToCrossRunway(pListHandlerInput.getTrajectories(), pListHandlerInput.getDes())) {
                if (pListHandlerInput.getGow() != 6) {
                    logger.logDebug(loggerCaller, "******Taxi Handler Cross detected - Setting Next order to TRSF");
                    pRoutePlanData.setNextOrder("TOF");
                } else {
                    if (Utils.isOWNPosition(pListHandlerInput.getGow())) {
                        logger.logDebug(loggerCaller, "******Taxi Handler Cross detected - Setting Next order to CROSS");
                        pRoutePlanData.setTaxiList(true);
                    }
                    pRoutePlanData.setNextOrder("CRC");
                }
                isInList = true;
            } else if (Utils.hasNotBeenTaxiClearedUpToPKB_withSector(pListHandlerInput.getTrajectories(), pListHandlerInput.getGow()))
            {
                // The guard above limits the search to the gow sector, but this call returns the
                // first uncleared type 2 or 5 element from any sector. The two elements can
                // therefore differ.
                GroundTrajectoryData nextHldp = Utils.getNextHldpOrPKBToBeCleared(pListHandlerInput.getTrajectories());
                if (nextHldp != null) {
                    if (nextHldp.getId() != null) {
                        if (nextHldp.getAlias() != null) {
                            logger.logDebug(loggerCaller, "******Taxi Handler - Setting Next Order to TAXI");
                            pRoutePlanData.setNextOrder("TRC");
                            // Here the taxi flag depends on gow matching the own position, not on
                            // GND responsibility as in handleDep.
                            if (Utils.isOWNPosition(pListHandlerInput.getGow())) {
                                logger.logDebug(loggerCaller, "******Taxi Handler - Setting GND TAXI List");
                                pRoutePlanData.setTaxiList(true);
                            }
                            isInList = true;
                        }
                    }
                }
            }
        } else if (Utils.isTerminate(pListHandlerInput.getState())) {
            logger.logDebug(loggerCaller, "******Taxi Handler - Completely cleared so Setting Next Order to NONE");
            pRoutePlanData.setNextOrder("NONE");
            isInList = true;
        }
        return isInList;
    }
}
