/*
 * Builds a coordination speed order. The public constructor keeps only the triliteral.
 * getNewInstance creates a copy whose data CoordinationDataBuilder derives from the parameters.
 * execute runs that copy through a new CDBOrderExecutor and returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.CoordinationDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CoordinationSpeedCommand extends CDBCommandFlight {
	
	public CoordinationSpeedCommand(String orderTriliteral) {
		super( orderTriliteral );
	}

	/**
	 * Private, so data is set only on copies made by getNewInstance.
	 */
	private CoordinationSpeedCommand( IOrderParameters orderParameters, String orderTriliteral) {
		super( orderParameters, orderTriliteral );
		this.data = CoordinationDataBuilder.buildCoordinationSpeedData( orderParameters );
	}
	
	public CoordinationSpeedCommand getNewInstance(IOrderParameters parameters) {
		return new CoordinationSpeedCommand( parameters, orderTriliteral );
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
