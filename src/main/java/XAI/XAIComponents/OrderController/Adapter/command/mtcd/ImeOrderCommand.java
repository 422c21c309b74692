/*
 * Command wrapping an MTCNewEncounterOrderT payload and executed through CDBOrderExecutor. A
 * prototype built from the triliteral alone has no payload; getNewInstance gives a copy whose
 * constructor builds one from the parameters with MtcdOrderBuilder, after which execute hands the
 * command to the executor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.mtcd;

import XAI.XAIComponents.OrderController.Adapter.builder.mtcd.MtcdOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.MTCNewEncounterOrderT;

public class ImeOrderCommand extends CDBCommandMtcd {

	MTCNewEncounterOrderT data;

	public MTCNewEncounterOrderT getData() {
		return data;
	}

	public void setData(MTCNewEncounterOrderT data) {
		this.data = data;
	}

	public ImeOrderCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	protected ImeOrderCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);

		data = MtcdOrderBuilder.buildImeOrder(parameters);
	}

	@Override
	public CDBCommandMtcd getNewInstance(IOrderParameters parameters) {
		return new ImeOrderCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		// Each call makes its own executor around this command and returns what executeCommand
		// yields.
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
