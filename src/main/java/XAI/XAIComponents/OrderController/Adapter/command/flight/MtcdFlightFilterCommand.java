/*
 * Builds and runs a flight order whose payload comes from
 * FlightOrderDataBuilder.buildMtcdFlightFilterOrder. The public constructor keeps only the
 * triliteral and assigns no data. getNewInstance creates a configured instance by passing the
 * supplied parameters and that triliteral to the private constructor. execute hands the configured
 * instance to a newly created CDBOrderExecutor and returns its executeCommand result.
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

public class MtcdFlightFilterCommand extends CDBCommandFlight
{
	public MtcdFlightFilterCommand(String orderTriliteral)
	{
		super(orderTriliteral);
	}

	private MtcdFlightFilterCommand(IOrderParameters parameters, String orderTriliteral)
	{
		super(parameters, orderTriliteral);
		this.data = FlightOrderDataBuilder.buildMtcdFlightFilterOrder(parameters);

	}

	@Override
	public MtcdFlightFilterCommand getNewInstance(IOrderParameters parameters)
	{
		return new MtcdFlightFilterCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute()
	{
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
