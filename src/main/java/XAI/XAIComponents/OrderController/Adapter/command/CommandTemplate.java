package XAI.XAIComponents.OrderController.Adapter.command;

import XAI.XAIComponents.OrderController.Order_Type;
import XAI.XAIInterfaces.order.ICommand;
import XAI.XAIInterfaces.order.IOrderParameters;

/**
 * A Command class extends CommandTemplate class.
 *
 * Template class that holds all class attributes used by commands.
 *
 */
public abstract class CommandTemplate<T> implements ICommand<T> {

  /**
   * Three-letter order code; it is set only when parameters are non-null or by a prototype
   * constructor.
   */
  protected String orderTriliteral;
  protected Order_Type order_type;
  protected short responseCode = 0;
  protected IOrderParameters parameters;
  protected String ackId;

  public CommandTemplate(IOrderParameters parameters) {

    // Orders default to RT. Only a non-null parameter set whose "RTDL" value contains "DL"
    // switches them to DL.
    this.order_type = Order_Type.RT;

    this.parameters = parameters;

    // With null parameters the acknowledgement id is the empty string, not null.
    this.ackId = (parameters != null) ? parameters.getSafeString("ACK_ID") : "";

    if (parameters != null) {
      // The cast assumes the value is a String. A missing key yields "", which keeps RT.
      String flagRtDl = (String) parameters.getParameters().getOrDefault("RTDL", "");
      if (flagRtDl.contains("DL")) {
        this.order_type = Order_Type.DL;
      }
    }
  }

  public Order_Type getOrder_type() {
    return order_type;
  }

  /**
   * Builds o FDO object that will be encoded.
   *
   * @return T object to be encoded (FDO or IOrderResult)
   */
  protected abstract T computeResult();

  protected abstract T computeResult(boolean serverActive);

  @Override
  public short getResponseCode() {
    return responseCode;
  }

  @Override
  public void setResponseCode(short responseCode) {
    this.responseCode = responseCode;
  }

  @Override
  public Short getDialogueId() {
    return 0;
  }
}
