/*
 * Abstract base for I4D commands that return an IOrderResult. An instance built from the
 * triliteral alone acts as a prototype, and getNewInstance on it makes one instance per order from
 * the parameters. Here execute and both computeResult variants return null, so a subclass has to
 * override execute for the command to do any work.
 */
package XAI.XAIComponents.OrderController.Adapter.command.I4D;

import XAI.XAIComponents.OrderController.Adapter.command.CommandTemplate;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Class for I4D orders.
 *
 * @see IOrderResult
 */
public abstract class CDBCommandI4D extends CommandTemplate<IOrderResult> {

  public CDBCommandI4D(String orderTriliteral) {
    super(null);
    this.orderTriliteral = orderTriliteral;
  }

  protected CDBCommandI4D(IOrderParameters parameters, String orderTriliteral) {
    super(parameters);
    // With null parameters the method returns before this assignment, so the triliteral stays null
    // and getOrderTriliteral returns null.
    if (parameters == null) {
      return;
    }
    this.orderTriliteral = orderTriliteral;
  }


  @Override
  public IOrderResult execute() {
    return null;
  }

  @Override
  protected IOrderResult computeResult() {
    return null;
  }

  @Override
  protected IOrderResult computeResult(boolean serverActive) {
    return null;
  }

  public abstract CDBCommandI4D getNewInstance(IOrderParameters orderParameters);

  public String getOrderTriliteral() {
    return this.orderTriliteral;
  }
}
