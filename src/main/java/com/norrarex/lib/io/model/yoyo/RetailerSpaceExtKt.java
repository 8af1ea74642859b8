/*
 * Derived properties on RetailerSpace. They give feature flags from enabledOptionalFeatures, a
 * check for non-empty ordering partners, retailer-type tests by case-insensitive string
 * comparison, and display strings joining features or menu types. Each feature flag returns false
 * when the feature list is null and otherwise tests membership of one EnabledFeature constant. The
 * type tests compare getType() against a fixed type name, ignoring case.
 */
package com.norrarex.lib.io.model.yoyo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class RetailerSpaceExtKt {
  private static final String EDUCATION_TYPE = "education";

  private static final String BUSINESS_INDUSTRY_TYPE = "Business & Industry 2";

  private static final String TEST_TYPE = "Test Retailer";

  private static final String PRE_LIVE_TYPE = "Pre Live Retailer";

  private static final String HIGH_STREET_TYPE = "High St Retailer";

  /**
   * Joins the features with ", " and no prefix or postfix, using each element's toString because
   * no transform is given; a null list and an empty list both give "".
   */
  public static final String getEnabledFeatures(RetailerSpace $this$enabledFeatures) {
    String str;
    Intrinsics.checkNotNullParameter($this$enabledFeatures, "$this$enabledFeatures");
    List<EnabledFeature> list = $this$enabledFeatures.getEnabledOptionalFeatures();
    // A limit of -1 means no truncation, so the "..." marker is never appended however long the
    // list is.
    if (list == null || (str = CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null)) == null) {
      str = "";
    }
    return str;
  }

  public static final boolean getHasVouchers(RetailerSpace $this$hasVouchers) {
    Intrinsics.checkNotNullParameter($this$hasVouchers, "$this$hasVouchers");
    // The list is fetched twice, once for the null check and once for contains; a null list counts
    // as the feature being off.
    return ($this$hasVouchers.getEnabledOptionalFeatures() == null) ? false : $this$hasVouchers.getEnabledOptionalFeatures().contains(EnabledFeature.VOUCHERS);
  }

  public static final boolean getHasReferralCampaigns(RetailerSpace $this$hasReferralCampaigns) {
    Intrinsics.checkNotNullParameter($this$hasReferralCampaigns, "$this$hasReferralCampaigns");
    return ($this$hasReferralCampaigns.getEnabledOptionalFeatures() == null) ? false : $this$hasReferralCampaigns.getEnabledOptionalFeatures().contains(EnabledFeature.REFERRAL_CAMPAIGNS);
  }

  public static final boolean getHasSeasonalChallenges(RetailerSpace $this$hasSeasonalChallenges) {
    Intrinsics.checkNotNullParameter($this$hasSeasonalChallenges, "$this$hasSeasonalChallenges");
    return ($this$hasSeasonalChallenges.getEnabledOptionalFeatures() == null) ? false : $this$hasSeasonalChallenges.getEnabledOptionalFeatures().contains(EnabledFeature.SEASONAL_CHALLENGES);
  }

  /**
   * Backed by the STAMP_CARDS feature constant.
   */
  public static final boolean getHasStamps(RetailerSpace $this$hasStamps) {
    Intrinsics.checkNotNullParameter($this$hasStamps, "$this$hasStamps");
    return ($this$hasStamps.getEnabledOptionalFeatures() == null) ? false : $this$hasStamps.getEnabledOptionalFeatures().contains(EnabledFeature.STAMP_CARDS);
  }

  public static final boolean getHasTickets(RetailerSpace $this$hasTickets) {
    Intrinsics.checkNotNullParameter($this$hasTickets, "$this$hasTickets");
    return ($this$hasTickets.getEnabledOptionalFeatures() == null) ? false : $this$hasTickets.getEnabledOptionalFeatures().contains(EnabledFeature.TICKETS);
  }

  /**
   * Backed by ORDER_AHEAD, a separate constant from the QIK_SERVE_ORDER_AHEAD one behind
   * getHasQikServeOrderAhead, so the two flags are independent.
   */
  public static final boolean getHasPreODayOrderAhead(RetailerSpace $this$hasPreODayOrderAhead) {
    Intrinsics.checkNotNullParameter($this$hasPreODayOrderAhead, "$this$hasPreODayOrderAhead");
    return ($this$hasPreODayOrderAhead.getEnabledOptionalFeatures() == null) ? false : $this$hasPreODayOrderAhead.getEnabledOptionalFeatures().contains(EnabledFeature.ORDER_AHEAD);
  }

  public static final boolean getHasQikServeOrderAhead(RetailerSpace $this$hasQikServeOrderAhead) {
    Intrinsics.checkNotNullParameter($this$hasQikServeOrderAhead, "$this$hasQikServeOrderAhead");
    return ($this$hasQikServeOrderAhead.getEnabledOptionalFeatures() == null) ? false : $this$hasQikServeOrderAhead.getEnabledOptionalFeatures().contains(EnabledFeature.QIK_SERVE_ORDER_AHEAD);
  }

  /**
   * Backed by the MENU feature constant.
   */
  public static final boolean getHasMenus(RetailerSpace $this$hasMenus) {
    Intrinsics.checkNotNullParameter($this$hasMenus, "$this$hasMenus");
    return ($this$hasMenus.getEnabledOptionalFeatures() == null) ? false : $this$hasMenus.getEnabledOptionalFeatures().contains(EnabledFeature.MENU);
  }

  public static final boolean getHasDiscounts(RetailerSpace $this$hasDiscounts) {
    Intrinsics.checkNotNullParameter($this$hasDiscounts, "$this$hasDiscounts");
    return ($this$hasDiscounts.getEnabledOptionalFeatures() == null) ? false : $this$hasDiscounts.getEnabledOptionalFeatures().contains(EnabledFeature.DISCOUNTS);
  }

  public static final boolean getHasAnnouncements(RetailerSpace $this$hasAnnouncements) {
    Intrinsics.checkNotNullParameter($this$hasAnnouncements, "$this$hasAnnouncements");
    return ($this$hasAnnouncements.getEnabledOptionalFeatures() == null) ? false : $this$hasAnnouncements.getEnabledOptionalFeatures().contains(EnabledFeature.ANNOUNCEMENTS);
  }

  public static final boolean getHasPoints(RetailerSpace $this$hasPoints) {
    Intrinsics.checkNotNullParameter($this$hasPoints, "$this$hasPoints");
    return ($this$hasPoints.getEnabledOptionalFeatures() == null) ? false : $this$hasPoints.getEnabledOptionalFeatures().contains(EnabledFeature.POINTS);
  }

  public static final boolean getHasOffers(RetailerSpace $this$hasOffers) {
    Intrinsics.checkNotNullParameter($this$hasOffers, "$this$hasOffers");
    return ($this$hasOffers.getEnabledOptionalFeatures() == null) ? false : $this$hasOffers.getEnabledOptionalFeatures().contains(EnabledFeature.OFFERS);
  }

  public static final boolean getHasOrderingPartners(RetailerSpace $this$hasOrderingPartners) {
    Intrinsics.checkNotNullParameter($this$hasOrderingPartners, "$this$hasOrderingPartners");
    // Both a null and an empty ordering-partner list give false; only a list with at least one
    // entry gives true.
    return ($this$hasOrderingPartners.getOrderingPartners() == null) ? false : (!$this$hasOrderingPartners.getOrderingPartners().isEmpty());
  }

  public static final boolean isEducationType(RetailerSpace $this$isEducationType) {
    Intrinsics.checkNotNullParameter($this$isEducationType, "$this$isEducationType");
    // Kotlin's nullable equals with ignoreCase true: "Education" or "EDUCATION" match, and a null
    // type gives false because the other side is non-null.
    return StringsKt.equals($this$isEducationType.getType(), "education", true);
  }

  public static final boolean isBusinessType(RetailerSpace $this$isBusinessType) {
    Intrinsics.checkNotNullParameter($this$isBusinessType, "$this$isBusinessType");
    // The whole name must match apart from case, so "Business & Industry" without the trailing "2"
    // does not count.
    return StringsKt.equals($this$isBusinessType.getType(), "Business & Industry 2", true);
  }

  public static final boolean isTestType(RetailerSpace $this$isTestType) {
    Intrinsics.checkNotNullParameter($this$isTestType, "$this$isTestType");
    // Same comparison rule as isEducationType, using the test-retailer name.
    return StringsKt.equals($this$isTestType.getType(), "Test Retailer", true);
  }

  public static final boolean isPreLiveType(RetailerSpace $this$isPreLiveType) {
    Intrinsics.checkNotNullParameter($this$isPreLiveType, "$this$isPreLiveType");
    // Same comparison rule, using the pre-live name.
    return StringsKt.equals($this$isPreLiveType.getType(), "Pre Live Retailer", true);
  }

  public static final boolean isHighStreetType(RetailerSpace $this$isHighStreetType) {
    Intrinsics.checkNotNullParameter($this$isHighStreetType, "$this$isHighStreetType");
    // Matches the abbreviated "High St" form only; "High Street Retailer" does not match.
    return StringsKt.equals($this$isHighStreetType.getType(), "High St Retailer", true);
  }

  /**
   * Builds the same kind of comma-separated string as getEnabledFeatures, from the supported menu
   * types, with "" for a null list.
   */
  public static final String getMenuTypes(RetailerSpace $this$menuTypes) {
    String str;
    Intrinsics.checkNotNullParameter($this$menuTypes, "$this$menuTypes");
    List<MenuType> list = $this$menuTypes.getSupportedMenuTypes();
    if (list == null || (str = CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null)) == null) {
      str = "";
    }
    return str;
  }
}
