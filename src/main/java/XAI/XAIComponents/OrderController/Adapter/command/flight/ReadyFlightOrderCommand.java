/*
 * Wraps flight order data from FlightOrderDataBuilder.buildReadyFlightOrder and hands it to a
 * CDBOrderExecutor on execute. The public constructor leaves data unset. Callers get a filled copy
 * from getNewInstance before executing it.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ReadyFlightOrderCommand extends CDBCommandFlight {

    public ReadyFlightOrderCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private ReadyFlightOrderCommand(IOrderParameters parameters, String orderTriliteral) {

        super(parameters, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildReadyFlightOrder(parameters);
    }

    @Override
    public ReadyFlightOrderCommand getNewInstance(IOrderParameters parameters) {

        // The copy is built from the parameters given here, while the triliteral comes from this
        // instance.
        return new ReadyFlightOrderCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
