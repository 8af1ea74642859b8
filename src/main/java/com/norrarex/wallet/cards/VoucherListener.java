/*
 * Callbacks from voucher rows: a refresh request and a voucher tap.
 */
package com.norrarex.wallet.cards;

import com.norrarex.lib.io.model.yoyo.Voucher;

public interface VoucherListener {
  void onRefresh();
  
  void onVoucherSelected(Voucher voucher);
}
