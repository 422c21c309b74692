/*
 * Builds DMAN departure-flight orders. The instance made from only a triliteral acts as a
 * prototype. Its getNewInstance creates a parameterised copy whose constructor fills data through
 * DmanOrderBuilder, and execute hands that copy to a new CDBOrderExecutor.
 */
package XAI.XAIComponents.OrderController.Adapter.command.dman;

import XAI.XAIComponents.OrderController.Adapter.builder.dman.DmanOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class DfmOrderCommand extends CDBCommandDman {
    public DfmOrderCommand(String orderTriliteral) {
        super(orderTriliteral);
    }
    protected DfmOrderCommand(IOrderParameters parameters, String orderTriliteral) {
        super(parameters, orderTriliteral);
        // Runs after the superclass has stored the triliteral when parameters is non-null, so the
        // builder and the field then see the same value.
        data = DmanOrderBuilder.buildDfmOrder(parameters, orderTriliteral);
    }
    @Override
    public CDBCommandDman getNewInstance(IOrderParameters parameters) {
        return new DfmOrderCommand(parameters, orderTriliteral);
    }
    @Override
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }
}
