/*
 * Builds the flight-order records for planning-type orders: requested flight level input, level
 * assignment, planning cancellation, registration number, formality check and Mode S equipage.
 * Each static method creates a fresh CwpOrderFlight and sets its call sign from getCS. It then
 * fills only the fields that order type needs, either directly from the inherited getters or by
 * passing a list of field keys to parseAndTrasformFieldsForFlight. The methods share no state and
 * can be called in any order.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import usi.CwpOrderFlight;

public class PlanningDataBuilder extends AbstractBuillder{

	public static CwpOrderFlight buildInputRFL(IOrderParameters orderParameter) {
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
		cwpOrderFlight.setCs(getCS(orderParameter));
		// Each optional field is set only when Utils.checkObject accepts its value, so rejected
		// values leave that field unset. PLV is formatted to at least three characters and the
		// padding spaces become zeros, e.g. "45" becomes " 45" and then "045". Longer values are
		// not truncated.
		if(Utils.checkObject(getPlv(orderParameter)))
			cwpOrderFlight.setPlv(String.format("%3s", getPlv(orderParameter)).replace(' ', '0'));
		// ALV is narrowed with shortValue before it is turned into text.
		if(Utils.checkObject(getAlv(orderParameter)))
			cwpOrderFlight.setAlv(Short.toString(getAlv(orderParameter).shortValue()));
		if(Utils.checkObject(getFr(orderParameter)))
			cwpOrderFlight.setFr(getFr(orderParameter));
		// The route string is padded on the right to a width of 80 by Utils.padStringRight.
		if(Utils.checkObject(getROBFromRoute(orderParameter)))
			cwpOrderFlight.setRob( Utils.padStringRight( getROBFromRoute(orderParameter), 80) );
		
		return cwpOrderFlight;
	}
	
	public static CwpOrderFlight buildLevelAssignment(IOrderParameters orderParameters) {
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
		cwpOrderFlight.setCs(getCS(orderParameters));
		parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, new String[]{"FR", "CFL", "PLV", "FULLROUTE"});
		return cwpOrderFlight;
	}
	
	/**
	 * A cancellation carries only the call sign.
	 */
	public static CwpOrderFlight buildPlanningCancellationData(IOrderParameters orderParameters) {		
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
		cwpOrderFlight.setCs(getCS(orderParameters));
		return cwpOrderFlight;
	}

	public static CwpOrderFlight buildRegistrationNumberData(IOrderParameters orderParameters) {
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
		cwpOrderFlight.setCs(getCS(orderParameters));
		parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, new String[]{"REG"});
		return cwpOrderFlight;
	}
	
	public static CwpOrderFlight buildFormalityCheckData(IOrderParameters orderParameters) {
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
		cwpOrderFlight.setCs(getCS(orderParameters));
		parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, new String[]{"FCK"});
		return cwpOrderFlight;
	}
	
	public static CwpOrderFlight buildModesEquippedAssignment(IOrderParameters orderParameters) {
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
		cwpOrderFlight.setCs(getCS(orderParameters));
		// Mode S is set without the checkObject guard that buildInputRFL uses for its optional
		// fields.
		cwpOrderFlight.setMds(getModeS(orderParameters));
		return cwpOrderFlight;
	}

}
