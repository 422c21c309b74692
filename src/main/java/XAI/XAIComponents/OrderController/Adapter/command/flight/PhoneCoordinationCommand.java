/*
 * Builds its order data with TransferOfControllerDataBuilder.buildPhoneCoordinationData instead of
 * the flight order builder, then executes through a CDBOrderExecutor. A bare instance holds only
 * the triliteral. getNewInstance supplies parameters and yields the copy that execute runs.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class PhoneCoordinationCommand extends CDBCommandFlight {

    public PhoneCoordinationCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private PhoneCoordinationCommand(IOrderParameters parameters, String orderTriliteral) {

        super(parameters, orderTriliteral);
        // The data is built once, in the constructor, and execute reuses it as it stands.
        this.data = TransferOfControllerDataBuilder.buildPhoneCoordinationData(parameters);
    }

    @Override
    public PhoneCoordinationCommand getNewInstance(IOrderParameters parameters) {

        return new PhoneCoordinationCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
