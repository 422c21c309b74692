/*
 * Command wrapping an MTCSetConsultationStatusOrderT payload that it sends to CDBOrderExecutor.
 * The triliteral-only constructor produces a prototype without data; getNewInstance makes a
 * parameterised copy whose constructor builds the payload with MtcdOrderBuilder, and execute is
 * then run on that copy.
 */
package XAI.XAIComponents.OrderController.Adapter.command.mtcd;

import XAI.XAIComponents.OrderController.Adapter.builder.mtcd.MtcdOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.MTCSetConsultationStatusOrderT;

public class ScsOrderCommand extends CDBCommandMtcd {

	MTCSetConsultationStatusOrderT data;

	public MTCSetConsultationStatusOrderT getData() {
		return data;
	}

	public void setData(MTCSetConsultationStatusOrderT data) {
		this.data = data;
	}

	public ScsOrderCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	protected ScsOrderCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);

		data = MtcdOrderBuilder.buildScsOrder(parameters);
	}

	@Override
	public CDBCommandMtcd getNewInstance(IOrderParameters parameters) {
		// The copy keeps this prototype's triliteral and takes the supplied parameters, from which
		// its payload is built.
		return new ScsOrderCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
