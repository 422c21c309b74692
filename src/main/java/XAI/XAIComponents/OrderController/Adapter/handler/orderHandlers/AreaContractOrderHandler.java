/*
 * Serves seven order codes that all map to InternalCommand. register fills the inherited
 * ordersCode table and then registers this handler under its simple class name. handleOrder
 * resolves the order name to its registered command, asks it for an instance bound to the
 * parameters, and executes that instance.
 */
package XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers;

import XAI.XAIComponents.OrderController.Access.AbstractLeafHandler;
import XAI.XAIComponents.OrderController.Adapter.command.InternalCommand;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class AreaContractOrderHandler extends AbstractLeafHandler {
	
	private static final ILogger logger = LoggerFactory.CreateLogger(AreaContractOrderHandler.class);
	
	public void register() {
		ordersCode.put("CAC",new InternalCommand("CAC"));
		ordersCode.put("EAC",new InternalCommand("EAC"));
		ordersCode.put("PAC",new InternalCommand("PAC"));
		ordersCode.put("PFC",new InternalCommand("PFC"));
		ordersCode.put("EFC",new InternalCommand("EFC"));
		ordersCode.put("OFC",new InternalCommand("OFC"));
		ordersCode.put("SFC",new InternalCommand("SFC"));		
		// The call comes after every put, so the command table is already complete when this
		// handler is registered under the key "AreaContractOrderHandler".
		registerHandler(this.getClass().getSimpleName(), this);
	}	
	

	@Override
	protected IOrderResult handleOrder(IOrderParameters orderParameters) {
		String loggerCaller = "handleOrder()";
		logger.logDebug(loggerCaller, "Handling order " + orderParameters.getOrderName ());
		IOrderResult orderResult = null;
		String orderName = orderParameters.getOrderName();
		// The order name must be one of the codes put in register, because the looked-up command
		// is cast and used without a null check. For example, "PFC" gives the InternalCommand
		// built with "PFC".
		InternalCommand command = ((InternalCommand)ordersCode.get(orderName)).getNewInstance(orderParameters) ;
		if (command != null){
			logger.logDebug(loggerCaller, "Order can be managed by this handler ");
			orderResult = command.execute();
		}
		return orderResult;
	}


}
