/*
 * Builds the CWP physical assignment order as a string. getNewInstance turns a triliteral-only
 * prototype into a copy with the parameters' continue flag, the constructor fills data through
 * EnvOrderDataBuilder, and execute sends it on a new executor's auxiliary-order path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CwpPhisicalAssignmentCommand extends CDBCommandEnv {
	public CwpPhisicalAssignmentCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	private CwpPhisicalAssignmentCommand(IOrderParameters parameters, String orderTriliteral, String continueFlag) {
		super(parameters, orderTriliteral, continueFlag);
		data = EnvOrderDataBuilder.buildCwpPhisicalAssignmentData(parameters);
	}

	@Override
	public CwpPhisicalAssignmentCommand getNewInstance(IOrderParameters parameters) {
		// The continue flag is read from the same parameters that the constructor later hands to
		// buildCwpPhisicalAssignmentData.
		return new CwpPhisicalAssignmentCommand(parameters, orderTriliteral, EnvOrderDataBuilder.getContinueFlag(parameters));
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeAuxOrderCommand();
	}

}
