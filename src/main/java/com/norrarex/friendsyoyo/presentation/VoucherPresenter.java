/*
 * Presenter contract for VoucherView: show a voucher's code, or send a voucher by id to a phone
 * number.
 */
package com.norrarex.friendsyoyo.presentation;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface VoucherPresenter extends BasePresenter2<VoucherView>
{
  void shareVoucher(Voucher voucher);

  void sendVoucherToPhone(long id, String phoneNumber);

}
