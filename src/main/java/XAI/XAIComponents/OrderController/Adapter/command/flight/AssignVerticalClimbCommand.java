/*
 * Builds vertical-climb order data with FlightOrderDataBuilder.buildAssignVerticalClimbData and
 * executes the command through a CDBOrderExecutor. A template instance needs only an
 * orderTriliteral, and getNewInstance fills in the parameters.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class AssignVerticalClimbCommand extends CDBCommandFlight {
    /**
     * Template form with no data set by this class.
     */
    public AssignVerticalClimbCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private AssignVerticalClimbCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        // Derived once from the constructor parameters; later use does not rebuild it.
        this.data = FlightOrderDataBuilder.buildAssignVerticalClimbData(parameters);
    }

    @Override
    public AssignVerticalClimbCommand getNewInstance(IOrderParameters parameters) {
        return new AssignVerticalClimbCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // Each call builds a new executor bound to this command.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
