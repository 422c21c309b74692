/*
 * Builds the CPDLC area reconfiguration order as a string. getNewInstance reads the continue flag
 * from the parameters, the private constructor fills data from EnvOrderDataBuilder, and execute
 * sends the command through a new CDBOrderExecutor's auxiliary-order path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CPDLCAreaReconfigurationCommand extends CDBCommandEnv {

	public CPDLCAreaReconfigurationCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	/**
	 * Private, so a parameterised instance can only be obtained through getNewInstance called on a
	 * prototype built from the triliteral alone.
	 */
	private CPDLCAreaReconfigurationCommand(IOrderParameters parameters, String orderTriliteral, String continueFlag) {
		super(parameters, orderTriliteral, continueFlag);
		data = EnvOrderDataBuilder.buildCPDLCAreaReconfigurationData(parameters);
	}
	@Override
	public CPDLCAreaReconfigurationCommand getNewInstance(IOrderParameters parameters) {
		return new CPDLCAreaReconfigurationCommand(parameters, orderTriliteral, EnvOrderDataBuilder.getContinueFlag(parameters));
	}
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeAuxOrderCommand();
	}
}
