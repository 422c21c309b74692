/*
 * Dispatches MTCD orders to per-order command classes that share the CDBCommandMtcd base type.
 * register maps every order code to a prototype command and enrols the handler under its simple
 * class name. handleOrder depends on that map: it looks up the prototype by order name, builds an
 * instance for the order's parameters and executes it.
 */
package XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers;

import XAI.XAIComponents.OrderController.Access.AbstractLeafHandler;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.CDBCommandMtcd;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.DdeOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.EtrOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.EttOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.EwaOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.IcrOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.IcsOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.ImeOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.IspOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.IupOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.ScsOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.mtcd.TtaOrderCommand;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

/**
 * An handler for the mtcd orders
 */
public class MtcdOrderHandler extends AbstractLeafHandler
{

  // The logger for this class
  private static final ILogger logger = LoggerFactory.CreateLogger(MtcdOrderHandler.class);
  
  public void register()
  {
    ordersCode.put("EWA", new EwaOrderCommand("EWA"));
    ordersCode.put("ETR", new EtrOrderCommand("ETR"));
    ordersCode.put("ETT", new EttOrderCommand("ETT"));
    ordersCode.put("SCS", new ScsOrderCommand("SCS"));
    ordersCode.put("DDE", new DdeOrderCommand("DDE"));
    ordersCode.put("IME", new ImeOrderCommand("IME"));
    ordersCode.put("TTA", new TtaOrderCommand("TTA"));
    
    // Numbered variants such as ICR_1 and ICR_2 reuse the base order's command class, but each
    // instance is constructed with its own suffixed code, so the variants stay distinguishable by
    // that string.
    ordersCode.put("ICR", new IcrOrderCommand("ICR"));
    ordersCode.put("ICR_1", new IcrOrderCommand("ICR_1"));
    ordersCode.put("ICR_2", new IcrOrderCommand("ICR_2"));
    
    ordersCode.put("ICS", new IcsOrderCommand("ICS"));
    ordersCode.put("ICS_1", new IcsOrderCommand("ICS_1"));
    ordersCode.put("ICS_2", new IcsOrderCommand("ICS_2"));
    ordersCode.put("ICS_3", new IcsOrderCommand("ICS_3"));
    ordersCode.put("ICS_4", new IcsOrderCommand("ICS_4"));
    
    // IUP has the most variants: five numbered codes besides IUP itself, all going to
    // IupOrderCommand.
    ordersCode.put("IUP", new IupOrderCommand("IUP"));
    ordersCode.put("IUP_1", new IupOrderCommand("IUP_1"));
    ordersCode.put("IUP_2", new IupOrderCommand("IUP_2"));
    ordersCode.put("IUP_3", new IupOrderCommand("IUP_3"));
    ordersCode.put("IUP_4", new IupOrderCommand("IUP_4"));
    ordersCode.put("IUP_5", new IupOrderCommand("IUP_5"));
    
    ordersCode.put("ISP", new IspOrderCommand("ISP"));
    
    registerHandler(getClass().getSimpleName(), this);
  }

  @Override
  protected IOrderResult handleOrder(IOrderParameters orderParameters)
  {
    String loggerCaller = "handleOrder()";
    logger.logDebug(loggerCaller, "Handling order " + orderParameters.getOrderName());
    IOrderResult orderResult = null;
    
    String orderName = orderParameters.getOrderName();
    // Every value registered in this handler's map is a CDBCommandMtcd subclass, which is what
    // lets the cast and the getNewInstance call apply to all the codes above.
    CDBCommandMtcd command = ((CDBCommandMtcd) ordersCode.get(orderName)).getNewInstance(orderParameters);
    // A null instance from getNewInstance skips execution, and the method returns null.
    if (command != null)
    {
      logger.logDebug(loggerCaller, "Order can be managed by this handler");
      // The command's own execute produces the result; this handler adds nothing to it.
      orderResult = command.execute();
    }
    
    return orderResult;
  }
}
