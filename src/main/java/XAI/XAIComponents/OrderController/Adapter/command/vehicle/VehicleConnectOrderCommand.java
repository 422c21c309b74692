/*
 * Builds the ItemVehicle from VehicleOrderBuilder.buildVehicleConnect and hands the command to
 * CDBOrderExecutor. The public constructor gives a template holding a triliteral, and
 * getNewInstance makes the parameterised instance whose data the builder fills.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Vehicle connect order command.
 *
 */
public class VehicleConnectOrderCommand extends CDBCommandVehicleToRP {

    /**
     * Constructor.
     *
     * @param orderTriliteral the orderTriliteral.
     */
    public VehicleConnectOrderCommand(final String orderTriliteral) {
        // Null parameters reach the base, so neither the RTDL flag nor data is set.
        super(orderTriliteral);
    }

    /**
     * Constructor.
     *
     * @param parameters the IOrderParameters.
     */
    protected VehicleConnectOrderCommand(final IOrderParameters parameters, final String orderTriliteral) {
        super(parameters, orderTriliteral);
        // Runs once the base has stored the triliteral and mapped "RTDL" to order_type (true gives
        // DL, false gives RT). If parameters is null the base returns early and this call still
        // gets null.
        data = VehicleOrderBuilder.buildVehicleConnect(parameters);
    }

    /**
     * @see CDBCommandVehicleToRP#getNewInstance(IOrderParameters)
     */
    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
        // The copy reuses this template's triliteral.
        return new VehicleConnectOrderCommand(parameters, orderTriliteral);
    }

    /**
     * @see CDBCommandVehicleToRP#execute()
     */
    @Override
    public IOrderResult execute() {
        // Each call creates its own executor around this command.
        final CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
