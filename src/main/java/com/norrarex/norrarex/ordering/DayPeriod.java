/*
 * Two-value enum of day periods; DayPeriodKt tests a value for PRE_O_DAY.
 */
package com.norrarex.norrarex.ordering;

public enum DayPeriod {
    PRE_O_DAY,
    QIK_SERVE
}
