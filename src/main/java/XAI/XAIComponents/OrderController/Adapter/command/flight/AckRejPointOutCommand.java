/*
 * Holds data built once by FlightOrderDataBuilder.buildAckRejPointOut from the order parameters,
 * and executes through a CDBOrderExecutor that receives this command.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class AckRejPointOutCommand extends CDBCommandFlight {
    /**
     * Parameterless template; it leaves data unset by this class.
     */
    public AckRejPointOutCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private AckRejPointOutCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        // Built at construction, so changing parameters later does not rebuild data; call
        // getNewInstance instead.
        this.data = FlightOrderDataBuilder.buildAckRejPointOut(parameters);
    }

    @Override
    public AckRejPointOutCommand getNewInstance(IOrderParameters parameters) {
        return new AckRejPointOutCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // Each call uses a separate executor bound to this command.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
