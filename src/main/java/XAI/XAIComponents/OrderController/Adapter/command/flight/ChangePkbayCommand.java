/*
 * Flight order command whose data comes from buildChangePkbayData and which runs through
 * CDBOrderExecutor. Unlike the extended variant, it leaves responseCode untouched.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ChangePkbayCommand extends CDBCommandFlight{
	
	public ChangePkbayCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	/**
	 * Base parameter handling runs first, then the parking bay data is built.
	 */
	private ChangePkbayCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = FlightOrderDataBuilder.buildChangePkbayData(parameters);
	}

	@Override
	public ChangePkbayCommand getNewInstance(IOrderParameters parameters) {
		return new ChangePkbayCommand(parameters, orderTriliteral);
	}

	/**
	 * Each call hands this command to a fresh executor and returns its result.
	 */
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
