/*
 * Flight order command whose data comes from DepartureClearanceDataBuilder.buildCancelStartEngines
 * and which runs through CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.DepartureClearanceDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CancelStartEnginesCommand extends CDBCommandFlight{
	
	/**
	 * This is the only constructor, and it is private, so new commands are created through
	 * getNewInstance. Base flag handling runs before the data is built.
	 */
	private CancelStartEnginesCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = DepartureClearanceDataBuilder.buildCancelStartEngines(parameters);
	}
	
	@Override
	public CancelStartEnginesCommand getNewInstance(IOrderParameters parameters) {
		return new CancelStartEnginesCommand(parameters, orderTriliteral);
	}

	/**
	 * Each call passes this command to a new executor and returns its result.
	 */
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor (this);
		return cdbOrderExecutor.executeCommand();
	}

}
