/*
 * Models each café brand the app can be built for and answers, once per process, which brand is
 * running and which behaviours follow from it. Each constant lazily derives its slug, API name and
 * its legacy, third-party, special and YOYO flags, one switch per property. A static lazy resolves
 * the current brand through CurrentBrandResolver. A further static lazy per brand caches whether
 * the current brand equals that constant. The Companion's checks read these caches, so every
 * feature check ends at the one resolved brand, and no setup call is needed because the first
 * query triggers resolution.
 */
package com.norrarex.norrarex.brand;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum CafeBrand {
    /**
     * The constants are built before any static field below, so the per-instance lazies can
     * capture CafeBrand.this. They do not touch the static lazies or the companion, which are
     * still null at that point.
     */
    YOYO, CAFFE_NERO, HARRIS_HOOLE, PAUL, NEW_CAFFE_NERO, NEW_HARRIS_HOOLE, COFFEE_ONE, ESS, HEAVENLY_DESSERTS, SIMMONS, COCO_DI_MAMA, YOYO_GO, BLACK_SHEEP;

    /**
     * Made with Kotlin's default lazy mode, which is synchronized, so the resolver runs at most
     * once even when several threads ask for the brand at the same moment.
     */
    private static final Lazy currentBrandLazy = LazyKt.lazy(CurrentBrandResolver.INSTANCE);
    /**
     * Each per-brand lazy caches one equality test against the current brand, so forcing any of
     * them first forces currentBrandLazy.
     */
    private static final Lazy newHarrisHooleLazy = LazyKt.lazy(NewHarrisHooleCheck.INSTANCE);
    private static final Lazy newCaffeNeroLazy = LazyKt.lazy(NewCaffeNeroCheck.INSTANCE);
    private static final Lazy yoyoLazy = LazyKt.lazy(YoyoCheck.INSTANCE);
    private static final Lazy caffeNeroLazy = LazyKt.lazy(CaffeNeroCheck.INSTANCE);
    private static final Lazy harrisHooleLazy = LazyKt.lazy(HarrisHooleCheck.INSTANCE);
    private static final Lazy paulLazy = LazyKt.lazy(PaulCheck.INSTANCE);
    private static final Lazy coffeeOneLazy = LazyKt.lazy(CoffeeOneCheck.INSTANCE);
    private static final Lazy essLazy = LazyKt.lazy(EssCheck.INSTANCE);
    private static final Lazy heavenlyDessertsLazy = LazyKt.lazy(HeavenlyDessertsCheck.INSTANCE);
    private static final Lazy simmonsLazy = LazyKt.lazy(SimmonsCheck.INSTANCE);
    private static final Lazy cocoDiMamaLazy = LazyKt.lazy(CocoDiMamaCheck.INSTANCE);
    private static final Lazy yoyoGoLazy = LazyKt.lazy(YoyoGoCheck.INSTANCE);
    private static final Lazy blackSheepLazy = LazyKt.lazy(BlackSheepCheck.INSTANCE);

    /**
     * Declared after the lazies. The check classes read it only inside invoke, which first runs
     * after class initialization is complete.
     */
    public static final Companion companion = new Companion(null);
    /** The same companion under the name the Java callers use. */
    public static final Companion Companion = companion;
    /**
     * PUBLICATION mode lets concurrent first reads each run the switch and keeps the first result.
     * That is harmless here because the switch depends only on the constant. Both Caffe Nero
     * constants share one slug, and so do both Harris Hoole constants.
     */
    private final Lazy slug = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Function0<String>() {
        @Override
        public final String invoke() {
            switch (CafeBrand.this) {
                case YOYO:
                    return "yoyo";
                case PAUL:
                    return "paul";
                case CAFFE_NERO:
                case NEW_CAFFE_NERO:
                    return "caffenero";
                case HARRIS_HOOLE:
                case NEW_HARRIS_HOOLE:
                    return "harris";
                case COFFEE_ONE:
                    return "coffeeone";
                case ESS:
                    return "ess";
                case HEAVENLY_DESSERTS:
                    return "heavenlydesserts";
                case SIMMONS:
                    return "simmons";
                case COCO_DI_MAMA:
                    return "cocodimama";
                case YOYO_GO:
                    return "yoyogo";
                case BLACK_SHEEP:
                    return "blacksheep";
                default:
                    // Unreachable while every constant has a case. A constant added without one
                    // would throw here on the first read of its slug.
                    throw new NoWhenBranchMatchedException();
            }
        }
    });
    /**
     * Unlike slug, the two generations differ here, for example CAFFE_NERO gives "nero" and
     * NEW_CAFFE_NERO gives "nero_v2". CurrentBrandResolver compares against these values, so
     * editing one can change which brand the app resolves to.
     */
    private final Lazy apiName = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Function0<String>() {
        @Override
        public final String invoke() {
            switch (CafeBrand.this) {
                case YOYO:
                    return "yoyo";
                case PAUL:
                    return "paul";
                case CAFFE_NERO:
                    return "nero";
                case NEW_CAFFE_NERO:
                    return "nero_v2";
                case HARRIS_HOOLE:
                    return "harrishoole";
                case NEW_HARRIS_HOOLE:
                    return "harrishoole_v2";
                case COFFEE_ONE:
                    return "coffeeone";
                case ESS:
                    return "ess";
                case HEAVENLY_DESSERTS:
                    return "heavenlydesserts";
                case SIMMONS:
                    return "simmons";
                case COCO_DI_MAMA:
                    return "cocodimama";
                case YOYO_GO:
                    return "yoyogo";
                case BLACK_SHEEP:
                    return "blacksheep";
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    });
    /**
     * True only for CAFFE_NERO and HARRIS_HOOLE. Onboarding, tiled background, light theme, Google
     * Pay, verification lock, voucher timer and voucher checks in the Companion all read this one
     * table.
     */
    private final Lazy legacy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Function0<Boolean>() {
        @Override
        public final Boolean invoke() {
            switch (CafeBrand.this) {
                case CAFFE_NERO:
                case HARRIS_HOOLE:
                    return true;
                case YOYO:
                case PAUL:
                case NEW_CAFFE_NERO:
                case NEW_HARRIS_HOOLE:
                case COFFEE_ONE:
                case ESS:
                case HEAVENLY_DESSERTS:
                case SIMMONS:
                case COCO_DI_MAMA:
                case YOYO_GO:
                case BLACK_SHEEP:
                    return false;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    });
    /**
     * False for the two legacy brands and YOYO, and true for the other ten constants.
     */
    private final Lazy thirdParty = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Function0<Boolean>() {
        @Override
        public final Boolean invoke() {
            switch (CafeBrand.this) {
                case CAFFE_NERO:
                case HARRIS_HOOLE:
                case YOYO:
                    return false;
                case PAUL:
                case NEW_CAFFE_NERO:
                case NEW_HARRIS_HOOLE:
                case COFFEE_ONE:
                case ESS:
                case HEAVENLY_DESSERTS:
                case SIMMONS:
                case COCO_DI_MAMA:
                case YOYO_GO:
                case BLACK_SHEEP:
                    return true;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    });
    /**
     * True for COCO_DI_MAMA, YOYO_GO and BLACK_SHEEP only, the same three brands the VAT-hidden
     * checks name one by one.
     */
    private final Lazy special = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Function0<Boolean>() {
        @Override
        public final Boolean invoke() {
            switch (CafeBrand.this) {
                case CAFFE_NERO:
                case HARRIS_HOOLE:
                case YOYO:
                case PAUL:
                case NEW_CAFFE_NERO:
                case NEW_HARRIS_HOOLE:
                case COFFEE_ONE:
                case ESS:
                case HEAVENLY_DESSERTS:
                case SIMMONS:
                    return false;
                case COCO_DI_MAMA:
                case YOYO_GO:
                case BLACK_SHEEP:
                    return true;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    });
    /**
     * Tests this constant, unlike Companion.isYoyo, which tests the resolved current brand.
     */
    private final Lazy yoyo = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Function0<Boolean>() {
        @Override
        public final Boolean invoke() {
            return Boolean.valueOf(CafeBrand.this == CafeBrand.YOYO);
        }
    });

    /**
     * These getters hand out the Lazy objects themselves so the Companion can read them. Calling
     * getValue on any of them forces brand resolution.
     */
    public static final Lazy getCurrentLazy() {
        return currentBrandLazy;
    }

    public static final Lazy getBlackSheepLazy() {
        return blackSheepLazy;
    }

    public static final Lazy getCaffeNeroLazy() {
        return caffeNeroLazy;
    }

    public static final Lazy getCocoDiMamaLazy() {
        return cocoDiMamaLazy;
    }

    public static final Lazy getCoffeeOneLazy() {
        return coffeeOneLazy;
    }

    public static final Lazy getEssLazy() {
        return essLazy;
    }

    public static final Lazy getHarrisHooleLazy() {
        return harrisHooleLazy;
    }

    public static final Lazy getHeavenlyDessertsLazy() {
        return heavenlyDessertsLazy;
    }

    public static final Lazy getNewCaffeNeroLazy() {
        return newCaffeNeroLazy;
    }

    public static final Lazy getNewHarrisHooleLazy() {
        return newHarrisHooleLazy;
    }

    public static final Lazy getPaulLazy() {
        return paulLazy;
    }

    public static final Lazy getSimmonsLazy() {
        return simmonsLazy;
    }

    public static final Lazy getYoyoLazy() {
        return yoyoLazy;
    }

    public static final Lazy getYoyoGoLazy() {
        return yoyoGoLazy;
    }

    /** The running app's brand, for the Kotlin callers. */
    public static final CafeBrand currentBrand() {
        return companion.getCurrent();
    }

    /**
     * Whether the app reports to the global Mixpanel project only: the multi-retailer app has no
     * project of its own; every other brand also reports to its own project.
     */
    public static final boolean isGlobalMixpanel() {
        // Goes through the current brand's cached check, not through any constant's own yoyo flag.
        return companion.isYoyo();
    }

    /**
     * The first call forces the apiName lazy. CurrentBrandResolver calls this on each candidate it
     * scans.
     */
    public final String getApiName() {
        return (String) this.apiName.getValue();
    }

    public final boolean isLegacy() {
        return ((Boolean) this.legacy.getValue()).booleanValue();
    }

    public final boolean isSpecial() {
        return ((Boolean) this.special.getValue()).booleanValue();
    }

    public final boolean isThirdParty() {
        return ((Boolean) this.thirdParty.getValue()).booleanValue();
    }

    public final boolean isYoyo() {
        return ((Boolean) this.yoyo.getValue()).booleanValue();
    }

    /**
     * Holds no state of its own. Every method reads the resolved brand, either through a per-brand
     * lazy or through that brand's flag lazies, so its answers stay fixed after the first
     * resolution.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Lets the enum build the single instance while the no-argument constructor stays private;
         * the marker argument is passed as null and is not read.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CafeBrand getCurrent() {
            // The first call runs CurrentBrandResolver, and later calls return the cached
            // constant.
            return (CafeBrand) CafeBrand.getCurrentLazy().getValue();
        }

        public final boolean isBlackSheep() {
            return ((Boolean) CafeBrand.getBlackSheepLazy().getValue()).booleanValue();
        }

        public final boolean isCaffeNero() {
            return ((Boolean) CafeBrand.getCaffeNeroLazy().getValue()).booleanValue();
        }

        public final boolean isCocoDiMama() {
            return ((Boolean) CafeBrand.getCocoDiMamaLazy().getValue()).booleanValue();
        }

        public final boolean isCoffeeOne() {
            return ((Boolean) CafeBrand.getCoffeeOneLazy().getValue()).booleanValue();
        }

        public final boolean isEss() {
            return ((Boolean) CafeBrand.getEssLazy().getValue()).booleanValue();
        }

        public final boolean isHarrisHoole() {
            return ((Boolean) CafeBrand.getHarrisHooleLazy().getValue()).booleanValue();
        }

        public final boolean isHeavenlyDesserts() {
            return ((Boolean) CafeBrand.getHeavenlyDessertsLazy().getValue()).booleanValue();
        }

        public final boolean isNewCaffeNero() {
            return ((Boolean) CafeBrand.getNewCaffeNeroLazy().getValue()).booleanValue();
        }

        public final boolean isNewHarrisHoole() {
            return ((Boolean) CafeBrand.getNewHarrisHooleLazy().getValue()).booleanValue();
        }

        public final boolean isPaul() {
            return ((Boolean) CafeBrand.getPaulLazy().getValue()).booleanValue();
        }

        public final boolean isSimmons() {
            return ((Boolean) CafeBrand.getSimmonsLazy().getValue()).booleanValue();
        }

        /**
         * Retailer names show only in the multi-retailer (YOYO) app; a single-brand app hides them.
         */
        public final boolean isRetailerNameVisible() {
            return isYoyo();
        }

        public final boolean isYoyo() {
            return ((Boolean) CafeBrand.getYoyoLazy().getValue()).booleanValue();
        }

        public final boolean isYoyoGo() {
            return ((Boolean) CafeBrand.getYoyoGoLazy().getValue()).booleanValue();
        }

        // The brand checks below are called by name only; the code names no brand for them. Each
        // answers from the current brand's own properties (legacy, third party, special) or from
        // the brand checks above, as its name and its callers read.
        public final CafeBrand getCurrentBrand() {
            // Same cached brand as getCurrent.
            return getCurrent();
        }

        /**
         * Returns the resolved CafeBrand itself, not the Lazy that CafeBrand.getCurrentLazy
         * returns.
         */
        public final CafeBrand getCurrentLazy() {
            return getCurrent();
        }

        /**
         * Returns a boolean, the same answer as isYoyo.
         */
        public final boolean getYoyoLazy() {
            return isYoyo();
        }

        public final boolean isLegacyBrand() {
            return getCurrent().isLegacy();
        }

        // StartupPresenterImpl: a third-party brand goes home from the start screen unless it
        // requires onboarding; the legacy brands keep their onboarding.
        public final boolean requiresOnboarding() {
            // Same test as isLegacyBrand, so it is true only when the resolved brand is CAFFE_NERO
            // or HARRIS_HOOLE.
            return getCurrent().isLegacy();
        }

        /**
         * Each alias here forwards to a single per-brand check, so it holds only for that exact
         * constant. For example, isFlagshipBrand is false when the brand is NEW_CAFFE_NERO.
         */
        public final boolean isFlagshipBrand() {
            return isCaffeNero();
        }

        public final boolean isSisterBrand() {
            return isHarrisHoole();
        }

        public final boolean isNewFlagshipBrand() {
            return isNewCaffeNero();
        }

        public final boolean isNewSisterBrand() {
            return isNewHarrisHoole();
        }

        public final boolean isPartnerBrand() {
            return isPaul();
        }

        public final boolean isOwnBrand() {
            return isCoffeeOne();
        }

        public final boolean isPlatformBrand() {
            return isYoyo();
        }

        public final boolean isPlatformBrandVariant() {
            return isYoyoGo();
        }

        public final boolean isRetailerBranded() {
            // Reads thirdParty, so it is true for every brand except CAFFE_NERO, HARRIS_HOOLE and
            // YOYO; YOYO_GO gives true.
            return getCurrent().isThirdParty();
        }

        /**
         * isAlwaysAvailable, isPlaceholderMode and hasNewCheckout all read the special flag, so
         * they turn on together for the same three brands.
         */
        public final boolean isAlwaysAvailable() {
            return getCurrent().isSpecial();
        }

        public final boolean isPlaceholderMode() {
            return getCurrent().isSpecial();
        }

        /**
         * This check, the next three and isVoucherTimerEnabled all follow legacy, so editing that
         * table moves all of them at once.
         */
        public final boolean hasTiledBackground() {
            return getCurrent().isLegacy();
        }

        public final boolean usesLightTheme() {
            return getCurrent().isLegacy();
        }

        public final boolean isGooglePayDisabled() {
            return getCurrent().isLegacy();
        }

        public final boolean isVerificationLockEnabled() {
            return getCurrent().isLegacy();
        }

        public final boolean isCardsEnabled() {
            // True for YOYO or YOYO_GO, and isCardSupported repeats the same test. With YOYO_GO
            // resolved, cards are enabled.
            return isYoyo() || isYoyoGo();
        }

        public final boolean isCardSupported() {
            return isYoyo() || isYoyoGo();
        }

        public final boolean isVoucherTimerEnabled() {
            return getCurrent().isLegacy();
        }

        public final boolean hasNewCheckout() {
            return getCurrent().isSpecial();
        }

        /**
         * Needs YOYO_GO exactly; unlike the card checks, YOYO alone does not enable it.
         */
        public final boolean isMerchantModeEnabled() {
            return isYoyoGo();
        }

        /**
         * Rewards, promo and offer checks all follow isYoyo, so they are false when the resolved
         * brand is YOYO_GO.
         */
        public final boolean isRewardsEnabled() {
            return isYoyo();
        }

        public final boolean isPromoEnabled() {
            return isYoyo();
        }

        public final boolean isOfferEnabled() {
            return isYoyo();
        }

        public final boolean isVoucherEnabled() {
            // The inverse of legacy: false only for CAFFE_NERO and HARRIS_HOOLE, true for YOYO_GO
            // and the rest.
            return !getCurrent().isLegacy();
        }

        /** Data sharing consent: the multi-retailer app shares a user's data with retailers. */
        public final boolean isConsentRequiredBrand() {
            return isYoyo();
        }

        // VAT is hidden for the three special brands, one check each.
        public final boolean isFirstVatHiddenBrand() {
            // The three checks each read their own per-brand lazy rather than isSpecial, yet they
            // cover the same three brands whose special flag is true.
            return isCocoDiMama();
        }

        public final boolean isSecondVatHiddenBrand() {
            return isYoyoGo();
        }

        public final boolean isThirdVatHiddenBrand() {
            return isBlackSheep();
        }
    }

    // Picks the first brand whose API name is "yoyogo", falling back to YOYO.
    static final class CurrentBrandResolver implements Function0<CafeBrand> {
        /**
         * Shared instance handed to currentBrandLazy; it keeps no state between calls.
         */
        public static final CurrentBrandResolver INSTANCE = new CurrentBrandResolver();

        @Override
        public final CafeBrand invoke() {
            // YOYO is left out of the scan because it is the fallback below. The order decides
            // which brand wins if more than one API name were "yoyogo".
            CafeBrand[] candidates = {
                    CAFFE_NERO, HARRIS_HOOLE, PAUL, NEW_CAFFE_NERO, NEW_HARRIS_HOOLE, COFFEE_ONE,
                    ESS, HEAVENLY_DESSERTS, SIMMONS, COCO_DI_MAMA, YOYO_GO, BLACK_SHEEP
            };
            for (CafeBrand brand : candidates) {
                // Each call forces that candidate's apiName lazy. Under the current table,
                // CAFFE_NERO gives "nero" and HARRIS_HOOLE gives "harrishoole", and so on until
                // YOYO_GO, the eleventh candidate, matches and is returned, so BLACK_SHEEP is
                // never examined.
                if (Intrinsics.areEqual("yoyogo", brand.getApiName())) {
                    return brand;
                }
            }
            // Reached only if no candidate's API name equals "yoyogo", which would take a change
            // to the apiName table.
            return YOYO;
        }
    }

    /**
     * Each check class compares the resolved brand with one constant by reference, which is exact
     * for enum constants. The matching static lazy caches the result, so invoke runs at most once
     * per process.
     */
    static final class BlackSheepCheck implements Function0<Boolean> {
        public static final BlackSheepCheck INSTANCE = new BlackSheepCheck();

        @Override
        public final Boolean invoke() {
            // The companion is set by the time any invoke runs, because the lazies run their
            // initializers only on first read.
            return companion.getCurrent() == BLACK_SHEEP;
        }
    }

    static final class CaffeNeroCheck implements Function0<Boolean> {
        public static final CaffeNeroCheck INSTANCE = new CaffeNeroCheck();

        @Override
        public final Boolean invoke() {
            return companion.getCurrent() == CAFFE_NERO;
        }
    }

    static final class CocoDiMamaCheck implements Function0<Boolean> {
        public static final CocoDiMamaCheck INSTANCE = new CocoDiMamaCheck();

        @Override
        public final Boolean invoke() {
            return companion.getCurrent() == COCO_DI_MAMA;
        }
    }

    static final class CoffeeOneCheck implements Function0<Boolean> {
        public static final CoffeeOneCheck INSTANCE = new CoffeeOneCheck();

        @Override
        public final Boolean invoke() {
            return companion.getCurrent() == COFFEE_ONE;
        }
    }

    static final class EssCheck implements Function0<Boolean> {
        public static final EssCheck INSTANCE = new EssCheck();

        @Override
        public final Boolean invoke() {
            return companion.getCurrent() == ESS;
        }
    }

    static final class HarrisHooleCheck implements Function0<Boolean> {
        public static final HarrisHooleCheck INSTANCE = new HarrisHooleCheck();

        @Override
        public final Boolean invoke() {
            return companion.getCurrent() == HARRIS_HOOLE;
        }
    }

    static final class HeavenlyDessertsCheck implements Function0<Boolean> {
        public static final HeavenlyDessertsCheck INSTANCE = new HeavenlyDessertsCheck();

        @Override
        public final Boolean invoke() {
            return companion.getCurrent() == HEAVENLY_DESSERTS;
        }
    }

    /**
     * Matches the new constant only, so CAFFE_NERO fails this test even though it shares a slug
     * with NEW_CAFFE_NERO.
     */
    static final class NewCaffeNeroCheck implements Function0<Boolean> {
        public static final NewCaffeNeroCheck INSTANCE = new NewCaffeNeroCheck();

        @Override
        public final Boolean invoke() {
            return companion.getCurrent() == NEW_CAFFE_NERO;
        }
    }

    /**
     * Likewise, HARRIS_HOOLE does not satisfy this test despite sharing the "harris" slug.
     */
    static final class NewHarrisHooleCheck implements Function0<Boolean> {
        public static final NewHarrisHooleCheck INSTANCE = new NewHarrisHooleCheck();

        @Override
        public final Boolean invoke() {
            return companion.getCurrent() == NEW_HARRIS_HOOLE;
        }
    }

    static final class PaulCheck implements Function0<Boolean> {
        public static final PaulCheck INSTANCE = new PaulCheck();

        @Override
        public final Boolean invoke() {
            return companion.getCurrent() == PAUL;
        }
    }

    static final class SimmonsCheck implements Function0<Boolean> {
        public static final SimmonsCheck INSTANCE = new SimmonsCheck();

        @Override
        public final Boolean invoke() {
            return companion.getCurrent() == SIMMONS;
        }
    }

    /**
     * Backs Companion.isYoyo, and through it the retailer-name, rewards, promo, offer, consent and
     * platform-brand checks.
     */
    static final class YoyoCheck implements Function0<Boolean> {
        public static final YoyoCheck INSTANCE = new YoyoCheck();

        @Override
        public final Boolean invoke() {
            return companion.getCurrent() == YOYO;
        }
    }

    /**
     * Backs isYoyoGo, which feeds the card, merchant-mode, platform-variant and second VAT checks.
     * Exactly one per-brand check is true for the resolved brand, and under the resolver's current
     * answer it is this one.
     */
    static final class YoyoGoCheck implements Function0<Boolean> {
        public static final YoyoGoCheck INSTANCE = new YoyoGoCheck();

        @Override
        public final Boolean invoke() {
            return companion.getCurrent() == YOYO_GO;
        }
    }
}
