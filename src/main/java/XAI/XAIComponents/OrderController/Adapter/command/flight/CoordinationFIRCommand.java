/*
 * Builds an FIR coordination order. An instance made from the triliteral alone produces, through
 * getNewInstance, a copy bound to the parameters. execute wraps that copy in a new
 * CDBOrderExecutor and returns the result it reports.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CoordinationFIRCommand extends CDBCommandFlight {
	
	public CoordinationFIRCommand(String orderTriliteral) {
		super( orderTriliteral );
	}
	
	private CoordinationFIRCommand(IOrderParameters parameters, String orderTriliteral) {
		super( parameters, orderTriliteral );
		// Data comes from TransferOfControllerDataBuilder rather than FlightOrderDataBuilder.
		this.data = TransferOfControllerDataBuilder.buildCoordinationFIRData(parameters);
	}
	
	public CoordinationFIRCommand getNewInstance(IOrderParameters parameters) {
		return new CoordinationFIRCommand( parameters, orderTriliteral );
	}
	
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
