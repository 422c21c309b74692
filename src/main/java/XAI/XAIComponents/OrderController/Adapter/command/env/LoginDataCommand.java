/*
 * Runs a login-data order through CDBOrderExecutor's message-auxiliary path. Unlike the login and
 * logout commands, the instance built by getNewInstance sets no order data field of its own. Its
 * construction is left entirely to the superclass constructor, which receives the parameters, the
 * triliteral and a fixed continue flag "0".
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class LoginDataCommand extends CDBCommandEnv{
	public LoginDataCommand(String orderTriliteral){			
		super(orderTriliteral);			
	}
	
	private LoginDataCommand(IOrderParameters p_orderParameters,String orderTriliteral,String continueFlag){		
		super(p_orderParameters,orderTriliteral,continueFlag);
		
	}	
	
	public LoginDataCommand getNewInstance(IOrderParameters p_orderParameters){
		return new LoginDataCommand(p_orderParameters,orderTriliteral,"0");
	}		

	public IOrderResult execute(){

		CDBOrderExecutor cdbOrderExecutor= new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeMessageAuxiliaryCommand();
	}
	
	
	
}
