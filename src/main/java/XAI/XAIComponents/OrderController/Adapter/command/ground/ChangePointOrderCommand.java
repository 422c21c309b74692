/*
 * Builds change point order data from order parameters and runs the command through a CDB order
 * executor. The public constructor makes a prototype holding only the triliteral, and
 * getNewInstance creates the complete instances that carry built data.
 */
package XAI.XAIComponents.OrderController.Adapter.command.ground;

import XAI.XAIComponents.OrderController.Adapter.builder.ground.GroundOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.CDBCommandToRP;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * ChangePoint order
 */
public class ChangePointOrderCommand extends CDBCommandToRP
{

  /**
   * Basic constructor for code generation
   * 
   * @param orderTriliteral
   */
  public ChangePointOrderCommand(String orderTriliteral)
  {
    // Prototype form: there are no parameters, so this class does not assign data here.
    super(orderTriliteral);
  }

  /**
   * Complete Constructor for command source instance
   * 
   * @param parameters
   * @param orderTriliteral
   */
  protected ChangePointOrderCommand(IOrderParameters parameters,
      String orderTriliteral)
  {
    super(parameters, orderTriliteral);
    
    this.data = GroundOrderBuilder.buildChangePoint(parameters);
    
  }
  
  @Override
  public CDBCommandToRP getNewInstance(IOrderParameters parameters)
  {
    // The copy keeps this prototype's triliteral and gets fresh data from the given parameters.
    return new ChangePointOrderCommand(parameters,this.orderTriliteral);
  }

  @Override
  public IOrderResult execute()
  {
    // Each call wraps this command in a new executor and returns that executor's result unchanged.
    CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
    return cdbOrderExecutor.executeCommand();
  }
}
