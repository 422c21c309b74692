/*
 * Sends a free text order: getNewInstance pairs the given parameters with this instance's
 * triliteral, the private constructor fills data through FlightOrderDataBuilder.buildFreeTextData,
 * and execute submits the new copy through a newly created CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class FreeTextCommand extends CDBCommandFlight {

	/**
	 * Serves as the template, and no data is built here.
	 */
	public FreeTextCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	private FreeTextCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = FlightOrderDataBuilder.buildFreeTextData(parameters);
	}
	
	@Override
	public FreeTextCommand getNewInstance(IOrderParameters parameters) {
		return new FreeTextCommand(parameters, orderTriliteral);
	}
	
	@Override
	public IOrderResult execute() {
		// Each call makes its own executor, so no executor state carries over between executions.
		var cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
