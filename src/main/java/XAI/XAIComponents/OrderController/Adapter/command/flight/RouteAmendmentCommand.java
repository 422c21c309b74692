/*
 * Turns order parameters into a route amendment payload and submits it through a CDBOrderExecutor.
 * It is the only command among these files whose payload comes from FlightManouvreDataBuilder
 * rather than a flight or transfer builder.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class RouteAmendmentCommand extends CDBCommandFlight {
    public RouteAmendmentCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    private RouteAmendmentCommand(IOrderParameters orderParameters_, String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        data = FlightManouvreDataBuilder.buildRouteAmendment(orderParameters_);
    }

    @Override
    public RouteAmendmentCommand getNewInstance(IOrderParameters orderParameters_) {
        // Passes the prototype's own triliteral along, so every instance spawned from one
        // prototype shares its triliteral.
        return new RouteAmendmentCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // A new executor is built on each call and bound to this command, so no executor state
        // carries over between executions.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
