/*
 * Builds order data with PlanningDataBuilder.buildPlanningCancellationData and passes the command
 * to a CDBOrderExecutor on execute. A triliteral-only instance has no data. getNewInstance creates
 * the filled copy, reusing the same triliteral.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.PlanningDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class PlanningCancellationCommand extends CDBCommandFlight {

    public PlanningCancellationCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private PlanningCancellationCommand(IOrderParameters parameters, String orderTriliteral) {

        super(parameters, orderTriliteral);
        // The builder runs during construction, so building happens when getNewInstance is called
        // rather than in execute.
        this.data = PlanningDataBuilder.buildPlanningCancellationData(parameters);
    }

    @Override
    public PlanningCancellationCommand getNewInstance(IOrderParameters parameters) {

        return new PlanningCancellationCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
