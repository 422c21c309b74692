/*
 * Builds an en-route clearance with rerouting. ACCEPT chooses between the accept builder and the
 * plain builder, and also sets the probe flag. The SUA crossing step then runs in both cases. As
 * in sibling commands, getNewInstance creates the configured copy and execute delegates to
 * CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIComponents.OrderController.Probe_Flag;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class EnRouteClearanceWithReRoutingCommand extends CDBCommandFlight {
	
	public EnRouteClearanceWithReRoutingCommand(String orderTriliteral) {
		super( orderTriliteral );
	}

	private EnRouteClearanceWithReRoutingCommand(IOrderParameters parameters, String orderTriliteral) {
		super( parameters, orderTriliteral );
		String isACCEPT = parameters.getString("ACCEPT");
		// Accept data and NO_TRY are chosen only when ACCEPT has non-empty text that reads as
		// true; any other value falls through to the plain rerouting data.
		if( (isACCEPT != null) && (!isACCEPT.isEmpty()) && parameters.getBoolean("ACCEPT")) {
			this.data = FlightOrderDataBuilder.buildEnRouteClearanceWithReRoutingDataAccept(parameters);
			this.probe_flag = Probe_Flag.NO_TRY;
		}else {
			this.data = FlightOrderDataBuilder.buildEnRouteClearanceWithReRoutingData(parameters);
			// ISIOAT defaults to false. Only a true value sets TRY; otherwise probe_flag keeps
			// whatever the base constructor left.
			Boolean isOat = parameters.getBoolean("ISIOAT", false);
			if(isOat != null) {
				if(isOat.booleanValue()) {
					this.probe_flag = Probe_Flag.TRY;
				}
			}
		}
		manageFlagSuaCrossing(parameters);
	}
	
	@Override
	public EnRouteClearanceWithReRoutingCommand getNewInstance(IOrderParameters parameters) {
		return new EnRouteClearanceWithReRoutingCommand( parameters, orderTriliteral );
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
