package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.lib.io.model.yoyo.response.Rule;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The "when" line of a banner, announcement or offer: the days and times it applies and the date it
 * ends, or "Ongoing" when it has no end.
 */
public final class DaysAndTimesTextViewAlligator extends AppCompatTextView {

    public DaysAndTimesTextViewAlligator(Context context) {
        super(context);
    }

    public DaysAndTimesTextViewAlligator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Removes the icons around the text. */
    public final void clearDrawables() {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * The rule's weekly periods (e.g. "Mon 09:00-17:00"), then its end (or visibleTo when the rule
     * has none), with the time of day when showTime is set.
     */
    public final void bindRule(@Nullable Rule rule, @Nullable Date visibleTo, boolean showTime) {
        List<String> parts = new ArrayList<>();
        if (rule != null && rule.getPeriods() != null) {
            for (Period period : rule.getPeriods()) {
                parts.add(DateUtilsKt.shortWeekdayName(period.getDay()) + " " + period.getOpen() + "-" + period.getClose());
            }
        }
        Date end = rule != null && rule.getEnd() != null ? rule.getEnd() : visibleTo;
        parts.add(endText(end, showTime));
        setText(android.text.TextUtils.join(", ", parts));
    }

    /** The discount's weekdays and daily hours, then its end date. */
    public final void setTextDiscounts(Discount discount) {
        List<String> parts = new ArrayList<>();
        Integer[] weekdays = discount.getValidWeekdaysArray();
        if (weekdays != null && weekdays.length > 0) {
            List<String> days = new ArrayList<>();
            for (Integer day : weekdays) {
                days.add(DateUtilsKt.shortWeekdayName(day));
            }
            parts.add(android.text.TextUtils.join(" ", days));
        }
        if (discount.getDailyStartTime() != null && discount.getDailyEndTime() != null) {
            parts.add(discount.getDailyStartTime() + "-" + discount.getDailyEndTime());
        }
        parts.add(endText(discount.getEndDate(), false));
        setText(android.text.TextUtils.join(", ", parts));
    }

    private String endText(@Nullable Date end, boolean showTime) {
        if (end == null) {
            return getContext().getString(R.string.announcement_ongoing);
        }
        String date = DateUtilsKt.toMediumDateString(end, Locale.getDefault());
        if (showTime) {
            date = date + " " + DateUtilsKt.toTime12HourString(end);
        }
        return getContext().getString(R.string.days_and_times_until, date);
    }
}
