/*
 * Builds a probe-group order. The constructor chooses between reject data and delete data, and it
 * may change the shared ProbeGroupCont singleton. These changes run inside getNewInstance, before
 * execute is called.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.FlightOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIComponents.OrderController.ProbeGroupCont;
import XAI.XAIComponents.OrderController.Probe_Flag;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;
import XAI.XAIUtilities.Utils;

public class CreatePGDCommand extends CDBCommandFlight {
	
	public CreatePGDCommand(String orderTriliteral) {
		super( orderTriliteral );
	}

	private CreatePGDCommand(IOrderParameters parameters, String orderTriliteral) {
		super( parameters, orderTriliteral );
		String isREJECT = parameters.getString("REJECT");
		// getBoolean is reached only when REJECT has non-empty text; a true value selects reject
		// data and CANCEL_TRY.
		if( (isREJECT != null) && (!isREJECT.isEmpty()) && parameters.getBoolean("REJECT")) {
			this.data = FlightOrderDataBuilder.buildProbeGroupReject(parameters);
			this.probe_flag = Probe_Flag.CANCEL_TRY;
		}else {
			this.data = FlightOrderDataBuilder.buildProbeGroupDelete(parameters);
			// Reset handling applies only to a PGD triliteral; other orders get delete data and
			// leave probe_flag unchanged.
			if(this.orderTriliteral.equals("PGD")) {
				int flagResetTry = parameters.getInteger("RESET_TRY");
				if(Utils.checkObject(flagResetTry)) {
					try {
						Probe_Flag[] probe_flag = Probe_Flag.values();
						// RESET_TRY indexes Probe_Flag.values(). For example, 2 takes the third
						// constant and removes only the CALLSIGN flight. Any other valid index
						// resets the whole probe list. An index out of range throws before either
						// change is made, which leaves NO_TRY.
						this.probe_flag = probe_flag[flagResetTry];
						if(flagResetTry == 2) {
							ProbeGroupCont.getInstance().removeProbeFlight(parameters.getString("CALLSIGN"));
						}
						else
							ProbeGroupCont.getInstance().resetProbeList();
					}catch(ArrayIndexOutOfBoundsException e) {
						this.probe_flag = Probe_Flag.NO_TRY;
					}
				}
			}
		}
	}

	@Override
	public CreatePGDCommand getNewInstance(IOrderParameters parameters) {
		return new CreatePGDCommand( parameters, orderTriliteral );
	}

	@Override
	public IOrderResult execute() {
		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		return cdbOrderExecutor.executeCommand();
	}

}
