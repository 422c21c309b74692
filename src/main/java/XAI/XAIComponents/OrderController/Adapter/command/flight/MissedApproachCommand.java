/*
 * Builds and runs a flight order whose payload depends on the triliteral. MAE and MIS each use
 * their own FlightOrderDataBuilder method. MISACK builds a minimal acknowledgment payload and may
 * record a blackboard entry. getNewInstance passes the stored triliteral to the private
 * constructor, and execute runs the configured instance through a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;

import usi.CwpOrderFlight;

public class MissedApproachCommand extends CDBCommandFlight
{
	// Class to manage Missed Approach Order
	public MissedApproachCommand(String orderTriliteral)
	{
		super(orderTriliteral);
	}

	private MissedApproachCommand(IOrderParameters parameters, String orderTriliteral)
	{
		super(parameters, orderTriliteral);

		// A switch on a String throws NullPointerException if orderTriliteral is null; for
		// example, "MIS" selects buildMissedApproachData.
		switch (orderTriliteral)
		{
		case "MAE":
			this.data = FlightOrderDataBuilder.buildMissedApproachExtendedData(parameters);
			break;
		case "MIS":
			this.data = FlightOrderDataBuilder.buildMissedApproachData(parameters);
			break;
		case "MISACK":
			// The hook data id keys the BB_MIS_ACK entry; when it is null, the entry is skipped
			// but the payload is still built.
			String localUid = parameters.getHookDataId();
			if (localUid != null)
			{
				BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_MIS_ACK.name(), localUid, "FLIGHT_NUM", localUid);
			}
			this.data = new CwpOrderFlight();
			data.setCs(AbstractBuillder.getCS(parameters));
			// Only the MISACK branch sets responseCode; here it is 0, whereas MAE and MIS leave it
			// untouched.
			this.responseCode = 0;
			break;
		// Any other triliteral leaves data as the superclass left it, because this class assigns
		// nothing here.
		default:
			break;
		}

	}

	@Override
	public MissedApproachCommand getNewInstance(IOrderParameters parameters)
	{
		return new MissedApproachCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute()
	{
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
