/*
 * Display contract the presenter drives: show or hide the voucher list, and switch between the
 * plain empty state and the opt-in one, which takes an optional retailer Term.
 */
package com.norrarex.wallet.cards;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

public interface VouchersView extends LoadingView2 {
  void hideEmptyState();
  
  void hideVouchers();
  
  void showNoVouchersState();
  
  void showOptInEmptyState(Term term);
  
  void showVouchers(List<Voucher> vouchers);
}
