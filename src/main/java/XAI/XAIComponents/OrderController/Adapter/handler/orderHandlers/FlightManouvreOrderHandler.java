/*
 * Handles ten order codes for flight manoeuvres, such as headings, direct-to, resume own
 * navigation, and SUA crossing. register puts one command object per code into the inherited
 * ordersCode table and then registers this handler under its simple class name. handleOrder
 * resolves the order name to its command, gets an instance bound to the parameters, and executes
 * it.
 */
package XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers;

import XAI.XAIComponents.OrderController.Access.AbstractLeafHandler;
import XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre.CDBCommandFlightManouvre;
import XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre.ClosedHeadingCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre.GraphicGoDirectToCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre.GraphicHeadingCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre.GraphicResumeOwnNavigationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre.NewAssignHeadingCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre.NewClosedHeadingCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre.OpenHeadingCoordinationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre.OpenHeadingDurationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre.SUACrossingOrderOrRequestCommand;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class FlightManouvreOrderHandler extends AbstractLeafHandler {
	private static final ILogger logger = LoggerFactory.CreateLogger(FlightManouvreOrderHandler.class);
	
	public void register() {
		ordersCode.put("CHD",new ClosedHeadingCommand("CHD"));		
		ordersCode.put("DCT",new GraphicGoDirectToCommand("DCT"));
		ordersCode.put("RON",new GraphicResumeOwnNavigationCommand("RON"));
		ordersCode.put("OHD",new GraphicHeadingCommand("OHD"));
		ordersCode.put("CHE",new OpenHeadingCoordinationCommand("CHE"));
		// XIN and XRQ share SUACrossingOrderOrRequestCommand, and each instance is built with its
		// own code string.
		ordersCode.put("XIN",new SUACrossingOrderOrRequestCommand("XIN"));
		ordersCode.put("XRQ",new SUACrossingOrderOrRequestCommand("XRQ"));
		ordersCode.put("HDG",new NewAssignHeadingCommand("HDG"));
		ordersCode.put("OHT",new OpenHeadingDurationCommand("OHT"));
		
		ordersCode.put("NCH",new NewClosedHeadingCommand("NCH"));
		// Called after all puts, so the table holds all ten codes by the time this handler is
		// registered under "FlightManouvreOrderHandler".
		registerHandler(this.getClass().getSimpleName(), this);
	}	
	

	@Override
	protected IOrderResult handleOrder(IOrderParameters orderParameters) {
		String loggerCaller = "handleOrder()";
		
		logger.logDebug(loggerCaller, "Handling order " + orderParameters.getOrderName ());
		IOrderResult orderResult = null;
		String orderName = orderParameters.getOrderName();
		// Each registered value must be a CDBCommandFlightManouvre for this cast to succeed. The
		// order name must be a registered code, since the lookup result is used directly. For
		// example, "HDG" gives the NewAssignHeadingCommand built with "HDG".
		CDBCommandFlightManouvre command = ((CDBCommandFlightManouvre)ordersCode.get(orderName)).getNewInstance(orderParameters) ;
		// A null from getNewInstance means no command runs, and orderResult stays null.
		if (command != null){
			logger.logDebug(loggerCaller, "Order can be managed by this handler");
			orderResult =  command.execute();
		}
		return orderResult;
	}

}
