/*
 * Builds speed-assignment data with TacticalDataBuilder.buildAssignSpeedData from order parameters
 * and executes through a CDBOrderExecutor. A template instance carries only the orderTriliteral.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TacticalDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class AssignSpeedCommand extends CDBCommandFlight {
    /**
     * This class sets no parameters and no data here.
     */
    public AssignSpeedCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private AssignSpeedCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        this.data = TacticalDataBuilder.buildAssignSpeedData(parameters);
    }

    @Override
    public AssignSpeedCommand getNewInstance(IOrderParameters parameters) {
        // The new command keeps this orderTriliteral, with data built from the given parameters.
        return new AssignSpeedCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // Returns the executor's IOrderResult directly.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
