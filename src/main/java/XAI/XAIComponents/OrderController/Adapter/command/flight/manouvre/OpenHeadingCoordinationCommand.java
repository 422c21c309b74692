package XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Open heading coordination internal or external order.
 */
public class OpenHeadingCoordinationCommand extends CDBCommandFlightManouvre
{
  /**
   * Constructor for code generation
   * 
   * @param orderTriliteral - order triliteral
   */
  public OpenHeadingCoordinationCommand(String orderTriliteral)
  {
    super(orderTriliteral);
  }

  /**
   * Constructor of a complete command instance
   * 
   * @param parameters      - command parameters
   * @param orderTriliteral - order triliteral
   */
  private OpenHeadingCoordinationCommand(IOrderParameters parameters, String orderTriliteral)
  {
    super(parameters, orderTriliteral);

    // Data is built only on this path; the code-generation constructor does not build it here.
    this.data = FlightManouvreDataBuilder.buildOpenHeadingCoordinationData(parameters);
  }

  @Override
  public OpenHeadingCoordinationCommand getNewInstance(IOrderParameters parameters)
  {
    // Returns a new command instead of filling this one. The triliteral stays the same, so this
    // instance can be reused for further parameters.
    return new OpenHeadingCoordinationCommand(parameters, this.orderTriliteral);
  }

  @Override
  public IOrderResult execute()
  {
    // A fresh executor is made for each call and bound to this command.
    CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
    return cdbOrderExecutor.executeCommand();
  }
}
