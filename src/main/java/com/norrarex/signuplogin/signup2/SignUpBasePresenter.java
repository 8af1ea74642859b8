package com.norrarex.signuplogin.signup2;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter of the second sign-up form (SignUpActivityV2), bound to SignUpFormBaseView.
 */
public interface SignUpBasePresenter extends BasePresenter2<SignUpFormBaseView> {
  /** Loads the support address behind the help menu. */
  void start();

  /** Styles the connect button and the Facebook area for the app's layout and theme. */
  void loadData();

  /** Shows the minimum registration age in the date-of-birth hint. */
  void initialiseForm();

  void onResumed();

  void allFieldsFilled(boolean filled);

  /**
   * Checks the fields in order, verifies the email's domain, then registers. loyaltyCard and
   * loyaltyPin may be null.
   */
  void signUp(@NotNull YoyoEmail email, @NotNull String password, @NotNull Date dateOfBirth,
      @Nullable String promoCode, @Nullable String referrer, @Nullable String loyaltyCard,
      @Nullable String loyaltyPin, @NotNull YoyoName name);

  /** Registers without the field and domain checks, once the user confirmed the email. */
  void signUpConfirmed(@NotNull YoyoEmail email, @NotNull String password,
      @NotNull Date dateOfBirth, @Nullable String promoCode, @Nullable String referrer,
      @Nullable String loyaltyCard, @Nullable String loyaltyPin, @NotNull YoyoName name);

  void signUpWithFacebook(@NotNull String token, @Nullable String loyaltyCard,
      @Nullable String loyaltyPin);

  RegionAnalyticsTracker getAnalytics();
}
