/*
 * Presenter for the empty voucher row: an empty item is forwarded to the EmptyStateView given at
 * construction, while voucher binding and clearing are handed to the shared defaults in
 * VoucherDetailPresenter.PresenterDefaults.
 */
package com.norrarex.norrarex.retailerVouchers.viewholders;

import com.norrarex.norrarex.retailerVouchers.adapters.EmptyItem;
import com.norrarex.norrarex.retailerVouchers.adapters.VoucherItem;
import com.norrarex.norrarex.retailerVouchers.presenter.VoucherDetailPresenter;

public final class EmptyVoucherPresenter implements VoucherDetailPresenter {
    private final EmptyStateView view;

    public EmptyVoucherPresenter(EmptyStateView emptyStateView) {
        this.view = emptyStateView;
    }

    @Override
    public void showEmpty(EmptyItem empty) {
        this.view.showEmptyState();
    }

    @Override
    public void bindVoucher(VoucherItem dataHolder, boolean blockVoucher, boolean notifyExpired) {
        // Passes this presenter itself, so the default implementation acts on this instance.
        VoucherDetailPresenter.PresenterDefaults.defaultBindVoucher(this, dataHolder, blockVoucher, notifyExpired);
    }

    @Override
    public void clear() {
        VoucherDetailPresenter.PresenterDefaults.defaultClear(this);
    }
}
