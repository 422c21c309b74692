/*
 * Reads the EPPR trailing block: an unsigned 32-bit gross value, then a waypoint count and that
 * many waypoints decoded in sequence from the shared position.
 */
package XAI.XAIData.flight;

import XAI.XAIUtilities.Utils;

public class Contract_EPPR {
    public static final short C_MAX_NUMBER_WAYPOINTS = 1000;
    private long grossMan;
    private int numWaypoints;
    private Waypoint_ADSC[] waypoints;

    public long getGrossMan() {
        return grossMan;
    }

    public void setGrossMan(long grossMan) {
        this.grossMan = grossMan;
    }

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

    public void init(Utils.BytePosition pos, byte[] data) throws Exception
    {
        int i;
        long dummyInt = 0;
        Waypoint_ADSC tmp;

        // Get gross man
        dummyInt = Utils.getUnsignedIntFromByte(pos, data);
        // Kept as a long so the full unsigned 32-bit range fits without turning negative.
        this.grossMan = dummyInt;

        // Get number of waypoints
        dummyInt = Utils.getUnsignedIntFromByte(pos, data);
        this.numWaypoints = (int)dummyInt;

        // construct waypoint list
        if (this.numWaypoints > C_MAX_NUMBER_WAYPOINTS)
            this.numWaypoints = C_MAX_NUMBER_WAYPOINTS;

        // The count is first capped at C_MAX_NUMBER_WAYPOINTS; a zero count, or an unsigned value
        // above Integer.MAX_VALUE that the cast makes negative, leaves waypoints unchanged.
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
    }

}
