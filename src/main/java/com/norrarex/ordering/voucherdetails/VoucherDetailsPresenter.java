/*
 * Declares the call that fills a voucher details view, taking the list callback, radio buttons and
 * selectable vouchers along with the voucher.
 */
package com.norrarex.ordering.voucherdetails;

import android.widget.RadioButton;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.ordering.ui.VoucherListView;
import com.norrarex.norrarex.viewholders.Clearable;

import java.util.ArrayList;

public interface VoucherDetailsPresenter extends Clearable {

  void showVoucherDetails(Voucher voucher, VoucherListView applyVoucherInterface,
    ArrayList<RadioButton> limitedButtonSelection, ArrayList<Voucher> limitedSelectionVouchers);

}
