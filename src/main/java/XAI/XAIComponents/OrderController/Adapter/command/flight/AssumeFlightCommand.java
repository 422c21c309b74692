/*
 * Builds assume-flight data with TransferOfControllerDataBuilder.buildAssumeFlight and hands the
 * command to a CDBOrderExecutor on execute. A template holds only the orderTriliteral, and
 * getNewInstance makes populated copies.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class AssumeFlightCommand extends CDBCommandFlight {
    /**
     * Parameterless template; no data is built here.
     */
    public AssumeFlightCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private AssumeFlightCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        this.data = TransferOfControllerDataBuilder.buildAssumeFlight(parameters);
    }

    @Override
    public AssumeFlightCommand getNewInstance(IOrderParameters parameters) {
        // Keeps this orderTriliteral and builds data from the new parameters.
        return new AssumeFlightCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // A new executor is created for each execution; its result is returned unchanged.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
