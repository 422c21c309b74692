/*
 * Builds a minimal flight order rather than calling a data builder. When configured, it may write
 * a blackboard record from the hook data id, then sets only the value from AbstractBuillder.getCS
 * on a new CwpOrderFlight and fixes the response code. execute passes the configured copy from
 * getNewInstance to a CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;

import usi.CwpOrderFlight;

public class PotAckCommand extends CDBCommandFlight {

    public PotAckCommand(String orderTriliteral) {

        super(orderTriliteral);
    }

    private PotAckCommand(IOrderParameters parameters, String orderTriliteral) {

        super(parameters, orderTriliteral);

        /**
         * Update the BlackBoard with additional data here
         */
        String localUid = parameters.getHookDataId();
        // The blackboard write sits in the constructor, so it happens at getNewInstance even if
        // execute never runs. A null id skips it. Otherwise the id is passed both as the second
        // argument and as the FLIGHT_NUM value.
        if (localUid != null) {
            BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_POT_ACK.name(), localUid, "FLIGHT_NUM",
                    localUid);
        }

        this.data = new CwpOrderFlight();
        this.data.setCs(AbstractBuillder.getCS(parameters));

        // Commands such as ReleaseOrderCommand read RESPONSE_CODE from the parameters, but this
        // one always sets 1.
        this.responseCode = 1;
    }

    @Override
    public PotAckCommand getNewInstance(IOrderParameters parameters) {

        return new PotAckCommand(parameters, orderTriliteral);
    }

    @Override
    public IOrderResult execute() {

        // Executor
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
