/*
 * Issues the fast identify order. A prototype with only the triliteral yields, through
 * getNewInstance, an instance whose payload the SFPL fast identify builder produces. execute
 * passes that instance to a new CDBOrderExecutor and returns the executor's result unchanged.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class FastIdentifyCommand extends CDBCommandFlight {

    public FastIdentifyCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    /**
     * The constructor is private, so configured instances come only from getNewInstance.
     */
    private FastIdentifyCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildFastIdentifySFPLData(parameters);
    }
    
    @Override
    public FastIdentifyCommand getNewInstance(IOrderParameters parameters) {
        return new FastIdentifyCommand(parameters, orderTriliteral);
    }
    
    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
