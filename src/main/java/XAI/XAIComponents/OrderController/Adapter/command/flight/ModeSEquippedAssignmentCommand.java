/*
 * Builds and runs a flight order whose payload comes from
 * PlanningDataBuilder.buildModesEquippedAssignment. An instance made with only a triliteral sets
 * no data. getNewInstance builds a sibling that carries the same triliteral, and its private
 * constructor fills data. execute sends that sibling through a fresh CDBOrderExecutor and returns
 * the executor's IOrderResult.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.PlanningDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class ModeSEquippedAssignmentCommand extends CDBCommandFlight
{
	public ModeSEquippedAssignmentCommand(String orderTriliteral)
	{
		super(orderTriliteral);
	}

	private ModeSEquippedAssignmentCommand(IOrderParameters parameters, String orderTriliteral)
	{
		super(parameters, orderTriliteral);
		this.data = PlanningDataBuilder.buildModesEquippedAssignment(parameters);
	}

	@Override
	public ModeSEquippedAssignmentCommand getNewInstance(IOrderParameters parameters)
	{
		return new ModeSEquippedAssignmentCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute()
	{
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
