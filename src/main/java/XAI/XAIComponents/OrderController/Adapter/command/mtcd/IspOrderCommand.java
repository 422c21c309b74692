/*
 * Command holding an MTCInteractionChgSectParOrdT payload that CDBOrderExecutor runs. The
 * triliteral-only constructor leaves data null, so this form acts as a prototype; getNewInstance
 * creates the working copy, whose constructor fills data through MtcdOrderBuilder, and execute is
 * then called on that copy.
 */
package XAI.XAIComponents.OrderController.Adapter.command.mtcd;

import XAI.XAIComponents.OrderController.Adapter.builder.mtcd.MtcdOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.MTCInteractionChgSectParOrdT;

public class IspOrderCommand extends CDBCommandMtcd{

	MTCInteractionChgSectParOrdT data;

	public MTCInteractionChgSectParOrdT getData() {
		return data;
	}

	public void setData(MTCInteractionChgSectParOrdT data) {
		this.data = data;
	}

	public IspOrderCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	protected IspOrderCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);

		// Built from the same parameters the superclass constructor stored, after the triliteral
		// has been set there.
		data = MtcdOrderBuilder.buildIspOrder(parameters);
	}

	@Override
	public CDBCommandMtcd getNewInstance(IOrderParameters parameters) {
		return new IspOrderCommand(parameters, orderTriliteral);
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
