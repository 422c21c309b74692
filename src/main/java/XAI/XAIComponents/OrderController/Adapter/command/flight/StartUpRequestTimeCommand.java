/*
 * Prepares and executes a start-up request time order for a flight. A prototype holding just the
 * triliteral produces configured copies through getNewInstance. Their private constructor stores
 * the parameters through super and sets the inherited data from buildStartUpReqTime. Execute sends
 * the configured command through a fresh CDBOrderExecutor and returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Start Up Request Time
 * order execution
 *
 */
public class StartUpRequestTimeCommand extends CDBCommandFlight {

    public StartUpRequestTimeCommand(String orderTriLit) {
        super(orderTriLit);
    }

    private StartUpRequestTimeCommand(IOrderParameters parameters, String orderTriLit) {
        super(parameters, orderTriLit);
        this.data = FlightOrderDataBuilder.buildStartUpReqTime(parameters);
    }

    /**
     * Returns a new command rather than changing this one, so the prototype can be reused for
     * further orders.
     */
    @Override
    public StartUpRequestTimeCommand getNewInstance(IOrderParameters parameters) {
        return new StartUpRequestTimeCommand(parameters, this.orderTriliteral);
    }

    /**
     * esegue il comando ed invia il messaggio
     */
    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }

}
