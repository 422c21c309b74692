/*
 * Keeps one eagerly built, shared chain of route-plan list handlers and runs them in a fixed order
 * until one of them claims the input. The order in which the constructor adds the handlers is
 * their priority.
 */
package XAI.XAIComponents.RPController;

import XAI.XAIData.rp.RoutePlanData;
import XAI.XAIInterfaces.rp.RPListHandler;

import java.util.ArrayList;
import java.util.List;

public class HandlerListManager {
	
	private static final HandlerListManager manager = new HandlerListManager();
	private final List<RPListHandler> handlerList = new ArrayList<RPListHandler>();
	
	public static HandlerListManager getInstance() {
		return manager;
	}

	private HandlerListManager(){
		this.handlerList.add(new TransferInListHandler());
		this.handlerList.add(new TransferOutListHandler());
		this.handlerList.add(new PendingListHandler());
		this.handlerList.add(new ActiveListHandler());
		this.handlerList.add(new PushBackListHandler());
		this.handlerList.add(new StartUpListHandler());
		this.handlerList.add(new RunwayOccListHandler());
		this.handlerList.add(new RunwayLandListHandler());
		this.handlerList.add(new TaxiListHandler());
		this.handlerList.add(new RunwayHoldListHandler());
	}
	
	/**
	 * Stops at the first handler that returns true, so later handlers never see the input. For
	 * example, a departure in pending state that neither transfer handler claims gets DCL from
	 * PendingListHandler, and ActiveListHandler never runs.
	 */
	public void processLists(ListHandlerInput input, RoutePlanData routePlanData) {
		for(RPListHandler handler : handlerList) {
			if(handler.handle(input, routePlanData))
				break;
		}
	}

}
