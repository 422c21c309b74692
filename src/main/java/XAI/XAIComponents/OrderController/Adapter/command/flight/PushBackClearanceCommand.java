/*
 * Builds flight order data with FlightOrderDataBuilder.buildPushBackClearanceData and executes it
 * through a CDBOrderExecutor. Creation takes two steps: a bare instance from the triliteral, then
 * getNewInstance with parameters to get the copy that execute runs.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class PushBackClearanceCommand extends CDBCommandFlight {

    public PushBackClearanceCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private PushBackClearanceCommand(IOrderParameters parameters, String orderTriliteral) {

        super(parameters, orderTriliteral);
        // Any failure in the builder surfaces from getNewInstance, because this constructor is
        // only reached through it.
        this.data = FlightOrderDataBuilder.buildPushBackClearanceData(parameters);
    }

    @Override
    public PushBackClearanceCommand getNewInstance(IOrderParameters parameters) {

        return new PushBackClearanceCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
