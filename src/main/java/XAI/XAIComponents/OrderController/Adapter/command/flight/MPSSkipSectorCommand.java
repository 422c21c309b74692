/*
 * Builds and runs a flight order whose payload comes from
 * FlightOrderDataBuilder.buildMPSSkipSector. The triliteral-only instance sets no data.
 * getNewInstance creates a configured instance by passing the parameters and the stored triliteral
 * to the private constructor. execute sends that instance through a new CDBOrderExecutor and
 * returns the resulting IOrderResult.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class MPSSkipSectorCommand extends CDBCommandFlight
{
	// Class to manage MPSSkipSector Order

	public MPSSkipSectorCommand(String orderTriliteral)
	{
		super(orderTriliteral);
	}

	private MPSSkipSectorCommand(IOrderParameters parameters, String orderTriliteral)
	{
		super(parameters, orderTriliteral);
		this.data = FlightOrderDataBuilder.buildMPSSkipSector(parameters);				
	}

	@Override
	public MPSSkipSectorCommand getNewInstance(IOrderParameters parameters)
	{
		return new MPSSkipSectorCommand(parameters, this.orderTriliteral);
	}

	@Override
	public IOrderResult execute()
	{
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
