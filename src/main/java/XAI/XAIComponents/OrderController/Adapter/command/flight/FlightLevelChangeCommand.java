/*
 * Issues the flight level change order. getNewInstance turns the triliteral-only prototype into an
 * instance whose payload is built from the parameters, and execute hands that instance to a fresh
 * CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class FlightLevelChangeCommand extends CDBCommandFlight {

    public FlightLevelChangeCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private FlightLevelChangeCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        // Only this constructor sets the payload; the public constructor leaves data as the
        // superclass initialises it.
        this.data = FlightOrderDataBuilder.buildFlightLevelChangeData(parameters);
    }
    
    @Override
    public FlightLevelChangeCommand getNewInstance(IOrderParameters parameters) {
        return new FlightLevelChangeCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
