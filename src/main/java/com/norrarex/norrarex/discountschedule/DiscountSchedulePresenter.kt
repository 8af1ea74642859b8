/*
 * Builds two text lines for a discount and hands each to the view, calling clearCache when a line
 * comes out empty. createExpiryText chooses between a start date for a future activation, a
 * remaining-days text and a remaining-hours text on the end date's own day. Dates are compared
 * both as instants and as whole epoch days. scheduleText joins a weekday part and a daily-time
 * part, and the number of valid weekdays decides whether the weekday part is one name, a range or
 * two half ranges.
 */
package com.norrarex.norrarex.discountschedule

import com.norrarex.lib.io.model.yoyo.Discount
import com.norrarex.lib.io.model.yoyo.response.Rule
import com.norrarex.norrarex.utils.context.differenceInDays
import com.norrarex.norrarex.utils.context.differenceInHours
import com.norrarex.norrarex.utils.context.shortWeekdayName
import com.norrarex.norrarex.utils.context.toDayMonthYearString
import com.norrarex.norrarex.utils.context.DateUtilsKt
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Whole days since the epoch (DateUtilsKt.toDays) under the name this file uses.
private fun Date.toEpochDays(): Int = DateUtilsKt.toDays(this)

class DiscountSchedulePresenter(private val view: TextFormatter) : DiscountView {

    override fun showExpiry(activationRule: Rule?, endDate: Date, showHint: Boolean) {
        // An empty hint clears the view instead of setting a blank label.
        val hint = createExpiryText(activationRule, endDate, showHint)
        if (hint.isNotEmpty()) {
            view.setLabel(hint)
        } else {
            view.clearCache()
        }
    }

    override fun showSchedule(discount: Discount, untilString: String, closeString: String) {
        // The untilString argument becomes the openString used when a discount has no start time.
        val schedule = scheduleText(discount, untilString, closeString)
        if (schedule.isNotEmpty()) {
            view.setTitle(schedule)
        } else {
            view.clearCache()
        }
    }

    fun createExpiryText(
        activationRule: Rule?,
        endDate: Date,
        showHint: Boolean
    ): String {
        // Captured once so that every comparison below uses the same instant.
        val now = Calendar.getInstance().time

        if (activationRule != null) {
            val start = activationRule.start
            if (start != null) {
                // A future start always wins over the end-date hints; a start exactly equal to now
                // matches no branch and yields "".
                if (start.after(now))
                    return view.translate(start.toDayMonthYearString())
                else if (showHint && start.before(now)
                    && endDate.after(now) && endDate.toEpochDays() != now.toEpochDays()
                )
                    // Days are used only when the end is still ahead and falls on a different
                    // epoch day from now.
                    return view.getStringResource(now.differenceInDays(endDate))
                else if (showHint && endDate.toEpochDays() == now.toEpochDays() && endDate.after(now))
                    // On the end date's own epoch day, the remaining time is given in hours.
                    return view.getQuantityString(now.differenceInHours(endDate))
            }
        } else if (showHint && endDate.after(now) && endDate.toEpochDays() != now.toEpochDays()) {
            return view.getStringResource(now.differenceInDays(endDate))
        } else if (showHint && endDate.toEpochDays() == now.toEpochDays() && endDate.after(now)) {
            return view.getQuantityString(now.differenceInHours(endDate))
        }
        // Reached when showHint is false, the end has passed, or the rule has a null start.
        return ""
    }

    fun scheduleText(
        discount: Discount,
        openString: String,
        closeString: String
    ): String {
        var scheduleString = ""
        // Emptiness is tested on validWeekdays, while the formatting reads validWeekdaysArray.
        if (discount.validWeekdays.isEmpty()) {
            return ""
        } else {

            val weekDays = formatWeekdays(discount)
            val times = formatDailyTimes(discount, openString, closeString)

            scheduleString += weekDays
            // The separator is added only when both parts are non-empty, so an all-day discount
            // shows weekdays alone.
            if (weekDays.isNotEmpty() && times.isNotEmpty()) {
                scheduleString += " | "
            }
            scheduleString += times
        }

        return scheduleString
    }

    private fun formatWeekdays(discount: Discount): String {
        var formattedSchedule = ""

        // formats the weekdays part of the schedule. i.e. "MON-FRI,SAT-SUN"
        when (discount.validWeekdaysArray?.size) {
            7 -> {
            } // ALL DAYS (i.e. no display prefix)
            6 -> {
                formattedSchedule += formatWeekdaySpread(discount)
            }
            // With 4 or 5 days, a third entry equal to 3 gives a single first-to-last range;
            // otherwise the days are split into two halves.
            5, 4 -> {
                formattedSchedule += if (discount.validWeekdaysArray!![2] == 3) {
                    formatWeekdayRange(discount)
                } else {
                    formatWeekdaySpread(discount)
                }
            }
            1 -> formattedSchedule += shortWeekdayName(discount.validWeekdaysArray!![0]).uppercase(Locale.getDefault())
            else -> {
                // Covers the sizes not listed above, such as 2 or 3 days, which show as
                // first-to-last.
                formattedSchedule += formatWeekdayRange(discount)
            }
        }
        return formattedSchedule
    }

    private fun formatDailyTimes(
        discount: Discount,
        openString: String,
        closeString: String
    ): String {
        // formats the daily times part of the schedule. i.e. "07:30-15:15"
        val start = discount.dailyStartTime
        val end = discount.dailyEndTime

        return when {
            // A missing start is replaced by openString, a missing end by closeString, and both
            // missing gives "".
            start.isNullOrEmpty() && end.isNullOrEmpty() -> { // ALL DAY (i.e. no display suffix)
                ""
            }
            !start.isNullOrEmpty() && !end.isNullOrEmpty() -> {
                "${formatTime(start.toString())}-${formatTime(end.toString())}"
            }
            !start.isNullOrEmpty() && end.isNullOrEmpty() -> {
                "${formatTime(start.toString())}-$closeString"
            }
            else -> {
                "$openString-${formatTime(end.toString())}"
            }
        }
    }

    private fun formatWeekdayRange(discount: Discount): String {
        // formats the weekdays in form "MON-FRI"
        val validDays = discount.validWeekdaysArray!!
        var formattedRange = ""

        // Only the first and last entries are read, so any days between them do not affect the
        // text.
        formattedRange += shortWeekdayName(validDays[0]).uppercase(Locale.getDefault())
        formattedRange += "-"
        formattedRange += shortWeekdayName(validDays[validDays.size - 1]).uppercase(Locale.getDefault())

        return formattedRange
    }

    private fun formatWeekdaySpread(discount: Discount): String {
        // formats the weekdays in form "MON-THU,FRI-SUN"
        val validDays = discount.validWeekdaysArray!!
        var formattedSpread = ""

        formattedSpread += shortWeekdayName(validDays[0]).uppercase(Locale.getDefault())
        formattedSpread += "-"
        // For 6 days the indices used are 0, 2, 3 and 5; for 5 days they are 0, 1, 2 and 4, so the
        // first half is shorter.
        formattedSpread += shortWeekdayName(validDays[validDays.size / 2 - 1]).uppercase(Locale.getDefault())
        formattedSpread += ","
        formattedSpread += shortWeekdayName(validDays[validDays.size / 2]).uppercase(Locale.getDefault())
        formattedSpread += "-"
        formattedSpread += shortWeekdayName(validDays[validDays.size - 1]).uppercase(Locale.getDefault())

        return formattedSpread
    }

    fun formatTime(time: String): String {
        // normalises the time to the 24 hours "HH:mm" format
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Parsing reads only the leading time, so "7:30" and "07:30:00" both become "07:30", and
        // text that cannot be parsed throws ParseException.
        val dateObj = sdf.parse(time)
        return sdf.format(dateObj!!)
    }
}
