/*
 * Builds and runs a failed-logon flight order in one of two modes, chosen by getMessageIdType()
 * being ORDER_EXEC or not. The private constructor records the parameters' object type and picks
 * the matching FlightOrderDataBuilder method for data. execute repeats the same test: ORDER_EXEC
 * runs a plain executeCommand, while any other type runs executeCommand with a response callback
 * and the object type. The callback forwards a response to OrderDataResponseHandler.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Access.OrderDataResponseHandler;
import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIComponents.OrderController.CDBOrderMessage;
import XAI.XAIComponents.OrderController.MessageIdType;
import XAI.XAIInterfaces.order.ICommandExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Flight Command for a failed logon
 */
public class LogonFailedFlightCommand extends CDBCommandFlight {

	/**
	 * Stays empty on the triliteral-only instance; it is set from parameters.getObjectType() only
	 * in the private constructor.
	 */
	private String objType = "";
	
	public LogonFailedFlightCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	private LogonFailedFlightCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		this.objType = parameters.getObjectType();
		
		// The message id type is read after the superclass constructor has run; the same test in
		// execute must agree with this one so that the payload and the execution path match.
		if(getMessageIdType() == MessageIdType.ORDER_EXEC) {		
			this.data = FlightOrderDataBuilder.buildFailedLogonFlightData(parameters);	
		}else {
			// Any type other than ORDER_EXEC, including null, takes this branch and uses the
			// DoppioGiro builder variant.
			this.data = FlightOrderDataBuilder.buildFailedLogonFlightDataDoppioGiro(parameters);	
		}
	}
	
	@Override
	public LogonFailedFlightCommand getNewInstance(IOrderParameters parameters) {
		return new LogonFailedFlightCommand(parameters, orderTriliteral);
	}
	
	
	  @Override 
	  public IOrderResult execute() { ICommandExecutor cdbOrderExecutor = new
	  CDBOrderExecutor(this); 
	  
	  if(getMessageIdType() == MessageIdType.ORDER_EXEC) { 
		  return cdbOrderExecutor.executeCommand();
	  }else { 
		  // The executor receives a method reference to MessageEvaluatorIfOk together with
		  // objType; the executor decides when the reference is invoked.
		  return cdbOrderExecutor.executeCommand(this::MessageEvaluatorIfOk, this.objType); 
		}
	} 
	
	/**
	 * Relays the executor's response message to OrderDataResponseHandler together with this
	 * command's triliteral and object type.
	 */
	private void MessageEvaluatorIfOk(CDBOrderMessage responseMessage) {
	    OrderDataResponseHandler.manageOrderDataResponse(responseMessage, this.orderTriliteral, this.objType);
	  }
	 
}
