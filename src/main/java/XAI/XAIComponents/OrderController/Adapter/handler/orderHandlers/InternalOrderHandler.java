/*
 * Dispatches orders that all map to the single InternalCommand class. register maps each order
 * code to an InternalCommand constructed with that same code, then enrols this handler under its
 * simple class name. handleOrder must run after register: it looks up the entry for the order
 * name, asks it for an instance bound to the order's parameters, executes it and returns that
 * command's result, or null when no instance is produced.
 */
package XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers;

import XAI.XAIComponents.OrderController.Access.AbstractLeafHandler;
import XAI.XAIComponents.OrderController.Adapter.command.InternalCommand;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

/**
 * An handler for the internal orders
 */
public class InternalOrderHandler extends AbstractLeafHandler
{
  // The logger for this class
  private static final ILogger logger = LoggerFactory.CreateLogger(InternalOrderHandler.class);
  
  /**
   * Each key is stored with an InternalCommand given the same code string, so the constructor
   * argument matches the key that handleOrder uses for lookup.
   */
  public void register()
  {
    ordersCode.put("MTHP", new InternalCommand("MTHP"));
    ordersCode.put("HST", new InternalCommand("HST"));
    ordersCode.put("FTR", new InternalCommand("FTR"));
    ordersCode.put("RHST", new InternalCommand("RHST"));
    ordersCode.put("MTHT", new InternalCommand("MTHT"));
    ordersCode.put("TOD", new InternalCommand("TOD"));
    ordersCode.put("SAA", new InternalCommand("SAA"));
    ordersCode.put("STR", new InternalCommand("STR"));
    ordersCode.put("OPENGIFORKPANEL", new InternalCommand("OPENGIFORKPANEL"));
    ordersCode.put("RFAIL", new InternalCommand("RFAIL"));
    ordersCode.put("TFT", new InternalCommand("TFT"));
    ordersCode.put("ACKSCA", new InternalCommand("ACKSCA"));
    
    ordersCode.put("ASP", new InternalCommand("ASP"));
    ordersCode.put("ASP", new InternalCommand("ASP"));
    ordersCode.put("ARP", new InternalCommand("ARP"));
    ordersCode.put("HOOK", new InternalCommand("HOOK"));
    ordersCode.put("DSL", new InternalCommand("DSL"));
    ordersCode.put("GPW", new InternalCommand("GPW"));
    ordersCode.put("CLOSE_METAIS", new InternalCommand("CLOSE_METAIS"));
    
    // The PROTO_ codes go through the same InternalCommand class as the rest; only the code string
    // differs.
    ordersCode.put("PROTO_FORCE_UPDATE_DATATYPE", new InternalCommand("PROTO_FORCE_UPDATE_DATATYPE"));
    ordersCode.put("PROTO_DELETE_DATATYPE", new InternalCommand("PROTO_DELETE_DATATYPE"));
    ordersCode.put("PROTO_FORCE_DATATYPE", new InternalCommand("PROTO_FORCE_DATATYPE"));
    ordersCode.put("PROTO_FORCE_UPDATE_FLIGHT", new InternalCommand("PROTO_FORCE_UPDATE_FLIGHT"));
    ordersCode.put("PROTO_FORCE_UPDATE_TRACK", new InternalCommand("PROTO_FORCE_UPDATE_TRACK"));
    ordersCode.put("PROTO_FORCE_FLIGHT_TEMPLATE", new InternalCommand("PROTO_FORCE_FLIGHT_TEMPLATE"));
    ordersCode.put("PROTO_FORCE_FLIGHT_FIELD_COLOR", new InternalCommand("PROTO_FORCE_FLIGHT_FIELD_COLOR"));
    ordersCode.put("PROTO_FORCE_FLIGHT_ALLFIELDS_COLOR", new InternalCommand("PROTO_FORCE_FLIGHT_ALLFIELDS_COLOR"));
    ordersCode.put("PROTO_FORCE_FLIGHT_FIELD_VALUE", new InternalCommand("PROTO_FORCE_FLIGHT_FIELD_VALUE"));
    
    ordersCode.put("ACKTCAT", new InternalCommand("ACKTCAT"));
    // The handler is enrolled only after all codes are in the map, so its map is complete by the
    // time it is registered.
    registerHandler(getClass().getSimpleName(), this);
  }

  @Override
  protected IOrderResult handleOrder(IOrderParameters orderParameters)
  {
    String loggerCaller = "handleOrder()";
    logger.logDebug(loggerCaller, "Handling order " + orderParameters.getOrderName());
    IOrderResult orderResult = null;
    
    String orderName = orderParameters.getOrderName();
    // The cast relies on register having stored an InternalCommand for each key of this handler;
    // getNewInstance returns the per-order command built from the parameters.
    InternalCommand command = ((InternalCommand) ordersCode.get(orderName)).getNewInstance(orderParameters);
    // If getNewInstance yields null, nothing runs and null is returned to the caller.
    if (command != null)
    {
      logger.logDebug(loggerCaller, "Order can be managed by this handler");
      orderResult = command.execute();
    }
    
    return orderResult;
  }

}
