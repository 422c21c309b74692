/*
 * Runs a graphic ECP re-routing order built by FlightManouvreDataBuilder.buildEcpGraphicReRouting.
 * A template made from the triliteral alone yields configured copies through getNewInstance, and
 * execute hands a copy to a new CDBOrderExecutor and returns the executor's result directly.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class GraphicEcpReRoutingCommand extends CDBCommandFlight {

	/**
	 * Assigns no data, so only copies from getNewInstance hold the re-routing payload.
	 */
	public GraphicEcpReRoutingCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	private GraphicEcpReRoutingCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = FlightManouvreDataBuilder.buildEcpGraphicReRouting(parameters);
	}
	
    @Override
	public GraphicEcpReRoutingCommand getNewInstance(IOrderParameters parameters) {
		return new GraphicEcpReRoutingCommand(parameters, orderTriliteral);
	}
    
    @Override
    public IOrderResult execute() {
    	// A new executor is bound to this command for this single call.
    	var cdbOrderExecutor = new CDBOrderExecutor(this);
    	return cdbOrderExecutor.executeCommand();
    }

}
