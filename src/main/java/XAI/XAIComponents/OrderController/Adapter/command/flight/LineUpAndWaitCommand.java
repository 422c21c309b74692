/*
 * Builds and runs a flight order whose payload comes from
 * FlightOrderDataBuilder.buildLineUpClearanceData, the same builder LineUpClearanceCommand calls.
 * The triliteral-only instance sets no data. getNewInstance creates a configured instance through
 * the private constructor. execute runs that instance through a fresh CDBOrderExecutor and returns
 * the executor's result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class LineUpAndWaitCommand extends CDBCommandFlight
{
	// Class to manage LineUpAndWait Order
	public LineUpAndWaitCommand(String orderTriliteral)
	{
		super(orderTriliteral);
	}

	private LineUpAndWaitCommand(IOrderParameters parameters, String orderTriliteral)
	{
		super(parameters, orderTriliteral);
		this.data = FlightOrderDataBuilder.buildLineUpClearanceData(parameters);
	}

	@Override
	public LineUpAndWaitCommand getNewInstance(IOrderParameters parameters)
	{
		return new LineUpAndWaitCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute()
	{
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
