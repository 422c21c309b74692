/*
 * Issues a graphic assign heading order whose data comes from
 * TacticalDataBuilder.buildGraphicAssignHeadingData. The only constructor is private, so new
 * instances come from getNewInstance, which copies the triliteral of the instance it is called on,
 * and execute submits the command through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TacticalDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class GraphicAssignHeadingCommand extends CDBCommandFlight {

	private GraphicAssignHeadingCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = TacticalDataBuilder.buildGraphicAssignHeadingData(parameters);
	}
	
	@Override
	public GraphicAssignHeadingCommand getNewInstance(IOrderParameters parameters) {
		// Each call returns a separate command, and this instance's data is left untouched.
		return new GraphicAssignHeadingCommand(parameters,orderTriliteral);
	}
	
	@Override
	public IOrderResult execute() {
		var cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
