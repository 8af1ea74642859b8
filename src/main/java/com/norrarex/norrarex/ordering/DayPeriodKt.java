/*
 * Static helper that reports whether a DayPeriod is PRE_O_DAY; QIK_SERVE and null both give false.
 */
package com.norrarex.norrarex.ordering;

public final class DayPeriodKt {

    public static final boolean isPreODay(DayPeriod dayPeriod) {
        return dayPeriod == DayPeriod.PRE_O_DAY;
    }

}
