/*
 * Banner state holding a balance amount, with value equality, so two banners with equal amounts
 * compare and hash alike.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.lib.io.model.yoyo.Balance;

import kotlin.jvm.internal.Intrinsics;

public final class NegativeBalanceBanner extends Banner {
    private final Balance amount;

    /**
     * Equal for the same object, or for another NegativeBalanceBanner with an equal amount; two
     * null amounts also count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NegativeBalanceBanner) {
                NegativeBalanceBanner negativeBalanceBanner = (NegativeBalanceBanner) obj;
                if (Intrinsics.areEqual(this.amount, negativeBalanceBanner.amount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the amount's hash, or 0 when it is null, which matches equals.
     */
    @Override
    public int hashCode() {
        Balance balance = this.amount;
        if (balance != null) {
            return balance.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "NegativeBalanceBanner(amount=" + this.amount + ")";
    }

    public final Balance getAmount() {
        return this.amount;
    }

    public NegativeBalanceBanner(Balance balance) {
        super(null);
        this.amount = balance;
    }
}
