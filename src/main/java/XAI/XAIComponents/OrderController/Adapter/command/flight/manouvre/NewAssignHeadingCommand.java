/*
 * Command for the assign-heading order. It builds the assign-heading payload from the parameters
 * and, when TYPE_ODI is "OHD", switches its own triliteral to "OHD", so that getNewInstance on
 * this instance passes "OHD" on.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

 /**
 *	La classe implementa l'ordine di assegnazione di rotta "OHD".
 */

public class NewAssignHeadingCommand extends CDBCommandFlightManouvre {
   
    public NewAssignHeadingCommand(String orderTriliteral){
        super(orderTriliteral); 
    }
    
    private NewAssignHeadingCommand(IOrderParameters orderParameter, String orderTriliteral) {
        super(orderParameter, orderTriliteral);
        // The payload is built before the triliteral check, so it does not depend on which
        // triliteral is kept.
        this.data = FlightManouvreDataBuilder.buildNewAssignHeading(orderParameter);
        
        // A missing TYPE_ODI, or any value other than "OHD", keeps the triliteral given by the
        // caller.
        if(orderParameter.getSafeString("TYPE_ODI") != null){
            if(orderParameter.getSafeString("TYPE_ODI").equals("OHD")){
                this.orderTriliteral = "OHD";
            }
        }
    }
    
    @Override
    public NewAssignHeadingCommand getNewInstance(IOrderParameters param) {
        return new NewAssignHeadingCommand(param, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
