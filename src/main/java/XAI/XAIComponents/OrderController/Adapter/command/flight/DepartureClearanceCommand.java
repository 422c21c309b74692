/*
 * Builds a departure clearance order. getNewInstance turns an instance holding only the triliteral
 * into a copy bound to the parameters. That copy gets its data from FlightOrderDataBuilder and a
 * response code from FLAG_ETD_FORCED. execute hands the copy to a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class DepartureClearanceCommand extends CDBCommandFlight {

	public DepartureClearanceCommand(String orderTriliteral) {
		super( orderTriliteral );
	}

	private DepartureClearanceCommand(IOrderParameters parameters, String orderTriliteral) {
		super( parameters, orderTriliteral );
		this.data = FlightOrderDataBuilder.buildDepartureClearance(parameters);
		String flagEtdForced = parameters.getString("FLAG_ETD_FORCED");
		// responseCode is 1 only when FLAG_ETD_FORCED has non-empty text that reads as true. A
		// missing, empty or false flag gives 0, and getBoolean is never called on missing or empty
		// text.
		if( (flagEtdForced != null) && (!flagEtdForced.isEmpty()) && parameters.getBoolean("FLAG_ETD_FORCED") ) 
			this.responseCode = 1;
		else
			this.responseCode = 0;		
	}
	
	@Override
	public DepartureClearanceCommand getNewInstance(IOrderParameters parameters) {
		return new DepartureClearanceCommand( parameters, orderTriliteral );
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
