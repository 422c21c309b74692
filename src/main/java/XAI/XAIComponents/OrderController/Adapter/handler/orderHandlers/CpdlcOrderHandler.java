/*
 * Connects four order codes to the CPDLC command classes and runs the one an order names. register
 * puts one command per code into the inherited ordersCode table and then registers this handler by
 * its simple class name. handleOrder looks up the order name, gets an instance of the command for
 * the given parameters, executes it, and passes back its result.
 */
package XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers;

import XAI.XAIComponents.OrderController.Access.AbstractLeafHandler;
import XAI.XAIComponents.OrderController.Adapter.command.cpdlc.CDBCommandCpdlc;
import XAI.XAIComponents.OrderController.Adapter.command.cpdlc.CpdlcFailedLogonCommand;
import XAI.XAIComponents.OrderController.Adapter.command.cpdlc.CpdlcHistoryByCallsignCommand;
import XAI.XAIComponents.OrderController.Adapter.command.cpdlc.CpdlcStandbyCommand;
import XAI.XAIComponents.OrderController.Adapter.command.cpdlc.CpdlcUnableCommand;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class CpdlcOrderHandler extends AbstractLeafHandler {
	private static final ILogger logger = LoggerFactory.CreateLogger(CpdlcOrderHandler.class);

	public void register() {
		// Each command is built with the same code string it is stored under. handleOrder relies
		// on that pairing to find a command by order name.
		ordersCode.put("CHC",new CpdlcHistoryByCallsignCommand("CHC"));
		ordersCode.put("FLD",new CpdlcFailedLogonCommand("FLD"));
		ordersCode.put("UNA",new CpdlcUnableCommand("UNA"));
		ordersCode.put("SBY",new CpdlcStandbyCommand("SBY"));
		registerHandler(this.getClass().getSimpleName(), this);
	}	
	

	@Override
	protected IOrderResult handleOrder(IOrderParameters orderParameters) {
		String loggerCaller = "handleOrder()";
		logger.logDebug(loggerCaller, "PluginOrder :: Handling order = " + orderParameters.getOrderName ());
		IOrderResult orderResult = null;
		String orderName = orderParameters.getOrderName();
		// Every value put in register must be a CDBCommandCpdlc, or this cast throws
		// ClassCastException. A null from getNewInstance skips execution, and the method returns
		// null.
		CDBCommandCpdlc command = ((CDBCommandCpdlc)ordersCode.get(orderName)).getNewInstance(orderParameters) ;
		if (command != null){
			logger.logDebug(loggerCaller, "PluginOrder :: Order can be managed by this handler");
			orderResult =  command.execute();
		}
		return orderResult;
	}

}
