/*
 * Presenter contract for the modal activity, bound through BasePresenter2 to a
 * VoucherActivityView; it is asked to show a voucher, an in-app purchase or a voucher dialog, and
 * takes a checkout-state callback over RetailerEvents.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.BasePresenter2;
import com.norrarex.norrarex.retailer.RetailerEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ModalActivityView extends BasePresenter2<VoucherActivityView> {

  void showVoucher(Voucher voucher);

  void showInAppPurchase(InAppPurchase inAppPurchase);

  void onCheckoutState(Function1<? super RetailerEvents, Unit> state);


    void showVoucherDialog(Voucher selectedVoucher);

}
