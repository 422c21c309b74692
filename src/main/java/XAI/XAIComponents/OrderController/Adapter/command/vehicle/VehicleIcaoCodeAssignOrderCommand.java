/*
 * Builds the ItemVehicle from VehicleOrderBuilder.buildVehicleIcaoCodeAssignment and runs it
 * through CDBOrderExecutor. An instance holding only a triliteral acts as a template, and
 * getNewInstance creates the parameterised command that execute runs.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Vehicle icao code assign command.
 *
 */
public class VehicleIcaoCodeAssignOrderCommand extends CDBCommandVehicleToRP {

    /**
     * Constructor.
     *
     * @param orderTriliteral the orderTriliteral.
     */
    public VehicleIcaoCodeAssignOrderCommand(final String orderTriliteral) {
        // Template constructor: data and order_type are left unset.
        super(orderTriliteral);
    }

    /**
     * Constructor.
     *
     * @param parameters the IOrderParameters.
     */
    protected VehicleIcaoCodeAssignOrderCommand(final IOrderParameters parameters, final String orderTriliteral) {
        super(parameters, orderTriliteral);
        // Runs after the base maps "RTDL" to order_type, with true giving DL, false giving RT, and
        // a missing value leaving it unchanged. A null parameters makes the base return early, but
        // the builder is still invoked.
        data = VehicleOrderBuilder.buildVehicleIcaoCodeAssignment(parameters);
    }

    /**
     * @see CDBCommandVehicleToRP#getNewInstance(IOrderParameters)
     */
    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
        // The template's triliteral passes unchanged to the copy.
        return new VehicleIcaoCodeAssignOrderCommand(parameters, orderTriliteral);
    }

    /**
     * @see CDBCommandVehicleToRP#execute()
     */
    @Override
    public IOrderResult execute() {
        // A new executor wraps this command on every call.
        final CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
