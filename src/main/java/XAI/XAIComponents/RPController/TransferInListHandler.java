/*
 * Decides whether a flight belongs in the transfer-in list and sets the next order "AOC" in each
 * case it matches. Two checks run in order: first a gas value from 13 to 20, then sta 4 or 6. The
 * second check runs only if the first did not already return true.
 */
package XAI.XAIComponents.RPController;

import XAI.XAIData.rp.RoutePlanData;
import XAI.XAIInterfaces.rp.RPListHandler;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class TransferInListHandler implements RPListHandler {
    private static final ILogger logger = LoggerFactory.CreateLogger(TransferInListHandler.class);


    @Override
    public boolean handle(ListHandlerInput input, RoutePlanData routePlanData) {

        String loggerCaller = "handle()";

        boolean isInList = false;
        logger.logDebug(loggerCaller, "******TransferIN Handler - Handle");

        // With gas in range, "AOC" is set even when gno is not the own position, yet the result
        // stays false, so the sta check still runs.
        if ((input.getGas() >= 13) && (input.getGas() <= 20)) {
            if (Utils.isOWNPosition(input.getGno())) {
                logger.logDebug(loggerCaller, "******TransferIN Handler - Setting TransferIN List");
                routePlanData.setTransfInList(true);
            }
            if (Utils.isOWNPosition(input.getGno())) {
                isInList = true;
            }
            logger.logDebug(loggerCaller, "******TransferIN Handler - Setting Next Order to ASSUME");
            routePlanData.setNextOrder("AOC");
        }


        // This check gives true for sta 4 or 6 whatever the position. The list flag needs both an
        // own gow and TWR responsibility.
        if (!isInList && ((input.getSta() == 4) || (input.getSta() == 6))) {
            if (Utils.isOWNPosition(input.getGow()) && Utils.isTWRPosition()) {
                logger.logDebug(loggerCaller, "******TransferIN Handler - Setting TWR TransferIN List - Air");
                routePlanData.setTransfInList(true);
            }
            isInList = true;
            logger.logDebug(loggerCaller, "******TransferIN Handler - Setting TWR Next Order to ASSUME");
            routePlanData.setNextOrder("AOC");
        }

        return isInList;
    }

}
