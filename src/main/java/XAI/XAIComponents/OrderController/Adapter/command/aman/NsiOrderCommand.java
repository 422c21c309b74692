/*
 * NSI order command for Aman. Each instance made from parameters fills the inherited data field
 * from AmanOrderBuilder.buildNsiOrder, and execute passes the command to a new CDBOrderExecutor.
 * The triliteral-only constructor makes the prototype that getNewInstance copies by triliteral.
 */
package XAI.XAIComponents.OrderController.Adapter.command.aman;

import XAI.XAIComponents.OrderController.Adapter.builder.aman.AmanOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class NsiOrderCommand extends CDBCommandAman {

  public NsiOrderCommand(String orderTriliteral) {
    super(orderTriliteral);
  }

  protected NsiOrderCommand(IOrderParameters parameters, String orderTriliteral) {
    super(parameters, orderTriliteral);
    // Called even when parameters are null, in which case the builder receives null.
    data = AmanOrderBuilder.buildNsiOrder(parameters);
  }

  @Override
  public CDBCommandAman getNewInstance(IOrderParameters parameters) {
    return new NsiOrderCommand(parameters, orderTriliteral);
  }

  @Override
  public IOrderResult execute() {
    CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
    return cdbOrderExecutor.executeCommand();
  }
}
