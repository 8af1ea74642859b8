package com.norrarex.norrarex.utils.context;

import com.norrarex.lib.io.model.yoyo.Balance;

public final class BalanceKt {
    /**
     * Check to see if the balance total is negative
     *
     * @param $this$isNegativeBalance The balance to check.
     */
    public static final boolean isNegativeBalance(Balance $this$isNegativeBalance) {
        // Strictly below zero, so a zero total is not negative.
        return $this$isNegativeBalance.getTotal() < 0;
    }
}
