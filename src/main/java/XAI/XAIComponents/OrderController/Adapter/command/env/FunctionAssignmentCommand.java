/*
 * Builds the function assignment order as a string. getNewInstance turns a triliteral-only
 * prototype into a copy carrying the parameters' continue flag, the constructor fills data through
 * EnvOrderDataBuilder, and execute sends it on a new executor's auxiliary-order path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class FunctionAssignmentCommand extends CDBCommandEnv {

	public FunctionAssignmentCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	private FunctionAssignmentCommand(IOrderParameters parameters, String orderTriliteral, String continueFlag) {
		super(parameters, orderTriliteral, continueFlag);
		data = EnvOrderDataBuilder.buildFunctionAssignmentData(parameters);
	}
	@Override
	public FunctionAssignmentCommand getNewInstance(IOrderParameters parameters) {
		// The triliteral copied here is the prototype's own field, so every instance it creates
		// shares that triliteral.
		return new FunctionAssignmentCommand(parameters, orderTriliteral, EnvOrderDataBuilder.getContinueFlag(parameters));
	}
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeAuxOrderCommand();
	}
}
