/*
 * Command wrapping an MTCSetOxfFlagOrderT payload for execution by CDBOrderExecutor. The
 * triliteral-only constructor makes a prototype whose data stays null until setData is called;
 * getNewInstance creates the working copy, whose constructor fills data through MtcdOrderBuilder.
 */
package XAI.XAIComponents.OrderController.Adapter.command.mtcd;

import XAI.XAIComponents.OrderController.Adapter.builder.mtcd.MtcdOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.MTCSetOxfFlagOrderT;

public class EtrOrderCommand extends CDBCommandMtcd {

	MTCSetOxfFlagOrderT data;

	public MTCSetOxfFlagOrderT getData() {
		return data;
	}

	public void setData(MTCSetOxfFlagOrderT data) {
		this.data = data;
	}

	public EtrOrderCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	protected EtrOrderCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);

		data = MtcdOrderBuilder.buildEtrOrder(parameters);
	}

	@Override
	public CDBCommandMtcd getNewInstance(IOrderParameters parameters) {
		return new EtrOrderCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		// Each call builds a new executor around this command and returns its executeCommand
		// result as is.
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
