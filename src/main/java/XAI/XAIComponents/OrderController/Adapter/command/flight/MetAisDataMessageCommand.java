/*
 * Builds and runs a flight order whose payload comes from
 * FlightOrderDataBuilder.buildMeteoDataAirport. Before building that payload, it creates a
 * blackboard entry of type BB_ORDER_METAIS. The triliteral-only instance does neither.
 * getNewInstance performs both steps through the private constructor, and execute runs the result
 * through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;

/**
 * <p>
 * A {@link CDBCommandFlight} that represents a specialized
 * implementation of an order.
 * </p>
 */

// Class to manage MetAisDataMessage Order
public class MetAisDataMessageCommand extends CDBCommandFlight
{
	public MetAisDataMessageCommand(String orderTriliteral)
	{
		super(orderTriliteral);
	}

	private MetAisDataMessageCommand(IOrderParameters parameters, String orderTriliteral)
	{
		super(parameters, orderTriliteral);
		// This runs in the constructor, so each getNewInstance call creates the BB_ORDER_METAIS
		// entry, with fixed id "NO_ID" and the triliteral, even if execute is never called.
		BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_ORDER_METAIS.name(), "NO_ID", "ORDER", orderTriliteral);
		
		data = FlightOrderDataBuilder.buildMeteoDataAirport(parameters);
	}

	@Override
	public MetAisDataMessageCommand getNewInstance(IOrderParameters parameters)
	{
		return new MetAisDataMessageCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute()
	{
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
