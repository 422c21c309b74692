/*
 * Prepares and executes the undo of a clear-to-take-off order for a flight. A triliteral-only
 * prototype creates configured copies through getNewInstance. Their private constructor sets data
 * from buildUndoClearToTakeOffData. Execute sends the copy through a new CDBOrderExecutor and
 * returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Undo Clear To Take Off order execution
 *
 */
public class UndoClearToTakeOffCommand extends CDBCommandFlight {


    public UndoClearToTakeOffCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private UndoClearToTakeOffCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildUndoClearToTakeOffData(parameters);
    }

    @Override
    public UndoClearToTakeOffCommand getNewInstance(IOrderParameters parameters) {
        // The copy receives this instance's triliteral, so prototype and copy share the same order
        // code.
        return new UndoClearToTakeOffCommand(parameters, this.orderTriliteral);
    }


    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
