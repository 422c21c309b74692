/*
 * Runs a graphic re-routing order whose payload FlightManouvreDataBuilder.buildGraphicReRouting
 * derives from the parameters, unlike the ECP variant, which uses buildEcpGraphicReRouting.
 * getNewInstance creates the configured copy, and execute passes it to a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class GraphicReRoutingCommand extends CDBCommandFlight {

	public GraphicReRoutingCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	private GraphicReRoutingCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		// Set after super(...) returns, so the builder's result is the data the executor sees.
		data = FlightManouvreDataBuilder.buildGraphicReRouting(parameters);
	}
	
    @Override
	public GraphicReRoutingCommand getNewInstance(IOrderParameters parameters) {
		return new GraphicReRoutingCommand(parameters, orderTriliteral);
	}
    
    @Override
    public IOrderResult execute() {
    	// The response gets no post-processing, and executeCommand's result goes straight back.
    	var cdbOrderExecutor = new CDBOrderExecutor(this);
    	return cdbOrderExecutor.executeCommand();
    }

}
