/*
 * Wraps the day-of-week lookup as a no-argument Kotlin function, the form Kotlin's lazy accepts;
 * invoke boxes the int that dayOfWeek reads from the date utilities.
 */
package com.norrarex.norrarex.storeFinder.outlets;

import com.norrarex.norrarex.utils.context.DateUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies today's day of week for matching opening periods
final class CurrentDayProvider extends Lambda implements Function0 {

    public static final CurrentDayProvider instance = new CurrentDayProvider();

    CurrentDayProvider() {
        super(0);
    }

    public final int dayOfWeek() {
        return DateUtilsKt.getTodayDayOfWeek();
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(dayOfWeek());
    }
}
