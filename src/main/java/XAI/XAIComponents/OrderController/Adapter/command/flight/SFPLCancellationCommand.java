/*
 * Creates an SFPL cancellation order from order parameters and runs it through a CDBOrderExecutor.
 * A prototype holding only the triliteral produces parameterized copies via getNewInstance.
 * Prototypes get no data from this class; only those copies do.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SFPLCancellationCommand extends CDBCommandFlight {
    public SFPLCancellationCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    private SFPLCancellationCommand(IOrderParameters orderParameters_, String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        // Runs after super(...), so the payload is fixed when the copy is created and execute
        // itself builds nothing.
        data = FlightOrderDataBuilder.buildSFPLCancellationData(orderParameters_);
    }

    @Override
    public SFPLCancellationCommand getNewInstance(IOrderParameters orderParameters_) {
        return new SFPLCancellationCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
