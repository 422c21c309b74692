/*
 * Represents the 833 status change order as a command object. The public constructor makes a
 * prototype that holds only the triliteral. getNewInstance pairs that triliteral with the caller's
 * parameters in a fresh instance, and execute passes that instance to a new CDBOrderExecutor and
 * returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class Equipped833StatusChangeCommand extends CDBCommandFlight {

    public Equipped833StatusChangeCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private Equipped833StatusChangeCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        // The payload is built once, here, so each configured instance carries exactly one order's
        // data.
        this.data = FlightOrderDataBuilder.buildEquipped833StatusChangeData(parameters);
    }
    
    @Override
    public Equipped833StatusChangeCommand getNewInstance(IOrderParameters parameters) {
        return new Equipped833StatusChangeCommand(parameters, orderTriliteral);
    }
    
    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
