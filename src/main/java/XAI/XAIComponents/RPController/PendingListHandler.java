/*
 * Claims departures whose state Utils.isPending accepts. At any position it proposes DCL as the
 * next order and returns true, which stops the chain, while the pending-list flag is set only at a
 * CDC position.
 */
package XAI.XAIComponents.RPController;

import XAI.XAIData.rp.RoutePlanData;
import XAI.XAIInterfaces.rp.RPListHandler;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class PendingListHandler implements RPListHandler {

	private static final ILogger logger = LoggerFactory.CreateLogger(PendingListHandler.class);
	
	@Override
	public boolean handle(ListHandlerInput input, RoutePlanData routePlanData) {
		final String loggerCaller = "handle()";
		logger.logDebug(loggerCaller, "******Pending Handler - Handle");
		boolean isInList = false;
		
		if(Utils.isPending(input.getState()) && Utils.isDep(input.getItem()) ) {
			if(Utils.isCDCPosition()) {
				logger.logDebug(loggerCaller, "******Pending Handler - Setting CDC Pending List");
				routePlanData.setPendingList(true);	/* Setting pending list on RoutePlanData */
			}
			isInList = true;	/* We should stop here if pending conditions are satisfied */
			logger.logDebug(loggerCaller, "******Pending Handler - Setting Next order to DCL");
			// No undo order is set here, so routePlanData keeps whatever undo value it already
			// holds.
			routePlanData.setNextOrder("DCL");
		}
		
		return isInList;
	}
}
