/*
 * Lets a row view fill itself from one Voucher, and is also Clearable.
 */
package com.norrarex.wallet.cards;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.viewholders.Clearable;

public interface VoucherItemView extends Clearable {
  void bindVoucher(Voucher voucher);
}
