/*
 * Builds an en-route clearance order. The public constructor keeps only the triliteral, and
 * getNewInstance makes a copy whose data comes from FlightOrderDataBuilder. execute runs that copy
 * through a new CDBOrderExecutor and returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class EnRouteClearanceCommand extends CDBCommandFlight {

	public EnRouteClearanceCommand(String orderTriliteral) {
		super( orderTriliteral );
	}

	/**
	 * Private, so data is set only on instances made through getNewInstance.
	 */
	private EnRouteClearanceCommand(IOrderParameters parameters, String orderTriliteral) {
		super( parameters, orderTriliteral );
		this.data = FlightOrderDataBuilder.buildEnRouteClearanceData(parameters);
	}

	@Override
	public EnRouteClearanceCommand getNewInstance(IOrderParameters parameters) {
		return new EnRouteClearanceCommand( parameters, orderTriliteral );
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
