/*
 * Builds a VifResponseData with VehicleOrderBuilder.buildUplinkResponse and runs the command
 * through CDBOrderExecutor. Unlike the other vehicle commands here, it fills vifResponseData
 * rather than data, so getData returns null and the payload is reached through getVifResponseData.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Unable standby vehicle order command.
 *
 */
public class UnableStandByVehicleOrderCommand extends CDBCommandVehicleToRP {

    /**
     * Constructor.
     *
     * @param orderTriliteral the orderTriliteral.
     */
    public UnableStandByVehicleOrderCommand(final String orderTriliteral) {
        // Prototype form: vifResponseData stays null until getNewInstance is called.
        super(orderTriliteral);
    }

    /**
     * Constructor.
     *
     * @param parameters the IOrderParameters.
     */
    protected UnableStandByVehicleOrderCommand(final IOrderParameters parameters, final String orderTriliteral) {
        super(parameters, orderTriliteral);
        // Sets the response field, not the ItemVehicle field. The base has already applied the
        // "RTDL" mapping (true gives DL, false gives RT), or skipped it when parameters is null.
        vifResponseData = VehicleOrderBuilder.buildUplinkResponse(parameters);
    }

    /**
     * @see CDBCommandVehicleToRP#getNewInstance(IOrderParameters)
     */
    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
        // The copy keeps this prototype's triliteral.
        return new UnableStandByVehicleOrderCommand(parameters, orderTriliteral);
    }

    /**
     * @see CDBCommandVehicleToRP#execute()
     */
    @Override
    public IOrderResult execute() {
        // The executor receives this command, whose vifResponseData it can read.
        final CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
