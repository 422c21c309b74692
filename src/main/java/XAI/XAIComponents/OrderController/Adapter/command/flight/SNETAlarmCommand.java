/*
 * Issues an SNET alarm order by building its payload from order parameters and delegating
 * execution to a CDBOrderExecutor. The two constructors split the roles: the public one makes a
 * prototype without parameters, and the private one, reached through getNewInstance, fills data.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SNETAlarmCommand extends CDBCommandFlight {
    public SNETAlarmCommand(String orderTriliteral_) {
        super(orderTriliteral_);
    }

    private SNETAlarmCommand(IOrderParameters orderParameters_,
            String orderTriliteral_) {
        super(orderParameters_, orderTriliteral_);
        data = FlightOrderDataBuilder.buildSNETAlarmData(orderParameters_);
    }

    @Override
    public SNETAlarmCommand getNewInstance(IOrderParameters orderParameters_) {
        return new SNETAlarmCommand(orderParameters_, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
