/*
 * Implements ExperimentService by forwarding most checks to one getter on the injected
 * FeatureFlags, often under a different name. Two values are read once in the constructor and
 * kept. The constructor may also start loading app config, which isAppConfigEnabled then needs.
 * The test segment is shared with the key-value store: observeSegmentChanges writes each emitted
 * ScreenState as a string, and observeSegment reads it back and converts it.
 */
package com.norrarex.norrarex.location;

import android.content.Context;

import com.taplytics.sdk.Taplytics;
import com.norrarex.norrarex.AbTestFlowKt;
import com.norrarex.norrarex.AbTestVariant;
import com.norrarex.norrarex.FeatureFlags;
import com.norrarex.norrarex.ScreenState;
import com.jalveza.library.merchant.util.MerchantUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public final class FeatureFlags2 implements ExperimentService {
    private final FeatureFlags experiment;
    private final KeyValueStore sharedPreferences;
    private final AppConfigService appConfigService;
    private final Context context;
    private final boolean startupFlagA;
    /**
     * Read by isSwitcherOn and by the constructor check; it starts at false.
     */
    private boolean switcherEnabled;
    private final boolean startupFlagB;

    @Inject
    public FeatureFlags2(FeatureFlags featureFlags, KeyValueStore sharedPreferences2, AppConfigService appConfigService2, Context context2) {
        experiment = featureFlags;
        sharedPreferences = sharedPreferences2;
        appConfigService = appConfigService2;
        context = context2;
        // Captured once, so later changes to the VAT flag do not show through isStartupFlagEnabled
        // for this instance.
        startupFlagA = featureFlags.isVatEnabled();
        // switcherEnabled still holds its default false here, so the load depends only on the
        // Taplytics flag at construction time.
        if (isSwitcherOn() || Taplytics.featureFlagEnabled("showRetailerSwitcher-Android")) {
            appConfigService2.load();
        }
        // Also captured once, after the possible config load, and returned unchanged by
        // isInitialFlagEnabled.
        startupFlagB = featureFlags.isLoyaltyOnlyEnabled();
    }

    /**
     * Static accessor the anonymous Consumer and Callable use to reach the private store.
     */
    public static final KeyValueStore access$getSharedPreferences$p(FeatureFlags2 $this) {
        return $this.sharedPreferences;
    }

    @Override
    public boolean isRetailerFlagEnabled() {
        return experiment.isAlwaysTrue();
    }

    @Override
    public boolean isSwitcherVisible() {
        return isSwitcherOn();
    }

    public boolean isSwitcherOn() {
        return switcherEnabled;
    }

    @Override
    public boolean isAppConfigEnabled() {
        // Both must hold: the experiment flag and a loaded config. Until appConfigService reports
        // loaded, this returns false even when the flag is on.
        return experiment.isDiscoverScreenEnabled() && appConfigService.isLoaded();
    }

    @Override
    public boolean isBetaFeatureEnabled() {
        return experiment.isXPayEnabled();
    }

    @Override
    public boolean isWalletFeatureEnabled() {
        return experiment.isOrderToTableEnabled();
    }

    @Override
    public boolean isSplitPaymentEnabled() {
        return experiment.isVoucherBadgesEnabled();
    }

    @Override
    public boolean isCardFeatureEnabled() {
        return experiment.isRateUsInSettingsEnabled();
    }

    @Override
    public boolean isLoyaltyEnabled() {
        return experiment.isSystemRatingReviewPromptEnabled();
    }

    @Override
    public Observable<ScreenState> observeSegmentChanges() {
        // doOnNext leaves the stream's items unchanged; it only adds the side effect of saving
        // each segment. The save runs for every emission, so the store holds the most recent one.
        Observable<ScreenState> doOnNext = experiment.observeTestSegment().doOnNext(new Consumer<ScreenState>() {
            @Override
            public final void accept(ScreenState it) {
                KeyValueStore preferences = access$getSharedPreferences$p(FeatureFlags2.this);
                // observeSegment reads this same key, so a flowToString change must stay readable
                // by flowFromString.
                preferences.putString("PhoneVerificationTestSegmentAndroid", AbTestFlowKt.flowToString(it));
            }
        });
        return doOnNext;
    }

    @Override
    public boolean isOfflineModeEnabled() {
        return experiment.isHelpCentreEnabled();
    }

    @Override
    public boolean isPromoEnabled() {
        return experiment.isCustomerSupportPortalEnabled();
    }

    @Override
    public boolean isBiometricEnabled() {
        return experiment.isOrderingPartnerEntryPointEnabled();
    }

    @Override
    public boolean isStartupFlagEnabled() {
        return startupFlagA;
    }

    @Override
    public boolean isReceiptsEnabled() {
        return experiment.isVerticalStampCardEnabled();
    }

    @Override
    public boolean isInitialFlagEnabled() {
        return startupFlagB;
    }

    @Override
    public boolean isAccountLinkingEnabled() {
        return experiment.isAlwaysFalse();
    }

    @Override
    public boolean isTransfersEnabled() {
        return experiment.isShopOnlineEnabled();
    }

    @Override
    public boolean isVouchersEnabled() {
        return experiment.isAppReviewPromptEnabled();
    }

    @Override
    public boolean isRewardsEnabled() {
        return experiment.isGiftCardEnabled();
    }

    @Override
    public Single<AbTestVariant> fetchUserSingle() {
        return experiment.observeVariant();
    }

    @Override
    public boolean isSecureEnabled() {
        return experiment.isFingerprintSensorEnabled();
    }

    @Override
    public boolean isPhoneVerificationRequired() {
        // Fixed false; no experiment value is consulted.
        return false;
    }

    @Override
    public boolean isTokenEnabled() {
        return experiment.isPhoneVerificationExistingUsers();
    }

    @Override
    public Observable<ScreenState> observeSegment() {
        // fromCallable defers the store read until subscription, so each subscriber gets the value
        // stored at that moment as a single item.
        Observable<ScreenState> map = Observable.fromCallable(new Callable<String>() {
            @Override
            public final String call() {
                return access$getSharedPreferences$p(FeatureFlags2.this).getString("PhoneVerificationTestSegmentAndroid");
            }
        }).map(new Function<String, ScreenState>() {
            @Override
            public final ScreenState apply(String it) {
                // Converts the stored string back with the inverse of the flowToString call used
                // when saving.
                return AbTestFlowKt.flowFromString(it);
            }
        });
        return map;
    }

    @Override
    public boolean isMerchantFlagEnabled() {
        return experiment.isDataSharingConsentEnabled();
    }

    @Override
    public boolean isCashbackEnabled() {
        return experiment.isStudentVerificationEnabled();
    }

    @Override
    public boolean isSocialEnabled() {
        return experiment.isMonthlySpentLabelEnabled();
    }

    @Override
    public boolean isLocationEnabled() {
        // True only when the experiment flag is on and the device's location service is enabled
        // for this context.
        return experiment.isPbBaEnabled() && MerchantUtils.isLocationServiceEnabled(context);
    }
}
