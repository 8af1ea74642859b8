/*
 * Presenter contract for the vouchers screen: loading, refreshing, selecting a voucher and opting
 * in to marketing, all driving a VouchersView.
 */
package com.norrarex.wallet.cards;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface VouchersPresenter extends BasePresenter2<VouchersView> {
  void loadVouchers();
  
  void optInMarketing();
  
  void refresh();
  
  void selectVoucher(Voucher voucher);
}
