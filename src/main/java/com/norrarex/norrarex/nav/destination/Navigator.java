/*
 * Declares the navigation operations: building intents from a NavDestination or a URL, opening
 * specific screens with their data, going back, closing or exiting, and showing errors, messages
 * and update dialogs. The nested NavigatorDefaults class supplies static helpers that fill in
 * default arguments before calling the interface method. A bit mask marks which parameters were
 * omitted, and each set bit replaces that argument with null. Each helper throws when given a
 * non-null superCall.
 */
package com.norrarex.norrarex.nav.destination;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.norrarex.lib.io.model.yoyo.AppUpdateError;
import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.bottomsheetoffers.PbbaOffersCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zendesk.support.Article;

public interface Navigator {

  /**
   * Returns an Intent for the destination instead of starting it, so the caller decides when and
   * how to launch it.
   */
  @NotNull
  Intent createIntent(@NotNull NavDestination destination);

  /**
   * Counterpart to createIntent for a raw URL; it also returns the Intent without starting it.
   */
  @NotNull
  Intent createIntentForUrl(@NotNull String url);

  void navigateToArticle(@NotNull Article article);

  void navigateToVoucher(@NotNull Voucher voucher);

  void navigateToDeepLink(@NotNull String link);

  void navigateToVoucherDetails(
          long voucherId, boolean firstFlag, boolean secondFlag, boolean thirdFlag);

  void navigateToConfirmDetails(
          @NotNull String firstValue, @Nullable String secondValue, @Nullable String thirdValue);

  void navigateToOutlet(@NotNull Outlet outlet, @Nullable RetailerSpace retailerSpace);

  void navigateToOrderingPartner(
          @NotNull OrderingPartner orderingPartner, long id, @Nullable String reference);

  void navigateToMenu(@NotNull Outlet outlet, @NotNull MenuType menuType);

  void navigateToPaymentCard(
          @NotNull PaymentCard paymentCard, boolean firstFlag, boolean secondFlag, boolean thirdFlag);

  void navigateToOrders(@Nullable String id, @NotNull OrderReturnSource source);

  void navigateToSignUpComplete(
          @Nullable Boolean firstFlag,
          @Nullable Boolean secondFlag,
          @Nullable Boolean thirdFlag,
          @Nullable String extra);

  void navigateToHome();

  void navigateToLogin();

  void navigateToSplash();

  void navigateToPhoneVerification(@Nullable String phoneNumber);

  void navigateToChallengesActivity(
          int id, @Nullable Season season, @Nullable ChallengeGroup challengeGroup, @Nullable String extra);

  void navigateToOnboarding();

  void navigateToRestart();

  void navigateToRefresh();

  void navigateBack();

  void navigateToWebView(@NotNull String url);

  void navigateToSupport(@Nullable String firstValue, @Nullable String secondValue);

  void navigateToClose();

  void navigateToExit();

  void showAppUpdateError(@NotNull AppUpdateError error);

  void showError(
          @NotNull FragmentManager fragmentManager,
          @NotNull PbbaOffersCallback pbbaOffersCallback,
          @NotNull Throwable throwable);

  void showMessage(@NotNull String title, @Nullable String message);
  void showAppUpdateDialog(@NotNull AppUpdateError error, @NotNull FragmentManager fragmentManager);

  /**
   * Bit values follow the parameter positions after the navigator, starting at 1. For example,
   * navigateToConfirmDetails with mask 6 nulls secondValue (bit 2) and thirdValue (bit 4) and
   * keeps firstValue.
   */
  public static final class NavigatorDefaults {
    public static void navigateToConfirmDetails(
            Navigator navigator,
            String firstValue,
            String secondValue,
            String thirdValue,
            int mask,
            Object superCall) {
      // A non-null superCall throws UnsupportedOperationException before any argument is changed,
      // so callers must pass null here.
      if (superCall != null) {
        throw new UnsupportedOperationException(
                "Super calls with default arguments not supported in this target, function: navigateToConfirmDetails");
      } else {
        if ((mask & 2) != 0) {
          secondValue = null;
        }

        if ((mask & 4) != 0) {
          thirdValue = null;
        }

        navigator.navigateToConfirmDetails(firstValue, secondValue, thirdValue);
      }
    }

    /**
     * Only season and challengeGroup are cleared by the mask; id is passed through as given. With
     * mask 4, for example, season is kept and challengeGroup becomes null.
     */
    public static void navigateToChallengesActivity(
            Navigator navigator,
            int id,
            Season season,
            ChallengeGroup challengeGroup,
            String extra,
            int mask,
            Object superCall) {
      if (superCall != null) {
        throw new UnsupportedOperationException(
                "Super calls with default arguments not supported in this target, function: navigateToChallengesActivity");
      } else {
        if ((mask & 2) != 0) {
          season = null;
        }

        if ((mask & 4) != 0) {
          challengeGroup = null;
        }

        navigator.navigateToChallengesActivity(id, season, challengeGroup, extra);
      }
    }

    /**
     * phoneNumber is the first parameter, so bit 1 controls it: mask 1 sends null and mask 0 sends
     * the given number.
     */
    public static void navigateToPhoneVerification(
            Navigator navigator, String phoneNumber, int mask, Object superCall) {
      if (superCall != null) {
        throw new UnsupportedOperationException(
                "Super calls with default arguments not supported in this target, function: navigateToPhoneVerification");
      } else {
        if ((mask & 1) != 0) {
          phoneNumber = null;
        }

        navigator.navigateToPhoneVerification(phoneNumber);
      }
    }

    /**
     * All four parameters can be defaulted, using bits 1, 2, 4 and 8 in order. Mask 15 calls with
     * four nulls, while mask 8 keeps the three flags and drops only extra.
     */
    public static void navigateToSignUpComplete(
            Navigator navigator,
            Boolean firstFlag,
            Boolean secondFlag,
            Boolean thirdFlag,
            String extra,
            int mask,
            Object superCall) {
      if (superCall != null) {
        throw new UnsupportedOperationException(
                "Super calls with default arguments not supported in this target, function: navigateToSignUpComplete");
      } else {
        if ((mask & 1) != 0) {
          firstFlag = null;
        }

        if ((mask & 2) != 0) {
          secondFlag = null;
        }

        if ((mask & 4) != 0) {
          thirdFlag = null;
        }

        if ((mask & 8) != 0) {
          extra = null;
        }

        navigator.navigateToSignUpComplete(firstFlag, secondFlag, thirdFlag, extra);
      }
    }
  }
}
