/*
 * Flight order command whose data comes from buildChangeRVSMStatusData and which runs through
 * CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ChangeRVSMStatusCommand extends CDBCommandFlight{
	
	public ChangeRVSMStatusCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	/**
	 * The base constructor handles FR_FTYPE, probe flag and order type before the RVSM status data
	 * is built from the same parameters.
	 */
	private ChangeRVSMStatusCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = FlightOrderDataBuilder.buildChangeRVSMStatusData(parameters);
	}

	@Override
	public ChangeRVSMStatusCommand getNewInstance(IOrderParameters parameters) {
		return new ChangeRVSMStatusCommand(parameters, orderTriliteral);
	}

	/**
	 * A new executor is made per call and given this command with its prebuilt data.
	 */
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
