/*
 * Builds and runs a map-deletion order. getNewInstance turns the triliteral-only template into an
 * instance with continue flag "0". That instance fills the inherited snetDeleteData from the
 * parameters, rather than snetData as the map command does. execute hands the instance to a new
 * CDBOrderExecutor and returns its auxiliary-order result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class MapDeleteCommand extends CDBCommandEnv{
	
	public MapDeleteCommand(String orderTriliteral){			
		super(orderTriliteral);			
	}	
	
	private MapDeleteCommand(IOrderParameters p_orderParameters,String orderTriliteral,String continueFlag){		
		super(p_orderParameters,orderTriliteral,continueFlag);
		snetDeleteData=	EnvOrderDataBuilder.buildMapDeleteData(p_orderParameters);
	}	
	
	
	public MapDeleteCommand getNewInstance(IOrderParameters p_orderParameters){
		return new MapDeleteCommand(p_orderParameters,orderTriliteral,"0");
	}		
	
	
	
	
	public IOrderResult execute(){
		CDBOrderExecutor cdbOrderExecutor= new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeAuxOrderCommand();
	}
}
