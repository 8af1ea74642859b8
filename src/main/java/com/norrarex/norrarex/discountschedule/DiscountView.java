package com.norrarex.norrarex.discountschedule;

import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Rule;

import java.util.Date;

public interface DiscountView {
    void showSchedule(Discount discount, String intervalToString, String daysToString);
    /**
     * The activation rule's start or the expiry hint for the given end date, the hint only when
     * the flag is set.
     */
    void showExpiry(Rule rule, Date endDate, boolean showHint);
}
