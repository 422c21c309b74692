/*
 * Builds the CPDLC sector enable order as a string. getNewInstance creates a parameterised copy
 * whose data comes from EnvOrderDataBuilder, and execute sends it through a new CDBOrderExecutor's
 * auxiliary-order path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CPDLCSectorEnableCommand extends CDBCommandEnv {
    public CPDLCSectorEnableCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private CPDLCSectorEnableCommand(IOrderParameters parameters, String orderTriliteral, String continueFlag) {
        super(parameters, orderTriliteral, continueFlag);
        data = EnvOrderDataBuilder.buildCPDLCSectorEnableData(parameters);
    }

    @Override
    public CPDLCSectorEnableCommand getNewInstance(IOrderParameters parameters) {
        // The continue flag is fixed to "0" here instead of being read with
        // EnvOrderDataBuilder.getContinueFlag, which the other CPDLC commands use.
        return new CPDLCSectorEnableCommand(parameters, orderTriliteral, "0");
    }

    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeAuxOrderCommand();
    }
}
