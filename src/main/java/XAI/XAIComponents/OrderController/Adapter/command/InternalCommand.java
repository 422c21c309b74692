/*
 * Command for orders that this component handles itself. Building an instance from parameters
 * passes the triliteral and the parameters to InternalOrderDataBuilder.manageOrder, and execute
 * then reports success and nothing else. The public constructor makes a prototype with no
 * parameters, and getNewInstance reuses its triliteral for each new instance.
 */
package XAI.XAIComponents.OrderController.Adapter.command;

import XAI.XAIComponents.OrderController.Adapter.builder.InternalOrderDataBuilder;
import XAI.XAIData.OrderData.result.SimpleOrderResult;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * InternalCommand.java is a special Order class.
 * It's used to perform internal purpose.
 *
 */
public class InternalCommand extends CommandTemplate<IOrderResult> {

  public InternalCommand(String orderTriliteral) {
    super(null);
    this.orderTriliteral = orderTriliteral;
  }

  private InternalCommand(IOrderParameters parameters, String orderTriliteral) {
    super(parameters);
    // Null parameters skip both the triliteral assignment and the manageOrder call, so such an
    // instance changes nothing when it is built.
    if (parameters == null) {
      return;
    }
    this.orderTriliteral = orderTriliteral;
    InternalOrderDataBuilder.manageOrder(orderTriliteral, parameters);

  }

  public InternalCommand getNewInstance(IOrderParameters parameters) {
    return new InternalCommand(parameters, orderTriliteral);
  }

  @Override
  public IOrderResult execute() {
    // Uses the no-argument variant, so the serverActive overload is never reached through execute.
    return this.computeResult();
  }

  @Override
  protected IOrderResult computeResult() {
    IOrderResult result = new SimpleOrderResult();
    result.setOk(true);
    // Unlike the serverActive overload, this variant also sets resultInDiag to false explicitly.
    result.setResultInDiag(false);
    return result;
  }

  @Override
  protected IOrderResult computeResult(boolean serverActive) {
    IOrderResult result = new SimpleOrderResult();
    result.setOk(true);
    return result;
  }
}
