/*
 * ADSC reset order command. Each instance made from parameters carries a ResetAdscStatusReport
 * built by I4DOrderBuilder, which takes no input from the parameters. Its execute passes the whole
 * command to a new CDBOrderExecutor. The triliteral-only constructor leaves data null, and
 * getNewInstance copies that triliteral into each per-order instance.
 */
package XAI.XAIComponents.OrderController.Adapter.command.I4D;

import XAI.XAIComponents.OrderController.Adapter.builder.I4D.I4DOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.ResetAdscStatusReport;

/**
 * Implementation to ADSC order
 *
 * @see CDBCommandI4D
 */
public class RasCtaOrderCommand extends CDBCommandI4D {

  protected ResetAdscStatusReport data;

  public RasCtaOrderCommand(String orderTriliteral) {
    super(orderTriliteral);
  }

  protected RasCtaOrderCommand(IOrderParameters parameters, String orderTriliteral) {
    super(parameters, orderTriliteral);
    // Runs even when parameters are null, when the parent has returned early and left the
    // triliteral unset.
    data = I4DOrderBuilder.buildRasCtaOrder();
  }

  @Override
  public CDBCommandI4D getNewInstance(IOrderParameters parameters) {
    return new RasCtaOrderCommand(parameters, orderTriliteral);
  }

  @Override
  public IOrderResult execute() {
    // Each call creates its own executor, which is given this command.
    CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
    return cdbOrderExecutor.executeCommand();
  }

  public ResetAdscStatusReport getData() {
    return data;
  }

  public void setData(ResetAdscStatusReport data) {
    this.data = data;
  }
}
