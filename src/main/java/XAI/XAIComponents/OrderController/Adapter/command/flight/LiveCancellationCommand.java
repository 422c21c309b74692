/*
 * Builds and runs a flight order whose payload comes from
 * FlightOrderDataBuilder.buildLiveCancellationData. A triliteral-only instance serves as the
 * template. getNewInstance creates a new instance with that triliteral, and its private
 * constructor fills data from the parameters. execute hands it to a freshly built CDBOrderExecutor
 * and returns executeCommand's result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class LiveCancellationCommand extends CDBCommandFlight {
	
	
	public LiveCancellationCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	private LiveCancellationCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		this.data = FlightOrderDataBuilder.buildLiveCancellationData(parameters);
	}
	
	@Override
	public LiveCancellationCommand getNewInstance(IOrderParameters parameters) {
		return new LiveCancellationCommand(parameters, orderTriliteral);
	}
	
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}
	
}
