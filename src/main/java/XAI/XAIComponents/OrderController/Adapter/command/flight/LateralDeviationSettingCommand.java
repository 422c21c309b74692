/*
 * Builds and runs a flight order whose payload comes from
 * FlightOrderDataBuilder.buildLateralDeviationSettingData. The public constructor records only the
 * triliteral. getNewInstance reuses it, with the supplied parameters, to create a configured copy
 * through the private constructor. execute sends that copy through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class LateralDeviationSettingCommand extends CDBCommandFlight
{
	// Class to manage LateralDeviationSetting Order

	public LateralDeviationSettingCommand(String orderTriliteral)
	{
		super(orderTriliteral);
	}

	private LateralDeviationSettingCommand(IOrderParameters parameters, String orderTriliteral)
	{
		super(parameters, orderTriliteral);
		this.data =  FlightOrderDataBuilder.buildLateralDeviationSettingData(parameters);
	}

	@Override
	public LateralDeviationSettingCommand getNewInstance(IOrderParameters parameters)
	{
		return new LateralDeviationSettingCommand(parameters, this.orderTriliteral);
	}

	@Override
	public IOrderResult execute()
	{	
		// A new executor is created on every call, so no executor state carries over from one
		// execution to the next.
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
