/*
 * COC order command. Each instance made from parameters carries a ControlledTimeArrivalOrder built
 * by I4DOrderBuilder, which takes no input from the parameters. Its execute hands the whole
 * command to a new CDBOrderExecutor. The triliteral-only constructor leaves data null, and
 * getNewInstance passes the prototype's triliteral on to each new instance.
 */
package XAI.XAIComponents.OrderController.Adapter.command.I4D;

import XAI.XAIComponents.OrderController.Adapter.builder.I4D.I4DOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.ControlledTimeArrivalOrder;

/**
 * Implementation to COC order
 *
 * @see CDBCommandI4D
 */
public class CocCtaOrderCommand extends CDBCommandI4D {

  protected ControlledTimeArrivalOrder data;

  public CocCtaOrderCommand(String orderTriliteral) {
    super(orderTriliteral);
  }

  protected CocCtaOrderCommand(IOrderParameters parameters, String orderTriliteral) {
    super(parameters, orderTriliteral);
    // Runs even when parameters are null, after the parent has returned early with the triliteral
    // unset.
    data = I4DOrderBuilder.buildCocCtaOrder();
  }

  @Override
  public CDBCommandI4D getNewInstance(IOrderParameters parameters) {
    return new CocCtaOrderCommand(parameters, orderTriliteral);
  }

  @Override
  public IOrderResult execute() {
    // Each call creates its own executor and passes it this command and its current data.
    CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
    return cdbOrderExecutor.executeCommand();
  }

  public ControlledTimeArrivalOrder getData() {
    return data;
  }

  public void setData(ControlledTimeArrivalOrder data) {
    this.data = data;
  }
}
