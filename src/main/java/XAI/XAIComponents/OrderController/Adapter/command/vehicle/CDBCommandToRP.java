package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.command.CommandTemplate;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.OrderToRpMsg;

/**
 * CDB command template.
 * 
 */
public abstract class CDBCommandToRP extends CommandTemplate<IOrderResult> {

	/**
	 * The order data.
	 */
	protected OrderToRpMsg data;

	/**
	 * Constructor.
	 * 
	 * @param orderTriliteral
	 *            the orderTriliteral.
	 */
	public CDBCommandToRP(final String orderTriliteral) {
		// No parameters are passed up and data stays null until set, so an instance made this way
		// serves as a prototype for getNewInstance.
		super(null);
		this.orderTriliteral = orderTriliteral;
	}

	/**
	 * Constructor.
	 * 
	 * @param parameters
	 *            the IOrderParameters.
	 */
	protected CDBCommandToRP(final IOrderParameters parameters, final String orderTriliteral) {
		super(parameters);
		// With null parameters construction stops here and the triliteral argument is not stored.
		if (parameters == null) {
			return;
		}
		this.orderTriliteral = orderTriliteral;
	}

	/**
	 * @see CommandTemplate#execute()
	 */
	@Override
	public IOrderResult execute() {
		return null;
	}

	/**
	 * @see CommandTemplate#computeResult()
	 */
	@Override
	protected IOrderResult computeResult() {
		return null;
	}

	/**
	 * @see CommandTemplate#computeResult(boolean)
	 */
	@Override
	protected IOrderResult computeResult(boolean serverActive) {
		return null;
	}

	/**
	 * Create a new instance of the command taking into account the
	 * IOrderParameters.
	 * 
	 * @param parameters
	 *            the IOrderParameters.
	 * @return a new instance that can be used safely for execution.
	 */
	public abstract CDBCommandToRP getNewInstance(final IOrderParameters parameters);

	/**
	 * @return the data
	 */
	public OrderToRpMsg getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(OrderToRpMsg data) {
		this.data = data;
	}

	/**
	 * Every command of this type reports dialogue id 0, whatever order it carries.
	 */
	@Override
	public Short getDialogueId() {
		return (short) 0;
	}

	/**
	 * @return the orderTriliteral
	 */
	public String getOrderTriliteral() {
		return orderTriliteral;
	}

}
