/*
 * Builds order data with TransferOfControllerDataBuilder.buildRequestOnFreq and passes the command
 * to a CDBOrderExecutor on execute. The triliteral-only instance is empty. getNewInstance creates
 * the filled copy with the same triliteral.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class RequestOnFreqCommand extends CDBCommandFlight {

    public RequestOnFreqCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private RequestOnFreqCommand(IOrderParameters parameters, String orderTriliteral) {

        super(parameters, orderTriliteral);
        // Only data is set here, so the response code stays at whatever the superclass constructor
        // left.
        this.data = TransferOfControllerDataBuilder.buildRequestOnFreq(parameters);

    }

    @Override
    public RequestOnFreqCommand getNewInstance(IOrderParameters parameters) {

        return new RequestOnFreqCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
