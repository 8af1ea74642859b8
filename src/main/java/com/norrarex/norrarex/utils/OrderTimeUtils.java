/*
 * Decides, from hour-of-day and minute values and safety margins in minutes, whether ordering is
 * blocked around an outlet's opening or closing time or has entered last orders. Each window
 * compares hours directly and looks at most one hour back or ahead, with the minute arithmetic
 * carrying across the hour boundary. getUnavailableReason ranks the checks and returns a status
 * string, or an empty string when none applies; OutletExtensions uses the opening and closing
 * checks alone.
 */
package com.norrarex.norrarex.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class OrderTimeUtils {
    /**
     * Blocked from the margin before closing up to, but not at, the close minute. Close 22:05,
     * margin 15: at 21:52, 60-52+5=13<=15 holds; at 22:00, 5-0=5<15 and 5>0 hold; at 22:05 isLater
     * fails.
     */
    public static final boolean isClosingWindow(int currentHour, int currentMinute, int closeHour, int closeMinute, int safetyMinutes) {
        return isNextHour(closeHour, currentHour) && isWithinMarginBeforeNextHour(currentMinute, closeMinute, safetyMinutes)
                || isWithinMargin(closeMinute, currentMinute, safetyMinutes) && isSameHour(closeHour, currentHour)
                && isLater(closeMinute, currentMinute);
    }

    /**
     * Takes close time before current time, unlike the public checks. Close 22:40, margin 10,
     * current 22:25: 25>=40-15-10=15 and 25<40-10=30, so it is last orders.
     */
    private static final boolean isLastOrdersWindow(int closeHour, int closeMinute, int currentHour, int currentMinute, int safetyMinutes) {
        return isNextHour(closeHour, currentHour) && isInLastOrdersBeforeNextHour(currentMinute, closeMinute, safetyMinutes)
                && isBeforeNextHour(currentMinute)
                || isSameHour(closeHour, currentHour) && isInLastOrders(currentMinute, closeMinute, safetyMinutes)
                && isBeforeMargin(currentMinute, closeMinute, safetyMinutes);
    }

    /**
     * Blocked just after opening: open 8:50, margin 15, at 8:55 5<15 and 55>50 hold; at 9:02
     * 2+60-50=12<15 holds; exactly 8:50 is not blocked because isLater is strict.
     */
    public static final boolean isOpeningWindow(int currentHour, int currentMinute, int openHour, int openMinute, int safetyMinutes) {
        return isSameHour(openHour, currentHour) && isWithinMargin(currentMinute, openMinute, safetyMinutes)
                && isLater(currentMinute, openMinute)
                || isPreviousHour(openHour, currentHour) && isWithinMarginAfterPreviousHour(currentMinute, openMinute, safetyMinutes);
    }

    /**
     * The order of checks sets priority: an opening or closing window wins over isOpen, and last
     * orders is tested only when the outlet is open.
     */
    public static final String getUnavailableReason(int currentHour, int currentMinute, int openHour, int openMinute,
                                                    int closeHour, int closeMinute, int safetyOpeningMinutes,
                                                    int safetyClosingMinutes, boolean isOpen) {
        if (isOpeningWindow(currentHour, currentMinute, openHour, openMinute, safetyOpeningMinutes)) {
            return "OPENING_ORDERING_UNAVAILABLE";
        } else if (isClosingWindow(currentHour, currentMinute, closeHour, closeMinute, safetyClosingMinutes)) {
            return "CLOSING_ORDERING_UNAVAILABLE";
        } else if (isClosed(isOpen)) {
            return "CLOSING_ORDERING";
        } else {
            return (isLastOrdersWindow(closeHour, closeMinute, currentHour, currentMinute, safetyClosingMinutes)) ? "LAST_ORDERS_ORDERING" : "";
        }
    }

    /**
     * setTime replaces the whole moment, so the calendar carries only what was parsed; a
     * ParseException escapes unchecked through sneakyThrow.
     */
    public static final Calendar parseTimeCalendar(String time, SimpleDateFormat format) {
        try {
            Calendar instance = Calendar.getInstance();
            Date parse = format.parse(time);
            instance.setTime(parse);
            return instance;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static final boolean isClosed(boolean isOpen) {
        return !isOpen;
    }

    private static final boolean isPreviousHour(int hour, int currentHour) {
        return hour + 1 == currentHour;
    }

    private static final boolean isNextHour(int hour, int currentHour) {
        return hour - 1 == currentHour;
    }

    // Minutes left until the target minute of the next hour are within the margin.
    private static final boolean isWithinMarginBeforeNextHour(int currentMinute, int targetMinute, int margin) {
        return 60 - currentMinute + targetMinute <= margin;
    }

    private static final boolean isBeforeNextHour(int minute) {
        return minute < 60;
    }

    // Minutes passed since the target minute of the previous hour are within the margin.
    private static final boolean isWithinMarginAfterPreviousHour(int currentMinute, int targetMinute, int margin) {
        return currentMinute + 60 - targetMinute < margin;
    }

    private static final boolean isWithinMargin(int minute, int otherMinute, int margin) {
        return minute - otherMinute < margin;
    }

    private static final boolean isLater(int minute, int otherMinute) {
        return minute > otherMinute;
    }

    private static final boolean isBeforeMargin(int minute, int targetMinute, int margin) {
        return minute < targetMinute - margin;
    }

    private static final boolean isSameHour(int hour, int otherHour) {
        return hour == otherHour;
    }

    // Last orders start 15 minutes before the safety margin ahead of a closing time in the next hour.
    private static final boolean isInLastOrdersBeforeNextHour(int minute, int closeMinute, int margin) {
        return minute >= closeMinute + 60 - margin - 15;
    }

    // Last orders start 15 minutes before the safety margin ahead of a closing time in the same hour.
    private static final boolean isInLastOrders(int minute, int closeMinute, int margin) {
        return minute >= closeMinute - 15 - margin;
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
