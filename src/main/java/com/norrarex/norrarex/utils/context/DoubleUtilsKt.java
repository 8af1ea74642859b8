/*
 * Zero check and two-decimal rounding for doubles.
 */
package com.norrarex.norrarex.utils.context;

public final class DoubleUtilsKt {
    public static final boolean isZero(double $this$isZero) {
        return Double.valueOf($this$isZero).equals(0.0d);
    }

    public static final double roundToTwoDecimals(double $this$roundToTwoDecimals) {
        // For example, 2.5678 scales to 256.78, rounds to 257, then divides back to 2.57.
        return ((double) Math.round($this$roundToTwoDecimals * ((double) 100))) / ((double) 100);
    }
}
