/*
 * Builds a computed take-off time order. An instance holding only the triliteral produces, through
 * getNewInstance, a copy whose data comes from FlightOrderDataBuilder. execute passes that copy to
 * a new CDBOrderExecutor and returns whatever result it gives.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ComputedTakeOffTimeCommand extends CDBCommandFlight {
	
	public ComputedTakeOffTimeCommand(String orderTriliteral) {
		super( orderTriliteral );
	}

	/**
	 * Private, so instances bound to parameters are made only through getNewInstance.
	 */
	private ComputedTakeOffTimeCommand(IOrderParameters parameters, String orderTriliteral) {
		super( parameters, orderTriliteral );
		this.data = FlightOrderDataBuilder.buildComputedTakeOffTimeData(parameters);
	}

	@Override
	public ComputedTakeOffTimeCommand getNewInstance(IOrderParameters parameters) {
		return new ComputedTakeOffTimeCommand( parameters, orderTriliteral );
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}
	
}
