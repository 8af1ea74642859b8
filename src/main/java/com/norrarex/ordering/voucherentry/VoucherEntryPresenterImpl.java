/*
 * Holds the code last given to setVoucherCode. On submitVoucherCode it either shows an empty-code
 * error, or hides the error, passes the code to the view and shows the submitting state.
 */
package com.norrarex.ordering.voucherentry;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

import kotlin.text.StringsKt;

public final class VoucherEntryPresenterImpl extends BasePresenter implements VoucherEntryPresenter {

  private final VoucherEntryView view;
  /**
   * Null until setVoucherCode is called, so submitting first shows the empty-code error.
   */
  private String voucherCode;

  public VoucherEntryPresenterImpl(VoucherEntryView view, Observable<LifecycleEvent> lifecycle) {
    super();

    this.view = view;
  }

  public VoucherEntryView getView() { return this.view; }

  @Override
  public void submitVoucherCode() {
    String code = this.voucherCode;

    boolean isBlank = true;
    if (code != null) {
      // Whitespace-only counts as blank: "   " shows the error and returns early.
      if (StringsKt.isBlank(code)) {
        getView().showEmptyCodeError();

        return;
      }
      isBlank = false;
    }
    if (isBlank) {
      getView().showEmptyCodeError();
    } else {
      // Order: hide the error, hand the stored code to submitCode, then show submitting.
      getView().hideCodeError();

      VoucherEntryView view = getView();
      String voucherCode = this.voucherCode;
      view.submitCode(voucherCode);
      getView().showSubmitting();
    }
  }

  @Override
  public void setVoucherCode(String voucherCode) { this.voucherCode = voucherCode; }
}
