/*
 * Command that carries an MTCDeleteEncounterOrderT payload and runs itself through
 * CDBOrderExecutor. The triliteral-only constructor gives a prototype with no payload;
 * getNewInstance returns a copy whose constructor builds the payload from the parameters, and
 * execute is then called on that copy.
 */
package XAI.XAIComponents.OrderController.Adapter.command.mtcd;

import XAI.XAIComponents.OrderController.Adapter.builder.mtcd.MtcdOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.MTCDeleteEncounterOrderT;

public class DdeOrderCommand extends CDBCommandMtcd{

	MTCDeleteEncounterOrderT data;

	public MTCDeleteEncounterOrderT getData() {
		return data;
	}

	public void setData(MTCDeleteEncounterOrderT data) {
		this.data = data;
	}

	public DdeOrderCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	protected DdeOrderCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);

		data = MtcdOrderBuilder.buildDdeOrder(parameters);
	}

	@Override
	public CDBCommandMtcd getNewInstance(IOrderParameters parameters) {
		// The prototype's triliteral is handed on, so each copy reports the same one.
		return new DdeOrderCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}
}
