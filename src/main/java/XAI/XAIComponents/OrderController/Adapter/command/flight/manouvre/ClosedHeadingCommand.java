/*
 * Command for the Closed_Heading order. The manoeuvre base derives the probe flag and order type,
 * then the private constructor builds the graphic close-heading payload; execute runs the instance
 * through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * La classe definisce l'ordine di controller per la generazione di un ordine 
 * di Closed_Heading.
 *
 */

public class ClosedHeadingCommand extends CDBCommandFlightManouvre {

    public ClosedHeadingCommand(String orderTriliteral) {
        super(orderTriliteral);
    }
	
    private ClosedHeadingCommand(IOrderParameters orderParameter, 
                                    String orderTriliteral) {
        super(orderParameter, orderTriliteral);
        // Runs after the base constructor, which has already registered try-orders with the probe
        // group.
        this.data = FlightManouvreDataBuilder.buildGraphicCloseHeadingData(orderParameter);
    }

    @Override
    public ClosedHeadingCommand getNewInstance(IOrderParameters param) {
        return new ClosedHeadingCommand(param, orderTriliteral);
    }
    
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }

}
