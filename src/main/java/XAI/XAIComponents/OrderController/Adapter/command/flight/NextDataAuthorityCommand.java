/*
 * Turns order parameters into flight order data with FlightOrderDataBuilder.buildNextDataAuthority
 * and sends it through a CDBOrderExecutor. Creation takes two steps: a bare instance holding only
 * the triliteral, then getNewInstance with parameters to build the runnable copy.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class NextDataAuthorityCommand extends CDBCommandFlight {

    public NextDataAuthorityCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private NextDataAuthorityCommand(IOrderParameters parameters, String orderTriliteral) {

        super(parameters, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildNextDataAuthority(parameters);
    }

    @Override
    public NextDataAuthorityCommand getNewInstance(IOrderParameters parameters) {

        return new NextDataAuthorityCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        // A fresh executor is made on each call and given this command, so no executor state
        // carries over between runs.
        return cdbOrderExecutor.executeCommand();
    }
}
