/*
 * Runs a logout order through CDBOrderExecutor's message-auxiliary path, the same path the login
 * commands use. A triliteral-only template yields, through getNewInstance, an instance whose
 * continue flag is "0".
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class LogoutCommand extends CDBCommandEnv {
	public LogoutCommand(String orderTriliteral){			
		super(orderTriliteral);			
	}	
	private LogoutCommand(IOrderParameters p_orderParameters,String orderTriliteral,String continueFlag){		
		super(p_orderParameters,orderTriliteral,continueFlag);
		// The logout data is built without looking at the parameters, so every logout instance
		// gets its loginData from the same parameterless builder call.
		loginData=EnvOrderDataBuilder.buildLogoutData();	
	}
	
	
	public LogoutCommand getNewInstance(IOrderParameters p_orderParameters){
		return new LogoutCommand(p_orderParameters,orderTriliteral,"0");
	}		
	public IOrderResult execute(){
		CDBOrderExecutor cdbOrderExecutor= new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeMessageAuxiliaryCommand();
	}		
}
