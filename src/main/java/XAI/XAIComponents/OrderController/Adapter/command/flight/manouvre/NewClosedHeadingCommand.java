/*
 * Command for the vector-closing order. After the manoeuvre base sets the probe flag and order
 * type, it builds the new graphic close-heading payload and takes its response code from the HDS
 * parameter, then executes through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

/**
 *  La classe implementa il comando di chiusura di vettore "HDS".
 */

public class NewClosedHeadingCommand extends CDBCommandFlightManouvre {

	public NewClosedHeadingCommand(String orderTriliteral){
		super(orderTriliteral); 
	}

	private NewClosedHeadingCommand(IOrderParameters orderParameter, String orderTriliteral) {
		super(orderParameter, orderTriliteral);
		this.data = FlightManouvreDataBuilder.buildNewGraphicCloseHeadingData(orderParameter);
        // The response code comes from HDS, not from RESPONSE_CODE as in the Go Direct To command.
        this.responseCode = orderParameter.getShort("HDS");
	}

	@Override
	public NewClosedHeadingCommand getNewInstance(IOrderParameters param) {
		return new NewClosedHeadingCommand(param, orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}
}
