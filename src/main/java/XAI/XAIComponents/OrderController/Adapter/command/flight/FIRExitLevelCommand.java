/*
 * Sends the FIR exit level order, building its payload through TransferOfControllerDataBuilder.
 * The parameterised constructor also copies the RESPONSE_CODE value into the inherited
 * responseCode field. The prototype made by the public constructor sets neither, so only instances
 * from getNewInstance carry this payload and response code.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class FIRExitLevelCommand extends CDBCommandFlight {

    public FIRExitLevelCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private FIRExitLevelCommand(IOrderParameters orderParameters, String orderTriliteral) {
        super(orderParameters, orderTriliteral);
        this.data = TransferOfControllerDataBuilder.buildFIRExitLevelData(orderParameters);
        // RESPONSE_CODE is read as a short, after the builder has already consumed the same
        // parameters.
        this.responseCode = orderParameters.getShort("RESPONSE_CODE");
    }

    @Override
    public FIRExitLevelCommand getNewInstance(IOrderParameters parameters) {
        return new FIRExitLevelCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
