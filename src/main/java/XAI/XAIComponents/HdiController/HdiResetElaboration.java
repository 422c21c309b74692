/*
 * Handles the HDI world-change message. When its HDI_CHANGE_WORLD field is END, track data is
 * cleared, and the plot and weather-map types are each left with one DELETE_ALL marker entry. Any
 * other value leaves the blackboard untouched.
 */
package XAI.XAIComponents.HdiController;

import applicationLIS.BlackBoardConstants_LIS.DataType;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

public class HdiResetElaboration {

	private static HdiResetElaboration instance = new HdiResetElaboration();

	public static HdiResetElaboration getInstance() {
		if (instance == null) {
			instance = new HdiResetElaboration();
		}
		return instance;
	}

	public void decodeMsg(IRawData rawdata) {
		// equals is called directly on the returned string, and the comparison is case-sensitive,
		// so "end" triggers nothing.
		String type = rawdata.getSafeString("HDI_CHANGE_WORLD");
		if (type.equals("END")) {
			resetAllDataForHDI();
		} 

	}

	/**
	 * Unlike the reset in HdiReceiver, flight data and track/flight id mappings are kept; only
	 * tracks, track modes, station track ids, plots and weather maps are reset.
	 */
	private static void resetAllDataForHDI() {
		// radar message
		BlackBoardUtility.removeAllData(DataType.TRACK.name());
		BlackBoardUtility.removeAllData(DataType.TRACK_MODES.name());
		BlackBoardUtility.removeAllData(DataType.STN_TRKID.name());

		BlackBoardUtility.removeAllData(DataType.PLOT.name());
		IRawData deleteALLPlot = RawDataFactory.create();
		deleteALLPlot.setId("DELETE_ALL");
		BlackBoardUtility.addData(DataType.PLOT.name(), deleteALLPlot);

		BlackBoardUtility.removeAllData(DataType.WEATHER_MAPS.name());
		IRawData deleteAllWeatherMaps = RawDataFactory.create();
		deleteAllWeatherMaps.setId("DELETE_ALL");
		BlackBoardUtility.addData(DataType.WEATHER_MAPS.name(), deleteAllWeatherMaps);
	}

}
