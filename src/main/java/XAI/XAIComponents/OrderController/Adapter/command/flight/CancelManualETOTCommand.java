/*
 * Flight order command whose data comes from DepartureClearanceDataBuilder.buildCancelManualETOT
 * and which runs through CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.DepartureClearanceDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CancelManualETOTCommand extends CDBCommandFlight{
	
	/**
	 * This is the only constructor, and it is private, so new commands are created through
	 * getNewInstance. Base flag handling runs before the data is built.
	 */
	private CancelManualETOTCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = DepartureClearanceDataBuilder.buildCancelManualETOT(parameters);
	}
	
	@Override
	public CancelManualETOTCommand getNewInstance(IOrderParameters parameters) {
		return new CancelManualETOTCommand(parameters, orderTriliteral);
	}

	/**
	 * A new executor is created per call with this command as its input.
	 */
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor (this);
		return cdbOrderExecutor.executeCommand();
	}

}
