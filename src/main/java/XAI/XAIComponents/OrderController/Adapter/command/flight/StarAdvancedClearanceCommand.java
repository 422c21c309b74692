/*
 * Builds a StarAdvancedClearance order from order parameters and executes it via a
 * CDBOrderExecutor. Instances follow a prototype pattern: the public constructor stores only the
 * triliteral. getNewInstance then creates the parameterized command, whose constructor fills data
 * through FlightOrderDataBuilder.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class StarAdvancedClearanceCommand extends CDBCommandFlight {
    public StarAdvancedClearanceCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    private StarAdvancedClearanceCommand(IOrderParameters orderParameters_,
            String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        data = FlightOrderDataBuilder.buildStarAdvancedClearance(orderParameters_);
    }

    @Override
    public StarAdvancedClearanceCommand getNewInstance(IOrderParameters orderParameters_) {
        // Reuses this instance's triliteral, so a copy made through this path cannot be given a
        // different one.
        return new StarAdvancedClearanceCommand(orderParameters_,
                orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
