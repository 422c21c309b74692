/*
 * Sends a CPDLC unable response order. It follows the same prototype, getNewInstance and execute
 * flow as the standby command, but builds its response payload with the unable builder.
 */
package XAI.XAIComponents.OrderController.Adapter.command.cpdlc;

import XAI.XAIComponents.OrderController.Adapter.builder.cpdlc.CpdlcOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Command for CPDLC unable response order.
 */
public class CpdlcUnableCommand extends CDBCommandCpdlc {
	
	public CpdlcUnableCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	private CpdlcUnableCommand(IOrderParameters parameters, String orderTriliteral, String continueFlag) {
		super(parameters, orderTriliteral, continueFlag);
		// Runs after the base constructor, so the builder is still reached when parameters is null
		// and the base returned early.
		responseData = CpdlcOrderDataBuilder.builcCpdlcUnableResponse(parameters);
	}
	
	@Override
	public CpdlcUnableCommand getNewInstance(IOrderParameters parameters) {
		// The continue flag is read from the new parameters, so paging state comes from each
		// incoming order, not from the prototype.
		return new CpdlcUnableCommand(parameters, super.orderTriliteral, 
				CpdlcOrderDataBuilder.getContinueFlag(parameters));
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see XAI.XAIInterfaces.order.IOrderCommand#execute()
	 */
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeLanMessageCommand();
	}

}
