/*
 * Builds and runs a flight order whose payload comes from
 * FlightOrderDataBuilder.buildLineUpClearanceData. The public constructor keeps only the
 * triliteral. getNewInstance combines that triliteral with new parameters in the private
 * constructor, which is the only place in this class that assigns data. execute passes the
 * configured instance to a new CDBOrderExecutor and returns its executeCommand outcome.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * <p>
 * A {@link CDBCommandFlight} that represents a specialized
 * implementation of an order.
 * </p>
 */
public class LineUpClearanceCommand extends CDBCommandFlight
{
	public LineUpClearanceCommand(String orderTriliteral)
	{
		super(orderTriliteral);
	}

	private LineUpClearanceCommand(IOrderParameters parameters, String orderTriliteral)
	{
		super(parameters, orderTriliteral);
		this.data = FlightOrderDataBuilder.buildLineUpClearanceData(parameters);
	}

	@Override
	public LineUpClearanceCommand getNewInstance(IOrderParameters parameters)
	{
		return new LineUpClearanceCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute()
	{
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
