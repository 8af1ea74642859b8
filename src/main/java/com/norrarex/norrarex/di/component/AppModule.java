/*
 * Tells Dagger how to build the app's feed, voucher, wallet, help-centre, passcode, location and
 * marketing objects. Each @Provides method maps one interface to a concrete class, built from the
 * bindings it declares as parameters. Dagger resolves those parameters first, so providers chain
 * inside the module; for example, SupportContact needs HelpCentreService and SessionRepository,
 * which are also built here. Four methods carry @Singleton and give one shared object per scoped
 * component. Every other method runs again on each injection and returns a fresh instance. Factory
 * classes in this package, such as ProvideSeasonsRepositoryFactory, call these methods and reject
 * a null result.
 */
package com.norrarex.norrarex.di.component;

import android.content.Context;

import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.lib.push.digest.DeviceFingerprint;
import com.norrarex.lib.d.d.api.ActivityService;
import com.norrarex.lib.d.d.api.AnnouncementService;
import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.lib.d.d.api.ContentService;
import com.norrarex.lib.d.d.api.InAppPurchaseService;
import com.norrarex.lib.d.d.api.MarketingPreferenceService;
import com.norrarex.lib.d.d.api.MembershipService;
import com.norrarex.lib.d.d.api.OrderingModuleService;
import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.lib.d.d.api.PaymentCardService;
import com.norrarex.lib.d.d.api.PointsService;
import com.norrarex.lib.d.d.api.ReferralService;
import com.norrarex.lib.d.d.api.RetailerService;
import com.norrarex.lib.d.d.api.SeasonService;
import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.lib.d.d.api.StampCardService;
import com.norrarex.lib.d.d.api.UserService;
import com.norrarex.lib.d.d.api.VoucherService;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.feed.RefreshSignal;
import com.norrarex.norrarex.feed.RefreshSignalImpl;
import com.norrarex.norrarex.feed.filter.ActivityFeedFilter;
import com.norrarex.norrarex.feed.filter.ActivityFeedFilterImpl;
import com.norrarex.norrarex.feed.basket.BasketStorage;
import com.norrarex.norrarex.feed.basket.BasketStorageImpl;
import com.norrarex.norrarex.stampcards.StampCardRepository;
import com.norrarex.norrarex.stampcards.StampCardRepositoryImpl;
import com.norrarex.norrarex.paymentcards2.PaymentCardsInteractor;
import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;
import com.norrarex.norrarex.feed.rewards.CompetitionInteractor;
import com.norrarex.norrarex.feed.rewards.RewardsRepository;
import com.norrarex.norrarex.content.ContentApi;
import com.norrarex.norrarex.feed.contentflags.ContentFlagInteractor;
import com.norrarex.norrarex.feed.contentflags.ContentFlagsRepository;
import com.norrarex.norrarex.feed.datastore.DataStore;
import com.norrarex.norrarex.feed.datastore.DataStoreImpl;
import com.norrarex.norrarex.feed.email.DomainVerificationInteractor;
import com.norrarex.norrarex.feed.email.EmailValidator;
import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.feed.home.UserDataRepository;
import com.norrarex.norrarex.feed.iap.InAppPurchaseInteractor;
import com.norrarex.norrarex.feed.iap.InAppPurchaseInteractorImpl;
import com.norrarex.norrarex.marketing.MarketingPreferenceRepository;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.logging.CrashLogger;
import com.norrarex.norrarex.logging.CrashlyticsLogger;
import com.norrarex.norrarex.passcode2.PassCodeInteractor;
import com.norrarex.norrarex.passcode2.PasscodeManager;
import com.norrarex.norrarex.retailerspaces.PlacesService;
import com.norrarex.norrarex.retailerspaces.RetailerSpaceRepository;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.user.UserRepositoryImpl;
import com.norrarex.norrarex.feed.retailer.RetailerInteractor;
import com.norrarex.norrarex.feed.retailer.RetailerInteractorImpl;
import com.norrarex.norrarex.feed.seasons.ChallengesInteractor;
import com.norrarex.norrarex.feed.seasons.SeasonsRepository;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.auth.AuthService;
import com.norrarex.norrarex.auth.AuthServiceImpl;
import com.norrarex.norrarex.student.StudentVerificationService;
import com.norrarex.norrarex.student.StudentVerificationServiceImpl;
import com.norrarex.norrarex.feed.tracking.TrackingStore;
import com.norrarex.norrarex.feed.tracking.TrackingStoreImpl;
import com.norrarex.norrarex.feed.user.UserFeedSource;
import com.norrarex.norrarex.feed.user.UserFeedSourceImpl;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.vouchers.VoucherRepositoryImpl;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ConnectivityMonitor;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.location.LocationTracker;
import com.norrarex.norrarex.location.MapsLocationTracker;
import com.norrarex.norrarex.location.SessionStore;
import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.helpcentre.SupportContactService;
import com.norrarex.norrarex.helpcentre.ZendeskHelpCentreService;
import com.norrarex.norrarex.helpcentre.ZendeskRequestService;
import com.norrarex.norrarex.helpcentre.SupportRequestRepository;
import com.norrarex.norrarex.wallet2.WalletSource;
import com.norrarex.norrarex.wallet2.WalletSourceImpl;
import com.norrarex.norrarex.utils.LocationDataSourceImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The module has no fields and no constructor arguments, so one instance can back every factory.
 * The methods are final instance methods, so each factory calls them through the AppModule object
 * it holds.
 */
@Module
public final class AppModule {

    /**
     * Built from the same Context and ContentService bindings as HelpCentreService below. The two
     * are separate bindings, and each request creates a new SupportRequestRepository.
     */
    @Provides
    public final ZendeskRequestService provideZendeskService(Context context, ContentService yoyoZendeskRequester) {
        return new SupportRequestRepository(context, yoyoZendeskRequester);
    }

    @Provides
    @Singleton
    public final RefreshSignal provideFeatureStore() {
        return new RefreshSignalImpl();
    }

    /**
     * Unscoped, so every LocationTracker injection receives its own MapsLocationTracker.
     */
    @Provides
    public final LocationTracker provideSharedPreferenceService(Context context) {
        return new MapsLocationTracker(context);
    }

    /**
     * Unscoped, so each request builds a new VoucherRepositoryImpl. AppConfigService and
     * VoucherService arrive with whatever scope their own bindings declare.
     */
    @Provides
    public final VoucherRepository provideAppConfigVoucherStore(AppConfigService appConfigService,
                                                               VoucherService voucherRequester) {
        return new VoucherRepositoryImpl(appConfigService, voucherRequester);
    }

    /**
     * HelpCentreService is supplied by provideHelpCentreRepository in this module, so building
     * SupportContact also builds a ZendeskHelpCentreService and requests ContentService. Arguments
     * are forwarded positionally in the order they are declared here.
     */
    @Provides
    public final SupportContact provideHelpCentreService(Context context, SessionRepository securedPreferenceService,
                                                        ExperimentService experimentService,
                                                        LocationDataSource regionManagerService,
                                                        AppConfigService appConfigService, Navigator appNavigation,
                                                        HelpCentreService helpCentreServiceInterface) {
        // Navigator, ExperimentService, AppConfigService and Context have no provider in this
        // module. The graph must bind them elsewhere, or Dagger cannot resolve this method.
        return new SupportContactService(context, securedPreferenceService, experimentService, regionManagerService,
                appConfigService, appNavigation, helpCentreServiceInterface);
    }

    /**
     * Unscoped and free of dependencies, so each DataStore injection gets a separate DataStoreImpl
     * and nothing is shared between consumers through this binding.
     */
    @Provides
    public final DataStore provideSessionStore() {
        return new DataStoreImpl();
    }

    @Provides
    @Singleton
    public final LocationDataSource provideRegionManagerService(Context context) {
        return new LocationDataSourceImpl(context);
    }

    /**
     * Unscoped with no dependencies, so each request yields a distinct WalletSourceImpl.
     */
    @Provides
    public final WalletSource provideSettingsStore() {
        return new WalletSourceImpl();
    }

    /**
     * Each call wraps the PaymentCardService binding in a new PaymentCardsInteractor, which is the
     * object PaymentCardsSource consumers receive.
     */
    @Provides
    public final PaymentCardsSource provideCardsRepository(PaymentCardService cardsRequesterInterface) {
        return new PaymentCardsInteractor(cardsRequesterInterface);
    }

    /**
     * Ten service bindings are handed to content.RetailerSpaceRepository positionally, in the order declared here.
     * A change to the constructor signature must be mirrored in this argument list.
     */
    @Provides
    public final ContentApi provideCampaignsRepository(AppConfigService appConfigService,
                                                       AnnouncementService yoyoCampaignsRequester,
                                                       ContentFlagService yoyoContentFlagRequester,
                                                       InAppPurchaseService iapRequester,
                                                       OrderingModuleService moduleRequester,
                                                       OrderService2 orderingRequester,
                                                       PointsService pointsRequester,
                                                       ReferralService referralRequester,
                                                       StampCardService stampsRequester,
                                                       VoucherService voucherRequester) {
        // The fully qualified name is required because the import claims the simple name
        // RetailerSpaceRepository for the retailerspaces class. provideRetailerRepository below
        // builds that other class with a single RetailerService argument.
        return new com.norrarex.norrarex.content.RetailerSpaceRepository(appConfigService, yoyoCampaignsRequester, yoyoContentFlagRequester, iapRequester,
                moduleRequester, orderingRequester, pointsRequester, referralRequester, stampsRequester,
                voucherRequester);
    }

    /**
     * A new ActivityFeedFilterImpl over the ActivityService binding is created for each request.
     */
    @Provides
    public final ActivityFeedFilter provideActivityFeedRepository(ActivityService activityFeedRequester) {
        return new ActivityFeedFilterImpl(activityFeedRequester);
    }

    /**
     * Unscoped with no inputs: each injection gets its own BasketStorageImpl. Two consumers that
     * must see the same basket have to be handed one instance by some other route.
     */
    @Provides
    public final BasketStorage provideDefaultStore() {
        return new BasketStorageImpl();
    }

    /**
     * Unscoped: each StampCardRepository consumer gets its own StampCardRepositoryImpl (it reads the
     * shared AppDataCache).
     */
    @Provides
    public final StampCardRepository provideCacheStore() {
        return new StampCardRepositoryImpl();
    }

    /**
     * CompetitionInteractor is satisfied by RewardsRepository, which receives the four services in
     * declaration order. It is rebuilt on every request.
     */
    @Provides
    public final CompetitionInteractor provideHomeRepository(AppConfigService appConfigService,
                                                             ActivityService activityFeedRequester,
                                                             StampCardService stampsRequester,
                                                             VoucherService voucherRequester) {
        return new RewardsRepository(appConfigService, activityFeedRequester, stampsRequester,
                voucherRequester);
    }

    @Provides
    public final PlacesService provideRetailerRepository(RetailerService retailerRequester) {
        // Through the import, the simple name resolves to retailerspaces.RetailerSpaceRepository,
        // not the content class used for ContentApi above. Changing or removing that import
        // changes which class is constructed here.
        return new RetailerSpaceRepository(retailerRequester);
    }

    /**
     * Uses the same RetailerService binding as provideRetailerRepository but returns a separate
     * RetailerInteractorImpl object.
     */
    @Provides
    public final RetailerInteractor provideRetailerInteractor(RetailerService retailerRequester) {
        return new RetailerInteractorImpl(retailerRequester);
    }

    /**
     * Each InAppPurchaseInteractor request gets a new InAppPurchaseInteractorImpl wrapping the
     * InAppPurchaseService binding.
     */
    @Provides
    public final InAppPurchaseInteractor provideIapRepository(InAppPurchaseService iapRequester) {
        return new InAppPurchaseInteractorImpl(iapRequester);
    }

    /**
     * SessionRepository is implemented by SessionStore. Because this binding is unscoped,
     * SupportContactService and MarketingPreferenceRepository each receive a separate
     * SessionStore.
     */
    @Provides
    public final SessionRepository provideSecuredPreferenceService(Context context) {
        return new SessionStore(context);
    }

    /**
     * UserService also feeds UserFeedSource, StudentVerificationService and HomeActivityInteractor
     * in this module. Each of those, like this UserRepositoryImpl, is a separate unscoped object.
     */
    @Provides
    public final UserRepository provideProfileRepository(UserService userRequester) {
        return new UserRepositoryImpl(userRequester);
    }

    /**
     * AuthService is backed by AuthServiceImpl over the SessionService binding, with a new
     * instance per request.
     */
    @Provides
    public final AuthService provideSessionRepository(SessionService yoyoSessionRequester) {
        return new AuthServiceImpl(yoyoSessionRequester);
    }

    /**
     * NetworkGate is bound to ConnectivityMonitor. Each request creates a new one from the
     * given Context.
     */
    @Provides
    public final NetworkGate provideLocationService(Context context) {
        return new ConnectivityMonitor(context);
    }

    /**
     * No dependencies; a new EmailValidator is created for every request.
     */
    @Provides
    public final DomainVerificationInteractor provideInterstitialStore() {
        return new EmailValidator();
    }

    /**
     * The MembershipService argument goes first and the UserService argument second, matching the
     * order the parameters are declared in.
     */
    @Provides
    public final StudentVerificationService provideStudentVerificationRepository(MembershipService studentVerificationRequesterInterface,
                                                                                    UserService userRequester) {
        return new StudentVerificationServiceImpl(studentVerificationRequesterInterface, userRequester);
    }

    /**
     * Fourteen dependencies are passed positionally to UserDataRepository in declaration
     * order. Dagger must resolve all of them before this interactor can be created.
     */
    @Provides
    public final HomeActivityInteractor provideWalletRepository(Context context, AppConfigService appConfigService,
                                                                ActivityService activityFeedRequester,
                                                                AnnouncementService yoyoCampaignsRequester,
                                                                PaymentCardService cardsRequester,
                                                                InAppPurchaseService iapRequester,
                                                                OrderingModuleService moduleRequester,
                                                                PointsService pointsRequester,
                                                                ReferralService referralRequester,
                                                                RetailerService retailerRequester,
                                                                StampCardService stampsRequester,
                                                                MarketingPreferenceService userPreferencesRequester,
                                                                VoucherService voucherRequester,
                                                                UserService userRequester) {
        // This method shares eight bindings with provideCampaignsRepository. It adds Context,
        // ActivityService, PaymentCardService, RetailerService, MarketingPreferenceService and
        // UserService, and leaves out ContentFlagService and OrderService2.
        return new UserDataRepository(context, appConfigService, activityFeedRequester,
                yoyoCampaignsRequester, cardsRequester, iapRequester, moduleRequester, pointsRequester,
                referralRequester, retailerRequester, stampsRequester, userPreferencesRequester, voucherRequester,
                userRequester);
    }

    @Provides
    @Singleton
    public final TrackingStore provideTrackingStore() {
        return new TrackingStoreImpl();
    }

    @Provides
    @Singleton
    public final CrashLogger provideOfflineStore() {
        return new CrashlyticsLogger();
    }

    /**
     * SecurePreferences and DeviceFingerprint come from the library packages and have no provider
     * in this module, so they must be bound elsewhere in the graph. Each PassCodeInteractor is a
     * new PasscodeManager.
     */
    @Provides
    public final PassCodeInteractor provideDeviceIdentityRepository(Context context,
                                                                    SecurePreferences securePreferenceManager,
                                                                    DeviceFingerprint deviceHashProvider) {
        return new PasscodeManager(context, securePreferenceManager, deviceHashProvider);
    }

    /**
     * Supplies the HelpCentreService parameter of provideHelpCentreService. It is unscoped, so
     * each SupportContact built gets its own ZendeskHelpCentreService.
     */
    @Provides
    public final HelpCentreService provideHelpCentreRepository(Context context, ContentService yoyoZendeskRequester) {
        return new ZendeskHelpCentreService(context, yoyoZendeskRequester);
    }

    /**
     * Parameters are declared KeyValueStore then SessionRepository, but they are passed to
     * MarketingPreferenceRepository as SessionRepository then KeyValueStore. Keep this order in
     * step with that constructor when either list changes.
     */
    @Provides
    public final MarketingPreferences provideExperimentRepository(ExperimentService experimentService,
                                                                  KeyValueStore preferenceServiceInterface,
                                                                  SessionRepository securedPreferenceServiceInterface,
                                                                  MarketingPreferenceService userPreferencesRequester) {
        return new MarketingPreferenceRepository(experimentService, securedPreferenceServiceInterface,
                preferenceServiceInterface, userPreferencesRequester);
    }

    /**
     * ContentFlagInteractor is implemented by ContentFlagsRepository, which is rebuilt per request
     * over the ContentFlagService binding.
     */
    @Provides
    public final ContentFlagInteractor provideContentFlagRepository(ContentFlagService yoyoContentFlagRequester) {
        return new ContentFlagsRepository(yoyoContentFlagRequester);
    }

    /**
     * A new UserFeedSourceImpl is made per request, sharing the UserService binding with the other
     * user-facing providers here.
     */
    @Provides
    public final UserFeedSource provideUserRepository(UserService userRequester) {
        return new UserFeedSourceImpl(userRequester);
    }

    /**
     * ChallengesInteractor is implemented by SeasonsRepository over SeasonService.
     * ProvideSeasonsRepositoryFactory calls this method on each get().
     */
    @Provides
    public final ChallengesInteractor provideSeasonsRepository(SeasonService seasonsRequester) {
        return new SeasonsRepository(seasonsRequester);
    }
}
