/*
 * Builds and runs a multi-sector planner assignment order. The triliteral-only instance is a
 * template, and getNewInstance builds a working instance whose inherited data comes from
 * EnvOrderDataBuilder. execute passes that instance to a fresh CDBOrderExecutor's auxiliary-order
 * path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class MultiSectorPlannerAssignmentCommand extends CDBCommandEnv {
	public MultiSectorPlannerAssignmentCommand(String orderTriliteral){			
		super(orderTriliteral);			
	}
	private MultiSectorPlannerAssignmentCommand(IOrderParameters p_orderParameters,String orderTriliteral,String continueFlag){		
		super(p_orderParameters,orderTriliteral,continueFlag);
		data=EnvOrderDataBuilder.buildMultiSectorPlannerAssignmentData(p_orderParameters);	
	}	
	
	
	public MultiSectorPlannerAssignmentCommand getNewInstance(IOrderParameters p_orderParameters){
		// The continue flag comes from the parameters rather than being the fixed "0" used by the
		// login and map commands.
		return new MultiSectorPlannerAssignmentCommand(p_orderParameters,orderTriliteral,EnvOrderDataBuilder.getContinueFlag(p_orderParameters));
	}		
	public IOrderResult execute(){
		CDBOrderExecutor cdbOrderExecutor= new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeAuxOrderCommand();
	}		
}
