/*
 * Converts order parameters into free route data and executes the command through a CDB order
 * executor. A prototype built from the triliteral alone creates complete instances through
 * getNewInstance, and only those instances get their data built.
 */
package XAI.XAIComponents.OrderController.Adapter.command.ground;

import XAI.XAIComponents.OrderController.Adapter.builder.ground.GroundOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.CDBCommandToRP;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Free route order
 */
public class FreeRouteOrderCommand extends CDBCommandToRP
{

  /**
   * Basic constructor for code generation
   * 
   * @param orderTriliteral
   */
  public FreeRouteOrderCommand(String orderTriliteral)
  {
    // This prototype form keeps the triliteral but builds no data.
    super(orderTriliteral);
  }

  /**
   * Complete Constructor for command source instance
   * 
   * @param parameters
   * @param orderTriliteral
   */
  protected FreeRouteOrderCommand(IOrderParameters parameters,
      String orderTriliteral)
  {
    super(parameters, orderTriliteral);
    
    this.data = GroundOrderBuilder.buildFreeRoute(parameters);
    
  }
  
  @Override
  public CDBCommandToRP getNewInstance(IOrderParameters parameters)
  {
    // The new instance takes the parameters passed in here and the triliteral of this prototype.
    return new FreeRouteOrderCommand(parameters,this.orderTriliteral);
  }

  @Override
  public IOrderResult execute()
  {
    // A new executor is created per call around this command, and its result is returned as is.
    CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
    return cdbOrderExecutor.executeCommand();
  }
}
