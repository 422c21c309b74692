/*
 * Builds arrival-clearance data through FlightOrderDataBuilder.buildArrivalClearance when given
 * parameters, and sends the command to a CDBOrderExecutor on execute. A template instance needs
 * only an orderTriliteral.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ArrivalClearanceCommand extends CDBCommandFlight {
    /**
     * Creates the template form, which has no parameters and no data from this class.
     */
    public ArrivalClearanceCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private ArrivalClearanceCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        // Computed once at construction from the same parameters passed to super.
        this.data = FlightOrderDataBuilder.buildArrivalClearance(parameters);
    }

    @Override
    public ArrivalClearanceCommand getNewInstance(IOrderParameters parameters) {
        return new ArrivalClearanceCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // Returns the executor's result unchanged.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
