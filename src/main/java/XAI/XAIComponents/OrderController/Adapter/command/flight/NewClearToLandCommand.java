/*
 * Prepares a flight order through FlightOrderDataBuilder.buildNewClearToLandData and runs it
 * through a CDBOrderExecutor. An instance made from the triliteral alone carries no data.
 * getNewInstance creates the configured copy, reusing that triliteral, and execute is meant for
 * that copy.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class NewClearToLandCommand extends CDBCommandFlight {

    public NewClearToLandCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private NewClearToLandCommand(IOrderParameters parameters, String orderTriliteral) {

        super(parameters, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildNewClearToLandData(parameters);
    }

    @Override
    public NewClearToLandCommand getNewInstance(IOrderParameters parameters) {

        // The triliteral of this instance is passed on, so every copy made here shares it.
        return new NewClearToLandCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        // The executor's result is returned as is, with no handling added here.
        return cdbOrderExecutor.executeCommand();
    }
}
