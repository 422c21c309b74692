/*
 * Static factories each return a newly constructed ControlledTimeArrivalOrder, CwpOrderAmgItem or
 * ResetAdscStatusReport with no field set, and take no parameters.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.I4D;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;

import usi.ControlledTimeArrivalOrder;
import usi.CwpOrderAmgItem;
import usi.ResetAdscStatusReport;

public class I4DOrderBuilder extends AbstractBuillder {

	public static ControlledTimeArrivalOrder buildCocCtaOrder() {
		ControlledTimeArrivalOrder usiData = new ControlledTimeArrivalOrder();

		return usiData;
	}

	public static CwpOrderAmgItem buildNi2CtaOrder() {
		CwpOrderAmgItem usiData = new CwpOrderAmgItem();

		return usiData;
	}

	public static ResetAdscStatusReport buildRasCtaOrder() {
		ResetAdscStatusReport usiData = new ResetAdscStatusReport();

		return usiData;
	}

	/**
	 * Always returns null, so any caller must handle a null array rather than an empty one.
	 */
	public static byte[] getCxTime() {
		byte[] cxTimeArray = null;
		return cxTimeArray;
	}

}
