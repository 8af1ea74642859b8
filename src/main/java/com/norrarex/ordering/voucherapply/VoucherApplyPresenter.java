/*
 * Declares the voucher-apply contract: loading vouchers for a list of orderings, and narrowing
 * those orderings to the ones whose ids match a selectable voucher list.
 */
package com.norrarex.ordering.voucherapply;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.ArrayList;

public interface VoucherApplyPresenter extends BasePresenter2<VoucherApplyView> {

  void loadEligibleVouchers(ArrayList<VoucherOrdering> orderingVoucherListToApply);

  void filterOrderingVouchers(ArrayList<Voucher> limitedSelectionVouchers,
    ArrayList<VoucherOrdering> orderingVoucherListToApply);

}
