/*
 * Presenter contract for a SigningView that adds one operation, requestSigning.
 */
package com.norrarex.signuplogin.signing;

import com.norrarex.norrarex.mvp.BasePresenter2;

public abstract interface SigningPresenter
  extends BasePresenter2<SigningView>
{
  public abstract void requestSigning();
}
