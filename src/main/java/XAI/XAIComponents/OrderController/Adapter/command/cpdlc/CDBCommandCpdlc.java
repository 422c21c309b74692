package XAI.XAIComponents.OrderController.Adapter.command.cpdlc;

import XAI.XAIComponents.OrderController.Adapter.command.CommandTemplate;
import XAI.XAIData.OrderData.cpdlc.CpdlcFailedLogonData;
import XAI.XAIData.OrderData.cpdlc.CpdlcHistoryData;
import XAI.XAIData.OrderData.cpdlc.CpdlcResponseData;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Command for CPDLC order parameters. This class must be sub classed.
 */
public abstract class CDBCommandCpdlc extends CommandTemplate<IOrderResult> {

	/**
	 * data to send
	 */
	protected String data;

	/**
	 * Continue flag of the order (used when the order is paginated)
	 */
	protected String continueFlag;

	/**
	 * Filled only by CpdlcHistoryByCallsignCommand. It stays null in the other CPDLC commands.
	 */
	protected CpdlcHistoryData historyData;
	
	/**
	 * Filled only by CpdlcFailedLogonCommand. It stays null in the other CPDLC commands.
	 */
	protected CpdlcFailedLogonData failedLogonData;
	
	/**
	 * Filled by CpdlcStandbyCommand and CpdlcUnableCommand.
	 */
	protected CpdlcResponseData responseData;
	
	/**
	 * Registration constructor: no parameters are passed up and only the triliteral is kept. Its
	 * data fields stay null, and getNewInstance builds the working command.
	 */
	public CDBCommandCpdlc(String orderTriliteral) {
		super(null);
		this.orderTriliteral = orderTriliteral;
	}
	
	/**
	 * The early return on null parameters only leaves this constructor. Subclass constructors
	 * still run their builders afterwards. The continue flag and triliteral are then not assigned
	 * here.
	 */
	protected CDBCommandCpdlc(IOrderParameters parameters, String orderTriliteral, String continueFlag) {
		super(parameters);
		if (parameters == null) {
			return;
		}
		
		this.continueFlag = continueFlag;
		this.orderTriliteral = orderTriliteral;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see XAI.XAIInterfaces.order.IOrderCommand#execute()
	 */
	@Override
	public IOrderResult execute() {
		// Every shown subclass overrides this with a call to the executor. This base version
		// returns null.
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

	/**
	 * Creates a new instance of this command with new ORDER_PARAMETERS flow.
	 * 
	 * @param parameters new order param flow
	 * @return new instance of this command from Type "this" (sub class)
	 */
	public abstract CDBCommandCpdlc getNewInstance(IOrderParameters parameters);

	/**
	 * Gets data to send.
	 * 
	 * @return data
	 */
	public String getData() {
		return data;
	}

	/**
	 * Sets data to send.
	 * 
	 * @param data
	 */
	public void setData(String data) {
		this.data = data;
	}

	/**
	 * Gets data to send for history commands.
	 * 
	 * @return data
	 */
	public CpdlcHistoryData getHistoryData() {
		return historyData;
	}

	/**
	 * Sets data to send for history commands.
	 * 
	 * @param historyData
	 */
	public void setHistoryData(CpdlcHistoryData historyData) {
		this.historyData = historyData;
	}

	/**
	 * Gets the continue flag, that define the status of the order. An order
	 * could be divided in multi pages.
	 * 
	 * @return continue flag
	 */
	public String getContinueFlag() {
		return continueFlag;
	}
	
	/**
	 * Each new instance copies this value from the registered prototype.
	 */
	public String getOrderTriliteral(){
		return orderTriliteral;
	}

	public CpdlcFailedLogonData getFailedLogonData() {
		return failedLogonData;
	}

	public void setFailedLogonData(CpdlcFailedLogonData failedLogonData) {
		this.failedLogonData = failedLogonData;
	}

	public CpdlcResponseData getResponseData() {
		return responseData;
	}

	public void setResponseData(CpdlcResponseData responseData) {
		this.responseData = responseData;
	}
	
}
