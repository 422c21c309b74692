/*
 * Keeps the WEATHER_MAPS blackboard type current. decodeMsg stores, deletes or clears maps,
 * stamping each stored map with its reception time in auxiliary data. A daemon thread, started by
 * the singleton's constructor, wakes on each stored map or after one second. It clears all maps
 * once the map it reads is older than 90 seconds. The two sides are linked only by the shared lock
 * m_lock.
 */
package XAI.XAIComponents.HdiController;

import applicationLIS.BlackBoardConstants_LIS.DataType;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

import java.util.Optional;

public class WeatherElaboration {

	// Private constructor prevents instantiation from other classes
	private WeatherElaboration() {
		startTimeoutThread();
	}

	/**
	 * Holder class: the instance, and with it the timeout thread, is created on the first
	 * getInstance call.
	 */
	private static class SingletonLoader {
		private static final WeatherElaboration instance = new WeatherElaboration();
	}

	public static WeatherElaboration getInstance() {
		return SingletonLoader.instance;
	}

	private static final Object m_lock = new Object();

	public void decodeMsg(IRawData rawdata) {

		if (rawdata.getOperation() == Operation.DELETE
				|| rawdata.getSafeString("oper").equalsIgnoreCase(Operation.DELETE.getText())) {
			BlackBoardUtility.removeData(DataType.WEATHER_MAPS.name(), rawdata.getId());
		} else {
			// On a non-delete message, the id "DELETE_ALL" clears every map instead of storing
			// one.
			if (rawdata.getId().equals("DELETE_ALL")) {
				BlackBoardUtility.removeAllData(DataType.WEATHER_MAPS.name());
			} else {
				IRawData jsonTimestamp = RawDataFactory.create();
				// The timeout thread reads this auxiliary TIMESTAMP back to measure the map's age.
				jsonTimestamp.put("TIMESTAMP", System.currentTimeMillis());
				rawdata.setAuxiliaryData(jsonTimestamp);
				BlackBoardUtility.addData(DataType.WEATHER_MAPS.name(), rawdata);
				synchronized (m_lock) {
					m_lock.notifyAll();
				}
			}
		}
	}

	private static void startTimeoutThread() {
		Thread weatherTimeOut = new Thread("WEATHER_TIMEOUT_TIMER") {
			@Override
			public void run() {

				// 90 000 ms; a map stamped at time t, with no newer one, is cleared by the first
				// check more than 90 s after t.
				long timeout = 1000 * 90;

				while (true) {
					synchronized (m_lock) {
						try {
							m_lock.wait(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
							// Restores the interrupt flag and ends the thread; otherwise the loop
							// never exits.
							Thread.currentThread().interrupt();
							return;
						}
					}
					Optional<IRawData> items = BlackBoardUtility.getDataOpt(DataType.WEATHER_MAPS.name());
					if (items.isPresent()) {
						long lastMapTime = items.get().getAuxiliaryData().getSafeLong("TIMESTAMP");
						long actualTime = System.currentTimeMillis();
						long elapsedTime = actualTime - lastMapTime;
						if (elapsedTime > timeout)
							BlackBoardUtility.removeAllData(DataType.WEATHER_MAPS.name());
					}
				}

			}
		};
		// A daemon thread, so this endless loop does not keep the JVM alive.
		weatherTimeOut.setDaemon(true);
		weatherTimeOut.start();
	}
}
