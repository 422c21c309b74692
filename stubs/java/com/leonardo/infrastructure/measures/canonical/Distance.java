// Stand-in for the host application's distance measure.
package com.leonardo.infrastructure.measures.canonical;

public final class Distance {

    private final double nauticalMiles;

    private Distance(double nauticalMiles) {
        this.nauticalMiles = nauticalMiles;
    }

    public static Distance fromNauticalMiles(double nauticalMiles) {
        return new Distance(nauticalMiles);
    }

    public double toNauticalMiles() {
        return nauticalMiles;
    }
}
