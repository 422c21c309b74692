/*
 * Builds the CPDLC main frequency-change order string. A prototype holding only the triliteral
 * creates, through getNewInstance, a copy with the parameters' continue flag and data from
 * EnvOrderDataBuilder, and execute sends that copy on the executor's auxiliary-order path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CPDLCChangeMainFrequencyCommand extends CDBCommandEnv {
    public CPDLCChangeMainFrequencyCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private CPDLCChangeMainFrequencyCommand(IOrderParameters parameters, String orderTriliteral, String continueFlag) {
        super(parameters, orderTriliteral, continueFlag);
        data = EnvOrderDataBuilder.buildCpdlcChangeMainFrequencyData(parameters);
    }
    @Override
    public CPDLCChangeMainFrequencyCommand getNewInstance(IOrderParameters parameters) {
        return new CPDLCChangeMainFrequencyCommand(parameters, orderTriliteral, EnvOrderDataBuilder.getContinueFlag(parameters));
    }
    @Override
    public IOrderResult execute() {
        // Passes the same "Change" argument as the FIR frequency command, while the other commands
        // in this package build the executor with this command alone.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this, "Change");
        return cdbOrderExecutor.executeAuxOrderCommand();
    }
}
