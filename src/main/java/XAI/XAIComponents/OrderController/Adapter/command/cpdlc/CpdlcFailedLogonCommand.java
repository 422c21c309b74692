/*
 * Sends a CPDLC failed-logon order. A parameterless prototype keeps only the order triliteral, and
 * getNewInstance turns incoming parameters into a ready command. execute then hands that command
 * to the order executor's LAN message path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.cpdlc;

import XAI.XAIComponents.OrderController.Adapter.builder.cpdlc.CpdlcOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Command for CPDLC failed logon order.
 */
public class CpdlcFailedLogonCommand extends CDBCommandCpdlc {
	
	public CpdlcFailedLogonCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	private CpdlcFailedLogonCommand(IOrderParameters parameters, String orderTriliteral, String continueFlag) {
		super(parameters, orderTriliteral, continueFlag);
		// The failed-logon payload is built with no arguments, unlike the other CPDLC payloads, so
		// nothing from the parameters is passed to its builder here.
		failedLogonData = CpdlcOrderDataBuilder.builcCpdlcFailedLogon();
	}
	
	@Override
	public CpdlcFailedLogonCommand getNewInstance(IOrderParameters parameters) {
		// Carries the prototype's triliteral over to the new command and derives the continue flag
		// from the new parameters.
		return new CpdlcFailedLogonCommand(parameters, super.orderTriliteral, 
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
