/*
 * Builds arrival-clearance re-routing data with
 * FlightOrderDataBuilder.buildArrivalClearanceReRoutingData, then applies the inherited
 * manageFlagSuaCrossing to the same parameters. Execution hands the command to a CDBOrderExecutor.
 * A template built from the orderTriliteral alone skips both steps.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ArrivalClearanceReRoutingCommand extends CDBCommandFlight {
    /**
     * Template form; neither the data builder nor manageFlagSuaCrossing runs here.
     */
    public ArrivalClearanceReRoutingCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private ArrivalClearanceReRoutingCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildArrivalClearanceReRoutingData(parameters);
        // Runs after data is assigned, using the same parameters; it is an inherited method, not
        // one of this class.
        manageFlagSuaCrossing(parameters);
    }

    @Override
    public ArrivalClearanceReRoutingCommand getNewInstance(IOrderParameters parameters) {
        return new ArrivalClearanceReRoutingCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // A new executor is used per call.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
