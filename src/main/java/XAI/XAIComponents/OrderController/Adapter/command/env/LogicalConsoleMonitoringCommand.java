/*
 * Builds and runs a logical-console-monitoring order. An instance holding only the triliteral
 * serves as a template. Through getNewInstance it creates an instance whose inherited data field
 * comes from EnvOrderDataBuilder. execute wraps that instance in a new CDBOrderExecutor and
 * returns the result of its auxiliary-order execution.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class LogicalConsoleMonitoringCommand extends CDBCommandEnv {

	public LogicalConsoleMonitoringCommand(String orderTriliteral){			
		super(orderTriliteral);			
	}	
	
	
	private LogicalConsoleMonitoringCommand(IOrderParameters p_orderParameters,String orderTriliteral,String continueFlag){		
		super(p_orderParameters,orderTriliteral,continueFlag);		
		data=EnvOrderDataBuilder.buildLogicalConsoleMonitoringData(p_orderParameters);	
	}	
	
	public LogicalConsoleMonitoringCommand getNewInstance(IOrderParameters p_orderParameters){
		// Reuses this template's triliteral and takes the continue flag from the parameters
		// themselves.
		return new LogicalConsoleMonitoringCommand(p_orderParameters,orderTriliteral,EnvOrderDataBuilder.getContinueFlag(p_orderParameters));
	}	
	
	public IOrderResult execute(){
		CDBOrderExecutor cdbOrderExecutor= new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeAuxOrderCommand();
	}
}
