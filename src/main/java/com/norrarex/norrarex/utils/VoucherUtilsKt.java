/*
 * Tests whether a voucher's category equals "season ticket", ignoring case.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.lib.io.model.yoyo.Voucher;

public final class VoucherUtilsKt {
    public static final boolean isSeasonTicket(Voucher $this$isSeasonTicket) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$isSeasonTicket, "$this$isSeasonTicket");
        // Case is ignored, so "Season Ticket" matches. A null category gives false.
        return kotlin.text.StringsKt.equals("season ticket", $this$isSeasonTicket.getCategory(), true);
    }
}
