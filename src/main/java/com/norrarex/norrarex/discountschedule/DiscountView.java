package com.norrarex.norrarex.discountschedule;

import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Rule;

import java.util.Date;

public interface DiscountView {
    void showDiscount(Discount discount, String intervalToString, String daysToString);
    /**
     * The rule is shown against the given server time and training-mode flag.
     */
    void showRule(Rule rule, Date serverTime, boolean isTrainingMode);
}
