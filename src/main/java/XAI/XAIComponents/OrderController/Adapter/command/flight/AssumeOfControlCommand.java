/*
 * Builds assume-of-control data with TransferOfControllerDataBuilder.buildAssumeOfControlData from
 * order parameters and executes through a CDBOrderExecutor. A template instance holds only an
 * orderTriliteral and spawns populated commands through getNewInstance.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class AssumeOfControlCommand extends CDBCommandFlight {
    /**
     * Template form; data is left as the superclass sets it.
     */
    public AssumeOfControlCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private AssumeOfControlCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        // Built once from the same parameters that super stores.
        this.data = TransferOfControllerDataBuilder.buildAssumeOfControlData(parameters);
    }

    @Override
    public AssumeOfControlCommand getNewInstance(IOrderParameters parameters) {
        return new AssumeOfControlCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // Each call uses its own executor bound to this command.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
