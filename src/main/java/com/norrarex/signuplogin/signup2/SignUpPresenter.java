/*
 * Presenter contract for the sign-up form bound to SignUpFormView. It covers registration,
 * credential login, the terms and marketing toggles, back navigation and the date picker.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SignUpPresenter extends BasePresenter2<SignUpFormView> {
  void onBackClicked();

  /**
   * Only email and lastName are model types; the other six fields arrive as plain strings or a
   * Date.
   */
  void registerAccount(@NotNull YoyoEmail email, @NotNull String phoneNumber,
      @NotNull Date dateOfBirth, @NotNull String title,
      @NotNull String firstName, @NotNull String gender, @NotNull String password,
      @NotNull YoyoName lastName);

  RegionAnalyticsTracker getAnalyticsService();

  /**
   * Takes the same eight fields as registerAccount, in the same order, but any of them may be
   * null, so an implementation must handle missing values itself.
   */
  void registerWithPromoCode(@Nullable YoyoEmail email, @Nullable String phoneNumber,
      @Nullable Date dateOfBirth, @Nullable String title, @Nullable String firstName,
      @Nullable String gender, @Nullable String password, @Nullable YoyoName lastName);

  void onMarketingChanged(boolean checked);

  void onTermsChanged(boolean checked);

  void loginWithCredentials(@NotNull String emailAddress, @NotNull String passWord,
      @NotNull String viewSource);

  void onSignUpClicked();

  void onTermsClicked();

  void onDatePickerRequested();
}
