/*
 * Builds the client for the configured CDB address and port and gives it one select message on the
 * configuration data flow that lists every descriptor in HDI_DESCRIPTORS. It then starts the
 * client on a thread named CDB_SUBSCRIBER. Callers only use subscribe. Each call builds a new
 * client, message and thread, and nothing stops a second call from starting a second client.
 */
package DormeMex;

import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

/**
 * Enum with no constants, used as a static holder that cannot be instantiated. Creates the CDB data
 * client (CDBClientEx) on CDB_ADDR:CDB_PORT, subscribes it to every HDI descriptor that
 * CDBClientEx.decodeMsg handles and runs it on its own thread.
 */
public enum CDBsubscriber {

	/**
	 * Java needs this semicolon to end the empty constant list before the enum body can declare
	 * fields and methods.
	 */
	;

	/**
	 * Used only to log a failure to create or start the client thread.
	 */
	private static final ILogger LOGGER = LoggerFactory.CreateLogger(CDBsubscriber.class);

	/**
	 * One entry per case of CDBClientEx.decodeMsg, in numeric order.
	 */
	private static final short[] HDI_DESCRIPTORS = {
		CDBToXAIDescriptors.HDI_START_ALIGN, // 1
		CDBToXAIDescriptors.HDI_OPERATIVE, // 2
		CDBToXAIDescriptors.HDI_RESTART_ALIGN, // 3
		CDBToXAIDescriptors.HDI_PASSWORD, // 8
		CDBToXAIDescriptors.HDI_OWN_INFO, // 11
		CDBToXAIDescriptors.HDI_CDB_INFO, // 12
		CDBToXAIDescriptors.HDI_PHYSICAL_CONFIG, // 13
		CDBToXAIDescriptors.HDI_RCS, // 16
		CDBToXAIDescriptors.HDI_RDS, // 17
		CDBToXAIDescriptors.HDI_DSC, // 18
		CDBToXAIDescriptors.HDI_MOC, // 19
		CDBToXAIDescriptors.HDI_QNH, // 20
		CDBToXAIDescriptors.HDI_CP12, // 24
		CDBToXAIDescriptors.HDI_SVR, // 25
		CDBToXAIDescriptors.HDI_DPS, // 26
		CDBToXAIDescriptors.HDI_CHANGE_WORLD, // 27
		CDBToXAIDescriptors.HDI_FREQUENCY_TABLE, // 30
		CDBToXAIDescriptors.HDI_SID_TABLE, // 32
		CDBToXAIDescriptors.HDI_STAR_TABLE, // 33
		CDBToXAIDescriptors.HDI_RADAR, // 39
		CDBToXAIDescriptors.HDI_RCI, // 40
		CDBToXAIDescriptors.HDI_FLIGHT_DELETE, // 53
		CDBToXAIDescriptors.HDI_INACTIVE_FLIGHT, // 54
		CDBToXAIDescriptors.HDI_FPM_ITEM_NOTIFY, // 62
		CDBToXAIDescriptors.HDI_MET_AIS_ITEM_NOTIFY, // 63
		CDBToXAIDescriptors.HDI_MSP, // 69
		CDBToXAIDescriptors.HDI_AHS, // 70
		CDBToXAIDescriptors.HDI_AUD, // 71
		CDBToXAIDescriptors.HDI_STOP, // 76
		CDBToXAIDescriptors.HDI_WARNING, // 77
		CDBToXAIDescriptors.HDI_EXTRADAR_NAME, // 82
		CDBToXAIDescriptors.HDI_CONSPICUITY_TABLE, // 96
		CDBToXAIDescriptors.HDI_QNA, // 101
		CDBToXAIDescriptors.HDI_CPDLC_CONFIG, // 107
		CDBToXAIDescriptors.HDI_UDN_GDB, // 109
		CDBToXAIDescriptors.HDI_DDN_GDB, // 110
		CDBToXAIDescriptors.HDI_RDN_GDB, // 111
		CDBToXAIDescriptors.HDI_NEW_MTC_ITEM_NOTIFY, // 112
		CDBToXAIDescriptors.HDI_NEW_MTC_RESET_ITEM_NOTIFY, // 113
		CDBToXAIDescriptors.HDI_LDAP_NOTIFY, // 114
		CDBToXAIDescriptors.HDI_LOGICAL_CONFIG_MAX, // 115
		CDBToXAIDescriptors.HDI_MINSEPARATION_NOTIFY, // 119
		CDBToXAIDescriptors.HDI_LINES_OLDI_NOTIFY, // 120
		CDBToXAIDescriptors.HDI_AIRLAND_STATUS, // 121
		CDBToXAIDescriptors.HDI_LIST_LOGIN_NOTIFY, // 122
		CDBToXAIDescriptors.HDI_DIAGNOSTIC_AIF_NOTIFY, // 128
		CDBToXAIDescriptors.HDI_GDN, // 130
		CDBToXAIDescriptors.HDI_DBA_NOTIFY, // 136
		CDBToXAIDescriptors.HDI_FIR_CPDLC_CONFIG, // 139
		CDBToXAIDescriptors.HDI_GENERIC_DB_NOTIFY, // 149
		CDBToXAIDescriptors.HDI_LEVEL_PROBE_NOTIFY, // 151
		CDBToXAIDescriptors.HDI_OXFTIME_NOTIFY, // 153
		CDBToXAIDescriptors.HDI_HISTORY_LOGON_NOTIFY, // 154
		CDBToXAIDescriptors.HDI_RW2_IN_USE_EXTENDED, // 159
		CDBToXAIDescriptors.HDI_NSL_ITEM_NOTIFY, // 160
		CDBToXAIDescriptors.HDI_RWY_AIRP_CONTROL_SEC, // 161
		CDBToXAIDescriptors.HDI_QNH_AIRP_CONTROL_SEC, // 162
		CDBToXAIDescriptors.HDI_FUNCTION_FILTER_NOTIFY, // 163
		CDBToXAIDescriptors.HDI_STOPBAR_NOTIFY, // 167
		CDBToXAIDescriptors.HDI_CWP_ORDER_EXEC_RESPONSE, // 168
		CDBToXAIDescriptors.HDI_ADSC_REPO_NOTIFY, // 169
		CDBToXAIDescriptors.HDI_FLIGHT_USI_NOTIFY, // 170
		CDBToXAIDescriptors.HDI_NSL_ITEM_EPP_ETA, // 171
		CDBToXAIDescriptors.HDI_SEQUENCED_FLIGHTS_CANCELLATION_NOTIFY, // 175
		CDBToXAIDescriptors.HDI_VEHICLE_NOTIFY, // 179
		CDBToXAIDescriptors.HDI_NS3INDEX_ITEM_NOTIFY, // 180 (only logged)
		CDBToXAIDescriptors.HDI_VUD, // 183
		CDBToXAIDescriptors.HDI_FAILED_LOGON_NOTIFY, // 185
		CDBToXAIDescriptors.HDI_GEN_PARAM_CONFIG_SECTIONS, // 187
		CDBToXAIDescriptors.HDI_FLIGHT_USI_NOTIFY_PROBE, // 188
		CDBToXAIDescriptors.HDI_DELETE_SINGLE_PROBE_GRP, // 190
		CDBToXAIDescriptors.HDI_DELETE_ALL_PROBE_GRP, // 191
		CDBToXAIDescriptors.HDI_SECTOR_LEVEL, // 194
		CDBToXAIDescriptors.HDI_FIR_AOISECT_CPDLC_CONFIG, // 195
		CDBToXAIDescriptors.HDI_LDAP_C2_NOTIFY, // 196
		CDBToXAIDescriptors.HDI_USI_VERSION, // 199
		CDBToXAIDescriptors.HDI_READ_GROUND_CFG, // 200
		CDBToXAIDescriptors.HDI_TCAT_NOTIFY // 201
	};

	/**
	 * Reads the configuration, builds the client and its subscription, then starts the thread. The
	 * subscription is handed over before the thread starts, so the message is already in place
	 * when the client connects.
	 */
	public static void subscribe()
	{
		// Tag passed to the logger so errors show which method logged them.
		final String loggerCaller = "subscribe()";

		// Neither value is checked here, so an empty address or a zero port reaches CDBClientEx as
		// it is.
		String Address = ConfigurationFile.getCdbAddr();
		int Port = ConfigurationFile.getCdbPort();

		// Created first so the subscription message can be attached to it before its thread runs.
		CDBClientEx cdbClient = new CDBClientEx(Address, Port);

		// Subscribe to the HDI descriptors on the configuration flow (510)
		CDBMessage cdbXaiSelectMessageSubscription = new CDBMessage(CDBToXAIDescriptors.CDB_XAI_SELECT, CDBFlowType.CONFIGURATION_DATA_FLOW, (short) 0, (byte) 0);
		// Only descriptors added here go into the select message. A new case in
		// CDBClientEx.decodeMsg therefore also needs an entry in HDI_DESCRIPTORS.
		for (short descriptor : HDI_DESCRIPTORS)
		{
			cdbXaiSelectMessageSubscription.addDescriptor(descriptor);
		}

		// Only stored: the client writes it once, right after connecting.
		cdbClient.SendSubscriptionMessage(cdbXaiSelectMessageSubscription);

		// The try covers only thread creation and start. Errors from reading the configuration or
		// building the message above are not caught and reach the caller.
		try {
			Thread cdbSubscriberThread;
			// The thread runs cdbClient.run, so CDBClientEx is a Runnable.
			cdbSubscriberThread = new Thread(cdbClient);
			// The name lets this thread be recognised in thread dumps and log output.
			cdbSubscriberThread.setName("CDB_SUBSCRIBER");
			// Returns at once; subscribe does not wait for the client to connect.
			cdbSubscriberThread.start();
		} catch (Exception e) {
			// The failure is logged and subscribe returns normally, with no retry, leaving the
			// client without a running thread.
			LOGGER.logError(loggerCaller, e);
		}
	}
}
