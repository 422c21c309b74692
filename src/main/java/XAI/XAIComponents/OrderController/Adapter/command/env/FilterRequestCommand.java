/*
 * Builds a filter request whose payload is a FilterData held in the inherited filterData field.
 * getNewInstance creates a parameterised copy with the continue flag fixed to "0", its constructor
 * fills filterData through EnvOrderDataBuilder, and execute sends it on the executor's
 * message-auxiliary path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIData.OrderData.env.FilterData;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class FilterRequestCommand extends CDBCommandEnv {

	/**
	 * These are accessors for the inherited filterData, which the environment base class does not
	 * expose; setFilterData replaces the value that the constructor built.
	 */
	public FilterData getFilterData() {
		return filterData;
	}

	public void setFilterData(FilterData data) {
		this.filterData = data;
	}

	public FilterRequestCommand(String orderTriliteral) {
		super(orderTriliteral);

	}

	private FilterRequestCommand(IOrderParameters parameters, String orderTriliteral, String continueFlag) {
		super(parameters, orderTriliteral, continueFlag);
		filterData = EnvOrderDataBuilder.buildFilterData(parameters);

	}

	private FilterRequestCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral, "");

		filterData = EnvOrderDataBuilder.buildFilterData(parameters);

	}

	@Override
	public FilterRequestCommand getNewInstance(IOrderParameters parameters) {
		return new FilterRequestCommand(parameters, orderTriliteral, "0");
	}

	@Override
	public IOrderResult execute() {
		// A fresh executor wraps this command on each call.
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeMessageAuxiliaryCommand();
	}
}
