/*
 * Flight order command whose data comes from buildCMContactData. Execution goes through a new
 * CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CM_ContacTCommand extends CDBCommandFlight{

	public CM_ContacTCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	/**
	 * The base constructor runs first, so FR/FTYPE, probe flag and order type are settled before
	 * the builder fills data.
	 */
	private CM_ContacTCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = FlightOrderDataBuilder.buildCMContactData(parameters);
	}

	@Override
	public CM_ContacTCommand getNewInstance(IOrderParameters parameters) {
		return new CM_ContacTCommand(parameters, orderTriliteral);
	}

	/**
	 * A fresh executor is made on each call and given this command with its prebuilt data.
	 */
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor (this);
		return cdbOrderExecutor.executeCommand();
	}

}
