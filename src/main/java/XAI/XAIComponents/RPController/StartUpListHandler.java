/*
 * Decides whether a flight belongs in the start-up list. When rsc is nonzero and no type-2
 * trajectory element is cleared yet, it sets the next order "TRC" and the undo "UST" on the route
 * plan and returns true; otherwise it changes nothing and returns false.
 */
package XAI.XAIComponents.RPController;

import XAI.XAIData.rp.RoutePlanData;
import XAI.XAIInterfaces.rp.RPListHandler;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class StartUpListHandler implements RPListHandler {
    private static final ILogger logger = LoggerFactory.CreateLogger(StartUpListHandler.class);

    @Override
    public boolean handle(ListHandlerInput input, RoutePlanData routePlanData) {

        String loggerCaller = "handle()";

        logger.logDebug(loggerCaller, "******StartUp Handler - Handle");
        boolean isInList = false;

        if ((input.getRsc() != 0) && !Utils.hasBeenTaxiCleared(input.getTrajectories())) {
            // Utils.isGNDPosition re-reads MY_RESPLIST from the ENV_OWN blackboard data on each
            // call. Only the start-up list flag depends on it; the orders are set for every
            // position.
            if (Utils.isGNDPosition()) {
                logger.logDebug(loggerCaller, "******StartUpHandler - GND Setting Start up List");
                routePlanData.setStartupList(true);
            }

            logger.logDebug(loggerCaller, "******StartUpHandler - Setting Next Order to TAXI");
            routePlanData.setNextOrder("TRC");
            routePlanData.setUndo("UST");
            isInList = true;
        }

        return isInList;
    }

}
