/*
 * Builds and runs the removal counterpart of the multi-sector planner assignment order, with the
 * same shape. A triliteral-only template serves getNewInstance, which creates a working instance
 * whose inherited data is built from the parameters. execute delegates to CDBOrderExecutor's
 * auxiliary-order path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class MultiSectorPlannerRemoveCommand extends CDBCommandEnv {
	public MultiSectorPlannerRemoveCommand(String orderTriliteral){			
		super(orderTriliteral);			
	}
	private MultiSectorPlannerRemoveCommand(IOrderParameters p_orderParameters,String orderTriliteral,String continueFlag){		
		super(p_orderParameters,orderTriliteral,continueFlag);
		data=EnvOrderDataBuilder.buildMultiSectorPlannerRemoveData(p_orderParameters);	
	}	
	
	
	public MultiSectorPlannerRemoveCommand getNewInstance(IOrderParameters p_orderParameters){
		// Both the carried triliteral and the parameter-derived continue flag reach the superclass
		// constructor before data is built.
		return new MultiSectorPlannerRemoveCommand(p_orderParameters,orderTriliteral,EnvOrderDataBuilder.getContinueFlag(p_orderParameters));
	}		
	public IOrderResult execute(){
		CDBOrderExecutor cdbOrderExecutor= new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeAuxOrderCommand();
	}		
}
