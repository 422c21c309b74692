/*
 * Prepares and executes an order that undoes the DCL flag of a flight. The public constructor
 * stores only the triliteral. getNewInstance passes it with the parameters to a private
 * constructor that sets data from undoDclFlag. Execute hands the copy to a new CDBOrderExecutor
 * and returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Undo Flag DCL order execution
 *
 */
public class UndoFlagDCLCommand extends CDBCommandFlight {

    public UndoFlagDCLCommand(String orderTriLit) {
        super(orderTriLit);
    }

    private UndoFlagDCLCommand(IOrderParameters parameters, String orderTriLit) {
        super(parameters, orderTriLit);
        // The builder's name has no build prefix, but like the others it returns the payload
        // stored in data.
        this.data = FlightOrderDataBuilder.undoDclFlag(parameters);
    }

    @Override
    public UndoFlagDCLCommand getNewInstance(IOrderParameters parameters) {
        return new UndoFlagDCLCommand(parameters, this.orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }

}
