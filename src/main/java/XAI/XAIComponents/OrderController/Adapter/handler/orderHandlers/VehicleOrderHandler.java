/*
 * Maps vehicle order codes to command prototypes and runs the matching command for each incoming
 * order. register() fills the inherited ordersCode table with one entry per code, each prototype
 * built with its own code string, and then registers this handler under its simple class name.
 * handleOrder() looks up the order name in that table, asks the prototype for a fresh command
 * bound to the order's parameters, and returns what that command's execute() produces. register()
 * has to run before any order arrives, because handleOrder() only finds codes that are already in
 * the table.
 */
package XAI.XAIComponents.OrderController.Adapter.handler.orderHandlers;

import XAI.XAIComponents.OrderController.Access.AbstractLeafHandler;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.AssumeVehicleCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.CDBCommandVehicleToRP;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.CancellationVehicleOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.IdentifyVehicleOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.InsertVehicleOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.ReleaseVehicleCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.TowReleaseVehicleOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.TowVehicleOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.UnableStandByVehicleOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.UpdateVehicleOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.VehicleConnectOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.VehicleCrossRunwayOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.VehicleEnterRunwayOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.VehicleHoldPositionOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.VehicleIcaoCodeAssignOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.VehicleManualCorrelationOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.VehicleManualDecorrelationOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.VehicleModifyRouteOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.VehicleProceedToOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.VehicleRouteFreeTextOrderCommand;
import XAI.XAIComponents.OrderController.Adapter.command.vehicle.VehicleVacateRunwayOrderCommand;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class VehicleOrderHandler extends AbstractLeafHandler {
	
	private static final ILogger logger = LoggerFactory.CreateLogger(VehicleOrderHandler.class);
	
	/**
	 * Putting a code in twice would replace the earlier prototype, so each key here must stay
	 * distinct. Every value must be a CDBCommandVehicleToRP, because handleOrder() casts whatever
	 * it finds.
	 */
	public void register() {
		this.ordersCode.put("VIN", new InsertVehicleOrderCommand("VIN"));
		this.ordersCode.put("VUP", new UpdateVehicleOrderCommand("VUP"));
		this.ordersCode.put("VID", new IdentifyVehicleOrderCommand("VID"));
		this.ordersCode.put("VCN", new CancellationVehicleOrderCommand("VCN"));
		this.ordersCode.put("VTW", new TowVehicleOrderCommand("VTW"));
		this.ordersCode.put("VTWR", new TowReleaseVehicleOrderCommand("VTWR"));
		this.ordersCode.put("VCO", new VehicleManualCorrelationOrderCommand("VCO"));
		this.ordersCode.put("VDE", new VehicleManualDecorrelationOrderCommand("VDE"));
		this.ordersCode.put("VPT", new VehicleProceedToOrderCommand("VPT"));
		this.ordersCode.put("VER", new VehicleEnterRunwayOrderCommand("VER"));
		this.ordersCode.put("VHD", new VehicleHoldPositionOrderCommand("VHD"));
		this.ordersCode.put("CVR", new VehicleRouteFreeTextOrderCommand("CVR"));
		this.ordersCode.put("VAOC", new AssumeVehicleCommand("VAOC"));
		this.ordersCode.put("VTOC", new ReleaseVehicleCommand("VTOC"));
		// VTOC and VTOF use the same ReleaseVehicleCommand class but get separate prototypes, each
		// carrying its own code.
		this.ordersCode.put("VTOF", new ReleaseVehicleCommand("VTOF"));	
		this.ordersCode.put("VCR", new VehicleCrossRunwayOrderCommand("VCR"));
		this.ordersCode.put("VVR", new VehicleVacateRunwayOrderCommand("VVR"));
		this.ordersCode.put("VICA", new VehicleIcaoCodeAssignOrderCommand("VICA"));
		this.ordersCode.put("VMR", new VehicleModifyRouteOrderCommand("VMR"));
		this.ordersCode.put("VCC", new VehicleConnectOrderCommand("VCC"));
		this.ordersCode.put("UVE", new UnableStandByVehicleOrderCommand("UVE"));
		// Registration comes last, so the handler is published only once its whole code table is
		// filled.
		registerHandler(this.getClass().getSimpleName(), this);
	}
	
	@Override
	protected IOrderResult handleOrder(IOrderParameters orderParameters) {
		String loggerCaller = "handleOrder()";
		logger.logDebug(loggerCaller, "Handling order " + orderParameters.getOrderName());
		// Stays null unless a command is built, so an order for which getNewInstance() returns
		// null is not run, and the caller gets null as its result.
		IOrderResult orderResult = null;
		String orderName = orderParameters.getOrderName();
		// The stored prototype is never executed itself; getNewInstance() builds from it the
		// command for this one order's parameters, and that command is what runs.
		CDBCommandVehicleToRP command = ((CDBCommandVehicleToRP) ordersCode.get(orderName)).getNewInstance(orderParameters);
		if (command != null) {
			logger.logDebug(loggerCaller, "Order can be managed by this handler");
			orderResult = command.execute();
		}
		return orderResult;
	}
	
}
