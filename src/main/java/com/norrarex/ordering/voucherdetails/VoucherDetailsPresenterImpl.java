/*
 * Fills a VoucherDetailsView from one voucher in a fixed order: reset, then the name and expiry
 * date when present, then showDetails, setVoucherId, and finally showVoucherOptions.
 */
package com.norrarex.ordering.voucherdetails;

import android.widget.RadioButton;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.ordering.ui.VoucherListView;

import java.util.ArrayList;
import java.util.Date;

public final class VoucherDetailsPresenterImpl implements VoucherDetailsPresenter {

  private final VoucherDetailsView view;

  public VoucherDetailsPresenterImpl(VoucherDetailsView view) {
    super();

    this.view = view;
  }

  @Override
  public void showVoucherDetails(Voucher voucherToApply,
    VoucherListView applyVoucherInterface,
    ArrayList<RadioButton> limitedButtonSelection,
    ArrayList<Voucher> limitedSelectionVouchers) {
    // Called before any setter, so a name or expiry that is skipped below for being null keeps
    // whatever resetDetails leaves.
    this.view.resetDetails();

    String voucherName = voucherToApply.getName();

    if (voucherName != null) {
      this.view.setVoucherName(voucherName);
    }

    Date expiryDate = voucherToApply.getExpiresAt();

    if (expiryDate != null) {
      this.view.setExpiryDate(expiryDate);
    }

    this.view.showDetails();
    // The same VoucherListView goes to both calls; the radio buttons and the selectable voucher
    // list are passed through to showVoucherOptions unchanged.
    this.view.setVoucherId(applyVoucherInterface, voucherToApply.getId());
    this.view.showVoucherOptions(voucherToApply, applyVoucherInterface, limitedButtonSelection,
      limitedSelectionVouchers);
  }
}
