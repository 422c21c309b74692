/*
 * Flight order command whose data comes from buildChangeSTARData and which runs through
 * CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ChangeSTARCommand extends CDBCommandFlight{

	public ChangeSTARCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	/**
	 * The base constructor normalizes the parameters and sets the flags first. The STAR data is
	 * then built from those same parameters.
	 */
	private ChangeSTARCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = FlightOrderDataBuilder.buildChangeSTARData(parameters);
	}
	
	@Override
	public ChangeSTARCommand getNewInstance(IOrderParameters parameters) {
		return new ChangeSTARCommand(parameters, orderTriliteral);
	}
	
	/**
	 * A fresh executor per call receives this command and its prebuilt data.
	 */
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
