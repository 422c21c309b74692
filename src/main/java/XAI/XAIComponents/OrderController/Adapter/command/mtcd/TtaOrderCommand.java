/*
 * Command holding an MTCModifyTTAOrderT payload and run through CDBOrderExecutor. A prototype
 * built from the triliteral alone has null data; getNewInstance yields a copy whose constructor
 * obtains the payload from MtcdOrderBuilder, and execute on that copy hands it to the executor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.mtcd;

import XAI.XAIComponents.OrderController.Adapter.builder.mtcd.MtcdOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.MTCModifyTTAOrderT;

public class TtaOrderCommand extends CDBCommandMtcd{

	MTCModifyTTAOrderT data;

	public MTCModifyTTAOrderT getData() {
		return data;
	}

	public void setData(MTCModifyTTAOrderT data) {
		this.data = data;
	}

	public TtaOrderCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	protected TtaOrderCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);

		data = MtcdOrderBuilder.buildTtaOrder(parameters);
	}

	@Override
	public CDBCommandMtcd getNewInstance(IOrderParameters parameters) {
		return new TtaOrderCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		// Every call creates its own executor around this command and returns its result
		// unchanged.
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
