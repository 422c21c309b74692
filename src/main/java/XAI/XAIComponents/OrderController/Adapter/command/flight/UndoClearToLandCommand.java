/*
 * Prepares and executes the undo of a clear-to-land order for a flight. The public constructor
 * keeps the triliteral only. getNewInstance passes it with the parameters to a private constructor
 * that sets data from buildUndoClearToLandData. Execute runs the configured instance through a new
 * CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Undo Clear To Land order execution
 *
 */
public class UndoClearToLandCommand extends CDBCommandFlight {


    public UndoClearToLandCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private UndoClearToLandCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildUndoClearToLandData(parameters);
    }

    @Override
    public UndoClearToLandCommand getNewInstance(IOrderParameters parameters) {
        return new UndoClearToLandCommand(parameters, this.orderTriliteral);
    }


    @Override
    public IOrderResult execute() {
        // No callback is supplied, so the executor's plain executeCommand path handles the result.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
