// Stand-in for the host application's coordinate conversions: an oblique stereographic projection of
// the sphere, centred on the system centre, between lat/lon (degrees) and x/y (NM; x east, y north),
// and great-circle distances. The sphere's radius is the conformance radius (metres) once one above
// 0 is set, else the mean Earth radius.
package com.gifork.commons.coordinate;

import com.leonardo.infrastructure.measures.canonical.Distance;

import usi.MnvPoint;

public final class ConversionFunction {

    private static final double METRES_PER_NM = 1852.0;
    private static final double EARTH_RADIUS_NM = 6371008.8 / METRES_PER_NM;

    private static volatile LatLon systemCenter = new LatLon(0.0, 0.0);
    private static volatile double conformanceRadius = 0.0;

    private ConversionFunction() {
    }

    public static void setSystemCenter(double lat, double lon) {
        systemCenter = new LatLon(lat, lon);
    }

    public static LatLon getSystemCenter() {
        return systemCenter;
    }

    /** The radius, in metres, of the sphere the projection uses. */
    public static void setConformanceRadius(double radius) {
        conformanceRadius = radius;
    }

    private static double projectionRadiusNM() {
        return conformanceRadius > 0 ? conformanceRadius / METRES_PER_NM : EARTH_RADIUS_NM;
    }

    public static WorldPointNM LLToXY(LatLon ll) {
        LatLon centre = systemCenter;
        double lat0 = Math.toRadians(centre.getLatitude());
        double lat = Math.toRadians(ll.getLatitude());
        double dLon = Math.toRadians(ll.getLongitude() - centre.getLongitude());
        double k = 2 * projectionRadiusNM()
                / (1 + Math.sin(lat0) * Math.sin(lat) + Math.cos(lat0) * Math.cos(lat) * Math.cos(dLon));
        double x = k * Math.cos(lat) * Math.sin(dLon);
        double y = k * (Math.cos(lat0) * Math.sin(lat) - Math.sin(lat0) * Math.cos(lat) * Math.cos(dLon));
        return new WorldPointNM(x, y);
    }

    public static LatLon XYToLL(WorldPointNM p) {
        LatLon centre = systemCenter;
        double x = p.getX();
        double y = p.getY();
        double rho = Math.hypot(x, y);
        if (rho == 0) {
            return new LatLon(centre.getLatitude(), centre.getLongitude());
        }
        double lat0 = Math.toRadians(centre.getLatitude());
        double c = 2 * Math.atan(rho / (2 * projectionRadiusNM()));
        double lat = Math.asin(Math.cos(c) * Math.sin(lat0) + y * Math.sin(c) * Math.cos(lat0) / rho);
        double dLon = Math.atan2(x * Math.sin(c), rho * Math.cos(lat0) * Math.cos(c) - y * Math.sin(lat0) * Math.sin(c));
        double lon = centre.getLongitude() + Math.toDegrees(dLon);
        if (lon > 180) {
            lon -= 360;
        } else if (lon < -180) {
            lon += 360;
        }
        return new LatLon(Math.toDegrees(lat), lon);
    }

    /** Great-circle distance between two points (degrees) on the mean Earth sphere. */
    public static Distance calculateDistanceSphere(double lat1, double lon1, double lat2, double lon2) {
        return Distance.fromNauticalMiles(disgeod(lat1, lon1, lat2, lon2));
    }

    /** Great-circle distance in NM between two points (degrees) on the mean Earth sphere. */
    public static double disgeod(double lat1, double lon1, double lat2, double lon2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double sinDLat = Math.sin((phi2 - phi1) / 2);
        double sinDLon = Math.sin(Math.toRadians(lon2 - lon1) / 2);
        double h = sinDLat * sinDLat + Math.cos(phi1) * Math.cos(phi2) * sinDLon * sinDLon;
        return 2 * EARTH_RADIUS_NM * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    /** The position as the CDB messages carry it (degrees). */
    public static MnvPoint.LatLong getCDBLatLon(LatLon ll) {
        MnvPoint.LatLong latLong = new MnvPoint.LatLong();
        latLong.setLat(ll.getLatitude());
        latLong.setLon(ll.getLongitude());
        return latLong;
    }

    /**
     * The position as route text: "DDMMSSNDDDMMSSE" with seconds, "DDMMNDDDMME" without
     * (e.g. 45.5, 9.25 -> "453000N0091500E" / "4530N00915E").
     */
    public static String getDMS(LatLon ll, boolean withSeconds) {
        return dms(ll.getLatitude(), 2, 'N', 'S', withSeconds) + dms(ll.getLongitude(), 3, 'E', 'W', withSeconds);
    }

    /** The coast-out position: "DDMMSSN DDDMMSSE". */
    public static String getDMSCoast(LatLon ll) {
        return dms(ll.getLatitude(), 2, 'N', 'S', true) + " " + dms(ll.getLongitude(), 3, 'E', 'W', true);
    }

    private static String dms(double value, int degreeDigits, char positive, char negative, boolean withSeconds) {
        char orientation = value < 0 ? negative : positive;
        if (withSeconds) {
            long total = Math.round(Math.abs(value) * 3600);
            return String.format("%0" + degreeDigits + "d%02d%02d%c", total / 3600, total / 60 % 60, total % 60, orientation);
        }
        long total = Math.round(Math.abs(value) * 60);
        return String.format("%0" + degreeDigits + "d%02d%c", total / 60, total % 60, orientation);
    }
}
