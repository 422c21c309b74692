/*
 * Sends an RFL input order built by PlanningDataBuilder.buildInputRFL. Because the only
 * constructor is private, instances are made by getNewInstance, which reuses the calling
 * instance's triliteral, and execute submits the command through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.PlanningDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class InputRFLCommand extends CDBCommandFlight {

	private InputRFLCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = PlanningDataBuilder.buildInputRFL(parameters);
	}

	@Override
	public InputRFLCommand getNewInstance(IOrderParameters parameters) {
		// Each call gives a separate command tied to the new parameters.
		return new InputRFLCommand(parameters, orderTriliteral);
	}
	
	@Override
	public IOrderResult execute() {
		var cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
