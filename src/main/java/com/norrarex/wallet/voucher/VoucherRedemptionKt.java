package com.norrarex.wallet.voucher;

import com.norrarex.lib.io.model.yoyo.Voucher;

public final class VoucherRedemptionKt {
    public static final boolean isRedeemable(Voucher $this$isRedeemable) {
        return hasRemainingRedemptions($this$isRedeemable);
    }
    private static final boolean hasRemainingRedemptions(Voucher $this$hasRemainingRedemptions) {
        // All three must hold. A voucher with a limit set, 1 left and max 5 gives false, and one
        // with no limit gives false whatever its counts.
        return $this$hasRemainingRedemptions.getHasRedemptionLimit() && $this$hasRemainingRedemptions.getRedemptionsLeft() > 1 && $this$hasRemainingRedemptions.getMaxRedemptions() > 1;
    }
}
