/*
 * Builds and runs a supervisor privilege order. SupervisorPrivilegeData is held in this class's
 * own field with a getter and setter. getNewInstance builds a working instance with continue flag
 * "0". execute sends that instance through CDBOrderExecutor's LAN message path, which is neither
 * the auxiliary-order path nor the external-LAN path used by the supervisor map command.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIData.OrderData.env.SupervisorPrivilegeData;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SupervisorPrivilegeCommand extends CDBCommandEnv{
	/**
	 * Null on the triliteral-only template until the setter or a private constructor fills it.
	 */
	SupervisorPrivilegeData supervisorPrivilegeData;		
	public SupervisorPrivilegeData getSupervisorPrivilegeData() {return supervisorPrivilegeData;}
	public void setSupervisorPrivilegeData(SupervisorPrivilegeData supervisorPrivilegeData) {this.supervisorPrivilegeData = supervisorPrivilegeData;}
	
	public SupervisorPrivilegeCommand(String orderTriliteral){			
		super(orderTriliteral);			
	}
	
	private SupervisorPrivilegeCommand(IOrderParameters p_orderParameters,String orderTriliteral,String continueFlag){		
		super(p_orderParameters,orderTriliteral,continueFlag);
		supervisorPrivilegeData=EnvOrderDataBuilder.buildSupervisorPrivilegeData(p_orderParameters);
	}		
	
	
	/**
	 * Differs from the three-argument constructor only in passing an empty continue flag to the
	 * superclass.
	 */
	private SupervisorPrivilegeCommand(IOrderParameters p_orderParameters,String orderTriliteral){		
		super(p_orderParameters,orderTriliteral,"");	
		supervisorPrivilegeData=EnvOrderDataBuilder.buildSupervisorPrivilegeData(p_orderParameters);	
	}
	
	public SupervisorPrivilegeCommand getNewInstance(IOrderParameters p_orderParameters){
		return new SupervisorPrivilegeCommand(p_orderParameters,orderTriliteral,"0");
	}				
	
	public IOrderResult execute(){
		CDBOrderExecutor cdbOrderExecutor= new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeLanMessageCommand();
	}		
}
