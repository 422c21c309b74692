/*
 * Sends the order whose payload comes from buildATCInstructionOrder. As with the other flight
 * commands, a triliteral-only prototype makes configured instances through getNewInstance, and
 * execute hands the instance to a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class FlightPlanStripInfo extends CDBCommandFlight {

    public FlightPlanStripInfo(String orderTriliteral) {
        super(orderTriliteral);
    }

    private FlightPlanStripInfo(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        // This command shares buildATCInstructionOrder, so any change to that builder also changes
        // what this command sends.
        this.data = FlightOrderDataBuilder.buildATCInstructionOrder(parameters);
    }

    @Override
    public FlightPlanStripInfo getNewInstance(IOrderParameters parameters) {
        return new FlightPlanStripInfo(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
