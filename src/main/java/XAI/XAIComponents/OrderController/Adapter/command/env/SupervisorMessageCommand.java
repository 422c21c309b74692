/*
 * Builds and runs a supervisor message order. Through getNewInstance, a triliteral-only template
 * produces an instance whose continue flag comes from the parameters and whose inherited data is
 * built by EnvOrderDataBuilder. execute runs that instance through a new CDBOrderExecutor's
 * auxiliary-order path and returns the result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SupervisorMessageCommand extends CDBCommandEnv {
	public SupervisorMessageCommand(String orderTriliteral){			
		super(orderTriliteral);			
	}
	private SupervisorMessageCommand(IOrderParameters p_orderParameters,String orderTriliteral,String continueFlag){		
		super(p_orderParameters,orderTriliteral,continueFlag);
		data=EnvOrderDataBuilder.buildSupervisorMessage(p_orderParameters);		
	}	
	public SupervisorMessageCommand getNewInstance(IOrderParameters p_orderParameters){
		return new SupervisorMessageCommand(p_orderParameters,orderTriliteral,EnvOrderDataBuilder.getContinueFlag(p_orderParameters));
	}	
	public IOrderResult execute(){
		CDBOrderExecutor cdbOrderExecutor= new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeAuxOrderCommand();
	}		
}
