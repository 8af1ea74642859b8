/*
 * Presenter contract for password reset, bound to ResetPasswordView, with a reset request and a
 * forgot-password click handler.
 */
package com.norrarex.signuplogin.resetpassword2;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.norrarex.mvp.BasePresenter2;

import org.jetbrains.annotations.NotNull;

public interface ResetPasswordPresenter extends BasePresenter2<ResetPasswordView> {
  void resetPassword(@NotNull YoyoEmail sign_up_email);

  void onForgotPasswordClicked();
}
