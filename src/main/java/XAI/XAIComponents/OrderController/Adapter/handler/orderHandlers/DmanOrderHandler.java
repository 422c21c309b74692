/*
 * Sends seven order codes, all backed by DfmOrderCommand, to command execution. register fills the
 * inherited ordersCode table and registers this handler under its simple class name. handleOrder
 * looks up the order name, gets an instance of that command for the parameters, and runs it.
 */
package XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers;

import XAI.XAIComponents.OrderController.Access.AbstractLeafHandler;
import XAI.XAIComponents.OrderController.Adapter.command.dman.CDBCommandDman;
import XAI.XAIComponents.OrderController.Adapter.command.dman.DfmOrderCommand;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class DmanOrderHandler extends AbstractLeafHandler {
	private static final ILogger logger = LoggerFactory.CreateLogger(DmanOrderHandler.class);
	
	public void register() {
		// All seven entries use the same command class. Each instance is built with its own code
		// string, so at this level the entries differ only by that string.
		ordersCode.put("DFM",new DfmOrderCommand("DFM"));
		ordersCode.put("DFM_FTSAT",new DfmOrderCommand("DFM_FTSAT"));
		ordersCode.put("DFM_FTTOT",new DfmOrderCommand("DFM_FTTOT"));
		ordersCode.put("DFM_MTSAT",new DfmOrderCommand("DFM_MTSAT"));
		ordersCode.put("DFM_MTTOT",new DfmOrderCommand("DFM_MTTOT"));
		ordersCode.put("DFM_DEPSEQ",new DfmOrderCommand("DFM_DEPSEQ"));
		ordersCode.put("DFM_SDS",new DfmOrderCommand("DFM_SDS"));
		registerHandler(this.getClass().getSimpleName(), this);
	}	
	

	@Override
	protected IOrderResult handleOrder(IOrderParameters orderParameters) {
		String loggerCaller = "handleOrder()";
		logger.logDebug(loggerCaller, "Handling order " + orderParameters.getOrderName ());
		IOrderResult orderResult = null;
		String orderName = orderParameters.getOrderName();
		// An order name outside the seven registered codes is not looked up safely here, because
		// the result is cast and dereferenced directly. For "DFM_SDS", the DfmOrderCommand built
		// with "DFM_SDS" is used.
		CDBCommandDman command = ((CDBCommandDman)ordersCode.get(orderName)).getNewInstance(orderParameters) ;
		if (command != null){
			logger.logDebug(loggerCaller, "Order can be managed by this handler");
			orderResult =  command.execute();
		}
		return orderResult;
	}

}
