/*
 * Builds order data with TransferOfControllerDataBuilder.buildReleaseOrderData and also takes its
 * response code from the parameters, then executes through a CDBOrderExecutor. A bare instance
 * holds only the triliteral. getNewInstance produces the configured copy.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ReleaseOrderCommand extends CDBCommandFlight {

    public ReleaseOrderCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private ReleaseOrderCommand(IOrderParameters orderParameters, String orderTriliteral) {

        super(orderParameters, orderTriliteral);
        this.data = TransferOfControllerDataBuilder.buildReleaseOrderData(orderParameters);
        // RESPONSE_CODE is read as a short after the data is built and stored on the command.
        // PotAckCommand instead fixes its response code to 1.
        this.responseCode = orderParameters.getShort("RESPONSE_CODE");
    }

    @Override
    public ReleaseOrderCommand getNewInstance(IOrderParameters parameters) {

        return new ReleaseOrderCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
