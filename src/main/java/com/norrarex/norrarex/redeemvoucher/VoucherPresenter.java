/*
 * Presenter contract bound to a VoucherView that loads one voucher by its long id.
 */
package com.norrarex.norrarex.redeemvoucher;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface VoucherPresenter extends BasePresenter2<VoucherView> {
    void loadVoucher(long voucherId);
}
