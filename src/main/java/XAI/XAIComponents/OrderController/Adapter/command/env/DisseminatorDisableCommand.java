/*
 * Builds the disseminator disable order as a string. getNewInstance creates a parameterised copy
 * carrying the parameters' continue flag, its constructor fills data through EnvOrderDataBuilder,
 * and execute sends it on a new executor's auxiliary-order path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class DisseminatorDisableCommand extends CDBCommandEnv {
	public DisseminatorDisableCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	private DisseminatorDisableCommand(IOrderParameters parameters, String orderTriliteral, String continueFlag) {
		super(parameters, orderTriliteral, continueFlag);
		data = EnvOrderDataBuilder.buildDisseminatorDisableData(parameters);
	}
	@Override
	public DisseminatorDisableCommand getNewInstance(IOrderParameters parameters) {
		// The continue flag is computed from the parameters before construction and stored by the
		// superclass only when parameters is non-null.
		return new DisseminatorDisableCommand(parameters, orderTriliteral, EnvOrderDataBuilder.getContinueFlag(parameters));
	}
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeAuxOrderCommand();
	}
}
