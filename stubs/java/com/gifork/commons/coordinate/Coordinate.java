// Stand-in for the host application's degrees-minutes-seconds coordinate; orientation 'N', 'S', 'E'
// or 'W' ('S' and 'W' are negative).
package com.gifork.commons.coordinate;

public class Coordinate {

    private final int degrees;
    private final int minutes;
    private final int seconds;
    private final char orientation;

    public Coordinate(int degrees, int minutes, int seconds, char orientation) {
        this.degrees = degrees;
        this.minutes = minutes;
        this.seconds = seconds;
        this.orientation = orientation;
    }

    /** Decimal degrees. */
    public double getCoordDec() {
        double value = degrees + minutes / 60.0 + seconds / 3600.0;
        return orientation == 'S' || orientation == 'W' ? -value : value;
    }

    public static double convertCoordFromDMSToDec(Coordinate c) {
        return c.getCoordDec();
    }
}
