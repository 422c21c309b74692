/*
 * Issues the forced act order. The private constructor builds the payload with buildForcedActData,
 * getNewInstance is the only way to reach that constructor from a triliteral-only prototype, and
 * execute sends the result through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ForcedActCommand extends CDBCommandFlight {

    public ForcedActCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private ForcedActCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildForcedActData(parameters);
    }
    
    @Override
    public ForcedActCommand getNewInstance(IOrderParameters parameters) {
        return new ForcedActCommand(parameters, orderTriliteral);
    }
    
    @Override
    public IOrderResult execute() {
        // The executor receives this whole command rather than just the payload.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
