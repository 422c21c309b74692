package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.command.CommandTemplate;
import XAI.XAIData.OrderData.env.FilterData;
import XAI.XAIData.OrderData.env.LoginData;
import XAI.XAIData.OrderData.env.SnetDeleteMap;
import XAI.XAIData.OrderData.env.SnetMap;
import XAI.XAIData.OrderData.env.StopBarDataOrder;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * CDB command for environment order executor
 * 
 */
public abstract class CDBCommandEnv extends CommandTemplate<IOrderResult> {


	/**
	 * Each payload field is filled only by the command that uses it. The others stay null unless a
	 * setter assigns them.
	 */
	protected String data;
	protected SnetMap snetData;
	/**
	 * There is no setter, so the flag is fixed at construction. It stays null on prototypes and
	 * when parameters is null.
	 */
	protected String continueFlag;
	protected LoginData loginData;
	/**
	 * filterData and stopbarData have no accessors in this class. Subclasses expose them.
	 */
	protected FilterData filterData;
	protected StopBarDataOrder stopbarData;
	protected SnetDeleteMap snetDeleteData;

	/**
	 * Constructor
	 * 
	 * @param orderTriliteral the order triliteral
	 */
	public CDBCommandEnv(String orderTriliteral) {
		// Prototype constructor with no parameters and no continue flag. getNewInstance builds the
		// working copies.
		super(null);
		this.orderTriliteral = orderTriliteral;
	}

	/**
	 * Constructor
	 * @param param
	 */
	protected CDBCommandEnv(IOrderParameters param, String orderTriliteral, String continueFlag) {
		super(param);
		// A null param leaves both continueFlag and the triliteral unassigned by this constructor.
		if (param == null) {
			return;
		}
		this.continueFlag = continueFlag;
		this.orderTriliteral = orderTriliteral;
	}
	/**
	 * Execute the order command
	 * 
	 * @return the result
	 */
	@Override
	public IOrderResult execute() {
		// Default execution and both computeResult variants return null. Commands that send orders
		// override execute and go through CDBOrderExecutor.
		return null;
	}

	/**
	 * Differed execution
	 * 
	 * @return the result
	 */
	@Override
	protected IOrderResult computeResult() {
		return null;
	}

	/**
	 * Immediate execution if we have server client
	 */
	@Override
	protected IOrderResult computeResult(boolean useServer) {
		return null;
	}

	/**
	 * Get specific instance of this final command
	 * 
	 * @param param
	 *            required param for the command
	 * @return the final specific command
	 */
	public abstract CDBCommandEnv getNewInstance(IOrderParameters param);


	/**
	 * @return the data
	 */
	public String getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(String data) {
		this.data = data;
	}


	public SnetMap getSnetData() {
		return snetData;
	}

	public void setSnetData(SnetMap snetData) {
		this.snetData = snetData;
	}


	public String getContinueFlag() {
		return continueFlag;
	}

	public LoginData getLoginData() {
		return loginData;
	}

	public void setLoginData(LoginData loginData) {
		this.loginData = loginData;
	}
	public String getOrderTriliteral() {
		return orderTriliteral;
	}
	/**
	 * Get SNET delete data
	 * @return the SNET delete data
	 */
	public SnetDeleteMap getSnetDeleteMap() {
		return this.snetDeleteData;
	}

	/**
	 * Set SNET delete data
	 *
	 * @param _snetDeleteMap the SNET delete data to set
	 */
	public void setSnetDeleteMap(SnetDeleteMap _snetDeleteMap) {
		this.snetDeleteData = _snetDeleteMap;
	}
}
