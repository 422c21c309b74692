/*
 * Prepares and executes a tower procedure order for a flight. The public constructor keeps only
 * the triliteral. getNewInstance gives the parameters to a private constructor that sets data from
 * buildTowerProcedureData. Execute runs the configured instance through a new CDBOrderExecutor.
 * The start-up approved time command uses the same builder, after adding a TAC_EVENT entry.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 *
 * Tower Procedure
 * order execution
 *
 */
public class TowerProcedureCommand extends CDBCommandFlight {

    public TowerProcedureCommand(String orderTriLit) {
        super(orderTriLit);
    }

    private TowerProcedureCommand(IOrderParameters parameters, String orderTriLit) {
        super(parameters, orderTriLit);
        // Any event value the builder needs must already be in the parameters; unlike the start-up
        // approved time command, nothing is added here.
        this.data = FlightOrderDataBuilder.buildTowerProcedureData(parameters);
    }



    @Override
    public TowerProcedureCommand getNewInstance(IOrderParameters parameters) {
        return new TowerProcedureCommand(parameters, this.orderTriliteral);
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
