/*
 * Builds order data with PlanningDataBuilder.buildRegistrationNumberData and executes the command
 * through a CDBOrderExecutor. The triliteral-only instance has no data. getNewInstance supplies
 * parameters and returns the runnable copy, sharing the triliteral.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.PlanningDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class RegistrationNumberCommand extends CDBCommandFlight {

    public RegistrationNumberCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private RegistrationNumberCommand(IOrderParameters parameters, String orderTriliteral) {

        super(parameters, orderTriliteral);
        // The builder runs as soon as getNewInstance constructs the copy, so any error it raises
        // appears there, not in execute.
        this.data = PlanningDataBuilder.buildRegistrationNumberData(parameters);
    }

    @Override
    public RegistrationNumberCommand getNewInstance(IOrderParameters parameters) {

        return new RegistrationNumberCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
