package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.lib.io.model.yoyo.response.Rule;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Text of when a banner applies: the weekly periods of its rule (day, opening and closing time,
 * one line each), or the date it runs until; for a discount, its weekdays and daily times.
 */
public class DaysAndTimesTextViewAlligator extends AppCompatTextView {

    public DaysAndTimesTextViewAlligator(Context context) {
        super(context);
    }

    public DaysAndTimesTextViewAlligator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearDrawables() {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    /** With no periods the date is shown (when there is one); showTime adds the times to each day. */
    public void bindRule(Rule rule, Date date, boolean showTime) {
        List<Period> periods = rule == null ? null : rule.getPeriods();
        if (periods != null && !periods.isEmpty()) {
            List<String> lines = new ArrayList<>();
            for (Period period : periods) {
                String day = DateUtilsKt.shortWeekdayName(period.getDay());
                lines.add(showTime ? getContext().getString(R.string.days_times_range, day, period.getOpen(), period.getClose()) : day);
            }
            setText(join(lines, "\n"));
        } else if (date != null) {
            setText(getContext().getString(R.string.days_times_until, DateUtilsKt.toPrettyDateString(date)));
        } else {
            setText(R.string.announcement_ongoing);
        }
    }

    public void setTextDiscounts(Discount discount) {
        Integer[] weekdays = discount.getValidWeekdaysArray();
        List<String> days = new ArrayList<>();
        if (weekdays != null) {
            for (Integer weekday : weekdays) {
                days.add(DateUtilsKt.shortWeekdayName(weekday));
            }
        }
        String start = discount.getDailyStartTime() == null ? "" : discount.getDailyStartTime();
        String end = discount.getDailyEndTime() == null ? "" : discount.getDailyEndTime();
        setText(getContext().getString(R.string.days_times_range, join(days, ", "), start, end));
    }

    private static String join(List<String> parts, String separator) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (text.length() > 0) {
                text.append(separator);
            }
            text.append(part);
        }
        return text.toString();
    }
}
