/*
 * Builds the CPDLC FIR frequency-change order string. A prototype made from only the triliteral
 * creates, via getNewInstance, a copy carrying the parameters' continue flag and the data from
 * EnvOrderDataBuilder, and execute runs that copy on the executor's auxiliary-order path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CPDLCChangeFrequencyFirCommand extends CDBCommandEnv {

    public CPDLCChangeFrequencyFirCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private CPDLCChangeFrequencyFirCommand(IOrderParameters parameters, String orderTriliteral, String continueFlag) {
        super(parameters, orderTriliteral, continueFlag);
        data = EnvOrderDataBuilder.buildCpdlcChangeFrequencyFirData(parameters);
    }
    @Override
    public CPDLCChangeFrequencyFirCommand getNewInstance(IOrderParameters parameters) {
        return new CPDLCChangeFrequencyFirCommand(parameters, orderTriliteral, EnvOrderDataBuilder.getContinueFlag(parameters));
    }
    @Override
    public IOrderResult execute() {
        // The extra "Change" argument is passed here and in the main-frequency command only; the
        // other commands in this package build the executor from the command alone.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this, "Change");
        return cdbOrderExecutor.executeAuxOrderCommand();
    }
}
