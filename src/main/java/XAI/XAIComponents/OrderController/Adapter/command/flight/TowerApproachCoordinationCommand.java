/*
 * Builds and executes a tower approach coordination order, or its undo, for a flight. The private
 * constructor selects undoBuildTowerApproachCoordinationData when TAC_EVENT equals "UNDO", and
 * buildTowerApproachCoordinationData for any other value. It then stores RESPONSE_CODE in the
 * inherited responseCode field. Execute hands the configured instance to a new CDBOrderExecutor
 * and returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.CoordinationDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Tower Approach Coordination/Data aka TAC coordination
 *
 */
public class TowerApproachCoordinationCommand extends CDBCommandFlight {

    public TowerApproachCoordinationCommand(String orderTriLit) {
        super(orderTriLit);
    }

    private TowerApproachCoordinationCommand(IOrderParameters orderParameters, String orderTriLit) {
        super(orderParameters, orderTriLit);
        // equals is called on the value read from the parameters, so if getString returns null
        // this line throws a NullPointerException. The match is case sensitive: "undo" takes the
        // build branch, not the undo one.
        if (orderParameters.getString("TAC_EVENT").equals("UNDO")) {
            this.data = CoordinationDataBuilder.undoBuildTowerApproachCoordinationData(orderParameters);
        } else {
            this.data = CoordinationDataBuilder.buildTowerApproachCoordinationData(orderParameters);
        }

        // Read from the same parameters after the payload is built; it is kept on the command
        // rather than in data.
        this.responseCode = orderParameters.getShort("RESPONSE_CODE");
    }

    @Override
    public TowerApproachCoordinationCommand getNewInstance(IOrderParameters parameters) {
        return new TowerApproachCoordinationCommand(parameters, this.orderTriliteral);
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
