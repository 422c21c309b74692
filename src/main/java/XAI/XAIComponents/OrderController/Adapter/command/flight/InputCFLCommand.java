/*
 * Sends a CFL input order whose data ClearedDataBuilder.buildInputCFL derives from the parameters.
 * The only constructor is private, so copies come from getNewInstance on an existing instance, and
 * execute passes each copy to a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.ClearedDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class InputCFLCommand extends CDBCommandFlight {

	private InputCFLCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = ClearedDataBuilder.buildInputCFL(parameters);
	}

	@Override
	public InputCFLCommand getNewInstance(IOrderParameters parameters) {
		return new InputCFLCommand(parameters, orderTriliteral);
	}
	
	@Override
	public IOrderResult execute() {
		var cdbOrderExecutor = new CDBOrderExecutor(this);
		// The result is returned unchanged.
		return cdbOrderExecutor.executeCommand();
	}

}
