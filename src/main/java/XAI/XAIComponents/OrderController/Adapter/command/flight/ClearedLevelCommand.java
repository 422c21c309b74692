/*
 * Flight order command whose data comes from ClearedDataBuilder.buildClearedLevel and which runs
 * through CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.ClearedDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ClearedLevelCommand extends CDBCommandFlight{
	
	public ClearedLevelCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	/**
	 * The base constructor handles FR_FTYPE, probe flag and order type before the cleared level
	 * data is built.
	 */
	private ClearedLevelCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = ClearedDataBuilder.buildClearedLevel(parameters);
	}

	@Override
	public ClearedLevelCommand getNewInstance(IOrderParameters parameters) {
		return new ClearedLevelCommand(parameters, orderTriliteral);
	}
	/**
	 * Each call wraps this command in a new executor and returns its result.
	 */
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
