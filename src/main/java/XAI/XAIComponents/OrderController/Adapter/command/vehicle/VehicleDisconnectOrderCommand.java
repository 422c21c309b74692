/*
 * Builds the ItemVehicle from VehicleOrderBuilder.buildVehicleDisconnect and runs it through
 * CDBOrderExecutor. Only the protected constructor exists, so a first instance must be created
 * from this package or a subclass, and later ones come from getNewInstance.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Vehicle disconnect order command.
 *
 */
public class VehicleDisconnectOrderCommand extends CDBCommandVehicleToRP {

    /**
     * Constructor.
     *
     * @param parameters the IOrderParameters.
     * @param orderTriliteral the orderTriliteral.
     */
    protected VehicleDisconnectOrderCommand(final IOrderParameters parameters, final String orderTriliteral) {
        // The base stores the triliteral and maps "RTDL" to DL when true or RT when false. When
        // parameters is null it does neither, and the builder below still runs.
        super(parameters, orderTriliteral);
        data = VehicleOrderBuilder.buildVehicleDisconnect(parameters);
    }

    /**
     * @see CDBCommandVehicleToRP#getNewInstance(IOrderParameters)
     */
    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
        // The copy takes this instance's triliteral.
        return new VehicleDisconnectOrderCommand(parameters, orderTriliteral);
    }

    /**
     * @see CDBCommandVehicleToRP#execute()
     */
    @Override
    public IOrderResult execute() {
        // A new executor is created for each call.
        final CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
