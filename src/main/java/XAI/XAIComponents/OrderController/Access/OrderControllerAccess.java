/*
 * Starts order-controller traffic with the CDB: init builds a subscribed client through
 * OrderControllerCDBAccess and runs it on a thread named ORDER_CONTROLLER_ACCESS.
 */
package XAI.XAIComponents.OrderController.Access;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class OrderControllerAccess {

	private static final ILogger logger = LoggerFactory.CreateLogger(OrderControllerAccess.class);
	
	/**
	 * Initialize the thread for the Order Controller CDB handling
	 */
	public void init() {
		final String loggerCaller = "OrderControllerAccess()";
		
		OrderControllerCDBClient orderCDBClient = OrderControllerCDBAccess.getTCPAccess();

		// Exceptions while starting the thread are only logged, so init always returns normally.
		try {
			Thread OrderControllerThread;
			OrderControllerThread = new Thread(orderCDBClient);
			OrderControllerThread.setName("ORDER_CONTROLLER_ACCESS");
			OrderControllerThread.start();
		} catch (Exception e) {
			logger.logError(loggerCaller, e);
		}
	}
}
