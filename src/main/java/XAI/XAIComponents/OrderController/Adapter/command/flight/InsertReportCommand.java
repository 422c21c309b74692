/*
 * Inserts a report through an order command whose data FlightManouvreDataBuilder.buildInsertReport
 * builds from the parameters. A triliteral-only template creates configured copies through
 * getNewInstance, and execute submits a copy through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class InsertReportCommand extends CDBCommandFlight {
	
	public InsertReportCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	private InsertReportCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		// Assigned after super(...) returns, so the builder's result is the data that gets sent.
		data = FlightManouvreDataBuilder.buildInsertReport(parameters);
	}
	
	@Override
	public InsertReportCommand getNewInstance(IOrderParameters parameters) {
		return new InsertReportCommand(parameters, orderTriliteral);
	}
	
	@Override
	public IOrderResult execute() {
		// The executor's result is returned as is.
		var cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}
}
