/*
 * Static helpers over java.util.Date and Calendar that test where a date falls relative to now or
 * to a range, measure gaps between dates in days, hours, minutes and months, and render dates and
 * times as text through fixed SimpleDateFormat patterns or locale styles, including the device's
 * 24-hour setting. Methods whose first parameter is named $this$... treat that parameter as the
 * date being acted on, and each $default variant fills omitted arguments from a bitmask before
 * delegating. getRemainingTimeText chains getMonthDifference, getDaysExcludingMonths and
 * getHoursDifference, each result feeding the next call. Unless a locale or zone is passed in, the
 * default locale and zone are read at call time.
 */
package com.norrarex.norrarex.utils.context;

import android.content.Context;
import android.text.format.DateFormat;

import com.norrarex.norrarex.R;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Holds no state; every formatter and calendar is built inside the call that uses it, so no
 * formatter instance is shared between calls or threads.
 */
public final class DateUtilsKt {

    public static final boolean isBetweenDates(Date $this$isBetweenDates, Date startDate, Date endDate) {
        // True whenever endDate is null, whatever startDate is. Otherwise both bounds are
        // exclusive: a date equal to startDate or endDate gives false. When endDate is set,
        // startDate and the receiver must be non-null.
        return (startDate == null && endDate == null) || (endDate == null) || ($this$isBetweenDates.after(startDate) && $this$isBetweenDates.before(endDate));
    }
    
    /**
     * True only when the date lies after now and at most 30 days ahead: the window runs from date
     * minus 30 days up to the date, and the test is whether now falls inside it. Example: a date
     * 10 days ahead puts the window start 20 days ago, so now lies inside and the result is true.
     * A date 1 day in the past gives false because now is not before it.
     */
    public static final boolean isWithinLast30Days(Date $this$isWithinLast30Days) {
        boolean isWithin = false;
        if ($this$isWithinLast30Days != null) {
            Date currentDate = new Date();
            GregorianCalendar last30Days = new GregorianCalendar();
            last30Days.setTime($this$isWithinLast30Days);
            // Adding to DAY_OF_MONTH rolls across month and year boundaries, so the 30 days are
            // calendar days in the default zone.
            last30Days.add(Calendar.DAY_OF_MONTH, -30);
            if (currentDate.after(last30Days.getTime()) && currentDate.before($this$isWithinLast30Days)) {
                isWithin = true;
            }
        }
        return isWithin;
    }
    
    /**
     * Same window test as isWithinLast30Days with 7 days: true only for a date after now and no
     * more than 7 days ahead. A null date gives false.
     */
    public static final boolean isWithinLast7Days(Date $this$isWithinLast7Days) {
        boolean isWithin = false;
        if ($this$isWithinLast7Days != null) {
            Date currentDate = new Date();
            GregorianCalendar last7Days = new GregorianCalendar();
            last7Days.setTime($this$isWithinLast7Days);
            last7Days.add(Calendar.DAY_OF_MONTH, -7);
            if (currentDate.after(last7Days.getTime()) && currentDate.before($this$isWithinLast7Days)) {
                isWithin = true;
            }
        }
        return isWithin;
    }
    
    public static final boolean isNullOrInFuture(Date $this$isNullOrInFuture) {
        // A null date counts as future here, unlike isInFuture below. The comparison is strict, so
        // a date equal to now gives false.
        return $this$isNullOrInFuture == null || $this$isNullOrInFuture.after(new Date());
    }
    
    public static final boolean isInFuture(Date $this$isInFuture) {
        // A null date gives false.
        return $this$isInFuture != null && $this$isInFuture.after(new Date());
    }
    
    // Maps 1 (Monday) .. 7 (Sunday) to the locale's short weekday name.
    public static final String shortWeekdayName(int $this$shortWeekdayName) {
        String weekdayName;
        // getShortWeekdays is indexed by the Calendar day constants, SUNDAY = 1 through SATURDAY =
        // 7, with index 0 unused. Because the input counts from Monday, inputs 1..6 read indexes
        // 2..7 and input 7 wraps to index 1.
        String[] dateFormatSymbols = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        switch ($this$shortWeekdayName) {
            case 1:
                weekdayName = dateFormatSymbols[2];
                break;
            case 2:
                weekdayName = dateFormatSymbols[3];
                break;
            case 3:
                weekdayName = dateFormatSymbols[4];
                break;
            case 4:
                weekdayName = dateFormatSymbols[5];
                break;
            case 5:
                weekdayName = dateFormatSymbols[6];
                break;
            case 6:
                weekdayName = dateFormatSymbols[7];
                break;
            case 7:
                weekdayName = dateFormatSymbols[1];
                break;
            // Any input outside 1..7, including 0 and negatives, yields an empty string rather
            // than an exception.
            default:
                weekdayName = "";
                break;
        }
        return weekdayName;
    }
    
    // Falls back to 30 when the difference cannot be computed.
    public static final int getSecondOfDayDifference(Date $this$getSecondOfDayDifference) {
        int secondOfDay;
        try {
            Calendar calendar = Calendar.getInstance();
            TimeZone timeZone = calendar.getTimeZone();
            // The returned calendar is in timeZone, which here is the default zone, and the next
            // line's setTime replaces its instant with the receiver's.
            calendar = toTimeZoneAdjustedCalendar(calendar, timeZone);
            calendar.setTime($this$getSecondOfDayDifference);
            // The value stored in millis is seconds since midnight, not milliseconds.
            int millis = getSecondOfDay(calendar);
            Calendar currentDate = Calendar.getInstance(Locale.getDefault());
            // Only clock time is compared; the date part is ignored. Example: now at 10:00:30
            // (36030 s) and the receiver at 10:00:00 (36000 s) give 30. A receiver later in the
            // day than now gives a negative result.
            secondOfDay = getSecondOfDay(currentDate) - millis;
        } catch (Exception e) {
            // Any exception thrown inside the try yields 30 instead of propagating.
            secondOfDay = 30;
        }
        return secondOfDay;
    }
    
    public static final String formatTimeForUserSetting(String $this$set24HoursTimeFromSettings, Context context, Locale locale, TimeZone timeZone) {
        // The string must be in HH:mm form. When the device is set to 24-hour time it is returned
        // unchanged; otherwise it is converted, and a string that cannot be parsed throws
        // ParseException from the conversion.
        return !DateFormat.is24HourFormat(context) ? convert24HourTimeTo12HourFormat($this$set24HoursTimeFromSettings, locale, timeZone) : $this$set24HoursTimeFromSettings;
    }
    
    /**
     * Bit 2 replaces locale with the default locale and bit 4 replaces timeZone with the default
     * zone; obj is not read.
     */
    public final static String formatTimeForUserSetting$default(String str, Context context, Locale locale, TimeZone timeZone, int i, Object obj) {
        if ((i & 2) != 0) {
            locale = Locale.getDefault();
        }
        if ((i & 4) != 0) {
            timeZone = TimeZone.getDefault();
        }
        return formatTimeForUserSetting(str, context, locale, timeZone);
    }
    
    public static final String toDayMonthYearString(Date $this$startDateFormat) {
        // Uses the default locale and default zone, always two-digit day and month and four-digit
        // year.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format($this$startDateFormat);
    }
    
    public static final Date stripTime(Date $this$stripDateHourMinuteSeconds) {
        // The calendar is in the default zone, so the midnight produced below is local midnight,
        // not UTC midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime($this$stripDateHourMinuteSeconds);
        // The result is midnight at the start of the day in the default zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
    
    public static final String toTime12HourString(Date $this$toCollectionDate12HourFormat) {
        // hh gives a zero-padded 12-hour clock, so 14:05 becomes "02:05" followed by the locale's
        // PM marker.
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format($this$toCollectionDate12HourFormat);
    }
    
    public static final String toCollectionDateString(Date $this$toCollectionDateFormat) {
        // h is not padded, so 9:05 in the morning renders as "9:05" after the date.
        return new SimpleDateFormat("dd MMM yyyy, h:mm a", Locale.getDefault()).format($this$toCollectionDateFormat);
    }
    
    public static final int toDays(Date $this$toDays) {
        // Whole days since the epoch, truncated toward zero by TimeUnit, so any time within the
        // first 24 hours after the epoch gives 0 and times before it give 0 or negative values.
        return (int) TimeUnit.MILLISECONDS.toDays($this$toDays.getTime());
    }
    
    public static final int differenceInDays(Date $this$toDifferenceOfDays, Date endDate) {
        // Counts whole 24-hour periods of elapsed time, truncated toward zero: 47 hours gives 1,
        // and an earlier endDate gives a negative count.
        return (int) ((endDate.getTime() - $this$toDifferenceOfDays.getTime()) / 86400000);
    }
    
    public static final int differenceInHours(Date $this$toDifferenceOfHours, Date endDate) {
        // Compares only the hour-of-day fields in the default zone, ignoring the date. Example:
        // 23:00 to 01:00 the next day gives 1 - 23 = -22.
        return Integer.parseInt(toHourString(endDate)) - Integer.parseInt(toHourString($this$toDifferenceOfHours));
    }
    
    public static final long differenceInMinutes(Date $this$toDifferenceOfMinutes, Date endDate) {
        // The absolute gap is used, so argument order does not matter; partial minutes are
        // dropped, so 90 seconds gives 1.
        return Math.abs(endDate.getTime() - $this$toDifferenceOfMinutes.getTime()) / 60000;
    }
    
    public static final String toFullDateTimeShortString(Date $this$toFullDateTimeShortString, Locale locale, TimeZone timeZone) {
        // Short date style together with short time style, in the given locale and zone.
        return getShortDateTimeFormat(locale, timeZone).format($this$toFullDateTimeShortString);
    }
    
    public final static String toFullDateTimeShortString$default(Date date, Locale locale, TimeZone timeZone, int i, Object obj) {
        if ((i & 1) != 0) {
            locale = Locale.getDefault();
        }
        if ((i & 2) != 0) {
            timeZone = TimeZone.getDefault();
        }
        return toFullDateTimeShortString(date, locale, timeZone);
    }
    
    public static final Date toLocalTime(Date $this$toLocalTime) {
        Calendar cal = Calendar.getInstance();
        TimeZone timeZone = cal.getTimeZone();
        cal = toTimeZoneAdjustedCalendar(cal, timeZone);
        cal.setTime($this$toLocalTime);
        return cal.getTime();
    }
    
    public static final boolean isLocalTimeInFuture(Date $this$isLocalTimeInFuture) {
        // A null date gives false.
        return $this$isLocalTimeInFuture != null && toLocalTime($this$isLocalTimeInFuture).after(new Date());
    }
    
    public static final String toMediumDateString(Date $this$toMediumDateStringTimezoneNaive, Locale locale) {
        // Style 2 is DateFormat.MEDIUM. Mask 4 leaves the zone null, which getDateFormat turns
        // into UTC, so near midnight the printed day can differ from the local day.
        return getDateFormat$default(2, locale, null, 4, null).format($this$toMediumDateStringTimezoneNaive);
    }
    
    /**
     * Bit 1 replaces locale with the default locale; obj is not read.
     */
    public final static String toMediumDateString$default(Date date, Locale locale, int i, Object obj) {
        if ((i & 1) != 0) {
            locale = Locale.getDefault();
        }
        return toMediumDateString(date, locale);
    }
    
    /**
     * month is 1-based and is shifted because Calendar.MONTH counts from 0. clear() resets the
     * other fields, so the result is the first day of that month at midnight. The calendar is
     * lenient, so month 13 rolls into January of the following year and prints "01".
     */
    public static final String formatMonthYear(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);
        SimpleDateFormat formatter = new SimpleDateFormat("MM/yy");
        return formatter.format(calendar.getTime());
    }
    
    public static final String toPrettyDateString(Date $this$toPrettyDateString) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime($this$toPrettyDateString);
        // Without an explicit locale, MMMM prints the full month name in the default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy");
        return formatter.format(calendar.getTime());
    }
    
    public static final String toSameDayTime(Date $this$toSameDayTime) {
        // No space before the marker: 14:05 becomes "2:05" followed directly by the PM marker.
        return new SimpleDateFormat("h:mma", Locale.getDefault()).format($this$toSameDayTime);
    }
    
    /**
     * calendarField is a Calendar field constant; a negative amount subtracts, and overflow rolls
     * into larger fields, so adding 90 minutes to 23:00 moves to 00:30 on the next day.
     */
    public static final Date addCalendarField(Date $this$add, int calendarField, int amount) {
        Calendar calendar2 = Calendar.getInstance(Locale.getDefault());
        calendar2.setTime($this$add);
        calendar2.add(calendarField, amount);
        return calendar2.getTime();
    }
    
    public static final String toSameDayTimeWithoutMeridiem(Date $this$toSameDayTimeWithoutMeridiem) {
        return new SimpleDateFormat("h:mm", Locale.getDefault()).format($this$toSameDayTimeWithoutMeridiem);
    }
    
    public static final Date addMinutes(Date $this$addMinutes, int minutes) {
        // 12 is Calendar.MINUTE.
        return addCalendarField($this$addMinutes, 12, minutes);
    }
    
    public static final String toShortDateString(Date $this$toShortDateString, Locale locale, TimeZone timeZone) {
        // Passing a null timeZone makes getShortDateFormat format in UTC.
        return getShortDateFormat(locale, timeZone).format($this$toShortDateString);
    }
    
    public static final String convert24HourTimeTo12HourFormat(String $this$convert24HoursStringTimeFormatTo12HoursFormat, Locale locale, TimeZone timeZone) {
        // Parsing reads HH:mm from the start of the string, and the resulting Date falls on the
        // epoch day. Any failure is rethrown unchanged through sneakyThrow even though this method
        // declares no checked exception.
        try {
            SimpleDateFormat parserSDF = new SimpleDateFormat("HH:mm", locale);
            parserSDF.setTimeZone(timeZone);
            Date parse = parserSDF.parse($this$convert24HoursStringTimeFormatTo12HoursFormat);
            // The parse uses timeZone while toTime12HourString formats in the default zone, so the
            // printed hour equals the input hour only when timeZone matches the default zone.
            return toTime12HourString(parse);
        } catch (Throwable e) {
            // sneakyThrow always throws; the throw keyword here only satisfies the compiler that
            // the method cannot fall through without a return.
            throw sneakyThrow(e);
        }
    }
    
    /**
     * Bit 1 supplies the default locale and bit 2 the default zone; obj is not read.
     */
    public final static String toShortDateString$default(Date date, Locale locale, TimeZone timeZone, int i, Object obj) {
        if ((i & 1) != 0) {
            locale = Locale.getDefault();
        }
        if ((i & 2) != 0) {
            timeZone = TimeZone.getDefault();
        }
        return toShortDateString(date, locale, timeZone);
    }
    
    // Shifts the calendar's instant by the difference between the given zone's offset and the default zone's offset.
    public static final Calendar toTimeZoneAdjustedCalendar(Calendar $this$toTimeZoneAdjustedCalendar, TimeZone timeZone) {
        Calendar calendar2 = new GregorianCalendar(timeZone);
        // Both offsets are measured at the calendar's original instant. Example: a timeZone offset
        // of +2 hours and a default offset of 0 move the instant 2 hours later. When timeZone is
        // the default zone the shift is zero.
        calendar2.setTimeInMillis($this$toTimeZoneAdjustedCalendar.getTimeInMillis() + timeZone.getOffset($this$toTimeZoneAdjustedCalendar.getTimeInMillis()) - TimeZone.getDefault().getOffset($this$toTimeZoneAdjustedCalendar.getTimeInMillis()));
        return calendar2;
    }
    
    public static final String toShortDateStringTimezoneNaive(Date $this$toShortDateStringTimezoneNaive, Locale locale) {
        // Mask 2 leaves the zone null, so the date is formatted in UTC with the short style.
        return getShortDateFormat$default(locale, null, 2, null).format($this$toShortDateStringTimezoneNaive);
    }
    
    public final static String toShortDateStringTimezoneNaive$default(Date date, Locale locale, int i, Object obj) {
        if ((i & 1) != 0) {
            locale = Locale.getDefault();
        }
        return toShortDateStringTimezoneNaive(date, locale);
    }
    
    public static final String convertToMonthDayYearTime(Date $this$convertToMonthDayYearTime) {
        // Style 2 is DateFormat.MEDIUM in the default locale; the time part is zero-padded 12-hour
        // with the AM/PM marker.
        String aStartDate = java.text.DateFormat.getDateInstance(2).format($this$convertToMonthDayYearTime) + ", ";
        SimpleDateFormat SDF = new SimpleDateFormat("hh:mm a");
        String strTime = SDF.format($this$convertToMonthDayYearTime);
        return aStartDate + strTime;
    }
    
    public static final String convertToYearMonthDayTime(Date $this$convertToYearMonthDayTime) {
        // The date part ends with a space and the time pattern begins with one, so the result has
        // two spaces between date and time. hh is a 12-hour clock and no marker is printed.
        String aStartDate = new SimpleDateFormat("yyyy-MM-dd").format($this$convertToYearMonthDayTime) + " ";
        SimpleDateFormat SDF = new SimpleDateFormat(" hh:mm:ss");
        String strTime = SDF.format($this$convertToYearMonthDayTime);
        return aStartDate + strTime;
    }
    
    public static final String toShortPrettyDateString(Date $this$toShortPrettyDateString, Locale locale, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime($this$toShortPrettyDateString);
        // Unlike most patterns in this class, locale and zone come from the caller.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", locale);
        formatter.setTimeZone(timeZone);
        return formatter.format(calendar.getTime());
    }
    
    public static final String toHourString(Date $this$endDateFormatToHours) {
        // HH is 00–23 in the default zone; differenceInHours parses this value back to an int.
        return new SimpleDateFormat("HH", Locale.getDefault()).format($this$endDateFormatToHours);
    }
    
    public final static String toShortPrettyDateString$default(Date date, Locale locale, TimeZone timeZone, int i, Object obj) {
        if ((i & 1) != 0) {
            locale = Locale.getDefault();
        }
        if ((i & 2) != 0) {
            // Here the omitted zone defaults to UTC, not to the default zone as in the other
            // $default variants.
            timeZone = TimeZone.getTimeZone("UTC");
        }
        return toShortPrettyDateString(date, locale, timeZone);
    }
    
    public static final java.text.DateFormat getDayMonthYearTimeFormat(Locale locale, TimeZone timeZone) {
        // HH gives a 24-hour clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm", locale);
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat;
    }
    
    public static final String toTimeAndDateString(Date $this$toTimeAndDateString) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime($this$toTimeAndDateString);
        // HH is combined with the AM/PM marker, so 14:05 prints as "14:05" followed by the PM
        // marker.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm a, dd MMM yyyy");
        return formatter.format(calendar.getTime());
    }
    
    /**
     * Bit 1 supplies the default locale and bit 2 the default zone; obj is not read.
     */
    public final static java.text.DateFormat getDayMonthYearTimeFormat$default(Locale locale, TimeZone timeZone, int i, Object obj) {
        if ((i & 1) != 0) {
            locale = Locale.getDefault();
        }
        if ((i & 2) != 0) {
            timeZone = TimeZone.getDefault();
        }
        return getDayMonthYearTimeFormat(locale, timeZone);
    }
    
    // A null time zone means UTC.
    public static final java.text.DateFormat getDateFormat(int $this$getDateFormat, Locale locale, TimeZone timeZone) {
        java.text.DateFormat $this$apply;
        if (timeZone != null) {
            $this$apply = java.text.DateFormat.getDateInstance($this$getDateFormat, locale);
            $this$apply.setTimeZone(timeZone);
        } else {
            $this$apply = java.text.DateFormat.getDateInstance($this$getDateFormat, locale);
            $this$apply.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return $this$apply;
    }
    
    public final static java.text.DateFormat getDateFormat$default(int i, Locale locale, TimeZone timeZone, int i2, Object obj) {
        // Bit 2 supplies the default locale; bit 4 clears the zone.
        if ((i2 & 2) != 0) {
            locale = Locale.getDefault();
        }
        if ((i2 & 4) != 0) {
            // A null zone is turned into UTC by getDateFormat.
            timeZone = null;
        }
        return getDateFormat(i, locale, timeZone);
    }
    
    public static final Date parseUtcDate(String currentDate) throws ParseException {
        // Parses with the default date style of the default locale, so the input must match that
        // locale's pattern or ParseException is thrown. The result is that day's midnight in UTC.
        java.text.DateFormat df = java.text.DateFormat.getDateInstance();
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.parse(currentDate);
    }
    
    // Returns 1 (Monday) .. 7 (Sunday).
    public static final int getTodayDayOfWeek() {
        // DAY_OF_WEEK always runs SUNDAY = 1 to SATURDAY = 7 whatever the locale passed here, so
        // the locale does not change the value read.
        Calendar calendar = Calendar.getInstance(Locale.UK);
        calendar.setTime(new Date());
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Sunday yields 1 - 1 = 0 and is mapped to 7; Monday (2) yields 1.
        return dayOfWeek - 1 != 0 ? calendar.get(Calendar.DAY_OF_WEEK) - 1 : 7;
    }
    
    public static final int daysBetweenDates(Date $this$getDaysDifferenceBetweenDates, Date endDate) {
        // Same whole-24-hour-period count as differenceInDays, truncated toward zero.
        return (int) ((endDate.getTime() - $this$getDaysDifferenceBetweenDates.getTime()) / ((long) 86400000));
    }
    
    public static final int getDaysExcludingMonths(Date $this$getDaysDifferenceBetweenDatesExcludingMonths, Date endDate, int monthsDifference) {
        GregorianCalendar startCalendar = new GregorianCalendar();
        startCalendar.setTime($this$getDaysDifferenceBetweenDatesExcludingMonths);
        // Moving the start forward by the month count leaves only the leftover days to count.
        // Adding months clamps the day, so the 31st plus one month can land on the 30th or
        // earlier. Example: start on day 10 at 09:00, end on day 25 of the next month at 09:00,
        // one month gives day 10 of the next month and a result of 15.
        startCalendar.add(Calendar.MONTH, monthsDifference);
        long time = endDate.getTime();
        Date time2 = startCalendar.getTime();
        return (int) ((time - time2.getTime()) / ((long) 86400000));
    }
    
    public static final java.text.DateFormat getFullDateTimeFormat(Locale locale, TimeZone timeZone) {
        // Style 0 is FULL for the date and 1 is LONG for the time.
        java.text.DateFormat $this$apply = java.text.DateFormat.getDateTimeInstance(0, 1, locale);
        $this$apply.setTimeZone(timeZone);
        return $this$apply;
    }
    
    /**
     * Bit 1 supplies the default locale and bit 2 the default zone; obj is not read.
     */
    public final static java.text.DateFormat getFullDateTimeFormat$default(Locale locale, TimeZone timeZone, int i, Object obj) {
        if ((i & 1) != 0) {
            locale = Locale.getDefault();
        }
        if ((i & 2) != 0) {
            timeZone = TimeZone.getDefault();
        }
        return getFullDateTimeFormat(locale, timeZone);
    }
    
    public static final java.text.DateFormat getShortDateTimeFormat(Locale locale, TimeZone timeZone) {
        // Style 3 is SHORT for both date and time.
        java.text.DateFormat $this$apply = java.text.DateFormat.getDateTimeInstance(3, 3, locale);
        $this$apply.setTimeZone(timeZone);
        return $this$apply;
    }
    
    public static final int getHoursDifference(Date $this$getHourDifferenceBetweenDates, Date endDate, int daysDifference) {
        GregorianCalendar startCalendar = new GregorianCalendar();
        startCalendar.setTime($this$getHourDifferenceBetweenDates);
        // Adds only daysDifference days, not months, to the start. In getRemainingTimeText this is
        // reached only when monthsDifference is below 1, and the remainder is then counted in
        // whole hours.
        startCalendar.add(Calendar.DATE, daysDifference);
        long time = endDate.getTime();
        Date time2 = startCalendar.getTime();
        return (int) ((time - time2.getTime()) / ((long) 3600000));
    }
    
    public static final java.text.DateFormat getMediumDateTimeFormat(Locale locale, TimeZone timeZone) {
        // Style 1 is LONG for the date and 3 is SHORT for the time.
        java.text.DateFormat $this$apply = java.text.DateFormat.getDateTimeInstance(1, 3, locale);
        $this$apply.setTimeZone(timeZone);
        return $this$apply;
    }
    
    /**
     * Bit 1 supplies the default locale and bit 2 the default zone; obj is not read.
     */
    public final static java.text.DateFormat getMediumDateTimeFormat$default(Locale locale, TimeZone timeZone, int i, Object obj) {
        if ((i & 1) != 0) {
            locale = Locale.getDefault();
        }
        if ((i & 2) != 0) {
            timeZone = TimeZone.getDefault();
        }
        return getMediumDateTimeFormat(locale, timeZone);
    }
    
    public static final int getMonthDifference(Date $this$getMonthDifferenceBetweenDates, Date endDate) {
        GregorianCalendar startCalendar = new GregorianCalendar();
        startCalendar.setTime($this$getMonthDifferenceBetweenDates);
        GregorianCalendar endCalendar = new GregorianCalendar();
        endCalendar.setTime(endDate);
        // Year gap times 12 plus month gap, minus one when the end's day of month is before the
        // start's. Time of day is ignored in that check. Example: start on day 20 of month 1, end
        // on day 5 of month 3 in the same year gives 0 + 2 - 1 = 1.
        return ((endCalendar.get(Calendar.DATE) - startCalendar.get(Calendar.DATE)) < 0 ? -1 : 0) + (endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH)) + ((endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)) * 12);
    }
    
    public static final String getRemainingTimeText(Date $this$getRemainingTimeUntilExpiry, Context context, Date endDate, boolean ends) {
        int monthsDifference = getMonthDifference($this$getRemainingTimeUntilExpiry, endDate);
        // Days are counted from the start moved forward by the whole months just found, so they
        // exclude those months.
        int daysDifference = getDaysExcludingMonths($this$getRemainingTimeUntilExpiry, endDate, monthsDifference);
        String string;
        // Chooses the coarsest unit that is at least 1. For example, 14 months and 3 days becomes
        // 1 year, 2 months and 3 days. The ends flag only selects which of two resource strings is
        // used.
        if (monthsDifference >= 12) {
            int monthDifference = monthsDifference % 12;
            int yearsDifference = monthsDifference / 12;
            // The format arguments are passed in years, months, days order.
            string = context.getString(ends ? R.string.ends_in_years_months_days : R.string.difference_years_months_days, yearsDifference, monthDifference, daysDifference);
            return string;
        } else if (monthsDifference >= 1) {
            string = context.getString(ends ? R.string.ends_in_months_days : R.string.difference_months_days, monthsDifference, daysDifference);
            return string;
        }
        // Hours are computed only after the month branches return, since they are shown only below
        // one month.
        int hourDifference = getHoursDifference($this$getRemainingTimeUntilExpiry, endDate, daysDifference);
        if (daysDifference >= 1) {
            int stringsRes = (ends) ? R.string.ends_in_days_hours : R.string.difference_days_hours;
            string = context.getString(stringsRes, daysDifference, hourDifference);
            return string;
        } else if (hourDifference >= 1) {
            int stringsRes2 = ends ? R.string.ends_in_hours : R.string.difference_hours;
            string = context.getString(stringsRes2, hourDifference);
            return string;
        } else {
            int stringRes = (ends) ? R.string.ends_less_hour : R.string.difference_hour;
            string = context.getString(stringRes);
            return string;
        }
    }
    
    public static final int getSecondOfDay(Calendar $this$secondOfDay) {
        // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND; milliseconds are dropped.
        // Example: 01:02:03 gives 3600 + 120 + 3 = 3723.
        return ($this$secondOfDay.get(11) * 60 * 60) + ($this$secondOfDay.get(12) * 60) + $this$secondOfDay.get(13);
    }
    
    // A null time zone means UTC.
    public static final java.text.DateFormat getShortDateFormat(Locale locale, TimeZone timeZone) {
        java.text.DateFormat $this$apply;
        if (timeZone != null) {
            // Style 3 is DateFormat.SHORT.
            $this$apply = java.text.DateFormat.getDateInstance(3, locale);
            $this$apply.setTimeZone(timeZone);
        } else {
            $this$apply = java.text.DateFormat.getDateInstance(3, locale);
            $this$apply.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return $this$apply;
    }
    
    /**
     * Bit 1 supplies the default locale; bit 2 clears the zone, which getShortDateFormat then
     * treats as UTC.
     */
    public final static java.text.DateFormat getShortDateFormat$default(Locale locale, TimeZone timeZone, int i, Object obj) {
        if ((i & 1) != 0) {
            locale = Locale.getDefault();
        }
        if ((i & 2) != 0) {
            timeZone = null;
        }
        return getShortDateFormat(locale, timeZone);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast never fails and the original throwable, checked or
        // not, propagates unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
