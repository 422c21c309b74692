/*
 * Enters a transition level through an order command:
 * CoordinationDataBuilder.buildInputTransitionLevel turns the parameters into data in the private
 * constructor, getNewInstance produces that configured copy from a triliteral-only template, and
 * execute runs it through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.CoordinationDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class InputTransitionLevelCommand extends CDBCommandFlight {

	/**
	 * Template constructor that builds no data.
	 */
	public InputTransitionLevelCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	private InputTransitionLevelCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = CoordinationDataBuilder.buildInputTransitionLevel(parameters);
	}

	@Override
	public InputTransitionLevelCommand getNewInstance(IOrderParameters parameters) {
		return new InputTransitionLevelCommand(parameters, orderTriliteral);
	}
	
	@Override
	public IOrderResult execute() {
		// Makes one executor per call and passes its result back unchanged.
		var cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
