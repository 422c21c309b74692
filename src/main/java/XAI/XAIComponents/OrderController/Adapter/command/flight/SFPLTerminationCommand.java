/*
 * Wraps an SFPL termination order. When a copy is made, its parameters go through
 * FlightOrderDataBuilder into data. execute passes the command to a new CDBOrderExecutor and
 * returns that executor's result unchanged.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SFPLTerminationCommand extends CDBCommandFlight {
    /**
     * Builds a prototype carrying only the triliteral; data is not set here, and working copies
     * come from getNewInstance.
     */
    public SFPLTerminationCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    private SFPLTerminationCommand(IOrderParameters orderParameters_, String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        data = FlightOrderDataBuilder.buildSFPLTerminationData(orderParameters_);
    }

    @Override
    public SFPLTerminationCommand getNewInstance(IOrderParameters orderParameters_) {
        return new SFPLTerminationCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
