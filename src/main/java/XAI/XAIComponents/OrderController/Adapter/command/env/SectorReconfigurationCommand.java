/*
 * Builds and runs a sector reconfiguration order. Through getNewInstance, the triliteral-only
 * template creates an instance whose continue flag is read from the parameters and whose inherited
 * data is built by EnvOrderDataBuilder. execute sends that instance down a fresh
 * CDBOrderExecutor's auxiliary-order path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SectorReconfigurationCommand extends CDBCommandEnv {
	
	public SectorReconfigurationCommand(String orderTriliteral){			
		super(orderTriliteral);			
	}
	private SectorReconfigurationCommand(IOrderParameters p_orderParameters,String orderTriliteral,String continueFlag){		
		super(p_orderParameters,orderTriliteral,continueFlag);
		data=EnvOrderDataBuilder.buildSectorReconfigurationData(p_orderParameters);	
	}	
	
	public SectorReconfigurationCommand getNewInstance(IOrderParameters p_orderParameters){
		return new SectorReconfigurationCommand(p_orderParameters,orderTriliteral,EnvOrderDataBuilder.getContinueFlag(p_orderParameters));
	}		
	/**
	 * A new executor bound to this instance is created on every call.
	 */
	public IOrderResult execute(){
		CDBOrderExecutor cdbOrderExecutor= new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeAuxOrderCommand();
	}		
}
