/*
 * Callbacks the details presenter calls in order: resetDetails, then setVoucherName and
 * setExpiryDate when present, showDetails, setVoucherId, and showVoucherOptions.
 */
package com.norrarex.ordering.voucherdetails;

import android.widget.RadioButton;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.ordering.ui.VoucherListView;

import java.util.ArrayList;
import java.util.Date;

public interface VoucherDetailsView {

  void resetDetails();

  void setVoucherName(String voucherName);

  void setVoucherId(VoucherListView applyVoucherInterface, long voucherId);

  void showVoucherOptions(Voucher voucherToApply, VoucherListView applyVoucherInterface,
    ArrayList<RadioButton> limitedButtonSelection, ArrayList<Voucher> limitedSelectionVouchers);

  void setExpiryDate(Date expiryDate);

  void showDetails();

}
