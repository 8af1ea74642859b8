/*
 * Holds the app's feature flags and A/B test reads, backed by Taplytics. Each boolean flag sits
 * behind a Kotlin Lazy whose initializer computes it from constants, brand checks or Taplytics,
 * and the first is...Enabled call settles that value for the life of this FeatureFlags object. The
 * shared object lives in a static field reached through getInstance or Companion.getInstance, and
 * refreshConfig swaps in a new one so later reads rebuild every flag. observeVariant and
 * observeTestSegment read Taplytics variables asynchronously and deliver an AbTestVariant through
 * a Single or a ScreenState through an Observable.
 */
package com.norrarex.norrarex;

import com.taplytics.sdk.TaplyticsVar;
import com.taplytics.sdk.TaplyticsVarListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeatureFlags {
    public static final Companion Companion = new Companion(null);
    /**
     * This is the current shared object. Both getInstance methods read this field on every call,
     * so they see the replacement made by resetInstance.
     */
    private static FeatureFlags instance = new FeatureFlags();
    public static FeatureFlags getInstance() { return instance; }
    /**
     * The initializers passed to lazy are shared singletons, but each FeatureFlags object gets its
     * own Lazy wrappers, so a new object recomputes every flag on its first read.
     */
    private final Lazy alwaysFalse$delegate = LazyKt.lazy(AlwaysFalseFlag.INSTANCE);
    private final Lazy alwaysTrue$delegate = LazyKt.lazy(AlwaysTrueFlag.INSTANCE);
    private final Lazy appReviewPrompt$delegate = LazyKt.lazy(AppReviewPromptFlag.INSTANCE);
    private final Lazy customerSupportPortal$delegate = LazyKt.lazy(CustomerSupportPortalFlag.INSTANCE);
    private final Lazy dataSharingConsent$delegate = LazyKt.lazy(DataSharingConsentFlag.INSTANCE);
    private final Lazy discoverScreen$delegate = LazyKt.lazy(DiscoverScreenFlag.INSTANCE);
    /**
     * Remote Boolean variable with default true, created with this object; FingerprintSensorCheck
     * reads its value only on the first isFingerprintSensorEnabled call.
     */
    private final TaplyticsVar<Boolean> fingerprintSensorVar = new TaplyticsVar<>("useFingerprintSensor", Boolean.valueOf(true));
    /**
     * FingerprintSensorCheck is an inner class bound to this object because it reads
     * fingerprintSensorVar, so it is created per object rather than shared as an INSTANCE.
     */
    private final Lazy fingerprintSensorEnabled$delegate = LazyKt.lazy(new FingerprintSensorCheck());
    private final Lazy giftCard$delegate = LazyKt.lazy(GiftCardFlag.INSTANCE);
    private final Lazy helpCentre$delegate = LazyKt.lazy(HelpCentreFlag.INSTANCE);
    private final Lazy loyaltyOnly$delegate = LazyKt.lazy(LoyaltyOnlyFlag.INSTANCE);
    private final Lazy monthlySpentLabel$delegate = LazyKt.lazy(MonthlySpentLabelFlag.INSTANCE);
    private final Lazy orderToTable$delegate = LazyKt.lazy(OrderToTableFlag.INSTANCE);
    private final Lazy orderingPartnerEntryPoint$delegate = LazyKt.lazy(OrderingPartnerEntryPointFlag.INSTANCE);
    private final Lazy pbBa$delegate = LazyKt.lazy(PbBaFlag.INSTANCE);
    private final Lazy phoneVerificationExistingUsers$delegate;
    /**
     * Default false, read by PhoneVerificationExistingUsersCheck on first use.
     */
    private final TaplyticsVar<Boolean> phoneVerificationExistingUsersVar = new TaplyticsVar<>("PhoneVerificationExistingUsersTestAndroid", Boolean.valueOf(false));
    private final Lazy rateUsInSettings$delegate = LazyKt.lazy(RateUsInSettingsFlag.INSTANCE);
    private final Lazy shopOnline$delegate = LazyKt.lazy(ShopOnlineFlag.INSTANCE);
    private final Lazy studentVerification$delegate = LazyKt.lazy(StudentVerificationFlag.INSTANCE);
    private final Lazy systemRatingReviewPrompt$delegate = LazyKt.lazy(SystemRatingReviewPromptFlag.INSTANCE);
    private final Lazy vatEnabled$delegate = LazyKt.lazy(VatFlag.INSTANCE);
    private final Lazy verticalStampCard$delegate = LazyKt.lazy(VerticalStampCardFlag.INSTANCE);
    private final Lazy voucherBadges$delegate = LazyKt.lazy(VoucherBadgesFlag.INSTANCE);
    private final Lazy xPay$delegate = LazyKt.lazy(XPayFlag.INSTANCE);

    /**
     * Static companion that gives access to the shared object and replaces it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FeatureFlags getInstance() {
            return FeatureFlags.instance;
        }

        /**
         * Code that kept the previous object still reads its cached flags; only later getInstance
         * calls see fresh values.
         */
        public final void resetInstance() {
            FeatureFlags.instance = new FeatureFlags();
        }
    }

    /**
     * Called once new user attributes reach the remote flags: drops the cached values so the
     * next reads see the refreshed flags.
     */
    public static final void refreshConfig() {
        Companion.resetInstance();
    }

    public FeatureFlags() {
        // Runs after all field initializers, so phoneVerificationExistingUsersVar already exists
        // when this Lazy is created.
        this.phoneVerificationExistingUsers$delegate = LazyKt.lazy(new PhoneVerificationExistingUsersCheck());
    }

    /**
     * Each getter below calls getValue, which runs its initializer on the first call only and
     * returns the cached Boolean after that; the getter then unboxes it.
     */
    public final boolean isMonthlySpentLabelEnabled() {
        return ((Boolean) this.monthlySpentLabel$delegate.getValue()).booleanValue();
    }

    /**
     * True unless one of the three VAT-hidden brand checks holds, in which case the remote
     * showVATAndroid flag decides.
     */
    public final boolean isVatEnabled() {
        return ((Boolean) this.vatEnabled$delegate.getValue()).booleanValue();
    }

    public final boolean isHelpCentreEnabled() {
        return ((Boolean) this.helpCentre$delegate.getValue()).booleanValue();
    }

    public final boolean isCustomerSupportPortalEnabled() {
        return ((Boolean) this.customerSupportPortal$delegate.getValue()).booleanValue();
    }

    public final boolean isVoucherBadgesEnabled() {
        return ((Boolean) this.voucherBadges$delegate.getValue()).booleanValue();
    }

    /**
     * Constant true, just as isAlwaysFalse is constant false; neither consults Taplytics.
     */
    public final boolean isAlwaysTrue() {
        return ((Boolean) this.alwaysTrue$delegate.getValue()).booleanValue();
    }

    public final boolean isLoyaltyOnlyEnabled() {
        return ((Boolean) this.loyaltyOnly$delegate.getValue()).booleanValue();
    }

    public final boolean isAlwaysFalse() {
        return ((Boolean) this.alwaysFalse$delegate.getValue()).booleanValue();
    }

    public final boolean isXPayEnabled() {
        return ((Boolean) this.xPay$delegate.getValue()).booleanValue();
    }

    /**
     * True when the brand requires consent; otherwise the remote flag decides.
     */
    public final boolean isDataSharingConsentEnabled() {
        return ((Boolean) this.dataSharingConsent$delegate.getValue()).booleanValue();
    }

    public final boolean isPbBaEnabled() {
        return ((Boolean) this.pbBa$delegate.getValue()).booleanValue();
    }

    public final boolean isStudentVerificationEnabled() {
        return ((Boolean) this.studentVerification$delegate.getValue()).booleanValue();
    }

    public final boolean isDiscoverScreenEnabled() {
        return ((Boolean) this.discoverScreen$delegate.getValue()).booleanValue();
    }

    public final boolean isShopOnlineEnabled() {
        return ((Boolean) this.shopOnline$delegate.getValue()).booleanValue();
    }

    public final boolean isOrderToTableEnabled() {
        return ((Boolean) this.orderToTable$delegate.getValue()).booleanValue();
    }

    public final boolean isAppReviewPromptEnabled() {
        return ((Boolean) this.appReviewPrompt$delegate.getValue()).booleanValue();
    }

    public final boolean isRateUsInSettingsEnabled() {
        return ((Boolean) this.rateUsInSettings$delegate.getValue()).booleanValue();
    }

    public final boolean isSystemRatingReviewPromptEnabled() {
        return ((Boolean) this.systemRatingReviewPrompt$delegate.getValue()).booleanValue();
    }

    public final boolean isVerticalStampCardEnabled() {
        return ((Boolean) this.verticalStampCard$delegate.getValue()).booleanValue();
    }

    public final boolean isOrderingPartnerEntryPointEnabled() {
        return ((Boolean) this.orderingPartnerEntryPoint$delegate.getValue()).booleanValue();
    }

    public final boolean isGiftCardEnabled() {
        return ((Boolean) this.giftCard$delegate.getValue()).booleanValue();
    }

    public final boolean isFingerprintSensorEnabled() {
        return ((Boolean) this.fingerprintSensorEnabled$delegate.getValue()).booleanValue();
    }

    public final boolean isPhoneVerificationExistingUsers() {
        return ((Boolean) this.phoneVerificationExistingUsers$delegate.getValue()).booleanValue();
    }

    public final Single<AbTestVariant> observeVariant() {
        // Each subscription registers a new Taplytics variable whose listener calls onSuccess once
        // a String arrives: for example "Variant1" gives Variant1Group. A non-String value leaves
        // the Single waiting.
        Single<AbTestVariant> create = Single.create(VoucherRedemptionTestSource.INSTANCE);
        return create;
    }

    final class FingerprintSensorCheck extends Lambda implements Function0 {
        FingerprintSensorCheck() {
            super(0);
        }

        public final boolean isEnabled() {
            // Intrinsics.areEqual is null-safe, so a null value and a false value both give false.
            return Intrinsics.areEqual((Boolean) FeatureFlags.this.fingerprintSensorVar.get(), Boolean.TRUE);
        }

        @Override
        public Object invoke() {
            return isEnabled();
        }
    }

    final class PhoneVerificationExistingUsersCheck extends Lambda implements Function0 {
        PhoneVerificationExistingUsersCheck() {
            super(0);
        }

        public final boolean isEnabled() {
            // Same null-safe comparison: only Boolean.TRUE enables this check.
            return Intrinsics.areEqual((Boolean) FeatureFlags.this.phoneVerificationExistingUsersVar.get(), Boolean.TRUE);
        }

        @Override
        public Object invoke() {
            return isEnabled();
        }
    }

    // Maps a test segment code ("A", "B", "C") to its flow.
    private final ScreenState flowFromCode(String code) {
        // A one-character String hashes to its char code, so "A", "B" and "C" hash to 65, 66 and
        // 67. equals still confirms the match, and a null code throws.
        int hashCode = code.hashCode();
        if (hashCode != 65) {
            if (hashCode != 66) {
                // Example: "C" hashes to 67, passes equals and gives AfterLinkCardFlow, while "D"
                // hashes to 68 and falls through to DefaultFlow.
                if (hashCode == 67 && code.equals("C")) {
                    return AfterLinkCardFlow.INSTANCE;
                }
            } else if (code.equals("B")) {
                return BeforeLinkCardFlow.INSTANCE;
            }
        } else if (code.equals("A")) {
            return RegistrationFlow.INSTANCE;
        }
        return DefaultFlow.INSTANCE;
    }

    public final Observable<ScreenState> observeTestSegment() {
        // Every subscriber gets its own Taplytics variable with default "A" and its own emitter.
        Observable<ScreenState> create = Observable.create(new ObservableOnSubscribe<ScreenState>() {
            @Override
            public final void subscribe(ObservableEmitter<ScreenState> emitter) {
                new TaplyticsVar<>("PhoneVerificationTestSegmentAndroid", "A", new TaplyticsVarListener() {
                    @Override
                    public final void variableUpdated(Object value) {
                        if (value instanceof String) {
                            // Codes other than A, B or C become DefaultFlow.
                            emitter.onNext(flowFromCode((String) value));
                        }
                        // Completes after the first update whether or not a flow was emitted, so
                        // the finished emitter ignores any later updates.
                        emitter.onComplete();
                    }
                });
            }
        });
        return create;
    }
}
