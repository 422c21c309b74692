/*
 * Prepares a squawk ident order from order parameters and runs it through a CDBOrderExecutor.
 * Construction and execution are split. The private constructor builds data once, and execute only
 * creates an executor around the command and returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SquawkIdentCommand extends CDBCommandFlight {
    public SquawkIdentCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    private SquawkIdentCommand(IOrderParameters orderParameters_,
            String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        // The payload comes from FlightOrderDataBuilder, the same builder the SNET alarm and skip
        // sector commands use.
        data = FlightOrderDataBuilder.buildSquawIdentAssignmentData(orderParameters_);
    }

    @Override
    public SquawkIdentCommand getNewInstance(IOrderParameters orderParameters_) {
        return new SquawkIdentCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
