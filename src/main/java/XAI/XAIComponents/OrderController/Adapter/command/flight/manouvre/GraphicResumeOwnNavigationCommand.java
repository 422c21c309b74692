/*
 * Command for the Resume Own Navigation order. The manoeuvre base sets the probe flag and order
 * type from the parameters, then getNewInstance builds the resume-own-navigation payload, and
 * execute returns the result of a new CDBOrderExecutor run on this instance.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * La classe definisce l'ordine di controller di Resume Own Navigation.
 *
 */
public class GraphicResumeOwnNavigationCommand extends CDBCommandFlightManouvre {

    public GraphicResumeOwnNavigationCommand(String orderTriliteral) {
        super(orderTriliteral);
    }
	
    private GraphicResumeOwnNavigationCommand(IOrderParameters orderParameter, 
                                    String orderTriliteral) {
        super(orderParameter, orderTriliteral);
        // Depends on the parameters only; the probe and RT/DL settings from the base class are not
        // read here.
        this.data = FlightManouvreDataBuilder.buildResumeOwnNavigationData(orderParameter);
    }

    @Override
    public GraphicResumeOwnNavigationCommand getNewInstance(IOrderParameters param) {
        return new GraphicResumeOwnNavigationCommand(param, orderTriliteral);
    }
    
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
    
}
