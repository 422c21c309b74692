/*
 * Command built around an MTCInteractionCreateOrdT payload and run by CDBOrderExecutor. A
 * prototype holding only the triliteral has null data; getNewInstance returns a copy whose
 * constructor asks MtcdOrderBuilder for the payload, and execute on that copy sends it to the
 * executor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.mtcd;

import XAI.XAIComponents.OrderController.Adapter.builder.mtcd.MtcdOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.MTCInteractionCreateOrdT;

public class IcrOrderCommand extends CDBCommandMtcd{

	MTCInteractionCreateOrdT data;

	public MTCInteractionCreateOrdT getData() {
		return data;
	}

	public void setData(MTCInteractionCreateOrdT data) {
		this.data = data;
	}

	public IcrOrderCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	protected IcrOrderCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);

		data = MtcdOrderBuilder.buildIcrOrder(parameters);
	}

	@Override
	public CDBCommandMtcd getNewInstance(IOrderParameters parameters) {
		return new IcrOrderCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		// A new executor is created for every call, given this command, and its result is returned
		// unchanged.
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}
}
