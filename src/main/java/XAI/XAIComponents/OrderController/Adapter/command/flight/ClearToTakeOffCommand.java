/*
 * Flight order command whose data comes from buildClearToTakeOffData and which runs through
 * CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ClearToTakeOffCommand extends CDBCommandFlight{
	
	public ClearToTakeOffCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	/**
	 * Base parameter handling runs first. The take off clearance data is then built from the same
	 * parameters and stored in data.
	 */
	private ClearToTakeOffCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = FlightOrderDataBuilder.buildClearToTakeOffData(parameters);
	}

	@Override
	public ClearToTakeOffCommand getNewInstance(IOrderParameters parameters) {
		return new ClearToTakeOffCommand(parameters, orderTriliteral);
	}

	/**
	 * A new executor is created per call and returns the result for this command.
	 */
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
