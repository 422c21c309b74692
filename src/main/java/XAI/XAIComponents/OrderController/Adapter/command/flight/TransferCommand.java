/*
 * Builds and executes a transfer order for a flight, renaming the triliteral for two request
 * codes. The private constructor fetches the flight raw data through AbstractBuillder.getFlight
 * using the hook data id. It maps "TOC" to "DL_TOC" and "TOF" to "DL_TOF", leaving any other code
 * unchanged, and builds data from both the parameters and the flight. Execute sends the configured
 * instance through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIComponents.OrderController.Adapter.builder.flight.TransferOfControllerDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import com.gifork.commons.data.IRawData;

public class TransferCommand extends CDBCommandFlight {

    public TransferCommand(String orderTriLit) {
        super(orderTriLit);
    }

    private TransferCommand(IOrderParameters parameters, String orderTriLit) {
        super(parameters, orderTriLit);
        // The flight is looked up before the payload is built because buildTransfer needs it along
        // with the parameters.
        IRawData flight = AbstractBuillder.getFlight(parameters.getHookDataId());

        // The test uses the constructor argument, not the field. For example, "TOC" becomes
        // "DL_TOC", while an incoming "DL_TOC" matches neither test and is kept as it is.
        if (orderTriLit.equals("TOC")) {
            //richiesta TOC call triliteral = DL_TOC
            this.orderTriliteral = "DL_TOC";
        }
        if (orderTriLit.equals("TOF")) {
            //richiesta TOF call triliteral = DL_TOF
            this.orderTriliteral = "DL_TOF";
        }
        this.data = TransferOfControllerDataBuilder.buildTransfer(parameters, flight);
    }

    @Override
    public TransferCommand getNewInstance(IOrderParameters parameters) {
        return new TransferCommand(parameters, this.orderTriliteral);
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
