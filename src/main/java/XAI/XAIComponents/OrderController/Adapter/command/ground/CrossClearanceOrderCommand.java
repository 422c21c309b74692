/*
 * Turns order parameters into cross clearance data and executes the resulting command through a
 * CDB order executor. A prototype made from the triliteral alone produces full instances through
 * getNewInstance, and only those instances have their data built.
 */
package XAI.XAIComponents.OrderController.Adapter.command.ground;

import XAI.XAIComponents.OrderController.Adapter.builder.ground.GroundOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.CDBCommandToRP;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Cross clearance order
 */
public class CrossClearanceOrderCommand extends CDBCommandToRP
{

  /**
   * Basic constructor for code generation
   * 
   * @param orderTriliteral
   */
  public CrossClearanceOrderCommand(String orderTriliteral)
  {
    // Only the triliteral is passed on, so this prototype carries no order data.
    super(orderTriliteral);
  }

  /**
   * Complete Constructor for command source instance
   * 
   * @param parameters
   * @param orderTriliteral
   */
  protected CrossClearanceOrderCommand(IOrderParameters parameters,
      String orderTriliteral)
  {
    super(parameters, orderTriliteral);
    
    // Java requires the superclass call first, so the data is built only after it returns.
    this.data = GroundOrderBuilder.buildCrossClearance(parameters);
    
  }
  
  @Override
  public CDBCommandToRP getNewInstance(IOrderParameters parameters)
  {
    return new CrossClearanceOrderCommand(parameters,this.orderTriliteral);
  }

  @Override
  public IOrderResult execute()
  {
    // No executor is kept between calls; a new one wraps this command every time execute runs.
    CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
    return cdbOrderExecutor.executeCommand();
  }
}
