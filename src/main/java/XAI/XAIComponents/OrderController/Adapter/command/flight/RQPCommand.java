/*
 * Fills its order data through FlightOrderDataBuilder.buildRQPData and runs through a
 * CDBOrderExecutor. The triliteral-only instance has no data. getNewInstance creates the
 * configured copy, which keeps the same triliteral.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class RQPCommand extends CDBCommandFlight {

    public RQPCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private RQPCommand(IOrderParameters parameters, String orderTriliteral) {

        super(parameters, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildRQPData(parameters);
    }

    @Override
    public RQPCommand getNewInstance(IOrderParameters parameters) {

        return new RQPCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        // A new executor is created for every call and given this command.
        return cdbOrderExecutor.executeCommand();
    }
}
