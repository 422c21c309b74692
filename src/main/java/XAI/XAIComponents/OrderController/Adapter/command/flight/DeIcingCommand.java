/*
 * Builds a de-icing order. The public constructor stores only the triliteral, and getNewInstance
 * creates a copy whose data is built from the parameters. execute runs that copy through a new
 * CDBOrderExecutor and returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class DeIcingCommand extends CDBCommandFlight {
	
	public DeIcingCommand(String orderTriliteral) {
		super( orderTriliteral );
	}

	/**
	 * Private, so data exists only on copies made by getNewInstance.
	 */
	private DeIcingCommand(IOrderParameters parameters, String orderTriliteral) {
		super( parameters, orderTriliteral );
		this.data = FlightOrderDataBuilder.buildDeIcing(parameters);
	}

	@Override
	public DeIcingCommand getNewInstance(IOrderParameters parameters) {
		return new DeIcingCommand( parameters, orderTriliteral );
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
