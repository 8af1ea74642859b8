/*
 * Contract the voucher list presenter uses to render sorted vouchers and toggle the scroll hint.
 */
package com.norrarex.norrarex.retailerVouchers.viewholders;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.List;

public interface VoucherListView {

     void showVoucherList(List< Voucher> vouchers, int retailerId, boolean blockSharing);
     void showScrollHint();
     void hideScrollHint();

}
