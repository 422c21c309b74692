/*
 * Routes the order codes MMS and GSE to their command classes. register puts both commands into
 * the inherited ordersCode table and then registers this handler under its simple class name.
 * handleOrder picks the command for the order's name, obtains an instance for the parameters, and
 * executes it.
 */
package XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers;

import XAI.XAIComponents.OrderController.Access.AbstractLeafHandler;
import XAI.XAIComponents.OrderController.Adapter.command.dbs.CDBCommandDbs;
import XAI.XAIComponents.OrderController.Adapter.command.dbs.GseOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.dbs.MmsOrderCommand;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class DbsOrderHandler extends AbstractLeafHandler {
	private static final ILogger logger = LoggerFactory.CreateLogger(DbsOrderHandler.class);
	
	public void register() {
		ordersCode.put("MMS",new MmsOrderCommand("MMS"));
		ordersCode.put("GSE",new GseOrderCommand("GSE"));
		registerHandler(this.getClass().getSimpleName(), this);
	}	
	

	@Override
	protected IOrderResult handleOrder(IOrderParameters orderParameters) {
		String loggerCaller = "handleOrder()";
		logger.logDebug(loggerCaller, "Handling order " + orderParameters.getOrderName ());
		IOrderResult orderResult = null;
		String orderName = orderParameters.getOrderName();
		// The executed object is whatever getNewInstance returns, not necessarily the registered
		// one. For "GSE", the GseOrderCommand found here must also be a CDBCommandDbs, or the cast
		// fails.
		CDBCommandDbs command = ((CDBCommandDbs)ordersCode.get(orderName)).getNewInstance(orderParameters) ;
		if (command != null){
			logger.logDebug(loggerCaller, "Order can be managed by this handler");
			orderResult =  command.execute();
		}
		return orderResult;
	}

}
