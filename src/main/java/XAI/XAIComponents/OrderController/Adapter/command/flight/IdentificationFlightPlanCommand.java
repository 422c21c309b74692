/*
 * Runs an identification order whose data comes from
 * FlightOrderDataBuilder.buildIdentificationSFPLData in the private constructor. getNewInstance
 * creates such configured copies from a triliteral-only template, and execute submits them through
 * a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class IdentificationFlightPlanCommand extends CDBCommandFlight {
	
	public IdentificationFlightPlanCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	private IdentificationFlightPlanCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = FlightOrderDataBuilder.buildIdentificationSFPLData(parameters);
	}
	
	@Override
	public IdentificationFlightPlanCommand getNewInstance(IOrderParameters parameters) {
		return new IdentificationFlightPlanCommand(parameters, orderTriliteral);
	}
	@Override
	public IOrderResult execute() {
		// The executor's result is returned without change.
		var cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}
}
