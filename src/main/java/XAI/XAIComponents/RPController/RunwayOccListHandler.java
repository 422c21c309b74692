package XAI.XAIComponents.RPController;

import XAI.XAIData.rp.RoutePlanData;
import XAI.XAIInterfaces.rp.RPListHandler;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

/**
 * The departure cases are tried in sequence, and each later one is guarded by !isInList, so the
 * first match alone sets the next order and undo.
 */
public class RunwayOccListHandler implements RPListHandler {
	
	private static final ILogger logger = LoggerFactory.CreateLogger(RunwayOccListHandler.class);

	@Override
	public boolean handle(ListHandlerInput input, RoutePlanData routePlanData) {
		final String loggerCaller = "handle()";
		logger.logDebug(loggerCaller, "******RunwayOCC Handler - Handle");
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
		
		// && binds tighter than ||, so lg == 1 matches on its own, while lw == 1 needs a dummy
		// ctt. Example: lg 0, lw 1 with a real ctt does not match.
		if(input.getLg() == 1 || input.getLw() == 1 && Utils.isTimeDummy(input.getCtt())) {
			if(Utils.isTWRPosition()) {
				logger.logDebug(loggerCaller, "******RunwayOCC Handler - Setting TWR DEP RunwayOcc List");
				routePlanData.setRwyOCCList(true);	/* Setting Runway OCC List on RoutePlanData */
			}
			isInList = true;	/* We should stop here if runwayOcc conditions are satisfied */
			logger.logDebug(loggerCaller, "******RunwayOCC Handler - Setting DEP Next Order to CTO (Clearance To Take Off)");
			routePlanData.setNextOrder("CTO");	/* Next order is CTO (Clearance To Take Off) */
			routePlanData.setUndo("ULG");
		}
		
		// Reached only when the lg/lw case failed. A live state moves on to transfer.
		if(!isInList && Utils.isLive(input.getState())) {
			if(Utils.isTWRPosition()) {
				logger.logDebug(loggerCaller, "******RunwayOCC Handler - Setting TWR DEP RunwayOcc List - Live State");
				routePlanData.setRwyOCCList(true);	/* Setting Runway OCC List on RoutePlanData */
			}
			isInList = true;	/* We should stop here if runwayOcc conditions are satisfied */
			logger.logDebug(loggerCaller, "******RunwayOCC Handler - Setting DEP Next Order to TRSF");
			routePlanData.setNextOrder("TOF");	/* Next order is TRSF (Transfer) */
			routePlanData.setUndo("UCO");
		}
		
		// A real ctt with to == 1 means take-off is next.
		if(!isInList && input.getTo() == 1 && !Utils.isTimeDummy(input.getCtt())) {
			if(Utils.isTWRPosition()) {
				logger.logDebug(loggerCaller, "******RunwayOCC Handler - Setting TWR DEP RunwayOcc List - Before Take Off Order");
				routePlanData.setRwyOCCList(true);	/* Setting Runway OCC List on RoutePlanData */
			}
			isInList = true;	/* We should stop here if runwayOcc conditions are satisfied */
			logger.logDebug(loggerCaller, "******RunwayOCC Handler - Setting DEP Next Order to TKF (Take Off)");
			routePlanData.setNextOrder("TKF");	/* Next order is TKF (Take Off) */
			routePlanData.setUndo("UCO");
		}
		
		return isInList;
	}
	
	private static boolean handleArr(ListHandlerInput input, RoutePlanData routePlanData) {
		final String loggerCaller = "handleArr()";
		boolean isInList = false;
		
		// Arrivals without a land item are never claimed here and go on to the later handlers.
		if(input.getItem().hasHdiItemLand()) {
			// A real clt on a non-terminated arrival leads to LND, with UCL as undo.
			if(!Utils.isTimeDummy(input.getClt()) && !Utils.isTerminate(input.getState())) {
				if(Utils.isTWRPosition()) {
					logger.logDebug(loggerCaller, "******RunwayOCC Handler - Setting TWR ARR RunwayOcc List");
					routePlanData.setRwyOCCList(true);	/* Setting runway OCC list on RoutePlanData */
				}
				isInList = true;	/* We should stop here if runwayOcc conditions are satisfied */
				logger.logDebug(loggerCaller, "******RunwayOCC Handler - Setting ARR Next Order to LAR (Landing Report)");
				routePlanData.setNextOrder("LND");	/* Next order is Land And Report */
				routePlanData.setUndo("UCL");
			}
			
			// Because this handler runs before RunwayHoldListHandler, arrivals with a land item,
			// terminate state and gow 6 are claimed here and never reach the runway-hold list.
			if(!isInList && Utils.isTerminate(input.getState()) && input.getGow() == 6) {
				if(Utils.isTWRPosition()) {
					logger.logDebug(loggerCaller, "******RunwayOCC Handler - Setting TWR ARR RunwayOcc List - Terminate State");
					routePlanData.setRwyOCCList(true);	/* Setting runway OCC list on RoutePlanData */
				}
				// When a runway crossing is needed the next order is CRC and no undo is set.
				// Otherwise it is TOF with UCL as undo.
				if (Utils.needToCrossRunway(input.getTrajectories(), input.getDes())) {
					logger.logDebug(loggerCaller, "******RunwayOCC Handler - Setting ARR Next Order to CROSS");
					routePlanData.setNextOrder("CRC");	/* Next order is CROSS */
				}
				else {
					logger.logDebug(loggerCaller, "******RunwayOCC Handler - Setting ARR Next Order to TRSF");
					routePlanData.setNextOrder("TOF");	/* Next order is TRSF */
					routePlanData.setUndo("UCL");
				}
				isInList = true;	/* We should stop here if runwayOcc conditions are satisfied */
			}
		}
		
		return isInList;
	}
}
