/*
 * Callbacks that show the fetched vouchers and the orderings left after filtering by voucher id.
 */
package com.norrarex.ordering.voucherapply;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;

import java.util.ArrayList;
import java.util.List;

public interface VoucherApplyView {

  void showEligibleVouchers(List<Voucher> vouchers);

  void showEligibleOrderings(ArrayList<VoucherOrdering> orderingVouchers);

}
