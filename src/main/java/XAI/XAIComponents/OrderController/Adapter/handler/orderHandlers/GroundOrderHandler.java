/*
 * Handles seven ground-movement order codes, covering route changes, taxi and crossing clearances,
 * and their undo or refusal. register puts one command per code into the inherited ordersCode
 * table and then registers this handler under its simple class name. handleOrder looks up the
 * order name, obtains an instance of that command for the parameters, and executes it.
 */
package XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers;

import XAI.XAIComponents.OrderController.Access.AbstractLeafHandler;
import XAI.XAIComponents.OrderController.Adapter.command.ground.ChangePointOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.ground.CrossClearanceOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.ground.FreeRouteOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.ground.ModifyRouteOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.ground.RefuseRouteOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.ground.TaxiClearanceOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.ground.UndoTaxiClearanceOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.CDBCommandToRP;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class GroundOrderHandler extends AbstractLeafHandler {
	private static final ILogger logger = LoggerFactory.CreateLogger(GroundOrderHandler.class);
	
	public void register() {
		// Each code has its own command class, and each instance is built with the same string it
		// is stored under.
		ordersCode.put("UIR",new ModifyRouteOrderCommand("UIR"));		
		ordersCode.put("CFR",new FreeRouteOrderCommand("CFR"));
		ordersCode.put("UEP",new ChangePointOrderCommand("UEP"));
		ordersCode.put("TRC",new TaxiClearanceOrderCommand("TRC"));
		ordersCode.put("CRC",new CrossClearanceOrderCommand("CRC"));
		ordersCode.put("RPR",new RefuseRouteOrderCommand("RPR"));
		ordersCode.put("UTX",new UndoTaxiClearanceOrderCommand("UTX"));
		registerHandler(this.getClass().getSimpleName(), this);
	}	
	

	@Override
	protected IOrderResult handleOrder(IOrderParameters orderParameters) {
		String loggerCaller = "handleOrder()";
		
		logger.logDebug(loggerCaller, "Handling order " + orderParameters.getOrderName ());
		IOrderResult orderResult = null;
		String orderName = orderParameters.getOrderName();
		// The shared cast type comes from the vehicle command package. All seven ground commands
		// must be CDBCommandToRP instances, or this throws ClassCastException. The order name must
		// be registered, since the lookup result is dereferenced directly.
		CDBCommandToRP command = ((CDBCommandToRP)ordersCode.get(orderName)).getNewInstance(orderParameters) ;
		// If getNewInstance returns null, execution is skipped and null is returned to the caller.
		if (command != null){
			logger.logDebug(loggerCaller, "Order can be managed by this handler");
			orderResult =  command.execute();
		}
		return orderResult;
	}

}
