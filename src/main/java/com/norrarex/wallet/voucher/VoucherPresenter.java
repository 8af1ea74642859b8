/*
 * Contract the voucher fragment calls; in VoucherDetailPresenter the open and share actions use
 * the voucher showVoucher stores, so it must come first.
 */
package com.norrarex.wallet.voucher;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.presentation.mvp.Presenter;

public interface VoucherPresenter extends Presenter<VoucherView> {
    void showVoucher(Voucher voucher);

    void openVoucherDetails();

    void shareVoucher();
}
