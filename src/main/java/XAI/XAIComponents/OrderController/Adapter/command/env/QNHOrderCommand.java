/*
 * Builds and runs a QNH order. Unlike the commands that use the inherited data field, this class
 * keeps the built QNHData in its own field, exposed by a getter and setter. getNewInstance creates
 * a working instance with continue flag "0". execute passes that instance to CDBOrderExecutor's
 * auxiliary-order path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIData.OrderData.env.QNHData;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

//QNH:pressure setting corresponding to the setting required to indicate height above mean sea level

public class QNHOrderCommand extends CDBCommandEnv{	
	/**
	 * Filled by either private constructor. It stays null on the triliteral-only template unless
	 * it is set through the setter.
	 */
	QNHData qnhData;		
	public QNHData getQNHData() {return qnhData;}
	public void setQNHData(QNHData qnhData) {this.qnhData = qnhData;}

	public QNHOrderCommand(String orderTriliteral){			
		super(orderTriliteral);			
	}
	
	private QNHOrderCommand(IOrderParameters p_orderParameters,String orderTriliteral,String continueFlag){		
		super(p_orderParameters,orderTriliteral,continueFlag);		
		qnhData=EnvOrderDataBuilder.buildQNHData(p_orderParameters);
		
	}	
	/**
	 * Same as the three-argument constructor, but hands the superclass an empty continue flag
	 * instead of "0".
	 */
	private QNHOrderCommand(IOrderParameters p_orderParameters,String orderTriliteral){		
		super(p_orderParameters,orderTriliteral,"");		
		qnhData=EnvOrderDataBuilder.buildQNHData(p_orderParameters);	
	}
	

	
	
	public QNHOrderCommand getNewInstance(IOrderParameters p_orderParameters){
		return new QNHOrderCommand(p_orderParameters,orderTriliteral,"0");
	}		
	
	
	
	public IOrderResult execute(){
		CDBOrderExecutor cdbOrderExecutor= new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeAuxOrderCommand();
	}	
	
	
	
	
	
}
