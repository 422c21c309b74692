package XAI.XAIComponents.OrderController.Adapter.command.dbs;

import XAI.XAIComponents.OrderController.Adapter.command.CommandTemplate;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Command for CDB+Dbs order parameters. This class must be sub classed.
 */
public abstract class CDBCommandDbs extends CommandTemplate<IOrderResult> {

	/**
	 * Constructor with only triliteral (typically use for register command)
	 * 
	 * @param orderTriliteral
	 */
	public CDBCommandDbs(String orderTriliteral) {
		// Registration prototype: it holds no parameters and only the triliteral.
		super(null);
		this.orderTriliteral = orderTriliteral;
	}

	/**
	 * Constructor with params
	 * 
	 * @param parameters
	 * @param orderTriliteral
	 */
	protected CDBCommandDbs(IOrderParameters parameters, String orderTriliteral) {
		super(parameters);

		// With null parameters the triliteral is not assigned. Subclass constructors still
		// continue after this return.
		if (parameters == null) {
			return;
		}

		this.orderTriliteral = orderTriliteral;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see XAI.XAIInterfaces.order.IOrderCommand#execute()
	 */
	@Override
	public abstract IOrderResult execute();

	@Override
	protected IOrderResult computeResult() {
		return null;
	}

	@Override
	protected IOrderResult computeResult(boolean serverActive) {
		return null;
	}

	/**
	 * Every subclass must return a fresh command built from the given parameters. The prototype
	 * itself is not reused.
	 */
	public abstract CDBCommandDbs getNewInstance(IOrderParameters parameters);

	public String getOrderTriliteral() {
		return orderTriliteral;
	}
}
