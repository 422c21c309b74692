/*
 * Maps order parameters to modify route data and executes the command through a CDB order
 * executor. The public constructor yields a prototype with only the triliteral; getNewInstance
 * derives full instances from it, and only those instances get their data built.
 */
package XAI.XAIComponents.OrderController.Adapter.command.ground;

import XAI.XAIComponents.OrderController.Adapter.builder.ground.GroundOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.CDBCommandToRP;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Modify route order
 */
public class ModifyRouteOrderCommand extends CDBCommandToRP
{

  /**
   * Basic constructor for code generation
   * 
   * @param orderTriliteral
   */
  public ModifyRouteOrderCommand(String orderTriliteral)
  {
    // No parameters are given, so this class sets no data on the prototype.
    super(orderTriliteral);
  }

  /**
   * Complete Constructor for command source instance
   * 
   * @param parameters
   * @param orderTriliteral
   */
  protected ModifyRouteOrderCommand(IOrderParameters parameters,
      String orderTriliteral)
  {
    super(parameters, orderTriliteral);
    
    this.data = GroundOrderBuilder.buildModifyRoute(parameters);
    
  }
  
  @Override
  public CDBCommandToRP getNewInstance(IOrderParameters parameters)
  {
    // Declared as the base type, but the object is always a ModifyRouteOrderCommand sharing this
    // triliteral.
    return new ModifyRouteOrderCommand(parameters,this.orderTriliteral);
  }

  @Override
  public IOrderResult execute()
  {
    // Every execute call wraps this command in a fresh executor and passes its result straight
    // back.
    CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
    return cdbOrderExecutor.executeCommand();
  }
}
