/*
 * Lists the two view types of the voucher list; their ordinals serve as RecyclerView view type ids
 * and fromOrdinal maps an id back to its constant.
 */
package com.norrarex.norrarex.retailerVouchers.adapters;

import java.util.NoSuchElementException;

public enum ItemType {
    EMPTY,
    VOUCHER;

    public static final ItemType.Companion Companion = new ItemType.Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Scans values linearly, so ordinal 0 gives EMPTY and 1 gives VOUCHER.
         */
        public final ItemType fromOrdinal(int ordinal) {
            for (ItemType type : ItemType.values()) {
                if (type.ordinal() == ordinal) {
                    return type;
                }
            }
            // Any other ordinal, such as -1 or 2, ends up here.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }


}
