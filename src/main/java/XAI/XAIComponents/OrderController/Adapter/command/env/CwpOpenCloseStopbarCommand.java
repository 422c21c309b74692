/*
 * Builds the CWP stop-bar open/close order. Its payload is a StopBarDataOrder kept in the
 * inherited stopbarData field rather than the string data. getNewInstance fixes the continue flag
 * to "0", and execute sends the command on the executor's message-auxiliary path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIData.OrderData.env.StopBarDataOrder;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CwpOpenCloseStopbarCommand extends CDBCommandEnv {

	/**
	 * Exposes the stop-bar payload that the constructor builds; the environment base class offers
	 * no getter for stopbarData.
	 */
	public StopBarDataOrder getStopBarData() {
		return stopbarData;
	}

	public CwpOpenCloseStopbarCommand(String orderTriliteral) {
		super(orderTriliteral);

	}

	private CwpOpenCloseStopbarCommand(IOrderParameters parameters, String orderTriliteral, String continueFlag) {
		super(parameters, orderTriliteral, continueFlag);
		stopbarData = EnvOrderDataBuilder.buildCwpOpenCloseStopbarData(parameters);

	}

	private CwpOpenCloseStopbarCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral, "");
		stopbarData = EnvOrderDataBuilder.buildCwpOpenCloseStopbarData(parameters);

	}

	@Override
	public CwpOpenCloseStopbarCommand getNewInstance(IOrderParameters parameters) {
		return new CwpOpenCloseStopbarCommand(parameters, orderTriliteral, "0");
	}

	@Override
	public IOrderResult execute() {

		// A fresh executor is built on every call, wrapping this command.
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeMessageAuxiliaryCommand();
	}
}
