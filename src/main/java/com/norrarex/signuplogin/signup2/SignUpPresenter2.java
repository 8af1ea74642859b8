/*
 * Runs the sign-up screen by checking input and connectivity, verifying the email domain,
 * registering the account and then routing the view by the result. Token sign-in validates the
 * token first, then either logs in with it or marks the account created and moves to confirm
 * details. Registration chains sign-up, promo code analytics, the verification flow lookup and a
 * content flag fetch into one observable of screen state and user. The domainVerified flag is set
 * by the terms checkbox and must be true before registerWithPromoCode starts a request. Every
 * subscription here is bound to the lifecycle, and most are also bound to the view, through
 * RxUtils.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.lib.cache.YoyoErrorChecks;
import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.AbTestFlowKt;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.RegistrationFlow;
import com.norrarex.norrarex.ScreenState;
import com.norrarex.norrarex.auth.AuthService;
import com.norrarex.norrarex.feed.email.DomainVerificationInteractor;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.UserSession;
import com.norrarex.norrarex.utils.context.ContentFlagKt;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import arrow.core.None;
import arrow.core.Option;
import arrow.core.OptionKt;
import arrow.core.Some;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class SignUpPresenter2 extends BasePresenter implements SignUpPresenter {

    private final SignUpFormView view;
    /**
     * Set only by onTermsChanged, and false until the box is first checked; while it is false,
     * registerWithPromoCode shows the agree-to-terms alert and sends nothing.
     */
    private boolean domainVerified;

    private final Observable<LifecycleEvent> lifecycle;
    private final NetworkGate connectivity;
    private final ExperimentService experimentService;
    private final SupportContact zendeskService;
    private final RegionAnalyticsTracker mixPanelService;
    private final AuthService signUpInteractor;
    private final AnalyticsTracker analyticsService;
    private final AnalyticsStrings analyticsStringValue;
    /**
     * Stores the account_created flag and supplies the stored deep link string that registration
     * reads twice.
     */
    private final KeyValueStore preferenceService;
    private final AppConfigService appConfig;
    /**
     * Checks whether an email domain is acceptable before registration goes ahead.
     */
    private final DomainVerificationInteractor domainVerificationInteractor;
    private final SessionRepository securedPreferenceService;
    /**
     * Serves both the full flag list and single-flag lookups by id during registration.
     */
    private final ContentFlagService contentFlagRequester;

    @Inject
    public SignUpPresenter2(SignUpFormView view,
                     Observable<LifecycleEvent> lifecycle,
                     NetworkGate connectivity,
                     ExperimentService experimentService,
                     SupportContact zendeskService,
                     RegionAnalyticsTracker mixPanelInstanceService,
                     AuthService signUpInteractor,
                     AnalyticsTracker analyticsService,
                     AnalyticsStrings analyticsStringValue,
                     KeyValueStore preferenceService,
                     AppConfigService appConfig,
                     DomainVerificationInteractor domainVerificationInteractor,
                     SessionRepository securedPreferenceService,
                     ContentFlagService contentFlagRequester) {

        super();

        this.view = view;
        this.lifecycle = lifecycle;
        this.connectivity = connectivity;
        this.experimentService = experimentService;
        this.zendeskService = zendeskService;
        this.mixPanelService = mixPanelInstanceService;
        this.signUpInteractor = signUpInteractor;
        this.analyticsService = analyticsService;
        this.analyticsStringValue = analyticsStringValue;
        this.preferenceService = preferenceService;
        this.appConfig = appConfig;
        this.domainVerificationInteractor = domainVerificationInteractor;
        this.securedPreferenceService = securedPreferenceService;
        this.contentFlagRequester = contentFlagRequester;
    }

    /**
     * Returns the region analytics tracker stored as mixPanelService, answering the overridden
     * getter.
     */
    @Override
    public RegionAnalyticsTracker getAnalyticsService() {
        return mixPanelService;
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public SignUpFormView getView() {
        return view;
    }

    /**
     * Logs the error under the SignUpActivity tag, then picks exactly one view reaction; checks
     * run in order, so an error matching the taken-email check never reaches the password check.
     */
    private void showSignUpError(Throwable error, String email) {
        mixPanelService.logError(error, "SignUpActivity");

        // An already-taken email opens the signed-up dialog for the address instead of an error text.
        if (YoyoErrorChecks.isEmailAlreadyTaken(error)) {
            getView().showSignedUpDialog(email);
        } else if (YoyoErrorChecks.isPasswordNotMeetingSecurityRequirements(error)) {
            // A password-rule error with a null message shows nothing beyond the log entry.
            String message = error.getMessage();

            if (message != null) {
                getView().showWarning(message);
            }
        } else {
            // String.valueOf turns a null message into the text "null" rather than throwing.
            getView().showErrorSnackbar(String.valueOf(error.getMessage()));
        }
    }

    /**
     * Signs in with the token through the interactor, bound to lifecycle and view; reached from
     * loginWithCredentials when the token check returns true.
     */
    private void completeSocialSignUp(String token, String title, String description) {
        Disposable disposable = RxUtils.bindToLifecycleWithView(signUpInteractor.loginWithFacebook(token), getLifecycle(), getView())
                .subscribe(new Consumer<User>() {
                    @Override
                    public final void accept(User it) {
                        // Support state is reset and the user identified for analytics before the
                        // view navigates, so both happen on every successful sign-in.
                        clearZendeskState();

                        analyticsService.identifyUser(it);

                        // A network error is shown only when both title and description are
                        // non-null; otherwise the screen goes to login.
                        if (title != null && description != null) {
                            getView().showNetworkError();
                        } else {
                            getView().goToLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // A failure with a null message leaves the view unchanged.
                        String message = it.getMessage();

                        if (message != null) {
                            getView().showErrorMessage(message);
                        }
                    }
                });

        // Kept with the presenter's disposables so this request can be disposed with the rest.
        getDisposables().add(disposable);
    }

    /**
     * Records account_created as true before handing the token and its two texts to confirm
     * details; reached when the token check returns false.
     */
    private void onAccountCreated(String token, String title, String description) {
        preferenceService.putBoolean("account_created", true);

        view.goToConfirmDetails(token, title, description);
    }

    @Override
    public void onMarketingChanged(boolean isChecked) {
        // Checking shows the terms box and passes the marketing opt-in setting to
        // hideFacebookButton as its argument, so that setting decides what the call does.
        if (isChecked) {
            view.showTermsCheckbox();
            view.hideFacebookButton(appConfig.isMarketingOptInEnabled());
        } else {
            // Until every field is filled the Facebook button shows and the terms box hides.
            view.showEmptyState();
            view.hideTermsCheckbox();
        }
    }

    @Override
    public void onTermsChanged(boolean isChecked) {
        // The checkbox state goes straight into domainVerified, which gates registerWithPromoCode.
        domainVerified = isChecked;
    }

    /**
     * Two independent checks run: the first picks navigation or the connect button, the second
     * dismisses the dialog or shows the logo. Example: a white-label build without a custom header
     * shows a white connect button and also dismisses the dialog.
     */
    @Override
    public void onDatePickerRequested() {
        if (appConfig.hasCustomHeader()) {
            view.navigateNext();
        } else {
            if (appConfig.isWhiteLabel()) {
                view.setConnectButtonColor(R.color.white);
            }

            view.showConnectButton();
        }

        if (appConfig.isMarketingOptInEnabled() || appConfig.isWhiteLabel()) {
            view.dismissDialog();
        } else {
            view.showPoweredByLogo();
        }
    }

    /**
     * Shows the message resource whose id the secured preference store holds, if one is stored.
     */
    @Override
    public void onTermsClicked() {
        Integer id = securedPreferenceService.getOptionalId();

        // Unboxed only after the null check; a null id shows the date of birth hint
        // without an age instead.
        if (id != null) {
            int optionalId = id;

            view.showMessageRes(optionalId);
        } else {
            view.showDateOfBirthHintWithoutAge();
        }
    }

    @Override
    public void loginWithCredentials(final String token, final String title, final String description) {
        // Offline, only the no-connection notice is shown and no token check starts.
        if (connectivity.isNetworkAvailable()) {
            Disposable disposable = RxUtils.bindToLifecycleWithView(signUpInteractor.validateToken(token), getLifecycle(), getView())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public final void accept(Boolean it) {
                            // An existing account signs in with the token. A new one is marked
                            // "account_created" and goes to confirm details instead.
                            if (it) {
                                completeSocialSignUp(token, title, description);
                            } else {
                                onAccountCreated(token, title, description);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            String message = it.getMessage();

                            if (message != null) {
                                view.showErrorMessage(message);
                            }
                        }
                    });

            getDisposables().add(disposable);
        } else {
            view.showNoConnection();
        }
    }

    /**
     * Calls configureZendesk on the support contact; it runs before the support email request and
     * after each successful sign-in or registration.
     */
    private void clearZendeskState() {
        zendeskService.configureZendesk();
    }

    @Override
    public void onSignUpClicked() {
        // With support disabled the click does nothing at all.
        if (experimentService.isSupportEnabled()) {
            clearZendeskState();

            // The emitted support email text goes to showGenericError, and errors go to
            // IgnoreErrorConsumer, so a failed request shows nothing.
            Disposable disposable = RxUtils.bindToLifecycle(zendeskService.getSupportEmail(), this.getLifecycle()).subscribe(new Consumer<String>() {
                @Override
                public final void accept(String error) {
                    view.showGenericError(error);
                }
            }, IgnoreErrorConsumer.INSTANCE);

            getDisposables().add(disposable);
        }
    }

    @Override
    public void registerWithPromoCode(YoyoEmail email,
                                      String password,
                                      Date dateOfBirth,
                                      String promoCode,
                                      String referralCode,
                                      String deepLink,
                                      String source,
                                      YoyoName name) {
        // Checks run in order and only the first failure is shown: offline, blank first name,
        // blank last name, invalid email, blank password, then unchecked terms. Example: a blank
        // first name with an invalid email shows only the retry prompt.
        if (connectivity.isNetworkAvailable()) {
            if (StringsKt.isBlank(name.getFirstName())) {
                view.showRetry();
            } else if (StringsKt.isBlank(name.getLastName())) {
                view.navigateBack();
            } else if (!email.isValid()) {
                view.showInvalidEmailError();
            } else if (StringsKt.isBlank(password)) {
                view.showInvalidPassword();
            } else if (!domainVerified) {
                view.showAgreeToTermsAlert();
            } else {
                final String domain = StringsKt.split(email.getAddress(), new String[]{"@"}, false, 0).get(1);

                // A valid domain goes on to registerAccount with the same arguments; an invalid
                // domain and a failed check both show the confirm-email dialog for the address.
                RxUtils.bindToLifecycleWithView(domainVerificationInteractor.isEmailDomainValid(domain), getLifecycle(), getView())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public final void accept(Boolean it) {
                                if (it) {
                                    registerAccount(email, password, dateOfBirth, promoCode, referralCode, deepLink, source, name);
                                } else {
                                    view.showConfirmEmailDialog(email.getAddress());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable it) {
                                view.showConfirmEmailDialog(email.getAddress());
                            }
                        });
            }
        } else {
            view.showNoConnection();
        }
    }

    /**
     * Builds one chain of steps: sign-up, promo analytics on the main thread, the verification
     * flow lookup, and a content flag fetch whose result is dropped. It ends in a screen state and
     * user pair for the subscriber. First and last names are sent as null only when empty, since
     * only their length is checked here.
     */
    @Override
    public void registerAccount(YoyoEmail email,
                                String password,
                                Date dateOfBirth,
                                String promoCode,
                                String referralCode,
                                String deepLink,
                                String source,
                                YoyoName name) {
        // Avatar URL and customer id are read from the UserSession singleton at call time, not
        // when the presenter is built.
        String avatarUrl = UserSession.INSTANCE.getAvatarUrl();
        String customerId = UserSession.INSTANCE.getCustomerId();

        // Empty optional strings are sent as null, e.g. promoCode "" becomes null. buildSignUpTags
        // still receives "" when promoCode is null. A blank customer id is also sent as null.
        Observable<Pair<ScreenState, User>> observable = signUpInteractor
                .signUp(email.getAddress(), password, dateOfBirth, mixPanelService.getRegion(),
                        (promoCode == null || promoCode.length() == 0) ? null : promoCode,
                        (referralCode == null || referralCode.length() == 0) ? null : referralCode,
                        (deepLink == null || deepLink.length() == 0) ? null : deepLink,
                        (source == null || source.length() == 0) ? null : source,
                        name.getFirstName().length() == 0 ? null : name.getFirstName(),
                        name.getLastName().length() == 0 ? null : name.getLastName(), null,
                        MixpanelUtils.Companion.buildPromoSources(deepLink != null,
                                preferenceService.getString("yoyo_android_deeplink"),
                                promoCode != null ? promoCode : ""), avatarUrl,
                        customerId != null && !StringsKt.isBlank(customerId) ? customerId : null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<User>() {
                    @Override
                    public final void accept(User it) {
                        // Promo analytics run only for a non-null user; a null promo code is sent
                        // as "", and the deep link flag is true only when deepLink is non-empty.
                        if (it != null) {
                            String promo = promoCode == null ? "" : promoCode;
                            CharSequence deepLinkValue = deepLink;
                            mixPanelService.applyPromocode(it, promo, false, !(deepLinkValue == null || deepLinkValue.length() == 0),
                                    preferenceService.getString("yoyo_android_deeplink"));
                        }
                    }
                })
                .flatMap(new Function<User, ObservableSource<Pair<ScreenState, User>>>() {
                    @Override
                    public final ObservableSource<Pair<ScreenState, User>> apply(final User it) {
                        // The verification flow is fetched on the io scheduler and paired with the
                        // newly signed-up user, so each later step carries both values.
                        return experimentService.getVerificationFlow().subscribeOn(Schedulers.io())
                                .map(new UserPairMapper<>(it));
                    }
                })
                .flatMap(new Function<Pair<ScreenState, User>, ObservableSource<Pair<ScreenState, User>>>() {
                    // Whatever the flag outcome, the incoming pair is passed on unchanged, and any
                    // error in this step is replaced by the same pair, so the content flag fetch
                    // never fails registration.
                    @Override
                    public ObservableSource<Pair<ScreenState, User>> apply(final Pair<ScreenState, User> user) {
                        // Requests the content flags with the default argument
                        return ContentFlagService.ContentFlagDefaults.getContentFlags$default(contentFlagRequester, false, 1, null)
                                .subscribeOn(Schedulers.io())
                                .map(new Function<List<ContentFlag>, Option<ContentFlag>>() {
                                    @Override
                                    public final Option<ContentFlag> apply(List<ContentFlag> it) {
                                        // The scan stops at the first match against
                                        // appConfig.getAppVersion(). When the iterator runs out,
                                        // next is reset to null, so toOption yields None rather
                                        // than the last flag checked.
                                        Iterator<ContentFlag> iterator = it.iterator();

                                        // First flag relevant to the app's onboarding, if any
                                        ContentFlag next;
                                        do {
                                            if (!iterator.hasNext()) {
                                                next = null;

                                                break;
                                            }

                                            next = iterator.next();

                                            if (ContentFlagKt
                                                    .isRelevantAppUpdateOnboarding(next, appConfig.getAppVersion())) {
                                                break;
                                            }
                                        } while (true);

                                        return OptionKt.toOption(next);
                                    }
                                })
                                .flatMap(new Function<Option<ContentFlag>, ObservableSource<Boolean>>() {
                                    @Override
                                    public final ObservableSource<Boolean> apply(Option<ContentFlag> it) {
                                        Observable flagObservable;

                                        // None yields false at once; Some fetches that flag by id,
                                        // and each emitted list maps to true. Both paths subscribe
                                        // on the io scheduler.
                                        if (it instanceof None) {
                                            flagObservable = Observable.just(false);
                                        } else {
                                            ContentFlag contentFlag = ((Some<ContentFlag>) it).getT();

                                            flagObservable = contentFlagRequester.getContentFlagsById(contentFlag.getId())
                                                    .map(ContentFlagsToTrue.INSTANCE);
                                        }

                                        return flagObservable.subscribeOn(Schedulers.io());
                                    }
                                })
                                .map(new PairOnSuccess<>(user))
                                .onErrorReturn(new PairOnError<>(user));
                    }
                });

        Disposable disposable = RxUtils.bindToLifecycleWithView(observable, getLifecycle(), getView())
                .subscribe(
                        new Consumer<Pair<ScreenState, User>>() {
                            @Override
                            public final void accept(Pair<ScreenState, User> pair) {
                                // component1 is the verification flow from the experiment service,
                                // and component2 is the user from the sign-up response.
                                ScreenState verification = pair.component1();
                                User user = pair.component2();

                                clearZendeskState();

                                // The flow name is logged only for users whose phone verification
                                // is not verified.
                                if (AbTestFlowKt.isPhoneVerificationNotVerified(user)) {
                                    mixPanelService.logFlagEvent(AbTestFlowKt.flowToString(verification));
                                }

                                // Only the RegistrationFlow instance together with an unverified
                                // phone opens phone verification; any other flow, or a verified
                                // user, clears the inputs. Both branches first mark
                                // account_created as true.
                                if (verification == RegistrationFlow.INSTANCE && AbTestFlowKt.isPhoneVerificationNotVerified(user)) {
                                    preferenceService.putBoolean("account_created", true);
                                    getView().openPhoneVerification();
                                } else {
                                    preferenceService.putBoolean("account_created", true);
                                    getView().clearInputs();
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable it) {
                                // Errors from sign-up or from the verification flow lookup end
                                // here, with the submitted address used for the taken-email
                                // dialog.
                                showSignUpError(it, email.getAddress());
                            }
                        }
                );

        getDisposables().add(disposable);
    }

    @Override
    public void onBackClicked() {
        // Only logs the back event under the name AnalyticsStrings supplies; this method does not
        // navigate.
        analyticsService.logScreenX(analyticsStringValue.getSignUpBackEvent());
    }
}
