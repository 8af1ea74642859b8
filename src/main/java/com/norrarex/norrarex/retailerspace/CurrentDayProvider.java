/*
 * Stateless singleton supplier that returns today's day-of-week number from the date utilities,
 * boxed as an Integer. OutletDataPresenter wraps it in a lazy, so the day is read at most once per
 * presenter.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.norrarex.utils.context.DateUtilsKt;

final class CurrentDayProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final CurrentDayProvider INSTANCE = new CurrentDayProvider();

    public final int currentDayOfWeek() {
        return DateUtilsKt.getTodayDayOfWeek();
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(currentDayOfWeek());
    }

    CurrentDayProvider() {
        super(0);
    }
}
