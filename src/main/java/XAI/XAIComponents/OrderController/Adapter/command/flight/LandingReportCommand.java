/*
 * Builds and runs a flight order whose payload comes from
 * FlightOrderDataBuilder.buildLandingReportData. The triliteral-only instance sets no data itself.
 * getNewInstance yields a new instance whose private constructor fills data from the parameters.
 * execute wraps that instance in a new CDBOrderExecutor and returns its executeCommand result, so
 * data must already be set when execute is called.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class LandingReportCommand extends CDBCommandFlight
{
	// Class to manage Landing Report Order
	public LandingReportCommand(String orderTriliteral)
	{
		super(orderTriliteral);
	}

	private LandingReportCommand(IOrderParameters parameters, String orderTriliteral)
	{
		super(parameters, orderTriliteral);
		this.data = FlightOrderDataBuilder.buildLandingReportData(parameters);
	}

	@Override
	public LandingReportCommand getNewInstance(IOrderParameters parameters)
	{
		return new LandingReportCommand(parameters, this.orderTriliteral);
	}

	@Override
	public IOrderResult execute()
	{
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
