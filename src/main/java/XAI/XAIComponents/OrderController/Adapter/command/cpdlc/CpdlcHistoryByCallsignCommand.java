/*
 * Sends a CPDLC history-by-callsign order. getNewInstance builds a parameterized copy of the
 * triliteral-only prototype, and its constructor fills historyData from the parameters. execute
 * routes the command through the executor's LAN message path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.cpdlc;

import XAI.XAIComponents.OrderController.Adapter.builder.cpdlc.CpdlcOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Command for CPDLC history by callsign order.
 */
public class CpdlcHistoryByCallsignCommand extends CDBCommandCpdlc {
	
	public CpdlcHistoryByCallsignCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	private CpdlcHistoryByCallsignCommand(IOrderParameters parameters, String orderTriliteral, String continueFlag) {
		super(parameters, orderTriliteral, continueFlag);
		// This runs after the base constructor, which returns early on null parameters. The
		// history builder is still called in that case, even though the triliteral and continue
		// flag were left unset.
		historyData = CpdlcOrderDataBuilder.builcCpdlcHistoryByCallsign(parameters);
	}
	
	@Override
	public CpdlcHistoryByCallsignCommand getNewInstance(IOrderParameters parameters) {
		return new CpdlcHistoryByCallsignCommand(parameters, super.orderTriliteral, 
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
