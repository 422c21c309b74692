/*
 * Builds bounded-rate climb or descent data with
 * FlightOrderDataBuilder.buildBoundedRateClimbingDescendData and runs the command through a
 * CDBOrderExecutor. A template instance built from an orderTriliteral alone produces parameterised
 * copies through getNewInstance.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class BoundedRateClimbingDescendCommand extends CDBCommandFlight {
    /**
     * This class assigns no parameters and no data here.
     */
    public BoundedRateClimbingDescendCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private BoundedRateClimbingDescendCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        // Computed at construction, so changing the parameters afterward needs a new instance.
        this.data = FlightOrderDataBuilder.buildBoundedRateClimbingDescendData(parameters);
    }

    @Override
    public BoundedRateClimbingDescendCommand getNewInstance(IOrderParameters parameters) {
        // The copy shares this orderTriliteral, with data built from the given parameters.
        return new BoundedRateClimbingDescendCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // A new executor is created per execution.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
