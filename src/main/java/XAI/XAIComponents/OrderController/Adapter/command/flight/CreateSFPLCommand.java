/*
 * Builds a create-SFPL order using the prototype pattern. getNewInstance copies the triliteral
 * into an instance whose data comes from FlightOrderDataBuilder. execute delegates to a new
 * CDBOrderExecutor and returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CreateSFPLCommand extends CDBCommandFlight {

	public CreateSFPLCommand(String orderTriliteral) {
		super( orderTriliteral );
	}

	/**
	 * Private, so only getNewInstance produces an instance that carries data.
	 */
	private CreateSFPLCommand(IOrderParameters parameters, String orderTriliteral) {
		super( parameters, orderTriliteral );
		this.data = FlightOrderDataBuilder.buildCreateSFPLData(parameters);
	}

	@Override
	public CreateSFPLCommand getNewInstance(IOrderParameters parameters) {
		return new CreateSFPLCommand( parameters, orderTriliteral );
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
