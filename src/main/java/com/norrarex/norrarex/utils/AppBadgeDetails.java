/*
 * Holds a list of vouchers, a list of competition entries and a lastSeen number in final fields,
 * read back through plain getters. equals, hashCode and toString are built from the same three
 * fields. Two instances with equal lists and the same lastSeen therefore compare equal and hash
 * alike.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppBadgeDetails {
    private final List<CompetitionEntry> entries;
    private final long lastSeen;
    private final List<Voucher> vouchers;

    /**
     * Both lists must be non-null or the check throws, while lastSeen accepts any long. The lists
     * are stored by reference, so later changes made through the caller's list objects show up
     * here.
     */
    public AppBadgeDetails(List<Voucher> vouchers2, long lastSeen2, List<CompetitionEntry> entries2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vouchers2, "vouchers");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entries2, "entries");
        this.vouchers = vouchers2;
        this.lastSeen = lastSeen2;
        this.entries = entries2;
    }

    public final List<CompetitionEntry> getEntries() {
        return this.entries;
    }

    public final long getLastSeen() {
        return this.lastSeen;
    }

    public final List<Voucher> getVouchers() {
        return this.vouchers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppBadgeDetails) {
                AppBadgeDetails appBadgeDetails = (AppBadgeDetails) obj;
                // areEqual defers to List.equals, which compares element by element, so two
                // separately built lists with the same contents in the same order count as equal.
                if (Intrinsics.areEqual(this.vouchers, appBadgeDetails.vouchers) && this.lastSeen == appBadgeDetails.lastSeen && Intrinsics.areEqual(this.entries, appBadgeDetails.entries)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<Voucher> list = this.vouchers;
        int i = 0;
        // Uses the usual 31-multiplier scheme of (vouchers*31 + lastSeen)*31 + entries. With two
        // empty lists (hash 1 each) and lastSeen 0, this gives (1*31 + 0)*31 + 1 = 962.
        int hashCode = (((list != null ? list.hashCode() : 0) * 31) + Long.hashCode(this.lastSeen)) * 31;
        List<CompetitionEntry> list2 = this.entries;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppBadgeDetails(vouchers=");
        sb.append(this.vouchers);
        sb.append(", lastSeen=");
        sb.append(this.lastSeen);
        sb.append(", entries=");
        sb.append(this.entries);
        sb.append(")");
        return sb.toString();
    }
}
