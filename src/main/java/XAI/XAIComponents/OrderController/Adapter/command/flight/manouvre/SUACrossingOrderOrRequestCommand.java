package XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * SUA crossing order or request order.
 */
public class SUACrossingOrderOrRequestCommand extends CDBCommandFlightManouvre
{
  /**
   * Constructor for code generation
   * 
   * @param orderTriliteral - order triliteral
   */
  public SUACrossingOrderOrRequestCommand(String orderTriliteral)
  {
    super(orderTriliteral);
  }

  /**
   * Constructor of a complete command instance
   * 
   * @param parameters      - command parameters
   * @param orderTriliteral - order triliteral
   */
  private SUACrossingOrderOrRequestCommand(IOrderParameters parameters,
      String orderTriliteral)
  {
    super(parameters, orderTriliteral);

    this.data = FlightManouvreDataBuilder
        .buildSUACrossingOrderOrRequestData(parameters);
    // The response code is set to 0 after the data is built, so every complete instance starts
    // from that value whatever the superclass constructor left.
    this.responseCode = 0;
  }
  
  @Override
  public SUACrossingOrderOrRequestCommand getNewInstance(IOrderParameters parameters)
  {
    // The same triliteral carries over, and the parameters are applied only in the new instance.
    return new SUACrossingOrderOrRequestCommand(parameters, this.orderTriliteral);
  }

  @Override
  public IOrderResult execute()
  {
    CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
    return cdbOrderExecutor.executeCommand();
  }
}
