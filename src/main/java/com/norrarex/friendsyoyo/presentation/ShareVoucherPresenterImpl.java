/*
 * Shares a voucher from the activity: shareVoucher first asks NetworkGate for connectivity, then
 * fetches the voucher's barcode through VoucherRepository, tied to the lifecycle stream and view,
 * and shows the share with the voucher's name, retailer and barcode. When offline it shows an
 * error dialog and makes no request; request errors go to the view's showError.
 */
package com.norrarex.friendsyoyo.presentation;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class ShareVoucherPresenterImpl extends BasePresenter implements ShareVoucherPresenter
{
  private final VoucherRepository voucherInteractor;
  private final NetworkGate connectivityService;
  private final ShareVoucherView view;
  private final Observable<LifecycleEvent> lifecycle;

  @Inject
  public ShareVoucherPresenterImpl(ShareVoucherView view, Observable<LifecycleEvent> lifecycle, NetworkGate connectivityService, VoucherRepository voucherInteractor)
  {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    Intrinsics.checkNotNullParameter(connectivityService, "connectivityService");
    Intrinsics.checkNotNullParameter(voucherInteractor, "voucherInteractor");
    this.view = view;
    this.lifecycle = lifecycle;
    this.connectivityService = connectivityService;
    this.voucherInteractor = voucherInteractor;
  }

  @Override
  public void shareVoucher(final Voucher voucher)
  {
    // A null voucher throws immediately, before the network check.
    Intrinsics.checkNotNullParameter(voucher, "voucher");

    // Connectivity is checked once per call; when the check is false, no subscription is created
    // or stored and only the dialog is shown.
    if (((this.connectivityService).isNetworkAvailable()))
    {
      io.reactivex.disposables.Disposable it = RxUtils.bindToLifecycleWithLoading(((this.voucherInteractor).getVoucherBarcode(voucher.getId())), ((this).getLifecycle()), ((this).getView())).subscribe(
              new Consumer<String>()
              {
                @Override
                public void accept(String it)
                {
                  ShareVoucherView shareView = getView();
                  // Name and retailer are read from the captured voucher when the barcode arrives,
                  // not when shareVoucher was called.
                  String name = voucher.getName();
                  String retailerName = voucher.getRetailerName();
                  // Throws if the emitted barcode is null, so the view never receives a null
                  // barcode.
                  Intrinsics.checkNotNullExpressionValue(it, "it");
                  shareView.showVoucherShare(name, retailerName, it);
                }
              }, new Consumer<Throwable>()
              {
                @Override
                public void accept(Throwable it)
                {
                  ErrorView errorView = getView();
                  Intrinsics.checkNotNullExpressionValue(it, "it");
                  errorView.showError(it);
                }
              }
      );
      // The subscription joins the base presenter's disposables so that it is held beyond this
      // call.
      List<io.reactivex.disposables.Disposable> list = (this).getDisposables();
      Intrinsics.checkNotNullExpressionValue(it, "it");
      (list).add(it);
    }
    else
    {
      (getView()).showErrorDialog();
    }
  }

  public Observable<LifecycleEvent> getLifecycle()
  {
    return this.lifecycle;
  }

  public ShareVoucherView getView()
  {
    return this.view;
  }
}
