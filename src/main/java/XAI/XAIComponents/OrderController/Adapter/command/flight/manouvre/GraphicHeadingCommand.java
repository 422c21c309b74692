/*
 * Command for the graphic Heading order. The payload builder is chosen from the TYPE_ODI
 * parameter; otherwise the class follows the manoeuvre template, getNewInstance and
 * CDBOrderExecutor sequence.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * La classe definisce l'ordine di controller per la generazione di un ordine 
 * di Heading.
 * Se il parametro "TYPE_ODI" vale "OHD" viene costruito un ordine di
 * assegnazione di Heading.
 *
 */

public class GraphicHeadingCommand extends CDBCommandFlightManouvre {

    public GraphicHeadingCommand(String orderTriliteral) {
        super(orderTriliteral);
    }
    
    private GraphicHeadingCommand(IOrderParameters orderParameter, 
                                    String orderTriliteral) {
        super(orderParameter, orderTriliteral);
        // TYPE_ODI equal to "OHD" selects the assign-heading payload, while a missing or any other
        // value selects the graphic heading payload. The triliteral is not changed here, unlike in
        // NewAssignHeadingCommand.
        if(orderParameter.getSafeString("TYPE_ODI") != null && 
        		orderParameter.getSafeString("TYPE_ODI").equals("OHD"))
        {
        	this.data = FlightManouvreDataBuilder.buildNewAssignHeading(orderParameter);
        }
        else {
        	this.data = FlightManouvreDataBuilder.buildGraphicHeadingData(orderParameter);
        }
    }

    @Override
    public GraphicHeadingCommand getNewInstance(IOrderParameters param) {
        return new GraphicHeadingCommand(param, orderTriliteral);
    }
    
    public IOrderResult execute() {
        // The executor receives whichever payload was chosen in the constructor.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }

}
