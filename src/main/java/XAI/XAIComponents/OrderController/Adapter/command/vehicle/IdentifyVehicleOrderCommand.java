/*
 * Turns order parameters into the ItemVehicle from VehicleOrderBuilder.buildIdentifyVehicle and
 * hands the command to CDBOrderExecutor. A triliteral-only instance serves as the prototype, and
 * getNewInstance produces the parameterised instance that execute is run on.
 */
package XAI.XAIComponents.OrderController.Adapter.command.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.vehicle.VehicleOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * Identify vehicle order command.
 *
 */
public class IdentifyVehicleOrderCommand extends CDBCommandVehicleToRP {

    /**
     * Constructor.
     *
     * @param orderTriliteral the orderTriliteral.
     */
    public IdentifyVehicleOrderCommand(final String orderTriliteral) {
        // No parameters reach the base, so the RTDL flag is not read and data is not built.
        super(orderTriliteral);
    }

    /**
     * Constructor.
     *
     * @param parameters the IOrderParameters.
     */
    protected IdentifyVehicleOrderCommand(final IOrderParameters parameters, final String orderTriliteral) {
        super(parameters, orderTriliteral);
        // The base constructor must run first: it stores the triliteral and derives order_type
        // from "RTDL". If parameters is null it returns before either step, yet this line still
        // calls the builder.
        data = VehicleOrderBuilder.buildIdentifyVehicle(parameters);
    }

    /**
     * @see CDBCommandVehicleToRP#getNewInstance(IOrderParameters)
     */
    @Override
    public CDBCommandVehicleToRP getNewInstance(final IOrderParameters parameters) {
        return new IdentifyVehicleOrderCommand(parameters, orderTriliteral);
    }

    /**
     * @see CDBCommandVehicleToRP#execute()
     */
    @Override
    public IOrderResult execute() {
        // Creates a fresh executor for every call and passes it this command.
        final CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
