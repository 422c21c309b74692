/*
 * Flight order command whose data comes from buildChangeSIDData and which runs through
 * CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ChangeSIDCommand extends CDBCommandFlight{
	
	public ChangeSIDCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	/**
	 * The base constructor normalizes the parameters and sets the flags first. The SID data is
	 * then built from those same parameters.
	 */
	private ChangeSIDCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = FlightOrderDataBuilder.buildChangeSIDData(parameters);
	}
	
	@Override
	public ChangeSIDCommand getNewInstance(IOrderParameters parameters) {
		return new ChangeSIDCommand(parameters, orderTriliteral);
	}
	/**
	 * Each call wraps this command in a new executor and returns what it produces.
	 */
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
