/*
 * Builds a conflict geo-marker order using the same prototype pattern. getNewInstance carries the
 * triliteral into a copy bound to the parameters. execute delegates to a new CDBOrderExecutor and
 * returns its result.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.ConfigurationFlightDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ConflictGeoMarkerCommand extends CDBCommandFlight {
	
	public ConflictGeoMarkerCommand(String orderTriliteral) {
		super( orderTriliteral );
	}

	private ConflictGeoMarkerCommand(IOrderParameters parameters, String orderTriliteral) {
		super( parameters, orderTriliteral );
		// Fills dataCgm, not the data field that sibling commands set, so data keeps whatever
		// value the base constructor leaves in it.
		this.dataCgm = ConfigurationFlightDataBuilder.buildConflictGeoMarker(parameters);
	}
	
	public ConflictGeoMarkerCommand getNewInstance(IOrderParameters parameters) {
		return new ConflictGeoMarkerCommand(parameters,orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
