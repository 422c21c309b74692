/*
 * Sends a CPDLC close-history order. It is built on the environment command base rather than
 * CDBCommandCpdlc, so it keeps its own payload field. getNewInstance first removes the flight's
 * stored CPDLC history from the blackboard, then builds a parameterized command whose constructor
 * fills that payload. execute sends it through the executor's LAN message path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.cpdlc;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIComponents.OrderController.Adapter.builder.cpdlc.CpdlcOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.command.env.CDBCommandEnv;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIData.OrderData.cpdlc.CpdlcCloseHistoryData;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;

/**
 * Command for CPDLC history close order.
 */
public class CpdlcHistoryCloseNewCommand extends CDBCommandEnv {
	/**
	 * Close-history payload, set from the parameters by both parameterized constructors and
	 * replaceable through the setter; it stays null on the triliteral-only prototype.
	 */
	CpdlcCloseHistoryData cpdlcCloseHistory;
	
	public CpdlcCloseHistoryData getCpdlcCloseHistoryData() {
		return cpdlcCloseHistory;
	}
	
	public void setCpdlcCloseHistory(CpdlcCloseHistoryData cpdlcCloseHistory){
		this.cpdlcCloseHistory = cpdlcCloseHistory;
	}

	public CpdlcHistoryCloseNewCommand(String orderTriliteral) {
		super(orderTriliteral);
	}
	
	private CpdlcHistoryCloseNewCommand(IOrderParameters parameters, String orderTriliteral, String continueFlag) {
		super(parameters, orderTriliteral, continueFlag);
		cpdlcCloseHistory = CpdlcOrderDataBuilder.builcCpdlcHistoryClose(parameters);
	}
	
	private CpdlcHistoryCloseNewCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral, "");
		cpdlcCloseHistory = CpdlcOrderDataBuilder.builcCpdlcHistoryClose(parameters);
	}
	
	@Override
	public CpdlcHistoryCloseNewCommand getNewInstance(IOrderParameters parameters) {
		// drop the stored CPDLC history of the flight before closing it
		String flightNum = AbstractBuillder.getStringFromOrderParametersOrBlackboard(parameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "FLIGHT_NUM");
		// The removal happens as soon as a new instance is requested, before the new command is
		// built or executed. The stored history is therefore already gone even if either later
		// step fails.
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.CPDLC_HISTORY.name(), flightNum);
		// Uses a fixed continue flag of "0" instead of reading one from the parameters the way the
		// CPDLC commands do.
		return new CpdlcHistoryCloseNewCommand(parameters, super.orderTriliteral, "0");
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see XAI.XAIInterfaces.order.IOrderCommand#execute()
	 */
	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeLanMessageCommand();

	}

}
