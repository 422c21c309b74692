/*
 * Builds and runs a flight order whose payload is a bare CwpOrderFlight holding only the value
 * from AbstractBuillder.getCS. The private constructor also sets responseCode to 2. getNewInstance
 * creates that configured instance from the stored triliteral. execute runs it through a new
 * CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.CwpOrderFlight;

public class MacAckCommand extends CDBCommandFlight
{
	// Class to manage ACK Order
	public MacAckCommand(String orderTriliteral)
	{
		super(orderTriliteral);
	}

	private MacAckCommand(IOrderParameters parameters, String orderTriliteral)
	{
		super(parameters, orderTriliteral);
		
		// No builder is used here, so every other field of this CwpOrderFlight keeps whatever its
		// constructor gives it.
		this.data = new CwpOrderFlight();
		data.setCs(AbstractBuillder.getCS(parameters));
		this.responseCode = 2;		
	}

	@Override
	public MacAckCommand getNewInstance(IOrderParameters parameters)
	{
		return new MacAckCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute()
	{
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
