/*
 * Prepares and executes a touch-and-go order for a flight. A prototype holding only the triliteral
 * produces configured copies through getNewInstance. Their private constructor fills the inherited
 * data field with buildSFPLTgoData. Execute passes the copy to a new CDBOrderExecutor and returns
 * the result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Touch And Go order execution
 *
 */
public class TouchAndGoCommand extends CDBCommandFlight {

    public TouchAndGoCommand(String orderTriLit) {
        super(orderTriLit);
    }

    private TouchAndGoCommand(IOrderParameters parameters, String orderTriLit) {
        super(parameters, orderTriLit);
        this.data = FlightOrderDataBuilder.buildSFPLTgoData(parameters);
    }

    @Override
    public TouchAndGoCommand getNewInstance(IOrderParameters parameters) {
        return new TouchAndGoCommand(parameters, this.orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // A new executor is created per call, bound to this configured instance.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }

}
