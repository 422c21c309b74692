/*
 * Performs an ICAO code assignment order: the parameterised constructor builds data with
 * FlightOrderDataBuilder.buildIcaoCodeAssignment, getNewInstance returns that command typed as
 * CDBCommandFlight, and execute runs it through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class IcaoCodeAssignOrderCommand extends CDBCommandFlight {

	public IcaoCodeAssignOrderCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	/**
	 * This constructor is protected rather than private, so subclasses can reuse this way of
	 * building the payload.
	 */
	protected IcaoCodeAssignOrderCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = FlightOrderDataBuilder.buildIcaoCodeAssignment(parameters);
	}

	@Override
	public CDBCommandFlight getNewInstance(IOrderParameters parameters) {
		return new IcaoCodeAssignOrderCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		var cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
