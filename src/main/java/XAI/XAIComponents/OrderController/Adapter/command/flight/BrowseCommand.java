/*
 * Builds browse data with FlightOrderDataBuilder.buildBrowse from order parameters and executes
 * the command through a CDBOrderExecutor. A template instance holds only the orderTriliteral.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class BrowseCommand extends CDBCommandFlight {
    /**
     * Template form; this class builds no data here.
     */
    public BrowseCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private BrowseCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        // Assigned once, right after the superclass constructor.
        this.data = FlightOrderDataBuilder.buildBrowse(parameters);
    }

    @Override
    public BrowseCommand getNewInstance(IOrderParameters parameters) {
        return new BrowseCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {
        // Each call creates its own executor and returns its result directly.
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
