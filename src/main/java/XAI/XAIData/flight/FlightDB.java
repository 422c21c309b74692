/*
 * Eager singleton holding a HashMap from flight record number to FlightDbItem, handed out directly
 * by getFlightDb for callers to read and fill.
 */
package XAI.XAIData.flight;

import java.util.HashMap;

public class FlightDB {
	private static final FlightDB instance = new FlightDB();

	final HashMap<Integer, FlightDbItem> dbFlight = new HashMap<Integer, FlightDbItem>();

	public static FlightDB getInstance() {
		return instance;
	}

	private FlightDB() {
	}

	public HashMap<Integer, FlightDbItem> getFlightDb() {
		return dbFlight;
	}

	/**
	 * An unknown number gets a fresh default item that is not added to the map, so changes made to
	 * it are not kept.
	 */
	public FlightDbItem getFlightDbItem(Integer flightRecNum) {

		if (getFlightDb().get(flightRecNum) != null) {
			return getFlightDb().get(flightRecNum);
		}

		return new FlightDbItem();
	}

}
