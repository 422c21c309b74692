/*
 * Command carrying an MTCSetWarningAckOrderT payload that it passes to CDBOrderExecutor when
 * executed. The triliteral-only constructor yields a prototype without data; getNewInstance
 * produces a configured copy whose payload MtcdOrderBuilder derives from the order parameters,
 * ready for execute.
 */
package XAI.XAIComponents.OrderController.Adapter.command.mtcd;

import XAI.XAIComponents.OrderController.Adapter.builder.mtcd.MtcdOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.MTCSetWarningAckOrderT;

public class EwaOrderCommand extends CDBCommandMtcd {

	MTCSetWarningAckOrderT data;

	public MTCSetWarningAckOrderT getData() {
		return data;
	}

	public void setData(MTCSetWarningAckOrderT data) {
		this.data = data;
	}

	public EwaOrderCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	protected EwaOrderCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);

		// The payload comes from the same parameters the superclass constructor just received.
		data = MtcdOrderBuilder.buildEwaOrder(parameters);
	}

	@Override
	public CDBCommandMtcd getNewInstance(IOrderParameters parameters) {
		return new EwaOrderCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
