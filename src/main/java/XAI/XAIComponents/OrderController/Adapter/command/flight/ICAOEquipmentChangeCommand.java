/*
 * Submits an ICAO equipment change, with the message id type choosing both the payload and the
 * execution path. ORDER_EXEC uses buildICAOEquipmentChangeData and a plain executeCommand, while
 * any other type uses buildICAOEquipmentChangeDataDoppioGiro and an executeCommand overload given
 * MessageEvaluatorIfOk and objType. That callback forwards the reply, together with the triliteral
 * and objType, to OrderDataResponseHandler.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Access.OrderDataResponseHandler;
import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIComponents.OrderController.CDBOrderMessage;
import XAI.XAIComponents.OrderController.MessageIdType;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ICAOEquipmentChangeCommand extends CDBCommandFlight {
	/**
	 * Starts empty and is filled only by the parameterised constructor, so a template instance
	 * would pass "" on to the executor and the handler.
	 */
	private String objType = "";
	public ICAOEquipmentChangeCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	private ICAOEquipmentChangeCommand(IOrderParameters orderParameters, String orderTriliteral) {
		super(orderParameters, orderTriliteral);
		objType = orderParameters.getObjectType();
		if(this.getMessageIdType() == MessageIdType.ORDER_EXEC) {
			data = FlightOrderDataBuilder.buildICAOEquipmentChangeData(orderParameters);
		}else {
			data = FlightOrderDataBuilder.buildICAOEquipmentChangeDataDoppioGiro(orderParameters);
		}
		
	}
	@Override
	public ICAOEquipmentChangeCommand getNewInstance(IOrderParameters parameters) {
		return new ICAOEquipmentChangeCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		var cdbOrderExecutor = new CDBOrderExecutor(this);
		if(this.getMessageIdType() == MessageIdType.ORDER_EXEC) {	//Nel caso di esecuzione reale non serve fare nessuna gestione
			return cdbOrderExecutor.executeCommand();
		}		
		// The method reference is bound to this instance, so the reply is handled with this
		// command's triliteral and objType.
		return cdbOrderExecutor.executeCommand(this::MessageEvaluatorIfOk, objType);		
	}
	
	private void MessageEvaluatorIfOk(CDBOrderMessage responseMessage) {
		/*Gestisce il messaggio di risposta solamente nel caso la scrittura sia andata un buon fine*/
		OrderDataResponseHandler.manageOrderDataResponse(responseMessage, orderTriliteral, objType);	
	}

}
