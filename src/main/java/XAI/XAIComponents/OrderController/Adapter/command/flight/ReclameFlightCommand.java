/*
 * Builds its order data with TransferOfControllerDataBuilder.buildReclaimFlight and runs it
 * through a CDBOrderExecutor. A bare instance holds only the triliteral. getNewInstance creates
 * the parameterised copy that execute is called on.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ReclameFlightCommand extends CDBCommandFlight {

    public ReclameFlightCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private ReclameFlightCommand(IOrderParameters parameters, String orderTriliteral) {

        super(parameters, orderTriliteral);
        // The data is set once here and not rebuilt in execute, so repeated execute calls send the
        // same data.
        this.data = TransferOfControllerDataBuilder.buildReclaimFlight(parameters);
    }

    @Override
    public ReclameFlightCommand getNewInstance(IOrderParameters parameters) {

        return new ReclameFlightCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
