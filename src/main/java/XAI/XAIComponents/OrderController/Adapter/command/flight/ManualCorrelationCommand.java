/*
 * Builds and runs a flight order whose payload comes from
 * CorrelationDataBuilder.buildManualCorrelateData. A triliteral-only instance provides the
 * triliteral. getNewInstance builds a new instance around the given parameters, and its private
 * constructor fills data. execute wraps that instance in a fresh CDBOrderExecutor and returns the
 * result of executeCommand.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.CorrelationDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ManualCorrelationCommand extends CDBCommandFlight
{
	// Class to manage ManualCorrelation Order
	
	public ManualCorrelationCommand(String orderTriliteral)
	{
		super(orderTriliteral);
	}

	private ManualCorrelationCommand(IOrderParameters parameters, String orderTriliteral)
	{
		super(parameters, orderTriliteral);
		this.data = CorrelationDataBuilder.buildManualCorrelateData(parameters);
	}

	@Override
	public ManualCorrelationCommand getNewInstance(IOrderParameters parameters)
	{
		return new ManualCorrelationCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute()
	{
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
