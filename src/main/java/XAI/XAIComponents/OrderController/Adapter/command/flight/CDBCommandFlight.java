/*
 * Base class for flight order commands. Its parameterized constructor first splits FR_FTYPE into
 * separate parameters. It then chooses a probe flag from TRY, RTDL and the FLG_POST_WILCO
 * configuration, sets the order type from RTDL, and starts probe handling when the flag is TRY.
 * Subclasses build data in their own constructors. The executor then reads that data back through
 * the getters shown here.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.command.CommandTemplate;
import XAI.XAIComponents.OrderController.MessageIdType;
import XAI.XAIComponents.OrderController.Order_Type;
import XAI.XAIComponents.OrderController.ProbeGroupCont;
import XAI.XAIComponents.OrderController.Probe_Flag;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;
import XAI.XAIUtilities.Utils;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;

import java.util.Optional;

import usi.CwpOrderCgmItem;
import usi.CwpOrderFlight;
import usi.RunwayFlightPlanAssignMsg;

public abstract class CDBCommandFlight extends CommandTemplate<IOrderResult>{
	
	/**
	 * Payload of the order, assigned by subclass constructors from a builder. dataCgm and rwyData
	 * change only through their setters here.
	 */
	protected CwpOrderFlight data;
	protected CwpOrderCgmItem dataCgm;
	protected RunwayFlightPlanAssignMsg rwyData;
	protected Probe_Flag probe_flag;
	private MessageIdType messageIdType;
	
	/**
	 * Prototype constructor with no parameters, so none of the flag logic runs. getNewInstance on
	 * this object makes the working instance with the same triliteral.
	 */
	public CDBCommandFlight(String orderTriliteral) {
		super(null);
		this.orderTriliteral = orderTriliteral;
	}
	
	protected CDBCommandFlight(IOrderParameters parameters, String orderTriliteral) {
		super(parameters);
		
		// With null parameters the constructor stops here. messageIdType and probe_flag stay null,
		// and orderTriliteral is not assigned.
		if (parameters == null)
			return;
		
		messageIdType = parameters.getMessageIdType();
		String fr_ftype = parameters.getString("FR_FTYPE", false);

		// FR_FTYPE packs flight rules and flight type as two leading characters
		if (fr_ftype != null && fr_ftype.length() > 1) {

			// The length check above guarantees both characters exist. For example "IS" adds
			// FR="I" and FTYPE="S"; anything after the second character is ignored.
			String fr = fr_ftype.substring(0, 1);
			String ftype = fr_ftype.substring(1, 2);

			parameters.addParameter("FR", fr, false);
			parameters.addParameter("FTYPE", ftype, false);
		}
		
		probe_flag = Probe_Flag.NO_TRY;
		
		Boolean flagTry = parameters.getBoolean("TRY");
		Boolean flagRtDl = parameters.getBoolean("RTDL");
		boolean flgPostWilco = false;
		
		// The fallback passed to getSafeBoolean is false, and a missing configuration record also
		// leaves the flag false.
		Optional<IRawData> bbKsourcePwd = BlackBoardUtility.getDataOpt("GI_FORK_CONFIGURATION", "CONFIGURATION");
		if (bbKsourcePwd.isPresent() )
			flgPostWilco = bbKsourcePwd.get().getSafeBoolean("FLG_POST_WILCO", false);
		
		// In post-WILCO mode TRY wins over RTDL. RTDL=true gives POST_WILCO, except that SQK, TOC
		// and TOF orders stay NO_TRY.
		if (flgPostWilco){
			if ( Utils.checkObject(flagTry) && flagTry){
				probe_flag = Probe_Flag.TRY;
			}else if ( Utils.checkObject(flagRtDl) && flagRtDl){
				
				if (parameters.getOrderName().equals("SQK") || parameters.getOrderName().equals("TOC")
					|| parameters.getOrderName().equals("TOF")) {
					
					probe_flag = Probe_Flag.NO_TRY;
					
				}else {
				
					probe_flag = Probe_Flag.POST_WILCO;
				
				}
				
			}
		}else {
			if ( Utils.checkObject(flagTry) && flagTry){
				probe_flag = Probe_Flag.TRY;
			}
		}
		
		// This runs whatever the probe flag is: RTDL true gives DL, false gives RT, and if
		// checkObject rejects the value the inherited order_type is left as is.
		if (Utils.checkObject(flagRtDl)){
			if(flagRtDl){
				order_type = Order_Type.DL;
			}else{
				order_type = Order_Type.RT;
			}
		}
		
		this.orderTriliteral = orderTriliteral;
		
		// Runs last, so the probe group already sees the added FR and FTYPE parameters.
		if (probe_flag == Probe_Flag.TRY)
			ProbeGroupCont.getInstance().manageProbe(parameters);
	}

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
	
	/**
	 * Each implementation calls its parameterized constructor with this object's triliteral.
	 */
	public abstract CDBCommandFlight getNewInstance(IOrderParameters parameters);
	
	
	public CwpOrderFlight getData() {
		return data;
	}

	public CwpOrderCgmItem getDataCgm() {
		return dataCgm;
	}
	
	public RunwayFlightPlanAssignMsg getDataRwy() {
		return rwyData;
	}
	public void setDataRwy(RunwayFlightPlanAssignMsg data) {
		this.rwyData = data;
	}

	public void setData(CwpOrderFlight data) {
		this.data = data;
	}
	
	public void setDataCgm(CwpOrderCgmItem dataCgm) {
		this.dataCgm = dataCgm;
	}

	public Probe_Flag getProbe_flag() {
		return probe_flag;
	}

	public String getOrderTriliteral() {
		return orderTriliteral;
	}
	
	@Override
	public short getResponseCode() {
		return responseCode;
	}

	@Override
	public void setResponseCode(short responseCode) {
		this.responseCode = responseCode;
	}

	public MessageIdType getMessageIdType() {
		return messageIdType;
	}
	
	/**
	 * order_type becomes SUA_VIOLATED when FLAG_SUA_VIOLATED is true. It also does when that flag
	 * is false but FLAG_SUA_MODIFIED is true.
	 */
	protected void manageFlagSuaCrossing(IOrderParameters parameters) {
		
		Boolean flagSuaCrossing = parameters.getBoolean("FLAG_SUA_VIOLATED");
		
		if(Utils.checkObject(flagSuaCrossing)) {
			
			if (!flagSuaCrossing) {
			
				Boolean FLAG_SUA_MODIFIED = parameters.getBoolean("FLAG_SUA_MODIFIED", false);
				if(FLAG_SUA_MODIFIED != null && FLAG_SUA_MODIFIED)
					flagSuaCrossing = true;
			}
			
			if (flagSuaCrossing)
				order_type = Order_Type.SUA_VIOLATED;
		}
		
		// Always written, even when the flag is missing. Boolean.TRUE.equals turns null into
		// "false", while VIOLATED=false with MODIFIED=true records "true".
		parameters.setErrorData("FLAG_SUA_VIOLATED", String.valueOf(Boolean.TRUE.equals(flagSuaCrossing)));
	}
	
}
