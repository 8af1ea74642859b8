/*
 * Carries the vouchers, the retailer space and a block-sharing flag for the voucher cell. bind
 * passes this holder to the binder's showVoucher, which reads the getters, and getType always
 * returns Voucher. Equality and hashing cover the three data fields.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherDataHolder extends MenuItem2 {
    private final List<Voucher> vouchers;
    private final RetailerSpace retailer;
    private final boolean blockSharing;
    private final ItemType type;

    public VoucherDataHolder(List<Voucher> vouchers, RetailerSpace retailer, boolean blockSharing) {
        Intrinsics.checkNotNullParameter(vouchers, "vouchers");
        Intrinsics.checkNotNullParameter(retailer, "retailer");
        // Stores the caller's list itself; vouchers and retailer must be non-null, or the Kotlin
        // check throws.
        this.vouchers = vouchers;
        this.retailer = retailer;
        this.blockSharing = blockSharing;
        type = ItemType.Voucher;
    }

    @Override
    public ItemType getType() {
        return type;
    }

    @Override
    public void bind(@NotNull ListenerViewHolder<? extends DashboardCellListener, ? extends EventsInterface> viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        ((DashboardCellListener) viewHolder.getBinder()).showVoucher(this);
    }

    /**
     * Fixed at construction and part of equality, so two holders that differ only in this flag are
     * not equal.
     */
    public final boolean isBlockSharing() {
        return blockSharing;
    }

    public final RetailerSpace getRetailer() {
        return retailer;
    }

    public final List<Voucher> getVouchers() {
        return vouchers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VoucherDataHolder)) {
            return false;
        }
        VoucherDataHolder other = (VoucherDataHolder) o;
        return Intrinsics.areEqual(vouchers, other.vouchers)
                && Intrinsics.areEqual(retailer, other.retailer)
                && blockSharing == other.blockSharing;
    }

    @Override
    public int hashCode() {
        // Takes the vouchers hash, multiplies by 31 and adds the retailer hash, then multiplies by
        // 31 and adds 1 or 0 for the flag; hashes 1 and 2 with the flag true give (1*31+2)*31+1 =
        // 1024.
        int result = vouchers != null ? vouchers.hashCode() : 0;
        result = result * 31 + (retailer != null ? retailer.hashCode() : 0);
        result = result * 31 + (blockSharing ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VoucherDataHolder(vouchers=" + vouchers + ", retailer=" + retailer + ", blockSharing=" + blockSharing + ")";
    }
}
