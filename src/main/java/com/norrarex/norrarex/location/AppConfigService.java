/*
 * Answers which features, layouts and tabs this build turns on, from two sources. The abstract
 * methods are left to the implementing class. Every default flag or text method reads one key of
 * the bundled properties file through AppConfigSettings, and that key is the method's own name.
 * AppConfigSettings loads the file lazily on the first read and returns the given default when the
 * file cannot be read or lacks the key, so AppConfigSettings.init must have supplied a context
 * first, or every such method answers its default. load and isLoaded pass straight through, so all
 * implementations in the process share one set of settings.
 */
package com.norrarex.norrarex.location;

import com.norrarex.lib.io.model.yoyo.VoucherFeatures;

/**
 * The app's configuration: what this build of the app offers (brand features, layouts, tabs).
 * The brand's own answers come from the implementation (FeatureFlags, over CafeBrand); the other
 * switches are read from the settings file through AppConfigSettings, by the method's name.
 */
public interface AppConfigService {

    /**
     * The abstract methods from here to isRegularUser have no default: each implementing class
     * supplies the answer, and nothing in this interface reads the settings file for them.
     */
    boolean isCardFlowEnabled();

    boolean isLegacyBrand();

    boolean hasNewCheckout();

    boolean hasPremiumPlan();

    boolean hasAnyLoyaltyFeature();

    boolean hasCashbackFeature();

    boolean isMerchantModeEnabled();

    boolean isRewardsEnabled();

    boolean isStandardUser();

    boolean isFallbackEnabled();

    boolean isPromoEnabled();

    boolean isOfferEnabled();

    boolean isAltCheckout();

    boolean isPrimaryFlowEnabled();

    boolean isDefaultBrand();

    boolean isLegacyAvailable();

    /**
     * Abstract, unlike getAppVersion and challengesFlagName below, which read text keys from the
     * settings file.
     */
    String getBrandCode();

    boolean hasReceiptSupport();

    boolean isCardSupported();

    /**
     * Backs getVoucherScope, getVoucherConfig and getLongSubject, so whatever an implementation
     * returns here is what all three return.
     */
    VoucherFeatures getVoucherFeatures();

    boolean isVoucherEnabled();

    boolean isPlacesEnabled();

    boolean hasPaymentFeatures();

    boolean hasRewardAccount();

    boolean hasAnyFeature();

    boolean isRegularUser();

    /**
     * Reads the settings; true once they are read.
     */
    default boolean load() {
        // Returns false when AppConfigSettings.init has not supplied a context, or when the asset
        // cannot be opened or read; the earlier settings stay in place in that case. On success
        // the whole set is replaced, so a key removed from the file falls back to its default on
        // the next read.
        return AppConfigSettings.load();
    }

    default boolean isLoaded() {
        // Becomes true after the first successful read, whether that read came from load() or from
        // the lazy read that any flag or text call triggers; failed reads leave it false.
        return AppConfigSettings.isLoaded();
    }

    /**
     * The vouchers' features asked for with each voucher request (the same as getVoucherFeatures).
     */
    default VoucherFeatures getVoucherScope() {
        return getVoucherFeatures();
    }

    default VoucherFeatures getVoucherConfig() {
        // There is no separate setting behind this name; it only forwards to getVoucherFeatures.
        return getVoucherFeatures();
    }

    default VoucherFeatures getLongSubject() {
        // Also just getVoucherFeatures, so the three voucher accessors always agree with it.
        return getVoucherFeatures();
    }

    default String getAppVersion() {
        // Returns the trimmed value of key getAppVersion, or the empty string when the file is
        // unreadable or has no such line, so callers see an empty result rather than null.
        return AppConfigSettings.text("getAppVersion", "");
    }

    default String challengesFlagName() {
        // Returns the trimmed value of key challengesFlagName, or challenges_onboarding when the
        // key is absent or the file is unreadable. A line that is present but blank yields an
        // empty string, not the default.
        return AppConfigSettings.text("challengesFlagName", "challenges_onboarding");
    }

    default boolean getBannerSeasonConfig() {
        // Every flag method below follows this pattern. The key is the exact method name, matched
        // case-sensitively, so renaming a method without renaming its line in the file turns it
        // into its default false. Until a read succeeds, each call tries to open the asset again.
        return AppConfigSettings.flag("getBannerSeasonConfig", false);
    }

    default boolean getBannerVoucherConfig() {
        // Worked example: the line getBannerVoucherConfig = TRUE followed by spaces keeps its
        // trailing spaces after Properties.load. trim removes them, and Boolean.parseBoolean,
        // which ignores case, gives true. A value of yes or 1 gives false, and no line at all
        // gives the default false.
        return AppConfigSettings.flag("getBannerVoucherConfig", false);
    }

    default boolean getRewardVoucherConfig() {
        return AppConfigSettings.flag("getRewardVoucherConfig", false);
    }

    default boolean hasCustomBranding() {
        return AppConfigSettings.flag("hasCustomBranding", false);
    }

    default boolean hasCustomHeader() {
        return AppConfigSettings.flag("hasCustomHeader", false);
    }

    default boolean hasNcaBranding() {
        return AppConfigSettings.flag("hasNcaBranding", false);
    }

    default boolean hasSeenIntro() {
        // Comes from the packaged asset, so it is fixed for a given build; nothing in this
        // interface writes it back.
        return AppConfigSettings.flag("hasSeenIntro", false);
    }

    default boolean hasSeenOnboarding() {
        return AppConfigSettings.flag("hasSeenOnboarding", false);
    }

    default boolean hasWalletActions() {
        return AppConfigSettings.flag("hasWalletActions", false);
    }

    default boolean hideMarketingTerms() {
        return AppConfigSettings.flag("hideMarketingTerms", false);
    }

    default boolean isAlligatorDesignEnabled() {
        return AppConfigSettings.flag("isAlligatorDesignEnabled", false);
    }

    default boolean isAltLayoutEnabled() {
        return AppConfigSettings.flag("isAltLayoutEnabled", false);
    }

    default boolean isAlternateEntryCompleted() {
        // Completed, dismissed and enabled are three independent keys; the file may set any
        // combination of them, and no method here derives one from another.
        return AppConfigSettings.flag("isAlternateEntryCompleted", false);
    }

    default boolean isAlternateEntryDismissed() {
        return AppConfigSettings.flag("isAlternateEntryDismissed", false);
    }

    default boolean isAlternateEntryEnabled() {
        return AppConfigSettings.flag("isAlternateEntryEnabled", false);
    }

    default boolean isAlternateLayoutEnabled() {
        // isAltLayoutEnabled and isAlternateLayoutEnabled read different keys, so a line for one
        // has no effect on the other.
        return AppConfigSettings.flag("isAlternateLayoutEnabled", false);
    }

    default boolean isAlternateRegionEnabled() {
        return AppConfigSettings.flag("isAlternateRegionEnabled", false);
    }

    default boolean isAnimationTintDisabled() {
        return AppConfigSettings.flag("isAnimationTintDisabled", false);
    }

    default boolean isBarsEnabled() {
        return AppConfigSettings.flag("isBarsEnabled", false);
    }

    default boolean isBottomSheetEdgeEnabled() {
        return AppConfigSettings.flag("isBottomSheetEdgeEnabled", false);
    }

    default boolean isC1() {
        return AppConfigSettings.flag("isC1", false);
    }

    default boolean isCardsPromptEnabled() {
        return AppConfigSettings.flag("isCardsPromptEnabled", false);
    }

    default boolean isChallengesEnabled() {
        return AppConfigSettings.flag("isChallengesEnabled", false);
    }

    default boolean isCollectionEnabled() {
        return AppConfigSettings.flag("isCollectionEnabled", false);
    }

    default boolean isOrderAheadEnabled() {
        return AppConfigSettings.flag("isOrderAheadEnabled", false);
    }

    default boolean isColorOverridden() {
        return AppConfigSettings.flag("isColorOverridden", false);
    }

    default boolean isColoredLogoEnabled() {
        return AppConfigSettings.flag("isColoredLogoEnabled", false);
    }

    default boolean isContactSupported() {
        return AppConfigSettings.flag("isContactSupported", false);
    }

    default boolean isDarkTheme() {
        return AppConfigSettings.flag("isDarkTheme", false);
    }

    default boolean isDiscoverEnabled() {
        return AppConfigSettings.flag("isDiscoverEnabled", false);
    }

    default boolean isEdgeToEdgeEnabled() {
        return AppConfigSettings.flag("isEdgeToEdgeEnabled", false);
    }

    default boolean isExperimentLoggingEnabled() {
        return AppConfigSettings.flag("isExperimentLoggingEnabled", false);
    }

    default boolean isExtendedOutletListEnabled() {
        return AppConfigSettings.flag("isExtendedOutletListEnabled", false);
    }

    default boolean isFeatureEnabled() {
        // Reads the settings key isFeatureEnabled. ExperimentService has a method of the same name
        // that asks Taplytics instead, so the two answers can differ.
        return AppConfigSettings.flag("isFeatureEnabled", false);
    }

    default boolean isFindStoreEnabled() {
        return AppConfigSettings.flag("isFindStoreEnabled", false);
    }

    default boolean isGoEnabled() {
        return AppConfigSettings.flag("isGoEnabled", false);
    }

    default boolean isGooglePayEnabled() {
        return AppConfigSettings.flag("isGooglePayEnabled", false);
    }

    default boolean isGooglePayMessagingEnabled() {
        return AppConfigSettings.flag("isGooglePayMessagingEnabled", false);
    }

    default boolean isHh() {
        return AppConfigSettings.flag("isHh", false);
    }

    default boolean isHomeFeedEnabled() {
        return AppConfigSettings.flag("isHomeFeedEnabled", false);
    }

    default boolean isLargeOutletListEnabled() {
        return AppConfigSettings.flag("isLargeOutletListEnabled", false);
    }

    default boolean isLightTheme() {
        // isDarkTheme and isLightTheme are separate keys, and nothing here makes them exclusive:
        // both may be true, or both false.
        return AppConfigSettings.flag("isLightTheme", false);
    }

    default boolean isLocationEnabled() {
        return AppConfigSettings.flag("isLocationEnabled", false);
    }

    default boolean isLoyaltyEnabled() {
        // ExperimentService also declares isLoyaltyEnabled and isLocationEnabled; these versions
        // read the settings file only, so they are independent of the experiment answers.
        return AppConfigSettings.flag("isLoyaltyEnabled", false);
    }

    default boolean isLoyaltyOnlyEnabled() {
        return AppConfigSettings.flag("isLoyaltyOnlyEnabled", false);
    }

    default boolean isMaintenanceEnabled() {
        return AppConfigSettings.flag("isMaintenanceEnabled", false);
    }

    default boolean isMarketingOptInEnabled() {
        return AppConfigSettings.flag("isMarketingOptInEnabled", false);
    }

    default boolean isMultiRegionEnabled() {
        return AppConfigSettings.flag("isMultiRegionEnabled", false);
    }

    default boolean isNcaBuild() {
        return AppConfigSettings.flag("isNcaBuild", false);
    }

    default boolean isNcaEnabled() {
        return AppConfigSettings.flag("isNcaEnabled", false);
    }

    default boolean isNcaV2Enabled() {
        return AppConfigSettings.flag("isNcaV2Enabled", false);
    }

    default boolean isNero() {
        return AppConfigSettings.flag("isNero", false);
    }

    default boolean isNewFindStoreEnabled() {
        return AppConfigSettings.flag("isNewFindStoreEnabled", false);
    }

    default boolean isNewPlacesEnabled() {
        return AppConfigSettings.flag("isNewPlacesEnabled", false);
    }

    default boolean isNewRedemptionFlow() {
        return AppConfigSettings.flag("isNewRedemptionFlow", false);
    }

    default boolean isNewUser() {
        // Like hasSeenIntro, this reads the packaged file, so its value does not change as the
        // user uses the app.
        return AppConfigSettings.flag("isNewUser", false);
    }

    default boolean isOnboardingEnabled() {
        return AppConfigSettings.flag("isOnboardingEnabled", false);
    }

    default boolean isOutletsEnabled() {
        return AppConfigSettings.flag("isOutletsEnabled", false);
    }

    default boolean isPayTabEnabled() {
        return AppConfigSettings.flag("isPayTabEnabled", false);
    }

    default boolean isPaymentCardEnabled() {
        return AppConfigSettings.flag("isPaymentCardEnabled", false);
    }

    default boolean isPaymentCardsEnabled() {
        // isPaymentCardEnabled and isPaymentCardsEnabled are two keys differing by one letter;
        // each answers only its own line.
        return AppConfigSettings.flag("isPaymentCardsEnabled", false);
    }

    default boolean isPaymentEnabled() {
        return AppConfigSettings.flag("isPaymentEnabled", false);
    }

    default boolean isPlacesTabEnabled() {
        return AppConfigSettings.flag("isPlacesTabEnabled", false);
    }

    default boolean isPoweredByDisabled() {
        return AppConfigSettings.flag("isPoweredByDisabled", false);
    }

    default boolean isPoweredByHidden() {
        // Independent of isPoweredByDisabled above; setting one leaves the other at its own value
        // or default.
        return AppConfigSettings.flag("isPoweredByHidden", false);
    }

    default boolean isPrimaryFeatureEnabled() {
        return AppConfigSettings.flag("isPrimaryFeatureEnabled", false);
    }

    default boolean isPrivacyRequired() {
        return AppConfigSettings.flag("isPrivacyRequired", false);
    }

    default boolean isRateRetailerEnabled() {
        return AppConfigSettings.flag("isRateRetailerEnabled", false);
    }

    default boolean isRba() {
        return AppConfigSettings.flag("isRba", false);
    }

    default boolean isRegionCheckEnabled() {
        return AppConfigSettings.flag("isRegionCheckEnabled", false);
    }

    default boolean isRegionEnabled() {
        return AppConfigSettings.flag("isRegionEnabled", false);
    }

    default boolean isRegionalContactEnabled() {
        return AppConfigSettings.flag("isRegionalContactEnabled", false);
    }

    default boolean isRetailerApp() {
        return AppConfigSettings.flag("isRetailerApp", false);
    }

    default boolean isRetailerDeepLinkDisabled() {
        return AppConfigSettings.flag("isRetailerDeepLinkDisabled", false);
    }

    default boolean isRetailerDetailEnabled() {
        return AppConfigSettings.flag("isRetailerDetailEnabled", false);
    }

    default boolean isRetailerDetailsEnabled() {
        // isRetailerDetailEnabled and isRetailerDetailsEnabled read different keys, and no method
        // here combines them.
        return AppConfigSettings.flag("isRetailerDetailsEnabled", false);
    }

    default boolean isRetailerSwitcherEnabled() {
        return AppConfigSettings.flag("isRetailerSwitcherEnabled", false);
    }

    default boolean isRetryEnabled() {
        return AppConfigSettings.flag("isRetryEnabled", false);
    }

    default boolean isScanRequired() {
        return AppConfigSettings.flag("isScanRequired", false);
    }

    default boolean isSecondaryFeatureEnabled() {
        return AppConfigSettings.flag("isSecondaryFeatureEnabled", false);
    }

    default boolean isSecureTokenEnabled() {
        return AppConfigSettings.flag("isSecureTokenEnabled", false);
    }

    default boolean isShareEnabled() {
        return AppConfigSettings.flag("isShareEnabled", false);
    }

    default boolean isSignUpChooserEnabled() {
        return AppConfigSettings.flag("isSignUpChooserEnabled", false);
    }

    default boolean isStoreFinderDefault() {
        return AppConfigSettings.flag("isStoreFinderDefault", false);
    }

    default boolean isSubmitOnSuccess() {
        return AppConfigSettings.flag("isSubmitOnSuccess", false);
    }

    default boolean isTabletLayout() {
        return AppConfigSettings.flag("isTabletLayout", false);
    }

    default boolean isTintOverridden() {
        return AppConfigSettings.flag("isTintOverridden", false);
    }

    default boolean isTouchIdEnabled() {
        return AppConfigSettings.flag("isTouchIdEnabled", false);
    }

    default boolean isUniversityAndWorkplaceEnabled() {
        return AppConfigSettings.flag("isUniversityAndWorkplaceEnabled", false);
    }

    default boolean isVoucherCheckEnabled() {
        return AppConfigSettings.flag("isVoucherCheckEnabled", false);
    }

    default boolean isWalletEnabled() {
        return AppConfigSettings.flag("isWalletEnabled", false);
    }

    default boolean isWalletPoweredEnabled() {
        return AppConfigSettings.flag("isWalletPoweredEnabled", false);
    }

    default boolean isWalletPoweredHidden() {
        return AppConfigSettings.flag("isWalletPoweredHidden", false);
    }

    default boolean isWhiteHeader() {
        return AppConfigSettings.flag("isWhiteHeader", false);
    }

    default boolean isWhiteLabel() {
        return AppConfigSettings.flag("isWhiteLabel", false);
    }

    default boolean isWhiteLabelApp() {
        // Separate from isWhiteLabel; a file that sets only one of the two leaves the other false.
        return AppConfigSettings.flag("isWhiteLabelApp", false);
    }

    default boolean isWhiteLogo() {
        return AppConfigSettings.flag("isWhiteLogo", false);
    }

    default boolean isYoyoApp() {
        return AppConfigSettings.flag("isYoyoApp", false);
    }

    default boolean isYoyoGo() {
        return AppConfigSettings.flag("isYoyoGo", false);
    }

    default boolean isZigzagEdgeEnabled() {
        return AppConfigSettings.flag("isZigzagEdgeEnabled", false);
    }

    default boolean isZigzagEnabled() {
        // isZigzagEnabled and isZigzagEdgeEnabled are independent keys; neither implies the other
        // here.
        return AppConfigSettings.flag("isZigzagEnabled", false);
    }

    default boolean retailerLogoStyle() {
        // Boolean like the rest: any value other than true, in any letter case, reads as false.
        return AppConfigSettings.flag("retailerLogoStyle", false);
    }

    default boolean shouldShowRetailerName() {
        return AppConfigSettings.flag("shouldShowRetailerName", false);
    }

    default boolean shouldUseRetailerName() {
        return AppConfigSettings.flag("shouldUseRetailerName", false);
    }

    default boolean useBrandedLayout() {
        return AppConfigSettings.flag("useBrandedLayout", false);
    }

    default boolean useDefaultArtwork() {
        return AppConfigSettings.flag("useDefaultArtwork", false);
    }

    default boolean useHomeActivity() {
        return AppConfigSettings.flag("useHomeActivity", false);
    }

    default boolean useSecondaryLogo() {
        return AppConfigSettings.flag("useSecondaryLogo", false);
    }

    default boolean useSimplifiedLayout() {
        // As with every default flag here, a failed read or a missing line means false.
        return AppConfigSettings.flag("useSimplifiedLayout", false);
    }
}
