/*
 * Prepares and executes a start-up clearance order for a flight. The public constructor keeps only
 * the order triliteral. getNewInstance passes that triliteral and the order parameters to a
 * private constructor, which fills the inherited data field from buildStartUpClearanceData.
 * Execute hands the configured instance to a new CDBOrderExecutor and returns whatever
 * executeCommand yields.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Start Up Clearance
 * order execution
 *
 */
public class StartUpClearanceCommand extends CDBCommandFlight {

    public StartUpClearanceCommand(String orderTriLit) {
        super(orderTriLit);
    }

    private StartUpClearanceCommand(IOrderParameters parameters, String orderTriLit) {
        super(parameters, orderTriLit);
        this.data = FlightOrderDataBuilder.buildStartUpClearanceData(parameters);
    }

    /**
     * Within this class only this path fills data; the triliteral is copied from the instance it
     * is called on.
     */
    @Override
    public StartUpClearanceCommand getNewInstance(IOrderParameters parameters) {
        return new StartUpClearanceCommand(parameters, this.orderTriliteral);
    }

    /**
     * esegue il comando ed invia il messaggio
     */
    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }

}
