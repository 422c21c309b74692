/*
 * Command carrying an MTCInteractionUpdateOrdT payload for execution by CDBOrderExecutor. A
 * prototype made with only the triliteral holds null data; getNewInstance returns a copy with
 * parameters, whose constructor gets the payload from MtcdOrderBuilder, and execute on that copy
 * passes it to the executor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.mtcd;

import XAI.XAIComponents.OrderController.Adapter.builder.mtcd.MtcdOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.MTCInteractionUpdateOrdT;

public class IupOrderCommand extends CDBCommandMtcd{

	MTCInteractionUpdateOrdT data;

	public MTCInteractionUpdateOrdT getData() {
		return data;
	}

	public void setData(MTCInteractionUpdateOrdT data) {
		this.data = data;
	}

	public IupOrderCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	protected IupOrderCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);

		data = MtcdOrderBuilder.buildIupOrder(parameters);
	}

	@Override
	public CDBCommandMtcd getNewInstance(IOrderParameters parameters) {
		return new IupOrderCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		// A new executor is built for each call around this command; its executeCommand result is
		// returned as is.
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
