/*
 * Reads a geographic position from a shared byte cursor and converts it to decimal degrees. init
 * skips one leading byte, then reads six shorts: degrees, minutes and seconds for latitude, then
 * the same for longitude. getLatLonPosition relies on init having run first. Only the sign of each
 * degree field selects the hemisphere.
 */
package XAI.XAIData.flight;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.coordinate.Coordinate;
import com.gifork.commons.coordinate.LatLon;

public class LatLongPositionStruct {
	private int latDegree;
	private int latMinutes;
	private int latSeconds;

	private int lonDegree;
	private int lonMinutes;
	private int lonSeconds;

	public void init(Utils.BytePosition pos, byte[] data) {
        // leading byte is skipped
		Utils.getUcharFromByte(pos,data);
        latDegree = Utils.getShortFromByte(pos,data);
        latMinutes = Utils.getShortFromByte(pos,data);
        latSeconds = Utils.getShortFromByte(pos,data);
        lonDegree = Utils.getShortFromByte(pos,data);
        lonMinutes = Utils.getShortFromByte(pos,data);
        lonSeconds = Utils.getShortFromByte(pos,data);
	}

	public LatLon getLatLonPosition() {
		// Only the degree magnitude goes into Coordinate, with the sign moved into the direction
		// letter; for example, latDegree -40 becomes 40 with 'S'.
		final Coordinate lat = new Coordinate(Math.abs(latDegree), latMinutes, latSeconds,
				computeLatDirection());
		final Coordinate lon = new Coordinate(Math.abs(lonDegree), lonMinutes, lonSeconds,
				computeLonDirection());
		return new LatLon(lat.getCoordDec(), lon.getCoordDec());
	}

	private char computeLatDirection() {
		// Zero degrees counts as north; likewise, zero longitude counts as east.
		if (latDegree >= 0)
			return 'N';
		else
			return 'S';
	}

	private char computeLonDirection() {
		if (lonDegree >= 0)
			return 'E';
		else
			return 'W';
	}
}
