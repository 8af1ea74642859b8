/*
 * Contract for presenters that bind a single voucher or an empty item into a view. The
 * Clearable-based clear lets them stop any work tied to the view. PresenterDefaults holds empty
 * shared bodies that the implementations delegate to.
 */
package com.norrarex.norrarex.retailerVouchers.presenter;

import com.norrarex.norrarex.retailerVouchers.adapters.EmptyItem;
import com.norrarex.norrarex.retailerVouchers.adapters.VoucherItem;
import com.norrarex.norrarex.viewholders.Clearable;

public interface VoucherDetailPresenter extends Clearable {

    /**
     * The shown implementations that draw end states check redeemed before expired, so redeemed
     * wins when both are true.
     */
    void bindVoucher(VoucherItem dataHolder, boolean redeemed, boolean expired);

    void showEmpty(EmptyItem empty);

    @Override
    void clear();

    // No-op default implementations shared by the presenters.
    final class PresenterDefaults {

        /**
         * Empty body: each of the three presenters routes showEmpty here, so an empty item draws
         * nothing.
         */
        public static void defaultShowEmpty(VoucherDetailPresenter presenter, EmptyItem empty) {
        }

        public static void defaultBindVoucher(VoucherDetailPresenter presenter, VoucherItem dataHolder, boolean redeemed, boolean expired) {
        }

        /**
         * Empty body; presenters that own a countdown cancel it themselves before delegating here.
         */
        public static void defaultClear(VoucherDetailPresenter presenter) {
        }
    }
}
