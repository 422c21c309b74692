/*
 * Abstract base for Aman commands that return an IOrderResult. It holds the two payloads a
 * subclass can fill: a CwpOrderAmgItem in data and a DelaySharingItem in dataDS. A triliteral-only
 * instance acts as a prototype, and its getNewInstance builds one instance per order from the
 * parameters. Here execute and both computeResult variants return null unless a subclass overrides
 * them.
 */
package XAI.XAIComponents.OrderController.Adapter.command.aman;

import XAI.XAIComponents.OrderController.Adapter.command.CommandTemplate;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.CwpOrderAmgItem;
import usi.DelaySharingItem;

/**
 * Class for Aman orders.
 *
 */
public abstract class CDBCommandAman extends CommandTemplate<IOrderResult> {

  protected CwpOrderAmgItem data;
  /**
   * No constructor here or in the subclasses sets this field, so it stays null until setDataDS is
   * called.
   */
  protected DelaySharingItem dataDS;

  /**
   * Constructor with only triliteral (typically use for register command)
   *
   * @param orderTriliteral
   */
  public CDBCommandAman(String orderTriliteral) {
    super(null);
    this.orderTriliteral = orderTriliteral;
  }

  /**
   * Null parameters leave the triliteral unset.
   */
  protected CDBCommandAman(IOrderParameters parameters, String orderTriliteral) {
    super(parameters);
    // Returning here leaves orderTriliteral null, so getOrderTriliteral on such an instance
    // returns null.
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

  public abstract CDBCommandAman getNewInstance(IOrderParameters orderParameters);

  public CwpOrderAmgItem getData() {
    return data;
  }

  public void setData(CwpOrderAmgItem data) {
    this.data = data;
  }

  /**
   * Returns zero, the same value as the inherited getDialogueId.
   */
  @Override
  public Short getDialogueId() {
    return 0;
  }

  public String getOrderTriliteral() {
    return this.orderTriliteral;
  }


  public DelaySharingItem getDataDS() { return dataDS; }

  public void setDataDS(DelaySharingItem dataDS) { this.dataDS = dataDS; }
}
