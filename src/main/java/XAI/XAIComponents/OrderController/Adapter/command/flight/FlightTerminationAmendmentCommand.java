/*
 * Sends the flight termination amendment order, whose payload buildFlightTermination builds from
 * the order parameters. The triliteral-only prototype produces configured instances via
 * getNewInstance, and execute hands the sending to a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class FlightTerminationAmendmentCommand extends CDBCommandFlight {

    public FlightTerminationAmendmentCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private FlightTerminationAmendmentCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        // The payload is set only in this constructor; the prototype keeps whatever data the
        // superclass gives it.
        this.data = FlightOrderDataBuilder.buildFlightTermination(parameters);
    }

    @Override
    public FlightTerminationAmendmentCommand getNewInstance(IOrderParameters parameters) {
        return new FlightTerminationAmendmentCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
