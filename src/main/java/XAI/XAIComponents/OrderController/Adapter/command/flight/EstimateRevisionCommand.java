/*
 * Turns an estimate revision request into an executable order. getNewInstance clones a
 * triliteral-only prototype with parameters, the private constructor builds the payload, and
 * execute hands the sending to a fresh CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class EstimateRevisionCommand extends CDBCommandFlight {

    public EstimateRevisionCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private EstimateRevisionCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildEstimateRevisionData(parameters);
    }
    
    @Override
    public EstimateRevisionCommand getNewInstance(IOrderParameters parameters) {
        // Passes on the prototype's triliteral, so every instance created from it issues the same
        // order code.
        return new EstimateRevisionCommand(parameters, orderTriliteral);
    }
    
    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
