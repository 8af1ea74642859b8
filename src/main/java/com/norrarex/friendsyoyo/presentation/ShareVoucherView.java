/*
 * View contract for the share activity: it shows a voucher share with name, retailer and barcode,
 * a no-network dialog, and errors, and it inherits both loading interfaces. Its helper forwards
 * errors to ErrorView's default showError.
 */
package com.norrarex.friendsyoyo.presentation;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

import kotlin.jvm.internal.Intrinsics;

public interface ShareVoucherView extends ErrorView, LoadingView2, LoadingView
{
  void showVoucherShare(String name, String retailerName, String barcode);

  /**
   * Shown when there is no network to fetch the barcode.
   */
  void showErrorDialog();

  final class ShareVoucherViewHelper
  {
    public static void handleError(ShareVoucherView view, Throwable throwable)
    {
      Intrinsics.checkNotNullParameter(throwable, "error");
      ErrorView.DefaultImpls.showError(view, throwable);
    }
  }
}
