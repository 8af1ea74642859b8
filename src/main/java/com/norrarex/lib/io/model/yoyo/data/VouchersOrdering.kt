/*
 * Carries a saved amount and three voucher lists across an Android Parcel. writeToParcel writes
 * the four fields in declaration order, each preceded by an int presence flag.
 * Creator.createFromParcel reads that same sequence back into a new instance. The two sides share
 * no state and agree only on this layout, so adding, removing or reordering a field must change
 * both in step, or every later read will misalign.
 */
package com.norrarex.lib.io.model.yoyo.data

import android.os.Parcel
import android.os.Parcelable

data class VouchersOrdering(val amountSaved: Amount? = null,
                            val eligibleVouchers: List<VoucherOrdering>? = null,
                            val vouchersApplied: List<VoucherOrdering>? = null,
                            val vouchersUnableToApply: List<VoucherOrdering>? = null) : Parcelable {

    /**
     * Nested objects are written with flags 0 rather than the caller's flags, and a null field
     * costs a single 0 int and nothing else.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amountSaved != null) {
            parcel.writeInt(1)
            amountSaved.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)

        // Lists add their size after the flag. A two-item list writes 1, 2, then both items, while
        // an empty list writes 1, 0 and so reads back as empty, not null.
        if (eligibleVouchers != null) {
            parcel.writeInt(1)
            parcel.writeInt(eligibleVouchers.size)
            eligibleVouchers.forEach { voucherOrdering -> voucherOrdering.writeToParcel(parcel, 0) }
        } else parcel.writeInt(0)

        if (vouchersApplied != null) {
            parcel.writeInt(1)
            parcel.writeInt(vouchersApplied.size)
            vouchersApplied.forEach { voucherOrdering -> voucherOrdering.writeToParcel(parcel, 0) }
        } else parcel.writeInt(0)

        if (vouchersUnableToApply != null) {
            parcel.writeInt(1)
            parcel.writeInt(vouchersUnableToApply.size)
            vouchersUnableToApply.forEach { voucherOrdering -> voucherOrdering.writeToParcel(parcel, 0) }
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<VouchersOrdering> {
        override fun createFromParcel(parcel: Parcel): VouchersOrdering {
            // Any nonzero flag is taken as present, which matches the 1 that writeToParcel writes.
            val amountSaved = if (parcel.readInt() != 0) {
                Amount.CREATOR.createFromParcel(parcel)
            } else null

            val eligibleVouchers: ArrayList<VoucherOrdering>? = if (parcel.readInt() != 0) {
                val eligibleVouchersSize = parcel.readInt()
                // The list is presized to the count read and filled by decoding that many elements
                // in sequence, yielding a mutable ArrayList.
                ArrayList<VoucherOrdering>(eligibleVouchersSize).apply {
                    repeat(eligibleVouchersSize) { add(VoucherOrdering.CREATOR.createFromParcel(parcel)) }
                }
            } else null

            val vouchersApplied: ArrayList<VoucherOrdering>? = if (parcel.readInt() != 0) {
                val vouchersAppliedSize = parcel.readInt()
                ArrayList<VoucherOrdering>(vouchersAppliedSize).apply {
                    repeat(vouchersAppliedSize) { add(VoucherOrdering.CREATOR.createFromParcel(parcel)) }
                }
            } else null

            val vouchersUnableToApply: ArrayList<VoucherOrdering>? = if (parcel.readInt() != 0) {
                val vouchersUnableToApplySize = parcel.readInt()
                ArrayList<VoucherOrdering>(vouchersUnableToApplySize).apply {
                    repeat(vouchersUnableToApplySize) { add(VoucherOrdering.CREATOR.createFromParcel(parcel)) }
                }
            } else null

            return VouchersOrdering(amountSaved, eligibleVouchers, vouchersApplied, vouchersUnableToApply)
        }

        override fun newArray(size: Int): Array<VouchersOrdering?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
