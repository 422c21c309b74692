/*
 * Builds a CPDLC termination order. An instance holding only the triliteral produces, through
 * getNewInstance, a copy bound to the parameters. execute hands that copy to a new
 * CDBOrderExecutor and returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CpdlcTerminationCommand extends CDBCommandFlight {
	
	public CpdlcTerminationCommand(String orderTriliteral) {
		super( orderTriliteral );
	}
	
	private CpdlcTerminationCommand(IOrderParameters parameters, String orderTriliteral) {
		super( parameters, orderTriliteral );
		// Uses the SFPL termination builder for this order's data.
		this.data = FlightOrderDataBuilder.buildSFPLTerminationData(parameters);
	}
	
	public CpdlcTerminationCommand getNewInstance(IOrderParameters parameters) {
		return new CpdlcTerminationCommand( parameters, orderTriliteral );
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
