/*
 * Builds a close-dialogue order from flight-order data, although it sits with the environment
 * commands. It extends the flight command base, getNewInstance produces a parameterised copy whose
 * data comes from FlightOrderDataBuilder, and execute runs it through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.command.flight.CDBCommandFlight;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CloseDialogueCommand extends CDBCommandFlight {
    public CloseDialogueCommand(String orderTriliteral) {
        super(orderTriliteral);
    }
    /**
     * Takes no continue flag, matching the two-argument flight base constructor rather than the
     * three-argument environment one.
     */
    private CloseDialogueCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        data = FlightOrderDataBuilder.buildCloseDialogueData(parameters);
    }
    @Override
    public CloseDialogueCommand getNewInstance(IOrderParameters parameters) {
        return new CloseDialogueCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        // Sent as the plain order that the executor built.
        return cdbOrderExecutor.executeCommand();
    }
}
