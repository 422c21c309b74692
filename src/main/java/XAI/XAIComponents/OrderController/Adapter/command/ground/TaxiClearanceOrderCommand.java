/*
 * Turns order parameters into taxi clearance data and executes the command through a CDB order
 * executor. A triliteral-only prototype creates full instances through getNewInstance, and only
 * those full instances get their data built.
 */
package XAI.XAIComponents.OrderController.Adapter.command.ground;

import XAI.XAIComponents.OrderController.Adapter.builder.ground.GroundOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.CDBCommandToRP;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Taxi clearance order
 */
public class TaxiClearanceOrderCommand extends CDBCommandToRP
{

  /**
   * Basic constructor for code generation
   * 
   * @param orderTriliteral
   */
  public TaxiClearanceOrderCommand(String orderTriliteral)
  {
    // Prototype form with no parameters, so no taxi clearance data is built here.
    super(orderTriliteral);
  }

  /**
   * Complete Constructor for command source instance
   * 
   * @param parameters
   * @param orderTriliteral
   */
  protected TaxiClearanceOrderCommand(IOrderParameters parameters,
      String orderTriliteral)
  {
    super(parameters, orderTriliteral);
    
    // Data is built only after the superclass constructor has run, as Java requires that call
    // first.
    this.data = GroundOrderBuilder.buildTaxiClearance(parameters);
    
  }
  
  @Override
  public CDBCommandToRP getNewInstance(IOrderParameters parameters)
  {
    return new TaxiClearanceOrderCommand(parameters,this.orderTriliteral);
  }

  @Override
  public IOrderResult execute()
  {
    // Each call makes a new executor around this command and returns what that executor gives
    // back.
    CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
    return cdbOrderExecutor.executeCommand();
  }
}
