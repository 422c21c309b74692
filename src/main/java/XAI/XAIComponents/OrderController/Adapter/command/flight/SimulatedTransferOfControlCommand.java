/*
 * Creates a simulated transfer of control order from order parameters and runs it through a
 * CDBOrderExecutor. A public prototype constructor stores just the triliteral. getNewInstance
 * passes that triliteral and the parameters to the private constructor, which builds data via
 * FlightOrderDataBuilder.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SimulatedTransferOfControlCommand extends CDBCommandFlight {
    public SimulatedTransferOfControlCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    private SimulatedTransferOfControlCommand(IOrderParameters orderParameters_,
            String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        data = FlightOrderDataBuilder.buildSimulatedTransferOfControlData(orderParameters_);
    }

    @Override
    public SimulatedTransferOfControlCommand getNewInstance(IOrderParameters orderParameters_) {
        return new SimulatedTransferOfControlCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // No payload is built here, so a command made by the public constructor reaches the
        // executor with data never assigned by this class.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
