/*
 * Builds the CPDLC stuck-microphone check order as a string. getNewInstance turns a
 * triliteral-only prototype into a copy carrying the parameters' continue flag, the constructor
 * fills data from EnvOrderDataBuilder, and execute sends it through a new CDBOrderExecutor's
 * auxiliary-order path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CPDLCCheckStuckMicrophoneCommand extends CDBCommandEnv {
    public CPDLCCheckStuckMicrophoneCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    /**
     * Reached only from getNewInstance; when parameters is non-null the superclass stores the
     * continue flag and triliteral before the builder reads the same parameters.
     */
    private CPDLCCheckStuckMicrophoneCommand(IOrderParameters parameters, String orderTriliteral, String continueFlag) {
        super(parameters, orderTriliteral, continueFlag);
        data = EnvOrderDataBuilder.buildCpdlcCheckStuckMicrophoneData(parameters);
    }
    @Override
    public CPDLCCheckStuckMicrophoneCommand getNewInstance(IOrderParameters parameters) {
        return new CPDLCCheckStuckMicrophoneCommand(parameters, orderTriliteral, EnvOrderDataBuilder.getContinueFlag(parameters));
    }
    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeAuxOrderCommand();
    }
}
