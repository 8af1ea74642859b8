/*
 * Snapshots one outlet's opening period for a menu type as hour and minute fields plus safety
 * margins, for OrderTimeUtils' window checks. The constructor stores its inputs, fills the margins
 * from the outlet's safety-margin list, reads the open-now flag once and parses the period's open
 * and close strings as HH:mm.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.SafetyMarginTime;
import com.norrarex.lib.io.model.yoyo.response.Period;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class OutletOrderWindow {
    private final Outlet outlet;
    private final Period period;
    private final MenuType menuType;
    private final boolean isOpenNow;
    private final SimpleDateFormat timeFormat;
    private final Calendar openCalendar;
    private final int openHour;
    private final int openMinute;
    private final Calendar closeCalendar;
    private final int closeHour;
    private final int closeMinute;

    /**
     * Stay 0 when no margin matches the menu type and the period's day; not final because
     * applySafetyMargins sets them from inside the constructor.
     */
    private int safetyOpeningMinutes;
    private int safetyClosingMinutes;

    public OutletOrderWindow(Outlet outlet, Period period, MenuType menuType) {
        this.outlet = outlet;
        this.period = period;
        this.menuType = menuType;
        // Must run after outlet, period and menuType are assigned, since it reads all three;
        // moving it earlier would dereference null fields.
        applySafetyMargins();

        this.isOpenNow = outlet.getOpeningHours().getOpenNow();

        this.timeFormat = new SimpleDateFormat("HH:mm");
        // A string not in HH:mm form makes the constructor throw the ParseException unchecked
        // through parseTimeCalendar.
        this.openCalendar = OrderTimeUtils.parseTimeCalendar(period.getOpen(), timeFormat);
        this.openHour = openCalendar.get(Calendar.HOUR_OF_DAY);
        this.openMinute = openCalendar.get(Calendar.MINUTE);

        this.closeCalendar = OrderTimeUtils.parseTimeCalendar(period.getClose(), timeFormat);
        this.closeHour = closeCalendar.get(Calendar.HOUR_OF_DAY);
        this.closeMinute = closeCalendar.get(Calendar.MINUTE);
    }

    private void applySafetyMargins() {
        Iterable<SafetyMarginTime> safetyMarginTimes = outlet.getSafetyMarginTimes();
        if (safetyMarginTimes == null) {
            return;
        }

        for (SafetyMarginTime time : safetyMarginTimes) {
            SafetyMarginTime validSafetyTime = time.getMenuType() == menuType ? time : null;
            if (validSafetyTime == null) {
                continue;
            }

            Iterable<Integer> isoWeekdays = time.getIsoWeekdays();
            if (isoWeekdays == null) {
                continue;
            }

            for (Integer day : isoWeekdays) {
                boolean isDay = day == period.getDay();
                if (!isDay) {
                    continue;
                }

                // Each matching entry overwrites the one before it, so the last match wins:
                // opening margins of 10 then 20 for the same menu type and day leave 20, and a
                // null opening or closing keeps the earlier value.
                Number opening = validSafetyTime.getOpening();
                if (opening != null) {
                    safetyOpeningMinutes = opening.intValue();
                }
                Number closing = validSafetyTime.getClosing();
                if (closing != null) {
                    safetyClosingMinutes = closing.intValue();
                }
            }
        }
    }

    public final int getCloseHour() {
        return closeHour;
    }

    public final int getCloseMinute() {
        return closeMinute;
    }

    public final int getSafetyClosingMinutes() {
        return safetyClosingMinutes;
    }

    public final int getOpenHour() {
        return openHour;
    }

    public final int getOpenMinute() {
        return openMinute;
    }

    public final int getSafetyOpeningMinutes() {
        return safetyOpeningMinutes;
    }

    public final boolean isOpenNow() {
        return isOpenNow;
    }
}
