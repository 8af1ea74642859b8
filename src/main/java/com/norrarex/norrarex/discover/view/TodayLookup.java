/*
 * Zero-argument function that returns today's day-of-week number from DateUtilsKt.
 * DiscoverPresenter passes the shared instance to a Kotlin lazy, which caches the result for each
 * presenter.
 */
package com.norrarex.norrarex.discover.view;

import com.norrarex.norrarex.utils.context.DateUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TodayLookup extends Lambda<Integer> implements Function0<Integer> {
    public static final TodayLookup instance = new TodayLookup();

    TodayLookup() {
        super(0);
    }

    public final int currentDay() {
        return DateUtilsKt.getTodayDayOfWeek();
    }

    @Override
    public Integer invoke() {
        return currentDay();
    }
}
