package com.norrarex.friendsyoyo.presentation;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

import kotlin.a0.d.k_2;

public interface VoucherView extends ErrorView, LoadingView2
{

  void showCode(String code);

  void showVoucherSent();

  final class VoucherViewHelper
  {

    public static void handleError(VoucherView voucherView, Throwable error)
    {
      k_2.f(error, "error");
      ErrorView.DefaultImpls.showError(voucherView, error);
    }
  }
}
