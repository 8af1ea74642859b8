/*
 * Presenter contract for ShareVoucherView with one action: sharing a given Voucher.
 */
package com.norrarex.friendsyoyo.presentation;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface ShareVoucherPresenter extends BasePresenter2<ShareVoucherView>
{
  void shareVoucher(Voucher voucher);
}
