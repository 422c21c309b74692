/*
 * Sets a holding exit time through an order command whose data
 * TacticalDataBuilder.buildHoldingExitTimeData derives from the parameters. The triliteral-only
 * constructor gives a template, getNewInstance gives the configured copy, and execute runs that
 * copy through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TacticalDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class HoldingExitTimeCommand extends CDBCommandFlight {

	public HoldingExitTimeCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	private HoldingExitTimeCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		// Built once, at construction, from the parameters that were passed to getNewInstance.
		data = TacticalDataBuilder.buildHoldingExitTimeData(parameters);
	}

	@Override
	public HoldingExitTimeCommand getNewInstance(IOrderParameters parameters) {
		return new HoldingExitTimeCommand(parameters,orderTriliteral);
	}
	
	@Override
	public IOrderResult execute() {
		// No extra response handling is done here.
		var cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
