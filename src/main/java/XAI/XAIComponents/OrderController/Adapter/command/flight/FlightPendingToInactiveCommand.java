/*
 * Wraps the order whose payload FlightOrderDataBuilder.buildFlightPending produces. The public
 * constructor gives a triliteral-only prototype, getNewInstance creates the parameterised
 * instance, and execute forwards it to a new CDBOrderExecutor and returns that executor's result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class FlightPendingToInactiveCommand extends CDBCommandFlight {

    public FlightPendingToInactiveCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private FlightPendingToInactiveCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildFlightPending(parameters);
    }

    @Override
    public FlightPendingToInactiveCommand getNewInstance(IOrderParameters parameters) {
        return new FlightPendingToInactiveCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // A new executor is made for each call and bound to this command; its result is returned
        // without inspection.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
