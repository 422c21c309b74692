/*
 * Flight order command whose data comes from buildChangeExtendedPkbayData. It also stores in
 * responseCode which parking bay the order carries, then runs through CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import com.leonardo.infrastructure.Strings;

public class ChangeExtendedPkbayCommand extends CDBCommandFlight{
	
	public ChangeExtendedPkbayCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	private ChangeExtendedPkbayCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = FlightOrderDataBuilder.buildChangeExtendedPkbayData(parameters);
		// The arrival bay takes precedence. With both bays set the code is 2, and with ARR_PKBAY
		// empty but DEP_PKBAY set it is 1. The value is in place before execute is called.
		String arrParkingBay = parameters.getString("ARR_PKBAY");
		String depParkingBay = parameters.getString("DEP_PKBAY");
		// 2 = arrival bay given, 1 = departure bay given, 0 = none
		responseCode = (short) (!Strings.isNullOrEmpty(arrParkingBay) ? 2 : 
			                          !Strings.isNullOrEmpty(depParkingBay) ? 1 : 0);
	}

	@Override
	public ChangeExtendedPkbayCommand getNewInstance(IOrderParameters parameters) {
		return new ChangeExtendedPkbayCommand(parameters, orderTriliteral);
	}

	/**
	 * A new executor is made per call and reads this command, including its response code.
	 */
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
