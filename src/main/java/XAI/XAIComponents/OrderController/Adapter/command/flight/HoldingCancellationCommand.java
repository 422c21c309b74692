/*
 * Cancels a holding through an order command: getNewInstance builds a copy with data from
 * FlightOrderDataBuilder.buildHoldingCancellationData, and execute submits that copy through a new
 * CDBOrderExecutor. The public constructor only records the triliteral for later copies.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class HoldingCancellationCommand extends CDBCommandFlight {
	
	public HoldingCancellationCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	private HoldingCancellationCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = FlightOrderDataBuilder.buildHoldingCancellationData(parameters);
	}
	
	@Override
	public HoldingCancellationCommand getNewInstance(IOrderParameters parameters) {
		// The triliteral is taken from this template, so every copy shares it.
		return new HoldingCancellationCommand(parameters,orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		// Makes a new executor per call and returns its result as is.
		var cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
