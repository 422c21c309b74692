/*
 * Builds the ERY order, whose payload is a RwyInUseT value rather than the inherited string. The
 * constructor fills dataRwy through EnvOrderDataBuilder.buildEryOrder, getNewInstance passes an
 * empty continue flag, and execute uses the executor's executeCommand path instead of the
 * auxiliary one.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.RwyInUseT;

public class EryOrderCommand extends CDBCommandEnv {

    RwyInUseT dataRwy;

    public RwyInUseT getDataRwy() {
        return dataRwy;
    }

    /**
     * Overloads, not overrides, the base setData(String): it writes dataRwy and leaves the string
     * data untouched.
     */
    public void setData(RwyInUseT data) {
        this.dataRwy = data;
    }

    public EryOrderCommand(String orderTriliteral) {
        super(orderTriliteral);
	}
    protected EryOrderCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral, "");
        dataRwy = EnvOrderDataBuilder.buildEryOrder(parameters);
	}
    @Override
    public CDBCommandEnv getNewInstance(IOrderParameters parameters) {
        return new EryOrderCommand(parameters, orderTriliteral);
	}
	@Override
	public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
	}
}
