package com.norrarex.signuplogin.signup2;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Matches SignUpPresenter except that it has no onTermsChanged and is bound to SignUpFormBaseView.
 */
public interface SignUpBasePresenter extends BasePresenter2<SignUpFormBaseView> {
  void onBackClicked();

  void registerAccount(@NotNull YoyoEmail email, @NotNull String phoneNumber,
      @NotNull Date dateOfBirth, @NotNull String title,
      @NotNull String firstName, @NotNull String gender, @NotNull String password,
      @NotNull YoyoName lastName);

  RegionAnalyticsTracker getAnalyticsService();

  /**
   * Every field may be null, unlike registerAccount, so implementations must check each one.
   */
  void registerWithPromoCode(@Nullable YoyoEmail email, @Nullable String phoneNumber,
      @Nullable Date dateOfBirth, @Nullable String title, @Nullable String firstName,
      @Nullable String gender, @Nullable String password, @Nullable YoyoName lastName);

  void onMarketingChanged(boolean checked);

  void loginWithCredentials(@NotNull String emailAddress, @NotNull String passWord,
      @NotNull String viewSource);

  void onSignUpClicked();

  void onTermsClicked();

  void onDatePickerRequested();
}
