/*
 * Prepares a runway assignment order and submits it through a CDBOrderExecutor. Its payload goes
 * into the inherited rwyData field rather than data. The sole constructor is private and needs
 * parameters, so new instances are made through getNewInstance.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class RunwayAssignCommand extends CDBCommandFlight {
    private RunwayAssignCommand (IOrderParameters orderParameters_, String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        rwyData = FlightOrderDataBuilder.buildRunwayAssignData(orderParameters_);
        // data is cleared so that the runway payload in rwyData is the only one this command
        // carries.
        data = null;
    }

    @Override
    public RunwayAssignCommand getNewInstance(IOrderParameters orderParameters_) {
        return new RunwayAssignCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
