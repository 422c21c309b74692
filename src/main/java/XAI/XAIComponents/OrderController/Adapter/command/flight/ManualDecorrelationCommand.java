/*
 * Builds and runs a flight order whose payload comes from
 * CorrelationDataBuilder.buildManualDecorrelateData. The triliteral-only instance sets no data.
 * getNewInstance creates a configured instance whose private constructor fills data from the
 * parameters. execute passes it to a new CDBOrderExecutor and returns that executor's
 * executeCommand result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.CorrelationDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ManualDecorrelationCommand extends CDBCommandFlight
{
	// Class to manage ManualDecorrelation Order
	public ManualDecorrelationCommand(String orderTriliteral)
	{
		super(orderTriliteral);
	}

	private ManualDecorrelationCommand(IOrderParameters parameters, String orderTriliteral)
	{
		super(parameters, orderTriliteral);
		this.data = CorrelationDataBuilder.buildManualDecorrelateData(parameters);
	}

	@Override
	public ManualDecorrelationCommand getNewInstance(IOrderParameters parameters)
	{
		return new ManualDecorrelationCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute()
	{
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
