/*
 * Declares a presenter that stores a voucher code and submits it on request.
 */
package com.norrarex.ordering.voucherentry;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface VoucherEntryPresenter extends BasePresenter2<VoucherEntryView> {

  void submitVoucherCode();

  void setVoucherCode(String voucherCode);

}
