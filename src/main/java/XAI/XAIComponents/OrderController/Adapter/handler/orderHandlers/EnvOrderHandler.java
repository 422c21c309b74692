/*
 * Serves the largest set of order codes: sector and console configuration, maps, login and logout,
 * filters, QNH, supervisor privileges and messages, frequency changes, and dissemination. register
 * maps each code to a command object in the inherited ordersCode table and then registers this
 * handler under its simple class name. handleOrder resolves the order name to its command, asks it
 * for an instance bound to the parameters, and executes that instance. Several codes share one
 * command class, and each instance is built with its own code string.
 */
package XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers;

import XAI.XAIComponents.OrderController.Access.AbstractLeafHandler;
import XAI.XAIComponents.OrderController.Adapter.command.cpdlc.CpdlcHistoryCloseNewCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.CDBCommandEnv;
import XAI.XAIComponents.OrderController.Adapter.command.env.CPDLCAreaReconfigurationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.CPDLCChangeFrequencyFirCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.CPDLCChangeMainFrequencyCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.CPDLCCheckStuckMicrophoneCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.CPDLCSectorEnableCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.CwpOpenCloseStopbarCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.CwpPhisicalAssignmentCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.DisseminatorChangeCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.DisseminatorDisableCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.EryOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.FilterRequestCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.FunctionAssignmentCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.GlobalConfigurationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.LogicalConsoleMonitoringCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.LoginCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.LoginDataCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.LogoutCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.MapCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.MapDeleteCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.MultiSectorPlannerAssignmentCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.MultiSectorPlannerRemoveCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.QNHOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.SectorReconfigurationCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.SupervisorMapByGENDBCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.SupervisorMessageCommand;
import XAI.XAIComponents.OrderController.Adapter.command.env.SupervisorPrivilegeCommand;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class EnvOrderHandler extends AbstractLeafHandler {
	private static final ILogger logger = LoggerFactory.CreateLogger(EnvOrderHandler.class);
	
	public void register() {
		// Every key is paired with a command built from the same string. handleOrder looks
		// commands up by order name, so a mismatched pair would make that code unreachable.
		ordersCode.put("CPA",new CwpPhisicalAssignmentCommand("CPA"));		
		ordersCode.put("CST",new CwpOpenCloseStopbarCommand("CST"));
		ordersCode.put("RIC",new SectorReconfigurationCommand("RIC"));
		ordersCode.put("LFA",new FunctionAssignmentCommand("LFA"));
		ordersCode.put("SRC",new GlobalConfigurationCommand("SRC"));
		ordersCode.put("MPA", new MultiSectorPlannerAssignmentCommand("MPA"));
		ordersCode.put("MPR", new MultiSectorPlannerRemoveCommand("MPR"));
		ordersCode.put("CSE", new CPDLCSectorEnableCommand("CSE"));
		ordersCode.put("CAR", new CPDLCAreaReconfigurationCommand("CAR"));
		// Many map-related codes share MapCommand, and each instance carries its own code. Only
		// MAPD uses MapDeleteCommand instead.
		ordersCode.put("DBCS", new MapCommand("DBCS"));
		ordersCode.put("UPDSTCA", new MapCommand("UPDSTCA"));
		ordersCode.put("UPDMSAW", new MapCommand("UPDMSAW"));
		ordersCode.put("UPDAPWSUA", new MapCommand("UPDAPWSUA"));
		ordersCode.put("CREATEAPWSUA", new MapCommand("CREATEAPWSUA"));
		ordersCode.put("UPDSNETCS", new MapCommand("UPDSNETCS"));
		ordersCode.put("UPDSNETSSR", new MapCommand("UPDSNETSSR"));
		ordersCode.put("UPDSTCAAND", new MapCommand("UPDSTCAAND"));
		ordersCode.put("UPDSTCAOR", new MapCommand("UPDSTCAOR"));
		ordersCode.put("UPDSTCAPRE", new MapCommand("UPDSTCAPRE"));
		ordersCode.put("UPDMSAWAIRP", new MapCommand("UPDMSAWAIRP"));
		ordersCode.put("DBCA", new MapCommand("DBCA"));
		ordersCode.put("MAPD", new MapDeleteCommand("MAPD"));
		ordersCode.put("MAPC", new MapCommand("MAPC"));
		ordersCode.put("MAPE", new MapCommand("MAPE"));
		// These six keys were already put above with the same command class and code, so repeating
		// them leaves the set of handled names unchanged.
		ordersCode.put("UPDSNETCS", new MapCommand("UPDSNETCS"));
		ordersCode.put("UPDSNETSSR", new MapCommand("UPDSNETSSR"));
		ordersCode.put("UPDMSAWAIRP", new MapCommand("UPDMSAWAIRP"));
		ordersCode.put("UPDSTCAPRE", new MapCommand("UPDSTCAPRE"));
		ordersCode.put("UPDSTCAAND", new MapCommand("UPDSTCAAND"));
		ordersCode.put("UPDSTCAOR", new MapCommand("UPDSTCAOR"));
		ordersCode.put("ERY", new EryOrderCommand("ERY"));
		ordersCode.put("LGN", new LoginCommand("LGN"));
		
		ordersCode.put("LGOUT", new LogoutCommand("LGOUT"));
		ordersCode.put("SFR", new FilterRequestCommand("SFR"));
		// SFR and SMD both use FilterRequestCommand, and each instance is built with its own code.
		ordersCode.put("SMD", new FilterRequestCommand("SMD"));
		ordersCode.put("QNA", new QNHOrderCommand("QNA"));
		ordersCode.put("QNV", new QNHOrderCommand("QNV"));
		// Three codes share SupervisorPrivilegeCommand: SPV_SUP, SPV_NOSUP and SPV.
		ordersCode.put("SPV_SUP", new SupervisorPrivilegeCommand("SPV_SUP"));
		ordersCode.put("SPV_NOSUP", new SupervisorPrivilegeCommand("SPV_NOSUP"));
		ordersCode.put("SPV", new SupervisorPrivilegeCommand("SPV"));
		ordersCode.put("SMP", new SupervisorMapByGENDBCommand("SMP"));
		// LGOUT was already put earlier with the same command class, so the handled names are
		// unchanged.
		ordersCode.put("LGOUT", new LogoutCommand("LGOUT"));
		ordersCode.put("LGDATA", new LoginDataCommand("LGDATA"));
		ordersCode.put("CCF",new CPDLCChangeMainFrequencyCommand("CCF"));
		ordersCode.put("FCF",new CPDLCChangeFrequencyFirCommand("FCF"));
		ordersCode.put("CKM",new CPDLCCheckStuckMicrophoneCommand("CKM"));
        ordersCode.put("DSC",new DisseminatorChangeCommand("DSC"));
        ordersCode.put("DSD",new DisseminatorDisableCommand("DSD"));
        ordersCode.put("SVR",new SupervisorMessageCommand("SVR"));
		ordersCode.put("LCM", new LogicalConsoleMonitoringCommand("LCM"));
		// This command comes from the cpdlc command package. Like every value here, it must still
		// pass the CDBCommandEnv cast in handleOrder, or that cast throws ClassCastException.
		ordersCode.put("HCL",new CpdlcHistoryCloseNewCommand("HCL"));
		
		// Runs last, so all codes above are in the table before the handler is registered.
		registerHandler(this.getClass().getSimpleName(), this);
	}	
	

	@Override
	protected IOrderResult handleOrder(IOrderParameters orderParameters) {
		// Unlike the other handlers, this one logs the incoming order at info level and uses the
		// class's simple name as the caller label.
		logger.logInfo(this.getClass ().getSimpleName (), "Handling order " + orderParameters.getOrderName ());
		IOrderResult orderResult = null;
		String orderName = orderParameters.getOrderName();
		// The order name must be one of the registered keys, because the lookup result is cast and
		// used without a null check. For example, "QNV" gives the QNHOrderCommand built with
		// "QNV".
		CDBCommandEnv command = ((CDBCommandEnv)ordersCode.get(orderName)).getNewInstance(orderParameters) ;
		// When getNewInstance returns null, nothing executes and null is returned.
		if (command != null){
			logger.logDebug(this.getClass ().getSimpleName (), "Order can be managed by this handler");
			orderResult =  command.execute();
		}
		return orderResult;
	}

}
