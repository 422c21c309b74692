/*
 * Builds a close-open-segment order using the prototype pattern. The one-argument constructor
 * stores only the triliteral. getNewInstance makes a copy whose data comes from
 * FlightOrderDataBuilder. execute hands that copy to a new CDBOrderExecutor and returns its
 * result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class CloseOpenSegmentOrderCommand extends CDBCommandFlight {

	public CloseOpenSegmentOrderCommand(String orderTriliteral) {
		super( orderTriliteral );
	}

	/**
	 * Protected rather than private, so subclasses can also build a parameter-bound instance.
	 */
	protected CloseOpenSegmentOrderCommand(IOrderParameters parameters, String orderTriliteral) {
		super( parameters, orderTriliteral );
		data = FlightOrderDataBuilder.buildCloseOpenSegment(parameters);
	}
	
	/**
	 * Returns the base type CDBCommandFlight, and the new copy reuses this instance's triliteral.
	 */
	public CDBCommandFlight getNewInstance(IOrderParameters parameters) {
		return new CloseOpenSegmentOrderCommand( parameters, orderTriliteral );
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
