/*
 * Produces approach-type order data with FlightOrderDataBuilder.buildApproachTypeData and runs the
 * command through a CDBOrderExecutor. A template holds only the orderTriliteral.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ApproachTypeCommand extends CDBCommandFlight {
    /**
     * Only orderTriliteral is set; data comes solely from the private constructor.
     */
    public ApproachTypeCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private ApproachTypeCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildApproachTypeData(parameters);
    }

    @Override
    public ApproachTypeCommand getNewInstance(IOrderParameters parameters) {
        // The copy shares this orderTriliteral but gets data built from the given parameters.
        return new ApproachTypeCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // A fresh executor is made for each execution and gets this command.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
