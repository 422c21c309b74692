/*
 * Prepares and executes a supplementary level order for a flight. The public constructor records
 * only the triliteral. getNewInstance gives the parameters to a private constructor that sets the
 * inherited data field from buildSupplementaryLevel. Execute runs the configured instance through
 * a new CDBOrderExecutor and returns what executeCommand produces.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Supplementary Level<br/>
 * order execution
 *
 */
public class SupplementaryLevelCommand extends CDBCommandFlight {

    public SupplementaryLevelCommand(String orderTriLit) {
        super(orderTriLit);
    }

    private SupplementaryLevelCommand(IOrderParameters parameters, String orderTriLit) {
        super(parameters, orderTriLit);
        this.data = FlightOrderDataBuilder.buildSupplementaryLevel(parameters);
    }

    /**
     * The returned object is a distinct command; the prototype it is called on stays without
     * parameters from this call.
     */
    @Override
    public SupplementaryLevelCommand getNewInstance(IOrderParameters parameters) {
        return new SupplementaryLevelCommand(parameters, this.orderTriliteral);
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
