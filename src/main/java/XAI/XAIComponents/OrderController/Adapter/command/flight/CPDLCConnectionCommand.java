/*
 * Flight order command whose data comes from buildCPDLCConnectionData and which runs through
 * CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CPDLCConnectionCommand extends CDBCommandFlight{

	public CPDLCConnectionCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	/**
	 * Base parameter handling, including any probe start for TRY, happens before the connection
	 * data is built from the same parameters.
	 */
	private CPDLCConnectionCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = FlightOrderDataBuilder.buildCPDLCConnectionData(parameters);
	}

	@Override
	public CPDLCConnectionCommand getNewInstance(IOrderParameters parameters) {
		return new CPDLCConnectionCommand(parameters, orderTriliteral);
	}

	/**
	 * Each call hands this command, with data fixed at construction, to a new executor.
	 */
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor (this);
		return cdbOrderExecutor.executeCommand();
	}

}
