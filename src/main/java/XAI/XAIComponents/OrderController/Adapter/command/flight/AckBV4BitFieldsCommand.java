/*
 * Builds BV4 bit-field data from order parameters with FlightOrderDataBuilder.buildBV4bitfields
 * and gives the command to a CDBOrderExecutor when executed.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class AckBV4BitFieldsCommand extends CDBCommandFlight {
    /**
     * Template form that holds only orderTriliteral; data stays as the superclass leaves it.
     */
    public AckBV4BitFieldsCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private AckBV4BitFieldsCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        // Assigned after the superclass constructor has stored the same parameters.
        this.data = FlightOrderDataBuilder.buildBV4bitfields(parameters);
    }

    @Override
    public AckBV4BitFieldsCommand getNewInstance(IOrderParameters parameters) {
        return new AckBV4BitFieldsCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        // Returns whatever IOrderResult the executor produces; nothing is cached on the command.
        return cdbOrderExecutor.executeCommand();
    }
}
