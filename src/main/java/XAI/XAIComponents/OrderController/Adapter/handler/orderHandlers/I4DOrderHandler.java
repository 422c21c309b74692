/*
 * Routes I4D orders to command objects. register fills the inherited ordersCode map with one
 * prototype command per order code, with the three COC variants sharing one command class, and
 * then enrols this handler under its simple class name. handleOrder depends on register having
 * run: it looks up the prototype by order name and runs a fresh instance built from the order's
 * parameters.
 */
package XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers;

import XAI.XAIComponents.OrderController.Access.AbstractLeafHandler;
import XAI.XAIComponents.OrderController.Adapter.command.I4D.CDBCommandI4D;
import XAI.XAIComponents.OrderController.Adapter.command.I4D.CocCtaOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.I4D.Ni2CtaOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.I4D.RasCtaOrderCommand;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

/**
 * An handler for the I4D orders
 */
public class I4DOrderHandler extends AbstractLeafHandler
{

  // The logger for this class
  private static final ILogger logger = LoggerFactory.CreateLogger(I4DOrderHandler.class);
  
  public void register()
  {
    ordersCode.put("COC", new CocCtaOrderCommand("COC"));
    ordersCode.put("COCS", new CocCtaOrderCommand("COCS"));
    ordersCode.put("COCC", new CocCtaOrderCommand("COCC"));
    ordersCode.put("RAS", new RasCtaOrderCommand("RAS"));
    ordersCode.put("NI2", new Ni2CtaOrderCommand("NI2"));
    registerHandler(getClass().getSimpleName(), this);
  }

  @Override
  protected IOrderResult handleOrder(IOrderParameters orderParameters)
  {
    String loggerCaller = "handleOrder()";
    logger.logDebug(loggerCaller, "Handling order " + orderParameters.getOrderName());
    IOrderResult orderResult = null;
    
    String orderName = orderParameters.getOrderName();
    // The prototype stored by register is asked for a command built from this order's parameters.
    CDBCommandI4D command = ((CDBCommandI4D) ordersCode.get(orderName)).getNewInstance(orderParameters);
    // A null command leaves orderResult null, and that null is what the caller receives.
    if (command != null)
    {
      logger.logDebug(loggerCaller, "Order can be managed by this handler");
      orderResult = command.execute();
    }
    return orderResult;
  }

}
