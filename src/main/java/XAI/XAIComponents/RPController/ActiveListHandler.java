package XAI.XAIComponents.RPController;

import XAI.XAIData.rp.RoutePlanData;
import XAI.XAIInterfaces.rp.RPListHandler;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

/**
 * Claims active departures whose rsc and apb are both zero. The gow value picks the branch: 8 for
 * the CDC case, 7 for the GND case.
 */
public class ActiveListHandler implements RPListHandler {
	
	private static final ILogger logger = LoggerFactory.CreateLogger(ActiveListHandler.class);
	
	@Override
	public boolean handle(ListHandlerInput input, RoutePlanData routePlanData) {
		final String loggerCaller = "handle()";
		logger.logDebug(loggerCaller, "******Active Handler - Handle");
		boolean isInList = false;
		
		// isDep returns a Boolean that may be null, so it is checked before unboxing. Arrivals and
		// unknown items return false here.
		if (Utils.isDep(input.getItem()) != null && Utils.isDep(input.getItem()))
			isInList = handleDep(input, routePlanData);
		
		return isInList;
	}
	
	private static boolean handleDep(ListHandlerInput input, RoutePlanData routePlanData) {
		final String loggerCaller = "handleDep()";
		boolean isInList = false;
		// FIXME CONTROLLARE ACTIVE LIST TOWER lista active dep che hanno tutti apb a zero e rsc a zero e il gow a 8
		if (Utils.isActive(input.getState()) && input.getRsc() == 0 && input.getApb() == 0 && input.getGow() == 8) {
			// Only the list flag depends on the position. The next order, the undo and the claim
			// apply at every position.
			if (Utils.isCDCPosition()) {
				logger.logDebug(loggerCaller, "******Active Handler - Setting CDC Active List");
				routePlanData.setActiveList(true);
			}
			logger.logDebug(loggerCaller, "******Active Handler - Setting Next order to TRSF");
			routePlanData.setNextOrder("TOF");
			routePlanData.setUndo("PCN");
			isInList = true;
		}
		// FIXME CONTROLLARE ACTIVE LIST GRD lista active dep che hanno tutti apb a zero e rsc a zero e il gow a 7
		if (Utils.isActive(input.getState()) && input.getRsc() == 0 && input.getApb() == 0 && input.getGow() == 7) {
			if (Utils.isGNDPosition()) {
				logger.logDebug(loggerCaller, "******Active Handler - GND Setting Active List");
				routePlanData.setActiveList(true);
			}
			// A self-manoeuvre bay skips pushback and goes to SCA; any other bay goes to PBC.
			if (Utils.isSelfManouvre(input.getPkBay())) {
				logger.logDebug(loggerCaller, "******Active Handler - Setting Next Order to STUP");
				routePlanData.setNextOrder("SCA");
			}
			else {
				logger.logDebug(loggerCaller, "******Active Handler - Setting Next Order to PUSH");
				routePlanData.setNextOrder("PBC");
			}
			routePlanData.setUndo("TOF");
			isInList = true;
		}
		return isInList;
	}
}
