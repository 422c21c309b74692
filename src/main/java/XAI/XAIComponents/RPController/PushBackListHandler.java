/*
 * Claims active items whose apb is non-zero while rsc is zero, proposing SCA with UPB as undo.
 * ActiveListHandler, earlier in the chain, only takes apb-zero cases, so the two never claim the
 * same input.
 */
package XAI.XAIComponents.RPController;

import XAI.XAIData.rp.RoutePlanData;
import XAI.XAIInterfaces.rp.RPListHandler;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class PushBackListHandler implements RPListHandler {

	private static final ILogger logger = LoggerFactory.CreateLogger(PushBackListHandler.class);
	
	@Override
	public boolean handle(ListHandlerInput input, RoutePlanData routePlanData) {
		final String loggerCaller = "handle()";
		logger.logDebug(loggerCaller, "******PushBack Handler - Handle");
		boolean isInList = false;
		
		if (Utils.isActive(input.getState()) && input.getApb() != 0 && input.getRsc() == 0) {
			// FIXME controllare pushback list GRD lista con l'apb != 0 e rsc == 0 e gow = 7
			if(input.getGow() == 7 && Utils.isGNDPosition()) {
				logger.logDebug(loggerCaller, "******PushBack Handler - Setting GND PushBack List");
				routePlanData.setPushBackList(true);
			}
			// This is set whether or not the list flag was. For example, active with apb 2, rsc 0
			// and gow 8 still yields SCA, undo UPB and true.
			isInList = true;
			logger.logDebug(loggerCaller, "******PushBack Handler - Setting Next order to STUP");
			routePlanData.setNextOrder("SCA");
			routePlanData.setUndo("UPB");
		}
		
		return isInList;
	}
}
