/*
 * Builds the flight-order records for SSR code orders: assignment, release and the mode/code CCAMS
 * response. Assignment first checks that at least one of six mode or code parameters is non-empty,
 * then sets the call sign and passes a fixed key list to parseAndTrasformFieldsForFlight. The
 * CCAMS response is built through CwpOrderFlightHelper instead of direct construction.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIComponents.OrderController.CwpOrderFlightHelper;
import XAI.XAIData.OrderData.exception.GenericOrderException;
import XAI.XAIInterfaces.order.IOrderParameters;

import usi.CwpOrderFlight;

public class SSRCodeDataBuilder extends AbstractBuillder{

	public static CwpOrderFlight buildSSRCodeAssignmentData(IOrderParameters orderParameters) {
		
		String PMODE_SSR = orderParameters.getSafeString("PMODE_SSR");
		String PCODE = orderParameters.getSafeString("PCODE");
		String SMODE = orderParameters.getSafeString("SMODE");
		String SCODE = orderParameters.getSafeString("SCODE");
		String NMODE = orderParameters.getSafeString("NMODE");
		String NCODE = orderParameters.getSafeString("NCODE");
		
		// The check passes if any single value is non-empty. It does not require a matching mode
		// and code, so only PCODE set is enough. If all six are empty, the method throws before
		// any record is built.
		if(PMODE_SSR.isEmpty() && PCODE.isEmpty() && SMODE.isEmpty() && SCODE.isEmpty() && NCODE.isEmpty() && NMODE.isEmpty())
			throw new GenericOrderException("Required at least one pair of values: PMODE-PCODE, AMODE-ACODE, NMODE-NCODE");
		
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
		cwpOrderFlight.setCs(getCS(orderParameters));
		// The six strings read above serve only the check. The fields themselves come from this
		// key list.
		parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, new String[]{"FCF",  "FULLROUTE", "PSSR_CODE", 
							"SSR_CODE", "NSSR_CODE", "NCODE"});

		return cwpOrderFlight;
	}
		
	public static CwpOrderFlight buildSSRCodeReleaseData(IOrderParameters orderParameters) {
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
		cwpOrderFlight.setCs(getCS(orderParameters));
		return cwpOrderFlight;
	}
	
	/**
	 * The helper is built from the same parameters and calls setCs before its record is returned,
	 * so the returned flight carries the call sign.
	 */
	public static CwpOrderFlight buildModeCodeCCAMSResponseData(IOrderParameters orderParameters) {	
		CwpOrderFlightHelper cwpOrderFlightHelper = new CwpOrderFlightHelper(orderParameters);
    	cwpOrderFlightHelper.setCs();
		return cwpOrderFlightHelper.getCwpOrderFlight();
	}
}
