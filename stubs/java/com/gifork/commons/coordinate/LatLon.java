// Stand-in for the host application's geographic position: latitude and longitude in decimal degrees.
package com.gifork.commons.coordinate;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LatLon {

    private final double latitude;
    private final double longitude;

    public LatLon(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** v as text with exactly the given number of decimals, rounded half up (9.25, 5 -> "9.25000"). */
    public static String formatDouble(double v, int decimals) {
        return BigDecimal.valueOf(v).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
