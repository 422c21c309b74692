package XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Open heading duration internal order.
 */
public class OpenHeadingDurationCommand extends CDBCommandFlightManouvre
{
  /**
   * Constructor for code generation
   * 
   * @param orderTriliteral - order triliteral
   */
  public OpenHeadingDurationCommand(String orderTriliteral)
  {
    super(orderTriliteral);
  }

  /**
   * Constructor of a complete command instance
   * 
   * @param parameters      - command parameters
   * @param orderTriliteral - order triliteral
   */
  private OpenHeadingDurationCommand(IOrderParameters parameters, String orderTriliteral)
  {
    super(parameters, orderTriliteral);

    // Only complete instances get data from the parameters. The private constructor is reachable
    // only through getNewInstance.
    this.data = FlightManouvreDataBuilder.buildOpenHeadingDuration(parameters);
  }

  @Override
  public OpenHeadingDurationCommand getNewInstance(IOrderParameters parameters)
  {
    // The triliteral is copied from this instance; only the parameters differ.
    return new OpenHeadingDurationCommand(parameters, this.orderTriliteral);
  }

  @Override
  public IOrderResult execute()
  {
    // Each call builds its own executor around this command, so no executor is shared between
    // executions.
    CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
    return cdbOrderExecutor.executeCommand();
  }
}
