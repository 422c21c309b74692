/*
 * Inserts a holding through an order command: TacticalDataBuilder.buildHoldingInsertData supplies
 * data in the private constructor, which is reached through getNewInstance, and execute passes the
 * resulting command to a new CDBOrderExecutor and returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TacticalDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class HoldingInsertCommand extends CDBCommandFlight {

	/**
	 * Template only, and data is not built here.
	 */
	public HoldingInsertCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	private HoldingInsertCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = TacticalDataBuilder.buildHoldingInsertData(parameters);
	}

	@Override
	public HoldingInsertCommand getNewInstance(IOrderParameters parameters) {
		// Gives a new copy on each call that shares this template's triliteral.
		return new HoldingInsertCommand(parameters, orderTriliteral);
	}
	
	@Override
	public IOrderResult execute() {
		var cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
