/*
 * Error-only view contract. Its helper checks that the throwable is non-null, then forwards it
 * with the view to ErrorView's default showError implementation.
 */
package com.norrarex.friendsyoyo.presentation;

import com.norrarex.norrarex.mvp.ErrorView;

import kotlin.jvm.internal.Intrinsics;

public interface ShareFragmentView extends ErrorView
{
  final class ShareFragmentViewHelper
  {

    public static void handleError(ShareFragmentView shareFragmentView, Throwable error)
    {
      Intrinsics.checkNotNullParameter(error, "error");
      ErrorView.DefaultImpls.showError(shareFragmentView, error);
    }
  }
}
