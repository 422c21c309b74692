/*
 * Sends a flight plan message order built by buildFlightPlanMessage. getNewInstance clones the
 * triliteral-only prototype with parameters, the private constructor builds the payload, and
 * execute delegates to a new CDBOrderExecutor and returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class FlightPlanMessageCommand extends CDBCommandFlight {

    public FlightPlanMessageCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private FlightPlanMessageCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildFlightPlanMessage(parameters);
    }

    @Override
    public FlightPlanMessageCommand getNewInstance(IOrderParameters parameters) {
        // Each call yields a separate instance with its own payload.
        return new FlightPlanMessageCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
