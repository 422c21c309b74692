// Stand-in for the host application's plane position: x (east) and y (north) in nautical miles from
// the system centre, in the projection of ConversionFunction.
package com.gifork.commons.coordinate;

public class WorldPointNM {

    private final double x;
    private final double y;

    public WorldPointNM(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
