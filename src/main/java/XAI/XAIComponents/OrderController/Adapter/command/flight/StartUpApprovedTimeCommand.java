/*
 * Builds and executes a start-up approved time order for a flight by reusing the tower procedure
 * payload. An instance made from the order triliteral alone acts as a prototype: getNewInstance
 * passes that triliteral and the order parameters to the private constructor, which fills the
 * inherited data field. Execute then passes the configured command to a new CDBOrderExecutor and
 * returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Start Up Approved Time
 * order execution
 *
 */
public class StartUpApprovedTimeCommand extends CDBCommandFlight {

    public StartUpApprovedTimeCommand(String orderTriLit) {
        super(orderTriLit);
    }

    private StartUpApprovedTimeCommand(IOrderParameters parameters, String orderTriLit) {
        super(parameters, orderTriLit);
        // built as a tower procedure with the "ST" event
        parameters.addParameter("TAC_EVENT", "ST", true);
        this.data = FlightOrderDataBuilder.buildTowerProcedureData(parameters);
    }

    @Override
    public StartUpApprovedTimeCommand getNewInstance(IOrderParameters parameters) {
        return new StartUpApprovedTimeCommand(parameters, this.orderTriliteral);
    }

    /**
     * esegue il comando ed invia il messaggio
     */
    @Override
    public IOrderResult execute() {
        // A new executor is created on every call and bound to this instance, so it works on the
        // data built in the constructor.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }

}
