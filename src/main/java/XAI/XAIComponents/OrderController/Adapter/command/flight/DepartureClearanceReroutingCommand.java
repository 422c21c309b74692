/*
 * Builds a departure clearance rerouting order. getNewInstance creates a copy bound to the
 * parameters, whose data comes from FlightOrderDataBuilder. That copy also goes through the
 * inherited SUA crossing flag step. execute passes the copy to a new CDBOrderExecutor and returns
 * its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class DepartureClearanceReroutingCommand extends CDBCommandFlight {
	
	public DepartureClearanceReroutingCommand(String orderTriliteral) {
		super(orderTriliteral );
	}

	private DepartureClearanceReroutingCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral );
		this.data = FlightOrderDataBuilder.buildDepartureClearanceRerouting(parameters);
		// Runs the inherited manageFlagSuaCrossing with the same parameters after the data is
		// assigned.
		manageFlagSuaCrossing(parameters);
	}
	
	@Override
	public DepartureClearanceReroutingCommand getNewInstance(IOrderParameters parameters) {
		return new DepartureClearanceReroutingCommand( parameters, orderTriliteral );
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
