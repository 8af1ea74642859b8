package com.norrarex.wallet.voucher;

import com.norrarex.lib.io.model.yoyo.Voucher;

public final class VoucherRedemptionKt {
    public static final boolean isRedeemable(Voucher $this$isRedeemable) {
        return hasRemainingRedemptions($this$isRedeemable);
    }
    private static final boolean hasRemainingRedemptions(Voucher $this$hasRemainingRedemptions) {
        // All three must hold. A voucher with a limit set, 1 left and max 5 gives true; one with
        // no limit or a limit of 1 gives false, so only multi-use vouchers show a count.
        return $this$hasRemainingRedemptions.getHasRedemptionLimit() && $this$hasRemainingRedemptions.getRedemptionsLeft() > 0 && $this$hasRemainingRedemptions.getMaxRedemptions() > 1;
    }
}
