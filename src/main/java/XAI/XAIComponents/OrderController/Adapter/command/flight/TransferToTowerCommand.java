/*
 * Prepares and executes a transfer-to-tower order for a flight. A prototype holding the triliteral
 * produces parameterised copies through getNewInstance. In those copies the private constructor
 * sets data from buildTransferToTower. Execute gives the copy to a new CDBOrderExecutor and
 * returns the result of executeCommand.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Transfer To Tower
 * order execution
 *
 */
public class TransferToTowerCommand extends CDBCommandFlight {

    public TransferToTowerCommand(String orderTriLit) {
        super(orderTriLit);
    }

    private TransferToTowerCommand(IOrderParameters parameters, String orderTriLit) {
        super(parameters, orderTriLit);
        // The payload is built once, from the parameters given at creation, before any execution.
        this.data = TransferOfControllerDataBuilder.buildTransferToTower(parameters);
    }

    @Override
    public TransferToTowerCommand getNewInstance(IOrderParameters parameters) {
        return new TransferToTowerCommand(parameters, this.orderTriliteral);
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
