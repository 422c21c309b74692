/*
 * Command carrying an MTCInteractionChgStsOrdT payload for CDBOrderExecutor. The triliteral-only
 * constructor makes a prototype whose data remains null unless setData is used; getNewInstance
 * builds a parameterised copy whose constructor obtains the payload from MtcdOrderBuilder, and
 * execute runs that copy.
 */
package XAI.XAIComponents.OrderController.Adapter.command.mtcd;

import XAI.XAIComponents.OrderController.Adapter.builder.mtcd.MtcdOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.MTCInteractionChgStsOrdT;

public class IcsOrderCommand extends CDBCommandMtcd {

	MTCInteractionChgStsOrdT data;

	public MTCInteractionChgStsOrdT getData() {
		return data;
	}

	public void setData(MTCInteractionChgStsOrdT data) {
		this.data = data;
	}

	public IcsOrderCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	protected IcsOrderCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);

		data = MtcdOrderBuilder.buildIcsOrder(parameters);
	}

	@Override
	public CDBCommandMtcd getNewInstance(IOrderParameters parameters) {
		// Passing on the prototype's triliteral keeps the copy tied to the same order code.
		return new IcsOrderCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
