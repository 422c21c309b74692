/*
 * Issues the resume own navigation order, taking its payload from the manoeuvre data builder
 * rather than the general flight order builder. The public prototype keeps only the triliteral,
 * getNewInstance creates the configured copy, and execute sends that copy through a new
 * CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class FdpResumeOwnNavigationCommand extends CDBCommandFlight {

    public FdpResumeOwnNavigationCommand(String orderTriliteral) {
        super(orderTriliteral);
    }

    private FdpResumeOwnNavigationCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        this.data = FlightManouvreDataBuilder.buildFdpResumeOwnNavigationData(parameters);
    }
    
    @Override
    public FdpResumeOwnNavigationCommand getNewInstance(IOrderParameters parameters) {
        // Reuses the prototype's triliteral, so the prototype itself stays unchanged and can be
        // cloned again.
        return new FdpResumeOwnNavigationCommand(parameters, orderTriliteral);
    }
    
    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
