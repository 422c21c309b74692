/*
 * Runs an order in a trial mode when TRY is set: the order's parameters are stored on the
 * blackboard under ORDER_PROBE before the subclass's handleOrder runs. The earlier entry is
 * restored, or the entry removed, if the order throws or reports failure. Subclasses fill
 * ordersCode with the order names they accept and register through registerHandler, which hands
 * them to ManagerOrderHandler.
 */
package XAI.XAIComponents.OrderController.Access;

import XAI.XAIComponents.OrderController.Adapter.handler.ManagerOrderHandler;
import XAI.XAIInterfaces.order.ICommand;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.google.gson.Gson;

import java.util.HashMap;

public abstract class AbstractLeafHandler {

	/**
	 * Keys are the order names this handler accepts; handle dispatches only when the incoming name
	 * is a key, so subclasses must fill it.
	 */
	protected final HashMap<String, ICommand> ordersCode = new HashMap<String, ICommand>();;
	
	public IOrderResult handle(IOrderParameters orderParameters) 
	{
		IOrderResult orderResult = null;
		
		if ( ordersCode.containsKey(orderParameters.getOrderName()) )
		{
			// Holds the ORDER_PROBE entry that existed before this order, so a failed try can put
			// it back.
			IRawData preOrderProbe = null;
			if(isTry(orderParameters))
				preOrderProbe = saveProbeOrderParameters(orderParameters);
			
			// A RuntimeException rolls the probe back before being rethrown, so the blackboard
			// does not keep the parameters of an order that threw.
			try {
				orderResult = handleOrder(orderParameters) ;
			} catch (RuntimeException e) {
				if(isTry(orderParameters))
					removeProbeOrderParameters(orderParameters, preOrderProbe);
				throw e;
			}
			
			// A result that is not ok also rolls back; a successful try leaves the new probe in
			// place.
			if(orderResult.isOk()==false && isTry(orderParameters))
				removeProbeOrderParameters(orderParameters, preOrderProbe);
			
		}

		// Null when the order name is not in ordersCode.
		return orderResult ;
		
	}
	
	private static boolean isTry(IOrderParameters orderParameters)
	{
		// Checking the safe string first makes an absent TRY count as false before the boolean is
		// read.
		return !orderParameters.getSafeString("TRY").isEmpty() && orderParameters.getBoolean("TRY"); 
	}
	
	public void registerHandler(String _name, AbstractLeafHandler handler) 
	{
		ManagerOrderHandler.getInstance().addHandler(_name, handler);
	}
	
	
	public abstract void register();

	protected abstract IOrderResult handleOrder(IOrderParameters orderParameters);
	
	/**
	 * With no PROBE_ID and hook id "F12", the probe id becomes "F12_PROBE". The parameter map is
	 * serialized with Gson into a new record tagged with ID and ORDER_NAME, which overwrites the
	 * entry. The earlier entry is returned, or a fresh empty record when there was none.
	 */
	public IRawData saveProbeOrderParameters(IOrderParameters orderParameters)
	{
		
		String probe_id = "";
		
		if(Utils.checkObject(orderParameters.get("PROBE_ID"))) {
			probe_id = (String) orderParameters.get("PROBE_ID");
		} else if(!orderParameters.getHookDataId().contains("_PROBE")) { 
			probe_id = orderParameters.getHookDataId()+"_PROBE";
		}
		
		IRawData preOrderProbe = (IRawData) BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ORDER_PROBE.name(), probe_id).orElse(RawDataFactory.create());
		
		IRawData json = RawDataFactory.createFromJson(new Gson().toJson(orderParameters.getParameters()));
		
		json.put("ID" ,probe_id);
		json.put("ORDER_NAME" ,orderParameters.getOrderName());
		
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ORDER_PROBE.name(), probe_id, json);
		
		return preOrderProbe;
	}
	
	/**
	 * Derives the probe id exactly as saveProbeOrderParameters does, so the two must stay in step.
	 * A null or empty snapshot removes the entry; otherwise a copy parsed from the snapshot's JSON
	 * text is written back.
	 */
	public void removeProbeOrderParameters(IOrderParameters orderParameters, IRawData preOrderProbe)
	{
		String probe_id = "";
		
		if(Utils.checkObject(orderParameters.get("PROBE_ID"))) {
			probe_id = (String) orderParameters.get("PROBE_ID");
		} else if(!orderParameters.getHookDataId().contains("_PROBE")) { 
			probe_id = orderParameters.getHookDataId()+"_PROBE";
		}
		
		if (preOrderProbe == null || preOrderProbe.isEmpty()) BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.ORDER_PROBE.name(), probe_id);
		else BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ORDER_PROBE.name(), probe_id, RawDataFactory.createFromJson(preOrderProbe.toString()));
	}
}
