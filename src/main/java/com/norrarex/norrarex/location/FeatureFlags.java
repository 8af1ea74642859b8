/*
 * Answers feature and brand questions by delegating to the current brand held by the brand
 * companion, with several flags derived from others. Many flags reduce to the legacy-brand check.
 * Changing isLegacyBrand therefore changes card flow, fallback, alternate checkout, default brand
 * and the voucher features result together. It also flips both user-type checks.
 */
package com.norrarex.norrarex.location;

import com.norrarex.lib.io.model.yoyo.VoucherFeatures;
import com.norrarex.norrarex.brand.CafeBrand;

public final class FeatureFlags implements AppConfigService {
  public boolean isCardsEnabled() {
    return CafeBrand.Companion.isCardsEnabled();
  }

  public boolean isVoucherTimerEnabled() {
    return CafeBrand.Companion.isVoucherTimerEnabled();
  }

  @Override
  public boolean isCardFlowEnabled() {
    return isLegacyBrand();
  }

  @Override
  public boolean isLegacyBrand() {
    return CafeBrand.Companion.isLegacyBrand();
  }

  @Override
  public boolean hasNewCheckout() {
    return CafeBrand.Companion.hasNewCheckout();
  }

  @Override
  public boolean hasPremiumPlan() {
    return CafeBrand.Companion.getCurrentBrand().isLegacy();
  }

  @Override
  public boolean hasAnyLoyaltyFeature() {
    // True when at least one of cashback, places, offers or new checkout is on; the double
    // negation equals OR-ing them.
    return !(!hasCashbackFeature() &&
      !isPlacesEnabled() &&
      !isOfferEnabled() &&
      !hasNewCheckout());
  }

  @Override
  public boolean hasCashbackFeature() {
    return CafeBrand.Companion.getCurrentBrand().isYoyo();
  }

  @Override
  public boolean isMerchantModeEnabled() {
    return CafeBrand.Companion.isMerchantModeEnabled();
  }

  @Override
  public boolean isRewardsEnabled() {
    return CafeBrand.Companion.isRewardsEnabled();
  }

  @Override
  public boolean isStandardUser() {
    // False for a legacy brand or a cashback brand, giving the same result as isRegularUser.
    return !(isFallbackEnabled() || hasCashbackFeature());
  }

  @Override
  public boolean isFallbackEnabled() {
    return isLegacyBrand();
  }

  @Override
  public boolean isPromoEnabled() {
    return CafeBrand.Companion.isPromoEnabled();
  }

  @Override
  public boolean isOfferEnabled() {
    return CafeBrand.Companion.isOfferEnabled();
  }

  @Override
  public boolean isAltCheckout() {
    return isLegacyBrand();
  }

  @Override
  public boolean isPrimaryFlowEnabled() {
    return hasCashbackFeature();
  }

  @Override
  public boolean isDefaultBrand() {
    return isLegacyBrand();
  }

  @Override
  public boolean isLegacyAvailable() {
    // Fixed false whatever the brand.
    return false;
  }

  @Override
  public String getBrandCode() {
    String str;
    // Old and new variants of a brand share one code, and any brand not listed here gets the
    // default code.
    switch (CafeBrand.Companion.getCurrentBrand()) {
      case NEW_CAFFE_NERO:
      case CAFFE_NERO:
        str = "NERO";
        break;
      case NEW_HARRIS_HOOLE:
      case HARRIS_HOOLE:
        str = "HARRIS";
        break;
      case PAUL:
        str = "PAUL";
        break;
      case COCO_DI_MAMA:
        str = "COCO_DI_MAMA";
        break;
      case YOYO_GO:
        str = "YOYOGO";
        break;
      case SIMMONS:
        str = "SIMMONS";
        break;
      case ESS:
        str = "ESS";
        break;
      case HEAVENLY_DESSERTS:
        str = "HD";
        break;
      case COFFEE_ONE:
        str = "COFFEE1";
        break;
      default:
        str = "YOYO";
        break;
    }
    return str;
  }

  @Override
  public boolean hasReceiptSupport() {
    return CafeBrand.Companion.getCurrentBrand().isThirdParty();
  }

  @Override
  public boolean isCardSupported() {
    return CafeBrand.Companion.isCardSupported();
  }

  @Override
  public VoucherFeatures getVoucherFeatures() {
    // A fallback brand gets the timer feature; every other brand gets null rather than an empty
    // value.
    return isFallbackEnabled() ? VoucherFeatures.TIMER : null;
  }

  @Override
  public boolean isVoucherEnabled() {
    return CafeBrand.Companion.isVoucherEnabled();
  }

  @Override
  public boolean isPlacesEnabled() {
    // Reads the rewards flag, so it always matches isRewardsEnabled.
    return CafeBrand.Companion.isRewardsEnabled();
  }

  @Override
  public boolean hasPaymentFeatures() {
    // True when the brand has a reward account or vouchers are enabled.
    return !(!hasRewardAccount() && !isVoucherEnabled());
  }

  @Override
  public boolean hasRewardAccount() {
    return CafeBrand.Companion.getCurrentBrand().isSpecial();
  }

  @Override
  public boolean hasAnyFeature() {
    // True if any of the five card, voucher or reward checks passes; it is false only when all
    // five are false.
    return !(!hasRewardAccount() &&
      !isVoucherTimerEnabled() &&
      !isVoucherEnabled() &&
      !isCardsEnabled() &&
      !isCardSupported());
  }

  @Override
  public boolean isRegularUser() {
    return !(hasCashbackFeature() || isLegacyBrand());
  }
}
