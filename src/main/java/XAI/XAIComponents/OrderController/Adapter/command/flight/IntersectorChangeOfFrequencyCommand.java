/*
 * Builds and runs a flight order whose payload comes from
 * TransferOfControllerDataBuilder.buildTransferOfController. An instance made with only a
 * triliteral sets no data of its own. getNewInstance passes that triliteral and the given
 * parameters to the private constructor, which fills data. execute then hands that configured
 * instance to a fresh CDBOrderExecutor and returns whatever its executeCommand produces.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class IntersectorChangeOfFrequencyCommand extends CDBCommandFlight
{


	public IntersectorChangeOfFrequencyCommand(String orderTriliteral)
	{
		super(orderTriliteral);
	}

	private IntersectorChangeOfFrequencyCommand(IOrderParameters parameters, String orderTriliteral)
	{
		super(parameters, orderTriliteral);

		this.data = TransferOfControllerDataBuilder.buildTransferOfController(parameters);

	}

	@Override
	public IntersectorChangeOfFrequencyCommand getNewInstance(IOrderParameters parameters)
	{
		return new IntersectorChangeOfFrequencyCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute()
	{
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
