/*
 * Builds undo taxi clearance data from order parameters and executes the command through a CDB
 * order executor. The public constructor gives a prototype holding just the triliteral, and
 * getNewInstance creates the complete instances that carry the built data.
 */
package XAI.XAIComponents.OrderController.Adapter.command.ground;

import XAI.XAIComponents.OrderController.Adapter.builder.ground.GroundOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.CDBCommandToRP;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Undo taxi clearance order
 */
public class UndoTaxiClearanceOrderCommand extends CDBCommandToRP
{

  /**
   * Basic constructor for code generation
   * 
   * @param orderTriliteral
   */
  public UndoTaxiClearanceOrderCommand(String orderTriliteral)
  {
    // Nothing but the triliteral reaches this constructor, so this class assigns no data here.
    super(orderTriliteral);
  }

  /**
   * Complete Constructor for command source instance
   * 
   * @param parameters
   * @param orderTriliteral
   */
  protected UndoTaxiClearanceOrderCommand(IOrderParameters parameters,
      String orderTriliteral)
  {
    super(parameters, orderTriliteral);
    
    this.data = GroundOrderBuilder.buildUndoTaxiClearance(parameters);
    
  }
  
  @Override
  public CDBCommandToRP getNewInstance(IOrderParameters parameters)
  {
    // The parameters passed in go to the new instance; the triliteral is copied from this
    // prototype.
    return new UndoTaxiClearanceOrderCommand(parameters,this.orderTriliteral);
  }

  @Override
  public IOrderResult execute()
  {
    // No executor is reused: each execute call wraps this command in a new one and returns its
    // result.
    CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
    return cdbOrderExecutor.executeCommand();
  }
}
