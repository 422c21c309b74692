/*
 * Creates the ItemVehicle from VehicleOrderBuilder.buildTowVehicle and executes it via
 * CDBOrderExecutor. A prototype with only a triliteral is turned by getNewInstance into a command
 * whose data is built from the parameters.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Tow vehicle order command.
 *
 */
public class TowVehicleOrderCommand extends CDBCommandVehicleToRP {

    /**
     * Constructor.
     *
     * @param orderTriliteral the orderTriliteral.
     */
    public TowVehicleOrderCommand(final String orderTriliteral) {
        // Prototype only: null parameters go to the base, so data stays null.
        super(orderTriliteral);
    }

    /**
     * Constructor.
     *
     * @param parameters the IOrderParameters.
     */
    protected TowVehicleOrderCommand(final IOrderParameters parameters, final String orderTriliteral) {
        super(parameters, orderTriliteral);
        // The base first stores the triliteral and maps "RTDL" to DL when true or RT when false.
        // On null parameters it stops early, but this builder call still runs.
        data = VehicleOrderBuilder.buildTowVehicle(parameters);
    }

    /**
     * @see CDBCommandVehicleToRP#getNewInstance(IOrderParameters)
     */
    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
        // Passes the prototype's triliteral on to the copy.
        return new TowVehicleOrderCommand(parameters, orderTriliteral);
    }

    /**
     * @see CDBCommandVehicleToRP#execute()
     */
    @Override
    public IOrderResult execute() {
        // Each call makes a new executor for this command.
        final CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
