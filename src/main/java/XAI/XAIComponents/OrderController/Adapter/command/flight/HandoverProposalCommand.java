/*
 * Sends a handover proposal: TransferOfControllerDataBuilder turns the parameters into data in the
 * private constructor, getNewInstance is the only route to that constructor from outside, and
 * execute runs the configured command through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class HandoverProposalCommand extends CDBCommandFlight {

	/**
	 * Template constructor that leaves data unassigned.
	 */
	public HandoverProposalCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	private HandoverProposalCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = TransferOfControllerDataBuilder.buildHandoverProposalData(parameters);
	}

	@Override
	public HandoverProposalCommand getNewInstance(IOrderParameters parameters) {
		return new HandoverProposalCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		// Returns the executor's result unchanged.
		var cdbOrderExecutor = new CDBOrderExecutor(this);
    	return cdbOrderExecutor.executeCommand();
	}

}
