/*
 * Command holding an MTCModifyOxfOrderT payload and executed through CDBOrderExecutor. A prototype
 * made from the triliteral alone has null data; getNewInstance makes a copy with parameters, and
 * that copy's constructor builds the payload with MtcdOrderBuilder before execute hands the
 * command to the executor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.mtcd;

import XAI.XAIComponents.OrderController.Adapter.builder.mtcd.MtcdOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.MTCModifyOxfOrderT;

public class EttOrderCommand extends CDBCommandMtcd {

	MTCModifyOxfOrderT data;

	public MTCModifyOxfOrderT getData() {
		return data;
	}

	public void setData(MTCModifyOxfOrderT data) {
		this.data = data;
	}

	public EttOrderCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	protected EttOrderCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);

		data = MtcdOrderBuilder.buildEttOrder(parameters);
	}

	@Override
	public CDBCommandMtcd getNewInstance(IOrderParameters parameters) {
		// The new command reuses this prototype's triliteral with the supplied parameters.
		return new EttOrderCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
