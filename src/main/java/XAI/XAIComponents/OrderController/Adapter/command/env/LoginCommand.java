/*
 * Builds and runs a login order. The triliteral-only instance is a template, and getNewInstance
 * makes a per-order copy whose inherited loginData is built from the parameters. execute passes
 * that copy to CDBOrderExecutor's message-auxiliary path, not the auxiliary-order path that the
 * data-carrying commands use.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class LoginCommand extends CDBCommandEnv {
  
	public LoginCommand(String orderTriliteral){			
		super(orderTriliteral);			
	}
	
	
	private LoginCommand(IOrderParameters p_orderParameters,String orderTriliteral,String continueFlag){		
		super(p_orderParameters,orderTriliteral,continueFlag);
		loginData=EnvOrderDataBuilder.buildLoginData(p_orderParameters);
		
	}	
	
	public LoginCommand getNewInstance(IOrderParameters p_orderParameters){
		// The continue flag is always "0" here, whatever the parameters hold.
		return new LoginCommand(p_orderParameters,orderTriliteral,"0");
	}		
	public IOrderResult execute(){

		CDBOrderExecutor cdbOrderExecutor= new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeMessageAuxiliaryCommand();
	}
	
	
	

}
