/*
 * Prepares and executes a take-off report order for a flight. A triliteral-only prototype creates
 * parameterised copies through getNewInstance. In those copies the private constructor stores the
 * parameters and sets data from buildTakeOffReportData. Execute gives the copy to a new
 * CDBOrderExecutor and returns the outcome of executeCommand.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * TakeOff Report
 * order execution
 *
 */
public class TakeOffReportCommand extends CDBCommandFlight {

    public TakeOffReportCommand(String orderTriLit) {
        super(orderTriLit);
    }

    private TakeOffReportCommand(IOrderParameters parameters, String orderTriLit) {
        super(parameters, orderTriLit);
        this.data = FlightOrderDataBuilder.buildTakeOffReportData(parameters);
    }

    @Override
    public TakeOffReportCommand getNewInstance(IOrderParameters parameters) {
        return new TakeOffReportCommand(parameters, this.orderTriliteral);
    }

    /**
     * esegue il comando ed invia il messaggio
     */
    @Override
    public IOrderResult execute() {
        // The executor receives the whole command, so it works from the triliteral and data held
        // by this instance.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }

}
