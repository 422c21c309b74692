package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.command.CommandTemplate;
import XAI.XAIComponents.OrderController.Order_Type;
import XAI.XAIData.OrderData.cpdlc.VifResponseData;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;
import XAI.XAIUtilities.Utils;

import usi.ItemVehicle;

/**
 * CDB command template.
 * 
 */
public abstract class CDBCommandVehicleToRP extends CommandTemplate<IOrderResult> {

	/**
	 * The vehicle data.
	 */
	protected ItemVehicle data;

	/**
	 * The vehicle response data.
	 */
	protected VifResponseData vifResponseData;

	/**
	 * Constructor.
	 * 
	 * @param orderTriliteral
	 *            the orderTriliteral.
	 */
	public CDBCommandVehicleToRP(final String orderTriliteral) {
		// No parameters are passed up and both data and vifResponseData stay null, so an instance
		// made this way serves as a prototype for getNewInstance.
		super(null);
		this.orderTriliteral = orderTriliteral;
	}

	/**
	 * Constructor.
	 * 
	 * @param parameters
	 *            the IOrderParameters.
	 */
	protected CDBCommandVehicleToRP(final IOrderParameters parameters, final String orderTriliteral) {
		super(parameters);
		// Null parameters end base construction here, so neither the triliteral nor the order type
		// is set, but a subclass constructor still runs its own body afterwards.
		if (parameters == null) {
			return;
		}
		this.orderTriliteral = orderTriliteral;

		/* Test for RTDL. */
		final Boolean flagRtDl = parameters.getBoolean("RTDL");

		// The RTDL flag sets the order type only when Utils.checkObject accepts it: true gives DL,
		// false gives RT; otherwise order_type keeps its inherited value.
		if (Utils.checkObject(flagRtDl)) {
			if (flagRtDl) {
				this.order_type = Order_Type.DL;
			} else {
				this.order_type = Order_Type.RT;
			}
		}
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
	public abstract CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters);

	/**
	 * @return the data
	 */
	public ItemVehicle getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(ItemVehicle data) {
		this.data = data;
	}

	/**
	 * Vehicle commands always report dialogue id 0.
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

	/**
	 * @return the vifResponseData
	 */
	public VifResponseData getVifResponseData() {
		return vifResponseData;
	}

	/**
	 * @param vifResponseData the vifResponseData to set
	 */
	public void setVifResponseData(VifResponseData vifResponseData) {
		this.vifResponseData = vifResponseData;
	}

}
