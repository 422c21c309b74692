/*
 * Prepares order data with TransferOfControllerDataBuilder.buildPhoneCoordinationChoiceData and
 * runs it through a CDBOrderExecutor. The instance made from the triliteral alone is unconfigured.
 * getNewInstance builds the parameterised copy that execute should be called on.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class PhoneCoordinationExitLevelCommand extends CDBCommandFlight {

    public PhoneCoordinationExitLevelCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private PhoneCoordinationExitLevelCommand(IOrderParameters parameters, String orderTriliteral) {

        super(parameters, orderTriliteral);
        // The choice builder is the only difference from PhoneCoordinationCommand in this
        // document. Both classes otherwise construct and execute the same way.
        this.data = TransferOfControllerDataBuilder.buildPhoneCoordinationChoiceData(parameters);
    }

    @Override
    public PhoneCoordinationExitLevelCommand getNewInstance(IOrderParameters parameters) {

        return new PhoneCoordinationExitLevelCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
