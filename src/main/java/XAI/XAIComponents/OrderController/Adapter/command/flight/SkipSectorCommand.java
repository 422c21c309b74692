/*
 * Builds a skip sector order with FlightOrderDataBuilder and submits it through a
 * CDBOrderExecutor. getNewInstance couples the prototype's triliteral with new parameters, and the
 * private constructor turns them into data. execute then hands the finished command to a fresh
 * executor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SkipSectorCommand extends CDBCommandFlight {
    public SkipSectorCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    private SkipSectorCommand(IOrderParameters orderParameters_, String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        // Called once per instance; this class does not read the parameters again afterwards.
        data = FlightOrderDataBuilder.buildSkipSectorOrder(orderParameters_);
    }

    @Override
    public SkipSectorCommand getNewInstance(IOrderParameters orderParameters_) {
        return new SkipSectorCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
