/*
 * View contract for a sign-up screen with per-field errors, terms and privacy dialogs, a date
 * picker, submit enabling and a progress indicator.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.lib.io.model.yoyo.TermsLink;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SignUpView {
  void setTermsChecked(boolean checked);

  /**
   * Takes the terms text itself, while showTerms and showPrivacyPolicy take a link; all three also
   * receive the TermsLink list.
   */
  void showTermsDialog(@NotNull String termsText, @NotNull List<TermsLink> links);

  void dismissDialog();

  void showEmailError(@NotNull String error);

  /**
   * Password, date and title errors are passed as ints, while email, name, phone and sign-up
   * errors are passed as text.
   */
  void showPasswordError(int error);

  void showDateError(int error);

  void showTitleError(int error);

  void showFirstNameError(@NotNull String error);

  void showNameError(@NotNull String error);

  void showPhoneError(@NotNull String error);

  void showSignUpError(@NotNull String error);

  void showSuccess();

  void showDatePicker();

  void enableSubmit();

  void disableSubmit();

  void showProgress();

  void hideProgress();

  void setNewsletterChecked(boolean checked);

  void setPasswordVisible(boolean visible);

  void showTerms(@NotNull String termsLink, @NotNull List<TermsLink> links);

  void showPrivacyPolicy(@NotNull String privacyLink, @NotNull List<TermsLink> links);

  void clearErrors();

  void hideKeyboard();

  void showNoConnection();
}
