/*
 * Produces refuse route data from order parameters and executes the command through a CDB order
 * executor. A prototype holding only the triliteral creates complete instances through
 * getNewInstance, and only those instances have their data built.
 */
package XAI.XAIComponents.OrderController.Adapter.command.ground;

import XAI.XAIComponents.OrderController.Adapter.builder.ground.GroundOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.CDBCommandToRP;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Refuse route order
 */
public class RefuseRouteOrderCommand extends CDBCommandToRP
{

  /**
   * Basic constructor for code generation
   * 
   * @param orderTriliteral
   */
  public RefuseRouteOrderCommand(String orderTriliteral)
  {
    // Prototype constructor: only the triliteral is stored, and this class builds no data here.
    super(orderTriliteral);
  }

  /**
   * Complete Constructor for command source instance
   * 
   * @param parameters
   * @param orderTriliteral
   */
  protected RefuseRouteOrderCommand(IOrderParameters parameters,
      String orderTriliteral)
  {
    super(parameters, orderTriliteral);
    
    this.data = GroundOrderBuilder.buildRefuseRoute(parameters);
    
  }
  
  @Override
  public CDBCommandToRP getNewInstance(IOrderParameters parameters)
  {
    // The result is a separate object; this prototype itself is left unchanged.
    return new RefuseRouteOrderCommand(parameters,this.orderTriliteral);
  }

  @Override
  public IOrderResult execute()
  {
    // The executor is created anew on each call with this command, and its result is returned
    // directly.
    CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
    return cdbOrderExecutor.executeCommand();
  }
}
