/*
 * Maps AMAN order names to command prototypes and runs the matching one. register fills ordersCode
 * and registers this handler under its class name. handleOrder looks up the prototype by order
 * name, asks it for a command bound to the order parameters and executes that command. handleOrder
 * finds only names that register has put in ordersCode, so register must run first.
 */
package XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers;

import XAI.XAIComponents.OrderController.Access.AbstractLeafHandler;
import XAI.XAIComponents.OrderController.Adapter.command.aman.AnmOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.aman.CDBCommandAman;
import XAI.XAIComponents.OrderController.Adapter.command.aman.LandingRateOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.aman.NsiOrderCommand;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class AmanOrderHandler extends AbstractLeafHandler {
	private static final ILogger logger = LoggerFactory.CreateLogger(AmanOrderHandler.class);

	public void register() {
		ordersCode.put("ANM",new AnmOrderCommand("ANM"));
		// NSII, NSIR and NSIC share one command class. Each prototype receives the name it is
		// registered under, so the three orders stay distinct.
		ordersCode.put("NSII",new NsiOrderCommand("NSII"));
		ordersCode.put("NSIR",new NsiOrderCommand("NSIR"));
		ordersCode.put("NSIC",new NsiOrderCommand("NSIC"));
		ordersCode.put("LNR",new LandingRateOrderCommand("LNR"));
		// Called after the map is filled, so the handler is registered with all five order names
		// in place.
		registerHandler(this.getClass().getSimpleName(), this);
	}

	@Override
	protected IOrderResult handleOrder(IOrderParameters orderParameters) {
		String loggerCaller = "handleOrder()";
		logger.logDebug(loggerCaller, "Handling order " + orderParameters.getOrderName ());
		IOrderResult orderResult = null;
		String orderName = orderParameters.getOrderName();
		// The prototype in ordersCode is never executed itself; getNewInstance supplies the
		// command bound to these parameters.
		CDBCommandAman command = ((CDBCommandAman)ordersCode.get(orderName)).getNewInstance(orderParameters) ;
		if (command != null){
			logger.logDebug(loggerCaller, "Order can be managed by this handler");
			orderResult =  command.execute();
		}
		// Null when getNewInstance returned no command.
		return orderResult;
	}

}
