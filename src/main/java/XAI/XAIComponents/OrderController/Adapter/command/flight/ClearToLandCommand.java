/*
 * Flight order command whose data comes from buildClearToLandData and which runs through
 * CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ClearToLandCommand extends CDBCommandFlight{
	
	public ClearToLandCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	/**
	 * The base constructor settles FR/FTYPE, probe flag and order type. The clear to land data is
	 * then built from the same parameters.
	 */
	private ClearToLandCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = FlightOrderDataBuilder.buildClearToLandData(parameters);
	}
	
	@Override
	public ClearToLandCommand getNewInstance(IOrderParameters parameters) {
		return new ClearToLandCommand(parameters, orderTriliteral);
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
