/*
 * Command that sends a virtual flight position. The template keeps only the triliteral, and
 * getNewInstance creates an instance whose payload buildVirtualPosReportData derives from the
 * parameters; execute passes it to a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 * La classe definisce il comando di invio di una posizione virtual flight
 *
 */

public class VirtualPosReportOrderCommand extends CDBCommandFlight {

    public VirtualPosReportOrderCommand(String orderTriliteral) {
        super(orderTriliteral);
    }
    
    /**
     * Only reached through getNewInstance, which supplies the template's own triliteral.
     */
    private VirtualPosReportOrderCommand(IOrderParameters orderParameter, String orderTriliteral) {
        super(orderParameter, orderTriliteral);
        this.data = FlightOrderDataBuilder.buildVirtualPosReportData(orderParameter);
    }
    @Override
    public VirtualPosReportOrderCommand getNewInstance(IOrderParameters param) {
        // Each call yields an independent command, and the template itself is left unchanged.
        return new VirtualPosReportOrderCommand(param, orderTriliteral);
    }
    
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
