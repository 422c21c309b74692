/*
 * Wraps a flight order whose data comes from FlightOrderDataBuilder.buildNewFreeTextData and hands
 * it to a CDBOrderExecutor. The public constructor gives a bare instance keyed by the triliteral.
 * getNewInstance turns parameters into a ready copy that execute then runs.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class NewFreeTextCommand extends CDBCommandFlight {

    public NewFreeTextCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private NewFreeTextCommand(IOrderParameters parameters, String orderTriliteral) {

        super(parameters, orderTriliteral);
        // This runs when getNewInstance is called, so anything the builder throws comes out of
        // getNewInstance rather than execute.
        this.data = FlightOrderDataBuilder.buildNewFreeTextData(parameters);
    }

    @Override
    public NewFreeTextCommand getNewInstance(IOrderParameters parameters) {

        return new NewFreeTextCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
