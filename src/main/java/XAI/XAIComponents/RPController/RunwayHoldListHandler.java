/*
 * Last handler in the chain; it claims items at gow 6, splitting on Utils.isDep. Departures go to
 * handleDep and arrivals to handleArr, and a null result from isDep claims nothing. On both paths
 * the runway-hold flag depends on a position check, while the claim itself does not.
 */
package XAI.XAIComponents.RPController;

import XAI.XAIData.rp.RoutePlanData;
import XAI.XAIInterfaces.rp.RPListHandler;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class RunwayHoldListHandler implements RPListHandler {

	private static final ILogger logger = LoggerFactory.CreateLogger(RunwayHoldListHandler.class);
	
	@Override
	public boolean handle(ListHandlerInput input, RoutePlanData routePlanData) {
		final String loggerCaller = "handle()";
		logger.logDebug(loggerCaller, "******runwayhold Handler - Handle");
		boolean isInList = false;
		
		if(Utils.isDep(input.getItem()) != null && Utils.isDep(input.getItem()))
			isInList = handleDep(input, routePlanData);
		else if(Utils.isDep(input.getItem()) != null && !Utils.isDep(input.getItem()))
			isInList = handleArr(input, routePlanData);
		
		return isInList;
	}
	
	private static boolean handleDep(ListHandlerInput input, RoutePlanData routePlanData) {
		final String loggerCaller = "handleDep()";
		boolean isInList = false;
		
		if(input.getGow() == 6) {
			// Proposing LUG needs both trajectories that are not completely taxi cleared and a
			// dummy ctt. Otherwise nextOrder is left as it was, yet the departure is still
			// claimed.
			if(Utils.hasNotBeenCompletelyTaxiCleared(input.getTrajectories()) && Utils.isTimeDummy(input.getCtt())) {
				logger.logDebug(loggerCaller, "******Runwayhold Handler - Setting Next Order to LNP");
				routePlanData.setNextOrder("LUG");	/* Line Up Takeoff Order */
			}
			if(Utils.isOWNPosition(input.getGow())) {
				logger.logDebug(loggerCaller, "******Runwayhold Handler - Setting TWR DEP RunwayHold List");
				routePlanData.setRwyHoldList(true);	/* Setting runwayhold list on RoutePlanData */
			}
			isInList = true;
		}
		
		return isInList;
	}
	
	private static boolean handleArr(ListHandlerInput input, RoutePlanData routePlanData) {
		final String loggerCaller = "handleArr()";
		boolean isInList = false;
		
		// A terminated arrival at gow 6 reaches this only if no earlier handler claimed it, such
		// as RunwayOccListHandler, which takes those whose item has a land part.
		if(Utils.isTerminate(input.getState()) && input.getGow() == 6) {
			if(Utils.isTWRPosition()) {
				logger.logDebug(loggerCaller, "******Runwayhold Handler - Setting TWR ARR RunwayHold List");
				routePlanData.setRwyHoldList(true);	/* Setting runwayhold list on RoutePlanData */
			}
			isInList = true;	/* We should stop here if runwayhold conditions are satisfied */
			logger.logDebug(loggerCaller, "******Runwayhold Handler - Setting TWR ARR Next order to TRSF");
			routePlanData.setNextOrder("TOF");	/* Next order is TRSF */
		}
		
		return isInList;
	}
}
