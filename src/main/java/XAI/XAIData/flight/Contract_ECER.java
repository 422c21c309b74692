/*
 * Reads the ECER trailing block: a few leading fields, a counted list of waypoints and a closing
 * set of leg and destination fields. Only the waypoint count and list are kept; the other fields
 * are read so the shared position moves past them.
 */
package XAI.XAIData.flight;

import XAI.XAIUtilities.Utils;

import java.time.LocalTime;

public class Contract_ECER {
    public static final short C_MAX_NUMBER_WAYPOINTS = 1000;
    public static final short C_MAX_POINT_LENGTH = 5;

    private int numWaypoints;
    private Waypoint_ADSC[] waypoints;

    public int getNumWaypoints() {
        return numWaypoints;
    }

    public void setNumWaypoints(int numWaypoints) {
        this.numWaypoints = numWaypoints;
    }

    public Waypoint_ADSC[] getWaypoints() {
        return waypoints;
    }

    public void setWaypoints(Waypoint_ADSC[] waypoints) {
        this.waypoints = waypoints;
    }

    public void init(Utils.BytePosition pos, byte data[]) throws Exception
    {
        int i;
        long dummyInt = 0;
        short dummy;
        Waypoint_ADSC tmp;

        // Get next segment point
        dummyInt = Utils.getUnsignedIntFromByte(pos, data);
        // Flight status
        dummy = (short)Utils.getUcharFromByte(pos, data);
        // EPPR performed
        dummy = (short)Utils.getUcharFromByte(pos, data);

        // Get number of waypoints
        dummyInt = Utils.getUnsignedIntFromByte(pos, data);
        // The count is read as unsigned 32 bits and cast to int, so a value above
        // Integer.MAX_VALUE becomes negative and skips the list.
        this.numWaypoints = (int)dummyInt;

        // construct waypoint list
        if (this.numWaypoints > C_MAX_NUMBER_WAYPOINTS)
            this.numWaypoints = C_MAX_NUMBER_WAYPOINTS;

        // With a count of zero or less, waypoints keeps its previous value, which is null on a
        // newly built object. Example: a count of 1500 is capped to 1000, and 1000 waypoints are
        // then decoded one after another.
        if (this.numWaypoints > 0)
        {
            this.waypoints = new Waypoint_ADSC[this.numWaypoints];

            for (i=0; i<this.numWaypoints; i++)
            {
                tmp = new Waypoint_ADSC();
                tmp.init(pos, data);

                this.waypoints[i] = tmp;
            }
        }


        // Leg guidance source
        dummy = (short)Utils.getUcharFromByte(pos, data);
        // Leg reference position
        LatLongPositionStruct latlon = new LatLongPositionStruct();
        latlon.init(pos, data);
        // Length of leg
        dummy = (short)Utils.getUcharFromByte(pos, data);
        // Destination PDP
        String dest;
        dest = Utils.byteArrayToStringUTF8(pos, data, C_MAX_POINT_LENGTH).trim();
        // Time to destination PDP
        LocalTime daf;
        daf = Utils.initLocalTime(pos, data);
        // Destination PDP distance
        dummy = (short)Utils.getUcharFromByte(pos, data);
    }
}
