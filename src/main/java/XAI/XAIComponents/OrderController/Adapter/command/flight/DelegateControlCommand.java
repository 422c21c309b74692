/*
 * Builds a delegate-control order. The only constructor is private and takes parameters, so new
 * instances come only from getNewInstance on an existing one, which reuses its triliteral.
 * TransferOfControllerDataBuilder supplies the data, and execute delegates to a new
 * CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class DelegateControlCommand extends CDBCommandFlight {
	
	private DelegateControlCommand( IOrderParameters parameters, String orderTriliteral) {
		super( parameters, orderTriliteral );
		this.data = TransferOfControllerDataBuilder.buildDelegateControl(parameters);
	}
	
	public DelegateControlCommand getNewInstance(IOrderParameters parameters) {
		return new DelegateControlCommand( parameters, orderTriliteral );
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
