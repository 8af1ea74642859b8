/*
 * View contract for password reset, adding invalid-email, failure and success outcomes to the two
 * loading view contracts.
 */
package com.norrarex.signuplogin.resetpassword2;

import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface ResetPasswordView extends LoadingView, LoadingView2 {
  void showInvalidEmail();

  void showResetError();

  void showResetSuccess();
}
