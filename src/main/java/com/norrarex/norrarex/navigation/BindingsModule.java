/*
 * Registers one injector factory per screen in the class-keyed map that dagger.android consults
 * when a screen asks to be injected: each @Binds method below exposes a subcomponent's factory as
 * AndroidInjector.Factory<?> under that screen's class. The subcomponents listed in the @Module
 * annotation are what give Dagger a binding for each factory parameter, so a subcomponent dropped
 * from that list leaves its method with nothing to bind. Each of the eighteen listed subcomponents
 * has exactly one method here, and two methods with the same class key would clash as duplicate
 * map keys and fail the build.
 */
package com.norrarex.norrarex.navigation;

import dagger.Module;
import com.norrarex.norrarex.linkCard.CardLinkErrorActivity;
import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerActivity;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkActivity;
import com.norrarex.norrarex.retailerBanner.ui.DetailBannerScreenAlligatorActivity;
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedReferralCampaignAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.activities.PrizeActivity;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity;
import com.norrarex.norrarex.ui.activities.TermsActivity;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;
import com.norrarex.norrarex.verification.VerificationCodeActivity;
import com.norrarex.norrarex.verification.VerificationFailActivity;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {OrderingPartnerSubcomponent.class, StampCardSubcomponent.class, StoreDetailSubcomponent.class, VerificationPhoneSubcomponent.class, PointRewardsSubcomponent.class, VerificationCodeSubcomponent.class, PrizeActivitySubcomponent.class, YoyoCompetitionSubcomponent.class, VoucherSubcomponent.class, OrderAheadSubcomponent.class, PartnerLinkSubcomponent.class, HomeActivitySubcomponent.class, BannerScreenSubcomponent.class, ReferralCampaignSubcomponent.class, CardLinkErrorSubcomponent.class, QrCodeRedemptionSubcomponent.class, TermsActivitySubcomponent.class, VerificationFailSubcomponent.class})
public interface BindingsModule {

    // OrderingPartnerActivity gets OrderingPartnerModule's bindings. The lookup goes by the
    // screen's class, so the key must name the same class the factory is typed on, or the factory
    // would receive an instance of the wrong type.
    @Binds
    @IntoMap
    @ClassKey(OrderingPartnerActivity.class)
    AndroidInjector.Factory<?> bindOrderingPartnerActivityInjectorFactory(OrderingPartnerSubcomponent.OrderingPartnerSubcomponentFactory factory);

    // DetailedStampCardAlligatorActivity is served by StampCardSubcomponent, and so by
    // DetailedStampCardModule.
    @Binds
    @IntoMap
    @ClassKey(DetailedStampCardAlligatorActivity.class)
    AndroidInjector.Factory<?> bindDetailedStampCardAlligatorActivityInjectorFactory(StampCardSubcomponent.StampCardSubcomponentFactory factory);

    // StoreDetailActivity maps to StoreDetailSubcomponent, whose graph holds StoreDetailModule.
    @Binds
    @IntoMap
    @ClassKey(StoreDetailActivity.class)
    AndroidInjector.Factory<?> bindStoreDetailActivityInjectorFactory(StoreDetailSubcomponent.StoreDetailSubcomponentFactory factory);

    // VerificationPhoneActivity is paired with VerificationPhoneSubcomponent and its
    // VerificationPhoneModule.
    @Binds
    @IntoMap
    @ClassKey(VerificationPhoneActivity.class)
    AndroidInjector.Factory<?> bindVerificationPhoneActivityInjectorFactory(VerificationPhoneSubcomponent.VerificationPhoneSubcomponentFactory factory);

    // The point-rewards detail activity is injected through PointRewardsSubcomponent with
    // PointRewardsModule.
    @Binds
    @IntoMap
    @ClassKey(DetailedPointRewardsAlligatorActivity.class)
    AndroidInjector.Factory<?> bindDetailedPointRewardsAlligatorActivityInjectorFactory(PointRewardsSubcomponent.PointRewardsSubcomponentFactory factory);

    // VerificationCodeActivity draws on VerificationCodeModule through its own subcomponent.
    @Binds
    @IntoMap
    @ClassKey(VerificationCodeActivity.class)
    AndroidInjector.Factory<?> bindVerificationCodeActivityInjectorFactory(VerificationCodeSubcomponent.VerificationCodeSubcomponentFactory factory);

    // PrizeActivity is served by PrizeActivitySubcomponent with PrizeActivityModule.
    @Binds
    @IntoMap
    @ClassKey(PrizeActivity.class)
    AndroidInjector.Factory<?> bindPrizeActivityInjectorFactory(PrizeActivitySubcomponent.PrizeActivitySubcomponentFactory factory);

    // YoyoCompetitionActivity gets YoyoCompetitionModule through YoyoCompetitionSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(YoyoCompetitionActivity.class)
    AndroidInjector.Factory<?> bindYoyoCompetitionActivityInjectorFactory(YoyoCompetitionSubcomponent.YoyoCompetitionSubcomponentFactory factory);

    // The voucher detail activity maps to VoucherSubcomponent, which installs VoucherDetailModule.
    @Binds
    @IntoMap
    @ClassKey(DetailedVoucherAlligatorActivity.class)
    AndroidInjector.Factory<?> bindDetailedVoucherAlligatorActivityInjectorFactory(VoucherSubcomponent.VoucherSubcomponentFactory factory);

    // OrderAheadActivity is injected with OrderAheadModule from the ordering package.
    @Binds
    @IntoMap
    @ClassKey(OrderAheadActivity.class)
    AndroidInjector.Factory<?> bindOrderAheadActivityInjectorFactory(OrderAheadSubcomponent.OrderAheadSubcomponentFactory factory);

    // PartnerLinkActivity is paired with PartnerLinkSubcomponent and PartnerLinkModule.
    @Binds
    @IntoMap
    @ClassKey(PartnerLinkActivity.class)
    AndroidInjector.Factory<?> bindPartnerLinkActivityInjectorFactory(PartnerLinkSubcomponent.PartnerLinkSubcomponentFactory factory);

    // HomeActivity gets HomeModule here, while the deeplink router fragment is keyed separately in
    // NavigationModule.
    @Binds
    @IntoMap
    @ClassKey(HomeActivity.class)
    AndroidInjector.Factory<?> bindHomeActivityInjectorFactory(HomeActivitySubcomponent.HomeActivitySubcomponentFactory factory);

    // The banner detail activity is served by BannerScreenSubcomponent with BannerModule.
    @Binds
    @IntoMap
    @ClassKey(DetailBannerScreenAlligatorActivity.class)
    AndroidInjector.Factory<?> bindDetailBannerScreenAlligatorActivityInjectorFactory(BannerScreenSubcomponent.BannerScreenSubcomponentFactory factory);

    // DetailedReferralCampaignAlligatorActivity is injected with ReferralPresenterModule.
    @Binds
    @IntoMap
    @ClassKey(DetailedReferralCampaignAlligatorActivity.class)
    AndroidInjector.Factory<?> bindDetailedReferralCampaignAlligatorActivityInjectorFactory(ReferralCampaignSubcomponent.ReferralCampaignSubcomponentFactory factory);

    // CardLinkErrorActivity maps to CardLinkErrorSubcomponent and CardLinkErrorModule.
    @Binds
    @IntoMap
    @ClassKey(CardLinkErrorActivity.class)
    AndroidInjector.Factory<?> bindCardLinkErrorActivityInjectorFactory(CardLinkErrorSubcomponent.CardLinkErrorSubcomponentFactory factory);

    // The key spells QRCodeRedemptionActivity while the subcomponent is
    // QrCodeRedemptionSubcomponent. Both must stay as declared for the types to line up.
    @Binds
    @IntoMap
    @ClassKey(QRCodeRedemptionActivity.class)
    AndroidInjector.Factory<?> bindQRCodeRedemptionActivityInjectorFactory(QrCodeRedemptionSubcomponent.QrCodeRedemptionSubcomponentFactory factory);

    // TermsActivity gets TermsActivityModule through TermsActivitySubcomponent.
    @Binds
    @IntoMap
    @ClassKey(TermsActivity.class)
    AndroidInjector.Factory<?> bindTermsActivityInjectorFactory(TermsActivitySubcomponent.TermsActivitySubcomponentFactory factory);

    // VerificationFailActivity is paired with VerificationFailModule.
    @Binds
    @IntoMap
    @ClassKey(VerificationFailActivity.class)
    AndroidInjector.Factory<?> bindVerificationFailActivityInjectorFactory(VerificationFailSubcomponent.VerificationFailSubcomponentFactory factory);
}
