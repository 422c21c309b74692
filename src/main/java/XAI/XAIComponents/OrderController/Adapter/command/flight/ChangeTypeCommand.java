/*
 * Flight order command whose data comes from buildChangeTypeData and which runs through
 * CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ChangeTypeCommand extends CDBCommandFlight{

	public ChangeTypeCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	/**
	 * Base parameter handling, including any probe start for TRY, happens before the type change
	 * data is built.
	 */
	private ChangeTypeCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = FlightOrderDataBuilder.buildChangeTypeData(parameters);
	}

	@Override
	public ChangeTypeCommand getNewInstance(IOrderParameters parameters) {
		return new ChangeTypeCommand(parameters, orderTriliteral);
	}

	/**
	 * A new executor is made on each call with this command as input.
	 */
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
