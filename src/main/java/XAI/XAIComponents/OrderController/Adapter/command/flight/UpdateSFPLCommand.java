/*
 * Command that updates the SFPL. A template built from the triliteral becomes a working instance
 * through getNewInstance, which builds the update payload from the given parameters; execute
 * delegates the dispatch to a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Classe che definisce l'ordine di controller di Aggiornamento di SFPL.
 *
 */
public class UpdateSFPLCommand extends CDBCommandFlight {

    public UpdateSFPLCommand(String orderTriliteral) {
        super(orderTriliteral);
    }
	
    private UpdateSFPLCommand(IOrderParameters orderParameter, 
                                    String orderTriliteral) {
        super(orderParameter, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildUpdateSFPLData(orderParameter);
    }

    @Override
    public UpdateSFPLCommand getNewInstance(IOrderParameters param) {
        return new UpdateSFPLCommand(param, orderTriliteral);
    }
    
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        // The value returned is exactly the executor's result, and this class adds no handling of
        // its own.
        return cdbOrderExecutor.executeCommand();
    }
}
