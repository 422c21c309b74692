/*
 * Handles a ListHandlerInput against a RoutePlanData, reporting a boolean outcome.
 */
package XAI.XAIInterfaces.rp;

import XAI.XAIComponents.RPController.ListHandlerInput;
import XAI.XAIData.rp.RoutePlanData;


public interface RPListHandler {


	boolean handle(ListHandlerInput input, RoutePlanData routePlan);

}
