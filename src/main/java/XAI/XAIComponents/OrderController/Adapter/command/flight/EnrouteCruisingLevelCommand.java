/*
 * Builds an en-route cruising level order. An instance holding only the triliteral produces,
 * through getNewInstance, a copy whose data comes from FlightOrderDataBuilder. execute passes that
 * copy to a new CDBOrderExecutor and returns the result it reports.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class EnrouteCruisingLevelCommand extends CDBCommandFlight {

	public EnrouteCruisingLevelCommand(String orderTriliteral) {
		super( orderTriliteral );
	}
	
	/**
	 * Private, so only copies made by getNewInstance carry data.
	 */
	private EnrouteCruisingLevelCommand(IOrderParameters parameters, String orderTriliteral) {
		super( parameters, orderTriliteral );
		this.data = FlightOrderDataBuilder.buildEnrouteCrusingLevel(parameters);
	}
	
	@Override
	public EnrouteCruisingLevelCommand getNewInstance(IOrderParameters parameters) {
		return new EnrouteCruisingLevelCommand( parameters, orderTriliteral );
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
