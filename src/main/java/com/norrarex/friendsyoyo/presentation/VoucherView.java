/*
 * View contract for the voucher fragment: it shows a fetched code, confirms that a voucher was
 * sent, and inherits error and loading behavior. Its helper forwards errors to ErrorView's default
 * showError.
 */
package com.norrarex.friendsyoyo.presentation;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

import kotlin.jvm.internal.Intrinsics;

public interface VoucherView extends ErrorView, LoadingView2
{

  void showCode(String code);

  void showVoucherSent();

  final class VoucherViewHelper
  {

    public static void handleError(VoucherView voucherView, Throwable error)
    {
      Intrinsics.checkNotNullParameter(error, "error");
      ErrorView.DefaultImpls.showError(voucherView, error);
    }
  }
}
