/*
 * Drives the sign-up screen. validateAndRegister checks the email's domain and calls register only
 * when it is allowed. register sends the form to the auth service, applies the user's referral
 * code to analytics, and fetches a screen state paired with that user. It then picks either the
 * completion screen or the phone-verification screen. Requests are bound to the lifecycle stream
 * through RxUtils (sign-up requests also to the view), and each Disposable joins the base
 * presenter's subscriptions.
 */
package com.norrarex.signuplogin.presentation.signup;

import com.norrarex.lib.io.model.yoyo.PhoneVerficationExtKt;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.AbTestFlowKt;
import com.norrarex.norrarex.ScreenState;
import com.norrarex.norrarex.auth.AuthService;
import com.norrarex.norrarex.feed.email.DomainVerificationInteractor;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Date;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class SignUpPresenterImpl extends BasePresenter implements SignUpPresenter {

    private final SignUpView view;
    private final RegionAnalyticsTracker mixPanelService;
    private final AuthService signUpInteractor;
    private final Observable<LifecycleEvent> lifecycle;
    private final NetworkGate connectivityService;
    private final ExperimentService experimentService;
    /**
     * Support contact service, reconfigured before the support email is fetched and again after
     * each successful sign-up.
     */
    private final SupportContact zendeskService;
    private final DomainVerificationInteractor domainVerificationInteractor;
    private final AnalyticsTracker analyticsService;
    /**
     * Source of the stored deeplink value used for promo tags and promocode analytics.
     */
    private final KeyValueStore preferenceService;

    @Inject
    public SignUpPresenterImpl(SignUpView view, Observable<LifecycleEvent> lifecycle, AuthService signUpInteractor, RegionAnalyticsTracker mixPanelInstanceService, NetworkGate connectivityServiceInterface, ExperimentService experimentService, SupportContact zendeskService, AnalyticsTracker analyticsService, DomainVerificationInteractor domainVerificationInteractor, KeyValueStore preferenceServiceInterface) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.signUpInteractor = signUpInteractor;
        this.mixPanelService = mixPanelInstanceService;
        this.connectivityService = connectivityServiceInterface;
        this.experimentService = experimentService;
        this.zendeskService = zendeskService;
        this.analyticsService = analyticsService;
        this.domainVerificationInteractor = domainVerificationInteractor;
        this.preferenceService = preferenceServiceInterface;
    }

    /**
     * Only calls the support contact's configure method. It is shared by refreshSupport and a
     * successful register.
     */
    private void clearSupportSession() {
        this.zendeskService.configureZendesk();
    }

    /**
     * Does nothing when the experiment service disables support. Otherwise it reconfigures support
     * and then shows the support email when it arrives. Errors are dropped by IgnoreErrorConsumer,
     * leaving the view unchanged.
     */
    @Override
    public void refreshSupport() {
        if (this.experimentService.isSupportEnabled()) {
            clearSupportSession();

            Disposable subscription = RxUtils
                    .bindLifecycle(this.zendeskService.getSupportEmail(), getLifecycle())
                    .subscribe(
                            it -> getView().showSupportText(it),
                            IgnoreErrorConsumer.INSTANCE);
            getSubscriptions().add(subscription);

        }
    }


    @Override
    public void register(String firstName, String lastName, Date dateOfBirth, String email,
                         String phone, String mfNumber, String countryCode, String referral) {

        // Offline shows showNoConnection and sends nothing.
        if (connectivityService.isNetworkAvailable()) {
            String region = mixPanelService.getRegion();
            // Promo tags come from whether mfNumber was given, the stored deeplink and the phone.
            // A null phone is passed as an empty string.
            String[] tags = MixpanelUtils.Companion.buildPromoSources(
                    (mfNumber != null),
                    preferenceService.getString("yoyo_android_deeplink"),
                    (phone != null) ? phone : ""
            );
            // Avatar URL and customer id are read from the current UserSession at call time.
            String avatarUrl = UserSession.INSTANCE.getAvatarUrl();
            String customerId = UserSession.INSTANCE.getCustomerId();
            // Null goes in the second and sixth slots. A null or blank customer id is sent as
            // null, so "  " and null behave alike. Each emitted user then triggers one
            // screen-state fetch, subscribed on the IO scheduler, whose result PairWithUser pairs
            // with that user.
            Observable<Pair<? extends ScreenState, ? extends User>> observable =

                    signUpInteractor.signUp(
                            email,
                            null,
                            dateOfBirth,
                            region,
                            phone,
                            null,
                            mfNumber,
                            countryCode,
                            firstName,
                            lastName,
                            referral,
                            tags,
                            avatarUrl,
                            customerId != null && !StringsKt.isBlank(customerId) ? customerId : null
                    )
                            .doOnNext(user -> {
                                if (user != null) {
                                    // A missing referral code is sent as an empty string, along
                                    // with the true flag, whether mfNumber was given and the
                                    // stored deeplink.
                                    String referralCode = user.getReferralCode();
                                    analyticsService.applyPromocode(user, referralCode == null ? "" : referralCode, true, mfNumber != null, preferenceService.getString("yoyo_android_deeplink"));
                                }
                            })

                            .flatMap(user -> experimentService.getScreenState().subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new PairWithUser<>(user))
                            );

            // Errors from sign-up, the promocode step or the screen-state fetch all reach
            // showError.
            Disposable subscription = RxUtils
                    .bindLifecycleAndView(observable, getLifecycle(), getView())
                    .subscribe(pair -> {
                        // component1 is the experiment service's screen state, component2 the
                        // registered user.
                        ScreenState verification = pair.component1();
                        User user = pair.component2();

                        // Support is reconfigured after every successful sign-up, before either
                        // screen is chosen.
                        clearSupportSession();

                        // If phone verification is not required, the screen state's flow name is
                        // logged as a flag event and sign-up completes. Otherwise the view moves
                        // to phone verification and nothing is logged.
                        if (PhoneVerficationExtKt.isPhoneVerificationNotRequired(user)) {
                            mixPanelService.logFlagEvent(AbTestFlowKt.flowToString(verification));

                            getView().showSignUpComplete();
                        } else {
                            getView().showPhoneVerification();
                        }
                    }, error -> getView().showError(error));
            getSubscriptions().add(subscription);
        } else {
            getView().showNoConnection();
        }
    }


    @Override
    public void validateAndRegister(String firstName, String lastName, Date dateOfBirth, String email, String phone, String mfNumber, String countryCode, String referral) {

        // Offline shows showNoConnection without checking the domain.
        if (connectivityService.isNetworkAvailable()) {
            // The domain is the text after the first "@", up to any second "@": "a@b@c" gives "b".
            // The email must contain "@", or get(1) throws IndexOutOfBoundsException before any
            // request is sent.
            String domain = StringsKt.split(email, new String[]{"@"}, false, 0).get(1);

            Disposable subscription = RxUtils
                    .bindLifecycleAndView(domainVerificationInteractor.isEmailDomainValid(domain), getLifecycle(), getView())
                    .subscribe(allowed -> {
                        // A failed domain check is handled like a rejected domain: both pass the
                        // full email to showDomainNotAllowed.
                        if (allowed) register(firstName, lastName, dateOfBirth, email, phone, mfNumber, countryCode, referral);
                        else getView().showDomainNotAllowed(email);
                    }, error -> getView().showDomainNotAllowed(email));
            getSubscriptions().add(subscription);
        } else {
            getView().showNoConnection();
        }
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public SignUpView getView() {
        return view;
    }
}
