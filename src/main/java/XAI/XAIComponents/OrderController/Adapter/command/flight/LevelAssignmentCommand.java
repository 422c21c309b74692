/*
 * Builds and runs a flight order whose payload comes from
 * PlanningDataBuilder.buildLevelAssignment. A triliteral-only instance acts as the template.
 * getNewInstance builds a sibling with the same triliteral, whose private constructor fills data
 * from the parameters. execute passes that sibling to a new CDBOrderExecutor and returns the
 * result of executeCommand.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.PlanningDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class LevelAssignmentCommand extends CDBCommandFlight
{
	// Class to manage LevelAssignment Order
	public LevelAssignmentCommand(String orderTriliteral)
	{
		super(orderTriliteral);
	}

	private LevelAssignmentCommand(IOrderParameters parameters, String orderTriliteral)
	{
		super(parameters, orderTriliteral);
		data = PlanningDataBuilder.buildLevelAssignment(parameters);
	}

	@Override
	public LevelAssignmentCommand getNewInstance(IOrderParameters parameters)
	{
		return new LevelAssignmentCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute()
	{
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
