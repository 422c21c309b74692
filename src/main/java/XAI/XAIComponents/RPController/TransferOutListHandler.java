/*
 * Decides whether a flight belongs in the transfer-out list and sets the next order "AOC" whenever
 * it returns true. A gas value from 13 to 20 includes the flight for any position, but the list
 * flag is set only when gow is the own position. Otherwise, sta 4 with an own "own", or sta 6 with
 * an own rop, includes it.
 */
package XAI.XAIComponents.RPController;

import XAI.XAIData.rp.RoutePlanData;
import XAI.XAIInterfaces.rp.RPListHandler;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class TransferOutListHandler implements RPListHandler {
    private static final ILogger logger = LoggerFactory.CreateLogger(TransferOutListHandler.class);


    @Override
    public boolean handle(ListHandlerInput input, RoutePlanData routePlanData) {

        String loggerCaller = "handle()";

        logger.logDebug(loggerCaller, "******TransferOut Handler - Handle");

        boolean isInList = false;

        if ((input.getGas() >= 13) && (input.getGas() <= 20)) {
            if (Utils.isOWNPosition(input.getGow())) {
                logger.logDebug(loggerCaller, "******TransferOut Handler - Setting TransferOut List");
                routePlanData.setTransfOutList(true);
            }
            isInList = true;
            logger.logDebug(loggerCaller, "******TransferOut Handler - Setting Next order to ASSUME");
            routePlanData.setNextOrder("AOC");
        }


        // && binds tighter than ||, so this reads !isInList && ((sta 4 and own matches) or (sta 6
        // and rop matches)). For example, sta 6 where only own matches gives false.
        if (!isInList && ((input.getSta() == 4) && (Utils.isOWNPosition(input.getOwn())) || (input.getSta() == 6) && (Utils.isOWNPosition(input.getRop())))) {
            if (Utils.isTWRPosition()) {
                logger.logDebug(loggerCaller, "******TransferOut Handler - Setting TWR TransferOut List");
                routePlanData.setTransfOutList(true);
            }
            isInList = true;
            logger.logDebug(loggerCaller, "******TransferOut Handler - Setting Next order to ASSUME");
            routePlanData.setNextOrder("AOC");
        }

        return isInList;
    }
}
