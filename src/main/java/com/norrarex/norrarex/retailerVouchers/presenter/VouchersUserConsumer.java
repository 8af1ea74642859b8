/*
 * Handles each zipped vouchers-and-user pair for one retailer: a non-empty list triggers the
 * offers opt-in check, is shown with a phone-verification flag and then updates the last voucher
 * check; an empty list loads the retailer privacy term instead.
 */
package com.norrarex.norrarex.retailerVouchers.presenter;

import com.norrarex.norrarex.AbTestFlowKt;

import io.reactivex.functions.Consumer;

final class VouchersUserConsumer implements Consumer<VouchersPresenter.VouchersUserDetails> {

    final int retailerId;
    final VouchersPresenter presenter;

    VouchersUserConsumer(int retailerId, VouchersPresenter presenter) {
        this.retailerId = retailerId;
        this.presenter = presenter;
    }

    @Override
    public final void accept(VouchersPresenter.VouchersUserDetails it) {
        if (!it.getVouchers().isEmpty()) {
            VouchersPresenter.runCheckOffersOptIn(this.presenter);
            presenter.getView().showVouchers(it.getVouchers(),
                    it.getUser() != null ? AbTestFlowKt.isPhoneVerificationNotVerified(it.getUser()) : false);
            presenter.updateLastVoucherCheck(this.retailerId, it.getVouchers());
        } else {
            presenter.loadRetailerPrivacyTerm();
        }

    }
}
