/*
 * CombineLatest function that bundles the latest vouchers, the latest voucher time seen and the
 * competition entries into AppBadgeDetails for the badge counts.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.utils.AppBadgeDetails;

import java.util.List;

import io.reactivex.functions.Function3;

final class VouchersEntriesCombiner implements Function3<List<Voucher>, Long, List<CompetitionEntry>, AppBadgeDetails> {
    public static final VouchersEntriesCombiner INSTANCE = new VouchersEntriesCombiner();

    VouchersEntriesCombiner() {
    }

    @Override
    public final AppBadgeDetails apply(List<Voucher> vouchers, Long latestVoucherDateTimeSeen,
                                       List<CompetitionEntry> entries) {
        // The Long is unboxed here, so it must not be null; showVoucherCounts compares voucher
        // creation times against it.
        return new AppBadgeDetails(vouchers, latestVoucherDateTimeSeen.longValue(), entries);
    }
}
