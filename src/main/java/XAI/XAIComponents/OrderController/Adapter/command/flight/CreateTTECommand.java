/*
 * Builds a TTE order. An instance with only the triliteral produces, through getNewInstance, a
 * copy whose data comes from FlightOrderDataBuilder. execute passes that copy to a new
 * CDBOrderExecutor and returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CreateTTECommand extends CDBCommandFlight {
	
	public CreateTTECommand(String orderTriliteral) {
		super( orderTriliteral );
	}
	
	private CreateTTECommand(IOrderParameters parameters, String orderTriliteral) {
		super( parameters, orderTriliteral );
		// The data comes from the builder's plan-to-execute variant.
		this.data = FlightOrderDataBuilder.buildTTEPlanToExe(parameters);
	}
	
	@Override
	public CreateTTECommand getNewInstance(IOrderParameters parameters) {
		return new CreateTTECommand( parameters, orderTriliteral );
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
