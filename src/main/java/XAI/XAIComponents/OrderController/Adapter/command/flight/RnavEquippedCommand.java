/*
 * Builds the RnavEquipped order payload from order parameters and runs it through a
 * CDBOrderExecutor. A prototype made with only the triliteral creates parameterized copies through
 * getNewInstance. Each copy's execute hands the copy itself to a new executor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class RnavEquippedCommand extends CDBCommandFlight {
    public RnavEquippedCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    private RnavEquippedCommand(IOrderParameters orderParameters_, String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        // Runs after the superclass constructor, so the built payload replaces whatever that
        // constructor left in data.
        data = FlightOrderDataBuilder.buildRnavEquippedData(orderParameters_);
    }

    @Override
    public RnavEquippedCommand getNewInstance(IOrderParameters orderParameters_) {
        return new RnavEquippedCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
