/*
 * Builds the CDB client used by the order controller. getTCPAccess reads the address and port from
 * ConfigurationFile, creates a client, gives it a CDB_XAI_SELECT subscription on the configuration
 * data flow, and keeps it in a static field that getCDBSubscriber returns.
 */
package XAI.XAIComponents.OrderController.Access;

import DormeMex.CDBFlowType;
import DormeMex.CDBToXAIDescriptors;
import DormeMex.CDBMessage;

import com.gifork.auxiliary.ConfigurationFile;
import com.leonardo.infrastructure.log.ILogger;
import com.leonardo.infrastructure.log.LoggerFactory;

public enum OrderControllerCDBAccess  {

	/**
	 * With no constants, the enum is only a holder for static members and cannot be instantiated.
	 */
	;
	
	private static final ILogger logger = LoggerFactory.CreateLogger(OrderControllerCDBAccess.class);
	
	protected static OrderControllerCDBClient tcpclient;
	
	public static OrderControllerCDBClient getTCPAccess()
	{
		@SuppressWarnings("unused")
		final String loggerCaller = "OrderControllerCDBClient()";
		
		String Address = ConfigurationFile.getCdbAddr();
		int Port = ConfigurationFile.getCdbPort();

		// Each call replaces the stored client, so getCDBSubscriber returns the latest one, or
		// null before the first call.
		tcpclient = new OrderControllerCDBClient(Address, Port);
		
		// Subscribe to message descriptors 136 and 168 on flow 510
		CDBMessage cdbXaiSelectMessageSubscription = new CDBMessage(CDBToXAIDescriptors.CDB_XAI_SELECT, CDBFlowType.CONFIGURATION_DATA_FLOW, (short) 0, (byte) 0);
		cdbXaiSelectMessageSubscription.addDescriptor(CDBToXAIDescriptors.HDI_DBA_NOTIFY);
		cdbXaiSelectMessageSubscription.addDescriptor(CDBToXAIDescriptors.HDI_CWP_ORDER_EXEC_RESPONSE);
		
		// Both descriptors are added before this call, so the single subscription covers both
		// message types.
		tcpclient.SendSubscriptionMessage(cdbXaiSelectMessageSubscription);
		
		return tcpclient;
	}
	
	public static OrderControllerCDBClient getCDBSubscriber()
	{
		return tcpclient;
	}
	
	
}
