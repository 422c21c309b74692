/*
 * Builds and runs a flight order whose payload comes from
 * SSRCodeDataBuilder.buildModeCodeCCAMSResponseData. The response code is taken from the
 * parameters. The triliteral-only instance sets neither. getNewInstance creates a configured
 * instance through the private constructor, and execute runs it through a new CDBOrderExecutor and
 * returns the result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.SSRCodeDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ModeCodeCCAMSResponseCommand extends CDBCommandFlight
{
	// Class to manage ModeCodeCCAMSResponse Order
	
	public ModeCodeCCAMSResponseCommand(String orderTriliteral)
	{
		super(orderTriliteral);
	}

	private ModeCodeCCAMSResponseCommand(IOrderParameters orderParameters, String orderTriliteral)
	{
		super(orderParameters, orderTriliteral);
		this.data = SSRCodeDataBuilder.buildModeCodeCCAMSResponseData(orderParameters);
		// The response code is read as a short from the RESPONSE_CODE parameter, so the caller
		// chooses it instead of a fixed value.
		this.responseCode = orderParameters.getShort("RESPONSE_CODE");
		

	}

	@Override
	public ModeCodeCCAMSResponseCommand getNewInstance(IOrderParameters orderParameters)
	{
		return new ModeCodeCCAMSResponseCommand(orderParameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute()
	{
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
