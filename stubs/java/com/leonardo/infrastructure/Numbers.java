// Stand-in for the host application's number helpers.
package com.leonardo.infrastructure;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Numbers {

    private Numbers() {
    }

    /** v rounded half up to the given number of decimals. */
    public static double round(double v, int decimals) {
        return BigDecimal.valueOf(v).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }
}
