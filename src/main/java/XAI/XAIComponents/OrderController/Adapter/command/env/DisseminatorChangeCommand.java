/*
 * Builds the disseminator change order as a string. getNewInstance creates a parameterised copy
 * with the continue flag taken from the parameters, its constructor fills data through
 * EnvOrderDataBuilder, and execute sends it on a new executor's auxiliary-order path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class DisseminatorChangeCommand  extends CDBCommandEnv {
	public DisseminatorChangeCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	private DisseminatorChangeCommand(IOrderParameters parameters, String orderTriliteral, String continueFlag) {
		super(parameters, orderTriliteral, continueFlag);
		// Fills only the inherited string data; the base's other payload fields, such as snetData
		// and loginData, stay null.
		data = EnvOrderDataBuilder.buildDisseminatorChangeData(parameters);
	}
	@Override
	public DisseminatorChangeCommand getNewInstance(IOrderParameters parameters) {
		return new DisseminatorChangeCommand(parameters, orderTriliteral, EnvOrderDataBuilder.getContinueFlag(parameters));
	}
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeAuxOrderCommand();
	}
}
