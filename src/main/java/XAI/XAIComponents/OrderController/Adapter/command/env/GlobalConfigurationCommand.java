/*
 * Turns order parameters into a global-configuration command run through CDBOrderExecutor. The
 * public constructor keeps only the triliteral, so that instance serves as a template.
 * getNewInstance builds the working copy, whose inherited data field is filled during
 * construction. execute sends that copy down the executor's auxiliary-order path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class GlobalConfigurationCommand extends CDBCommandEnv { 
	   
	public GlobalConfigurationCommand(String orderTriliteral){			
		super(orderTriliteral);			
	}		
	
	private GlobalConfigurationCommand(IOrderParameters p_orderParameters,String orderTriliteral,String continueFlag){		
		super(p_orderParameters,orderTriliteral,continueFlag);
		data= EnvOrderDataBuilder.buildGlobalConfigurationData(p_orderParameters);		
		
	}	
	public GlobalConfigurationCommand getNewInstance(IOrderParameters p_orderParameters){
		// The continue flag is read from the parameters, unlike the commands that always pass a
		// fixed "0".
		return new GlobalConfigurationCommand(p_orderParameters,orderTriliteral,EnvOrderDataBuilder.getContinueFlag(p_orderParameters));
	}		
	public IOrderResult execute(){
		CDBOrderExecutor cdbOrderExecutor= new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeAuxOrderCommand();
	}	
}
