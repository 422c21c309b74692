/*
 * Builds a RunwayFlightPlanAssignMsg from order parameters and submits the command through a
 * CDBOrderExecutor. The message is held in this class's own dataRwy field and exposed through the
 * overridden getDataRwy, while this class never assigns the inherited data field.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.RunwayFlightPlanAssignMsg;

public class RwaOrderCommand extends CDBCommandFlight {
    /**
     * Package-private, and null on prototypes made with only the triliteral; only the
     * parameterized constructor sets it.
     */
    RunwayFlightPlanAssignMsg dataRwy;

    @Override
    public RunwayFlightPlanAssignMsg getDataRwy() {
        return dataRwy;
    }

    public RwaOrderCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    protected RwaOrderCommand(IOrderParameters orderParameters_, String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        dataRwy = FlightOrderDataBuilder.buildRwaOrder(orderParameters_);
    }

    @Override
    public CDBCommandFlight getNewInstance(IOrderParameters orderParameters_) {
        return new RwaOrderCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
