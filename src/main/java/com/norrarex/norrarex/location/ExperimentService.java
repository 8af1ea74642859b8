/*
 * Tells which remote experiments and feature flags apply to the user. Each default boolean either
 * asks the Taplytics SDK for the flag whose name is the method's exact name, or returns a
 * differently named method of the FeatureFlags singleton. The remaining defaults are aliases:
 * several screen-state streams return observeSegment, refreshExperiments returns
 * observeSegmentChanges, variants returns fetchUserSingle and getInAppPurchaseVariant returns
 * isPbbaExclusiveEnabled. Overriding the target method therefore changes every alias with it.
 */
package com.norrarex.norrarex.location;

import com.taplytics.sdk.Taplytics;
import com.norrarex.norrarex.AbTestVariant;
import com.norrarex.norrarex.FeatureFlags;
import com.norrarex.norrarex.ScreenState;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The experiments and remote feature flags the user is in. The implementation (FeatureFlags2)
 * answers from FeatureFlags; the other flags are FeatureFlags' own where one exists, else the
 * remote (Taplytics) flag of the method's name.
 */
public interface ExperimentService {

    boolean isRetailerFlagEnabled();

    boolean isSwitcherVisible();

    boolean isAppConfigEnabled();

    boolean isBetaFeatureEnabled();

    boolean isWalletFeatureEnabled();

    boolean isSplitPaymentEnabled();

    boolean isCardFeatureEnabled();

    boolean isLoyaltyEnabled();

    Observable<ScreenState> observeSegmentChanges();

    boolean isOfflineModeEnabled();

    boolean isPromoEnabled();

    boolean isBiometricEnabled();

    boolean isStartupFlagEnabled();

    boolean isReceiptsEnabled();

    boolean isInitialFlagEnabled();

    boolean isAccountLinkingEnabled();

    boolean isTransfersEnabled();

    boolean isVouchersEnabled();

    boolean isRewardsEnabled();

    Single<AbTestVariant> fetchUserSingle();

    boolean isSecureEnabled();

    boolean isPhoneVerificationRequired();

    boolean isTokenEnabled();

    Observable<ScreenState> observeSegment();

    boolean isMerchantFlagEnabled();

    boolean isCashbackEnabled();

    boolean isSocialEnabled();

    boolean isLocationEnabled();

    default boolean getInAppPurchaseVariant() {
        // Goes through isPbbaExclusiveEnabled instead of asking Taplytics directly, so an override
        // of that method also changes this answer.
        return isPbbaExclusiveEnabled();
    }

    default Observable<ScreenState> getRegistrationFlow() {
        // Returns the same stream as observeSegment, not observeSegmentChanges; getScreenState and
        // getVerificationFlow below are the same alias.
        return observeSegment();
    }

    default Observable<ScreenState> getScreenState() {
        return observeSegment();
    }

    default Observable<ScreenState> getVerificationFlow() {
        return observeSegment();
    }

    default boolean isAddCardModalEnabled() {
        // The string must match the remote flag's name exactly; renaming the method without the
        // string keeps reading the old flag.
        return Taplytics.featureFlagEnabled("isAddCardModalEnabled");
    }

    default boolean isAppReviewEnabled() {
        // Reads FeatureFlags' isAppReviewPromptEnabled, not a Taplytics flag, even though the
        // method names differ.
        return FeatureFlags.Companion.getInstance().isAppReviewPromptEnabled();
    }

    default boolean isBadgeCountEnabled() {
        return Taplytics.featureFlagEnabled("isBadgeCountEnabled");
    }

    default boolean isCardValidationEnabled() {
        return Taplytics.featureFlagEnabled("isCardValidationEnabled");
    }

    default boolean isChangePasswordEnabled() {
        return Taplytics.featureFlagEnabled("isChangePasswordEnabled");
    }

    default boolean isContactUsEnabled() {
        return Taplytics.featureFlagEnabled("isContactUsEnabled");
    }

    default boolean isEnabled() {
        return Taplytics.featureFlagEnabled("isEnabled");
    }

    default boolean isExperimentActive() {
        return Taplytics.featureFlagEnabled("isExperimentActive");
    }

    default boolean isExperimentEnabled() {
        return Taplytics.featureFlagEnabled("isExperimentEnabled");
    }

    default boolean isFeatureEnabled() {
        // Taplytics flag isFeatureEnabled. AppConfigService's method of the same name reads the
        // settings file instead, so the two are independent.
        return Taplytics.featureFlagEnabled("isFeatureEnabled");
    }

    default boolean isFeedExperimentEnabled() {
        return Taplytics.featureFlagEnabled("isFeedExperimentEnabled");
    }

    default boolean isFirstLogin() {
        return Taplytics.featureFlagEnabled("isFirstLogin");
    }

    default boolean isHelpCentreEnabled() {
        return FeatureFlags.Companion.getInstance().isHelpCentreEnabled();
    }

    default boolean isLoyaltyExperimentEnabled() {
        return Taplytics.featureFlagEnabled("isLoyaltyExperimentEnabled");
    }

    default boolean isLoyaltyTestEnabled() {
        return Taplytics.featureFlagEnabled("isLoyaltyTestEnabled");
    }

    default boolean isModalExperimentEnabled() {
        return Taplytics.featureFlagEnabled("isModalExperimentEnabled");
    }

    default boolean isMonthlyReportEnabled() {
        // Maps to FeatureFlags' isMonthlySpentLabelEnabled.
        return FeatureFlags.Companion.getInstance().isMonthlySpentLabelEnabled();
    }

    default boolean isOrderAtTableEnabled() {
        return FeatureFlags.Companion.getInstance().isOrderToTableEnabled();
    }

    default boolean isOrderingPartnersEnabled() {
        return FeatureFlags.Companion.getInstance().isOrderingPartnerEntryPointEnabled();
    }

    default boolean isPayTabExperimentEnabled() {
        return Taplytics.featureFlagEnabled("isPayTabExperimentEnabled");
    }

    default boolean isPaymentCardsExperiment() {
        return Taplytics.featureFlagEnabled("isPaymentCardsExperiment");
    }

    default boolean isPbbaEnabled() {
        // The three Pbba methods use different sources. This one reads FeatureFlags'
        // isPbBaEnabled, while isPbbaExclusiveEnabled and isPbbaLogosEnabled are Taplytics flags,
        // so each can be on without the others.
        return FeatureFlags.Companion.getInstance().isPbBaEnabled();
    }

    default boolean isPbbaExclusiveEnabled() {
        return Taplytics.featureFlagEnabled("isPbbaExclusiveEnabled");
    }

    default boolean isPbbaLogosEnabled() {
        return Taplytics.featureFlagEnabled("isPbbaLogosEnabled");
    }

    default boolean isPinEnabled() {
        return Taplytics.featureFlagEnabled("isPinEnabled");
    }

    default boolean isPrivacyEnabled() {
        // Answers FeatureFlags' isDataSharingConsentEnabled.
        return FeatureFlags.Companion.getInstance().isDataSharingConsentEnabled();
    }

    default boolean isReviewEnabled() {
        return Taplytics.featureFlagEnabled("isReviewEnabled");
    }

    default boolean isShareVoucherEnabled() {
        // isShareVoucherEnabled and isVoucherShareEnabled are separate Taplytics flags; turning
        // one on leaves the other as it is.
        return Taplytics.featureFlagEnabled("isShareVoucherEnabled");
    }

    default boolean isShopOnlineEnabled() {
        return FeatureFlags.Companion.getInstance().isShopOnlineEnabled();
    }

    default boolean isSignUpV2Enabled() {
        return Taplytics.featureFlagEnabled("isSignUpV2Enabled");
    }

    default boolean isSupportEmailEnabled() {
        return Taplytics.featureFlagEnabled("isSupportEmailEnabled");
    }

    default boolean isSupportEnabled() {
        // Reads FeatureFlags' isCustomerSupportPortalEnabled; isSupportEmailEnabled above is a
        // separate Taplytics flag.
        return FeatureFlags.Companion.getInstance().isCustomerSupportPortalEnabled();
    }

    default boolean isTaxBreakdownEnabled() {
        return Taplytics.featureFlagEnabled("isTaxBreakdownEnabled");
    }

    default boolean isTermsCheckEnabled() {
        return Taplytics.featureFlagEnabled("isTermsCheckEnabled");
    }

    default boolean isTicketCreationEnabled() {
        return Taplytics.featureFlagEnabled("isTicketCreationEnabled");
    }

    default boolean isVatEnabled() {
        return FeatureFlags.Companion.getInstance().isVatEnabled();
    }

    default boolean isVerificationExperiment() {
        return Taplytics.featureFlagEnabled("isVerificationExperiment");
    }

    default boolean isVerifiedFlowEnabled() {
        return Taplytics.featureFlagEnabled("isVerifiedFlowEnabled");
    }

    default boolean isVerticalStampCardEnabled() {
        return FeatureFlags.Companion.getInstance().isVerticalStampCardEnabled();
    }

    default boolean isVoucherNavigationEnabled() {
        return Taplytics.featureFlagEnabled("isVoucherNavigationEnabled");
    }

    default boolean isVoucherShareEnabled() {
        return Taplytics.featureFlagEnabled("isVoucherShareEnabled");
    }

    default boolean isWalletBadgeEnabled() {
        // Maps to FeatureFlags' isVoucherBadgesEnabled.
        return FeatureFlags.Companion.getInstance().isVoucherBadgesEnabled();
    }

    default Observable<ScreenState> observeAbTestFlow() {
        return observeSegment();
    }

    default Observable<ScreenState> observeScreenState() {
        return observeSegment();
    }

    default Observable<ScreenState> observeVariation() {
        return observeSegment();
    }

    default Observable<ScreenState> refreshExperiments() {
        // Unlike the other stream aliases, this returns observeSegmentChanges rather than
        // observeSegment.
        return observeSegmentChanges();
    }

    default Single<AbTestVariant> variants() {
        // Alias of fetchUserSingle; the Single comes from the implementation.
        return fetchUserSingle();
    }
}
