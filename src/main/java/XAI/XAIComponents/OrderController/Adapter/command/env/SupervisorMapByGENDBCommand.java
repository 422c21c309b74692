/*
 * Builds and runs a supervisor map order. The built SupervisorMapData lives in this class's own
 * field with a getter and setter, not in an inherited one. getNewInstance creates the working
 * instance with continue flag "0". execute uses CDBOrderExecutor's external-LAN message path
 * instead of the auxiliary-order path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIData.OrderData.env.SupervisorMapData;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class SupervisorMapByGENDBCommand extends CDBCommandEnv{
	/**
	 * Null on the triliteral-only template. It is set by the private constructor from the
	 * parameters, or through the setter.
	 */
	SupervisorMapData supervisorMapData;		
	public SupervisorMapData getSupervisorMapData() {return supervisorMapData;}
	public void setSupervisorMapData(SupervisorMapData supervisorMapData) {this.supervisorMapData = supervisorMapData;}

	public SupervisorMapByGENDBCommand(String orderTriliteral){			
		super(orderTriliteral);			
	}
	private SupervisorMapByGENDBCommand(IOrderParameters p_orderParameters,String orderTriliteral,String continueFlag){		
		super(p_orderParameters,orderTriliteral,continueFlag);
		supervisorMapData=EnvOrderDataBuilder.buildSupervisorMapData(p_orderParameters);
	}		
	public SupervisorMapByGENDBCommand getNewInstance(IOrderParameters p_orderParameters){
		return new SupervisorMapByGENDBCommand(p_orderParameters,orderTriliteral,"0");
	}		
	public IOrderResult execute(){
		CDBOrderExecutor cdbOrderExecutor= new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeExtLanMessageCommand();
	}	
}
