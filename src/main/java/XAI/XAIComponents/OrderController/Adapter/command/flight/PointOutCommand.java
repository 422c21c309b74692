/*
 * Creates flight order data with FlightOrderDataBuilder.buildPointOut and runs the command through
 * a CDBOrderExecutor. The instance made with only the triliteral is empty. getNewInstance makes
 * the configured copy that execute runs.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class PointOutCommand extends CDBCommandFlight {

    public PointOutCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private PointOutCommand(IOrderParameters parameters, String orderTriliteral) {

        super(parameters, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildPointOut(parameters);
    }

    @Override
    public PointOutCommand getNewInstance(IOrderParameters parameters) {

        return new PointOutCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        // The executor is built over this command and its result is returned directly.
        return cdbOrderExecutor.executeCommand();
    }
}
