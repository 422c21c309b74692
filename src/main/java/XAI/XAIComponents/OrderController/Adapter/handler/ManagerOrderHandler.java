/*
 * Holds one process-wide table of named order handlers and dispatches an order by offering it to
 * each registered handler in turn. The first non-null result is returned.
 */
package XAI.XAIComponents.OrderController.Adapter.handler;

import XAI.XAIComponents.OrderController.Access.AbstractLeafHandler;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import java.util.HashMap;

public class ManagerOrderHandler {

	final HashMap<String, AbstractLeafHandler> orderHandlerMap = new HashMap<String, AbstractLeafHandler>();
	/**
	 * The instance is created on the first getInstance call, and every later call returns that
	 * same object.
	 */
	static ManagerOrderHandler instance=null;

	public static ManagerOrderHandler getInstance()
	{
		if (instance==null) instance=new ManagerOrderHandler();
		return instance;
	}

	public void addHandler (String handlerName, AbstractLeafHandler handler){
		orderHandlerMap.put(handlerName, handler);
	}

	// Despite its name, removes the handler registered under the given name
	public void addHandler (String handlerName){
		orderHandlerMap.remove (handlerName);
	}

	public AbstractLeafHandler getHandler (String handlerName){
		return orderHandlerMap.get (handlerName);
	}

	public IOrderResult HandleOrder(IOrderParameters _orderParameters){

		IOrderResult result=null;
		// HashMap iteration order is unspecified, so if several handlers could answer, the winner
		// does not follow registration order. An empty table, or a null from every handler, makes
		// the method return null.
		for (AbstractLeafHandler handler:orderHandlerMap.values())
		{
		   result=handler.handle( _orderParameters);

			if (result!=null)
				break;
			
		}
		
		return result;
	}
}
