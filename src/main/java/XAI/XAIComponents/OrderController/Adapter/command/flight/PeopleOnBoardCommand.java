/*
 * Builds flight order data with FlightOrderDataBuilder.buildPeopleOnBardData and executes it
 * through a CDBOrderExecutor. The triliteral-only instance has no data. Callers obtain a filled
 * copy from getNewInstance before calling execute.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class PeopleOnBoardCommand extends CDBCommandFlight {

    public PeopleOnBoardCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private PeopleOnBoardCommand(IOrderParameters parameters, String orderTriliteral) {

        super(parameters, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildPeopleOnBardData(parameters);
    }

    @Override
    public PeopleOnBoardCommand getNewInstance(IOrderParameters parameters) {

        return new PeopleOnBoardCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
