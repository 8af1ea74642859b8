package com.norrarex.friendsyoyo.presentation;

import com.norrarex.norrarex.mvp.ErrorView;

import kotlin.a0.d.k_2;

public interface ShareFragmentView extends ErrorView
{
  final class ShareFragmentViewHelper
  {

    /**
     * Routes the error to ErrorView's default showError implementation.
     */
    public static void handleError(ShareFragmentView shareFragmentView, Throwable error)
    {
      k_2.f(error, "error");
      ErrorView.DefaultImpls.showError(shareFragmentView, error);
    }
  }
}
