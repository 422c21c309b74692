/*
 * Builds order data with TransferOfControllerDataBuilder.buildRequestReleaseOrderData and hands
 * the command to a CDBOrderExecutor on execute. The public constructor leaves the data unset.
 * getNewInstance builds the configured copy, reusing the triliteral.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class RequestReleaseOrderCommand extends CDBCommandFlight {

    public RequestReleaseOrderCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private RequestReleaseOrderCommand(IOrderParameters orderParameters, String orderTriliteral) {

        super(orderParameters, orderTriliteral);
        // Unlike ReleaseOrderCommand, no RESPONSE_CODE is read here, so only the data is filled
        // from the parameters.
        this.data = TransferOfControllerDataBuilder.buildRequestReleaseOrderData(orderParameters);
    }

    @Override
    public RequestReleaseOrderCommand getNewInstance(IOrderParameters parameters) {

        return new RequestReleaseOrderCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
