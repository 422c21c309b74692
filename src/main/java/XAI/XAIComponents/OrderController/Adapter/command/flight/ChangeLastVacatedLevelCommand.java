/*
 * Flight order command whose data comes from buildChangeLastVacatedLevelData and which runs
 * through CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ChangeLastVacatedLevelCommand extends CDBCommandFlight{
	
	public ChangeLastVacatedLevelCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	/**
	 * The base constructor handles FR_FTYPE, probe flag and order type before the last vacated
	 * level data is built from the same parameters.
	 */
	private ChangeLastVacatedLevelCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = FlightOrderDataBuilder.buildChangeLastVacatedLevelData(parameters);
	}

	@Override
	public ChangeLastVacatedLevelCommand getNewInstance(IOrderParameters parameters) {
		return new ChangeLastVacatedLevelCommand(parameters, orderTriliteral);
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
