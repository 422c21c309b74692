/*
 * Abstract base for this package's commands: it stores an order triliteral and declares
 * getNewInstance so a prototype built from a triliteral alone can produce a copy set up with order
 * parameters. Its execute and both computeResult overloads return null.
 */
package XAI.XAIComponents.OrderController.Adapter.command.mtcd;

import XAI.XAIComponents.OrderController.Adapter.command.CommandTemplate;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public abstract class CDBCommandMtcd extends CommandTemplate<IOrderResult> {

	public CDBCommandMtcd(String orderTriliteral) {
		super(null);
		this.orderTriliteral = orderTriliteral;
	}

	protected CDBCommandMtcd(IOrderParameters parameters, String orderTriliteral) {
		super(parameters);
		// With null parameters the assignment is skipped, so the inherited triliteral field keeps
		// whatever value it already held.
		if (parameters == null) {
			return;
		}
		this.orderTriliteral = orderTriliteral;
	}

	public abstract CDBCommandMtcd getNewInstance(IOrderParameters parameters);

	@Override
	public IOrderResult execute() {
		return null;
	}

	@Override
	protected IOrderResult computeResult() {
		return null;
	}

	@Override
	protected IOrderResult computeResult(boolean serverActive) {
		return null;
	}

	public String getOrderTriliteral() {
		return orderTriliteral;
	}
}
