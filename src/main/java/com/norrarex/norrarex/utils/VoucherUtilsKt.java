package com.norrarex.norrarex.utils;

import com.norrarex.lib.io.model.yoyo.Voucher;

public final class VoucherUtilsKt {
    public static final boolean isSeasonTicket(Voucher $this$isSeasonTicket) {
        kotlin.a0.d.k_2.f($this$isSeasonTicket, "$this$isSeasonTicket");
        // Only the voucher's category is compared against "season ticket".
        return kotlin.f0.g_2.g("season ticket", $this$isSeasonTicket.getCategory(), true);
    }
}
