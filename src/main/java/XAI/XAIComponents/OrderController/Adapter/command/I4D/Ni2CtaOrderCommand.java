/*
 * NI2 order command. Each instance made from parameters carries a CwpOrderAmgItem built by
 * I4DOrderBuilder, which ignores the parameters. Its execute passes the whole command to a new
 * CDBOrderExecutor. The triliteral-only constructor leaves data null, and getNewInstance copies
 * that triliteral into each per-order instance.
 */
package XAI.XAIComponents.OrderController.Adapter.command.I4D;

import XAI.XAIComponents.OrderController.Adapter.builder.I4D.I4DOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.CwpOrderAmgItem;

/**
 * Implementation to NI2 order
 *
 * @see CDBCommandI4D
 */
public class Ni2CtaOrderCommand extends CDBCommandI4D {

  protected CwpOrderAmgItem data;

  public Ni2CtaOrderCommand(String orderTriliteral) {
    super(orderTriliteral);
  }

  protected Ni2CtaOrderCommand(IOrderParameters parameters, String orderTriliteral) {
    super(parameters, orderTriliteral);
    // Built even for null parameters, in which case the inherited triliteral stays unset.
    data = I4DOrderBuilder.buildNi2CtaOrder();
  }

  @Override
  public CDBCommandI4D getNewInstance(IOrderParameters parameters) {
    return new Ni2CtaOrderCommand(parameters, orderTriliteral);
  }

  @Override
  public IOrderResult execute() {
    // Each call creates its own executor, which is given this command.
    CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
    return cdbOrderExecutor.executeCommand();
  }

  public CwpOrderAmgItem getData() {
    return data;
  }

  public void setData(CwpOrderAmgItem data) {
    this.data = data;
  }
}
