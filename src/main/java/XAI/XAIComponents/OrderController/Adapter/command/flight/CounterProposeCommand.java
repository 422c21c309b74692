/*
 * Builds a counter-proposal order. The only constructor is private and needs parameters, so a new
 * instance comes only from getNewInstance on an existing one, which passes along its triliteral.
 * CoordinationDataBuilder builds the data, and execute runs the command through a new
 * CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.CoordinationDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CounterProposeCommand extends CDBCommandFlight {
	
	private CounterProposeCommand( IOrderParameters parameters, String orderTriliteral) {
		super( parameters, orderTriliteral );
		this.data = CoordinationDataBuilder.buildCounterPropose( parameters );
	}
	
	public CounterProposeCommand getNewInstance(IOrderParameters parameters) {
		return new CounterProposeCommand( parameters, orderTriliteral );
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
