/*
 * Declares the single operation that renders a given voucher on its view.
 */
package com.norrarex.norrarex.voucher;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface VoucherPresenter extends BasePresenter2<VoucherView>
{
	void showVoucher(Voucher voucher);
}
