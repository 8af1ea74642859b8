/*
 * View contract for the sign-up form driven by SignUpPresenter. It shares most calls with
 * SignUpFormBaseView and adds a terms-agreement alert, an invalid-password call, an error snackbar
 * and a static error helper.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

import org.jetbrains.annotations.NotNull;

/**
 * Has showTermsCheckbox, hideTermsCheckbox, clearInputs and openPhoneVerification, which
 * SignUpFormBaseView lacks.
 */
public interface SignUpFormView extends LoadingView, LoadingView2, ErrorView {
  void showNoConnection();

  void showMessageRes(int res);

  void showNetworkError();

  void showRetry();

  void showConnectButton();

  void showEmptyState();

  void hideFacebookButton(boolean hideEmailLabel);

  void dismissDialog();

  void goToConfirmDetails(@NotNull String token, @NotNull String loyaltyCard, @NotNull String loyaltyPin);

  void showInvalidEmailError();

  void showConfirmEmailDialog(@NotNull String email);

  void showSignedUpDialog(@NotNull String email);

  void showDateOfBirthHintWithoutAge();

  void showTermsCheckbox();

  void hideTermsCheckbox();

  void showWarning(@NotNull String message);

  void showAgreeToTermsAlert();

  void navigateNext();

  void navigateBack();

  void clearInputs();

  void goToLogin();

  void showErrorMessage(@NotNull String errorMessage);

  void showPoweredByLogo();

  void openPhoneVerification();

  void showInvalidPassword();

  void showErrorSnackbar(@NotNull String message);

  void showGenericError(@NotNull String message);

  void setConnectButtonColor(int colorRes);

  /**
   * Static helper for Java callers. ErrorView.DefaultImpls holds ErrorView's default showError, so
   * this helper passes a Throwable to that shared handling for the given SignUpFormView without
   * reimplementing it.
   */
  final class ErrorDefaults {
    public static void showError(SignUpFormView view, Throwable error) {
      ErrorView.DefaultImpls.showError(view, error);
    }
  }
}
