/*
 * Puts arrivals in the runway land list: when Utils.isTimeDummy accepts clt and cl is 0, it
 * proposes CTL and returns true, which stops the chain. Departures, and items whose isDep result
 * is null, are never claimed.
 */
package XAI.XAIComponents.RPController;

import XAI.XAIData.rp.RoutePlanData;
import XAI.XAIInterfaces.rp.RPListHandler;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class RunwayLandListHandler implements RPListHandler {

	private static final ILogger logger = LoggerFactory.CreateLogger(RunwayLandListHandler.class);
	
	@Override
	public boolean handle(ListHandlerInput input, RoutePlanData routePlanData) {
		final String loggerCaller = "handle()";
		logger.logDebug(loggerCaller, "******RunwayLand Handler - Handle");
		boolean isInList = false;
		
		if(Utils.isDep(input.getItem()) != null && !Utils.isDep(input.getItem()))
			isInList = handleArr(input, routePlanData);
		
		return isInList;
	}
	
	private static boolean handleArr(ListHandlerInput input, RoutePlanData routePlanData) {
		final String loggerCaller = "handleArr()";
		boolean isInList = false;
		
		// RunwayOccListHandler runs first and proposes LND only when clt is not dummy. So a
		// non-terminated arrival with a dummy clt and cl 0 comes through to this branch.
		if(Utils.isTimeDummy(input.getClt()) && input.getCl() == 0) {
			if(Utils.isTWRPosition()) {
				logger.logDebug(loggerCaller, "******RunwayLand Handler - Setting TWR Runway Land List");
				routePlanData.setLndList(true);	/* Setting runway land list on RoutePlanData */
			}
			isInList = true;	/* We should stop here if runway land conditions are satisfied */
			logger.logDebug(loggerCaller, "******RunwayLand Handler - Setting Next order to CTL (Clear To Land)");
			routePlanData.setNextOrder("CTL");	/* Next order is Clear To Land */
		}
		
		return isInList;
	}
}
