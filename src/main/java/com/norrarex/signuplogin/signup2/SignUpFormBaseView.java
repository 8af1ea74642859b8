/*
 * View contract for the second sign-up form. It combines the loading and error contracts with
 * calls for connection states, dialogs, field errors, navigation and button styling.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

import org.jetbrains.annotations.NotNull;

/**
 * Lacks the terms checkbox calls and reports completion through openTermsScreen (the terms
 * screen) instead of a phone verification.
 */
public interface SignUpFormBaseView extends LoadingView, LoadingView2, ErrorView {
  void showNoConnection();

  /**
   * Takes an int id rather than text, while showErrorMessage, showWarning and showGenericError
   * take the text itself.
   */
  void showMessageRes(int res);

  void showNetworkError();

  void showRetry();

  void showConnectButton();

  void showEmptyState();

  void hideFacebookButton(boolean hideEmailLabel);

  void dismissDialog();

  /**
   * All three arguments are non-null here, but SignUpBasePresenter.signUpWithFacebook accepts a
   * null loyaltyCard and loyaltyPin, so a caller passing them on must supply non-null values.
   */
  void goToConfirmDetails(@NotNull String token, @NotNull String loyaltyCard, @NotNull String loyaltyPin);

  void showInvalidEmailError();

  void showConfirmEmailDialog(@NotNull String email);

  void showSignedUpDialog(@NotNull String email);

  void showDateOfBirthHintWithoutAge();

  void showWarning(@NotNull String message);

  void showPasswordError();

  void navigateNext();

  void navigateBack();

  void goToLogin();

  void showErrorMessage(@NotNull String errorMessage);

  void showPoweredByLogo();

  void showGenericError(@NotNull String message);

  void setConnectButtonColor(int colorRes);

  /** Opens the terms screen once the account exists. */
  void openTermsScreen();

  void showSnackbarError(@NotNull String errorMessage);
}
