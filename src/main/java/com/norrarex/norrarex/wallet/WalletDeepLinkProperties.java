/*
 * Parcelable value holding two flags and an optional voucher id, so they can travel in an Android
 * Parcel and be compared by value. writeToParcel and the Parcel constructor must keep the same
 * field order: one byte per flag, then the id via writeValue. The mask constructor replaces an
 * argument with its default (false, false or null) when that argument's bit is set. The
 * no-argument constructor sets all three bits.
 */
package com.norrarex.norrarex.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WalletDeepLinkProperties implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, for single
     * objects and arrays alike.
     */
    public static final Creator CREATOR = new Creator();
    private boolean isDeepLinkVoucher;
    private boolean isVoucherTransitionGCM;
    private Long voucherId;

    public static final class Creator implements Parcelable.Creator<WalletDeepLinkProperties> {
        @Override
        public WalletDeepLinkProperties createFromParcel(Parcel parcel) {
            return new WalletDeepLinkProperties(parcel);
        }

        @Override
        public WalletDeepLinkProperties[] newArray(int size) {
            return new WalletDeepLinkProperties[size];
        }

        private Creator() {
        }
    }

    public WalletDeepLinkProperties(boolean isDeepLinkVoucher, boolean isVoucherTransitionGCM, Long voucherId) {
        this.isDeepLinkVoucher = isDeepLinkVoucher;
        this.isVoucherTransitionGCM = isVoucherTransitionGCM;
        this.voucherId = voucherId;
    }

    public /* synthetic */ WalletDeepLinkProperties(boolean isDeepLinkVoucher, boolean isVoucherTransitionGCM, Long voucherId, int mask, DefaultConstructorMarker marker) {
        // Bit 1 resets the first flag to false, bit 2 the second flag, and bit 4 sets the id to
        // null. For example, mask 5 keeps only isVoucherTransitionGCM from the arguments.
        this((mask & 1) != 0 ? false : isDeepLinkVoucher, (mask & 2) != 0 ? false : isVoucherTransitionGCM, (mask & 4) != 0 ? null : voucherId);
    }

    public final Long getVoucherId() {
        return voucherId;
    }

    public final boolean isDeepLinkVoucher() {
        return isDeepLinkVoucher;
    }

    public final boolean isVoucherTransitionGCM() {
        return isVoucherTransitionGCM;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each boolean becomes one byte, 1 or 0; on reading, any non-zero byte counts as true.
        parcel.writeByte((byte)(this.isDeepLinkVoucher ? 1 : 0));
        parcel.writeByte((byte)(this.isVoucherTransitionGCM ? 1 : 0));
        // writeValue stores a type marker with the value, so a null id is written and read back as
        // null.
        parcel.writeValue(this.voucherId);
    }

    public WalletDeepLinkProperties() {
        // Mask 7 sets all three bits, so the passed arguments are ignored and the defaults false,
        // false and null apply.
        this(false, false, null, 7, null);
    }

    public WalletDeepLinkProperties(Parcel parcel) {
        // Reads must follow writeToParcel's order: first flag, second flag, then id.
        this(parcel.readByte() != ((byte)0), parcel.readByte() != ((byte)0), toVoucherId(parcel.readValue(long.class.getClassLoader())));
    }

    // Anything other than a Long read from the parcel counts as no voucher id.
    private static Long toVoucherId(Object value) {
        return value instanceof Long ? (Long) value : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WalletDeepLinkProperties)) {
            return false;
        }
        WalletDeepLinkProperties other = (WalletDeepLinkProperties) o;
        return isDeepLinkVoucher == other.isDeepLinkVoucher
                && isVoucherTransitionGCM == other.isVoucherTransitionGCM
                && Objects.equals(voucherId, other.voucherId);
    }

    @Override
    public int hashCode() {
        // Example: true, false and a null id give (1 * 31 + 0) * 31 = 961, plus 0 for the id.
        int result = ((isDeepLinkVoucher ? 1 : 0) * 31 + (isVoucherTransitionGCM ? 1 : 0)) * 31;
        return result + (voucherId != null ? voucherId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WalletDeepLinkProperties(isDeepLinkVoucher=" + isDeepLinkVoucher + ", isVoucherTransitionGCM="
                + isVoucherTransitionGCM + ", voucherId=" + voucherId + ")";
    }

}
