/*
 * Prepares and executes a strip text order for a flight. The triliteral-only constructor gives a
 * prototype. getNewInstance builds a copy whose private constructor fills the inherited data field
 * through buildStripTextData using the order parameters. Execute wraps the configured copy in a
 * new CDBOrderExecutor and returns the result of executeCommand.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Strip Text
 * order execution
 *
 */
public class StripTextCommand extends CDBCommandFlight {

    public StripTextCommand(String orderTriLit) {
        super(orderTriLit);
    }

    private StripTextCommand(IOrderParameters parameters, String orderTriLit) {
        super(parameters, orderTriLit);
        // The payload is built once here from the parameters given at creation, not again in
        // execute.
        this.data = FlightOrderDataBuilder.buildStripTextData(parameters);
    }

    @Override
    public StripTextCommand getNewInstance(IOrderParameters parameters) {
        return new StripTextCommand(parameters, this.orderTriliteral);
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
